/*
 * Reads a text file of packing problems into one PackingInput per problem, driven by a four-state
 * line machine. After the skipped first line, each problem has an ignored header line, a container
 * line, a type-count line and one line per package type. Each type line expands into its count of
 * Paquete objects, numbered from 0 within the problem. The container's proportions choose an
 * initial rotation, stored on the input and in Globals.
 */
package com.evrero.interfaces.implementation;

import com.evrero.interfaces.IEntrada;
import com.evrero.slide.Contenedor;
import com.evrero.slide.PackingInput;
import com.evrero.slide.Paquete;
import com.evrero.slide.Rotacion;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class EntradaImpl implements IEntrada{

	/**
	 * Names what the next line holds: Comienzo the ignored header, Contenedor the dimensions,
	 * LeoCantTipoPaquetes the type count, LeoPaquete a package type.
	 */
	public enum EstadoLectura{
		Comienzo,
		Contenedor,
		LeoCantTipoPaquetes,
		LeoPaquete			
	}			

	public EntradaImpl(){}
	
	/*
	 * Lee vector de entradas con Containers y Pakets
	 */
	@Override
	public List<PackingInput> leerEntrada(String filepath){
		List<PackingInput> entradas = new ArrayList<PackingInput>();
        
        try{            
            BufferedReader in = new BufferedReader(new FileReader(new File(filepath)));
            try {
                String str;                
                int lineno = 1;                
                Contenedor contenedor = null;
                int cantTiposPaquetes = 0;
                List<Paquete> paquetes = null;
                int tipoPaquAct=0;
                int cantPaquActuales=0;
                int ind = 0;
                EstadoLectura estadoLectura = EstadoLectura.Comienzo;
                while ((str = in.readLine()) != null ) {
                	// The file's first line is read but never parsed.
                	if(lineno>1){
	                    //Processing
	                    str=str.trim();
	                    // The split is on runs of white space, so aligned columns give no empty
	                    // tokens.
	                    String toks[] = str.split("\\s+");
	                    if(estadoLectura==EstadoLectura.Comienzo)
	                    	estadoLectura = EstadoLectura.Contenedor;
	                    else if(estadoLectura==EstadoLectura.Contenedor){
	                    	paquetes = new ArrayList<Paquete>();
	                    	// Container tokens come as length, width, height, while Contenedor
	                    	// below takes width first.
	                    	int largoCon = Integer.parseInt(toks[0]);
	                    	int anchoCon = Integer.parseInt(toks[1]);
	                    	int altoCon = Integer.parseInt(toks[2]);
	                    	
	                    	//Logica de testing inicial de rotaciones de paquetes.
	                    	Rotacion initialRot = Rotacion.SinRotacion;
	                    	// For example, length 10, width 5 and height 8 give GiroSobreY here,
	                    	// then GiroSobreYAbajo below because 5 is also under 8; a container
	                    	// whose width is its largest side keeps SinRotacion.
	                    	if(anchoCon < largoCon){
	                    		initialRot = Rotacion.GiroSobreY;
	                    	}
	                    	
	                    	if(anchoCon < altoCon){
	                    		if(initialRot == Rotacion.SinRotacion)
	                    			initialRot = Rotacion.Abajo;
	                    		else{
	                    			initialRot = Rotacion.GiroSobreYAbajo;
	                    		}
	                    	}
	                    	
	                    	// This is overwritten for every container, so after reading it
	                    	// reflects the last one. Each input keeps its own as well.
	                    	Globals.rotacionInicial = initialRot;
	                    	
	                    	contenedor = new Contenedor(anchoCon,largoCon,altoCon);
	                    	// ind restarts at 0 for each container, so package ids run from 0 to
	                    	// n-1 within each problem, which GA relies on when placing genes.
	                    	ind = 0;
	                    	PackingInput entrada = new PackingInput(paquetes, contenedor);
	                    	entrada.setRotacionInicial(initialRot);
	                    	entradas.add(entrada);
	                    	cantTiposPaquetes++;
	                    	estadoLectura = EstadoLectura.LeoCantTipoPaquetes;
	                    }else if(estadoLectura==EstadoLectura.LeoCantTipoPaquetes){
	                    	cantTiposPaquetes = Integer.parseInt(str);
	                    	tipoPaquAct=0;                    	
	                    	estadoLectura = EstadoLectura.LeoPaquete;
	                    }else{
	                    	// Of the eight tokens the first is not read: 1, 3 and 5 are length,
	                    	// width and height, 2, 4 and 6 are flags where 1 allows more
	                    	// rotations, and 7 is the copy count.
	                    	cantPaquActuales = Integer.parseInt(toks[7]);
	                    	int largoPaq = Integer.parseInt(toks[1]);
	                    	int anchoPaq = Integer.parseInt(toks[3]);
	                    	int altoPaq = Integer.parseInt(toks[5]);
	                    	Set<Rotacion> rotacionesPermitidas = new HashSet<Rotacion>();
	                    	rotacionesPermitidas.add(Rotacion.SinRotacion);
	                    	
	                    	if(Integer.parseInt(toks[2]) == 1)
	                    	{
	                    		rotacionesPermitidas.add(Rotacion.Abajo);
	                    		rotacionesPermitidas.add(Rotacion.AbajoIzquierda);
	                    	}
	                    	
	                    	if(Integer.parseInt(toks[4]) == 1)
	                    	{
	                    		rotacionesPermitidas.add(Rotacion.GiroSobreY);
	                    		rotacionesPermitidas.add(Rotacion.GiroSobreYAbajo);
	                    	}
	                    	
	                    	if(Integer.parseInt(toks[6]) == 1)
	                    	{
	                    		rotacionesPermitidas.add(Rotacion.Izquierda);
	                    	}
	                    	
	                    	// Every copy gets the same dimensions and allowed rotations plus its
	                    	// own id; a count of 0 adds no package but still counts as a type.
	                    	for(int i=0; i<cantPaquActuales; i++){
	                    		Paquete paq = new Paquete(largoPaq, altoPaq, anchoPaq, ind);
	                    		paq.setRotacionesPermitidas(rotacionesPermitidas);
	                    		ind++;
	                    		paquetes.add(paq);	                    		
	                    	}
	                    	
	                    	
	                    	tipoPaquAct++;
	                    	
	                    	// Returning to Comienzo makes the next problem's header line be
	                    	// skipped; since the check follows the read, a type count of 0 still
	                    	// takes the next line as a type line.
	                    	if(tipoPaquAct>=cantTiposPaquetes)
	                    		estadoLectura = EstadoLectura.Comienzo;	                    	
	                    }
	                }
	                lineno++;
                }
            } finally {
                in.close();
            }
        } catch (Exception e) {
            // A missing file or a malformed line is only printed; the inputs gathered so far are
            // returned, the last possibly with fewer packages than declared.
            e.printStackTrace();
        }                
		return entradas;
	}
}
