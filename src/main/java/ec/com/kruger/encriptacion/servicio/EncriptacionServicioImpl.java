/*
 * Implements the service by passing each call, with its arguments unchanged, to an
 * EncriptacionGestorImpl owned by this instance. It adds no validation, conversion or exception
 * handling, so every result and every EncriptacionExcepcion comes straight from the gestor. Each
 * service instance builds its own gestor.
 */
package ec.com.kruger.encriptacion.servicio;

import ec.com.kruger.encriptacion.excepcion.EncriptacionExcepcion;
import ec.com.kruger.encriptacion.gestor.EncriptacionGestorI;
import ec.com.kruger.encriptacion.gestor.EncriptacionGestorImpl;

public class EncriptacionServicioImpl implements EncriptacionServicioI {

    /**
     * Package-private and not final, so code in the same package can replace the gestor after
     * construction.
     */
    EncriptacionGestorI encriptacionGestor = new EncriptacionGestorImpl();

    @Override
    public String cifrar(String cadena, String llave) throws EncriptacionExcepcion {
        return encriptacionGestor.cifrar(cadena, llave);
    }

    @Override
    public String cifrarHEX(String cadena, String llave) throws EncriptacionExcepcion {
        return encriptacionGestor.cifrarHEX(cadena, llave);
    }

    @Override
    public String decifrar(String cadenaB64, String llave) throws EncriptacionExcepcion {
        return encriptacionGestor.decifrar(cadenaB64, llave);
    }

    @Override
    public String decifrarHEX(String cadenaB16, String llave) throws EncriptacionExcepcion {
        return encriptacionGestor.decifrarHEX(cadenaB16, llave);
    }

    @Override
    public String cifrarMD5(String cadena) throws EncriptacionExcepcion {
        // Takes no key, so any key the digest needs is decided inside the gestor.
        return encriptacionGestor.cifrarMD5(cadena);
    }

    @Override
    public String cifrarAES(String cadena) throws EncriptacionExcepcion {
        return encriptacionGestor.cifrarAES(cadena);
    }

    @Override
    public String decifrarAES(String cadenaEncriptada) throws EncriptacionExcepcion {
        return encriptacionGestor.decifrarAES(cadenaEncriptada);
    }

}
