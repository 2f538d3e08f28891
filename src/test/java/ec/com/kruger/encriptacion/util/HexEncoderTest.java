package ec.com.kruger.encriptacion.util;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/**
 * Pruebas de la conversion entre bytes y hexadecimal.
 */
public class HexEncoderTest {

	/** Bytes negativos, menores a 0x10 y positivos. */
	private static final byte[] BYTES = { (byte) 0x80, 0x05, 0x7f, (byte) 0xff, 0x00 };

	@Test
	public void convierteBytesAHexadecimalYDeVuelta() {
		assertEquals("80057fff00", HexEncoder.cifrar(BYTES));
		assertEquals("80057fff00", HexEncoder.cifrarHEX(BYTES));
		assertArrayEquals(BYTES, HexEncoder.decifrar("80057fff00"));
	}
}
