package com.evrero.interfaces.implementation;

import com.evrero.slide.Rotacion;

/**
 * Mutable static state. EntradaImpl overwrites rotacionInicial for each container it reads, and
 * PackingController.ejecutar sets it to the instance's own before solving it.
 */
public class Globals {

	/* 
	 * Rotación inicial de los paquetes, calculada a partir de las
	 * dimensiones del contenedor que se está resolviendo (o del último leído).
	 */
	public static Rotacion rotacionInicial = Rotacion.SinRotacion;
}
