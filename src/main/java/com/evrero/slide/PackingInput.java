package com.evrero.slide;

import java.util.List;

/**
 * Pairs the packages with their container, keeping the references passed in, and the initial
 * rotation worked out from that container's sides.
 */
public class PackingInput {

	private List<Paquete> _paquetes;
	private Contenedor _contenedor;
	private Rotacion _rotacionInicial = Rotacion.SinRotacion;
	
	public PackingInput(List<Paquete> paquetes, Contenedor contenedor){
		_paquetes = paquetes;
		_contenedor = contenedor;
	}
	
	public List<Paquete> getPaquetes() {
		return _paquetes;
	}
	public Contenedor getContenedor() {
		return _contenedor;
	}
	public Rotacion getRotacionInicial() {
		return _rotacionInicial;
	}
	public void setRotacionInicial(Rotacion rotacionInicial) {
		_rotacionInicial = rotacionInicial;
	}
	
	
}
