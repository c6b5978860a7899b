/*
 * Holds a single childInformation string, which is empty by default and is set through the
 * constructor or the setter.
 */
package com.galberio.mobile.android.collectionitems;

public class ChildCredit
{

	private String childInformation = "";

	public ChildCredit()
	{
	}

	public ChildCredit(String childInformation)
	{
		this.childInformation = childInformation;
	}

	public String getChildInformation()
	{
		return childInformation;
	}

	public void setChildInformation(String childInformation)
	{
		this.childInformation = childInformation;
	}
}
