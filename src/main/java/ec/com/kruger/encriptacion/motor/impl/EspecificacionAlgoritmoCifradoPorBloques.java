package ec.com.kruger.encriptacion.motor.impl;

import ec.com.kruger.encriptacion.util.ModoOperacionCifradoEnum;
import ec.com.kruger.encriptacion.util.RellenoCifradoBloqueEnum;

/**
 * Esta clase encapsula la informaci&oacute;n los algoritmos de cifrado por
 * bloques.
 *
 */
public class EspecificacionAlgoritmoCifradoPorBloques {

  private String nombreAlgoritmo;

  private int tamanioClave;

  // Modo de operación del algoritmo
  private ModoOperacionCifradoEnum especificacionModoOperacion;

  // Relleno de bloques del algoritmo
  private RellenoCifradoBloqueEnum especificacionRellenoBloques;

  /**
   * Constructor.
   * @param nombreAlgoritmo nombre del algoritmo
   * @param tamanioClave tama&ntilde;o de la clave de cifrado
   * @param especificacionModoOperacion modo de operaci&oacute;n
   * @param especificacionRellenoBloques relleno de bloques de datos
   */
  public EspecificacionAlgoritmoCifradoPorBloques(
      String nombreAlgoritmo, int tamanioClave,
      ModoOperacionCifradoEnum especificacionModoOperacion,
      RellenoCifradoBloqueEnum especificacionRellenoBloques) {
    this.nombreAlgoritmo = nombreAlgoritmo;
    this.tamanioClave = tamanioClave;
    this.especificacionModoOperacion = especificacionModoOperacion;
    this.especificacionRellenoBloques = especificacionRellenoBloques;
  }

  /**
   * getter.
   * @return el modo de operacion
   */
  public ModoOperacionCifradoEnum getEspecificacionModoOperacion() {
    return especificacionModoOperacion;
  }

  /**
   * setter.
   * @param especificacionModoOperacion el modo de operacion
   */
  public void setEspecificacionModoOperacion(
      ModoOperacionCifradoEnum especificacionModoOperacion) {
    this.especificacionModoOperacion = especificacionModoOperacion;
  }

  /**
   * getter.
   *
   * @return el tipo de relleno de bloques
   */
  public RellenoCifradoBloqueEnum getEspecificacionRellenoBloques() {
    return especificacionRellenoBloques;
  }

  /**
   * setter.
   * @param especificacionRellenoBloques el tipo de relleno de bloques
   */
  public void setEspecificacionRellenoBloques(
      RellenoCifradoBloqueEnum especificacionRellenoBloques) {
    this.especificacionRellenoBloques = especificacionRellenoBloques;
  }

  /**
   * getter.
   *
   * @return el nombreAlgoritmo
   */
  public String getNombreAlgoritmo() {
    return nombreAlgoritmo;
  }

  /**
   * setter.
   *
   * @param nombreAlgoritmo
   *            el nombreAlgoritmo
   */
  public void setNombreAlgoritmo(String nombreAlgoritmo) {
    this.nombreAlgoritmo = nombreAlgoritmo;
  }

  /**
   * getter.
   * @return el tamanioClave
   */
  public int getTamanioClave() {
    return tamanioClave;
  }

  /**
   * setter.
   * @param tamanioClave tama&ntilde;o de la clave
   */
  public void setTamanioClave(int tamanioClave) {
    this.tamanioClave = tamanioClave;
  }

  /**
   * @return <code>String</code> con la especificacion del algoritmo utilizable
   *         para instanciar el {@link javax.crypto.Cipher} correspondiente
   */
  public String getEspecificacionAlgoritmoString() {
    if (especificacionModoOperacion != null
        && especificacionRellenoBloques != null) {
      return nombreAlgoritmo + "/" + especificacionModoOperacion.toString()
          + "/" + especificacionRellenoBloques.toString();
    }
    return nombreAlgoritmo;
  }

}
