package ec.com.kruger.encriptacion.util;

import java.io.ByteArrayOutputStream;

public class HexEncoder {

	final  static char[] HEXCHARS = { '0', '1', '2', '3',
        '4', '5', '6', '7',
        '8', '9', 'a', 'b',
        'c', 'd', 'e', 'f' };
	
	/**
	 * Metodo para realizar la conversion de Bytes en Hexadecimal
	 * @param b
	 * @return Cadena en Hexadecimal
	 */
	public static String cifrar(final byte[] b) {

		

	    StringBuffer resultado = new StringBuffer();

	    
	    //Aseguramos que el byte b no sea null
		if (b != null) {

			int longitud = b.length;
			//creamos el sb y concatenamos el hexadecimal de cada elemento en el array de b
			resultado = new StringBuffer(2 * longitud);

			if (longitud != 0) {

				for (int i = 0; i < longitud; i++) {
					
					
					//Convertimos a Hex cada byte en el array
					String valorHEX = Integer.toHexString(b[i]);
					
					// Se asegura que cada byte quede representado con 2 caracteres
				    if (b[i]< 0){
				    	
				    	//los bytes negativos se extienden a 8 caracteres, nos quedamos con los 2 ultimos (posiciones 6 y 7)
				    	valorHEX = valorHEX.substring(6,8);
				    }else if (b[i]<= 0x0f) {
				    	
				    	valorHEX = "0" + valorHEX;
				    	
				    }
				    
				    
					resultado.append(valorHEX);
					
				}

			}

		}

		return resultado.toString();
	}
	
	public static String cifrarHEX(final byte[] b) {
		
		StringBuffer resultado = new StringBuffer();

	    if (b != null) {

			
			resultado = new StringBuffer(b.length * 2);

			for (int i = 0; i < b.length; i++) {
				
				byte valor = b[i];
			
				resultado.append(HEXCHARS[(valor & 0xf0) >> 4]);
			    resultado.append(HEXCHARS[valor & 0x0f]);
			    
			}

		}

		return resultado.toString();
		
	}
	
	public static byte[] decifrar(final String data){
		
		int index = 0;
		
		ByteArrayOutputStream  stream = new ByteArrayOutputStream();
		
		while (index < data.length()){
			
			String valor = data.substring(index,index+2);
			index += 2;
			int resultado  = Integer.parseInt(valor,16);
			
			stream.write(resultado);
		}
		
		
		
		return stream.toByteArray();
		
	}
	
}
