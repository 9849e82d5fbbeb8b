/*
 * Pairs a state code with its description. The wheel dialog lists states through toString, so rows
 * show the description while the code stays available to package code.
 */
package com.obnobex.vinemobile.data;

/**
 * The Class States.
 */
public class States {

	/** The state code. */
	String code;

	/** The description. */
	String description;

	/**
	 * Instantiates a new state.
	 *
	 * @param code the state code
	 * @param description the description
	 */
	public States(String code, String description) {
		this.code = code;
		this.description = description;
	}

	/**
	 * The wheel dialog shows the description.
	 */
	@Override
	public String toString() {
		return description;
	}
}
