/*
 * Holds the SMS status that an MNM call returns; the status object starts non-null, so it can be
 * read before anything sets it.
 */
package com.galberio.mobile.webservices.MNM.response;

import com.galberio.mobile.webservices.MNM.type.SMSStatus;
import com.galberio.mobile.webservices.base.WebServiceResponse;

public class MNMResponse extends WebServiceResponse
{
	private static final long serialVersionUID = 5772340289980654226L;
	private SMSStatus smsStatus = new SMSStatus();

	public SMSStatus getSmsStatus()
	{
		return smsStatus;
	}

	public void setSmsStatus(SMSStatus smsStatus)
	{
		this.smsStatus = smsStatus;
	}
}
