package simulation;

/**
 * Klassisches Runge-Kutta-Verfahren vierter Ordnung.
 */
public class RungeKuttaIntegrator extends Integrator {

	/**
	 * Berechnung eines Zeitschritts mit vier Stufen.
	 * Der Vektor y des Aufrufers bleibt unveraendert, das Ergebnis steht in yneu.
	 */
	@Override
	public double[] zeitschritt(double[] y, double t, double dt){
		if(simulationsmodell == null) return null;
		// berechneRechteSeite liefert immer dasselbe Feld f, daher wird jede Stufe kopiert
		double[] k1 = simulationsmodell.berechneRechteSeite(y, t).clone();
		double[] k2 = stufe(y, k1, dt/2, t+dt/2);
		double[] k3 = stufe(y, k2, dt/2, t+dt/2);
		double[] k4 = stufe(y, k3, dt, t+dt);
		for(int i=0;i<yneu.length;i++){
			yneu[i] = y[i] + dt/6*(k1[i] + 2*k2[i] + 2*k3[i] + k4[i]);
		}
		return yneu;
	}

	/**
	 * Steigung am Zwischenpunkt y + h*k zur Zeit t (kopiert).
	 */
	private double[] stufe(double[] y, double[] k, double h, double t){
		double[] ytemp = new double[y.length];
		for(int i=0;i<y.length;i++){
			ytemp[i] = y[i] + h*k[i];
		}
		return simulationsmodell.berechneRechteSeite(ytemp, t).clone();
	}
}
