package hilfsklassen;

import java.io.IOException;

/**
 * Aufruf externer Programme.
 */
public class Aufruf {

	/**
	 * Fuehrt die Befehlszeile im aktuellen Ordner aus und wartet auf ihr Ende.
	 * Die Ausgabe des Befehls erscheint auf der Konsole. Kann der Befehl nicht
	 * gestartet werden, wird das auf stderr gemeldet.
	 */
	public static void befehl(String befehl){
		try{
			new ProcessBuilder(befehl.split(" ")).inheritIO().start().waitFor();
		}catch(IOException | InterruptedException e){
			System.err.println("Befehl konnte nicht ausgefuehrt werden: " + befehl + " (" + e.getMessage() + ")");
		}
	}
}
