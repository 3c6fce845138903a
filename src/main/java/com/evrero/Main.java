/*
 * Runs a PackingController's resolver, printing any exception it throws as a stack trace.
 */
package com.evrero;

import com.evrero.interfaces.implementation.PackingController;

public class Main {

	/**
	 * Punto de entrada del programa
	 */
	public static void main(String[] args) {
		try{
			PackingController controller = new PackingController();
			controller.resolver();
		}catch(Exception e){
			e.printStackTrace();
		}
	}

}
