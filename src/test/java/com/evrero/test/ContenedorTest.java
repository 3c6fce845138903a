/*
 * Runs the packing code through fixed scenarios: whole Contenedor runs fed by the
 * ManejadorPaquetes singleton, single SubContenedor placements in a 4-cube at the origin, each
 * slide on its own, intersection cases, solution checks, scoring and reset. The expected vertices
 * follow from the slide order in SubContenedor.empaquetar.
 */
package com.evrero.test;

import com.evrero.slide.Contenedor;
import com.evrero.slide.Coordenada;
import com.evrero.slide.ManejadorPaquetes;
import com.evrero.slide.Paquete;
import com.evrero.slide.Rotacion;
import com.evrero.slide.SubContenedor;
import com.evrero.slide.Utils;

import java.util.ArrayList;
import java.util.List;

import junit.framework.TestCase;

public class ContenedorTest extends TestCase {

	/**
	 * A fresh empty 4x4x4 sub-container at the origin, so each scenario starts with nothing
	 * placed.
	 */
	private SubContenedor limpiarContenedor()
	{
		SubContenedor contenedorTest = new SubContenedor(4,4,4,new Coordenada(0,0,0));
		return contenedorTest;
	}
	
	private void chequearCoordenada(int x, int y, int z, Paquete p){
		assertEquals(x,p.getVertice().getX());
		assertEquals(y,p.getVertice().getY());
		assertEquals(z,p.getVertice().getZ());
	}
	
	
	public void testEmpaquetar2()
	{
		Utils.iniciarTimer();
		
		//incremental para los id. empiezo desde 1.
		int id = 1;
		
		Contenedor contenedorTest = new Contenedor(6,6,6);
		Paquete p1 = new Paquete(2,3,2,id++);
		Paquete p2 = new Paquete(1,1,3,id++);
		
		
		List<Paquete> paquetes = new ArrayList<Paquete>();
		paquetes.add(p1);
		paquetes.add(p2);
	
		
		
		// The singleton's input list must be set before each empaquetar. Each scenario below
		// replaces it, so a later run does not see earlier packages.
		ManejadorPaquetes.getInstance().setPaquetesEntrada(paquetes);
		contenedorTest.empaquetar();
		

		chequearCoordenada(0, 0, 0, p2);
		
	
		//TEST 2
		
	
		Contenedor contenedorTest2 = new Contenedor(4,4,4);	
		
		Paquete p2_1 = new Paquete(4,3,2,id++);
		Paquete p2_2 = new Paquete(4,1,2,id++);
		List<Paquete> paquetes2 = new ArrayList<Paquete>();
		paquetes2.add(p2_1);paquetes2.add(p2_2);
		
		ManejadorPaquetes.getInstance().setPaquetesEntrada(paquetes2);
		
		contenedorTest2.empaquetar();
		
		// 32 is 4*3*2 + 4*1*2, so both packages must land in the first sub-container.
		assertEquals(contenedorTest2.get_subContenedores().get(0).getVolumenUsage(),32);
		
		//TEST 3
		
		Contenedor contenedorTest3 = new Contenedor(4,4,4);
		
		Paquete p3_1 = new Paquete(3,1,3,id++);
		Paquete p3_2 = new Paquete(2,1,1,id++);
		List<Paquete> paquetes3 = new ArrayList<Paquete>();
		paquetes3.add(p3_1);
		// Rotated before it enters the input list, so it is packed with its rotated dimensions.
		p3_2.rotar(Rotacion.GiroSobreYAbajo);
		paquetes3.add(p3_2);
		
		ManejadorPaquetes.getInstance().setPaquetesEntrada(paquetes3);
		contenedorTest3.empaquetar();
		
		chequearCoordenada(0, 0, 0, p3_1);
		chequearCoordenada(3, 0, 2, p3_2);
		
		//TEST 4
	
		Contenedor contenedorTest4 = new Contenedor(4,4,4);
		
		Paquete p4_1 = new Paquete(3,1,3,id++);
		Paquete p4_2 = new Paquete(1,1,1,id++);
		Paquete p4_3 = new Paquete(1,1,1,id++);
		List<Paquete> paquetes4= new ArrayList<Paquete>();
		paquetes4.add(p4_1);
		paquetes4.add(p4_2);
		paquetes4.add(p4_3);
		
		ManejadorPaquetes.getInstance().setPaquetesEntrada(paquetes4);
		contenedorTest4.empaquetar();
		
		// y 1 is the top face of p4_1, which is 1 high.
		chequearCoordenada(0, 1, 2, p4_3);
		
		System.out.println("El tiempo de demora es :" + Utils.obtenerTiempoDeTimer() + " segundos");
		
	   
	}
	
	public void testIntersecciones()
	{
		Utils.iniciarTimer();
		
		//incremental para los id. empiezo desde 1.
		int id = 1;
		
		// The return value is unused; intersecta needs no container.
		limpiarContenedor();
		Paquete p1 = new Paquete(2,3,2,id++);
		Coordenada v1  = new Coordenada(0,0,0);
		p1.setVertice(v1);
		
		Paquete p2 = new Paquete(1,1,1,id++);
		p2.setVertice(v1);
		
		//intersecciones
		assertEquals(true,p1.intersecta(p2));
		assertEquals(true,p2.intersecta(p1));
		
		//no intersecta
		Coordenada v3 = new Coordenada(1,0,1);
		Coordenada v4 = new Coordenada(2,3,2);
		// p1 spans y 0 to 3 and p2 starts at y 3, so they only share a face, which must not count
		// as intersecting.
		p1.setVertice(v3);
		p2.setVertice(v4);
		
		assertEquals(false,p1.intersecta(p2));		
		assertEquals(false,p2.intersecta(p1));
		
		//toca borde si intersecta
		Coordenada v5 = new Coordenada(1,0,1);
		Coordenada v6 = new Coordenada(2,2,2);
		p1.setVertice(v5);
		p2.setVertice(v6);
		
		assertEquals(true,p1.intersecta(p2));		
		assertEquals(true,p2.intersecta(p1));
		
		//apoyado encima no intersecta
		Coordenada v7 = new Coordenada(1,0,1);
		Coordenada v8 = new Coordenada(2,3,2);
		p1.setVertice(v7);
		Paquete p3 = new Paquete(2,1,1,id++);
		p3.setVertice(v8);
		
		assertEquals(false,p1.intersecta(p3));
		assertEquals(false,p3.intersecta(p1));
		
		//caso normal.
		Coordenada v9 = new Coordenada(1,0,1);
		Coordenada v10 = new Coordenada(2,0,2);
		p1.setVertice(v9);
		Paquete p4 = new Paquete(2,1,1,id++);
		p4.setVertice(v10);
		
		assertEquals(true,p1.intersecta(p4));
		assertEquals(true,p4.intersecta(p1));
		
		//igual distancia con los bordes de un contenedor
		Coordenada v11 = new Coordenada(0,0,0);
		// p1 ends at z 2 and p2 starts at z 3, leaving a gap of 1.
		Coordenada v12 = new Coordenada(0,0,3);
		p1.setVertice(v11);
		p2.setVertice(v12);
		
		assertEquals(false,p1.intersecta(p2));
		assertEquals(false,p2.intersecta(p1));
		
		System.out.println("El tiempo de demora es :" + Utils.obtenerTiempoDeTimer() + " segundos");
		
	}
	
	public void testEmpaquetar()
	{
		Utils.iniciarTimer();
		
		//incremental para los id. empiezo desde 1.
		int id = 1;
		SubContenedor s = limpiarContenedor();
		
		Paquete p1 = new Paquete(2,3,2,id++);
		// Starts at (2,4,2); down, back and left bring it to (0,0,0), and forward takes it to 4 -
		// 2 = 2 on every round.
		s.empaquetar(p1);
		
		chequearCoordenada(0, 0, 2, p1);
		
		Paquete p2 = new Paquete(2,3,2,id++);
		Paquete p3 = new Paquete(1,1,1,id++);
		s = limpiarContenedor();
		s.empaquetar(p2);
		// p3 starts at (3,4,3) and falls, slides back and slides left without meeting p2. Forward
		// then stops at p2's near face 2 minus 1, giving z 1.
		s.empaquetar(p3);
		
		chequearCoordenada(0, 0, 2, p2);
		chequearCoordenada(0, 0, 1, p3);
		
		Paquete p4 = new Paquete(1,4,4,id++);
		Paquete p5 = new Paquete(2,2,2,id++);
		
		s = limpiarContenedor();
		s.empaquetar(p4);
		// p4 fills x 0 to 1 across the whole depth, so p5's left slide stops at x 1 and forward
		// takes it to 4 - 2 = 2.
		s.empaquetar(p5);
		
		chequearCoordenada(0, 0, 0, p4);
		chequearCoordenada(1, 0,2 , p5);
		
		Paquete p6 = new Paquete(3,1,3,id++);
		Paquete p7 = new Paquete(1,1,2,id++);
		Paquete p8 = new Paquete(1,1,1,id++);
		
		s = limpiarContenedor();
		s.empaquetar(p6);
		s.empaquetar(p7);
		s.empaquetar(p8);
		
		// Each later package slides against the ones already placed in the same sub-container.
		chequearCoordenada(0, 0, 1, p6);
		chequearCoordenada(3, 0, 2, p7);
		chequearCoordenada(0, 1, 3, p8);
		
		System.out.println("El tiempo de demora es :" + Utils.obtenerTiempoDeTimer() + " segundos");
	}
	
	public void testMoverHaciaAbajo()
	{
		Utils.iniciarTimer();
		
		SubContenedor s = limpiarContenedor();
		Paquete p1 = new Paquete(1,1,1,1);
		p1.setVertice(new Coordenada(3,3,0));
		// From y 3 the stretched box covers y 0 to 4 and nothing is inside, so the stop is the
		// floor, 0.
		s.moverHaciaAbajo(p1);
		chequearCoordenada(3, 0, 0, p1);
		
		System.out.println("El tiempo de demora es :" + Utils.obtenerTiempoDeTimer() + " segundos");
	}
	
	public void testMoverHaciaAdelante()
	{
		Utils.iniciarTimer();
		
		SubContenedor s = limpiarContenedor();
		Paquete p1 = new Paquete(1,1,1,1);
		p1.setVertice(new Coordenada(0,3,0));
		// Nothing lies ahead, so z becomes 4 - 1 = 3.
		s.moverHaciaAdelante(p1);
		chequearCoordenada(0, 3, 3, p1);
		
		System.out.println("El tiempo de demora es :" + Utils.obtenerTiempoDeTimer() + " segundos");
	}
	
	public void testMoverHaciaAtras()
	{
		Utils.iniciarTimer();
		
		SubContenedor s = limpiarContenedor();
		Paquete p1 = new Paquete(1,1,1,1);
		p1.setVertice(new Coordenada(3,3,0));
		// Already at the lowest z: the gap is 0 and the stop, 0, is not below it, so the vertex
		// stays.
		s.moverHaciaAtras(p1);
		chequearCoordenada(3, 3, 0, p1);
		
		System.out.println("El tiempo de demora es :" + Utils.obtenerTiempoDeTimer() + " segundos");
	}
	
	public void testMoverHaciaIzquierda()
	{
		Utils.iniciarTimer();
		
		SubContenedor s = limpiarContenedor();
		Paquete p1 = new Paquete(1,1,1,1);
		p1.setVertice(new Coordenada(3,3,0));
		s.moverHaciaIzquierda(p1);
		// x 3 falls to 0 in an empty region.
		chequearCoordenada(0, 3, 0, p1);
		
		System.out.println("El tiempo de demora es :" + Utils.obtenerTiempoDeTimer() + " segundos");
	}
	
	public void testValidarSolucion() {
		Contenedor contenedor = new Contenedor(4,4,4);
		SubContenedor s = limpiarContenedor();
		Paquete p1 = new Paquete(2,2,2,0);
		Paquete p2 = new Paquete(2,2,2,1);
		// p1 lands at (0,0,2). p2's forward slide from z 0 stops at p1's near face 2 minus 2, so
		// p2 stays at (0,0,0).
		s.empaquetar(p1);
		s.empaquetar(p2);
		List<SubContenedor> subContenedores = new ArrayList<SubContenedor>();
		subContenedores.add(s);
		// The packed sub-container is installed directly, without calling Contenedor.empaquetar.
		contenedor.set_subContenedores(subContenedores);
		assertTrue(contenedor.validarSolucion());
		
		// Superpuesto con p1, que está en (0,0,2).
		p2.setVertice(new Coordenada(0,0,1));
		assertFalse(contenedor.validarSolucion());
		
		// Fuera del contenedor: 3 + 2 > 4.
		p2.setVertice(new Coordenada(3,0,0));
		assertFalse(contenedor.validarSolucion());
	}
	
	public void testEvaluar() {
		Contenedor contenedor = new Contenedor(4,4,4);
		List<Paquete> paquetes = new ArrayList<Paquete>();
		paquetes.add(new Paquete(4,2,4,0));
		paquetes.add(new Paquete(4,1,4,1));
		// Largo 5 does not fit in the container, so its volume is not counted.
		paquetes.add(new Paquete(5,1,1,2));
		// The shared singleton input must be set before empaquetar.
		ManejadorPaquetes.getInstance().setPaquetesEntrada(paquetes);
		contenedor.empaquetar();
		
		// 32 + 16 of 64.
		assertEquals(75.0, contenedor.evaluar(), 0.0);
	}
	
	public void testReset() {
		Contenedor contenedor = new Contenedor(4,4,4);
		Paquete p1 = new Paquete(4,4,2,0);
		List<Paquete> paquetes = new ArrayList<Paquete>();
		paquetes.add(p1);
		ManejadorPaquetes.getInstance().setPaquetesEntrada(paquetes);
		contenedor.empaquetar();
		// The assertions below fix what reset must leave behind.
		contenedor.reset();
		
		assertTrue(contenedor.get_subContenedores().isEmpty());
		assertEquals(0.0, contenedor.evaluar(), 0.0);
		assertEquals(4, contenedor.get_offSet());
		
		// The next empaquetar starts from an empty container.
		contenedor.empaquetar();
		// p1 is 4 by 4 by 2, so it fills 32 of 64 units, giving 50. The same object is placed
		// again, so its vertex is rewritten.
		assertEquals(50.0, contenedor.evaluar(), 0.0);
		chequearCoordenada(0, 0, 0, p1);
	}
}
