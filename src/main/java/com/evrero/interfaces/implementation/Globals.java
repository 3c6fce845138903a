package com.evrero.interfaces.implementation;

import com.evrero.slide.Rotacion;

/**
 * Mutable static state. EntradaImpl overwrites rotacionInicial for each container it reads.
 */
public class Globals {

	/* 
	 * Rotación inicial de los paquetes, calculada a partir de las
	 * dimensiones del último contenedor leído.
	 */
	public static Rotacion rotacionInicial = Rotacion.SinRotacion;
}
