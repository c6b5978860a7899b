/*
 * Wraps a single Amount that the constructor creates, so getAmount returns a non-null object on a
 * new instance and callers fill it in place.
 */
package com.galberio.mobile.webservices.track.response.type;

import java.io.Serializable;

public class AccessPointCOD implements Serializable
{

	private static final long serialVersionUID = -7149780923769663774L;
	private Amount amount = null;
	
	public AccessPointCOD()
	{
		this.amount = new Amount();
	}

	public Amount getAmount()
	{
		return amount; 
	}

	
}
