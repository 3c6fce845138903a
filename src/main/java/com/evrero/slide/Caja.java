/*
 * Abstract box holding a corner vertex and three sides, extended by the container and by packages.
 * The volume is the product of the sides given to the constructor; the setters change the sides
 * but never that stored volume.
 */
package com.evrero.slide;

public abstract class Caja {
	protected Coordenada _vertice;
	
	private int _ancho;
	private int _largo;
	private int _alto;
	private int _volumen;
	
	public Caja(int ancho, int largo, int alto, Coordenada vertice){
		_vertice= vertice;
		_alto = alto;
		_ancho = ancho;
		_largo = largo;
		_volumen = alto * ancho * largo;
	}

	public Coordenada getVertice() {
		return _vertice;
	}

	public int getAncho() {
		return _ancho;
	}
	
	public void setAncho(int ancho){
		_ancho = ancho;
	}

	public int getLargo() {
		return _largo;
	}
	
	public void setLargo(int largo){
		_largo = largo;
	}

	public int getAlto() {
		return _alto;
	}
	
	public void setAlto(int alto){
		_alto = alto;
	}
	
	public int getVolumen(){
		return _volumen;
	}
	
}
