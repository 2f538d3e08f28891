/*
 * Checks CodificacionUtil conversions in both directions for hex, Base64 and ISO-8859-1 text, and
 * object serialization to a string. Text methods first turn a message into bytes with the given
 * character set. The byte methods stop at raw bytes or start from them. The last test shows that
 * bad input produces an exception naming the input and the format.
 */
package ec.com.kruger.encriptacion.util;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ec.com.kruger.encriptacion.excepcion.EncriptacionExcepcion;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

/**
 * Pruebas de la codificacion y decodificacion de mensajes y objetos.
 */
public class CodificacionUtilTest {

	/**
	 * The utility is obtained as a shared instance, not constructed.
	 */
	private final CodificacionUtil util = CodificacionUtil.getInstancia();

	@Test
	public void hexadecimalEnAmbosSentidos() {
		// "hola" is ASCII, so its UTF-8 bytes 68 6f 6c 61 give this hex.
		assertEquals("686f6c61", util.codificarMensaje("hola", CodificacionCaracteresEnum.HEXADECIMAL,
		    ConjuntoCaractereseEnum.UTF_8));
		assertEquals("hola", util.decodificarMensaje("686f6c61", CodificacionCaracteresEnum.HEXADECIMAL,
		    ConjuntoCaractereseEnum.UTF_8));
		// The byte variant returns the decoded bytes without applying the character set; c3 b1 is
		// the UTF-8 form of ñ.
		assertArrayEquals(new byte[] { (byte) 0xc3, (byte) 0xb1 }, util.decodificarMensajeABytes("c3b1",
		    CodificacionCaracteresEnum.HEXADECIMAL, ConjuntoCaractereseEnum.UTF_8));
		assertEquals("c3b1", util.codificarBytesAString(new byte[] { (byte) 0xc3, (byte) 0xb1 },
		    CodificacionCaracteresEnum.HEXADECIMAL, ConjuntoCaractereseEnum.UTF_8));
	}

	@Test
	public void base64EnAmbosSentidos() {
		// Four bytes produce eight Base64 characters, two of them padding.
		assertEquals("aG9sYQ==", util.codificarMensaje("hola", CodificacionCaracteresEnum.BASE64,
		    ConjuntoCaractereseEnum.UTF_8));
		assertEquals("hola", util.decodificarMensaje("aG9sYQ==", CodificacionCaracteresEnum.BASE64,
		    ConjuntoCaractereseEnum.UTF_8));
		// The two decoded bytes are read as UTF-8 and form one character.
		assertEquals("\u00f1", util.decodificarMensaje("w7E=", CodificacionCaracteresEnum.BASE64,
		    ConjuntoCaractereseEnum.UTF_8));
		assertArrayEquals(new byte[] { (byte) 0xc3, (byte) 0xb1 }, util.decodificarMensajeABytes("w7E=",
		    CodificacionCaracteresEnum.BASE64, ConjuntoCaractereseEnum.UTF_8));
		assertEquals("w7E=", util.codificarBytesAString(new byte[] { (byte) 0xc3, (byte) 0xb1 },
		    CodificacionCaracteresEnum.BASE64, ConjuntoCaractereseEnum.UTF_8));
	}

	@Test
	public void isoLatin1EnAmbosSentidos() {
		// La enie en UTF-8 son dos bytes que en ISO-8859-1 se leen como dos caracteres
		assertEquals("\u00c3\u00b1", util.codificarMensaje("\u00f1", CodificacionCaracteresEnum.ISO_8859_1,
		    ConjuntoCaractereseEnum.UTF_8));
		// Decoding with ISO_8859_1 gives the same result as encoding: the UTF-8 bytes of ñ are
		// read as Latin-1.
		assertEquals("\u00c3\u00b1", util.decodificarMensaje("\u00f1", CodificacionCaracteresEnum.ISO_8859_1,
		    ConjuntoCaractereseEnum.UTF_8));
		// As bytes, ISO_8859_1 yields the single Latin-1 byte f1, and the UTF-8 argument has no
		// effect.
		assertArrayEquals(new byte[] { (byte) 0xf1 }, util.decodificarMensajeABytes("\u00f1",
		    CodificacionCaracteresEnum.ISO_8859_1, ConjuntoCaractereseEnum.UTF_8));
		// Byte f1 read as Latin-1 gives ñ back.
		assertEquals("\u00f1", util.codificarBytesAString(new byte[] { (byte) 0xf1 },
		    CodificacionCaracteresEnum.ISO_8859_1, ConjuntoCaractereseEnum.UTF_8));
	}

	@Test
	public void objetoVuelveIgualDesdeSuCadena() {
		// ArrayList is serializable, so the list can be written to a string and read back equal.
		ArrayList<String> objeto = new ArrayList<String>(Arrays.asList("uno", "dos"));

		String cadena = util.codificarObjetoAString(objeto);

		assertEquals(objeto, util.decodificarStringAObjeto(cadena, ArrayList.class));
	}

	@Test
	public void hexadecimalInvalidoIndicaMensajeYFormato() {
		// "zz" has no hex digits, so decoding must fail.
		EncriptacionExcepcion error = assertThrows(EncriptacionExcepcion.class, () -> util.decodificarMensaje("zz",
		    CodificacionCaracteresEnum.HEXADECIMAL, ConjuntoCaractereseEnum.UTF_8));

		assertTrue(error.getMessage().contains("zz"));
		assertTrue(error.getMessage().contains("HEXADECIMAL"));
	}
}
