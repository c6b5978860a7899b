package com.galberio.mobile.android.collectionitems;

import java.util.ArrayList;

/**
 * One group of the credits list: a header, a body text and its lines, each a ChildCredit.
 */
public class Credits
{

	private String header;
	private String bodyText;
	private final ArrayList<ChildCredit> childCredits = new ArrayList<ChildCredit>();

	public String getHeader()
	{
		return header;
	}

	public void setHeader(String header)
	{
		this.header = header;
	}

	public String getBodyText()
	{
		return bodyText;
	}

	public void setBodyText(String bodyText)
	{
		this.bodyText = bodyText;
	}

	public ArrayList<ChildCredit> getChildCredits()
	{
		return childCredits;
	}
}
