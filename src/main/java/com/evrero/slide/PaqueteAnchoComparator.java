/*
 * Orders packages by current ancho, widest first, with equal widths comparing as equal.
 */
package com.evrero.slide;

import java.util.Comparator;

public class PaqueteAnchoComparator implements Comparator<Paquete> {

	@Override
	public int compare(Paquete o1, Paquete o2) {
		if (o1.getAncho() < o2.getAncho()){
			return 1;
		}else if (o1.getAncho() > o2.getAncho()){
			return -1;
		}else{
			return 0;
		}
	}

}
