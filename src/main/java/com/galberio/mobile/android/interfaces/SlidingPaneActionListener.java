/*
 * Two argument-free commands: one closes a sliding pane, the other opens it.
 */
package com.galberio.mobile.android.interfaces;

public interface SlidingPaneActionListener{
	public void closePane();
	public void openPane();
}
