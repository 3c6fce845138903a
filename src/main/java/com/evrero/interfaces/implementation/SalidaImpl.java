package com.evrero.interfaces.implementation;

import com.evrero.Constantes;
import com.evrero.GA.Resultado;
import com.evrero.interfaces.ISalida;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Collection;
import java.util.Date;

/**
 * Writes results as a tab-separated text file named after the current time.
 */
public class SalidaImpl implements ISalida{

	@Override
	public void escribirSalida(Collection<Resultado> resultados){
		Date date = new Date();		 
		// Date.toString() with its colons turned into dashes, which every file system allows; each
		// call gives a new file name.
		File file = new File(Constantes.FOLDER_RESULTS+date.toString().replace(':', '-')+".txt");
		try{
		BufferedWriter bufferedWriter = new BufferedWriter(new FileWriter(file));
		 
		
		//Cabezal del archivo
		bufferedWriter.write("Clase | Instancia | Replicacion | Valor (%) | seg.\n");
		 
		//Escritura del archivo
		for (Resultado resultado : resultados) {
			// Value comes before seconds here, unlike the CSV column order.
			bufferedWriter.write(resultado.getClase()+"\t"+resultado.getInstancia()+"\t"+resultado.getReplicacion()+"\t"+resultado.getValor()+"\t"+resultado.getSegundos()+"\t"+"\n");
		}

		//Cierre del archivo
		bufferedWriter.close();
		
		}
		catch(IOException e)
	        {
	            e.printStackTrace();
	        }
	}

}
