/*
 * Lists five block cipher modes of operation. Each mode carries a long display name and a Spanish
 * description.
 */
package ec.com.kruger.encriptacion.util;

public enum ModoOperacionCifradoEnum {

	ECB("ELECTRONIC CODE BLOCK", "los mensajes se dividen en bloques y cada uno de ellos es cifrado por separado"),
	
	CBC("CIPHER BLOCK CHAINING","A cada bloque de texto plano se le aplica la operación XOR con el bloque cifrado anterior antes de ser cifrado"),
	
	CFB("CIPHER FEEDBAK","Hace que el cifrado en bloque opere como una unidad de flujo de cifrado: se generan bloques de flujo de claves, que son operados con XOR y el texto en claro para obtener el texto cifrado"),

	OFB("OUTPUT FEEDBACK","Parecido a CFB, pero al intercambiar un bit en el texto cifrado produce texto cifrado con un bit intercambiado en el texto plano en la misma ubicación"),
	
	CTR("COUNTER","Al igual que OFB, el modo contador convierte una unidad de cifrado por bloques en una unidad de flujo de cifrado. Genera el siguiente bloque en el flujo de claves cifrando valores sucesivos de un contador");

	
	private String nombre;
	
	private String descripcion;
	
	private ModoOperacionCifradoEnum(String nombre, String descripcion) {
		this.nombre = nombre;
		this.descripcion = descripcion;
		
	}
	
	public String getDescripcion() {
		return descripcion;
	}

	/**
	 * Returns the long phrase, for example "CIPHER BLOCK CHAINING" for CBC; the short form "CBC"
	 * comes from name().
	 */
	public String getNombre() {
		return nombre;
	}
	
}
