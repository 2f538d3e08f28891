package ec.com.kruger.encriptacion.util;

/**
 * Clase que indica el tipo de codificaci/decodificacion al momento de cifrar o decifrar un mensaje.
 */
public enum CodificacionCaracteresEnum {

	/** Tipo HEXADECIMAL. */
	HEXADECIMAL, 
	/** TIpo Base 64. */
	BASE64, 
	/** Tipo ISO-8859-1. */
	ISO_8859_1 
}
