/*
 * Mutable integer point used as a box's corner; setters change it in place for every holder.
 */
package com.evrero.slide;

public class Coordenada {

	private int _x;
	private int _y;
	private int _z;

	public Coordenada(int x, int y, int z){
		_x = x;
		_y = y;
		_z = z;
	}
	
	public Coordenada(Coordenada otro){
		_x = otro.getX();
		_y = otro.getY();
		_z = otro.getZ();
	}
	
	public int getX() {
		return _x;
	}

	public int getY() {
		return _y;
	}

	public int getZ() {
		return _z;
	}
	
	public void setX(int x){
		_x = x;
	}
	
	public void setY(int y){
		_y = y;
	}
	
	public void setZ(int z){
		_z = z;
	}
	
	/**
	 * Taking Coordenada rather than Object, this overload does not override Object.equals.
	 */
	public boolean equals( Coordenada otro){
		return (_x == otro.getX()) && (_y == otro.getY()) && (_z == otro.getZ()); 
	}
	
}
