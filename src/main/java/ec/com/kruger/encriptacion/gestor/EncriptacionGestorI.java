package ec.com.kruger.encriptacion.gestor;

import ec.com.kruger.encriptacion.excepcion.EncriptacionExcepcion;

/**
 * Interface de EncriptacionGestorI
 */
public interface EncriptacionGestorI {
    /**
     * Método que cifra una cadena de texto de acuerdo a la llave proporcionada
     *
     * @param cadena
     * @param llave
     * @return String
     * @throws EncriptacionExcepcion
     */
    public String cifrar(String cadena, String llave) throws EncriptacionExcepcion;

    /**
     * Método que cifra una cadena de texto de acuerdo a la llave proporcionada
     * en forma Hexadecimal
     *
     * @param cadena
     * @param llave
     * @return String
     * @throws EncriptacionExcepcion
     */
    public String cifrarHEX(String cadena, String llave) throws EncriptacionExcepcion;

    /**
     * Método que descifra una cadena cifrada de acuerdo a la llave original
     *
     * @param cadenaB64
     * @param llave
     * @return String
     * @throws EncriptacionExcepcion
     */
    public String decifrar(String cadenaB64, String llave) throws EncriptacionExcepcion;

    /**
     * Método que descifra una cadena cifrada de acuerdo a la llave original
     * en forma Hexadecimal
     *
     * @param cadenaB16
     * @param llave
     * @return String
     * @throws EncriptacionExcepcion
     */
    public String decifrarHEX(String cadenaB16, String llave) throws EncriptacionExcepcion;

    /**
     * Método que cifra una cadena de texto en MD5
     *
     * @param cadena
     * @return String
     * @throws EncriptacionExcepcion
     */
    public String cifrarMD5(String cadena) throws EncriptacionExcepcion;

    /**
     * Método que cifra una cadena en AES con la clave y el vector configurados
     */
    public String cifrarAES(String cadena) throws EncriptacionExcepcion;

    /**
     * Método que descifra una cadena AES con la clave y el vector configurados
     */
    public String decifrarAES(String cadena) throws EncriptacionExcepcion;
}
