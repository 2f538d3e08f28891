package ec.com.kruger.encriptacion.excepcion;

/**
 * Clase de EncriptacionExpcion
 * extiende de RuntimeException
 */
public class EncriptacionExcepcion extends RuntimeException {

    /**
     * constructor de EncriptacionException
     */
    public EncriptacionExcepcion() {
        super();
    }

    /**
     * Constructor de EncriptacionExcepcion depues de recibir un mensaje
     *
     * @param error
     */
    public EncriptacionExcepcion(String error) {
        super(error);
    }

    /**
     * Constructor de EncriptacionExcepcion depues de recibir un mensaje
     * y el error a recibir
     *
     * @param mensaje
     * @param error   (Throwable)
     */
    public EncriptacionExcepcion(String mensaje, Throwable error) {
        super(mensaje, error);
    }

    /**
     * Constructor de EncriptacionExcepcion depues de recibir un error
     *
     * @param error
     */
    public EncriptacionExcepcion(Throwable error) {
        super(error);
    }
}
