/*
 * Names six box orientations with codes 1 to 6, matching MIN_ROTACION and MAX_ROTACION;
 * fromIntValue finds a code by linear search and returns null outside that range.
 */
package com.evrero.slide;

public enum Rotacion {
	
	SinRotacion(1),
	Izquierda(2),
	Abajo(3),
	AbajoIzquierda(4),
	GiroSobreY(5),
	GiroSobreYAbajo(6);
	
	public static int MIN_ROTACION = 1;
	public static int MAX_ROTACION = 6;
	
	private int intValue;
	
	private Rotacion(int intValue) {
        this.intValue = intValue;
    }
	
	public int getIntValue() {
        return intValue;
    }
	
	public static Rotacion fromIntValue(int intVal) {
        Rotacion[] rots = Rotacion.values();
        for (Rotacion dir : rots) {
            if (dir.getIntValue() == intVal) {
            	return dir;
            }
        }
        return null;
    }


}
