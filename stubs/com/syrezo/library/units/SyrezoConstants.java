/*
 * Stand-in for the maker's library com.syrezo.library, which can't be had: the shared settings
 * that the app's screens copy from the stored preferences, with their defaults.
 */
package com.syrezo.library.units;

import java.util.Arrays;
import java.util.List;

public class SyrezoConstants {

	/** Stored unit choices ("unitvalue"); any other stored value means inch. */
	public static final String METRIC = "Metric";
	public static final String AUTOMATIC = "Automatic";

	/** Choices of the "unit" setting; the first is the default. */
	public static final List<String> unitType = Arrays.asList(METRIC, "Inch");
	/** Choices of the "angle_type" setting; the first is the default. */
	public static final List<String> angleType = Arrays.asList("Entering angle", "Lead angle");

	public static int currentApplication;
	public static boolean advanced_mode;
	public static int MAX_RESULTS_DRILLING = 2;
	public static int MAX_RESULTS_MILLING = 2;
	public static int MAX_RESULTS_TURNING = 2;
	public static boolean inch_mode;
	public static boolean entering_angle = true;
	public static double machine_cost_per_hour = 60;
	public static double max_insert_indexes = 2;
}
