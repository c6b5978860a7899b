/*
 * Pairs a purpose description with an integer code. Both are fixed by the constructor, since no
 * setters exist.
 */
package com.galberio.mobile.android.collectionitems;

public class RegistrationPurposeItem
{
	private String purposeDescription = "";
	private int purposeCode = -1;

	public RegistrationPurposeItem(String purposeDescription, int purposeCode)
	{
		this.purposeDescription = purposeDescription;
		this.purposeCode = purposeCode;
	}

	public String getPurposeDescription()
	{
		return purposeDescription;
	}

	public int getPurposeCode()
	{
		return purposeCode;
	}
}
