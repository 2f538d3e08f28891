package ec.com.kruger.encriptacion.motor.impl;

import ec.com.kruger.encriptacion.excepcion.EncriptacionExcepcion;
import ec.com.kruger.encriptacion.motor.CifradorPorBloques;
import ec.com.kruger.encriptacion.recurso.ArchivoProperties;
import ec.com.kruger.encriptacion.util.CodificacionUtil;
import ec.com.kruger.encriptacion.util.ConjuntoCaractereseEnum;
import ec.com.kruger.encriptacion.util.ModoOperacionCifradoEnum;
import ec.com.kruger.encriptacion.util.RellenoCifradoBloqueEnum;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.security.AlgorithmParameters;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.InvalidParameterSpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.lang3.StringUtils;

/**
 * Implementaci&oacute;n por defecto de la definici&oacute;n de algoritmos de cifrado
 * por bloques.
 *
 */
public class CifradorPorBloquesImpl implements CifradorPorBloques {

  /**
   * Instancia de {@link EspecificacionAlgoritmoCifradoPorBloques}.
   */
  protected EspecificacionAlgoritmoCifradoPorBloques especificacionAlgoritmo;
  /**
   * conjunto de caracteres a ser utilizado para los arreglos de bytes.
   */
  protected ConjuntoCaractereseEnum conjuntoCaracteres;
  /**
   * Instancia de {@link Cipher}.
   */
  protected Cipher cifrador;


  /**
   * Constructor.
   * @param especificacion {@link EspecificacionAlgoritmoCifradoPorBloques}.
   * @throws EncriptacionExcepcion in case of any error
   */
  public CifradorPorBloquesImpl(EspecificacionAlgoritmoCifradoPorBloques especificacion)
      throws EncriptacionExcepcion {
    especificacionAlgoritmo = especificacion;
    inicializarCifrador();
  }

  /**
   * Constructor.
   *
   * @param especificacion
   *            {@link EspecificacionAlgoritmoCifradoPorBloques}.
   * @param conjuntoCaracteres
   *            conjunto de caracteres a ser utilizado para los arreglos de
   *            bytes. Puede ser nulo.
   *
   * @throws EncriptacionExcepcion
   *             in case of any error
   */
  public CifradorPorBloquesImpl(
      EspecificacionAlgoritmoCifradoPorBloques especificacion,
      ConjuntoCaractereseEnum conjuntoCaracteres)
      throws EncriptacionExcepcion {
    especificacionAlgoritmo = especificacion;
    this.conjuntoCaracteres = conjuntoCaracteres;
    inicializarCifrador();
  }

  /**
   * Inicializa la instancia de <code>cifrador</code>.
   * @throws EncriptacionExcepcion en caso de error
   */
  protected final void inicializarCifrador() throws EncriptacionExcepcion {
    try {
      cifrador = Cipher.getInstance(especificacionAlgoritmo
          .getEspecificacionAlgoritmoString());
    } catch (NoSuchAlgorithmException e) {
      throw new EncriptacionExcepcion(
          ArchivoProperties.getPropiedad(
              "err.cifrado.algoritmocifradoinvalido",
              especificacionAlgoritmo.getNombreAlgoritmo()), e);
    } catch (NoSuchPaddingException e) {
      throw new EncriptacionExcepcion(ArchivoProperties
          .getPropiedad("err.cifrado.bloques.padding"), e);
    }
  }

  /**
   * Desencripta un mensaje con la clave y el mensaje proporcionados.
   * @param clave clave de cifrado
   * @param mensajeCifrado mensaje que ser&aacute; descifrado
   * @return mensaje descifrado
   * @throws EncriptacionExcepcion en caso de excepci&oacute;n
   */
  @Override
  public String desencriptar(String clave, String mensajeCifrado)
      throws EncriptacionExcepcion {
    try {
      SecretKeySpec keySpec = new SecretKeySpec(
          clave.getBytes(getNombreConjuntoCaracteres()),
          especificacionAlgoritmo.getNombreAlgoritmo());

      cifrador.init(Cipher.DECRYPT_MODE, keySpec);

      byte[] bytesPorDecifrar = mensajeCifrado
          .getBytes(ConjuntoCaractereseEnum.ISO_8859_1.getNombre());
      byte[] bytesDecifrados = cifrador.doFinal(bytesPorDecifrar);

      return new String(bytesDecifrados, getNombreConjuntoCaracteres());
    } catch (InvalidKeyException e) {
      throw new EncriptacionExcepcion(ArchivoProperties
          .getPropiedad("err.cifrado.desencriptacion.claveinvalida"), e);
    } catch (IllegalBlockSizeException e) {
      throw new EncriptacionExcepcion(ArchivoProperties
          .getPropiedad("err.cifrado.desencriptacion.tamaniobloqueinvalido"),
          e);
    } catch (BadPaddingException e) {
      throw new EncriptacionExcepcion(ArchivoProperties
          .getPropiedad("err.cifrado.bloques.desencriptacion.paddinginvalido"),
          e);
    } catch (UnsupportedEncodingException e) {
      throw new EncriptacionExcepcion(ArchivoProperties.getPropiedad(
          "err.cifrado.conjuntocaracteres", conjuntoCaracteres), e);
    }
  }

  /**
   * Encripta un mensaje con la clave y el mensaje proporcionados.
   * @param clave clave de cifrado
   * @param mensajeOriginal mensaje que ser&aacute; cifrado
   * @return mensaje cifrado
   * @throws EncriptacionExcepcion en caso de excepci&oacute;n
   */
  @Override
  public String encriptar(String clave, String mensajeOriginal)
      throws EncriptacionExcepcion {
    try {
      byte[] claveCodificada = clave.getBytes(getNombreConjuntoCaracteres());
      SecretKeySpec keySpec = new SecretKeySpec(claveCodificada,
          especificacionAlgoritmo.getNombreAlgoritmo());

      cifrador.init(Cipher.ENCRYPT_MODE, keySpec);

      byte[] bytesPorCifrar = mensajeOriginal.getBytes(getNombreConjuntoCaracteres());
      byte[] bytesCifrados = cifrador.doFinal(bytesPorCifrar);

      // ISO-8859-1 conserva cada byte del mensaje cifrado
      return new String(bytesCifrados, ConjuntoCaractereseEnum.ISO_8859_1.getNombre());
    } catch (InvalidKeyException e) {
      throw new EncriptacionExcepcion(ArchivoProperties
          .getPropiedad("err.cifrado.encriptacion.claveinvalida"), e);
    } catch (IllegalBlockSizeException e) {
      throw new EncriptacionExcepcion(ArchivoProperties
          .getPropiedad("err.cifrado.encriptacion.tamaniobloqueinvalido"), e);
    } catch (BadPaddingException e) {
      throw new EncriptacionExcepcion(ArchivoProperties
          .getPropiedad("err.cifrado.bloques.encriptacion.paddinginvalido"), e);
    } catch (UnsupportedEncodingException e) {
      throw new EncriptacionExcepcion(ArchivoProperties.getPropiedad(
          "err.cifrado.conjuntocaracteres", conjuntoCaracteres), e);
    }
  }

  /**
   * Desencripta un mensaje con la clave, vector de inicializaci&oacute;n y el
   * mensaje proporcionados.
   * @param clave clave de cifrado
   * @param iv vector inicializador de cifrado
   * @param mensaje mensaje a ser descifrado
   * @return mensaje original
   * @throws EncriptacionExcepcion cuando ocurre algun error durante el
   *           descifrado
   */
  @Override
  public String desencriptar(EspecificacionMensaje clave,
      EspecificacionMensaje iv, EspecificacionMensaje mensaje)
      throws EncriptacionExcepcion {
    try {
      // SecretKey
      SecretKeySpec keySpec = new SecretKeySpec(
          clave.getMensajeDecodificadoABytes(),
          especificacionAlgoritmo.getNombreAlgoritmo());
      // IV
      IvParameterSpec ivSpec = new IvParameterSpec(
          iv.getMensajeDecodificadoABytes());
      // Se crea el AlgorithmParameters
      AlgorithmParameters ap = AlgorithmParameters
          .getInstance(especificacionAlgoritmo.getNombreAlgoritmo());
      ap.init(ivSpec);

      // Se inicializa el cifrador
      cifrador.init(Cipher.DECRYPT_MODE, keySpec, ap);

      // Se desencripta el mensaje
      byte[] bytesDecifrados = cifrador.doFinal(mensaje
          .getMensajeDecodificadoABytes());

      return CodificacionUtil.getInstancia().codificarBytesAString(
          bytesDecifrados, mensaje.getFormatoCodificacionMensaje(),
          mensaje.getConjuntoCaracteres());
    } catch (NoSuchAlgorithmException e) {
      throw new EncriptacionExcepcion(
          ArchivoProperties.getPropiedad(
              "err.cifrado.algoritmocifradoinvalido",
              especificacionAlgoritmo.getNombreAlgoritmo()), e);
    } catch (InvalidKeyException e) {
      throw new EncriptacionExcepcion(ArchivoProperties
          .getPropiedad("err.cifrado.desencriptacion.claveinvalida"), e);
    } catch (IllegalBlockSizeException e) {
      throw new EncriptacionExcepcion(ArchivoProperties
          .getPropiedad("err.cifrado.desencriptacion.tamaniobloqueinvalido"),
          e);
    } catch (BadPaddingException e) {
      throw new EncriptacionExcepcion(ArchivoProperties
          .getPropiedad("err.cifrado.bloques.desencriptacion.paddinginvalido"),
          e);
    } catch (InvalidParameterSpecException e) {
      throw new EncriptacionExcepcion(
          ArchivoProperties
              .getPropiedad(
                  "err.cifrado.bloques.desencriptacion.especificacionparametros.novalidos"),
          e);
    } catch (InvalidAlgorithmParameterException e) {
      throw new EncriptacionExcepcion(
          ArchivoProperties
              .getPropiedad(
                  "err.cifrado.bloques.desencriptacion.parametrosalgoritmo.novalidos"),
          e);
    }
  }

  /**
   * Encripta un mensaje con la clave, vector de inicializaci&oacute;n y el
   * mensaje proporcionados.
   * @param clave clave de cifrado
   * @param iv vector inicializador de cifrado
   * @param mensaje mensaje a ser cifrado
   * @return mensaje cifrado
   * @throws EncriptacionExcepcion cuando ocurre algun error durante el cifrado
   */
  @Override
  public String encriptar(EspecificacionMensaje clave,
      EspecificacionMensaje iv, EspecificacionMensaje mensaje)
      throws EncriptacionExcepcion {
    try {
      SecretKeySpec keySpec = new SecretKeySpec(clave.getMensajeDecodificadoABytes(),
          especificacionAlgoritmo.getNombreAlgoritmo());

      // IV's
      IvParameterSpec ivSpec = new IvParameterSpec(
          iv.getMensajeDecodificadoABytes());

      // Se crea el AlgorithmParameters
      AlgorithmParameters ap = AlgorithmParameters.getInstance(especificacionAlgoritmo
          .getNombreAlgoritmo());
      ap.init(ivSpec);

      cifrador.init(Cipher.ENCRYPT_MODE, keySpec, ap);

      byte[] bytesCifrados = cifrador.doFinal(mensaje
          .getMensajeDecodificadoABytes());

      return CodificacionUtil.getInstancia().codificarBytesAString(
          bytesCifrados, mensaje.getFormatoCodificacionMensaje(),
          mensaje.getConjuntoCaracteres());
    } catch (NoSuchAlgorithmException e) {
      throw new EncriptacionExcepcion(
          ArchivoProperties.getPropiedad(
              "err.cifrado.algoritmocifradoinvalido",
              especificacionAlgoritmo.getNombreAlgoritmo()), e);
    } catch (InvalidKeyException e) {
      throw new EncriptacionExcepcion(ArchivoProperties
          .getPropiedad("err.cifrado.encriptacion.claveinvalida"), e);
    } catch (IllegalBlockSizeException e) {
      throw new EncriptacionExcepcion(ArchivoProperties
          .getPropiedad("err.cifrado.encriptacion.tamaniobloqueinvalido"), e);
    } catch (BadPaddingException e) {
      throw new EncriptacionExcepcion(ArchivoProperties
          .getPropiedad("err.cifrado.bloques.encriptacion.paddinginvalido"), e);
    } catch (InvalidParameterSpecException e) {
      throw new EncriptacionExcepcion(
          ArchivoProperties
              .getPropiedad("err.cifrado.bloques.encriptacion.especificacionparametros.novalidos"),
          e);
    } catch (InvalidAlgorithmParameterException e) {
      throw new EncriptacionExcepcion(
          ArchivoProperties
              .getPropiedad("err.cifrado.bloques.encriptacion.parametrosalgoritmo.novalidos"),
          e);
    }
  }

  /**
   * Genera una clave para los algoritmos de cifrado sim&eacute;trico.
   * @return clave generada
   * @throws EncriptacionExcepcion cuando ocurre un error en la generaci&oacute;n
   */
  @Override
  public byte[] generarClaveABytes() throws EncriptacionExcepcion {
    try {
      KeyGenerator generadorClaves = KeyGenerator
          .getInstance(especificacionAlgoritmo.getNombreAlgoritmo());
      generadorClaves.init(especificacionAlgoritmo.getTamanioClave());
      SecretKey claveSecreta = generadorClaves.generateKey();

      return claveSecreta.getEncoded();
    } catch (NoSuchAlgorithmException e) {
      throw new EncriptacionExcepcion(
          ArchivoProperties.getPropiedad(
              "err.cifrado.algoritmocifradoinvalido",
              especificacionAlgoritmo.getNombreAlgoritmo()), e);
    }
  }

  /**
   * Genera una clave para los algoritmos de cifrado sim&eacute;trico.
   * @return clave generada
   * @throws EncriptacionExcepcion cuando ocurre un error en la generaci&oacute;n
   */
  @Override
  public String generarClave() throws EncriptacionExcepcion {
    try {
      KeyGenerator generadorClaves = KeyGenerator
          .getInstance(especificacionAlgoritmo.getNombreAlgoritmo());
      generadorClaves.init(especificacionAlgoritmo.getTamanioClave());
      SecretKey claveSecreta = generadorClaves.generateKey();

      return new String(claveSecreta.getEncoded(),
          getNombreConjuntoCaracteres());
    } catch (NoSuchAlgorithmException e) {
      throw new EncriptacionExcepcion(
          ArchivoProperties.getPropiedad(
              "err.cifrado.algoritmocifradoinvalido",
              especificacionAlgoritmo.getNombreAlgoritmo()), e);
    } catch (UnsupportedEncodingException e) {
      throw new EncriptacionExcepcion(ArchivoProperties.getPropiedad(
          "err.cifrado.conjuntocaracteres", conjuntoCaracteres), e);
    }
  }

  /**
   * Genera una clave para los algoritmos de cifrado sim&eacute;trico a partir de
   * una semilla de generaci&oacute;n.
   * @param semilla semilla a partir de la cual se generar&aacute; la clave
   * @return clave generada
   * @throws EncriptacionExcepcion cuando ocurre un error en la generaci&oacute;n
   */
  @Override
  public String generarClave(EspecificacionMensaje semilla)
      throws EncriptacionExcepcion {
    try {
      byte[] bytesClave = generarClaveABytes(semilla);

      if (semilla.getFormatoCodificacionMensaje() != null) {
        return CodificacionUtil.getInstancia().codificarBytesAString(
            bytesClave, semilla.getFormatoCodificacionMensaje(),
            conjuntoCaracteres);
      }

      return new String(bytesClave, getNombreConjuntoCaracteres());
    } catch (UnsupportedEncodingException e) {
      throw new EncriptacionExcepcion(ArchivoProperties.getPropiedad(
          "err.cifrado.conjuntocaracteres", conjuntoCaracteres), e);
    }
  }

  /**
   * Genera una clave para los algoritmos de cifrado sim&eacute;trico a partir de
   * una semilla de generaci&oacute;n.
   *
   * @param semilla
   *            semilla a partir de la cual se generar&aacute; la clave
   *
   * @return clave generada
   *
   *@throws EncriptacionExcepcion
   *             cuando ocurre un error en la generaci&oacute;n
   */
  @Override
  public byte[] generarClaveABytes(EspecificacionMensaje semilla)
      throws EncriptacionExcepcion {
    try {
      KeyGenerator generadorClaves = KeyGenerator
          .getInstance(especificacionAlgoritmo.getNombreAlgoritmo());
      byte[] bytesSemilla = null;
      String semillaDecodificada = semilla.getMensajeDecodificado();
      if (semilla.getConjuntoCaracteres() != null) {
        bytesSemilla = semillaDecodificada.getBytes(semilla
            .getConjuntoCaracteres().getNombre());
      } else {
        bytesSemilla = semillaDecodificada.getBytes(getNombreConjuntoCaracteres());
      }
      SecureRandom aleatorio = SecureRandom.getInstance("SHA1PRNG");
      aleatorio.setSeed(bytesSemilla);
      generadorClaves.init(especificacionAlgoritmo.getTamanioClave(), aleatorio);
      SecretKey claveSecreta = generadorClaves.generateKey();

      return claveSecreta.getEncoded();
    } catch (NoSuchAlgorithmException e) {
      throw new EncriptacionExcepcion(
          ArchivoProperties.getPropiedad(
              "err.cifrado.algoritmocifradoinvalido",
              especificacionAlgoritmo.getNombreAlgoritmo()), e);
    } catch (UnsupportedEncodingException e) {
      throw new EncriptacionExcepcion(ArchivoProperties.getPropiedad(
          "err.cifrado.conjuntocaracteres", conjuntoCaracteres), e);
    }
  }

  /**
   * Genera una clave para los algoritmos de cifrado sim&eacute;trico con un
   * tama&ntilde;o aceptado por el algoritmo.
   *
   * @param semilla
   *            mensaje a partir del cual se genera la clave
   * @return clave generada
   * @throws UnsupportedEncodingException
   *             cuando ocurre un error con el conjunto de caracteres
   */
  @Override
  public byte[] generarClavePersonalizada(String semilla)
      throws UnsupportedEncodingException {
    int keySize = semilla.length() * 8;
    int minSize = getMinTamanioClave();
    int maxSize = getMaxTamanioClave();
    int skipSize = getTamanioBloque() * 8;

    if (keySize > maxSize) {
      semilla = semilla.substring(0, maxSize / 8);
    } else if (keySize < maxSize) {

      int validSize;

      if (keySize <= minSize) {
        validSize = minSize;
      } else {
        validSize = keySize - keySize % skipSize + skipSize;
      }

      if (keySize < validSize) {
        semilla = StringUtils.rightPad(semilla, validSize / 8, '*');
      }

    }

    return semilla.getBytes(getNombreConjuntoCaracteres());
  }

  public EspecificacionAlgoritmoCifradoPorBloques getEspecificacionAlgoritmo() {
    return especificacionAlgoritmo;
  }

  public void setEspecificacionAlgoritmo(
      EspecificacionAlgoritmoCifradoPorBloques especificacionAlgoritmo) {
    this.especificacionAlgoritmo = especificacionAlgoritmo;
  }

  @Override
  public String getNombreAlgoritmo() {
    return especificacionAlgoritmo.getNombreAlgoritmo();
  }

  @Override
  public ModoOperacionCifradoEnum getModoOperacion() {
    return especificacionAlgoritmo.getEspecificacionModoOperacion();
  }

  @Override
  public RellenoCifradoBloqueEnum getRellenoBloque() {
    return especificacionAlgoritmo.getEspecificacionRellenoBloques();
  }

  @Override
  public int getTamanioBloque() {
    // TODO implementar para cada algoritmo
    return 0;
  }

  @Override
  public int getTamanioClave() {
    return especificacionAlgoritmo.getTamanioClave();
  }

  @Override
  public void setModoOperacion(ModoOperacionCifradoEnum modoOperacion) {
    especificacionAlgoritmo.setEspecificacionModoOperacion(modoOperacion);
  }

  @Override
  public void setRellenoBloque(RellenoCifradoBloqueEnum rellenoBloque) {
    especificacionAlgoritmo.setEspecificacionRellenoBloques(rellenoBloque);
  }

  @Override
  public void setTamanioClave(int tamanioClave) {
    especificacionAlgoritmo.setTamanioClave(tamanioClave);
  }

  /**
   * getter.
   * @return the conjuntoCaracteres
   */
  @Override
  public ConjuntoCaractereseEnum getConjuntoCaracteres() {
    return conjuntoCaracteres;
  }

  /**
   * Setter.
   * @param conjuntoCaracteres conjunto de caracteres a utilizar
   */
  @Override
  public void setConjuntoCaracteres(ConjuntoCaractereseEnum conjuntoCaracteres) {
    this.conjuntoCaracteres = conjuntoCaracteres;
  }

  /**
   * Nombre del conjunto de caracteres para los arreglos de bytes; si es nulo,
   * el de la plataforma.
   * @return nombre del conjunto de caracteres
   */
  private String getNombreConjuntoCaracteres() {
    return conjuntoCaracteres != null ? conjuntoCaracteres.getNombre()
        : Charset.defaultCharset().name();
  }

  @Override
  public int getMaxTamanioClave() {
    // TODO implementar para cada algoritmo
    return 0;
  }

  @Override
  public int getMinTamanioClave() {
    // TODO implementar para cada algoritmo
    return 0;
  }

}
