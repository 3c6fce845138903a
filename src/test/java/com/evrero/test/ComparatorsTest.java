/*
 * Checks that each comparator, when used to sort, puts the larger package or the fuller
 * sub-container first.
 */
package com.evrero.test;

import com.evrero.slide.Coordenada;
import com.evrero.slide.Paquete;
import com.evrero.slide.PaqueteAnchoComparator;
import com.evrero.slide.PaqueteVolumenComparator;
import com.evrero.slide.SubContenedor;
import com.evrero.slide.SubContenedorComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import junit.framework.TestCase;

public class ComparatorsTest extends TestCase{

	public void testPaquetesAnchoComparator()
	{
		Paquete p1 = new Paquete(1,1,1,1);
		Paquete p2 = new Paquete(2,2,2,2);
		
		List<Paquete> paquetes = new ArrayList<Paquete>();
		
		paquetes.add(p1);
		paquetes.add(p2);
		
		assertEquals(paquetes.get(0).getId(),1);
		
		// Sorting must move id 2, larger on every dimension, ahead of id 1.
		Collections.sort(paquetes, new PaqueteAnchoComparator());
		
		assertEquals(paquetes.get(0).getId(),2);
		
	}
	
	public void testSubContenedorComparator()
	{
		SubContenedor s1 = new SubContenedor(1,1,1,new Coordenada(0,0,0));
		SubContenedor s2 = new SubContenedor(2,2,2,new Coordenada(0,0,0));
		
		// s2 now holds one 1x1x1 package, so its utilization is above s1's zero and s2 must sort
		// first.
		s2.empaquetar(new Paquete(1,1,1,1));
	
		List<SubContenedor> subs = new ArrayList<SubContenedor>();
		subs.add(s1);
		subs.add(s2);
		
		assertEquals(subs.get(0),s1);
		
		Collections.sort(subs, new SubContenedorComparator());
		
		assertEquals(subs.get(0),s2);
	}

	public void testPaquetesVolumenComparator()
	{
		Paquete p1 = new Paquete(1,1,1,1);
		Paquete p2 = new Paquete(2,2,2,2);
		
		List<Paquete> paquetes = new ArrayList<Paquete>();
		
		paquetes.add(p1);
		paquetes.add(p2);
		
		assertEquals(paquetes.get(0).getId(),1);
		
		// The volume comparator must likewise move the larger package, id 2, to the front.
		Collections.sort(paquetes, new PaqueteVolumenComparator());
		
		assertEquals(paquetes.get(0).getId(),2);
		
	}
	
}
