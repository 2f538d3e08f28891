package ec.com.kruger.encriptacion.servicio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import ec.com.kruger.encriptacion.excepcion.EncriptacionExcepcion;

import org.apache.commons.codec.binary.Base64;
import org.junit.jupiter.api.Test;

/**
 * Pruebas del servicio de encriptacion tal como lo usa un cliente.
 */
public class EncriptacionServicioImplTest {

    private final EncriptacionServicioI servicio = new EncriptacionServicioImpl();

    @Test
    public void cifrarMD5DevuelveElResumenConocido() {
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
        assertThrows(EncriptacionExcepcion.class, () -> servicio.decifrarAES("hola"));
    }
}
