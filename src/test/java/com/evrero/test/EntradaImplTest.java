/*
 * Checks that EntradaImpl turns a problem text file into PackingInput objects, with container
 * sizes, packages, allowed rotations and ids, and that reading sets the static
 * Globals.rotacionInicial. The helper leer writes the given text to a temporary file and passes
 * its path to leerEntrada, so every test goes through the real file reader.
 */
package com.evrero.test;

import com.evrero.interfaces.implementation.EntradaImpl;
import com.evrero.interfaces.implementation.Globals;
import com.evrero.slide.PackingInput;
import com.evrero.slide.Paquete;
import com.evrero.slide.Rotacion;

import java.io.File;
import java.nio.file.Files;
import java.util.EnumSet;
import java.util.List;

import junit.framework.TestCase;

public class EntradaImplTest extends TestCase {

	/**
	 * The file is removed when the JVM exits. getBytes uses the default charset, which covers the
	 * plain digits and spaces written here.
	 */
	private List<PackingInput> leer(String contenido) throws Exception {
		File archivo = File.createTempFile("thpack", ".txt");
		archivo.deleteOnExit();
		Files.write(archivo.toPath(), contenido.getBytes());
		return new EntradaImpl().leerEntrada(archivo.getPath());
	}

	public void testFormatoYRotacionesPermitidas() throws Exception {
		// Columnas alineadas con varios espacios, como en la descripción de OR-Library.
		List<PackingInput> entradas = leer("2\n 1  123\n 30 20 10\n 2\n 1  2 1  3 0  4 1  2\n 2  5 0  6 1  7 0  1\n"
				+ "2 456\n10 20 30\n1\n1 1 0 1 0 1 0 3\n");

		assertEquals(2, entradas.size());
		assertEquals(30, entradas.get(0).getContenedor().getLargo());
		assertEquals(20, entradas.get(0).getContenedor().getAncho());
		assertEquals(10, entradas.get(0).getContenedor().getAlto());

		// The three packages are the first type's count of 2 plus the second type's count of 1.
		List<Paquete> paquetes = entradas.get(0).getPaquetes();
		assertEquals(3, paquetes.size());
		Paquete p = paquetes.get(0);
		assertEquals(2, p.getLargo());
		assertEquals(3, p.getAncho());
		assertEquals(4, p.getAlto());
		// Flags 1 0 1 after the first type's sizes give four rotations. Flags 0 1 0 on the second
		// type give three, and all-zero flags leave only SinRotacion.
		assertEquals(EnumSet.of(Rotacion.SinRotacion, Rotacion.Abajo, Rotacion.AbajoIzquierda, Rotacion.Izquierda), p.getRotacionesPermitidas());
		assertEquals(EnumSet.of(Rotacion.SinRotacion, Rotacion.GiroSobreY, Rotacion.GiroSobreYAbajo), paquetes.get(2).getRotacionesPermitidas());
		assertEquals(EnumSet.of(Rotacion.SinRotacion), entradas.get(1).getPaquetes().get(0).getRotacionesPermitidas());

		// Los ids recomienzan en 0 en cada problema.
		for (int i = 0; i < 3; i++) {
			assertEquals(i, paquetes.get(i).getId());
			assertEquals(i, entradas.get(1).getPaquetes().get(i).getId());
		}
	}

	public void testRotacionInicial() throws Exception {
		String[] contenedores = {"10 20 15", "30 20 10", "10 20 30", "30 20 40"};
		Rotacion[] esperadas = {Rotacion.SinRotacion, Rotacion.GiroSobreY, Rotacion.Abajo, Rotacion.GiroSobreYAbajo};
		for (int i = 0; i < contenedores.length; i++) {
			leer("1\n1 1\n" + contenedores[i] + "\n1\n1 1 1 1 1 1 1 1\n");
			// rotacionInicial is static, so each check sees only the value left by the latest
			// read. The container text names the failing case.
			assertEquals(contenedores[i], esperadas[i], Globals.rotacionInicial);
		}
	}

	public void testLineaIlegible() throws Exception {
		List<PackingInput> entradas = leer("2\n1 1\n4 4 4\n1\n1 1 1 1 1 1 1 1\n2 2\n4 4 4\n2\n1 1 1 1 1 1 1 2\n2 x\n");

		// Lo leído antes de la línea ilegible se conserva.
		assertEquals(2, entradas.size());
		assertEquals(1, entradas.get(0).getPaquetes().size());
		// The second problem declares two package types, but reading stops at "2 x". Only the
		// first type, with its two packages, is kept.
		assertEquals(2, entradas.get(1).getPaquetes().size());
	}
}
