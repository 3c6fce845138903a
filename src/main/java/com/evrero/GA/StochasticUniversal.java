/*
 * Stochastic universal sampling selector for JGAP. add keeps chromosomes sorted by descending
 * fitness and sums their fitness in F. selectChromosomes lays evenly spaced pointers over that
 * total and picks, for each pointer, the chromosome whose slice covers it. empty clears both
 * between generations.
 */
package com.evrero.GA;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import org.jgap.Configuration;
import org.jgap.IChromosome;
import org.jgap.InvalidConfigurationException;
import org.jgap.NaturalSelectorExt;
import org.jgap.Population;

public class StochasticUniversal extends NaturalSelectorExt{

	private static final long serialVersionUID = 3080555796101939710L;

	private List<IChromosome> cromosomes;
	
	private double F;
		
	public StochasticUniversal(Configuration a_config) throws InvalidConfigurationException {
		super(a_config);
		cromosomes = new ArrayList<IChromosome>();
	}
	
	@Override
	protected void add(IChromosome a_toBeAdded) {
		cromosomes.add(a_toBeAdded);
		
		//Ordenar
		Collections.sort(cromosomes, new CromosomeOrder());
		
		F += a_toBeAdded.getFitnessValue();
	}

	@Override
	protected void selectChromosomes(int a_howManyToSelect, Population a_resultantPopulation) {		
		//Distancia entre cada puntero
		double P = F/a_howManyToSelect;	
		
		//Cálculo de puntero inicial		
		Random r = new Random();
		// nextInt spans negative and positive values, so rand lies between about -1 and 1, and its
		// absolute value places the first pointer between 0 and P.
		double rand = r.nextInt() / (double)Integer.MAX_VALUE;		
		double A = Math.abs(rand*P);		
		
		//Colocación de punteros
		List<Double>  punteros = new ArrayList<Double>();
		// One pointer per chromosome asked for.
		for(int i=0; i<a_howManyToSelect; i++){
			double posicion = A+(i*P);
			// For example, F 10, four asked for, P 2.5 and A 1 give pointers 1, 3.5, 6 and 8.5.
			posicion = posicion % F;
			punteros.add(posicion);
		} 
		
		//Selección de cromosomas
		for(int i=0; i < punteros.size(); i++){
			double actual = punteros.get(i);
			double inicio = 0;
			for(int j=0; j<cromosomes.size(); j++){				
				IChromosome cromosoma = cromosomes.get(j);
				// Slices are open at both ends, so a pointer exactly on a boundary, such as 0 when
				// A is 0, matches no chromosome; one chromosome can be added for several pointers.
				if(inicio < actual && (inicio+cromosoma.getFitnessValue()) > actual){
					a_resultantPopulation.addChromosome(cromosoma);
					break;
				}else{
					inicio += cromosoma.getFitnessValue();
				}							
			}
		}
	}
	

	@Override
	public void empty() {
		cromosomes.clear();
		F=0d;
	}

	@Override
	public boolean returnsUniqueChromosomes() {
		return false;
	}

}
