package ec.com.kruger.encriptacion.motor;

import ec.com.kruger.encriptacion.excepcion.EncriptacionExcepcion;
import ec.com.kruger.encriptacion.motor.impl.EspecificacionMensaje;
import ec.com.kruger.encriptacion.util.ConjuntoCaractereseEnum;

/**
 * Interfaz para operaciones de cifrado, descifrado y generaci&oacute;n de claves.
 *
 */
public interface Cifrador {

  /**
   * Devuelve el nombre del algoritmo utilizado por el cifrador.
   * @return nombre del algoritmo de cifrado.
   */
  String getNombreAlgoritmo();

  /**
   * Encripta el mensaje con la clave proporcionada.
   * @param clave clave de cifrado
   * @param mensajeOriginal texto original a cifrar
   * @return mensaje cifrado
   * @throws EncriptacionExcepcion cuando ocurre un error de encriptaci&oacute;n
   */
  String encriptar(String clave, String mensajeOriginal) throws EncriptacionExcepcion;

  /**
   * Desencripta el mensaje con la clave proporcionada.
   * @param clave clave de cifrado
   * @param mensajeCifrado texto cifrado para descifrar
   * @return mensaje original
   * @throws EncriptacionExcepcion cuando ocurre un error de desencriptaci&oacute;n
   */
  String desencriptar(String clave, String mensajeCifrado) throws EncriptacionExcepcion;

  /**
   * Devuelve el conjunto de caracteres a utilizar en el cifrado.
   * @return conjunto de caracteres
   */
  ConjuntoCaractereseEnum getConjuntoCaracteres();

  /**
   * Guarda el conjunto de caracteres.
   * @param conjuntoCaracteres conjunto de caracteres a utilizar en cifrado
   */
  void setConjuntoCaracteres(ConjuntoCaractereseEnum conjuntoCaracteres);

  /**
   * Genera una clave para los algoritmos de cifrado sim&eacute;trico.
   * @return clave generada
   * @throws EncriptacionExcepcion cuando ocurre un error en la generaci&oacute;n
   */
  byte[] generarClaveABytes() throws EncriptacionExcepcion;

  /**
   * Genera una clave para los algoritmos de cifrado sim&eacute;trico a partir de una semilla de generaci&oacute;n.
   * @param semilla semilla a partir de la cual se generar&aacute; la clave
   * @return clave generada
   * @throws EncriptacionExcepcion cuando ocurre un error en la generaci&oacute;n
   */
  byte[] generarClaveABytes(EspecificacionMensaje semilla) throws EncriptacionExcepcion;

  /**
   * Genera una clave para los algoritmos de cifrado sim&eacute;trico.
   * @return clave generada
   * @throws EncriptacionExcepcion cuando ocurre un error en la generaci&oacute;n
   */
  String generarClave() throws EncriptacionExcepcion;

  /**
   * Genera una clave para los algoritmos de cifrado sim&eacute;trico.
   * @param semilla mensaje a partir del cual se genera la clave
   * @return clave generada
   * @throws EncriptacionExcepcion cuando ocurre un error en la generaci&oacute;n
   */
  String generarClave(EspecificacionMensaje semilla) throws EncriptacionExcepcion;

}
