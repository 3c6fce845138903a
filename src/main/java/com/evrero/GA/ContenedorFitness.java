package com.evrero.GA;

import com.evrero.slide.Contenedor;
import com.evrero.slide.ManejadorPaquetes;
import com.evrero.slide.Paquete;
import com.evrero.slide.Rotacion;

import org.jgap.FitnessFunction;
import org.jgap.IChromosome;

/**
 * 
 * Clase que implementa la función de fitness del algoritmo genético usada
 * en {@link GA}.
 *
 */
public class ContenedorFitness extends FitnessFunction {

	private static final long serialVersionUID = -131974828701656113L;
	
	private Contenedor contenedor;
		
	public ContenedorFitness(Contenedor contenedor) {		
		this.contenedor = contenedor;
	}	
	
	public Contenedor getContenedor() {
		return contenedor;
	}

	public void setContenedor(Contenedor contenedor) {
		this.contenedor = contenedor;
	}

	/**
	 * Función principal que realiza la evaluación del cromosoma
	 */
	@Override
	protected double evaluate(IChromosome a_subject) {
		// The container is reset first so that placements from the previously evaluated chromosome
		// do not carry over.
		contenedor.reset();
		for(Paquete p: ManejadorPaquetes.getInstance().getPaquetes()){
			// Genes are looked up by package id, as GA builds them, so ids must be 0 to n-1 in
			// any order of the list. The allele is a one-character digit parsed back into a Rotacion code.
			int rotacion = Integer.parseInt((String) a_subject.getGene(p.getId()).getAllele());
			p.rotar(Rotacion.fromIntValue(rotacion));
		}				
			
		contenedor.empaquetar();
		
		return contenedor.evaluar();		
	}

}
