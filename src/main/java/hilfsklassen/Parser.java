package hilfsklassen;

/**
 * Hilfsfunktionen zur Bearbeitung von Texten.
 */
public class Parser {

	/**
	 * Ersetzt jedes Vorkommen von alt im Text woertlich durch neu (kein regulaerer Ausdruck).
	 */
	public static String ersetze(String text, String alt, String neu){
		return text.replace(alt, neu);
	}
}
