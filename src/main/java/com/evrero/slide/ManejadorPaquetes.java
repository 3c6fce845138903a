/*
 * Lazily created single holder of the package list that Contenedor.empaquetar reads; the stored
 * list is the caller's own, so sorting during packing reorders it.
 */
package com.evrero.slide;

import java.util.ArrayList;
import java.util.List;

public class ManejadorPaquetes {
	private static ManejadorPaquetes _instance;
	private List<Paquete> _paquetes;
	
	private ManejadorPaquetes(){
		_paquetes = new ArrayList<Paquete>();
	}
	
	public static ManejadorPaquetes getInstance(){
		if(_instance == null){
			_instance = new ManejadorPaquetes();
		}
		return _instance;
	}
	
	public void setPaquetesEntrada(List<Paquete> paquetes){
		_paquetes = paquetes;
	}
	
	public List<Paquete> getPaquetes(){
		return _paquetes;
	}
}
