/*
 * Measures elapsed wall-clock time from one shared static start mark, which iniciarTimer must set
 * before either reading.
 */
package com.evrero.slide;

import java.text.DecimalFormat;

public class Utils {
	private static double timer = 0;

	public static void iniciarTimer(){
		timer = System.currentTimeMillis();
	}
	
	public static String obtenerTiempoDeTimer(){
		DecimalFormat df = new DecimalFormat("####,###");
		// The division leaves fractional seconds, which DecimalFormat rounds half-even (2.5 s
		// gives "2", 3.5 s gives "4") and groups by thousands, while getSecondsElapsed truncates
		// instead.
		return df.format((System.currentTimeMillis() - timer)/1000);
	}
	
	public static int getSecondsElapsed(){
		return (int)((System.currentTimeMillis() - timer)/1000);
	}
}
