/*
 * Tests Optimierer through its error function at fixed parameter vectors and through whether
 * optimieren lowers that error.
 */
package opti;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

public class OptimiererTest {

	@Test
	public void optimierenSenktDenFehler() {
		Optimierer optimierer = new Optimierer();
		double[] start = {1.0, 1.0, 0.0};
		double fehlerStart = optimierer.fehlerfunktion(start);
		double[] xbest = optimierer.optimieren(start, 1e-3, 5);
		// Only a strict drop after five rounds is required, not any particular value.
		assertTrue(optimierer.fehlerfunktion(xbest) < fehlerStart);
	}

	@Test
	public void ohneVerstaerkungBleibtDerAusgangNull() {
		// 10000 Abtastwerte mit je 20 Abweichung
		assertEquals(200000.0, new Optimierer().fehlerfunktion(new double[3]), 1e-9);
	}

	@Test
	public void eineRundeAendertDenParameterMitDemKleinstenFehler() {
		// Von (1, 1, 0) aus senkt I um zwei Schritte den Fehler am meisten
		double[] x = new Optimierer().optimieren(new double[] {1.0, 1.0, 0.0}, 1e-3, 1);
		// Only the second entry moves, from 1.0 by 2 × 1e-3 to 1.002; the first and third stay as
		// given.
		assertArrayEquals(new double[] {1.0, 1.002, 0.0}, x, 1e-12);
	}
}
