/*
 * Exercises the encryption service as a client would. It covers the Base64 and hex pairs that take
 * a key, the MD5 digest, and AES with the key from configuration. Failure cases check both the
 * exception type and that its message equals the text read through ArchivoProperties.
 */
package ec.com.kruger.encriptacion.servicio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ec.com.kruger.encriptacion.excepcion.EncriptacionExcepcion;
import ec.com.kruger.encriptacion.recurso.ArchivoProperties;

import org.apache.commons.codec.binary.Base64;
import org.junit.jupiter.api.Test;

/**
 * Pruebas del servicio de encriptacion tal como lo usa un cliente.
 */
public class EncriptacionServicioImplTest {

    /**
     * JUnit builds a new test instance for each method, so no test sees another's service.
     */
    private final EncriptacionServicioI servicio = new EncriptacionServicioImpl();

    @Test
    public void cifrarConLlaveVaYVuelveYEsSiempreIgual() {
        String cifrado = servicio.cifrar("hola mundo", "clave");

        // Repeated calls give the same ciphertext, so these methods add no random vector.
        assertEquals(cifrado, servicio.cifrar("hola mundo", "clave"));
        // 10 bytes plus padding make one 16-byte block.
        assertEquals(16, Base64.decodeBase64(cifrado).length);
        assertEquals("hola mundo", servicio.decifrar(cifrado, "clave"));
        // A different key must fail with the key-error message rather than return garbage.
        EncriptacionExcepcion error = assertThrows(EncriptacionExcepcion.class,
            () -> servicio.decifrar(cifrado, "otra clave"));
        assertEquals(ArchivoProperties.getPropiedad("dClaveErrorExcepcion"), error.getMessage());
    }

    @Test
    public void cifrarHEXConLlaveVaYVuelveYEsSiempreIgual() {
        String cifrado = servicio.cifrarHEX("hola mundo", "clave");

        assertEquals(cifrado, servicio.cifrarHEX("hola mundo", "clave"));
        // 16 cipher bytes become 32 lowercase hex digits.
        assertTrue(cifrado.matches("[0-9a-f]{32}"));
        assertEquals("hola mundo", servicio.decifrarHEX(cifrado, "clave"));
        EncriptacionExcepcion error = assertThrows(EncriptacionExcepcion.class,
            () -> servicio.decifrarHEX(cifrado, "otra clave"));
        assertEquals(ArchivoProperties.getPropiedad("dClaveErrorExcepcion"), error.getMessage());
    }

    @Test
    public void unTextoVacioNoSeCifraNiSeDescifra() {
        String cifrar = ArchivoProperties.getPropiedad("cCadenaIncorrectaExcepcion");
        String decifrar = ArchivoProperties.getPropiedad("dCadenaIncorrectaExcepcion");

        // Empty input is rejected before any cipher runs, and encryption and decryption report
        // different messages.
        assertEquals(cifrar, assertThrows(EncriptacionExcepcion.class, () -> servicio.cifrar("", "clave")).getMessage());
        assertEquals(cifrar, assertThrows(EncriptacionExcepcion.class, () -> servicio.cifrarHEX("", "clave")).getMessage());
        assertEquals(decifrar, assertThrows(EncriptacionExcepcion.class, () -> servicio.decifrar("", "clave")).getMessage());
        assertEquals(decifrar, assertThrows(EncriptacionExcepcion.class, () -> servicio.decifrarHEX("", "clave")).getMessage());
    }

    @Test
    public void cifrarMD5DevuelveElResumenConocido() {
        // 32 hex digits are the 128-bit MD5 digest.
        assertEquals("4d186321c1a7f0f354b297e8914ab240", servicio.cifrarMD5("hola"));
    }

    @Test
    public void cifrarAESConLaClaveConfiguradaVaYVuelve() {
        String cifrado = servicio.cifrarAES("hola mundo");

        assertNotEquals("hola mundo", cifrado);
        assertEquals(16, Base64.decodeBase64(cifrado).length);
        assertEquals("hola mundo", servicio.decifrarAES(cifrado));
    }

    @Test
    public void decifrarAESRechazaUnTextoQueNoEstaCifrado() {
        // "hola" is not valid ciphertext, so decryption must raise the service exception.
        assertThrows(EncriptacionExcepcion.class, () -> servicio.decifrarAES("hola"));
    }
}
