/*
 * Public, mutable pair of an integer action and an Activity. The no-argument constructor leaves
 * ACTION at 0 and activity null.
 */
package com.galberio.mobile.android.common;

import android.app.Activity;

public class AppActivityInfo
{
	public int ACTION;
	public Activity activity;

	public AppActivityInfo()
	{
	}

	public AppActivityInfo(int p_action, Activity p_activity)
	{
		ACTION = p_action;
		activity = p_activity;
	}
}
