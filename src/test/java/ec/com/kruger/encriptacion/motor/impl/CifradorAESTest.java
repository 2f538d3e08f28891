/*
 * Tests that CifradorAES round-trips messages under the key size, mode, padding and character set
 * chosen in its constructor, and that its key generators honour that configuration. Each
 * EspecificacionMensaje carries a value, its character set, the encoding wanted for a result
 * (third argument) and the encoding in which the value is read (fourth argument). Encryption and
 * decryption must use the same key and vector specifications. Key tests cover random keys, keys
 * derived from a seed, and custom keys built from seeds of any length.
 */
package ec.com.kruger.encriptacion.motor.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import ec.com.kruger.encriptacion.util.CodificacionCaracteresEnum;
import ec.com.kruger.encriptacion.util.ConjuntoCaractereseEnum;
import ec.com.kruger.encriptacion.util.ModoOperacionCifradoEnum;
import ec.com.kruger.encriptacion.util.RellenoCifradoBloqueEnum;

import org.apache.commons.codec.binary.Base64;
import org.junit.jupiter.api.Test;

/**
 * Pruebas del cifrador AES.
 */
public class CifradorAESTest {

  /**
   * 32 hex digits decode to 16 bytes, a 128-bit AES key; it is only read, so no output encoding is
   * given.
   */
  private static final EspecificacionMensaje CLAVE_HEX = new EspecificacionMensaje(
      "000102030405060708090a0b0c0d0e0f", ConjuntoCaractereseEnum.ISO_8859_1, null,
      CodificacionCaracteresEnum.HEXADECIMAL);

  /**
   * 24 Base64 characters with two padding signs give 16 bytes, the AES block size that CBC and CTR
   * need for the vector.
   */
  private static final EspecificacionMensaje IV_BASE64 = new EspecificacionMensaje(
      "ZmVkY2JhOTg3NjU0MzIxMA==", ConjuntoCaractereseEnum.ISO_8859_1, null,
      CodificacionCaracteresEnum.BASE64);

  @Test
  public void cifraYDescifraConClaveVectorYMensajeEnSusCodificaciones() {
    CifradorAES cifrador = new CifradorAES(128, ModoOperacionCifradoEnum.CBC,
        RellenoCifradoBloqueEnum.PKCS5Padding, ConjuntoCaractereseEnum.UTF_8);

    // The message is plain UTF-8 text and BASE64 selects how the ciphertext is returned.
    String cifrado = cifrador.encriptar(CLAVE_HEX, IV_BASE64, new EspecificacionMensaje("hola mundo",
        ConjuntoCaractereseEnum.UTF_8, CodificacionCaracteresEnum.BASE64, null));

    // The 10 bytes of "hola mundo" plus PKCS5 padding fill exactly one 16-byte block.
    assertEquals(16, Base64.decodeBase64(cifrado).length);
    // For decryption the roles swap: the ciphertext is read as BASE64 and no output encoding is
    // needed.
    assertEquals("hola mundo", cifrador.desencriptar(CLAVE_HEX, IV_BASE64, new EspecificacionMensaje(cifrado,
        ConjuntoCaractereseEnum.UTF_8, null, CodificacionCaracteresEnum.BASE64)));
  }

  @Test
  public void usaElModoYElRellenoPedidos() {
    // CTR works as a stream mode, so NoPadding is accepted for a 10-byte message that is not a
    // multiple of the block size.
    CifradorAES cifrador = new CifradorAES(128, ModoOperacionCifradoEnum.CTR,
        RellenoCifradoBloqueEnum.NoPadding, ConjuntoCaractereseEnum.UTF_8);

    // The 10 cipher bytes come back as 20 hex digits.
    String cifrado = cifrador.encriptar(CLAVE_HEX, IV_BASE64, new EspecificacionMensaje("hola mundo",
        ConjuntoCaractereseEnum.UTF_8, CodificacionCaracteresEnum.HEXADECIMAL, null));

    // The getters return the mode and padding passed to the constructor.
    assertEquals(ModoOperacionCifradoEnum.CTR, cifrador.getModoOperacion());
    assertEquals(RellenoCifradoBloqueEnum.NoPadding, cifrador.getRellenoBloque());
    // Sin relleno el texto cifrado mide lo mismo que el texto
    assertEquals(20, cifrado.length());
    assertEquals("hola mundo", cifrador.desencriptar(CLAVE_HEX, IV_BASE64, new EspecificacionMensaje(cifrado,
        ConjuntoCaractereseEnum.UTF_8, null, CodificacionCaracteresEnum.HEXADECIMAL)));
  }

  @Test
  public void cifraYDescifraConUnaClaveDeTexto() {
    CifradorAES cifrador = new CifradorAES();

    // The string overloads take the key as text; this one has 16 characters.
    String cifrado = cifrador.encriptar("0123456789abcdef", "mensaje secreto");

    assertNotEquals("mensaje secreto", cifrado);
    assertEquals("mensaje secreto", cifrador.desencriptar("0123456789abcdef", cifrado));

    // Con UTF-8 el mensaje cifrado conserva sus bytes
    CifradorAES cifradorUtf8 = new CifradorAES(128, ModoOperacionCifradoEnum.ECB,
        RellenoCifradoBloqueEnum.PKCS5Padding, ConjuntoCaractereseEnum.UTF_8);
    // The accented character takes two bytes in UTF-8 and must survive the round trip.
    assertEquals("canci\u00f3n", cifradorUtf8.desencriptar("0123456789abcdef",
        cifradorUtf8.encriptar("0123456789abcdef", "canci\u00f3n")));
  }

  @Test
  public void sinConjuntoDeCaracteresUsaElDeLaPlataforma() throws Exception {
    CifradorAES cifrador = new CifradorAES(128, ModoOperacionCifradoEnum.ECB,
        RellenoCifradoBloqueEnum.PKCS5Padding, null);

    // With a null character set the round trip still has to work.
    assertEquals("mensaje", cifrador.desencriptar("0123456789abcdef",
        cifrador.encriptar("0123456789abcdef", "mensaje")));
    // A 5-character seed is extended to a 16-byte key.
    assertEquals(16, cifrador.generarClavePersonalizada("corta").length);
  }

  @Test
  public void generaClavesAleatoriasDelTamanioConfigurado() {
    CifradorAES cifrador = new CifradorAES(256, ModoOperacionCifradoEnum.CBC,
        RellenoCifradoBloqueEnum.PKCS5Padding, ConjuntoCaractereseEnum.ISO_8859_1);

    // 256 bits configured give 32 key bytes.
    assertEquals(32, cifrador.generarClaveABytes().length);
    // One character per key byte, so the text form also has 32 characters.
    assertEquals(32, cifrador.generarClave().length());
    // Two calls differ because the key is random.
    assertNotEquals(cifrador.generarClave(), cifrador.generarClave());
  }

  @Test
  public void laMismaSemillaGeneraLaMismaClave() {
    CifradorAES cifrador = new CifradorAES();

    // 32 hex digits are 16 bytes, the key size of the default constructor.
    String clave = cifrador.generarClave(semilla("semilla uno"));

    assertEquals(32, clave.length());
    // The same seed must always give the same key, and a different seed a different one.
    assertEquals(clave, cifrador.generarClave(semilla("semilla uno")));
    assertNotEquals(clave, cifrador.generarClave(semilla("semilla dos")));
  }

  @Test
  public void laClavePersonalizadaSirveParaCualquierLargoDeSemilla() throws Exception {
    CifradorAES cifrador = new CifradorAES();

    // Seeds of 5, 17, 31 and 36 characters fall below 16, between 16 and 32, just under 32 and
    // above 32.
    for (String semilla : new String[] {"corta", "0123456789abcdefg", "0123456789abcdefghijklmnopqrstu",
        "0123456789abcdefghijklmnopqrstuvwxyz"}) {
      // ISO-8859-1 maps each key byte to exactly one character.
      String clave = new String(cifrador.generarClavePersonalizada(semilla), "ISO-8859-1");

      // The seed is the failure message, naming which length broke.
      assertEquals("mensaje", cifrador.desencriptar(clave, cifrador.encriptar(clave, "mensaje")), semilla);
    }
  }

  /** Semilla en texto plano cuya clave se devuelve en hexadecimal. */
  private static EspecificacionMensaje semilla(String texto) {
    // The seed is read as plain text, so no input encoding is given; HEXADECIMAL selects the
    // encoding of the returned key.
    return new EspecificacionMensaje(texto, ConjuntoCaractereseEnum.UTF_8,
        CodificacionCaracteresEnum.HEXADECIMAL, null);
  }
}
