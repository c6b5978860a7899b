package com.galberio.mobile.android.interfaces;

/**
 * Listener to show/hide loading pages.
 */
public interface LoadingPageListener {

	/**
	 * Show page.
	 */
	public void showLoadingPage();
	
	/**
	 * Show page with loading text.
	 * 
	 * @param loadingText text to display.
	 */
	public void showLoadingPage(String loadingText);

	/**
	 * Hide loading page.
	 */
	public void hideLoadingPage();
}
