/*
 * Stand-in for the maker's library com.syrezo.library, which can't be had: the machining cost
 * calculator is not rebuilt. This screen only shows its title.
 */
package com.syrezo.library.activities;

public class CommonCostCalculation extends StandInScreen {

	public CommonCostCalculation() {
		super("Cost calculation");
	}
}
