/*
 * Random-number helper backed by one Random that is shared by every call.
 */
package com.cocos.game.helper;

import java.util.Random;

public class Gutils {
	private static final Random random = new Random();

	/**
	 * A random int from min to max, both included.
	 */
	public static int randomInt(int min, int max) {
		// nextInt's bound is exclusive, hence the +1: randomInt(3, 5) draws 0..2 and returns 3..5.
		// If max is below min, the bound is zero or negative and nextInt throws
		// IllegalArgumentException.
		return min + random.nextInt(max - min + 1);
	}
}
