package ec.com.kruger.encriptacion.motor.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import org.junit.jupiter.api.Test;

/**
 * Pruebas del cifrador AES.
 */
public class CifradorAESTest {

  @Test
  public void cifraYDescifraConUnaClaveDeTexto() {
    CifradorAES cifrador = new CifradorAES();

    String cifrado = cifrador.encriptar("0123456789abcdef", "mensaje secreto");

    assertNotEquals("mensaje secreto", cifrado);
    assertEquals("mensaje secreto", cifrador.desencriptar("0123456789abcdef", cifrado));
  }
}
