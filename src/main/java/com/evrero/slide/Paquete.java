/*
 * Box that can be turned without losing its original shape. Caja keeps the base sides, and the
 * _xActual fields keep the current sides that the overridden getters return, so containment,
 * overlap and the renderer all see the rotated box. rotar and deshacerRotar rebuild the current
 * sides from the base. rotacionRigida makes a rotation permanent by copying the current sides into
 * the base. deshacerRotacionRigida turns the base sides and vertex back according to
 * Globals.rotacionInicial.
 */
package com.evrero.slide;

import com.evrero.interfaces.implementation.Globals;

import java.util.HashSet;
import java.util.Set;

public class Paquete extends Caja{
	
	/**
	 * Last rotation passed to rotar; reset to SinRotacion by deshacerRotaciones.
	 */
	private Rotacion _rotacion;
	private int _id;
	
	private int _anchoActual;
	private int _largoActual;
	private int _altoActual;
	private Set<Rotacion> rotacionesPermitidas = new HashSet<Rotacion>();
	
	/**
	 * Sides arrive as largo, alto, ancho and are handed to Caja in its ancho, largo, alto order;
	 * the vertex (-1,-1,-1) marks a package not yet placed.
	 */
	public Paquete(int largo, int alto, int ancho, int id){
		super(ancho, largo, alto, new Coordenada(-1,-1,-1));
		_rotacion = Rotacion.SinRotacion;
		_anchoActual = ancho;
		_largoActual = largo;
		_altoActual = alto;
		_id = id;
	}
	
	public Set<Rotacion> getRotacionesPermitidas() {
		return rotacionesPermitidas;
	}

	public void setRotacionesPermitidas(Set<Rotacion> rotacionesPermitidas) {
		this.rotacionesPermitidas = rotacionesPermitidas;
	}

	public Rotacion getRotacion() {
		return _rotacion;
	}
	
	public int getId(){
		return _id;
	}
	
	/**
	 * Returns the current side, not the base one kept in Caja.
	 */
	@Override
	public int getAncho() {
		return _anchoActual;
	}
	
	/**
	 * Writes both the current and base side, so the value survives a later rotar or
	 * deshacerRotaciones.
	 */
	@Override
	public void setAncho(int ancho){
		_anchoActual = ancho;
		super.setAncho(ancho);
	}

	@Override
	public int getLargo() {
		return _largoActual;
	}
	
	@Override
	public void setLargo(int largo){
		_largoActual = largo;
		super.setLargo(largo);
	}

	@Override
	public int getAlto() {
		return _altoActual;
	}
	
	@Override
	public void setAlto(int alto){
		_altoActual = alto;
		super.setAlto(alto);
	}
	
	public void setVertice(Coordenada vertice){
		_vertice= vertice;
	}
	
	/**
	 * Each case reads the base sides, so rotations never compound and calling rotar twice equals
	 * calling it once. For example, largo 4, alto 2, ancho 1 turned AbajoIzquierda becomes largo
	 * 2, ancho 4, alto 1.
	 */
	public void rotar(Rotacion rot){
		_rotacion = rot;
		if (rot == Rotacion.Abajo){
			_largoActual = super.getLargo();
			_anchoActual = super.getAlto();
			_altoActual = super.getAncho();
		}else if (rot == Rotacion.AbajoIzquierda){
			_largoActual = super.getAlto();
			_anchoActual = super.getLargo();
			_altoActual = super.getAncho();
		}else if (rot == Rotacion.GiroSobreY){
			_largoActual = super.getAncho();
			_anchoActual = super.getLargo();
			_altoActual = super.getAlto();
		}else if (rot == Rotacion.Izquierda){
			_anchoActual = super.getAncho();
			_altoActual = super.getLargo();
			_largoActual = super.getAlto();
		}else if (rot == Rotacion.GiroSobreYAbajo){
			_largoActual = super.getAncho();
			_anchoActual = super.getAlto();
			_altoActual = super.getLargo();
		}else if (rot == Rotacion.SinRotacion){
			_anchoActual = super.getAncho();
			_largoActual = super.getLargo();
			_altoActual = super.getAlto();
		}
	}
	
	/**
	 * Recomputes the current sides as the base sides turned back by Globals.rotacionInicial, the
	 * inverse of that rotation. The base sides stay as they are.
	 */
	public void deshacerRotar(){
		Rotacion ultRot = Globals.rotacionInicial;
		
		if (ultRot == Rotacion.Abajo){
			_largoActual = super.getLargo();
			_anchoActual = super.getAlto();
			_altoActual = super.getAncho();
		}else if (ultRot == Rotacion.AbajoIzquierda){
			_largoActual = super.getAncho();
			_anchoActual = super.getAlto();
			_altoActual = super.getLargo();
		}else if (ultRot == Rotacion.GiroSobreY){
			_largoActual = super.getAncho();
			_anchoActual = super.getLargo();
			_altoActual = super.getAlto();
		}else if (ultRot == Rotacion.Izquierda){
			_anchoActual = super.getAncho();
			_altoActual = super.getLargo();
			_largoActual = super.getAlto();
		}else if (ultRot == Rotacion.GiroSobreYAbajo){
			_largoActual = super.getAlto();
			_anchoActual = super.getLargo();
			_altoActual = super.getAncho();
		}else if (ultRot == Rotacion.SinRotacion){
			_anchoActual = super.getAncho();
			_largoActual = super.getLargo();
			_altoActual = super.getAlto();
		}
		
		
	}
	
	/**
	 * Current sides return to the base sides, and the rotation to SinRotacion.
	 */
	public void deshacerRotaciones(){
		_rotacion = Rotacion.SinRotacion;
		_anchoActual = super.getAncho();
		_largoActual = super.getLargo();
		_altoActual = super.getAlto();
	}
	
	/**
	 * Strict comparisons on all three axes mean boxes sharing a face do not intersect: one at x 0
	 * with largo 4 and one at x 4 fail 4 < 0 + 4.
	 */
	public boolean intersecta(Paquete paq){
		Boolean res = false;
		
		Coordenada vertice1 = this.getVertice();
		Coordenada vertice2 = paq.getVertice();
		if(     (vertice1.getX() < vertice2.getX() + paq.getLargo()) &&
				(vertice2.getX() < vertice1.getX() + this.getLargo())&&
				(vertice1.getZ() < vertice2.getZ() + paq.getAncho())&&
				(vertice2.getZ() < vertice1.getZ() + this.getAncho())&&
				(vertice1.getY() < vertice2.getY() + paq.getAlto())&&
				(vertice2.getY() < vertice1.getY() + this.getAlto())){

			res= true;
		}
		
		return res;
	}
	
	/**
	 * After this the turned sides are the base, so later rotar calls start from them.
	 */
	public void rotacionRigida(Rotacion rot){
		this.rotar(rot);
		super.setAlto(this._altoActual);
		super.setAncho(this._anchoActual);
		super.setLargo(this._largoActual);
	}
	
	/**
	 * Swaps base sides and vertex coordinates together, keeping x with largo, y with alto and z
	 * with ancho, and changes the vertex object in place. For example, GiroSobreY on vertex
	 * (3,0,5) with largo 4 and ancho 2 gives vertex (5,0,3), largo 2, ancho 4. Only GiroSobreY,
	 * GiroSobreYAbajo and Abajo are handled; then the current sides are reset to the base.
	 */
	public void deshacerRotacionRigida(){
		Rotacion ultRot = Globals.rotacionInicial;
		Coordenada vertice = this.getVertice();
		int aux;
		if (ultRot == Rotacion.GiroSobreY){
			aux=super.getLargo();
			super.setLargo(super.getAncho());
			super.setAncho(aux);
			aux=vertice.getZ();
			vertice.setZ(vertice.getX());
			vertice.setX(aux);
		}else if (ultRot == Rotacion.GiroSobreYAbajo){
			aux=super.getAncho();
			super.setAncho(super.getLargo());
			super.setLargo(super.getAlto());
			super.setAlto(aux);
			aux=vertice.getZ();
			vertice.setZ(vertice.getX());
			vertice.setX(vertice.getY());
			vertice.setY(aux);
		
		
		}else if (ultRot == Rotacion.Abajo){
			aux=super.getAncho();
			super.setAncho(super.getAlto());
			super.setAlto(aux);
			aux=vertice.getZ();
			vertice.setZ(vertice.getY());
			vertice.setY(aux);
		}
		
		this.deshacerRotaciones();
	}
}
