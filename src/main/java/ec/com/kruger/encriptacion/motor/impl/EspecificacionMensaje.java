/*
 * Holds a text message with a character set and two optional text formats, and produces its
 * encoded or decoded form on demand through the shared CodificacionUtil instance. Nothing is
 * computed when the object is built or a setter runs, so each getter call works from the fields'
 * current values. Encoding uses formatoCodificacionMensaje and decoding uses
 * formatoDecodificacionMensaje, and both use the same conjuntoCaracteres.
 */
package ec.com.kruger.encriptacion.motor.impl;

import ec.com.kruger.encriptacion.excepcion.EncriptacionExcepcion;
import ec.com.kruger.encriptacion.util.CodificacionCaracteresEnum;
import ec.com.kruger.encriptacion.util.CodificacionUtil;
import ec.com.kruger.encriptacion.util.ConjuntoCaractereseEnum;

/**
 * Clase que representa los atributos que definen al mensaje.
 */
public class EspecificacionMensaje {

    private String mensaje;

    private ConjuntoCaractereseEnum conjuntoCaracteres;

    /**
     * When null, codificarMensaje returns the message unchanged.
     */
    private CodificacionCaracteresEnum formatoCodificacionMensaje;

    /**
     * When null, decoding to text returns the message unchanged, and decoding to bytes returns the
     * message's bytes in conjuntoCaracteres.
     */
    private CodificacionCaracteresEnum formatoDecodificacionMensaje;
    
    public EspecificacionMensaje(String mensaje, ConjuntoCaractereseEnum conjuntoCaracteres,
                           CodificacionCaracteresEnum codificacionMensaje,
                           CodificacionCaracteresEnum decodificacionMensaje) {
        this.mensaje = mensaje;
        this.conjuntoCaracteres = conjuntoCaracteres;
        this.formatoCodificacionMensaje = codificacionMensaje;
        this.formatoDecodificacionMensaje = decodificacionMensaje;
    }

    public CodificacionCaracteresEnum getFormatoCodificacionMensaje() {
        return formatoCodificacionMensaje;
    }

    public void setFormatoCodificacionMensaje(CodificacionCaracteresEnum codificacionMensaje) {
        this.formatoCodificacionMensaje = codificacionMensaje;
    }

    public ConjuntoCaractereseEnum getConjuntoCaracteres() {
        return conjuntoCaracteres;
    }

    public void setConjuntoCaracteres(ConjuntoCaractereseEnum conjuntoCaracteres) {
        this.conjuntoCaracteres = conjuntoCaracteres;
    }

    public CodificacionCaracteresEnum getFormatoDecodificacionMensaje() {
        return formatoDecodificacionMensaje;
    }

    public void setFormatoDecodificacionMensaje(CodificacionCaracteresEnum decodificacionMensaje) {
        this.formatoDecodificacionMensaje = decodificacionMensaje;
    }

    public String getMensaje() {
        return mensaje;
    }

    public void setMensaje(String mensaje) {
        this.mensaje = mensaje;
    }

    /**
     * Example: with HEXADECIMAL and UTF_8, the message "A" gives the bytes {0x41}, which become
     * "41".
     */
    public String getMensajeCodificado() throws EncriptacionExcepcion {
        return CodificacionUtil.getInstancia().codificarMensaje(mensaje,formatoCodificacionMensaje, conjuntoCaracteres);
    }
     
    /**
     * Malformed hexadecimal input raises a DecoderException, which reaches the caller wrapped in
     * EncriptacionExcepcion.
     */
    public String getMensajeDecodificado() throws EncriptacionExcepcion {
        return CodificacionUtil.getInstancia().decodificarMensaje(mensaje, formatoDecodificacionMensaje, conjuntoCaracteres);
    }
    
    /**
     * Returns the decoded bytes without rebuilding a String, so binary output is not forced
     * through a character set.
     */
    public byte[] getMensajeDecodificadoABytes() throws EncriptacionExcepcion {
        return CodificacionUtil.getInstancia().decodificarMensajeABytes(mensaje, formatoDecodificacionMensaje, conjuntoCaracteres);
    }
}
