package com.galberio.mobile.webservices.common;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;

/**
 * The CODAmount class represents the collect on delivery money amount due for a package
 * 
 */
public class CODAmount implements Serializable
{
	/**
	 * Keep this value unchanged so existing serialized instances can still be read back.
	 */
	private static final long serialVersionUID = 659687355489009029L;

	/**
	 * currencyCode for the package
	 */
	private String currencyCode = "";

	/**
	 * monetaryValue for the package
	 */
	private String monetaryValue = "";

	/**
	 * This Constructor for the COD Amount object instantiates the class.
	 */
	public CODAmount()
	{
	}

	/**
	 * Get the <code>String</code> currencyCode for this package value
	 * 
	 * @return the <code>String</code> currencyCode for this package value
	 */
	public String getCurrencyCode()
	{
		return currencyCode;
	}

	/**
	 * Set the <code>String</code> currencyCode for this package value
	 * 
	 * @param currencyCode
	 *            the <code>String</code> currencyCode for this package value
	 */
	public void setCurrencyCode(String currencyCode)
	{
		this.currencyCode = currencyCode;
	}

	/**
	 * Get the <code>String</code> monetaryValue for this package
	 * 
	 * @return Returns the monetaryValue.
	 */
	public String getMonetaryValue()
	{
		return monetaryValue;
	}

	/**
	 * Set the monetaryValue for the package
	 * 
	 * @param monetaryValue
	 *            The monetaryValue to set.
	 */
	public void setMonetaryValue(String monetaryValue)
	{
		this.monetaryValue = monetaryValue;
	}


	/**
	 * Determine if the object is empty. <br>
	 * If every attribute is empty, then it is answered by this method that this object is indeed empty
	 * 
	 * @return <b>true</b> if all object attributes are empty<br>
	 *         <b>false</b> if one or more of the object attributes is populated
	 */
	@JsonIgnore
	public boolean isEmpty()
	{
		// Throws if either field was set to null.
		return (this.currencyCode.equals("") && this.monetaryValue.equals(""));
	}
	
	
	/**
	 * @param ELEMENT_NAME
	 *            The name of the enclosing element.
	 * @param PREFIX
	 *            The namespace prefix for the tags.
	 * @return String XML CODAmount
	 */
	public String buildCODAmountRequestXML(String ELEMENT_NAME, String PREFIX)
	{
		StringBuilder sbXML = new StringBuilder();

		String CURRENCY_CODE = "CurrencyCode";
		String CURRENCY_CODE_HEADER = "<"+PREFIX+":"+CURRENCY_CODE+">";
		String CURRENCY_CODE_FOOTER = "</"+PREFIX+":"+CURRENCY_CODE+">";
		
		String MONETARY_VALUE = "MonetaryValue";
		String MONETARY_VALUE_HEADER = "<"+PREFIX+":"+MONETARY_VALUE+">";
		String MONETARY_VALUE_FOOTER = "</"+PREFIX+":"+MONETARY_VALUE+">";

		
		String HEADER = "<"+PREFIX+":"+ELEMENT_NAME+">";

		String FOOTER = "</"+PREFIX+":"+ELEMENT_NAME+">";
		
		// Both elements are always written, even when empty; escapeXml turns null into the text
		// "null".
		sbXML.append(HEADER).append(CURRENCY_CODE_HEADER).append(escapeXml(this.currencyCode)).append(CURRENCY_CODE_FOOTER).append(MONETARY_VALUE_HEADER).append(escapeXml(this.monetaryValue)).append(MONETARY_VALUE_FOOTER).append(FOOTER);

		return sbXML.toString();
	}

	/**
	 * Same escaping as in Address; null input yields null.
	 */
	private static String escapeXml(String text)
	{
		if(text == null)
			return null;
		StringBuilder escaped = new StringBuilder(text.length());
		for(int i = 0 ; i < text.length() ; i++)
		{
			char c = text.charAt(i);
			switch(c)
			{
				case '&': escaped.append("&amp;"); break;
				case '<': escaped.append("&lt;"); break;
				case '>': escaped.append("&gt;"); break;
				case '"': escaped.append("&quot;"); break;
				case '\'': escaped.append("&apos;"); break;
				default: escaped.append(c);
			}
		}
		return escaped.toString();
	}
}
