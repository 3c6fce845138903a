/*
 * Packs the shared package list into a container by cutting its ancho into slices, one
 * SubContenedor per slice, each spanning the full largo and alto. empaquetar reads the list from
 * ManejadorPaquetes and tries the existing slices. It opens new slices while width remains, then
 * takes out and re-places the packages it queued, keeping the used volume in _volumenUsage for
 * evaluar. validarSolucion checks the result for containment and pairwise overlap. Call reset
 * after rotar or deshacerRotacion and before packing, since _offSet is resynced to ancho only
 * there and in the constructor.
 */
package com.evrero.slide;

import com.evrero.Constantes;
import com.evrero.interfaces.implementation.Globals;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Contenedor extends Caja {
	private List<SubContenedor> _subContenedores;
	private PaqueteAnchoComparator _comparator;
	private SubContenedorComparator _subContenedorComp;
	/**
	 * Sum of volumes currently counted as placed; empaquetar adds on each placement and subtracts
	 * when a queued package is taken out.
	 */
	private int _volumenUsage;
	private int _offSet; //offset indicando donde debe comenzar un nuevo subcontenedor
	
	public List<SubContenedor> get_subContenedores() {
		return _subContenedores;
	}

	public void set_subContenedores(List<SubContenedor> _subContenedores) {
		this._subContenedores = _subContenedores;
	}

	public int get_offSet() {
		return _offSet;
	}

	public void set_offSet(int _offSet) {
		this._offSet = _offSet;
	}

	public Contenedor(int ancho, int largo, int alto){
		super(ancho, largo, alto, new Coordenada(0, 0, 0));
		_subContenedores = new ArrayList<SubContenedor>();
		_offSet = ancho;
		_comparator = new PaqueteAnchoComparator();
		_subContenedorComp = new SubContenedorComparator();
		_volumenUsage = 0;
	}
	
	/**
	 * GiroSobreY and Abajo are swaps and undo themselves, and GiroSobreYAbajo is reversed by
	 * cycling the sides the other way; any other value of Globals.rotacionInicial leaves the sides
	 * as they are.
	 */
	public void deshacerRotacion(){
		Rotacion ultRot = Globals.rotacionInicial;
		if (ultRot == Rotacion.GiroSobreY){
			int aux=getLargo();
			setLargo(super.getAncho());
			setAncho(aux);
		}else if (ultRot == Rotacion.GiroSobreYAbajo){
			int aux=getAncho();
			setAncho(getLargo());
			setLargo(getAlto());
			setAlto(aux);
		
		
		}else if (ultRot == Rotacion.Abajo){
			int aux=getAncho();
			setAncho(getAlto());
			setAlto(aux);
		}
	}

	public void empaquetar(){
		boolean posibleInsercion;
		List<Paquete> aEmpaquetar = ManejadorPaquetes.getInstance().getPaquetes();
		List<Paquete> desempaquetados = new ArrayList<Paquete>();
		// Sorts the shared list itself, widest first, so wide packages open slices before narrow
		// ones fill the gaps.
		Collections.sort(aEmpaquetar, _comparator);
		
		for(Paquete p: aEmpaquetar){
			posibleInsercion= false;
			int subCont = 0;
			int totalSubCont = _subContenedores.size();
			// Under VERSION_2 the slices are re-sorted before each package, which changes the
			// order in which they are tried.
			if (Constantes.VERSION == Constantes.VERSION_2){
				Collections.sort(_subContenedores, _subContenedorComp);
			}
			while ((subCont < totalSubCont) && !posibleInsercion){
				SubContenedor aux = _subContenedores.get(subCont);
				// Volume filter before the slice's own placement: a slice at 80% with volume 1000
				// skips a package of volume 250, since 80 + 25 = 105 > 100.
				if (aux.getPorcentageUtilizacion() + ((double) p.getVolumen() / aux.getVolumen()) * 100 <= 100){
					posibleInsercion=aux.empaquetar(p);
					subCont++;
					if (posibleInsercion){
						// A package placed in an existing slice is queued with the unplaced ones,
						// so the passes below take it out and place it again.
						desempaquetados.add(p);
					}
				}else{
					subCont++;
				}
			}
			
			// Opens a slice as wide as the package at z = ancho - _offSet; with ancho 10, packages
			// 4 and 3 wide start at z 0 and 4, leaving _offSet at 3.
			if(!posibleInsercion && ((p.getAncho() <= this._offSet) && (p.getAlto() <= this.getAlto()) && (p.getLargo() <= this.getLargo()))){
				//crear subcontenedor y posicionarlo
				Coordenada coor = new Coordenada(0, 0, this.getAncho()-_offSet);
				SubContenedor nuevoSub =  new SubContenedor(p.getAncho(), this.getLargo(), this.getAlto(), coor);
				_subContenedores.add(nuevoSub);
				_offSet -= nuevoSub.getAncho();
				nuevoSub.empaquetar(p);
				_volumenUsage += p.getVolumen();
			}else if(posibleInsercion){
				_volumenUsage += p.getVolumen();
			}else{
				desempaquetados.add(p);
			}
		}
		
		// Removes each queued package from the slice holding it, matched by id, and subtracts its
		// volume; a package that was never placed matches nothing.
		int size = _subContenedores.size();
		for(Paquete p:desempaquetados){
			int i = 0;
			boolean encontrado= false;
			
			while((i< size) && !encontrado){
				SubContenedor aux = _subContenedores.get(i);
				for (Paquete paq: aux.getEmpaquetados()){
					if(paq.getId() == p.getId()){
						aux.desempaquetar(p.getId());
						encontrado = true;
						_volumenUsage -= p.getVolumen();
						break;
					}else{
						encontrado = false;
					}
				}
				i++;
			}
		}
		
		
		// Re-places each queued package in the slices, sorted again before every package, and
		// opens no new slices. Its vertex is reset to the unplaced (-1,-1,-1) before each attempt,
		// and its volume counts only when a slice accepts it.
		for(Paquete p: desempaquetados){
			boolean ubicado= false;
			int subCont = 0;
			int totalSubCont = _subContenedores.size();
			Collections.sort(_subContenedores, _subContenedorComp);
			
			while ((subCont < totalSubCont) && !ubicado){
				SubContenedor aux = _subContenedores.get(subCont);
				if (aux.getPorcentageUtilizacion() + ((double) p.getVolumen() / aux.getVolumen()) * 100 <= 100){
					p.setVertice(new Coordenada(-1, -1, -1));
					ubicado = aux.empaquetar(p);
					if (ubicado){
						_volumenUsage += p.getVolumen();
					}
				}
				subCont++;
			}
		}
		
	}
	
	/**
	 * True when every placed package lies inside the container and no two overlap, comparing each
	 * pair once and stopping at the first failure; with no packages it returns true.
	 */
	public boolean validarSolucion(){
		List<Paquete> empaquetados = this.getEmpaquetados();
		boolean overlapping = false;
		boolean continuar= true;
		int totPaquetes = empaquetados.size();
		for (int i = 0; (i < totPaquetes) && (continuar); i++){
			Paquete auxI = empaquetados.get(i);
			boolean aux = this.contenidoEnContenedor(auxI);
			continuar= aux && !overlapping;
			for (int j = i + 1; (j < totPaquetes) && (continuar); j++){
				Paquete auxJ = empaquetados.get(j);
				overlapping = auxI.intersecta(auxJ);
				continuar= aux && !overlapping;
			}
		}
		return continuar;
		
	}
	
	/**
	 * For example, 600 used of 1000 gives 60.0; the container volume is stored at construction,
	 * and rotation only permutes the sides.
	 */
	public double evaluar(){
		return (double) _volumenUsage / this.getVolumen() * 100;
	}
	
	public void reset(){
		_subContenedores.clear();
		_offSet = this.getAncho();
		_volumenUsage = 0;
	}
	
	/**
	 * Permutes only the container's sides; _offSet and the slices keep their values until reset.
	 */
	public void rotar(Rotacion rot){
		if (rot == Rotacion.Abajo){
			int aux=getAncho();
			this.setAncho(this.getAlto());
			this.setAlto(aux);
		}else if (rot == Rotacion.AbajoIzquierda){
			int aux=getLargo();
			this.setLargo(this.getAlto());
			this.setAlto(this.getAncho());
			this.setAncho(aux);
		}else if (rot == Rotacion.GiroSobreY){
			int aux=getLargo();
			this.setLargo(this.getAncho());
			this.setAncho(aux);
		}else if (rot == Rotacion.Izquierda){
			int aux=this.getAlto();
			this.setAlto(this.getLargo());
			this.setLargo(aux);
		}else if (rot == Rotacion.GiroSobreYAbajo){
			int aux=this.getLargo();
			this.setLargo(this.getAncho());
			this.setAncho(this.getAlto());
			this.setAlto(aux);
		}else if (rot == Rotacion.SinRotacion){
			
		}
	}
	
	/**
	 * Builds a new list on each call, joining each slice's packages in slice order.
	 */
	public List<Paquete> getEmpaquetados(){
		List<Paquete> res = new ArrayList<Paquete>();
		
		for(SubContenedor sub: _subContenedores){
			res.addAll(sub.getEmpaquetados());
		}
		
		return res;
	}
	
	/**
	 * Same axes as Paquete.intersecta: largo along x, alto along y, ancho along z; a package
	 * touching a wall still counts as inside.
	 */
	public boolean contenidoEnContenedor(Paquete paq){
		//validar que sus puntas no sobrepasen las del contenedor
		Coordenada coorPaq = paq.getVertice();
		Coordenada coorContenedor = this.getVertice();
		return (coorPaq.getX() >= coorContenedor.getX()) &&
				(coorPaq.getX() + paq.getLargo() <= coorContenedor.getX() + this.getLargo()) &&
				(coorPaq.getY() >= coorContenedor.getY()) &&
				(coorPaq.getY() + paq.getAlto() <= coorContenedor.getY() + this.getAlto()) &&
				(coorPaq.getZ() >= coorContenedor.getZ()) &&
				(coorPaq.getZ() + paq.getAncho() <= coorContenedor.getZ() + this.getAncho());
	}
}
