/*
 * Groups an auto-login integer, a VersionCheckResponse and a LoginResponseObject into one result.
 * They start as 0, null and null, and each changes only through its setter.
 */
package com.galberio.mobile.android.common;

import com.galberio.mobile.android.util.VersionCheckResponse;

public class InitializeResponse
{

	/**
	 * Stays 0 until setAutoLoggedIn is called. No value is checked here; callers decide what each
	 * number means.
	 */
	private int autoLoggedIn = 0;
	private VersionCheckResponse vcr = null;
	private LoginResponseObject loginResponse = null;

	public void setAutoLoggedIn(int value)
	{
		autoLoggedIn = value;
	}

	public int getAutoLoggedIn()
	{
		return autoLoggedIn;
	}

	public void setVersionCheckResponse(VersionCheckResponse value)
	{
		vcr = value;
	}

	public VersionCheckResponse getVersionCheckResponse()
	{
		return vcr;
	}

	public LoginResponseObject getLoginResponse()
	{
		return loginResponse;
	}

	public void setLoginResponse(LoginResponseObject loginResponse)
	{
		this.loginResponse = loginResponse;
	}
}
