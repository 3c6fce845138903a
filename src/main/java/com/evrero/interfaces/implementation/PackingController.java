/*
 * Runs container-packing experiments from the console: it reads a version and a dataset choice
 * from standard input, loads packing instances through EntradaImpl, and for each instance rotates
 * the container and its packages, solves it with the GA held in ialgoritmo, undoes the rotation
 * and records a Resultado. State is shared through static fields (Constantes.VERSION,
 * Globals.rotacionInicial) and the ManejadorPaquetes object, which each run refills with its
 * instance's packages. grabarCabezal must run first, because it truncates
 * ResultadosTemporales.csv; each run then appends one row to it. At the end, the whole result list
 * goes to ResultadoClases.csv and to the ISalida report.
 */
package com.evrero.interfaces.implementation;

import com.evrero.Constantes;
import com.evrero.GA.GA;
import com.evrero.GA.Resultado;
import com.evrero.interfaces.IAlgoritmo;
import com.evrero.interfaces.IEntrada;
import com.evrero.interfaces.ISalida;
import com.evrero.slide.Contenedor;
import com.evrero.slide.ManejadorPaquetes;
import com.evrero.slide.PackingInput;
import com.evrero.slide.Paquete;
import com.evrero.slide.SubContenedor;
import com.evrero.slide.Utils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import javax.xml.bind.JAXBException;

public class PackingController {

	/**
	 * One algorithm object serves every run of the session; the double its resolver returns
	 * becomes the Resultado value.
	 */
	private IAlgoritmo ialgoritmo = new GA();

	private ISalida isalida = new SalidaImpl();

	public void resolver() {
		Scanner in = new Scanner(System.in);
		// Repeats the prompt until the number read is VERSION_1 or VERSION_2; the choice is kept
		// in the static Constantes.VERSION rather than in a local.
		do{
			System.out.println("Seleccione la versión que desea ejecutar:");
			System.out.println("(1) - Versión 1");
			System.out.println("(2) - Versión 2");

			Constantes.VERSION = in.nextInt();
		}while(!(Constantes.VERSION == Constantes.VERSION_1 || Constantes.VERSION == Constantes.VERSION_2));

		IEntrada ientrada = new EntradaImpl();
		System.out.println("Seleccione la ejecución que desea realizar:");
		System.out.println("(1) - Clase 3");
		System.out.println("(2) - Clase 5");
		System.out.println("(3) - Clase 8");
		System.out.println("(4) - Clase 10");
		System.out.println("(5) - Clase 12");
		System.out.println("(6) - Clase 15");
		System.out.println("(7) - Clase 20");
		System.out.println("(8) - Todas (ejecutar las 3 primeras de cada clase)");
		System.out.println("(9) - Entrada definida por el usuario");

		// The option is not checked here: obtenerClase turns any value outside 1–9 into 0, which
		// falls to the default branch, and ejecutarClase then builds the dataset file name from
		// the raw option.
		int opcion = in.nextInt();
		List<Resultado> resultados =new ArrayList<Resultado>();

		// Opening the temporary CSV without append empties it, so the header must be written
		// before any run appends rows.
		grabarCabezal();

		// Dispatch is on the class that obtenerClase maps the option to; anything not matching
		// CLASE_TODAS or CLASE_DEFINIDA_USUARIO runs one dataset file through ejecutarClase.
		switch (obtenerClase(opcion)) {
		case Constantes.CLASE_TODAS:
			System.out.println("ejecutando...");
			// Dataset file i is tagged with obtenerClase(i), so file 1 is class 3 and file 7 is
			// class 20. Only the first three instances of each file (or fewer, if it holds fewer)
			// are run, as replication 1.
			for (int i = 1; i <= Constantes.CANTIDAD_ARCHIVOS_DATOS_DE_PRUEBA; i++) {
				List<PackingInput> inputs = ientrada.leerEntrada(Constantes.PREFIX_DATASET+i+Constantes.EXTENSION_ARCHIVOS_DE_PRUEBA);
				ManejadorPaquetes manejadorPaquetes = ManejadorPaquetes.getInstance();				
				for (int j=0; j<3 && j<inputs.size(); j++){
					// Instance j is the position inside file i, and the replication is always 1
					// here.
					Resultado res = ejecutar(obtenerClase(i), inputs, manejadorPaquetes, 1, j);
					resultados.add(res);	
				}				
			}
			break;
			case Constantes.CLASE_DEFINIDA_USUARIO:
				System.out.println("Ingrese el nombre del archivo de entrada :");
				// Scanner.next reads a single token, so a file name with a space is cut at the
				// first space.
				String archivo = in.next();

				List<PackingInput> inputs = ientrada.leerEntrada(archivo);
				ManejadorPaquetes manejadorPaquetes = ManejadorPaquetes.getInstance();
				System.out.println("ejecutando...");
				// Only the first instance of the user's file is run, tagged as class 1,
				// replication 1; an empty file makes inputs.get(0) throw.
				Resultado res = ejecutar(1, inputs, manejadorPaquetes, 1, 0);
				try {					
					// The dumped container is the one ejecutar just solved and un-rotated; if
					// writing fails, the trace is printed and the result is still kept.
					grabarSalidaConfig(inputs.get(0).getContenedor(), Constantes.FOLDER_RESULTS+"salida.xml");
				} catch (FileNotFoundException e1) {					
					e1.printStackTrace();
				} catch (JAXBException e1) {
					e1.printStackTrace();
				}
				resultados.add(res);
				break;

			default:
				System.out.println("ejecutando...");
				ejecutarClase(ientrada, opcion, resultados);
				break;
		}

		System.out.println("fin de la ejecución.");	

		// Both final outputs are written only after every run ends; until then only the temporary
		// CSV holds rows.
		grabarResultadosFinal(resultados);
		isalida.escribirSalida(resultados);
	}

	/**
	 * Runs every instance in the option's file CANT_REPLICACIONES times, replications counted from
	 * 1 and instances from 0, in replication-major order; for example, 10 instances and 3
	 * replications add 30 Resultados.
	 */
	private void ejecutarClase(IEntrada ientrada, int opcion, List<Resultado> resultados) {
		List<PackingInput> inputs = ientrada.leerEntrada(Constantes.PREFIX_DATASET+opcion+Constantes.EXTENSION_ARCHIVOS_DE_PRUEBA);
		ManejadorPaquetes manejadorPaquetes = ManejadorPaquetes.getInstance();
		int cantidadInputs = inputs.size();
		int clase = obtenerClase(opcion);
		for (int i = 1; i <= Constantes.CANT_REPLICACIONES; i++) {
			for (int j=0; j<cantidadInputs; j++){
				Resultado res = ejecutar(clase, inputs, manejadorPaquetes, i, j);
				resultados.add(res);	
			}				
		}		
	}


	/**
	 * Maps menu options 1–9 to class constants; any other value returns 0.
	 */
	private int obtenerClase(int opcion){
		int clase = 0;
		switch (opcion) {
		case 1: 
			clase = Constantes.CLASE_3;
			break;
		case 2: 
			clase = Constantes.CLASE_5;
			break;
		case 3: 
			clase = Constantes.CLASE_8;
			break;
		case 4: 
			clase = Constantes.CLASE_10;
			break;
		case 5: 
			clase = Constantes.CLASE_12;
			break;
		case 6: 
			clase = Constantes.CLASE_15;
			break;
		case 7: 
			clase = Constantes.CLASE_20;
			break;
		case 8: 
			clase = Constantes.CLASE_TODAS; //Todas
			break;
		case 9: 
			clase = Constantes.CLASE_DEFINIDA_USUARIO; //Entrada ingresada por el usuario
			break;
		default:
			break;
		}
		return clase;
	}

	public Resultado ejecutar(int clase, List<PackingInput> inputs, ManejadorPaquetes manejadorPaquetes, int replicacion, int orden) {

		// orden indexes the list, so a value outside it throws IndexOutOfBoundsException.
		PackingInput input = inputs.get(orden);		
		// The container and its packages are turned by this instance's own initial rotation.
		Globals.rotacionInicial = input.getRotacionInicial();

		// Each call replaces the manager's packages with this instance's, so the loops below
		// rotate and restore only these packages.
		manejadorPaquetes.setPaquetesEntrada(input.getPaquetes());

		// The timer starts before rotation, so the seconds read later cover rotating, solving and
		// undoing the rotation.
		Utils.iniciarTimer();

		// The container and every package are turned by the same value so they share one frame
		// while the algorithm runs.
		input.getContenedor().rotar(Globals.rotacionInicial);
		for (Paquete paquete : manejadorPaquetes.getPaquetes()) {
			paquete.rotacionRigida(Globals.rotacionInicial);
		}

		double res = ialgoritmo.resolver(input.getContenedor());

		//Deshago la rotacion para que me quede igual que como recibi el input
		input.getContenedor().deshacerRotacion();
		// Undone after solving so the input's packages end up as they were received, before the
		// next instance or the XML dump reads them.
		for (Paquete paquete : manejadorPaquetes.getPaquetes()) {
			paquete.deshacerRotacionRigida();

		}

		Resultado resultado = new Resultado();
		resultado.setClase(clase);
		resultado.setInstancia(orden);
		resultado.setReplicacion(replicacion);
		resultado.setValor(res);
		// Time is read before validation and file writing, so neither is counted.
		resultado.setSegundos(Utils.getSecondsElapsed());

		// Si la solucion es valida se graba el resultado temporal, de lo contrario se graba una fila de -1
		if (input.getContenedor().validarSolucion()){
			grabarResultadoTemporal(resultado);
		}else{
			// An invalid solution leaves a -1 row in the temporary CSV, yet the Resultado is still
			// returned and reaches the final files with its real values.
			grabarResultadoError();
		}
		
		return resultado;

	}

	/**
	 * Graba el xml con la salida: el contenedor con sus dimensiones y,
	 * por cada subcontenedor, sus dimensiones y los paquetes empaquetados
	 * con sus dimensiones y coordenadas.
	 *       
	 * @param contenedor
	 * @param nombreCompleto
	 * @throws FileNotFoundException
	 * @throws JAXBException
	 */

	public void grabarSalidaConfig(Contenedor contenedor, String nombreCompleto) throws FileNotFoundException, JAXBException {

		// Builds the whole XML document as one string and writes it at the end.
		String salida = "";
		//cabezal
		salida += "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>\n";

		salida += "<Contenedor>\n";
		salida += "\t<Alto>"+contenedor.getAlto()+"</Alto>";
		salida += "\n\t<Ancho>"+contenedor.getAncho()+"</Ancho>";
		salida += "\n\t<Largo>"+contenedor.getLargo()+"</Largo>";
		// The container's offset: the width still free for new slabs.
		salida += "\n\t<offset>"+contenedor.get_offSet()+"</offset>";		

		salida += "\n\t<SubContenedores>";

		//Imprimo los subcontenedores:
		int subContenedorNum = 1;
		String subContenedores = "";
		// Subcontainer tags are numbered from 1 in iteration order, while package tags carry the
		// package id.
		for (SubContenedor subContenedor : contenedor.get_subContenedores()) {
			subContenedores +="\n\t\t<SubContenedor_"+subContenedorNum+">";
			subContenedores +="\n\t\t\t<Alto>"+subContenedor.getAlto()+"</Alto>";
			subContenedores +="\n\t\t\t<Ancho>"+subContenedor.getAncho()+"</Ancho>";
			subContenedores +="\n\t\t\t<Largo>"+subContenedor.getLargo()+"</Largo>";
			//Paquetes:
			String paquetes = "";
			for (Paquete paquete : subContenedor.getEmpaquetados()) {
				paquetes += "\n\t\t\t<Paquete_"+paquete.getId()+">";
				paquetes += "\n\t\t\t\t<Alto>"+paquete.getAlto()+"</Alto>";
				paquetes += "\n\t\t\t\t<Ancho>"+paquete.getAncho()+"</Ancho>";
				paquetes += "\n\t\t\t\t<Largo>"+paquete.getLargo()+"</Largo>";							
				//Vértices:
				paquetes += "\n\t\t\t\t<Coordenadas>";					
				// The coordinates are those of the package's vertex, given in the same units as
				// its dimensions.
				paquetes += "\n\t\t\t\t\t<x>"+paquete.getVertice().getX()+"</x>";
				paquetes += "\n\t\t\t\t\t<y>"+paquete.getVertice().getY()+"</y>";
				paquetes += "\n\t\t\t\t\t<z>"+paquete.getVertice().getZ()+"</z>";				
				paquetes += "\n\t\t\t\t</Coordenadas>";
				paquetes += "\n\t\t\t</Paquete_"+paquete.getId()+">";
			}
			subContenedores += paquetes;
			subContenedores +="\n\t\t</SubContenedor_"+subContenedorNum+">";
			subContenedorNum++;
		}	

		salida += subContenedores;

		salida += "\n\t</SubContenedores>";

		//cierre
		salida += "\n</Contenedor>";

		//grabar el archivo:
		File archivo = new File(nombreCompleto);
		// Any exception while opening or writing prints a message and is swallowed, so the caller
		// gets no error.
		try{
			FileOutputStream f = new FileOutputStream(archivo);
			f.write(salida.getBytes());
			f.flush();
			f.close();
		}
		catch (Exception e){
			System.out.println("El archivo no se encuentra!");
		}	


	}

	/**
	 * Writes the semicolon-separated header; opening without append starts the file over each
	 * session.
	 */
	public void grabarCabezal() {
		//grabar el archivo:
		File archivo = new File(Constantes.FOLDER_RESULTS+"ResultadosTemporales.csv");
		try{
			FileOutputStream f = new FileOutputStream(archivo);
			String salida = "";
			if (archivo.exists()){				
				salida += "CLASE;INSTANCIA;REPLICACION;SEGUNDOS;VALOR\n";

				//Grabo en el archivo:
				f.write(salida.getBytes());
				f.flush();
				f.close();

			}else
			{
				System.out.println("This file is not exist");	   
			}

		}
		catch (Exception e){
			System.out.println("El archivo no se encuentra!");
		}	

	}

	public void grabarResultadoTemporal(Resultado resultado) {
		//grabar el archivo:
		File archivo = new File(Constantes.FOLDER_RESULTS+"ResultadosTemporales.csv");
		try{
			// Opened in append mode so each run adds one row below the header.
			FileOutputStream f = new FileOutputStream(archivo, true);
			String salida = "";
			if (archivo.exists()){				
				//Convierto el flotante en String y cambio el . por la ,
				String valor = String.valueOf(resultado.getValor());
				// The decimal point becomes a comma, for example 87.5 to "87,5", which is why
				// fields are separated by ';'.
				valor = valor.replace('.',',');
				// Column order matches the header: class, instance, replication, whole seconds,
				// value.
				salida += Integer.toString(resultado.getClase())+";"+Integer.toString(resultado.getInstancia())+";"+Integer.toString(resultado.getReplicacion())+";"+Integer.toString(resultado.getSegundos())+";"+valor+"\n";
				//Grabo en el archivo:
				f.write(salida.getBytes());
				f.flush();
				f.close();
				System.out.println("número instancia = "+resultado.getInstancia()+" replicación = "+resultado.getReplicacion() +" tiempo = "+ resultado.getSegundos() +" porcentaje = "+ resultado.getValor());


			}else
			{
				System.out.println("el archivo temporal no existe");	   
			}

		}
		catch (Exception e){
			System.out.println("El archivo no se encuentra!");
		}	

	}
	
	public void grabarResultadoError() {
		//grabar el archivo:
		File archivo = new File(Constantes.FOLDER_RESULTS+"ResultadosTemporales.csv");
		try{
			FileOutputStream f = new FileOutputStream(archivo, true);
			String salida = "";
			if (archivo.exists()){				
				// One placeholder row per invalid run keeps the row count equal to the number of
				// runs.
				salida += "-1;-1;-1;-1;-1\n";
				//Grabo en el archivo:
				f.write(salida.getBytes());
				f.flush();
				f.close();
				System.out.println("se escribieron datos temporales");				

			}else
			{
				System.out.println("el archivo temporal no existe");	   
			}

		}
		catch (Exception e){
			System.out.println("El archivo no se encuentra!");
		}	

	}

	public void grabarResultadosFinal(List<Resultado> resultados) {
		//grabar el archivo:
		File archivo = new File(Constantes.FOLDER_RESULTS+"ResultadoClases.csv");
		try{
			// Opened without append, so each session replaces the previous final file.
			FileOutputStream f = new FileOutputStream(archivo);
			String salida = "";
			String cabezal = "CLASE;INSTANCIA;REPLICACION;SEGUNDOS;VALOR\n";
			if (archivo.exists()){				
				//Armo el cuerpo del archivo:
				for (Resultado resultado : resultados) {

					//Convierto el flotante en String y cambio el . por la ,
					String valor = String.valueOf(resultado.getValor());
					valor = valor.replace('.',',');
					salida += Integer.toString(resultado.getClase())+";"+Integer.toString(resultado.getInstancia())+";"+Integer.toString(resultado.getReplicacion())+";"+Integer.toString(resultado.getSegundos())+";"+valor+"\n";	     
				}

				// The header is prepended only after the body is built; an empty result list gives
				// a file with just the header.
				salida = cabezal+salida;

				//Grabo en el archivo:
				f.write(salida.getBytes());
				f.flush();
				f.close();
				System.out.println("los resultados finales fueron escritos.");				
			}else
			{
				System.out.println("el archivo no existe");	   
			}

		}
		catch (Exception e){
			System.out.println("El archivo no se encuentra!");
		}	
	}



}
