/*
 * Declares the encryption service: keyed cifrar/decifrar in a plain form and a HEX form, a keyless
 * MD5 digest, and keyless AES encryption and decryption. Every operation reports failure as
 * EncriptacionExcepcion.
 */
package ec.com.kruger.encriptacion.servicio;

import ec.com.kruger.encriptacion.excepcion.EncriptacionExcepcion;

public interface EncriptacionServicioI {

    public String cifrar(String cadena, String llave) throws EncriptacionExcepcion;

    public String cifrarHEX(String cadena, String llave) throws EncriptacionExcepcion;

    public String decifrar(String cadenaB64, String llave) throws EncriptacionExcepcion;

    public String decifrarHEX(String cadenaB16, String llave) throws EncriptacionExcepcion;

    public String cifrarMD5(String cadena) throws EncriptacionExcepcion;
    
    public String cifrarAES(String cadena) throws EncriptacionExcepcion;

    public String decifrarAES(String cadenaEncriptada) throws EncriptacionExcepcion;
}
