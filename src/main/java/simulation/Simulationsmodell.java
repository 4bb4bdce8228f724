package simulation;

import java.awt.Graphics2D;

/**
 * Diese Klasse ist die Basisklasse aller Simulationsmodelle.
 */
public class Simulationsmodell {

	/** f enthaelt die Werte der rechten Seite der Differentialgleichungen */
	public double[] f = null;
	
	/** Konstruktor */
	public Simulationsmodell(int Anzahl){
		// Anzahl fixes the number of equations; f is allocated once and reused on every
		// evaluation.
		f = new double[Anzahl];
	}
	
	/**
	 * Liefert die Anzahl der Differentialgleichungen.
	 */
	public int getAnzahlGleichungen(){
		// Derived from f, so it always matches the array length.
		return f.length;
	}
	
	/**
	 * Jedes Simulationsmodell muss die Berechnung der repraesentierten
	 * Differentialgleichungssysteme unterstuetzen. Gibt rechte Seite der Differentialgleichung
	 * zurueck, gibt Differenzenquotienten zurueck.
	 * t=Zeit; y=Vektor der Zustaende; f ist rechte Seite
	 */
	public double[] berechneRechteSeite(double[] y, double t){
		// The base model returns f unchanged, which is all zeros unless a subclass writes to it.
		return f;
	}
	
	/**
	 * Wenn graphische Ausgabe zur Simulation moeglich ist,
	 * muss die Klasse paint implementieren.
	 */
	public void paint(Graphics2D g) {		
	}
}
