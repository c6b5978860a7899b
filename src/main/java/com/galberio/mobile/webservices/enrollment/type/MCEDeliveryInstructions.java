/*
 * Delivery settings: a GMT offset string, four boolean indicators, a leave-at MCECodeDescription
 * and a list of SyleRix entries. getDeliveryAlertByType searches that list by the code of each
 * entry's getType(). Callers can therefore fetch one entry without walking the list themselves.
 */
package com.galberio.mobile.webservices.enrollment.type;

import java.io.Serializable;
import java.util.ArrayList;

public class MCEDeliveryInstructions implements Serializable
{
	private static final long serialVersionUID = 2417023070629342141L;
	/**
	 * Kept as text with no parsing; an unset offset is "".
	 */
	private String GMTOffset = "";
	private boolean daylightSavingsIndicator = false;
	private boolean driverReleaseIndicator = false;
	private boolean customerAuthorizeDriverReleaseInd = false;
	private boolean securityCodeEntIndicator = false;
	private MCECodeDescription leaveAt = new MCECodeDescription();
	private ArrayList<SyleRix> syleRix = new ArrayList<SyleRix>();


	public String getGMTOffset()
	{
		return GMTOffset;
	}


	public void setGMTOffset( String gMTOffset )
	{
		GMTOffset = gMTOffset;
	}


	public boolean isDaylightSavingsIndicator()
	{
		return daylightSavingsIndicator;
	}


	public void setDaylightSavingsIndicator( boolean daylightSavingsIndicator )
	{
		this.daylightSavingsIndicator = daylightSavingsIndicator;
	}


	public boolean isDriverReleaseIndicator()
	{
		return driverReleaseIndicator;
	}


	public void setDriverReleaseIndicator( boolean driverReleaseIndicator )
	{
		this.driverReleaseIndicator = driverReleaseIndicator;
	}


	public boolean isCustomerAuthorizeDriverReleaseInd()
	{
		return customerAuthorizeDriverReleaseInd;
	}


	public void setCustomerAuthorizeDriverReleaseInd( boolean customerAuthorizeDriverReleaseInd )
	{
		this.customerAuthorizeDriverReleaseInd = customerAuthorizeDriverReleaseInd;
	}


	public boolean isSecurityCodeEntIndicator()
	{
		return securityCodeEntIndicator;
	}


	public void setSecurityCodeEntIndicator( boolean securityCodeEntIndicator )
	{
		this.securityCodeEntIndicator = securityCodeEntIndicator;
	}


	public MCECodeDescription getLeaveAt()
	{
		return leaveAt;
	}


	public void setLeaveAt( MCECodeDescription leaveAt )
	{
		this.leaveAt = leaveAt;
	}


	public ArrayList<SyleRix> getSyleRix()
	{
		return syleRix;
	}


	public void setSyleRix( ArrayList<SyleRix> syleRix )
	{
		this.syleRix = syleRix;
	}


	public SyleRix getDeliveryAlertByType( String alertType )
	{
		// A null or empty list returns null, the same result as no match.
		if ( ( syleRix != null ) && ( syleRix.size() > 0 ) )
		{
			for ( SyleRix dA : syleRix )
			{
				// The comparison ignores case and returns the first match in list order: with type
				// codes "A" then "a", a lookup for "a" returns the first entry. A null alertType
				// never matches.
				if ( dA.getType().getCode().equalsIgnoreCase( alertType ) )
				{
					return dA;
				}
			}
		}
		return null;
	}

}
