/*
 * A code, a description and the boolean asrRequiredIndicator, with a namespaced XML builder, an
 * emptiness check and a copy method. buildMCECodeDescriptionXML always writes Code and writes
 * Description only when it is non-empty. isEmpty tests code and description. clone builds a new
 * instance and sets its code and description from this one.
 */
package com.galberio.mobile.webservices.enrollment.type;

import java.io.Serializable;

public class MCECodeDescription implements Serializable
{
	private static final long serialVersionUID = 7539736291914821250L;

	private String code = "";
	private String description = "";
	private boolean asrRequiredIndicator = false;


	// ----------------------------------------------------------------------
	// The public CONSTRUCTORS.
	// ----------------------------------------------------------------------

	public MCECodeDescription()
	{
		// Empty constructor
	}


	/**
	 * The flag stays at its default of false with this constructor.
	 */
	public MCECodeDescription( String code, String description )
	{
		this.code = code;
		this.description = description;
	}


	// ----------------------------------------------------------------------
	// The Getters and setters
	// ----------------------------------------------------------------------

	public String getCode()
	{
		return code;
	}


	public void setCode( String code )
	{
		this.code = code;
	}


	public String getDescription()
	{
		return description;
	}


	public void setDescription( String description )
	{
		this.description = description;
	}


	public boolean getAsrRequiredIndicator()
	{
		return asrRequiredIndicator;
	}


	public void setAsrRequiredIndicator( boolean asrRequiredIndicator )
	{
		this.asrRequiredIndicator = asrRequiredIndicator;
	}


	public boolean isEmpty()
	{

		// The flag is not consulted, so an instance with only asrRequiredIndicator true still
		// counts as empty; a null code or description raises NullPointerException.
		if ( this.code.equals( "" ) && this.description.equals( "" ) )
		{
			return true;
		}
		return false;
	}


	// return code description String as:
	// <fooTypeType:'elementName'></fooTypeType:'elementName'>
	public String buildMCECodeDescriptionXML( String elementName, String nameSpace )
	{
		StringBuilder strBuilder = new StringBuilder();
		// With "LeaveAt", "ns", code "F" and description "Front door" the output is
		// "<ns:LeaveAt><ns:Code>F</ns:Code><ns:Description>Front
		// door</ns:Description></ns:LeaveAt>"; the flag is never written.
		strBuilder.append( "<" + nameSpace + ":" + elementName + ">" );

		strBuilder.append( "<" + nameSpace + ":Code>" );
		strBuilder.append( escapeXml( this.code ) );
		strBuilder.append( "</" + nameSpace + ":Code>" );

		if ( this.description.equals( "" ) == false )
		{
			strBuilder.append( "<" + nameSpace + ":Description>" );
			strBuilder.append( escapeXml( this.description ) );
			strBuilder.append( "</" + nameSpace + ":Description>" );
		}

		strBuilder.append( "</" + nameSpace + ":" + elementName + ">" );
		return strBuilder.toString();
	}


	@Override
	public MCECodeDescription clone()
	{
		// Strings are immutable, so copying the code and description references gives the copy
		// independent values for those fields.
		MCECodeDescription code = new MCECodeDescription();
		code.setCode( this.code );
		code.setDescription( this.description );
		return code;
	}


	/**
	 * An ampersand is always escaped, even when it already starts an entity.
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
