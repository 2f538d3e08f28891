/*
 * Implements the encryption service in four ways: keyed encryption with a key derived from a pass
 * phrase, output as Base64 or hex text; a hex digest of a string; and AES with a key and vector
 * read from configuration. The four keyed methods share one pattern: aleatorioDeLlave seeds a
 * generator from llave, KeyGenerator turns it into a key, and a Cipher built from a configured
 * transformation encrypts or decrypts. Decryption therefore works only with the same llave and the
 * same configured algorithm names as encryption. Apart from the AES pair, each method rejects
 * blank input, logs start and end through DesplegarMensaje, and rethrows failures as
 * EncriptacionExcepcion.
 */
package ec.com.kruger.encriptacion.gestor;

import ec.com.kruger.encriptacion.excepcion.EncriptacionExcepcion;
import ec.com.kruger.encriptacion.motor.CifradorPorBloques;
import ec.com.kruger.encriptacion.motor.impl.CifradorAES;
import ec.com.kruger.encriptacion.motor.impl.EspecificacionMensaje;
import ec.com.kruger.encriptacion.recurso.ArchivoProperties;
import ec.com.kruger.encriptacion.util.CodificacionCaracteresEnum;
import ec.com.kruger.encriptacion.util.ConjuntoCaractereseEnum;
import ec.com.kruger.encriptacion.util.DesplegarMensaje;
import ec.com.kruger.encriptacion.util.HexEncoder;
import ec.com.kruger.encriptacion.util.ModoOperacionCifradoEnum;
import ec.com.kruger.encriptacion.util.RellenoCifradoBloqueEnum;

import java.security.InvalidKeyException;
import java.security.Key;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;

import org.apache.commons.codec.binary.Base64;

/**
 * Clase que implementa el servicio de encriptacion
 */
public class EncriptacionGestorImpl implements EncriptacionGestorI {

    /**
     * Prefixes each log line this class prints, so messages can be traced back to it.
     */
    private static final String NOMBRECLASE = EncriptacionGestorImpl.class.getName();

    /**
     * Constructor por defecto de EncriptacionGestorImpl
     */
    public EncriptacionGestorImpl() {
        super();
    }

    /**
     * Genera un aleatorio sembrado con la llave, para que la misma llave genere siempre la misma clave.
     *
     * @param llave
     * @return SecureRandom
     * @throws NoSuchAlgorithmException
     */
    private static SecureRandom aleatorioDeLlave(String llave) throws NoSuchAlgorithmException {
        // SHA1PRNG is requested by name; if the runtime lacks it, NoSuchAlgorithmException reaches
        // the caller's catch block.
        SecureRandom aleatorio = SecureRandom.getInstance("SHA1PRNG");
        // getBytes uses the JVM's default charset, so a non-ASCII llave seeds different bytes
        // under different defaults. A null llave throws NullPointerException, which the callers'
        // generic catch wraps.
        aleatorio.setSeed(llave.getBytes());
        return aleatorio;
    }

    /*
     * (non-Javadoc)
     * @see ec.com.kruger.encriptacion.gestor.EncriptacionGestorI#cifrar(java.lang.String, java.lang.String)
     */
    public String cifrar(String cadena, String llave) throws EncriptacionExcepcion {
        String resultadoB64 = "";
        // The null test must come first so trim is never called on null. Trim makes a string of
        // only spaces fail the same way as an empty one. Concatenating a null cadena prints the
        // text "null" in the message.
        if (cadena == null || cadena.trim().length() == 0) {
            throw new EncriptacionExcepcion(ArchivoProperties.getPropiedad("cCadenaIncorrectaExcepcion") + cadena);
        }
        DesplegarMensaje.print(NOMBRECLASE + ":.cifrar:." + ArchivoProperties.getPropiedad("cifrarInicio"));
        try {
            // The key algorithm comes from configuration. Seeding init with the same llave makes
            // every call derive the same key. The key size is the provider default, which
            // encryption and decryption share because they make the same calls.
            KeyGenerator generator = KeyGenerator.getInstance(ArchivoProperties.getPropiedad("algoritmoEncriptacion"));
            generator.init(aleatorioDeLlave(llave));
            Key key = generator.generateKey();
            // The transformation is a separate property from the key algorithm. The two must name
            // compatible algorithms, or init throws InvalidKeyException.
            Cipher cipher = Cipher.getInstance(ArchivoProperties.getPropiedad("proveedorEncriptacion"));
            cipher.init(Cipher.ENCRYPT_MODE, key);
            // Plain text is turned into bytes with the default charset; decifrar rebuilds the text
            // the same way, so both ends need the same default.
            byte[] cipherText = cipher.doFinal(cadena.getBytes());
            // Base64 turns the binary ciphertext into text; decifrar reverses this with
            // decodeBase64.
            resultadoB64 = Base64.encodeBase64String(cipherText);
        } catch (NoSuchAlgorithmException nsae) {
            // Only the configured message is thrown here; the original exception is not attached
            // as the cause.
            throw new EncriptacionExcepcion(ArchivoProperties.getPropiedad("cAlgoritmoErrorException"));
        } catch (InvalidKeyException ike) {
            throw new EncriptacionExcepcion(ike);
        } catch (NoSuchPaddingException nspe) {
            throw new EncriptacionExcepcion(nspe);
        } catch (IllegalBlockSizeException ibse) {
            throw new EncriptacionExcepcion(ibse);
        } catch (BadPaddingException bpe) {
            throw new EncriptacionExcepcion(bpe);
        } catch (Exception ex) {
            throw new EncriptacionExcepcion(ex);
        }
        // Reached only on success, because every catch branch throws.
        DesplegarMensaje.print(NOMBRECLASE + ":.cifrar:." + ArchivoProperties.getPropiedad("cifrarFin"));
        return resultadoB64;
    }

    /*
     * (non-Javadoc)
     * @see ec.com.kruger.encriptacion.gestor.EncriptacionGestorI#cifrarHEX(java.lang.String, java.lang.String)
     */
    public String cifrarHEX(String cadena, String llave) throws EncriptacionExcepcion {
        // Same steps as cifrar; only the final encoding differs. Output from this method must be
        // decrypted with decifrarHEX, not decifrar.
        String cadenaHex = "";
        if (cadena == null || cadena.trim().length() == 0) {
            throw new EncriptacionExcepcion(ArchivoProperties.getPropiedad("cCadenaIncorrectaExcepcion") + cadena);
        }
        DesplegarMensaje.print(NOMBRECLASE + ":.cifrarHEX:." + ArchivoProperties.getPropiedad("cifrarInicio"));
        try {
            KeyGenerator generator = KeyGenerator.getInstance(ArchivoProperties.getPropiedad("algoritmoEncriptacion"));
            generator.init(aleatorioDeLlave(llave));
            Key key = generator.generateKey();
            Cipher cipher = Cipher.getInstance(ArchivoProperties.getPropiedad("proveedorEncriptacion"));
            cipher.init(Cipher.ENCRYPT_MODE, key);
            byte[] cipherText = cipher.doFinal(cadena.getBytes());
            // The ciphertext bytes become hex text through HexEncoder, and decifrarHEX reverses
            // this with HexEncoder.decifrar.
            cadenaHex = HexEncoder.cifrarHEX(cipherText);
        } catch (NoSuchAlgorithmException nsae) {
            throw new EncriptacionExcepcion(ArchivoProperties.getPropiedad("cAlgoritmoErrorException"));
        } catch (InvalidKeyException ike) {
            throw new EncriptacionExcepcion(ike);
        } catch (NoSuchPaddingException nspe) {
            throw new EncriptacionExcepcion(nspe);
        } catch (IllegalBlockSizeException ibse) {
            throw new EncriptacionExcepcion(ibse);
        } catch (BadPaddingException bpe) {
            throw new EncriptacionExcepcion(bpe);
        } catch (Exception ex) {
            throw new EncriptacionExcepcion(ex);
        }
        DesplegarMensaje.print(NOMBRECLASE + ":.cifrarHEX:." + ArchivoProperties.getPropiedad("cifrarFin"));
        return cadenaHex;
    }

    /*
     * (non-Javadoc)
     * @see ec.com.kruger.encriptacion.gestor.EncriptacionGestorI#decifrar(java.lang.String, java.lang.String)
     */
    public String decifrar(String cadenaB64, String llave) throws EncriptacionExcepcion {
        String resultado = "";
        if (cadenaB64 == null || cadenaB64.trim().length() == 0) {
            throw new EncriptacionExcepcion(ArchivoProperties.getPropiedad("dCadenaIncorrectaExcepcion") + cadenaB64);
        }
        // Unlike the encryption log, this start message includes the incoming ciphertext itself.
        DesplegarMensaje.print(NOMBRECLASE + ":.decifrar:." + ArchivoProperties.getPropiedad("decifrarInicio") + cadenaB64);
        try {
            KeyGenerator generator = KeyGenerator.getInstance(ArchivoProperties.getPropiedad("algoritmoEncriptacion"));
            generator.init(aleatorioDeLlave(llave));
            Key key = generator.generateKey();
            Cipher cipher = Cipher.getInstance(ArchivoProperties.getPropiedad("proveedorEncriptacion"));
            // The text is decoded before the cipher is initialised, so a decoding failure is
            // caught by the generic branch.
            byte[] cipherText = Base64.decodeBase64(cadenaB64);
            cipher.init(Cipher.DECRYPT_MODE, key);
            // IllegalBlockSizeException here usually means the decoded length is wrong for the
            // block cipher, for example truncated input. BadPaddingException usually means the
            // wrong llave, which produces invalid padding.
            byte[] bcadena = cipher.doFinal(cipherText);
            resultado = new String(bcadena);
        } catch (NoSuchAlgorithmException nsae) {
            throw new EncriptacionExcepcion(nsae);
        } catch (InvalidKeyException ike) {
            throw new EncriptacionExcepcion(ike);
        } catch (NoSuchPaddingException nspe) {
            throw new EncriptacionExcepcion(nspe);
        } catch (IllegalBlockSizeException ibse) {
            // Both decryption failure types get their own configured message, and the original
            // exception is kept as the cause.
            throw new EncriptacionExcepcion(ArchivoProperties.getPropiedad("dCadenaErrorExcepcion"), ibse);
        } catch (BadPaddingException bpe) {
            throw new EncriptacionExcepcion(ArchivoProperties.getPropiedad("dClaveErrorExcepcion"), bpe);
        } catch (Exception ex) {
            // Keeps only the cause's message text, whereas decifrarHEX wraps the whole exception.
            throw new EncriptacionExcepcion(ex.getMessage());
        }
        DesplegarMensaje.print(NOMBRECLASE + ":.decifrar:." + ArchivoProperties.getPropiedad("decifrarFin"));
        return resultado;
    }

    /*
     * (non-Javadoc)
     * @see ec.com.kruger.encriptacion.gestor.EncriptacionGestorI#decifrarHEX(java.lang.String, java.lang.String)
     */
    public String decifrarHEX(String cadenaB16, String llave) throws EncriptacionExcepcion {
        String resultado = "";
        if (cadenaB16 == null || cadenaB16.trim().length() == 0) {
            throw new EncriptacionExcepcion(ArchivoProperties.getPropiedad("dCadenaIncorrectaExcepcion") + cadenaB16);
        }
        DesplegarMensaje.print(NOMBRECLASE + ":.decifrarHEX:." + ArchivoProperties.getPropiedad("decifrarInicio") + cadenaB16);
        try {
            KeyGenerator generator = KeyGenerator.getInstance(ArchivoProperties.getPropiedad("algoritmoEncriptacion"));
            generator.init(aleatorioDeLlave(llave));
            Key key = generator.generateKey();
            Cipher cipher = Cipher.getInstance(ArchivoProperties.getPropiedad("proveedorEncriptacion"));
            // HexEncoder.decifrar turns the hex text back into the ciphertext bytes before
            // decryption.
            byte[] cipherText = HexEncoder.decifrar(cadenaB16);
            cipher.init(Cipher.DECRYPT_MODE, key);
            byte[] bcadena = cipher.doFinal(cipherText);
            resultado = new String(bcadena);
        } catch (NoSuchAlgorithmException nsae) {
            throw new EncriptacionExcepcion(nsae);
        } catch (InvalidKeyException ike) {
            throw new EncriptacionExcepcion(ike);
        } catch (NoSuchPaddingException nspe) {
            throw new EncriptacionExcepcion(nspe);
        } catch (IllegalBlockSizeException ibse) {
            throw new EncriptacionExcepcion(ArchivoProperties.getPropiedad("dCadenaErrorExcepcion"), ibse);
        } catch (BadPaddingException bpe) {
            throw new EncriptacionExcepcion(ArchivoProperties.getPropiedad("dClaveErrorExcepcion"), bpe);
        } catch (Exception ex) {
            throw new EncriptacionExcepcion(ex);
        }
        DesplegarMensaje.print(NOMBRECLASE + ":.decifrarHEX:." + ArchivoProperties.getPropiedad("decifrarFin"));
        return resultado;
    }

    /*
     * (non-Javadoc)
     * @see ec.com.kruger.encriptacion.gestor.EncriptacionGestorI#cifrarMD5(java.lang.String)
     */
    public String cifrarMD5(String cadena) throws EncriptacionExcepcion {
        String cadenaMd5 = "";
        if (cadena == null || cadena.trim().length() == 0) {
            throw new EncriptacionExcepcion(ArchivoProperties.getPropiedad("cCadenaIncorrectaExcepcion") + cadena);
        }
        DesplegarMensaje.print(NOMBRECLASE + ":.cifrarMD5:." + ArchivoProperties.getPropiedad("cifrarInicio"));
        try {
            // The digest algorithm name comes from its own property, separate from the cipher
            // settings.
            MessageDigest algorithm = MessageDigest.getInstance(ArchivoProperties.getPropiedad("algoritmoEncriptacionMD5"));
            algorithm.reset();
            algorithm.update(cadena.getBytes());
            byte[] bytes = algorithm.digest();
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < bytes.length; i++) {
                // Masking with 0xFF turns a signed byte into 0–255 before conversion. For example,
                // byte -10 becomes 246, giving "f6". Byte 5 gives "5", which the check below pads
                // to "05". The result is always twice as many hex characters as the digest has
                // bytes.
                String hex = Integer.toHexString(0xFF & bytes[i]);
                if (hex.length() == 1) {
                    sb.append('0');
                }
                sb.append(hex);
            }
            cadenaMd5 = sb.toString();
        } catch (NoSuchAlgorithmException nsae) {
            throw new EncriptacionExcepcion(ArchivoProperties.getPropiedad("cAlgoritmoErrorException"));
        } catch (Exception ex) {
            throw new EncriptacionExcepcion(ex);
        }
        // This end message reads "cifrarMd5" while the start message reads "cifrarMD5".
        DesplegarMensaje.print(NOMBRECLASE + ":.cifrarMd5:." + ArchivoProperties.getPropiedad("cifrarFin"));
        return cadenaMd5;
    }

	@Override
	public String cifrarAES(String cadena) throws EncriptacionExcepcion {
		
		// The key and vector properties are read again on every call; nothing is cached between
		// calls.
		String claveBase64= ArchivoProperties.getPropiedad("cifrado.clave.codificado.base64");
    	String claveIVBase64= ArchivoProperties.getPropiedad("cifrado.vectorinicializacion.codificado.base64");
    	CodificacionCaracteresEnum codificacionCaracteresEntradaReceptor=CodificacionCaracteresEnum.BASE64;
    	CodificacionCaracteresEnum codificacionCaracteresSalidaReceptor=null;
    	
    	// The size 128, CBC, PKCS5Padding and ISO_8859_1 must match the values in decifrarAES
    	// exactly, or text from one cannot be read by the other.
    	CifradorPorBloques cifrador = new CifradorAES(128, ModoOperacionCifradoEnum.CBC,
    			RellenoCifradoBloqueEnum.PKCS5Padding, ConjuntoCaractereseEnum.ISO_8859_1);
    	
    	// The key and vector specs pass null in the third position and BASE64 in the fourth.
    	// decifrarAES uses the same arrangement for the incoming ciphertext.
    	EspecificacionMensaje especificacionClave = new EspecificacionMensaje(claveBase64, ConjuntoCaractereseEnum.ISO_8859_1,
    			codificacionCaracteresSalidaReceptor,CodificacionCaracteresEnum.BASE64);
    	
    	EspecificacionMensaje especificacionVectorInicializacion = new EspecificacionMensaje(claveIVBase64, ConjuntoCaractereseEnum.ISO_8859_1,
    			codificacionCaracteresSalidaReceptor,CodificacionCaracteresEnum.BASE64);
    	
    	// No null or blank check is made here, unlike the keyed methods, so the input reaches the
    	// cipher as-is. The plain message puts BASE64 in the third position and null in the
    	// fourth.
    	EspecificacionMensaje especificacionMensaje = new EspecificacionMensaje(cadena, ConjuntoCaractereseEnum.ISO_8859_1,
    			codificacionCaracteresEntradaReceptor,codificacionCaracteresSalidaReceptor);
		
		
		// There is no catch block; whatever encriptar throws reaches the caller unchanged.
		return cifrador.encriptar(especificacionClave, especificacionVectorInicializacion, especificacionMensaje);
	}

	@Override
	public String decifrarAES(String cadenaEncriptada) throws EncriptacionExcepcion {
	    
		String claveBase64= ArchivoProperties.getPropiedad("cifrado.clave.codificado.base64");
    	String claveIVBase64= ArchivoProperties.getPropiedad("cifrado.vectorinicializacion.codificado.base64");
    	CodificacionCaracteresEnum codificacionCaracteresEntradaReceptor=CodificacionCaracteresEnum.BASE64;
    	CodificacionCaracteresEnum codificacionCaracteresSalidaReceptor=null;
    	ConjuntoCaractereseEnum conjuntoCaracteres=ConjuntoCaractereseEnum.ISO_8859_1;
    	
    	CifradorPorBloques cifrador = new CifradorAES(128, ModoOperacionCifradoEnum.CBC,
    			RellenoCifradoBloqueEnum.PKCS5Padding, ConjuntoCaractereseEnum.ISO_8859_1);
    	
    	EspecificacionMensaje especificacionClave = new EspecificacionMensaje(claveBase64, ConjuntoCaractereseEnum.ISO_8859_1,
    			codificacionCaracteresSalidaReceptor,CodificacionCaracteresEnum.BASE64);
    	
    	EspecificacionMensaje especificacionVectorInicializacion = new EspecificacionMensaje(claveIVBase64, ConjuntoCaractereseEnum.ISO_8859_1,
    			codificacionCaracteresSalidaReceptor,CodificacionCaracteresEnum.BASE64);
    	
    	// The encoding arguments are swapped compared with cifrarAES: null comes third and BASE64
    	// fourth. This mirrors how the encryption output is described.
    	EspecificacionMensaje especificacionMensajeEncriptado = new EspecificacionMensaje(cadenaEncriptada, conjuntoCaracteres,
    		codificacionCaracteresSalidaReceptor,codificacionCaracteresEntradaReceptor);
		
		// Uses the same key and vector properties as cifrarAES, so both methods must run with the
		// same configuration.
		return cifrador.desencriptar(especificacionClave, especificacionVectorInicializacion, especificacionMensajeEncriptado);
	}
}
