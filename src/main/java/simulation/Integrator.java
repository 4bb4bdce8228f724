package simulation;

import java.awt.Graphics2D;

/**
 * Integrationsverfahren - Basisklasse.
 * Konkrete Verfahren werden abgeleitet und die Methode zeitschritt()
 * muss dann ueberschrieben werden
 */
public class Integrator {
	
	protected Simulationsmodell simulationsmodell = null;
	protected double[] yneu = null;
	
	/**
	 * Eine neue Simulation wird hinzugefuegt und ein neuer Vektor
	 * der Laenge n wird erzeugt.
	 */
	public void add(Simulationsmodell modell){
		this.simulationsmodell = modell;
		// The buffer length follows the model, so add must run before zeitschritt.
		yneu = new double[simulationsmodell.getAnzahlGleichungen()];
	}		
	
	/**
	 * Berechnung eines Zeitschritts.
	 */	
	double[] zeitschritt(double[] y, double t, double dt){
		// Without a model the caller receives null instead of a state.
		if(simulationsmodell == null) return null;
		// The base class returns the unchanged buffer; subclasses must fill it.
		return yneu;
	}	
	
	/**
	 * Zeichnet den aktuellen Zustand der Simulation.
	 */
	public void paint(Graphics2D g2D){
		
	}
}
