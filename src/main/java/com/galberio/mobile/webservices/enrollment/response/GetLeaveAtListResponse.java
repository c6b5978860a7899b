package com.galberio.mobile.webservices.enrollment.response;

import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.enrollment.type.LeaveAtList;

import java.util.ArrayList;

/**
 * holds the response of GetLeaveAtList API
 */

public class GetLeaveAtListResponse extends WebServiceResponse
{

	/**
	 * Fixed version id for Java serialization; changing it makes previously serialized instances
	 * unreadable.
	 */
	private static final long serialVersionUID = -5759659712767652470L;
	// List of LeaveAt
	private LeaveAtList leaveAtList = new LeaveAtList();
	// list of disclaimer
	private ArrayList<String> disclaimers = new ArrayList<String>();

	/**
	 * @return the leaveAtList
	 */
	public LeaveAtList getLeaveAtList()
	{
		// Returns the live list object, so edits by the caller change this response.
		return leaveAtList;
	}

	/**
	 * @param leaveAtList
	 *            the leaveAtList to set
	 */
	public void setLeaveAtList(LeaveAtList leaveAtList)
	{
		// Accepts null, which later callers of the getter would then receive.
		this.leaveAtList = leaveAtList;
	}

	/**
	 * @return the disclaimers
	 */
	public ArrayList<String> getDisclaimers()
	{
		return disclaimers;
	}

	/**
	 * @param disclaimers
	 *            the disclaimers to set
	 */
	public void setDisclaimers(ArrayList<String> disclaimers)
	{
		// Stores the caller's list itself rather than a copy.
		this.disclaimers = disclaimers;
	}
}
