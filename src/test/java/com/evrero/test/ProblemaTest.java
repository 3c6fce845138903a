/*
 * Checks that Problema.fromIntValue maps 12 to PROBLEMA_DOCE and throws NoExisteProblemaException
 * for 4.
 */
package com.evrero.test;

import com.evrero.excepciones.NoExisteProblemaException;

import junit.framework.TestCase;

public class ProblemaTest extends TestCase {

	public void testFromIntValue() throws Exception {
		assertEquals(Problema.PROBLEMA_DOCE, Problema.fromIntValue(12));
		try {
			Problema.fromIntValue(4);
			fail("4 no es un problema");
		} catch (NoExisteProblemaException e) {
		}
	}
}
