package com.evrero.slide;

import java.util.List;

/**
 * Pairs the packages with their container, keeping the references passed in.
 */
public class PackingInput {

	private List<Paquete> _paquetes;
	private Contenedor _contenedor;
	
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
	
	
}
