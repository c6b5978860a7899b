/*
 * Serializable pair of an enrollment number and its description, both starting as empty strings
 * and read or replaced only through plain getters and setters.
 */
package com.galberio.mobile.webservices.enrollment.type;

import java.io.Serializable;

public class Enrollment implements Serializable
{
	private static final long serialVersionUID = -2597673047104659338L;
	private String enrollmentNumber = "";
	private String enrollmentDescription = "";


	public String getEnrollmentNumber()
	{
		return enrollmentNumber;
	}


	public void setEnrollmentNumber( String enrollmentNumber )
	{
		this.enrollmentNumber = enrollmentNumber;
	}


	public String getEnrollmentDescription()
	{
		return enrollmentDescription;
	}


	public void setEnrollmentDescription( String enrollmentDescription )
	{
		this.enrollmentDescription = enrollmentDescription;
	}

}
