/*
 * Actions Share, Invite or Link, or None for no action.
 */
package com.galberio.mobile.android.common;

public enum FacebookAction{
	Share, Invite, Link, None
}
