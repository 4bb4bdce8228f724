/*
 * Checks RungeKuttaIntegrator on Antrieb over ten seconds and on the scalar equation y' = y + t,
 * and that zeitschritt returns null before any model is added with add.
 */
package simulation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

public class RungeKuttaIntegratorTest {

	@Test
	public void antriebErreichtSollwertNachZehnSekunden() {
		// Aufbau wie in TestAntrieb
		Antrieb antrieb = new Antrieb();
		RungeKuttaIntegrator rungekutta = new RungeKuttaIntegrator();
		rungekutta.add(antrieb);
		double[] y = new double[3];
		for (int i = 0; i < 10000; i++) {
			// zeitschritt returns the integrator's own yneu array, so the values are copied into
			// the test's y.
			double[] yneu = rungekutta.zeitschritt(y, i * 0.001, 0.001);
			y[0] = yneu[0];
			y[1] = yneu[1];
			y[2] = yneu[2];
		}
		// 10000 steps of 0.001 reach t = 10, where the first entry must be within 0.1 of 20.
		assertEquals(20.0, y[0], 0.1);
	}

	@Test
	public void schrittEntsprichtTaylorreiheVierterOrdnung() {
		// y' = y + t, jede Auswertung ueberschreibt das gemeinsame Feld f
		Simulationsmodell modell = new Simulationsmodell(1) {
			public double[] berechneRechteSeite(double[] y, double t) {
				f[0] = y[0] + t;
				return f;
			}
		};
		RungeKuttaIntegrator rungekutta = new RungeKuttaIntegrator();
		rungekutta.add(modell);
		double[] y = {1.0};
		double h = 0.1;
		// exakte Loesung 2e^h - h - 1, bis zur vierten Ordnung: 1 + h + h^2 + h^3/3 + h^4/12
		double erwartet = 1 + h + h * h + h * h * h / 3 + h * h * h * h / 12;
		// The anonymous model returns its shared f on every call, so this value depends on each
		// stage being cloned.
		assertEquals(erwartet, rungekutta.zeitschritt(y, 0.0, h)[0], 1e-12);
		// The caller's y stays 1.0 because the result is written to yneu.
		assertEquals(1.0, y[0]);
	}

	@Test
	public void ohneModellGibtEsKeinenZustand() {
		assertNull(new RungeKuttaIntegrator().zeitschritt(new double[3], 0.0, 0.001));
	}
}
