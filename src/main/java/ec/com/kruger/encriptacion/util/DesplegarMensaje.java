package ec.com.kruger.encriptacion.util;

import ec.com.kruger.encriptacion.recurso.ArchivoProperties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Clase para poder desplegar mensajes por consola.
 */
public class DesplegarMensaje {

	/** Objeto para poder desplegar mensajes por consola. */
	private static final Logger LOG = LoggerFactory.getLogger("MBASE");

	/** Variable de control, permite activar o desactivar las trazas a nivel del sistema. */
	private static String control = ArchivoProperties.getPropiedad("habilitado");

	/** Mensaje que se quiere desplegar por la consola. */
	private static String message = "";

	/**
	 * Obtiene el indicador que permite activar o desactivar las trazas del sistema.
	 * 
	 * @return el control
	 */
	public static String getControl() {
		return control;
	}

	/**
	 * Establece el indicador que permite activar o desactivar las trazas del sistema.
	 * 
	 * @param control
	 *            el control a establecer
	 */
	public static void setControl(final String control) {
		DesplegarMensaje.control = control;
	}

	/**
	 * Obtiene el mensaje que se quiere desplegar por la consola.
	 * 
	 * @return el message
	 */
	public static String getMessage() {
		return message;
	}

	/**
	 * Establece el mensaje que se quiere desplegar por la consola.
	 * 
	 * @param message
	 *            el message a establecer
	 */
	public static void setMessage(final String message) {
		DesplegarMensaje.message = message;
	}

	/**
	 * Muestra el mensaje indicado en la consola.
	 * 
	 * @param msg
	 *            Mensaje a mostrar por la consola del sistema.
	 */
	public static void print(final String msg) {
		if (isSystemOutPrintEnable()) {
			LOG.info(msg);
		}
	}

	/**
	 * Muestra el mensaje indicado en la consola.
	 * 
	 * @param msg
	 *            Mensaje a mostrar por la consola del sistema.
	 */
	public static void print(final Object msg) {
		if (isSystemOutPrintEnable()) {
			LOG.info("{}",msg);
		}
	}

	/**
	 * Indica si se activaron o no las trazas del sistema.
	 * 
	 * @return <b>true</b> si se activaron las trazas, caso contrario <b>false</b>
	 */
	public static boolean isSystemOutPrintEnable() {
		boolean result = false;
		if (control.equals(ArchivoProperties.getPropiedad("desplegar"))) {
			result = true;
		}
		return result;
	}

}
