package ec.com.kruger.encriptacion.util;

/**
 * Clase que indica el tipo de relleno para un cifrado por bloques establecido de acuerdo a las especificaciones de:
 * https://docs.oracle.com/javase/7/docs/technotes/guides/security/SunProviders.html
 */
public enum RellenoCifradoBloqueEnum {
     PKCS5Padding,
    PKCS7Padding,
    ISO10126d2Padding,
    X932Padding,
    ISO7816d4Padding,
    ZeroBytePadding,
    NoPadding
}
