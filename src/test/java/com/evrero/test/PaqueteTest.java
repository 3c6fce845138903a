/*
 * Checks how Paquete reorders its largo, alto and ancho under each Rotacion, starting from sides
 * 10, 8, 9, and that undoing rotations brings those sides back. A private helper compares the
 * three getters with expected values. One test changes the shared static Globals.rotacionInicial
 * and puts it back afterwards.
 */
package com.evrero.test;

import com.evrero.interfaces.implementation.Globals;
import com.evrero.slide.Coordenada;
import com.evrero.slide.Paquete;
import com.evrero.slide.Rotacion;

import junit.framework.TestCase;

public class PaqueteTest extends TestCase {

	
	/**
	 * Expected values come in getter order: largo, alto, ancho.
	 */
	private void checkRotacion(int esperadoLargo,int esperadoAlto,int esperadoAncho,Paquete paq){
		
		assertEquals(esperadoLargo,paq.getLargo());
		assertEquals(esperadoAlto,paq.getAlto());
		assertEquals(esperadoAncho,paq.getAncho());
		
	}
	
	public final void testRotar1() {
		Paquete paq=new Paquete(10,8,9,1);
		paq.rotar(Rotacion.Izquierda);
		// Izquierda swaps largo and alto, so 10,8,9 becomes 8,10,9.
		checkRotacion(8,10,9,paq);
	}

	public final void testRotar2() {
		Paquete paq=new Paquete(10,8,9,1);
		paq.rotar(Rotacion.Abajo);
		// Abajo swaps alto and ancho, so 10,8,9 becomes 10,9,8.
		checkRotacion(10,9,8,paq);
	}

	public final void testRotar3() {
		Paquete paq=new Paquete(10,8,9,1);
		paq.rotar(Rotacion.GiroSobreY);
		// GiroSobreY swaps largo and ancho, so 10,8,9 becomes 9,8,10.
		checkRotacion(9,8,10,paq);
	}

	public final void testRotar4() {
		Paquete paq=new Paquete(10,8,9,1);
		paq.rotar(Rotacion.AbajoIzquierda);
		// A cyclic shift where largo takes alto, alto takes ancho and ancho takes largo: 10,8,9
		// becomes 8,9,10.
		checkRotacion(8,9,10,paq);
	}

	public final void testRotar5() {
		Paquete paq=new Paquete(10,8,9,1);
		paq.rotar(Rotacion.GiroSobreYAbajo);
		// The opposite shift, where largo takes ancho, alto takes largo and ancho takes alto:
		// 10,8,9 becomes 9,10,8.
		checkRotacion(9,10,8,paq);
	}

	public final void testRotarTrasOtraRotacion() {
		// Every rotation starts from the base sides, whatever rotation came before.
		for (Rotacion antes : Rotacion.values()) {
			for (Rotacion rot : Rotacion.values()) {
				Paquete paq=new Paquete(10,8,9,1);
				paq.rotar(antes);
				paq.rotar(rot);
				Paquete nuevo=new Paquete(10,8,9,1);
				nuevo.rotar(rot);
				// The expected sides come from a fresh package given only the second rotation.
				checkRotacion(nuevo.getLargo(),nuevo.getAlto(),nuevo.getAncho(),paq);
			}
		}
	}

	public final void testDeshacerRotar() {
		Rotacion anterior = Globals.rotacionInicial;
		try {
			// After a rigid rotation, undoing that same rotation gives back the constructor's sides.
			for (Rotacion rot : Rotacion.values()) {
				Paquete paq=new Paquete(10,8,9,1);
				paq.rotacionRigida(rot);
				// Globals.rotacionInicial is shared static state, so the finally block restores
				// the earlier value and later tests are unaffected.
				Globals.rotacionInicial = rot;
				paq.deshacerRotar();
				checkRotacion(10,8,9,paq);
			}
		} finally {
			Globals.rotacionInicial = anterior;
		}
	}

	public final void testRotar6() {
		Paquete paq=new Paquete(10,8,9,1);
		paq.setVertice(new Coordenada(1,2,3));
		paq.rotar(Rotacion.GiroSobreYAbajo);
		// Rotating changes only the sides; the vertex stays at 1,2,3.
		assertEquals(1,paq.getVertice().getX());
		assertEquals(2,paq.getVertice().getY());
		assertEquals(3,paq.getVertice().getZ());
	}

	public final void testDeshacerRotaciones() {
		Paquete paq=new Paquete(10,8,9,1);
		paq.rotar(Rotacion.Izquierda);
		paq.deshacerRotaciones();
		checkRotacion(10,8,9,paq); 	    
	}

	
	public final void testCalculateVolumen(){
	    new Paquete(10,8,9,1);
	    
	}
	
}
