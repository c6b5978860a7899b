package com.galberio.mobile.android.mychoice;

/**
 * Enumeration for MyChoice Sections
 * 
 */
public enum MyChoicePageViewType {
	
	/**
	 * Sections a MyChoice page can display.
	 */
	UPSELL,
	
	ACTIVE,
	
	CANCELLED,
	
	PIN_PENDING,
	
	/**
	 * No MyChoice section applies.
	 */
	NONE;
}
