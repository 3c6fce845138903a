/*
 * Packs two boxes into a 10x10x10 Contenedor through the ManejadorPaquetes singleton. It then
 * writes the result as XML with PackingController, checks where the first box ends up, and prints
 * the time elapsed since Utils' timer started. The timer starts first, so the printed time covers
 * setup, packing and writing.
 */
package com.evrero.test;

import com.evrero.interfaces.implementation.PackingController;
import com.evrero.slide.Contenedor;
import com.evrero.slide.Coordenada;
import com.evrero.slide.ManejadorPaquetes;
import com.evrero.slide.Paquete;
import com.evrero.slide.Rotacion;
import com.evrero.slide.SubContenedor;
import com.evrero.slide.Utils;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBException;

import junit.framework.TestCase;

public class impresionResultadosTest extends TestCase {
	
	private SubContenedor limpiarContenedor(){
		return new SubContenedor(4,4,4, new Coordenada(0,0,0));
	}
	
	private void chequearCoordenada (int x, int y, int z, Paquete p){

		assertEquals(x, p.getVertice().getX());
		assertEquals(y, p.getVertice().getY());
		assertEquals(z, p.getVertice().getZ());
		
	}
	
	public void testEmpaquetar2() {
		Utils.iniciarTimer();

		int id = 1;
		Contenedor contenedor = new Contenedor(10,10,10);

        Paquete c1 = new Paquete(9,9,4, id++);
        Paquete c2 = new Paquete(2,5,5, id++);
        List<Paquete> listaPaquetes = new ArrayList<>();
        listaPaquetes.add(c1);
        // Following the pattern checked in PaqueteTest, GiroSobreYAbajo turns sides 2,5,5 into
        // 5,2,5: largo takes ancho, alto takes largo and ancho takes alto.
        c2.rotar(Rotacion.GiroSobreYAbajo);
        listaPaquetes.add(c2);
        
        ManejadorPaquetes mPaquetes = ManejadorPaquetes.getInstance();
        // empaquetar takes no arguments, so the boxes are registered with the shared manager
        // before it is called.
        mPaquetes.setPaquetesEntrada(listaPaquetes);
        contenedor.empaquetar();
        
        PackingController packCon = new PackingController();
        try {
            // Write failures are only printed, so the assertion below still runs when the file
            // cannot be written.
            packCon.grabarSalidaConfig(contenedor, "c:\\contenedor.xml");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (JAXBException e) {
            e.printStackTrace();
        }
        // The 9x9x4 box is expected at vertex 0,0,5, not at the origin.
        chequearCoordenada(0,0,5,c1);
       
        // Reports the time since iniciarTimer at the start of the test, labelled in seconds.
        System.out.println("El tiempo de demora es :"+Utils.obtenerTiempoDeTimer()+ " segundos");
	}
}
