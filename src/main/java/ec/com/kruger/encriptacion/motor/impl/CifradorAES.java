package ec.com.kruger.encriptacion.motor.impl;

import ec.com.kruger.encriptacion.excepcion.EncriptacionExcepcion;
import ec.com.kruger.encriptacion.util.ConjuntoCaractereseEnum;
import ec.com.kruger.encriptacion.util.ModoOperacionCifradoEnum;
import ec.com.kruger.encriptacion.util.RellenoCifradoBloqueEnum;

/**
 * Clase para realizar operaciones de cifrado y desifrado con el algoritmo AES.
 *
 */
public class CifradorAES extends CifradorPorBloquesImpl {

  private static final int TAMANIOCLAVEMINIMA = 128;
  private static final int TAMANIOCLAVEMAXIMA = 256;
  private static final int TAMANIOBLOQUE = 16;
  private static final String NOMBRE_ALGORITMO = "AES";

  /**
   * Constructor de la clase CifradorAES con la configuraci&oacute;n por defecto.
   * @throws EncriptacionExcepcion cuando ocurre un error al crear el cifrador
   */
  public CifradorAES() throws EncriptacionExcepcion {
    super(new EspecificacionAlgoritmoCifradoPorBloques(NOMBRE_ALGORITMO, TAMANIOCLAVEMINIMA, null, null),
        ConjuntoCaractereseEnum.ISO_8859_1);
  }

  /**
   * Constructor de la clase CifradorAES con la configuraci&oacute;n b&aacute;sica.
   * @param tamanioClave tama&ntilde;o de la clave en bits
   * @param modoOperacion modo de operaci&oacute;n
   * @param rellenoBloques relleno de bloques de datos
   * @param conjuntoCaracteres conjunto de caracteres a utilizar
   * @throws EncriptacionExcepcion cuando ocurre un error al crear el cifrador
   */
  public CifradorAES(int tamanioClave, ModoOperacionCifradoEnum modoOperacion,
      RellenoCifradoBloqueEnum rellenoBloques, ConjuntoCaractereseEnum conjuntoCaracteres)
      throws EncriptacionExcepcion {
    super(
        new EspecificacionAlgoritmoCifradoPorBloques(NOMBRE_ALGORITMO, tamanioClave, modoOperacion,
            rellenoBloques), conjuntoCaracteres);
  }

  @Override
  public int getTamanioBloque() {
    return TAMANIOBLOQUE;
  }

  @Override
  public int getMaxTamanioClave() {
    return TAMANIOCLAVEMAXIMA;
  }

  @Override
  public int getMinTamanioClave() {
    return TAMANIOCLAVEMINIMA;
  }

}
