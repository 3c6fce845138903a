/*
 * Orders sub-containers by utilization percentage, highest first; equal percentages compare as 0.
 */
package com.evrero.slide;

import java.util.Comparator;

public class SubContenedorComparator implements Comparator<SubContenedor>{

	@Override
	public int compare(SubContenedor c1, SubContenedor c2) {
		if(c1.getPorcentageUtilizacion() < c2.getPorcentageUtilizacion()){
			return 1;
		}else if(c1.getPorcentageUtilizacion() > c2.getPorcentageUtilizacion()){
			return -1;
		}else{
			return 0;
		}
	}

}
