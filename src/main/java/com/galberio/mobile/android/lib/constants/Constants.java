/*
 * Holds app-wide values: an empty string, a password type code, and two shared typeface slots,
 * both null until assigned.
 */
package com.galberio.mobile.android.lib.constants;

import android.graphics.Typeface;

public class Constants {
	public static final String EMPTY_STRING = "";
	public static final int PASSWORD_TYPE = 128;

	/**
	 * Public, static and not final, so any code can replace these fonts; readers must handle the
	 * null start value.
	 */
	public static Typeface customFont = null;
	public static Typeface customFontBold = null;

	
}
