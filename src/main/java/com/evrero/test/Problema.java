package com.evrero.test;

import com.evrero.excepciones.NoExisteProblemaException;

public enum Problema {
	PROBLEMA_TRES (3),PROBLEMA_CINCO (5),PROBLEMA_OCHO(8),PROBLEMA_DIEZ(10),PROBLEMA_DOCE(12),PROBLEMA_QUINCE(15),PROBLEMA_VEINTE(20),TODOS(30);
	
	
	private int intValue;

	private Problema(int value) {
		this.intValue = value;
	}

	public int getIntValue() {
		return intValue;
	}
	
	
	public static Problema fromIntValue(int intValue) throws NoExisteProblemaException
	{
		// A linear scan in declaration order; an integer that matches no option, such as 4, falls
		// through to the exception.
		for (Problema p: Problema.values())
			if (p.getIntValue()==intValue)
				return p;
		throw new NoExisteProblemaException("La opci\u00f3n "+intValue+" no es un problema v\u00e1lido.");
	}
}
