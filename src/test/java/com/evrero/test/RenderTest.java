/*
 * Adds two 2x2x2 packages stacked along y to a Render window and paints its first content-pane
 * component into an off-screen image. It then checks pixels in each front face against the
 * background colour.
 */
package com.evrero.test;

import com.evrero.render.Render;
import com.evrero.slide.Coordenada;
import com.evrero.slide.Paquete;

import java.awt.Component;
import java.awt.image.BufferedImage;

import junit.framework.TestCase;

public class RenderTest extends TestCase {

	public void testCajaSobreOtra() {
		Render render = new Render();
		try {
			Paquete abajo = new Paquete(2,2,2,0);
			abajo.setVertice(new Coordenada(0,0,0));
			Paquete arriba = new Paquete(2,2,2,1);
			// y = 2 puts this box directly on top of the lower one, whose height is 2.
			arriba.setVertice(new Coordenada(0,2,0));
			render.getPaquetes().add(abajo);
			render.getPaquetes().add(arriba);
			
			Component panel = render.getContentPane().getComponent(0);
			BufferedImage imagen = new BufferedImage(panel.getWidth(), panel.getHeight(), BufferedImage.TYPE_INT_RGB);
			panel.paint(imagen.getGraphics());
			int fondo = panel.getBackground().getRGB();
			
			// Origen en (200,400), 10 px por unidad: la cara frontal de abajo ocupa y 380..400
			// y la de arriba y 360..380.
			assertTrue(imagen.getRGB(210, 390) != fondo);
			assertTrue(imagen.getRGB(210, 370) != fondo);
			assertEquals(fondo, imagen.getRGB(210, 350));
			assertEquals(fondo, imagen.getRGB(210, 425));
		} finally {
			// Disposing in finally frees the window even when an assertion fails.
			render.dispose();
		}
	}
}
