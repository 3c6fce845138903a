package com.evrero.interfaces;

import com.evrero.GA.Resultado;

import java.util.Collection;

/**
 * All results arrive in one call. Their order is that of the given collection.
 */
public interface ISalida {

	/**
	 * Función que escribe el resultado
	 * @param resultados resultados a escribir
	 */
	public void escribirSalida(Collection<Resultado> resultados);
}
