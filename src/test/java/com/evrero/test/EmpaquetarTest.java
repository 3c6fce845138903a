/*
 * Places packages one after another into an empty 10-cube sub-container and checks where each one
 * lands. When the dibujo flag is set, a test also shows its packages in a Render window and waits
 * for input.
 */
package com.evrero.test;

import com.evrero.render.Render;
import com.evrero.slide.Coordenada;
import com.evrero.slide.Paquete;
import com.evrero.slide.SubContenedor;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;

import javax.swing.JFrame;

import junit.framework.TestCase;

public class EmpaquetarTest extends TestCase {
	
	/**
	 * False, so the tests run with no window and no keyboard input.
	 */
	private boolean dibujo = false;
	
	/**
	 * Blocks on System.in.read until a byte arrives; with EXIT_ON_CLOSE, closing the window ends
	 * the whole JVM.
	 */
	public void dibujo(Collection<Paquete> paquetes){
		Render dibujo = new Render();
		dibujo.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		
		for(Paquete p : paquetes)
		{
			dibujo.getPaquetes().add(p);
		}
		try{ 
			System.out.println("Presione una tecla para continuar");
			System.in.read();
		}catch (IOException e ){
			e.printStackTrace();
			
		}
	}
	
	/**
	 * Asserts each axis separately, so a failure reports the differing component.
	 */
	private void chequearCoordenada(Coordenada c1, Coordenada c2)
	{
		assertEquals(c1.getX(),c2.getX());
		assertEquals(c1.getY(),c2.getY());
		assertEquals(c1.getZ(),c2.getZ());
	}
	
	 public final void testEmpaquetar1()
	 {
		SubContenedor contenedor = new SubContenedor(10,10,10, new Coordenada(0,0,0));
		Paquete	p1 = new Paquete(2,3,4,1);
		contenedor.empaquetar(p1);
		// Starts at (8,10,6); nothing blocks it, so down, back and left bring it to (0,0,0), and
		// forward takes it to 10 - 4 = 6.
		chequearCoordenada(p1.getVertice(),new Coordenada(0,0,6));
		
		if(dibujo){
			Collection<Paquete> paquetes = new ArrayList<Paquete>();
			paquetes.add(p1);
		
			dibujo(paquetes);
		}
	 }
	 
	 public final void testEmpaquetar2()
	 {
		SubContenedor contenedor = new SubContenedor(10,10,10, new Coordenada(0,0,0));
		Paquete	p1 = new Paquete(2,3,4,1);
		contenedor.empaquetar(p1);
		
		Paquete p2 = new Paquete(2,3,2,2);
		contenedor.empaquetar(p2);
	
		// p2 slides forward from z 0 until p1's near face at 6, so z is 6 - 2 = 4.
		chequearCoordenada(p2.getVertice(),new Coordenada(0,0,4));
		
		if(dibujo){
			Collection<Paquete> paquetes = new ArrayList<Paquete>();
			paquetes.add(p1);
			paquetes.add(p2);
		
			dibujo(paquetes);
		}
	 }

	 public final void testEmpaquetar3()
	 {
		SubContenedor contenedor = new SubContenedor(10,10,10, new Coordenada(0,0,0));
		Paquete	p1 = new Paquete(2,3,4,1);
		contenedor.empaquetar(p1);
		
		Paquete p2 = new Paquete(2,3,2,2);
		contenedor.empaquetar(p2);
		
		Paquete p3 = new Paquete(2,3,3,3);
		contenedor.empaquetar(p3);
	
		// The forward slide stops at p2's near face at 4, so z is 4 - 3 = 1.
		chequearCoordenada(p3.getVertice(),new Coordenada(0,0,1));
		
		if(dibujo){
			Collection<Paquete> paquetes = new ArrayList<Paquete>();
			paquetes.add(p1);
			paquetes.add(p2);
			paquetes.add(p3);
		
			dibujo(paquetes);
		}
	 }
	 
	 public final void testEmpaquetar4()
	 {
		SubContenedor contenedor = new SubContenedor(10,10,10, new Coordenada(0,0,0));
		Paquete	p1 = new Paquete(2,3,4,1);
		contenedor.empaquetar(p1);
		
		Paquete p2 = new Paquete(2,3,2,2);
		contenedor.empaquetar(p2);
		
		Paquete p3 = new Paquete(2,3,3,3);
		contenedor.empaquetar(p3);
		
		Paquete p4 = new Paquete(3,4,5,3);
		contenedor.empaquetar(p4);
	
		// The left slide stops at x 2 against p2 and p3, which lie on its z 0 to 5 path; forward
		// then reaches 10 - 5 = 5.
		chequearCoordenada(p4.getVertice(),new Coordenada(2,0,5));
		
		if(dibujo){
			Collection<Paquete> paquetes = new ArrayList<Paquete>();
			paquetes.add(p1);
			paquetes.add(p2);
			paquetes.add(p3);
			paquetes.add(p4);
		
			dibujo(paquetes);
		}
	 }

	 public final void testEmpaquetar5()
	 {
		SubContenedor contenedor = new SubContenedor(10,10,10, new Coordenada(0,0,0));
		Paquete	p1 = new Paquete(10,5,10,1);
		
		contenedor.empaquetar(p1);
	
		Paquete p2 = new Paquete(10,5,10,1);
		contenedor.empaquetar(p2);
		
		// p2 falls onto p1's top at y 5 and fills the rest of the height exactly.
		chequearCoordenada(p2.getVertice(),new Coordenada(0,5,0));
		
	 }
	 
	 public final void testEmpaquetar6()
	 {
		SubContenedor contenedor = new SubContenedor(10,10,10, new Coordenada(0,0,0));
		Paquete	p1 = new Paquete(10,5,10,1);
		
		contenedor.empaquetar(p1);
	
		Paquete p2 = new Paquete(10,6,10,1);
		
		// Dropped from y 10, p2 stops on p1's top at 5, reaches 11 > 10 and is rejected.
		assertEquals(false,contenedor.empaquetar(p2).booleanValue());
		
	 }
	 
}
