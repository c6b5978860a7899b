/*
 * Holds invoice number, date, amount, currency code and control id as strings and writes them as a
 * namespaced XML element. isEmpty lets a caller tell whether anything was set before building.
 * buildInvoiceInfo writes the first four fields unconditionally and writes ControlID only when it
 * is non-empty. Amounts and dates are kept as given, with no parsing.
 */
package com.galberio.mobile.webservices.enrollment.type;

public class InvoiceInformation
{
	private String invoiceNumber = "";
	private String invoiceDate = "";
	/**
	 * The amount is text, so no rounding or number formatting happens: "10.50" is written as
	 * "10.50".
	 */
	private String invoiceAmount = "";
	private String currencyCode = "";
	private String controlID = "";


	public String getInvoiceNumber()
	{
		return invoiceNumber;
	}


	public void setInvoiceNumber( String invoiceNumber )
	{
		this.invoiceNumber = invoiceNumber;
	}


	public String getInvoiceDate()
	{
		return invoiceDate;
	}


	public void setInvoiceDate( String invoiceDate )
	{
		this.invoiceDate = invoiceDate;
	}


	public String getInvoiceAmount()
	{
		return invoiceAmount;
	}


	public void setInvoiceAmount( String invoiceAmount )
	{
		this.invoiceAmount = invoiceAmount;
	}


	public String getCurrencyCode()
	{
		return currencyCode;
	}


	public void setCurrencyCode( String currencyCode )
	{
		this.currencyCode = currencyCode;
	}


	public String getControlID()
	{
		return controlID;
	}


	public void setControlID( String controlID )
	{
		this.controlID = controlID;
	}


	/**
	 * True only when all five fields equal ""; a single space in any field makes the invoice
	 * non-empty, and a field set to null raises NullPointerException here.
	 */
	public boolean isEmpty()
	{

		if ( this.invoiceNumber.equals( "" ) && this.invoiceDate.equals( "" ) && this.invoiceAmount.equals( "" )
				&& this.currencyCode.equals( "" ) && this.controlID.equals( "" ) )
		{
			return true;
		}
		return false;
	}


	public String buildInvoiceInfo( String elementName, String nameSpace )
	{
		final String COLON = ":";

		StringBuilder strBuilder = new StringBuilder();

		// Output order is fixed: InvoiceNumber, InvoiceDate, InvoiceAmount, CurrencyCode, then
		// ControlID. The first four appear even when empty, as
		// "<ns:InvoiceNumber></ns:InvoiceNumber>".
		strBuilder.append( "<" + nameSpace + COLON + elementName + ">" );

		strBuilder.append( "<" + nameSpace + COLON + "InvoiceNumber>" );
		strBuilder.append( escapeXml( this.invoiceNumber ) );
		strBuilder.append( "</" + nameSpace + COLON + "InvoiceNumber>" );

		strBuilder.append( "<" + nameSpace + COLON + "InvoiceDate>" );
		strBuilder.append( escapeXml( this.invoiceDate ) );
		strBuilder.append( "</" + nameSpace + COLON + "InvoiceDate>" );

		strBuilder.append( "<" + nameSpace + COLON + "InvoiceAmount>" );
		strBuilder.append( escapeXml( this.invoiceAmount ) );
		strBuilder.append( "</" + nameSpace + COLON + "InvoiceAmount>" );

		strBuilder.append( "<" + nameSpace + COLON + "CurrencyCode>" );
		strBuilder.append( escapeXml( this.currencyCode ) );
		strBuilder.append( "</" + nameSpace + COLON + "CurrencyCode>" );

		// ControlID is the only optional child; it is dropped when it is exactly "".
		if ( controlID.equals( "" ) == false )
		{
			strBuilder.append( "<" + nameSpace + COLON + "ControlID>" );
			strBuilder.append( escapeXml( this.controlID ) );
			strBuilder.append( "</" + nameSpace + COLON + "ControlID>" );
		}

		strBuilder.append( "</" + nameSpace + COLON + elementName + ">" );

		return strBuilder.toString();
	}


	/**
	 * Per-char replacement turns "R&D" into "R&amp;D"; a null value is handed back as null.
	 */
	private static String escapeXml( String value )
	{
		if ( value == null )
		{
			return value;
		}
		StringBuilder out = new StringBuilder( value.length() );
		for ( int i = 0; i < value.length(); i++ )
		{
			char c = value.charAt( i );
			switch ( c )
			{
				case '&': out.append( "&amp;" ); break;
				case '<': out.append( "&lt;" ); break;
				case '>': out.append( "&gt;" ); break;
				case '"': out.append( "&quot;" ); break;
				case '\'': out.append( "&apos;" ); break;
				default: out.append( c );
			}
		}
		return out.toString();
	}

}
