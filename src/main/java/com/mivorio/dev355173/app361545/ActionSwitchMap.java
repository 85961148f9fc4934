/*
 * Maps each LinkAction ordinal to a switch case number from 1 to 3; any slot left unset stays 0.
 */
package com.mivorio.dev355173.app361545;

final class ActionSwitchMap {
	// Case labels for switches over LinkAction
	static final int[] LINK_ACTION_CASES = new int[LinkAction.values().length];

	static {
		// Each store has its own try, so a constant missing at run time leaves only that slot at
		// 0.
		try {
			LINK_ACTION_CASES[LinkAction.SHOW_RSS_CONTENT.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			LINK_ACTION_CASES[LinkAction.OPEN_LINK_IN_APP.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			LINK_ACTION_CASES[LinkAction.OPEN_LINK_IN_BROWSER.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
	}
}
