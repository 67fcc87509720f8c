/*
 * Stand-in for the maker's library com.syrezo.library, which can't be had: the number helper
 * that the app calls.
 */
package com.syrezo.library.units;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class SyrezoMillingUtils {

	/**
	 * The number text rounded off to two decimals, "12.345" gives "12.35".
	 *
	 * @throws NumberFormatException when the text is no number
	 */
	public static String roundOffText(String text) {
		return new BigDecimal(text.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
	}
}
