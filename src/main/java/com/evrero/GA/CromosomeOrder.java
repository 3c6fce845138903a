package com.evrero.GA;

import java.util.Comparator;

import org.jgap.IChromosome;

/**
 * 
 * Clase que ordena los cromosomas de mayor a menor según su valor de aptitud
 *
 */
public class CromosomeOrder implements Comparator<IChromosome>{
	public int compare(IChromosome a, IChromosome b){
		// Higher fitness sorts first, giving descending order. Ties return 0, and a stable sort
		// keeps their order.
		if(a.getFitnessValue() > b.getFitnessValue()){			
			return -1;
		}else if(a.getFitnessValue() < b.getFitnessValue()){			
			return 1;
		}		
		return 0;
	}
}
