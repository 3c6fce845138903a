/*
 * Holds one result row: problem class, instance number, replication number, the value reached and
 * the time in whole seconds. It is read and written only through plain accessors, with no checks.
 */
package com.evrero.GA;

public class Resultado {

	/** Clase del problema */
	private int clase;
	
	/** Numero de instancia */
	private int instancia;
	
	/** Replicacion */
	private int replicacion;	
	
	/** Valor obtenido */
	private double valor;
	
	/** Tiempo en segundos */
	private int segundos;

	public int getClase() {
		return clase;
	}

	public void setClase(int clase) {
		this.clase = clase;
	}

	public int getInstancia() {
		return instancia;
	}

	public void setInstancia(int instancia) {
		this.instancia = instancia;
	}

	public int getReplicacion() {
		return replicacion;
	}

	public void setReplicacion(int replicacion) {
		this.replicacion = replicacion;
	}

	public double getValor() {
		return valor;
	}

	public void setValor(double valor) {
		this.valor = valor;
	}

	public int getSegundos() {
		return segundos;
	}

	public void setSegundos(int segundos) {
		this.segundos = segundos;
	}	
}
