package com.evrero.test;

import com.evrero.GA.GA;
import com.evrero.GA.StochasticUniversal;
import com.evrero.slide.Contenedor;
import com.evrero.slide.ManejadorPaquetes;
import com.evrero.slide.Paquete;
import com.evrero.slide.Rotacion;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

import org.jgap.Chromosome;
import org.jgap.Configuration;
import org.jgap.Population;
import org.jgap.impl.DefaultConfiguration;

import junit.framework.TestCase;

public class GATest extends TestCase {

	public void testResolverEncuentraLaRotacion() {
		// Caja de largo 4, alto 2, ancho 1. La lista no sigue el orden de los ids, como tras
		// la primera replicación: sólo girando a la Izquierda el paquete 0 se llena la caja.
		Contenedor contenedor = new Contenedor(1,4,2);
		List<Paquete> paquetes = new ArrayList<Paquete>();
		Paquete p1 = new Paquete(4,1,1,1);
		p1.setRotacionesPermitidas(EnumSet.of(Rotacion.SinRotacion));
		paquetes.add(p1);
		Paquete p0 = new Paquete(1,4,1,0);
		p0.setRotacionesPermitidas(EnumSet.of(Rotacion.SinRotacion, Rotacion.Izquierda));
		paquetes.add(p0);
		ManejadorPaquetes.getInstance().setPaquetesEntrada(paquetes);

		assertEquals(100.0, new GA().resolver(contenedor), 0.0);
	}

	public void testStochasticUniversal() throws Exception {
		Configuration conf = new DefaultConfiguration();
		Configuration.reset();
		StochasticUniversal selector = new StochasticUniversal(conf);
		Population poblacion = new Population(conf);
		Chromosome mejor = null;
		for (double aptitud : new double[] {1, 4, 1}) {
			Chromosome c = new Chromosome(conf, 1);
			c.setFitnessValueDirectly(aptitud);
			poblacion.addChromosome(c);
			if (aptitud == 4) {
				mejor = c;
			}
		}

		// Aptitud total 6, tres punteros a distancia 2: el de aptitud 4 recibe dos.
		for (int vuelta = 0; vuelta < 2; vuelta++) {
			Population elegidos = new Population(conf);
			selector.select(3, poblacion, elegidos);
			assertEquals(3, elegidos.size());
			int veces = 0;
			for (Object c : elegidos.getChromosomes()) {
				if (c == mejor) {
					veces++;
				}
			}
			assertEquals(2, veces);
			selector.empty();
		}
	}
}
