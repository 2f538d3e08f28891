package ec.com.kruger.encriptacion.recurso;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Clase que obtiene los properties de cada mensaje/propiedad del archivo properties.
 */
public class ArchivoProperties {

	/**
	 * 
	 * BUNDLE_NAME: Nmbre del archivo properties.
	 */
	private static final String BUNDLE_NAME = "ec.com.kruger.encriptacion.recurso.encriptacion"; //$NON-NLS-1$

	/**
	 * 
	 * RESOURCE_BUNDLE: Se inicializa la clase ResourceBundle con el archivo properties
	 */
	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);

	/**
	 * Obtiene los properties de las propiedades/mensajes del archivo properties.
	 * 
	 * @param propiedad
	 *            propiedad a filtrar.
	 * @param parametros
	 *            parametros que se enviaran al archivo properties como mensajes.
	 * @return El mensaje/propiedad consultado.
	 */
	public static String getPropiedad(final String propiedad, final Object... parametros) {
		try {
			MessageFormat formatter = new MessageFormat(RESOURCE_BUNDLE.getString(propiedad),
			    RESOURCE_BUNDLE.getLocale());
			//Se representa como un valor que formatea el el mensaje properties con los mensajes pasados como parametros.
			return formatter.format(parametros);
		} catch (MissingResourceException rex) {
		    //Devuelve la propia clave en caso de no encontrarse el mensaje properties solicitado.
			return propiedad;
		}
	}

}
