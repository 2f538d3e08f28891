/*
 * DesplegarMensaje.print writes a trace to System.err only while its control value matches the one
 * from the properties file. The test captures System.err and restores both it and the control
 * value afterwards. ArchivoProperties fills message placeholders and falls back to the key itself.
 */
package ec.com.kruger.encriptacion.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ec.com.kruger.encriptacion.recurso.ArchivoProperties;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

/**
 * Pruebas de las trazas y de los mensajes del archivo properties.
 */
public class DesplegarMensajeTest {

	@Test
	public void lasTrazasSeDesplieganSoloConElControlDelArchivo() {
		PrintStream errorOriginal = System.err;
		// The control value is static state, so it is saved here and restored for later tests.
		String controlOriginal = DesplegarMensaje.getControl();
		ByteArrayOutputStream salida = new ByteArrayOutputStream();
		// Autoflush makes each trace reach the buffer at once.
		System.setErr(new PrintStream(salida, true));
		try {
			DesplegarMensaje.print("traza visible");
			DesplegarMensaje.setControl("otro");
			DesplegarMensaje.print("traza oculta");
		} finally {
			// Restoring in finally keeps other tests writing to the real error stream even if
			// print throws.
			System.setErr(errorOriginal);
			DesplegarMensaje.setControl(controlOriginal);
		}

		assertTrue(salida.toString().contains("traza visible"));
		assertFalse(salida.toString().contains("traza oculta"));
	}

	@Test
	public void losMensajesSeLlenanConSusParametros() {
		// The enum's text form, UTF-8, fills the message placeholder.
		assertEquals("El conjunto de caracteres UTF-8 no es soportado",
		    ArchivoProperties.getPropiedad("err.cifrado.conjuntocaracteres", ConjuntoCaractereseEnum.UTF_8));
		// Una propiedad que no existe devuelve su propia clave
		assertEquals("no.existe", ArchivoProperties.getPropiedad("no.existe"));
	}
}
