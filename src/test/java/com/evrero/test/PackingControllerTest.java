/*
 * Runs PackingController's console menu end to end with scripted answers on System.in, captures
 * System.out, and checks the XML, CSV and text table files it writes. setUp points the static
 * dataset prefix and results folder in Constantes at a fresh temporary directory. Inputs written
 * by escribir and outputs read by leer therefore share that one directory.
 */
package com.evrero.test;

import com.evrero.Constantes;
import com.evrero.interfaces.implementation.PackingController;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import junit.framework.TestCase;

public class PackingControllerTest extends TestCase {

	/**
	 * Tres problemas de una caja de 4x4x4 con dos paquetes de 2x2x2: siempre caben, 25 %.
	 */
	private static final String PROBLEMAS = "3\n1 1\n4 4 4\n1\n1 2 1 2 1 2 1 2\n2 2\n4 4 4\n1\n1 2 1 2 1 2 1 2\n3 3\n4 4 4\n1\n1 2 1 2 1 2 1 2\n";

	private File carpeta;

	@Override
	protected void setUp() throws Exception {
		carpeta = Files.createTempDirectory("packing").toFile();
		// Class files are looked up as thpackN.txt under this directory, which is where the tests
		// write PROBLEMAS.
		Constantes.PREFIX_DATASET = carpeta + "/thpack";
		Constantes.FOLDER_RESULTS = carpeta + "/";
	}

	/**
	 * Corre el menú como Main, con las respuestas dadas, y devuelve lo que mostró.
	 */
	private String resolver(String respuestas) {
		// System.out is restored in finally even if resolver throws. System.in is just replaced on
		// each call.
		PrintStream out = System.out;
		ByteArrayOutputStream mostrado = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(respuestas.getBytes()));
		System.setOut(new PrintStream(mostrado));
		try {
			new PackingController().resolver();
		} finally {
			System.setOut(out);
		}
		return mostrado.toString();
	}

	private List<String> leer(String nombre) throws Exception {
		return Files.readAllLines(new File(carpeta, nombre).toPath());
	}

	private void escribir(String nombre, String contenido) throws Exception {
		Files.write(new File(carpeta, nombre).toPath(), contenido.getBytes());
	}

	public void testVersionYEntradaUsuario() throws Exception {
		escribir("problema.txt", "1\n1 1\n4 4 4\n1\n1 2 1 2 1 2 1 2\n");
		// The answers are: 3 is rejected, 2 picks version 2, then 9 and the path load the user's
		// problem file.
		String mostrado = resolver("3\n2\n9\n" + carpeta + "/problema.txt\n");

		// La versión 3 no existe: el menú vuelve a preguntar.
		assertEquals(2, mostrado.split("Seleccione la versión").length - 1);
		assertEquals(Constantes.VERSION_2, Constantes.VERSION);

		String xml = new String(Files.readAllBytes(new File(carpeta, "salida.xml").toPath()));
		assertEquals(2, xml.split("<Paquete_").length - 1);
		assertTrue(xml.contains("<Largo>4</Largo>\n\t<offset>2</offset>"));
		// Paquetes de lado 2 dentro de una caja de lado 4.
		Matcher coordenada = Pattern.compile("<[xyz]>(-?\\d+)</[xyz]>").matcher(xml);
		// Each package has an x, a y and a z, so two packages give six coordinates, all between 0
		// and 4 - 2 = 2.
		int coordenadas = 0;
		while (coordenada.find()) {
			int valor = Integer.parseInt(coordenada.group(1));
			assertTrue(valor >= 0 && valor <= 2);
			coordenadas++;
		}
		assertEquals(6, coordenadas);

		List<String> filas = leer("ResultadoClases.csv");
		assertEquals(2, filas.size());
		// Two 2x2x2 packages fill 16 of the box's 64 units, which is 25 %, written with a decimal
		// comma.
		assertTrue(filas.get(1), filas.get(1).matches("1;0;1;\\d+;25,0"));
	}

	public void testClaseYTablaDeResultados() throws Exception {
		escribir("thpack1.txt", PROBLEMAS);
		// The answers pick version 1, then class option 1, which reads thpack1.txt and labels its
		// rows class 3.
		resolver("1\n1\n");

		List<String> filas = leer("ResultadoClases.csv");
		// The rows are a header plus 3 problems times 10 replications. Row i holds problem i % 3
		// of replication i / 3 + 1, so i = 4 gives "3;1;2;".
		assertEquals(31, filas.size());
		for (int i = 0; i < 30; i++) {
			assertTrue(filas.get(i + 1), filas.get(i + 1).startsWith("3;" + (i % 3) + ";" + (i / 3 + 1) + ";"));
		}
		assertEquals(31, leer("ResultadosTemporales.csv").size());

		// La tabla de SalidaImpl lleva el nombre de la hora.
		File[] tablas = carpeta.listFiles((dir, nombre) -> !nombre.startsWith("thpack") && nombre.endsWith(".txt"));
		assertEquals(1, tablas.length);
		assertFalse(tablas[0].getName(), tablas[0].getName().contains(":"));
		List<String> tabla = Files.readAllLines(tablas[0].toPath());
		assertEquals("Clase | Instancia | Replicacion | Valor (%) | seg.", tabla.get(0));
		assertEquals(31, tabla.size());
		// The last row is problem 2 of replication 10. It is tab-separated and uses a decimal
		// point, unlike the CSV.
		assertTrue(tabla.get(30), tabla.get(30).startsWith("3\t2\t10\t25.0\t"));
	}

	public void testTodasLasClases() throws Exception {
		for (int i = 1; i <= 7; i++) {
			escribir("thpack" + i + ".txt", PROBLEMAS);
		}
		// Option 8 runs all seven class files. The 22 rows are the header plus 7 × 3 problems,
		// each with a single replication.
		resolver("1\n8\n");

		List<String> filas = leer("ResultadoClases.csv");
		assertEquals(22, filas.size());
		int[] clases = {3, 5, 8, 10, 12, 15, 20};
		for (int i = 0; i < 21; i++) {
			assertTrue(filas.get(i + 1), filas.get(i + 1).startsWith(clases[i / 3] + ";" + (i % 3) + ";1;"));
		}
	}
}
