/*
 * Pairs an action string with an argument Bundle. getArgs returns the same Bundle reference that
 * was stored.
 */
package com.galberio.mobile.android.collectionitems;

import android.os.Bundle;

public final class TabInfo
{
	public final String action;
	public final Bundle args;

	public TabInfo(String _action, Bundle _args)
	{
		action = _action;
		args = _args;
	}

	public Bundle getArgs()
	{
		return args;
	}
}
