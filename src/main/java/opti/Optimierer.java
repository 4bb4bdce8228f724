package opti;

import hilfsklassen.Aufruf;
import hilfsklassen.Dateioperationen;
import hilfsklassen.Parser;

import java.util.Random;

import simulation.Antrieb;
import simulation.RungeKuttaIntegrator;

/**
 * Optimierer der die Parameter für den Antrieb so bestimmt, 
 * dass der Antrieb sich dem Sollwert möglichst schnell nähert.
 */
public class Optimierer {
	// zu optimierender Antrieb
	Antrieb antrieb;
	// Runge Kutta Integrator als Simulator
	RungeKuttaIntegrator rungekuttaintegrator;
	
	// Zeit die simuliert wird.
	double tmax;
	
	// Größe der zeitschrittweite der Simulation
	double dt;
	
	// zugehörige Anzahl der Schritte in dem Simulator
	int schritte;
	
	// Ausgang
	double[] yout;
	
	
	// Zufallsgenerator
	Random random=null;
	
	/**
	 * Zufallszahl im Bereich [min, max) erzeugen
	 *
	 */
	private double zufall(double min,double max){
		// The generator is created on first use and seeded with the clock, so the random step
		// changes differ from run to run.
		if(random==null){
			random = new Random(System.currentTimeMillis());
		}
		
		// Rückgabewert Double
		return random.nextDouble()*(max-min)+min;
		
	}
	
	
	/**
	 * Optimierer 
	 */
	public Optimierer(){
		// Anlegen der Antriebsklasse
		this.antrieb = new Antrieb();
		// Anlegen des Lösers
		this.rungekuttaintegrator = new RungeKuttaIntegrator();
		// Objekt auf dem Rechenplan einordnen
		this.rungekuttaintegrator.add(antrieb);
		
		// Simulationsdauer in Sekunden
		this.tmax = 10.0;
		// Zeitschritt
		this.dt = 0.001;
		// Anzahl der Schritte die der Prozess macht
		this.schritte = (int) (tmax/dt);
		
		// Ausgang
		this.yout = new double[this.schritte];
	}
	
	
	/**
	 * Fehlerfunktion: Summe der absoluten Abweichungen vom Sollwert
	 * 
	 * @param parameter
	 * @return
	 */
	public double fehlerfunktion(double[] parameter){
		// Parameter setzen
		this.antrieb.parP = parameter[0];
		// Only the first three entries are read, so the parameter array needs at least three
		// elements; the shared antrieb and yout are overwritten on every call.
		this.antrieb.parI = parameter[1];
		this.antrieb.parD = parameter[2];
		
		
		
		// Sollwert bestimmen
		antrieb.WSOLL = 20.0;
		
		// Startzeit
		double t = 0;
		
		// Statevektor
		double[] y = new double[3];
		
		// Each evaluation starts from the same zero state, so errors of different parameter sets
		// are comparable.
		y[0] = 0.0;
		y[1] = 0.0;
		y[2] = 0.0;
		
		// Schreibe Anfahrtwert
		yout[0] = y[0];
		
		// Schleife
		for(int i=1;i<this.schritte;i++){
			// Neuer Vektor entsprechend RKM von alt nach neu (Feld zurückgegeben)
			double[] yneu = this.rungekuttaintegrator.zeitschritt(y, t, dt);
			
			// The values are copied into y, so y stays the same array across all steps.
			y[0] = yneu[0];
			y[1] = yneu[1];
			y[2] = yneu[2];
			
			// Schreibe Ausgang
			yout[i] = y[0];
			
			// Erhöhe t um dt
			t = t + dt;
			
		}
		
		// Fehlerberechnung durchführen
		double fehler = 0.0;
		
		
		// berechne die Summe der Abweichungen
		for(int i=0;i<yout.length;i++){
			// Abweichung
			double temp = antrieb.WSOLL-yout[i];
			
			// Falls es eine negative Abweichung gibt (untere Abweichung), mache es positiv
			if(temp<0){
				temp = -temp;
			}
			
			// Summe aufsummieren
			fehler = fehler + temp;
		}
		

		
		
		// yout[0] is always 0, so every result includes at least WSOLL = 20; an output stuck at 0
		// gives 20 per sample.
		return fehler;
		
	}
	
	
	/**
	 * Optimierung
	 */
	public double[] optimieren(double[] startwerte,double startschrittweite,int wiederholungen){
		// Anzahl der Parameter
		final int N = startwerte.length;
		
		
		// Factors applied to the current step width; 0.0 keeps the current value as one of the
		// candidates.
		double[] f = {-2.0,-1.0,-0.5,0.0,0.5,1.0,2.0};
		int nf = f.length;
		
		// Fehler für jeden Parameter und jeden der nf Schrittfaktoren
		// Dimension N als #Parameter, nf als #Schrittfaktoren
		double[] fehler = new double[N*nf];
		
		// Array mit den Parametern
		double[] x = new double[N];
		
		// temporäre Parameter
		double[] xtemp = new double[N];
		
		// Schrittweite
		double[] schritt = new double[N];
		
		// Schrittweite temporär
		double[] schrittt = new double[N];
		
		// beste Parameter je Richtung
		double[] xt = new double[N];
		
		double[] b = new double[N];
		
		
		
		// Parameter einlesen und Startschrittweite setzen
		for(int j=0;j<N;j++){
			// x setzen
			x[j] = startwerte[j];
			// schritt setzen
			schritt[j] = startschrittweite;
		}
		
		// Äußere Schleife, betrifft die Anzahl der Wiederholungen
		for(int z=0;z<wiederholungen;z++){
			
			// Erste Schleife: betrifft die Parameter
			
			
			for(int j=0;j<N;j++){
				// Schreibe aktuelle Parameter in ein temporäres Array
				for(int l=0;l<N;l++){
					// Reset to the current parameters so that only parameter j varies in this
					// pass.
					xtemp[l] = x[l];
				}
				
				// Schleife über die Schrittfaktoren
				for(int k=0;k<nf;k++){
					// The results form one row of nf entries per parameter; with nf = 7, parameter
					// 1 and factor 0.0 (k = 3) land at index 10.
					xtemp[j] = x[j] + f[k]*schritt[j];
					fehler[j*nf+k] = this.fehlerfunktion(xtemp);
				}
			}
			
			
			// berechne b: beste Veränderung in die es sich lohnt die Parameter zu ändern
			for(int j=0;j<N;j++){
				double min = fehler[j*nf+0];
				int index = 0;
				
				for(int k=1;k<nf;k++){
					if(fehler[j*nf+k]<min){
						min = fehler[j*nf+k];
						index = k;
					}
				}
				b[j] = min;
				
				// bestmögliche Veränderung
				xt[j] = x[j] + f[index]*schritt[j];
				
				// Schrittweite angeben vom besten
				schrittt[j] = f[index]*schritt[j];
				
				// Abfangen für zu wenig Veränderungen
				if(schrittt[j]==0.0){
					// Am Ende ein wenig Verändern
					for(int a=0;a<schrittt.length;a++){
						// Adds a value in [-0.01, 0.01) to every step width, so a chosen factor of
						// 0.0 does not leave the step at zero.
						schrittt[a] = schrittt[a] + zufall(-0.01,0.01);
					}
				}
				
			}
			
			
			
			// beste Veränderung über alle Parameter
			int index = 0;
			// Only the single parameter with the smallest error changes per round.
			double min = b[0];
			for(int k=1;k<N;k++){
				if(b[k]<min){
					index = k;
					min = b[k];
				}
			}
			
			// Übernehme Parameter
			x[index] = xt[index];
			
			// The new step is the winning factor times the old one, e.g. 2.0 * 1e-3 = 2e-3, so it
			// can grow, shrink or flip sign.
			schritt[index] = schrittt[index];
			
			// Aktuelle Parameter und Schrittweiten übernehmen
			for(int j=0;j<N;j++){
				// xt now holds the accepted parameters, which are printed and returned.
				xt[j] = x[j];
				schrittt[j] = schritt[j];
			}
			
			// Fehler der aktuellen Parameter berechnen
			double fehlertemp = this.fehlerfunktion(xt);
			
							
			// Gebe aktuelle Parameter aus
			System.out.print("Nr."+z+" f="+fehlertemp+"    ");
			for(int j=0;j<N;j++){
				System.out.print(xt[j]+" ");
			}
			System.out.println();
			
			
		}
		
		// With zero repetitions this returns an all-zero array, not the start values.
		return xt;
	}
	
	
	/**
	 * Simulation mit Parameter und speichert die Antworten in eine Datei
	 *
	 */	
	private void speicherSimulation(double[] x,String name){
		// Berechnung
		
		// Parameter setzen
		this.antrieb.parP = x[0];
		this.antrieb.parI = x[1];
		this.antrieb.parD = x[2];
				
				
		// Sollwert bestimmen
		antrieb.WSOLL = 20.0;
				
				// Startzeit
				double t = 0;
				
				// Statevektor
				double[] y = new double[3];
				
				
				
				// Statevektor setzen
				y[0] = 0.0;
				y[1] = 0.0;
				y[2] = 0.0;
				
				// Schreibe Anfahrtwert
				yout[0] = y[0];
				
				// String aufbauen
				StringBuffer sb = new StringBuffer();
				
				sb.append(t+" "+y[0]+"\n");
				
				
				// Schleife
				for(int i=1;i<this.schritte;i++){
					// Neuer Vektor entsprechend RKM von alt nach neu (Feld zurückgegeben)
					double[] yneu = this.rungekuttaintegrator.zeitschritt(y, t, dt);
					
					y[0] = yneu[0];
					y[1] = yneu[1];
					y[2] = yneu[2];
					
					// Schreibe Ausgang
					yout[i] = y[0];
					
					// Erhöhe t um dt
					t = t + dt;
					
					// Schreiben
					sb.append(t+" "+y[0]+"\n");
					
				}
				
				// String zurück ersetzen . durch , Scilab er braucht ,
				// speichern
				Dateioperationen.speichern("./"+name, Parser.ersetze(sb.toString(), ".", ","));

	}
	
	
	/**
	 * mainfunktion
	 * @param args
	 */
	public static void main(String[] args) {
		// wiederholungen der Optimierung
		int wiederholungen = 100;
		
		// Startschrittweite
		double startschrittweite = 1e-3;
		
		double[] x = new double[3];
		
		x[0] = 1.;
		x[1] = 1.;
		x[2] = 0.0;
		
		Optimierer optimierer = new Optimierer();
		
		// optimieren only reads the start array, so x still holds the start values for
		// data_start.txt.
		double[] xbest = optimierer.optimieren(x, startschrittweite, wiederholungen);
		
		
		for(int i=0;i<x.length;i++){
			System.out.println("Bester Parameter Nr."+i+": "+xbest[i]);
		}
		
		// Speichere Simulation mit den Startparametern
		optimierer.speicherSimulation(x, "data_start.txt");
		// Speichere Simulation mit optimierten Parametern
		optimierer.speicherSimulation(xbest, "data_best.txt");
		
		// Scilab Refresh ausführen
		Aufruf.befehl("scilab -f datashow.sce");
		
	}

}
