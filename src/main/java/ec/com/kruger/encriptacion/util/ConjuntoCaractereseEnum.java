package ec.com.kruger.encriptacion.util;

/**
 * Clase que indica el tipo de conjunto de caracteres establecido de acuerdo a las especificaciones de:
 * https://www.iana.org/assignments/character-sets/character-sets.txt
 */
public enum ConjuntoCaractereseEnum {

	/** IBM00858*/
	IBM00858("IBM00858","VARIANTE DE CP850 CON CARACTERES EUROPEOS"), 

	/** IBM437. */
	IBM437("IBM437","MSDOS ESTADOS UNIDOS,AUSTRALIA,NUEVA ZELANDA, SUDAFRICA"), 

	/** IBM775. */
	IBM775("IBM775","PC BALTICO"), 

	/** IBM850. */
	IBM850("IBM850","MSDOS LATIN 1"),

	/** IBM852. */
	IBM852("IBM852","MSDOS LATIN 2"),

	/** IBM855. */
	IBM855("IBM855","IBM CILIRICO"),

	/** IBM857. */
	IBM857("IBM857","IBM TURKO"),

	/** IBM862. */
	IBM862("IBM862","PC HEBREO"),

	/** IBM866. */
	IBM866("IBM866","MSDOS RUSO"),

	/** ISO_8859_1. */
	ISO_8859_1("ISO-8859-1","ISO LATIN ALFABETO NRO 1"),

	/** ISO_859_13. */
	ISO_859_13("ISO-8859-13","ISO LATIN ALFABETO NRO 1"),

	/** ISO_8859_15. */
	ISO_8859_15("ISO-8859-15","ISO LATIN ALFABETO NRO 9"),

	/** ISO_8859_2. */
	ISO_8859_2("ISO-8859-2","ISO LATIN ALFABETO NRO 2"),

	/** ISO_8859_4. */
	ISO_8859_4("ISO-8859-4","ISO LATIN ALFABETO NRO 4"),

	/** ISO_8859_5. */
	ISO_8859_5("ISO-8859-5","ISO CILIRICO/LATIN"),

	/** ISO_8859_7. */
	ISO_8859_7("ISO-8859-7","ISO GRIEGO/LATIN"),

	/** ISO_8859_9. */
	ISO_8859_9("ISO-8859-9","ISO LATIN ALFABETO NRO 5"),

	/** KOI8_R. */
	KOI8_R("KOI8-R","ALFABETO RUSO"),
	
	/** KOI8_U. */
	KOI8_U("KOI8-U",""),

	/** US_ASCII. */
	US_ASCII("US-ASCII","CODIFICACION ESTANDAR AMERICANA PARA INTERCAMBIO DE INFORMACION"),

	/** UTF_16. */
	UTF_16("UTF-16","FORMATO DE TRANSFORMACION UCS DE 16 BITS, ORDEN DE BYTES IDENTIFICADO POR UN BYTE OPCIONAL DE MARCADO"),

	/** UTF_16BE. */
	UTF_16BE("UTF-16BE","FORMATO DE TRANSFORMACION UNICODE DE 16 BITS, ORDEN DE BYTES BIG-ENDIAN"),

	/** UTF_16LE. */
	UTF_16LE("UTF-16LE","FORMATO DE TRANSFORMACION UNICODE DE 16 BITS, ORDEN DE BYTES LITTLE-ENDIAN"),
	
	/** UTF_32. */
	UTF_32("UTF-32",""),
	
	/** UTF_32BE. */
	UTF_32BE("UTF-32BE",""),
	
	/** UTF_32LE. */
	UTF_32LE("UTF-32LE",""),

	/** UTF_8. */
	UTF_8("UTF-8","FORMATO DE TRANSFORMACION UCS DE 8 BITS"),

	/** windows_1250. */
	windows_1250("windows-1250","WINDOWS ESTE EUROPEO"),

	/** windows_1251. */
	windows_1251("windows-1251","WINDOWS CILIRICO"),

	/** windows_1252. */
	windows_1252("windows-1252","WINDOWS LATIN 1"),

	/** windows_1253. */
	windows_1253("windows-1253","WINDOWS GRIEGO"),

	/** windows_1254. */
	windows_1254("windows-1254","WINDOWS TURKO"),

	/** windows_1257. */
	windows_1257("windows-1257","WINDOWS BALTICO"),

	/** x_IBM737. */
	x_IBM737("x-IBM737","PC GRIEGO"),

	/** x_IBM874. */
	x_IBM874("x-IBM874","IBM TAILANDES"),

	/** x_UTF_16LE_BOM. */
	x_UTF_16LE_BOM("x-UTF-16LE-BOM",""),

	/** X_UTF_32BE_BOM. */
	X_UTF_32BE_BOM("X-UTF-32BE-BOM",""),

	/** X_UTF_32LE_BOM. */
	X_UTF_32LE_BOM("X-UTF-32LE-BOM","");

	/** variable para el nombre del conjunto de caracteres */
	private String nombre;

	/** variable para la descripcion del conjunto de caracteres */
	private String descripcion;

	/**
	 * Constructor de la clase.
	 * 
	 * @param nombre
	 *            Nombre el conjunto de caracteres.
	 * @param descripcion
	 *            Descripcin del conjunto de caracteres.
	 */
	private ConjuntoCaractereseEnum(final String nombre, final String descripcion) {
		this.nombre = nombre;
		this.descripcion = descripcion;
	}

	/**
	 * Obtiene el nombre del conjunto de caracteres.
	 * 
	 * @return Nombre del conjunto de caracteres.
	 */
	public String getNombre() {
		return nombre;
	}

	/**
	 * Obtiene la descripcin del conjunto de caracteres.
	 * 
	 * @return Descripcin del conjunto de caracteres.
	 */
	public String getDescripcion() {
		return descripcion;
	}

	/**
	 * Devuelve en formato texto (an mayasculas y minusculas) el conjunto de caracteres.
	 * 
	 * @return Texto del conjunto de caracteres.
	 */
	@Override
	public String toString() {
		return nombre;
	}

}
