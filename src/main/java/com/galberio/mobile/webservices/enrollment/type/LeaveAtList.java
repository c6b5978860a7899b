/*
 * Holds a list of MCECodeDescription entries, starting empty; the getter and setter share the list
 * reference without copying it.
 */
package com.galberio.mobile.webservices.enrollment.type;

import java.util.ArrayList;

public class LeaveAtList
{
	private ArrayList<MCECodeDescription> leaveAt = new ArrayList<MCECodeDescription>();


	public ArrayList<MCECodeDescription> getLeaveAt()
	{
		return leaveAt;
	}


	public void setLeaveAt( ArrayList<MCECodeDescription> leaveAt )
	{
		this.leaveAt = leaveAt;
	}

}
