/*
 * Callback that asks a view to show its loading state; VideoWidget implements it.
 */
package com.zalviria.sdk.checklist.tutorial;

public interface LoadingListener {
	void showLoading();
}
