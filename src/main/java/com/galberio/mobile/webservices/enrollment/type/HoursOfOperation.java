/*
 * Serializable wrapper around a list of OperatingSchedule entries. The list starts empty, and the
 * getter returns it live so callers can add entries through it. The setter swaps in the caller's
 * list without copying it.
 */
package com.galberio.mobile.webservices.enrollment.type;

import java.io.Serializable;
import java.util.ArrayList;

public class HoursOfOperation implements Serializable
{
	private static final long serialVersionUID = 1798485634606500576L;

	private ArrayList<OperatingSchedule> operationSchedule = new ArrayList<OperatingSchedule>();


	// ----------------------------------------------------------------------
	// The public GETTERS AND SETTER METHODS.
	// ----------------------------------------------------------------------

	public ArrayList<OperatingSchedule> getOperationSchedule()
	{
		return this.operationSchedule;
	}


	public void setOperationSchedule( ArrayList<OperatingSchedule> operationSchedule )
	{
		this.operationSchedule = operationSchedule;
	}

}
