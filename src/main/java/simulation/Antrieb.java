package simulation;

import java.awt.Graphics2D;

/**
 * Diese Klasse enthaelt die Simulationsmodell-Daten eines geregelten Antriebs.
 * Die Streckenregelung wird mit einem PID-Regler realisiert.
 * Zustandsgroessen:
 * y[0]   Drehgeschwidigkeit der Antriebswelle [1/s]
 * y[1]   Motorstrom [A]
 * y[2]   Integral der Drehzahlabweichung
 * Legende:
 * parP   Verstaerkung des Proportionalteils
 * parI   Verstaerkung des Integralteils
 * parD   Verstarkung des Differentialteils
 */
public class Antrieb extends Simulationsmodell {

	public double parP = 1.0;
	public double parI = 1.2;
	public double parD = 0.0;
	public double R = 8;			// Widerstand [Ohm]
	public double k = 0.015;		// Konstante
	public double J = 0.00045;		// Trägheitsmoment des Rotors
	public double D = 0.0018;		// Reibungsbeiwert
	public double L = 0.003;		// Induktivitaet
	public double U = 5.0;			// Spannung
	public double omega;
	public double icurr;			// Motorstrom
	public double ediff;			// Regelabweichung
	public double d_ediff;			// differenzierte Regelabweichung
	public double i_ediff;			// Intergral der Regelabweichung
	public double WSOLL = 20.0;		// Drehgeschwindigkeit als Sollwert

	public Antrieb() {
		// Three states, so f and every state vector y have length 3, indexed 0 to 2 as listed
		// above.
		super(3);
	}

	/**
	 * Berechnung der rechten Seite der Differentialgleichungen.
	 */
	public double[] berechneRechteSeite(double[] y, double t) {
		omega = y[0];
		icurr = y[1];
		ediff = WSOLL - omega;
		// Berechnung der differenzierten Regelabweichung
		d_ediff = -(-D/J*omega+k/J*icurr);
		// Integral bildung wird durch eine Zustandsgleichung durchgefuehrt.
		i_ediff = y[2];
		// U is recomputed on every evaluation, so the initial 5.0 is overwritten before use. At
		// start (omega 0, integral 0) U = 1.0 * 20 = 20.
		U = parP * ediff + parI * i_ediff + parD * d_ediff;
		
		f[0] = -D / J * omega + k / J * icurr;			// Differentialgleichung erster Ordnung 1
		f[1] = -k / L * omega + -R / L * icurr + U / L;	// Differentialgleichung erster Ordnung 2
		// Integrating ediff here makes y[2] the error integral that i_ediff reads from.
		f[2] = ediff;									// Ableitung des Integrals der Regelabweichung
		// Returns the same inherited array on every call, so its values are replaced by the next
		// evaluation.
		return f;
	}

	public void paint(Graphics2D g) {
	}

}
