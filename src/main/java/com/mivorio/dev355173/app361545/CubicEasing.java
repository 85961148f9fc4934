/*
 * Cubic ease-out: returns range times ((t-1)^3 + 1), where t = elapsed / duration; for example,
 * halfway (t = 0.5) gives 0.875 of range.
 */
package com.mivorio.dev355173.app361545;

// Assumes start of 0. 
public final class CubicEasing {
	public static float easeOutCubic(float elapsed, float range, float duration) {
		float startFraction = (elapsed / duration) - 1;
		
		return (startFraction * (startFraction * startFraction) + 1) * range + 0;
	}
}
