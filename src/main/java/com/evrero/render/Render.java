/*
 * Opens an 800 by 800 Swing window that draws packages as filled faces over three axis lines. The
 * frame holds a package collection, by default a TreeSet ordered by ComparatorPaquetes. Its inner
 * panel reads that collection on every repaint, printing each package's position and sides to
 * standard output and then drawing it. The frame is shown from the constructor, so a collection
 * set later through setPaquetes appears only when the panel next repaints.
 */
package com.evrero.render;

import com.evrero.slide.Paquete;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.geom.Line2D;
import java.util.Collection;
import java.util.Random;
import java.util.TreeSet;

import javax.swing.JFrame;
import javax.swing.JPanel;

public class Render extends JFrame {

	private static final long serialVersionUID = 4660709721068141601L;
	
	/**
	 * Lower packages are iterated first and so painted first, letting higher ones cover them; a
	 * collection passed to setPaquetes replaces this and its own iteration order is used instead.
	 */
	private Collection<Paquete> paquetes = new TreeSet<Paquete>(new ComparatorPaquetes());
	
	public Render(){
		super("Drawing a 2D cube");
		// MyPanel is an inner class, so it reads this frame's paquetes field directly at paint
		// time.
		this.getContentPane().add(new MyPanel());
		
		setSize(800, 800);
		setVisible(true);
	}

	public Collection<Paquete> getPaquetes() {
		return paquetes;
	}

	public void setPaquetes(Collection<Paquete> paquetes) {
		this.paquetes = paquetes;
	}

	/**
	 * The collection starts empty, so run this way the window shows only the axis lines.
	 */
	public static void main(String[] args){
		Render app = new Render();
		app.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		
	}
	
	public class MyPanel extends JPanel{
		private static final int MAX_COLOR_VALUE = 255;
		private static final long serialVersionUID = 8238827804424694311L;
		
		/**
		 * Panel pixel position of the point (0,0,0): left of centre and halfway down the 800-pixel
		 * window.
		 */
		private static final int coordenada0XAbs = 200;
		private static final int coordenada0YAbs = 400;

		@Override
		public void paintComponent(Graphics g){
			super.paintComponent(g);
			Graphics2D g2d = (Graphics2D)g;
			
			g2d.draw(new Line2D.Double(coordenada0XAbs,coordenada0YAbs, 700, coordenada0YAbs));
			// Vertical Y axis, running from the origin past the top of the panel.
			g2d.draw(new Line2D.Double(coordenada0XAbs,coordenada0YAbs,coordenada0XAbs,-100));
			// Z axis drawn at 45 degrees down and to the left, matching pintarPaquete, where each
			// pixel of depth moves a point one pixel left and one pixel down.
			g2d.draw(new Line2D.Double(coordenada0XAbs,coordenada0YAbs,-300,900));

			// Printed on every repaint, including those Swing triggers on resize or uncover.
			System.out.println(paquetes.size());
			for(Paquete paq: paquetes){
				System.out.println("Paquete " + paq.getId() + "\n" +
						"\n\t Coordenada x: " + paq.getVertice().getX()+ 
						"\n\t Coordenada y: " + paq.getVertice().getY() + 
						"\n\t Coordenada z: " + paq.getVertice().getZ() +
						"\n\t largo (x): " + paq.getLargo() + "\n\t alto (y): " + paq.getAlto() + 
						"\n\t ancho (z): " + paq.getAncho());
				// Each unit is 10 pixels, so vertex x=3 lands at 200+30=230. Y is subtracted, which
				// puts a larger Y higher on screen.
				pintarPaquete(g2d,
						coordenada0XAbs + paq.getVertice().getX() * 10, 
						coordenada0YAbs - paq.getVertice().getY() * 10, 
						paq.getVertice().getZ() * 10, 
						paq.getLargo() * 10, paq.getAlto() * 10, 
						paq.getAncho() * 10);
			}
			
		}
		
		/**
		 * Draws a box in oblique projection from pixel values: the front rectangle, largo wide and
		 * alto tall, is shifted left and down by z, and the back rectangle is shifted a further
		 * ancho. For example, vertex (3,2,1) with largo 4, alto 2 and ancho 1 arrives as x 230, y
		 * 380, z 10, largo 40, alto 20, ancho 10, giving front corners (220,390) to (260,370) and
		 * back corners (210,400) to (250,380).
		 */
		private void pintarPaquete(Graphics2D g2d, int x, int y, int z,int largo, int alto, int ancho){
			// A new Random on each call gives every face a new colour, from 0 to 254 per channel,
			// on every repaint.
			Random rnd = new Random();
			Polygon cara1 = new Polygon();
			cara1.addPoint(x - z, y + z);
			cara1.addPoint(x - z, y - alto + z);
			cara1.addPoint(x + largo - z, y - alto + z);
			cara1.addPoint(x + largo - z, y + z);
			g2d.setPaint(new Color(rnd.nextInt(MAX_COLOR_VALUE),rnd.nextInt(MAX_COLOR_VALUE),rnd.nextInt(MAX_COLOR_VALUE)));
			g2d.fill(cara1);
			
			// The back face is filled after the front one and covers it where they overlap.
			Polygon cara2 = new Polygon();
			cara2.addPoint(x - ancho - z, y + ancho + z);
			cara2.addPoint(x - ancho - z, y - alto + ancho + z);
			cara2.addPoint(x + largo - ancho - z, y - alto + ancho + z);
			cara2.addPoint(x + largo - ancho - z, y + ancho + z);
			g2d.setPaint(new Color(rnd.nextInt(MAX_COLOR_VALUE),rnd.nextInt(MAX_COLOR_VALUE),rnd.nextInt(MAX_COLOR_VALUE)));
			g2d.fill(cara2);
			
			g2d.setPaint(new Color(rnd.nextInt(MAX_COLOR_VALUE),rnd.nextInt(MAX_COLOR_VALUE),rnd.nextInt(MAX_COLOR_VALUE)));
			// Top face joining the upper edges of the two rectangles at y - alto.
			Polygon cara3 = new Polygon();
			cara3.addPoint(x - ancho - z, y - alto + ancho + z);
			cara3.addPoint(x - z, y - alto + z);
			cara3.addPoint(x + largo - z, y - alto + z);
			cara3.addPoint(x + largo - ancho - z, y - alto + ancho + z);
			g2d.fill(cara3);
			
			g2d.setPaint(new Color(rnd.nextInt(MAX_COLOR_VALUE),rnd.nextInt(MAX_COLOR_VALUE),rnd.nextInt(MAX_COLOR_VALUE)));
			// Right face joining the two rectangles' edges at x + largo.
			Polygon cara4 = new Polygon();
			cara4.addPoint(x + largo - ancho - z, y + ancho + z);
			cara4.addPoint(x + largo - ancho - z, y - alto + ancho + z);
			cara4.addPoint(x + largo - z, y - alto + z);
			cara4.addPoint(x + largo - z, y + z);
			g2d.fill(cara4);
			
		}
		
	}

	

}
