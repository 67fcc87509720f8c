/*
 * Stand-in for the maker's library com.syrezo.library, which can't be had: the turning machining
 * calculator is not rebuilt. This screen only shows its title.
 */
package com.syrezo.library.activities;

public class TurningMachiningCalculation extends StandInScreen {

	public TurningMachiningCalculation() {
		super("Machining calculation");
	}
}
