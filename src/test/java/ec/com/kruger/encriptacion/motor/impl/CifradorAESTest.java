package ec.com.kruger.encriptacion.motor.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import ec.com.kruger.encriptacion.util.CodificacionCaracteresEnum;
import ec.com.kruger.encriptacion.util.ConjuntoCaractereseEnum;
import ec.com.kruger.encriptacion.util.ModoOperacionCifradoEnum;
import ec.com.kruger.encriptacion.util.RellenoCifradoBloqueEnum;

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

  @Test
  public void generaClavesAleatoriasDelTamanioConfigurado() {
    CifradorAES cifrador = new CifradorAES(256, ModoOperacionCifradoEnum.CBC,
        RellenoCifradoBloqueEnum.PKCS5Padding, ConjuntoCaractereseEnum.ISO_8859_1);

    assertEquals(32, cifrador.generarClaveABytes().length);
    assertEquals(32, cifrador.generarClave().length());
    assertNotEquals(cifrador.generarClave(), cifrador.generarClave());
  }

  @Test
  public void laMismaSemillaGeneraLaMismaClave() {
    CifradorAES cifrador = new CifradorAES();

    String clave = cifrador.generarClave(semilla("semilla uno"));

    assertEquals(32, clave.length());
    assertEquals(clave, cifrador.generarClave(semilla("semilla uno")));
    assertNotEquals(clave, cifrador.generarClave(semilla("semilla dos")));
  }

  /** Semilla en texto plano cuya clave se devuelve en hexadecimal. */
  private static EspecificacionMensaje semilla(String texto) {
    return new EspecificacionMensaje(texto, ConjuntoCaractereseEnum.UTF_8,
        CodificacionCaracteresEnum.HEXADECIMAL, null);
  }
}
