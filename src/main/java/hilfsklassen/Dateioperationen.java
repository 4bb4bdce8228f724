package hilfsklassen;

import java.io.FileWriter;
import java.io.IOException;

/**
 * Hilfsfunktionen zum Schreiben von Dateien.
 */
public class Dateioperationen {

	/**
	 * Schreibt den Inhalt in die Datei pfad (neu angelegt oder ueberschrieben).
	 * Ein Fehler wird auf stderr gemeldet.
	 */
	public static void speichern(String pfad, String inhalt){
		try(FileWriter writer = new FileWriter(pfad)){
			writer.write(inhalt);
		}catch(IOException e){
			System.err.println("Datei " + pfad + " konnte nicht gespeichert werden: " + e.getMessage());
		}
	}
}
