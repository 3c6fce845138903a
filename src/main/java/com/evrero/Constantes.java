package com.evrero;

/**
 * Global settings. The fields without final are mutable statics, so any class can change them at
 * run time.
 */
public class Constantes {
	//Carpeta de trabajo
	public static String FOLDER_WORKSPACE = "./";
	
	//Prefijo del dataset a usar
	public static String PREFIX_DATASET = FOLDER_WORKSPACE +"ORLibrary/thpack";
	
	//Extension de los archivos de prueba
	public static final String EXTENSION_ARCHIVOS_DE_PRUEBA = ".txt";
	
	//Versiones
	public static int VERSION;
	/**
	 * VERSION has no initializer and stays 0 until assigned. VERSION_1 and VERSION_2 are the
	 * values it is compared against.
	 */
	public static final int VERSION_1 = 1;
	public static final int VERSION_2 = 2;
	
	//Cantidad de archivos de datos de prueba
	public static int CANTIDAD_ARCHIVOS_DATOS_DE_PRUEBA = 7;
	
	//Clases de problemas
	public static final int CLASE_3 = 3;
	public static final int CLASE_5 = 5;
	public static final int CLASE_8 = 8;
	public static final int CLASE_10 = 10;
	public static final int CLASE_12 = 12;
	public static final int CLASE_15 = 15;
	public static final int CLASE_20 = 20;
	/**
	 * These two codes lie outside the 3 to 20 range of the numbered classes, so they cannot
	 * collide with one.
	 */
	public static final int CLASE_TODAS = 100;
	public static final int CLASE_DEFINIDA_USUARIO = 200; 	
	
	//Resultados
	public static String FOLDER_RESULTS = FOLDER_WORKSPACE +"resultados/"; 	
	
	//GA
	public static final int GA_CROSSOVER_ROULETTE					= 0;	//Roulette-Wheel selection.
	public static final int GA_CROSSOVER_STOCHASTIC					= 1;	//Stochastic universal sampling selection.
	public static final int GA_CROSSOVER_BEST_N						= 2;	//Best N chromosomes selection.
	
	public static final int GA_POPULATION_SIZE						= 80;	//Tamaño de la población
	public static final int GA_MAX_ALLOWED_EVOLUTIONS 				= 1000;	//Máximo número de generaciones
	/**
	 * Must be one of the three selector codes above. GA has no default case, so any other value
	 * adds no natural selector.
	 */
	public static final int GA_CROSSOVER_SELECTOR 					= 1;	//Tipo de selector natural
	public static final int GA_CROSSOVER_RATE 						= 9; 	//Tasa de cruce
	public static final int GA_MUTATION_RATE 						= 15; 	//Tasa de mutacion
	
	//Replicaciones
	public static final int CANT_REPLICACIONES 						= 10;
	
}
