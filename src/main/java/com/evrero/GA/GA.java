/*
 * Solves one packing problem with a JGAP genetic algorithm whose chromosome has one
 * single-character string gene per package, each choosing a rotation code from that package's
 * allowed set. resolver builds a base configuration and wraps it in a PermutingConfiguration with
 * crossover, mutation, a selector picked by a constant, three random generators and the fitness
 * function. It then evolves the population built from the evaluator's first configuration for a
 * fixed number of generations. It returns the best fitness seen, or 0 when JGAP rejects the
 * configuration.
 */
package com.evrero.GA;

import com.evrero.Constantes;
import com.evrero.interfaces.IAlgoritmo;
import com.evrero.slide.Contenedor;
import com.evrero.slide.ManejadorPaquetes;
import com.evrero.slide.Paquete;
import com.evrero.slide.Rotacion;

import org.jgap.Chromosome;
import org.jgap.Configuration;
import org.jgap.Gene;
import org.jgap.Genotype;
import org.jgap.IChromosome;
import org.jgap.InvalidConfigurationException;
import org.jgap.audit.Evaluator;
import org.jgap.audit.PermutingConfiguration;
import org.jgap.impl.BestChromosomesSelector;
import org.jgap.impl.CrossoverOperator;
import org.jgap.impl.DefaultConfiguration;
import org.jgap.impl.GaussianRandomGenerator;
import org.jgap.impl.MutationOperator;
import org.jgap.impl.RandomGeneratorForTesting;
import org.jgap.impl.StockRandomGenerator;
import org.jgap.impl.StringGene;
import org.jgap.impl.WeightedRouletteSelector;

/**
 * 
 * Clase que implementa el algoritmo genético para resolver problemas de packing.
 *
 */
public class GA implements IAlgoritmo{	
	
	@Override
	public double resolver(Contenedor contenedor) {
		// Configuración básica
        // ---------------------------        
        Configuration gaconf = new DefaultConfiguration();
        // Clears JGAP's static configuration state so that resolver can be called again for the
        // next problem in the same run.
        Configuration.reset();
        
        // Función de fitness
        // ---------------------------
        ContenedorFitness fitnessFunction = new ContenedorFitness(contenedor);
        
        
        try {
        	// Configuración de parámetros
            // ---------------------------
            gaconf.setFitnessFunction(fitnessFunction);
                        
            //--Cromosoma------------------
            Gene[] sampleGenes = new Gene[ManejadorPaquetes.getInstance().getPaquetes().size()];
            // Genes are visited in list order but stored by package id, so the array is filled
            // only when the ids cover 0 to n-1.
            for(int i=0; i<sampleGenes.length; i++){
            	Paquete p = ManejadorPaquetes.getInstance().getPaquetes().get(i);
            	
            	// The allowed rotation codes are joined into the gene's alphabet; rotations with
            	// codes 0 and 3 give "03", so that gene can only hold "0" or "3".
            	String rotacionesPermitidas = "";
            	for(Rotacion r: p.getRotacionesPermitidas()){
            		rotacionesPermitidas+=r.getIntValue();
            	}
            	
            	// Length 1 to 1, so each gene holds exactly one character from that alphabet. The gene
            	// stands at the package's id, where ContenedorFitness reads it, since empaquetar sorts the list.
            	sampleGenes[p.getId()] = new StringGene(gaconf, 1, 1, rotacionesPermitidas);
            	
            }            
            // The sample chromosome fixes the gene count and each gene's alphabet for every
            // chromosome JGAP creates.
            Chromosome muestra = new Chromosome(gaconf, sampleGenes);            
            gaconf.setSampleChromosome(muestra);
            //-----------------------------
                                    

            gaconf.setPopulationSize(Constantes.GA_POPULATION_SIZE);			                                    
            
            
            // Evaluador de parámetros
            // ---------------------------
            
            PermutingConfiguration permutando = new PermutingConfiguration(gaconf);
            
            // Operaciones genéticas            
            permutando.addGeneticOperatorSlot(new CrossoverOperator(gaconf, Constantes.GA_CROSSOVER_RATE));
            permutando.addGeneticOperatorSlot(new MutationOperator(gaconf, Constantes.GA_MUTATION_RATE));            
            
            //Selector natural
            switch(Constantes.GA_CROSSOVER_SELECTOR){
	            // With GA_CROSSOVER_SELECTOR at 1 only the StochasticUniversal case runs; a value
	            // matching no case adds no selector slot.
	            case Constantes.GA_CROSSOVER_BEST_N:			        	
	            	permutando.addNaturalSelectorSlot(new BestChromosomesSelector(gaconf));
	            	break;
	            case Constantes.GA_CROSSOVER_ROULETTE:
	            	permutando.addNaturalSelectorSlot(new WeightedRouletteSelector(gaconf));
	            	break;
	            case Constantes.GA_CROSSOVER_STOCHASTIC:
	            	permutando.addNaturalSelectorSlot(new StochasticUniversal(gaconf));
	            	break;
            }                        
            
            //Generadores de números aleatorios
            permutando.addRandomGeneratorSlot(new StockRandomGenerator());
            // Besides the stock and Gaussian generators, one slot holds a generator that returns
            // the fixed values 0.7 for doubles and 2 for ints.
            RandomGeneratorForTesting producerExacto = new RandomGeneratorForTesting();
            producerExacto.setNextDouble(.7d);
            producerExacto.setNextInt(2);
            permutando.addRandomGeneratorSlot(producerExacto);
            permutando.addRandomGeneratorSlot(new GaussianRandomGenerator());
            
            //Función de fitness
            permutando.addFitnessFunctionSlot(new ContenedorFitness(contenedor));
            
            Evaluator evaluator = new Evaluator(permutando);            
            
	                                   
	        // Evolución
	        // ---------------------------	        
	        IChromosome mejorCromosoma = null;	        
	        // Only the first configuration the evaluator yields is used, and the initial
	        // population is random within each gene's alphabet.
	        Genotype poblacion = Genotype.randomInitialGenotype(evaluator.next());
	        
	        for (int generacion = 0; generacion < Constantes.GA_MAX_ALLOWED_EVOLUTIONS; generacion++) {
	           poblacion.evolve();
	           IChromosome mejorActual = poblacion.getFittestChromosome();
	           // getFittestChromosome gives the best of this generation only, so the best over all
	           // generations is tracked here; higher fitness counts as better.
	           if(mejorCromosoma == null || mejorCromosoma.getFitnessValue() < mejorActual.getFitnessValue()){
	        	   // A clone is kept apart from the population, which later evolve calls keep
	        	   // reworking.
	        	   mejorCromosoma = (IChromosome) mejorActual.clone();
	           }
	        }	       
	        System.out.println(mejorCromosoma.getFitnessValue());    
	        	        
	        return mejorCromosoma.getFitnessValue();
        }
        catch (InvalidConfigurationException e) {
            // On a rejected configuration the trace is printed and control falls through to return
            // 0.
            e.printStackTrace();
        } 
        
        return 0;
	}

}
