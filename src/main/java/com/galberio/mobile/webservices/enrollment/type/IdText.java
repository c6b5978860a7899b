/*
 * An id and a text, both starting as "", that buildIdTextXML renders as a namespaced element with
 * ID and Text children; IdVerificationAnswer uses it for each Answer element.
 */
package com.galberio.mobile.webservices.enrollment.type;

import java.io.Serializable;

public class IdText implements Serializable
{
	private static final long serialVersionUID = -3160056344231515351L;
	private String id = "";
	private String text = "";


	public String getId()
	{
		return id;
	}


	public void setId( String id )
	{
		this.id = id;
	}


	public String getText()
	{
		return text;
	}


	public void setText( String text )
	{
		this.text = text;
	}


	public String buildIdTextXML( String elementName, String nameSpace )
	{
		final String COLON = ":";
		StringBuilder strBuilder = new StringBuilder();
		// Both children are always written, even when empty; with "Answer", "ns", id "2" and text
		// "Yes" the output is "<ns:Answer><ns:ID>2</ns:ID><ns:Text>Yes</ns:Text></ns:Answer>".
		strBuilder.append( "<" + nameSpace + COLON + elementName + ">" );

		strBuilder.append( "<" + nameSpace + COLON + "ID>" );
		strBuilder.append( escapeXml( this.id ) );
		strBuilder.append( "</" + nameSpace + COLON + "ID>" );

		strBuilder.append( "<" + nameSpace + COLON + "Text>" );
		strBuilder.append( escapeXml( this.text ) );
		strBuilder.append( "</" + nameSpace + COLON + "Text>" );

		strBuilder.append( "</" + nameSpace + COLON + elementName + ">" );

		return strBuilder.toString();
	}


	/**
	 * The buffer is sized to the input length and grows as entities lengthen the text: "a<b" (3
	 * chars) becomes "a&lt;b" (6).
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
