/*
 * Orders packages by stored volume, largest first, with equal volumes comparing as equal.
 */
package com.evrero.slide;

import java.util.Comparator;

public class PaqueteVolumenComparator implements Comparator<Paquete> {

	@Override
	public int compare(Paquete o1, Paquete o2) {
		if (o1.getVolumen() < o2.getVolumen()){
			return 1;
		}else if (o1.getVolumen() > o2.getVolumen()){
			return -1;
		}else{
			return 0;
		}
	}

}
