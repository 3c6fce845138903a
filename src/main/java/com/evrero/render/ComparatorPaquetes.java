/*
 * Orders packages by their vertex, comparing Y first, then X, then Z, so the TreeSet in Render
 * iterates them from the lowest layer upward.
 */
package com.evrero.render;

import com.evrero.slide.Paquete;

import java.util.Comparator;

public class ComparatorPaquetes implements Comparator<Paquete>{

	@Override
	public int compare(Paquete o1, Paquete o2) {
		if (o1.getVertice().getY() > o2.getVertice().getY()){
			return 1;
		}else if (o1.getVertice().getY() < o2.getVertice().getY()){
			return -1;
		}else{
			if (o1.getVertice().getX() > o2.getVertice().getX()){
				return 1;
			}else if (o1.getVertice().getX() < o2.getVertice().getX()){
				return -1;
			}else{
				if (o1.getVertice().getZ() > o2.getVertice().getZ()){
					return 1;
				}else if (o1.getVertice().getZ() < o2.getVertice().getZ()){
					return -1;
				}else{
					// Returning 0 for a shared vertex makes a TreeSet keep only the first of two
					// packages placed at the same corner.
					return 0;
				}
			}
		}
	}
}
