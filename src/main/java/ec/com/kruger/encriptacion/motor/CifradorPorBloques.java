package ec.com.kruger.encriptacion.motor;

import ec.com.kruger.encriptacion.excepcion.EncriptacionExcepcion;
import ec.com.kruger.encriptacion.motor.impl.EspecificacionMensaje;
import ec.com.kruger.encriptacion.util.ModoOperacionCifradoEnum;
import ec.com.kruger.encriptacion.util.RellenoCifradoBloqueEnum;

import java.io.UnsupportedEncodingException;

/**
 * Interfaz que define los m&eacute;todos a ser implementados por algoritmos de cifrado
 * por bloques.
 *
 */
public interface CifradorPorBloques extends Cifrador {

  /**
   * Guarda el modo de operaci&oacute;n a ser utilizado en el algoritmo de cifrado.
   * @param modoOperacion modo de operaci&oacute;n a utilizar
   */
  void setModoOperacion(ModoOperacionCifradoEnum modoOperacion);

  /**
   * Guarda el tipo de relleno de los bloques a ser utilizado en el algoritmo de cifrado.
   * @param rellenoBloque el tipo de relleno de bloques a utilizar
   */
  void setRellenoBloque(RellenoCifradoBloqueEnum rellenoBloque);

  /**
   * Devuelve el modo de operaci&oacute;n utilizado por el algoritmo de cifrado.
   * @return modo de operaci&oacute;n utilizado
   */
  ModoOperacionCifradoEnum getModoOperacion();

  /**
   * Devuelve el tipo de relleno de bloques utilizado por el algoritmo de cifrado.
   * @return el tipo de relleno de bloques utilizado
   */
  RellenoCifradoBloqueEnum getRellenoBloque();

  /**
   * Devuelve el tama&ntilde;o del bloque utilizado por el algoritmo de cifrado en bytes.
   * @return tama&ntilde;o del bloque en bytes
   */
  int getTamanioBloque();

  /**
   * Devuelve el tama&ntilde;o de la clave de cifrado utilizada por el algoritmo.
   * @return tama&ntilde;o de la clave en bits
   */
  int getTamanioClave();

  /**
   * Devuelve el tama&ntilde;o m&iacute;nimo de clave aceptado por el algoritmo.
   * @return tama&ntilde;o m&iacute;nimo de la clave en bits
   */
  int getMinTamanioClave();

  /**
   * Devuelve el tama&ntilde;o m&aacute;ximo de clave aceptado por el algoritmo.
   * @return tama&ntilde;o m&aacute;ximo de la clave en bits
   */
  int getMaxTamanioClave();

  /**
   * Guarda el tama&ntilde;o de la clave de cifrado a ser utilizada por el algoritmo.
   *
   * @param tamanioClave
   *            tama&ntilde;o de la clave en bits
   */
  void setTamanioClave(int tamanioClave);

  /**
   * Encripta un mensaje con la clave, vector de inicializaci&oacute;n y el
   * mensaje proporcionados.
   * @param clave clave de cifrado
   * @param iv vector inicializador de cifrado
   * @param mensaje mensaje a ser cifrado
   * @return mensaje cifrado
   * @throws EncriptacionExcepcion cuando ocurre algun error durante el cifrado
   */
  String encriptar(EspecificacionMensaje clave, EspecificacionMensaje iv, EspecificacionMensaje mensaje)
      throws EncriptacionExcepcion;

  /**
   * Desencripta un mensaje con la clave, vector de inicializaci&oacute;n y el
   * mensaje proporcionados.
   * @param clave clave de cifrado
   * @param iv vector inicializador de cifrado
   * @param mensaje mensaje a ser descifrado
   * @return mensaje original
   * @throws EncriptacionExcepcion cuando ocurre algun error durante el descifrado
   */
  String desencriptar(EspecificacionMensaje clave, EspecificacionMensaje iv, EspecificacionMensaje mensaje)
      throws EncriptacionExcepcion;

  /**
   * Genera una clave para los algoritmos de cifrado sim&eacute;trico con un tama&ntilde;o
   * aceptado por el algoritmo.
   * @param semilla mensaje a partir del cual se genera la clave
   * @return clave generada
   * @throws UnsupportedEncodingException cuando ocurre un error con el conjunto de caracteres
   */
  byte[] generarClavePersonalizada(String semilla) throws UnsupportedEncodingException;
}
