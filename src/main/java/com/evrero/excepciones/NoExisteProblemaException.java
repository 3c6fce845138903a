/*
 * Checked exception with an optional message and cause, each of the four constructors handing them
 * unchanged to Exception.
 */
package com.evrero.excepciones;

public class NoExisteProblemaException extends Exception {

	private static final long serialVersionUID = -2646715084200196040L;

	public NoExisteProblemaException(){
		super();
	}
	
	public NoExisteProblemaException(String message){
		super(message);
	}
	
	public NoExisteProblemaException(Throwable cause){
		super(cause);
	}
	
	public NoExisteProblemaException(String message, Throwable cause){
		super(message, cause);
	}
	
}
