package com.evrero.interfaces;

import com.evrero.slide.PackingInput;

import java.util.List;

/**
 * EntradaImpl returns whatever was parsed before an error, possibly an empty list.
 */
public interface IEntrada {

	/**
	 * Función que lee una entrada
	 * @param filepath ruta del archivo a leer
	 * @return lista de entradas leídas
	 */
	public List<PackingInput> leerEntrada(String filepath);
	
}
