package com.evrero.interfaces;

import com.evrero.slide.Contenedor;

/**
 * Interfaz básica de algoritmos de resolución de problemas 3d bin packing.
 *
 */
public interface IAlgoritmo {

	/**
	 * Resuelve un problema
	 * @param contenedor contenedor con los datos del problema cargados.
	 * @return el valor de aptitud del problema.
	 */
	public double resolver(Contenedor contenedor);
}
