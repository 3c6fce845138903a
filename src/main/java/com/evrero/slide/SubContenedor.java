/*
 * Places packages inside one box-shaped region and keeps the placed ones in a map keyed by id,
 * together with the sum of their volumes. empaquetar starts a package at the corner of greatest x
 * and z, just above the top. It then repeats four slides (down in y, back in z, left in x, forward
 * in z) until a full round leaves its vertex unchanged. Each slide stretches the package along one
 * axis to cover its whole path, then stops it at the nearest face of any placed package that the
 * stretched box overlaps. A package that ends outside the region is not stored and gets its
 * starting vertex back.
 */
package com.evrero.slide;

import java.util.Collection;
import java.util.HashMap;

public class SubContenedor extends Caja{
	
	/**
	 * Packages placed so far, by id. A package being placed is not in the map yet, so it never
	 * blocks its own slides.
	 */
	protected HashMap<Integer,Paquete> _empaquetados = new HashMap<Integer,Paquete>();
	
	/**
	 * Kept equal to the summed volume of the stored packages: raised by empaquetar and lowered by
	 * desempaquetar.
	 */
	private int _volumenUsage = 0;

	public SubContenedor(int largo, int alto, int ancho, Coordenada vertice) {
		super(largo, alto, ancho, vertice);
	}
	
	/**
	 * The package is moved to the region's lowest z and its ancho grown by the gap, so it covers
	 * everything it would pass through. The stop is the largest far z face among the packages it
	 * overlaps. Example: in a 4-cube, a 1x1x1 package at z 0 has gap 0 and stop 0, which is not
	 * below 0, so it stays put and false is returned.
	 */
	public Boolean moverHaciaAtras(Paquete paquete)
	{
		int distanciaMov = paquete.getVertice().getZ() - this.getVertice().getZ();
		
		int anchoOriginal = paquete.getAncho();
		
		Coordenada vertice = paquete.getVertice();
		
		Coordenada verticeAMover = new Coordenada(vertice.getX(),vertice.getY(),vertice.getZ() - distanciaMov);
		paquete.setAncho(anchoOriginal + distanciaMov);
		paquete.setVertice(verticeAMover);
		
		int topePosible = this.getVertice().getZ();
		
		for(Paquete p : this._empaquetados.values())
		{
			if(paquete.intersecta(p) && (p.getVertice().getZ()+p.getAncho())>topePosible)
			{
				topePosible = p.getVertice().getZ() + p.getAncho();
			}
		}
		
		paquete.setAncho(anchoOriginal);
		
		// Only a strict move toward lower z counts; otherwise the original vertex object is put
		// back.
		if(topePosible < vertice.getZ()){
			paquete.getVertice().setZ(topePosible);
			return true;
		}else
		{
			paquete.setVertice(vertice);
			return false;
		}
	}

	public Boolean moverHaciaAdelante(Paquete paquete) {
		
		// Gap between the package's far face and the region's far face; adding it to ancho makes
		// the box reach that wall.
		int distanciaMov = (this.getVertice().getZ() + this.getAncho()) - paquete.getVertice().getZ() - paquete.getAncho();
		
		int anchoOriginal = paquete.getAncho();
		paquete.setAncho(anchoOriginal + distanciaMov);
		
		int verticePosicionOriginal = paquete.getVertice().getZ();
		
		// The stop starts at the far wall minus ancho and is lowered to any overlapping package's
		// near z minus ancho. Example: a 1-wide box at z 0 in an empty 4-cube stops at 4 - 1 = 3.
		int topePosible = this.getVertice().getZ() + this.getAncho() - anchoOriginal;
		
		for(Paquete p : this._empaquetados.values())
		{
			if(p.intersecta(paquete) && (p.getVertice().getZ()-anchoOriginal)<topePosible)
			{
				topePosible = p.getVertice().getZ() - anchoOriginal;
			}
		}
		
		paquete.setAncho(anchoOriginal);
		paquete.getVertice().setZ(topePosible);
		
		// Unlike the other slides, z is always written and the result only reports whether it
		// changed.
		return verticePosicionOriginal != topePosible;
	}

	/**
	 * Same scheme as moverHaciaAtras, along y with alto, so the package comes to rest on the
	 * highest top face below it.
	 */
	public Boolean moverHaciaAbajo(Paquete paquete) {
		
		int distanciaMov = paquete.getVertice().getY() - this.getVertice().getY();
		
		int altoOriginal = paquete.getAlto();
		
		Coordenada vertice = paquete.getVertice();
		
		Coordenada verticeAMover = new Coordenada(vertice.getX(),vertice.getY() - distanciaMov,vertice.getZ());
		paquete.setVertice(verticeAMover);
		paquete.setAlto(altoOriginal + distanciaMov);
		
		int topePosible = this.getVertice().getY();
		
		for(Paquete p : this._empaquetados.values())
		{
			if(paquete.intersecta(p) && (p.getVertice().getY()+p.getAlto())>topePosible)
			{
				topePosible = p.getVertice().getY() + p.getAlto();
			}
		}
		
		paquete.setAlto(altoOriginal);
		
		if(topePosible < vertice.getY()){
			paquete.getVertice().setY(topePosible);
			return true;
		}else
		{
			paquete.setVertice(vertice);
			return false;
		}
		
	}

	/**
	 * Same scheme along x with largo.
	 */
	public Boolean moverHaciaIzquierda(Paquete paquete) {
		
		int distanciaMov = paquete.getVertice().getX() - this.getVertice().getX();
		
		int largoOriginal = paquete.getLargo();
		
		Coordenada vertice = paquete.getVertice();
		Coordenada verticeAMover = new Coordenada(vertice.getX()-distanciaMov,vertice.getY(),vertice.getZ());
		
		paquete.setLargo(largoOriginal + distanciaMov);
		paquete.setVertice(verticeAMover);
		
		int topePosible = this.getVertice().getX();
		
		for(Paquete p : this._empaquetados.values())
		{
			if(paquete.intersecta(p) && (p.getVertice().getX()+p.getLargo())>topePosible)
			{
				topePosible = p.getVertice().getX() + p.getLargo();
			}
		}
		
		paquete.setLargo(largoOriginal);
		
		if(topePosible < vertice.getX()){
			paquete.getVertice().setX(topePosible);
			return true;
		}else
		{
			paquete.setVertice(vertice);
			return false;
		}
	}

	public Boolean empaquetar(Paquete paquete) {
		// Copy of the incoming vertex, put back if placement fails.
		Coordenada vertice = new Coordenada (paquete.getVertice());
		int x = this.getVertice().getX() + this.getLargo() - paquete.getLargo();
		// y is the region's top, so the package starts fully above the region and moverHaciaAbajo
		// brings it in. If the column is too full, the drop stops where the package still sticks
		// out, and the containment check below rejects it.
		int y = this.getVertice().getY() + this.getAlto();
		int z = this.getVertice().getZ() + this.getAncho() - paquete.getAncho();
		Coordenada verticeContenedorDerechoAbajo = new Coordenada(x,y,z); 
		paquete.setVertice(verticeContenedorDerechoAbajo);
		
		
		Coordenada cambio = new Coordenada(verticeContenedorDerechoAbajo);
		Boolean movimientoBool;
		// Example in an empty 4-cube with a package 2 long, 3 high and 2 wide: it starts at
		// (2,4,2); down gives y 0, back z 0, left x 0, forward z 2. The next round goes back to z
		// 0 and forward to z 2 again, so the loop ends at (0,0,2).
		do{
			moverHaciaAbajo(paquete);
			moverHaciaAtras(paquete);
			moverHaciaIzquierda(paquete);
			moverHaciaAdelante(paquete);
			movimientoBool = !(cambio.equals(paquete.getVertice()));
			cambio = new Coordenada(paquete.getVertice());

		}while (movimientoBool);
		
		boolean isContenido = contenidoEnSubContenedor(paquete);
		if(isContenido)
		{
			this._empaquetados.put(paquete.getId(), paquete);
			this._volumenUsage += paquete.getVolumen();
		}else
		{
			paquete.setVertice(vertice);
		}
		
		return isContenido;
	}

	/**
	 * True when all six faces lie within the region; a face lying on a wall counts as inside.
	 */
	public Boolean contenidoEnSubContenedor(Paquete paquete) {
		Coordenada paqueteVertice = paquete.getVertice();
		Coordenada subcontenedorVertice = getVertice(); 
		return paqueteVertice.getX() >= subcontenedorVertice.getX()
				&& paqueteVertice.getX() + paquete.getLargo() <= subcontenedorVertice.getX() + this.getLargo()
				&& paqueteVertice.getY() >= subcontenedorVertice.getY()
				&& paqueteVertice.getY() + paquete.getAlto() <= subcontenedorVertice.getY() + this.getAlto()
				&& paqueteVertice.getZ() >= subcontenedorVertice.getZ()
				&& paqueteVertice.getZ() + paquete.getAncho() <= subcontenedorVertice.getZ() + this.getAncho();
	}

	public int getVolumenUsage() {
		return _volumenUsage;
	}
	
	/**
	 * Returns the map's live values view, so later packing and unpacking show through it.
	 */
	public Collection<Paquete> getEmpaquetados(){
		return this._empaquetados.values();
	}
	
	/**
	 * Unknown ids are ignored, and the volume sum stays as it is.
	 */
	public void desempaquetar(Integer id)
	{
		if(this._empaquetados.containsKey(id))
		{
			_volumenUsage -= this._empaquetados.get(id).getVolumen();
			this._empaquetados.remove(id);
		}
	}

	public Double getPorcentageUtilizacion() {
		// The cast comes before the division, so the fraction is kept; for example 1 unit used of
		// 8 gives 12.5.
		return (double) this._volumenUsage / this.getVolumen() * 100.0;
	}
}
