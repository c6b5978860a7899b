/*
 * Wraps one service offering status as a CodeDescription in a Serializable holder.
 */
package com.galberio.mobile.android.locator.common;

import com.galberio.mobile.webservices.common.CodeDescription;

import java.io.Serializable;

public class DropLocationServiceList implements Serializable  
{
	private static final long serialVersionUID = -8575122484732205270L;
	private CodeDescription serviceOfferingStatus ;
		
	public DropLocationServiceList()
	{
		// The field ends up holding a fresh, empty CodeDescription, so the getter returns non-null
		// until a setter passes null.
		serviceOfferingStatus = null;
		
		serviceOfferingStatus = new CodeDescription();
		
	}
	
	
	/**
	 * @return the serviceOfferingStatus
	 */
	public CodeDescription getServiceOfferingStatus() {
		return serviceOfferingStatus;
	}
	/**
	 * @param serviceOfferingStatus the serviceOfferingStatus to set
	 */
	public void setServiceOfferingStatus(CodeDescription serviceOfferingStatus) {
		this.serviceOfferingStatus = serviceOfferingStatus;
	}
}
