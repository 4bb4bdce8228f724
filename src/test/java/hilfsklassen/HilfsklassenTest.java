/*
 * Checks that Parser.ersetze and Dateioperationen.speichern together write a number table with
 * decimal commas, and that a failed write or a command that cannot start is reported instead of
 * thrown.
 */
package hilfsklassen;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class HilfsklassenTest {

	@TempDir
	Path ordner;

	@Test
	public void gespeicherterTextHatDezimalkommas() throws Exception {
		Path datei = ordner.resolve("data.txt");
		// The longer old content shows that speichern replaces the whole file rather than only its
		// beginning.
		Files.writeString(datei, "alter Inhalt, der laenger ist");
		Dateioperationen.speichern(datei.toString(), Parser.ersetze("0.0 0.5\n0.001 1.25\n", ".", ","));
		assertEquals("0,0 0,5\n0,001 1,25\n", Files.readString(datei));
	}

	@Test
	public void fehlerWerdenGemeldetStattGeworfen() {
		// The subfolder fehlt is never created, so the write fails.
		assertDoesNotThrow(() -> Dateioperationen.speichern(ordner.resolve("fehlt/data.txt").toString(), "x"));
		assertDoesNotThrow(() -> Aufruf.befehl("programm-das-es-nicht-gibt -f datashow.sce"));
	}
}
