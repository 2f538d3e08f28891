package ec.com.kruger.encriptacion.util;

import ec.com.kruger.encriptacion.excepcion.EncriptacionExcepcion;
import ec.com.kruger.encriptacion.recurso.ArchivoProperties;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;

import org.apache.commons.codec.DecoderException;
import org.apache.commons.codec.binary.Base64;
import org.apache.commons.codec.binary.Hex;
import org.apache.commons.lang3.SerializationUtils;

/**
 * Clase que provee los metodos necesarios para codificar/decodificar un mensaje de texto.
 * 
 */
public class CodificacionUtil {

	/** Instancia estatica de la clase CodificacionUtil. */
	private static CodificacionUtil instancia = new CodificacionUtil();

	/**
	 * Retorna la instancia de la clase CodificacionUtil.
	 * 
	 * @return Instancia de clase CodificacionUtil.
	 */
	public static CodificacionUtil getInstancia() {
		return instancia;
	}

	/**
	 * Decodifica el mensaje que esta en el formato especificado por la propiedad formatoDecodificacion al formato
	 * especificado por la propiedad conjuntoCaracteres.
	 * 
	 * @param mensajeCodificado
	 *            Mensaje que se desea decodificar.
	 * @param formatoDecodificacion
	 *            Formato actual del mensaje que se desea decodificar.
	 * @param conjuntoCaracteres
	 *            Formato por defecto en el que se desea decodificar el mensaje.
	 * @return Mensaje decodificado al formato especificado.
	 * @throws EncriptacionExcepcion
	 *             En caso de no poder decodificar el mensaje al formato indicado.
	 */
	public String decodificarMensaje(final String mensajeCodificado,
	    final CodificacionCaracteresEnum formatoDecodificacion, final ConjuntoCaractereseEnum conjuntoCaracteres)
	    throws EncriptacionExcepcion {
		String mensajeDecodificado = null;
		try {
            // No se realiza ninguna decodificacion en caso de no indicarse el formato de decodificacion.
            if (formatoDecodificacion == null) {
                return mensajeCodificado;
            }
            //Evaluacion del tipo de formato de decodificacion
            switch (formatoDecodificacion) {
                case HEXADECIMAL:
                    //Se decodifica el mensaje hexadecimal
                    mensajeDecodificado = new String(Hex.decodeHex(mensajeCodificado.toCharArray()),
                        conjuntoCaracteres.getNombre());
                    break;
    
                case BASE64:
                    //Se decodifica en base 64 los bytes extraidos con getBytes(conjuntoCaracteres.getNombre())
                    //y se reconstruye la cadena en el mismo conjunto de caracteres
                    mensajeDecodificado = new String(Base64.decodeBase64(mensajeCodificado
                        .getBytes(conjuntoCaracteres.getNombre())), conjuntoCaracteres.getNombre());
                    break;
    
                case ISO_8859_1:
                    // Se decodifica la cadena ISO_8859_1
                    mensajeDecodificado = new String(mensajeCodificado.getBytes(conjuntoCaracteres.getNombre()),
                        ConjuntoCaractereseEnum.ISO_8859_1.getNombre());
                    break;
    
                default:
                    mensajeDecodificado = mensajeCodificado;
            }
		} catch (UnsupportedEncodingException e) {
			// Error producto de seleccionar un tipo de conjunto de caracteres no soportados
			throw new EncriptacionExcepcion(
			    ArchivoProperties.getPropiedad("err.cifrado.conjuntocaracteres", conjuntoCaracteres), e);
		} catch (DecoderException e) {
			// Error producto de seleccionar el tipo de decodificacion para el mensaje
			throw new EncriptacionExcepcion(
			    ArchivoProperties.getPropiedad("err.cifrado.codificacion.decodificacioncaracteres", mensajeCodificado,
			        formatoDecodificacion), e);
		}
		return mensajeDecodificado;
	}

	/**
	 * Decodifica el mensaje que esta en el formato especificado por la propiedad formatoDecodificacion al formato
	 * especificado por la propiedad conjuntoCaracteres.
	 * 
	 * @param mensajeCodificado
	 *            Mensaje que se desea decodificar.
	 * @param formatoDecodificacion
	 *            Formato actual del mensaje que se desea decodificar.
	 * @param conjuntoCaracteres
	 *            Formato por defecto en el que se desea decodificar el mensaje.
	 * @return Mensaje decodificado al formato especificado.
	 * @throws EncriptacionExcepcion
	 *             En caso de no poder decodificar el mensaje al formato indicado.
	 */
	public byte[] decodificarMensajeABytes(final String mensajeCodificado,
	    final CodificacionCaracteresEnum formatoDecodificacion, final ConjuntoCaractereseEnum conjuntoCaracteres)
	    throws EncriptacionExcepcion {
		byte[] mensajeDecodificado = null;
		try {
            // Sin formato de decodificacion se devuelven los bytes del mensaje en el conjunto de caracteres indicado.
            if (formatoDecodificacion == null) {
                return mensajeCodificado.getBytes(conjuntoCaracteres.getNombre());
            }
            
            //Evaluacion del tipo de formato de decodificacion
            switch (formatoDecodificacion) {
                case HEXADECIMAL:
                    //Se decodifica el mensaje hexadecimal
                    mensajeDecodificado = Hex.decodeHex(mensajeCodificado.toCharArray());
                    break;
                case BASE64:
                    //Se decodifica en base 64 los bytes extraidos con getBytes(conjuntoCaracteres.getNombre())
                    mensajeDecodificado = Base64.decodeBase64(mensajeCodificado.getBytes(conjuntoCaracteres.getNombre()));
                    break;
    
                case ISO_8859_1:
                    //Devuelve en forma de bytes la cadena ISO-8859-1
                    mensajeDecodificado = mensajeCodificado.getBytes(ConjuntoCaractereseEnum.ISO_8859_1.toString());
                    break;
    
                default:
                    // Devuelve en forma de bytes la cadena en el conjunto de caracteres indicado
                    mensajeDecodificado = mensajeCodificado.getBytes(conjuntoCaracteres.getNombre());
                    break;
            }
		} catch (UnsupportedEncodingException e) {
			// Error producto de seleccionar un tipo de conjunto de caracteres no soportados.
			throw new EncriptacionExcepcion(
			    ArchivoProperties.getPropiedad("err.cifrado.conjuntocaracteres", conjuntoCaracteres), e);
		} catch (DecoderException e) {
			// Error producto de seleccionar el tipo de decodificacion para el mensaje.
			throw new EncriptacionExcepcion(
			    ArchivoProperties.getPropiedad("err.cifrado.codificacion.decodificacioncaracteres", mensajeCodificado,
			        formatoDecodificacion), e);
		}
		return mensajeDecodificado;
	}
	
	/**
	 * Codifica el mensaje que esta en el formato especificado por la propiedad formatoCodificcion en el formato
	 * especificado por la propiedad conjuntoCaracteres.
	 * 
	 * @param mensaje
	 *            Mensaje que se desea codificar.
	 * @param formatoCodificacion
	 *            Formato en el cual se desea codificar el mensaje.
	 * @param conjuntoCaracteres
	 *            Formato actual en el cual se encuentra el mensaje.
	 * @return Mensaje codificado al formato especificado.
	 * @throws EncriptacionExcepcion
	 *             En caso de no poder codificar el mensaje al formato indicado.
	 */
	public String codificarMensaje(final String mensaje, final CodificacionCaracteresEnum formatoCodificacion,
	    final ConjuntoCaractereseEnum conjuntoCaracteres) throws EncriptacionExcepcion {
		String mensajeCodificado = null;
		try {
            // No se realiza ninguna codificacion en caso de no indicarse el formato de codificacion.
            if (formatoCodificacion == null) {
                mensajeCodificado = mensaje;
            }else{
            	
            switch (formatoCodificacion) {
                case HEXADECIMAL:
                    //Codificacion del mensaje en hexadecimal
                    mensajeCodificado = new String(Hex.encodeHex(mensaje.getBytes(conjuntoCaracteres.getNombre())));
                    break;
    
                case BASE64:
                    //Codificacion del mensaje en Base 64 utilizando el mismo juego de caracteres para ambos extremos de la cadena.  
                    mensajeCodificado = new String(Base64.encodeBase64(mensaje.getBytes(conjuntoCaracteres.getNombre())),
                        conjuntoCaracteres.getNombre());
                    break;
    
                case ISO_8859_1:
                    // Reconstruccion del mensaje al formato ISO-8859-1, para esto se extrae en forma de bytes
                    // a traves del metodo getBytes(conjuntoCaracteres.getNombre()) y lo reconstruye
                    // en formato ISO-8859-1.
                    mensajeCodificado = new String(mensaje.getBytes(conjuntoCaracteres.getNombre()),
                        ConjuntoCaractereseEnum.ISO_8859_1.getNombre());
                    break;
    
                default:
                    mensajeCodificado = mensaje;
            }
            }

		} catch (UnsupportedEncodingException e) {
			// Error producto de seleccionar un tipo de conjunto de caracteres no soportados.
			throw new EncriptacionExcepcion(
			    ArchivoProperties.getPropiedad("err.cifrado.conjuntocaracteres", conjuntoCaracteres), e);
		}
		return mensajeCodificado;
	}

	/**
	 * Convierte un array de bytes de acuerdo al tipo de codificacion indicada.
	 * 
	 * @param bytesACodificar
	 *            Arreglo de datos de tipo byte.
	 * @param formatoCodificacion
	 *            Formato en el cual se desea codificar los bytes
	 * @param conjuntoCaracteres
	 *            Tipo de codificaicion de caracteres por defecto
	 * @return Una cadena con el tipo de codificacion indicado.
	 * @throws EncriptacionExcepcion
	 *            Error de juego de caracteres no soportado.
	 */
	public String codificarBytesAString(final byte[] bytesACodificar,
	    final CodificacionCaracteresEnum formatoCodificacion, final ConjuntoCaractereseEnum conjuntoCaracteres)
	    throws EncriptacionExcepcion {
		String mensajeCodificado = null;
		try {
			// Si no se especifica el tipo de codificacion se utiliza el conjunto de caracteres indicado
			if (formatoCodificacion == null) {
				mensajeCodificado = new String(bytesACodificar, conjuntoCaracteres.getNombre());
			} else {
				switch (formatoCodificacion) {
				case HEXADECIMAL:
					mensajeCodificado = new String(Hex.encodeHex(bytesACodificar));
					break;

				case BASE64:
					mensajeCodificado = new String(Base64.encodeBase64(bytesACodificar), conjuntoCaracteres.getNombre());
					break;

				case ISO_8859_1:
					mensajeCodificado = new String(bytesACodificar, ConjuntoCaractereseEnum.ISO_8859_1.getNombre());
					break;

				default:
					mensajeCodificado = new String(bytesACodificar, conjuntoCaracteres.getNombre());
					break;
				}
			}
		} catch (UnsupportedEncodingException e) {
			// Error producto de seleccionar un tipo de conjunto de caracteres no soportados.
			throw new EncriptacionExcepcion(
			    ArchivoProperties.getPropiedad("err.cifrado.conjuntocaracteres", conjuntoCaracteres), e);
		}

		return mensajeCodificado;

	}

	/**
	 * Retorna una cadena en Base64 del objeto serializable pasado como parametro.
	 * 
	 * @param objeto
	 *            Objeto que implementa Serializable.
	 * @return Cadena en Base64.
	 */
	public String codificarObjetoAString(final Serializable objeto) {
		//Se serializa el objeto que implementa serializable para exportalo a formato Base64.
		return Base64.encodeBase64String(SerializationUtils.serialize(objeto));
	}

	/**
	 * Convierte una cadena codificada en Base64 en un objeto JAVA.
	 * 
	 * @param cadena
	 *            Cadena codificada en base64
	 * @param clazzToDecode
	 *            Clase del objeto obtenido.
	 * @return Instancia de la clase definida en clazzToDecode tomando como argumento de entrada la cadena codificada en
	 *         Base64.
	 */
	public <T extends Serializable> T decodificarStringAObjeto(final String cadena, final Class<T> clazzToDecode) {
	    //Decodifica una cadena base 64 para deserializarla y evaluarla como objeto.
		byte[] data = Base64.decodeBase64(cadena);
		return SerializationUtils.deserialize(data);
	}
}
