package ec.com.kruger.encriptacion;

import ec.com.kruger.encriptacion.servicio.EncriptacionServicioI;
import ec.com.kruger.encriptacion.servicio.EncriptacionServicioImpl;

/**
 * Ejemplo de uso del servicio de encriptacion: recibe un texto y una llave como argumentos
 * y muestra el resultado de cada operacion del servicio.
 */
public class Ejemplo {

    public static void main(String[] args) {
        String texto = args[0];
        String llave = args[1];
        EncriptacionServicioI servicio = new EncriptacionServicioImpl();

        String cifradoB64 = servicio.cifrar(texto, llave);
        System.out.println("cifrar:      " + cifradoB64);
        System.out.println("decifrar:    " + servicio.decifrar(cifradoB64, llave));

        String cifradoHex = servicio.cifrarHEX(texto, llave);
        System.out.println("cifrarHEX:   " + cifradoHex);
        System.out.println("decifrarHEX: " + servicio.decifrarHEX(cifradoHex, llave));

        System.out.println("cifrarMD5:   " + servicio.cifrarMD5(texto));

        String cifradoAES = servicio.cifrarAES(texto);
        System.out.println("cifrarAES:   " + cifradoAES);
        System.out.println("decifrarAES: " + servicio.decifrarAES(cifradoAES));
    }
}
