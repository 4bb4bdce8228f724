/*
 * Runs the controlled drive model for ten simulated seconds at a fixed step of 0.001 with a
 * Runge-Kutta integrator, logging time and angular speed before each step. The log is saved to
 * data.txt and then handed to scilab for plotting.
 */
package simulation;

import hilfsklassen.Aufruf;
import hilfsklassen.Dateioperationen;
import hilfsklassen.Parser;

/**
 * Simulation der Antriebsregelung mit einem Runge-Kutta Integrator.
 */
public class TestAntrieb {    

    public static void main(String[] args) {

        // Erzeuge Antrieb und Integrator
        Antrieb antrieb = new Antrieb();
        // The drive must be added to the integrator before zeitschritt is called.
        RungeKuttaIntegrator rungekutta = new RungeKuttaIntegrator();

        // Antrieb zum Integrator hinzufuegen
        rungekutta.add(antrieb);

        // Reglerparameter initialisieren
        antrieb.parP = 1.0;
        antrieb.parI = 1.2;
        antrieb.parD = 0.0;
        antrieb.WSOLL = 20;

        // Zeitschrittweite
        final double dt = 0.001;

        double t, t0, t1;

        t0 = 0;
        t1 = 10;

        // Speed, current and error integral all start at zero.
        double y[] = new double[3];
        y[0] = 0;
        y[1] = 0;
        y[2] = 0;
        
        StringBuffer stb = new StringBuffer();

        // Ten seconds at 0.001 gives about 10000 rows, each holding the state from before that
        // step.
        for (t = t0; t < t1; t += dt) {
        	stb.append(t+" "+y[0]+"\n");
            // Berechnung eines Zeitschritts
            double yneu[] = rungekutta.zeitschritt(y, t, dt);
            y[0] = yneu[0];
            y[1] = yneu[1];
            y[2] = yneu[2];
        }
        
        // Dots are replaced by commas before the text is saved.
        Dateioperationen.speichern("./data.txt", Parser.ersetze(stb.toString(), ".", ","));
        
        Aufruf.befehl("scilab -f datashow.sce");
        
    }
    
    
}
