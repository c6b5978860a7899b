/*
 * Holds one alert destination (a media type, a list of recipients, a remove flag, an optional name
 * and a locale) and renders it either as a namespaced AlertDestination XML fragment or as
 * newline-joined text. Every field starts non-null, so buildXml and clone work on a
 * default-constructed instance. The three-argument constructor and the setters replace those
 * defaults with whatever the caller passes. buildXml hands the media type and locale elements to
 * their own builders and passes recipient and name text through escapeXml. clone copies the media
 * type and locale through their own clone methods and copies recipients into a fresh list.
 */
package com.galberio.mobile.webservices.enrollment.type;

import com.galberio.mobile.webservices.common.CodeDescription;

import java.io.Serializable;
import java.util.ArrayList;

import unnamed.DisplayUtils;

public class EachAlertDestination implements Serializable
{
	private CodeDescription mediaType = new CodeDescription();
	private ArrayList<String> mediaSendTo = new ArrayList<String>();
	private boolean removeDestinationIndicator = false;
	private String name = "";
	private MCELocale locale = new MCELocale();


	// ----------------------------------------------------------------------
	// The public CONSTRUCTORS.
	// ----------------------------------------------------------------------

	public EachAlertDestination()
	{
		// Empty constructor
	}


	/**
	 * Stores the passed list itself, not a copy, so later changes the caller makes to that list
	 * show up here; name and locale keep their defaults.
	 */
	public EachAlertDestination(	CodeDescription mediaType, ArrayList<String> mediaSendTo, boolean removeDestinationIndicator )
	{
		this.mediaType = mediaType;
		this.mediaSendTo = mediaSendTo;
		this.removeDestinationIndicator = removeDestinationIndicator;
	}


	// ----------------------------------------------------------------------
	// The Getters AND Setters Methods.
	// ----------------------------------------------------------------------

	public MCELocale getLocale()
	{
		return locale;
	}


	public void setLocale( MCELocale locale )
	{
		this.locale = locale;
	}


	public String getName()
	{
		return name;
	}


	public void setName( String name )
	{
		this.name = name;
	}


	public CodeDescription getMediaType()
	{
		return this.mediaType;
	}


	public void setMediaType( CodeDescription mediaType )
	{
		this.mediaType = mediaType;
	}


	/**
	 * Returns the live list; clone adds recipients to its new instance through this getter.
	 */
	public ArrayList<String> getMediaSendTo()
	{
		return this.mediaSendTo;
	}


	public String getMediaSendToAsString()
	{
		StringBuilder strBuilder = new StringBuilder();

		// The do-while runs only for a non-empty list, and a separator is added only when another
		// recipient follows, so ["a@x", "b@y"] yields "a@x\nb@y" with no trailing newline, while
		// an empty list yields "".
		if ( this.mediaSendTo.size() > 0 )
		{
			int counter = 0;
			do
			{
				strBuilder.append( this.mediaSendTo.get( counter ) );

				counter++;
				if ( counter < this.mediaSendTo.size() )
				{
					// There is still some recipient after this one.
					// Add a line break first!
					strBuilder.append( "\n" );
				}
			}
			while ( counter < this.mediaSendTo.size() );
		}

		return strBuilder.toString();
	}


	public boolean isRemoveDestinationIndicator()
	{
		return removeDestinationIndicator;
	}


	public void setRemoveDestinationIndicator( boolean removeDestinationIndicator )
	{
		this.removeDestinationIndicator = removeDestinationIndicator;
	}


	// --------------------------------------------------------------------------------------------
	// Other useful PUBLIC METHODS
	// --------------------------------------------------------------------------------------------
	public String buildXml( String nameSpace )
	{
		final String COLON = ":";

		StringBuilder strXML = new StringBuilder();

		// Element order is fixed: MediaType, each MediaSendTo, RemoveDestinationIndicator, Name,
		// Locale; with prefix "ns" the whole result is wrapped as
		// "<ns:AlertDestination>...</ns:AlertDestination>".
		strXML.append( "<" + nameSpace + COLON + "AlertDestination>" );

		strXML.append( mediaType.buildCodeDescriptionType( "MediaType", nameSpace ) );

		// ----------------------------------------------------------------
		// Add the list of MediaSendTo
		// ----------------------------------------------------------------
		for ( final String recipient : this.mediaSendTo )
		{
			strXML.append( "<" + nameSpace + COLON + "MediaSendTo>" );
			strXML.append( escapeXml( recipient ) );
			strXML.append( "</" + nameSpace + COLON + "MediaSendTo>" );
		}

		// ----------------------------------------------------------------
		// Add Remove Indicator.
		// ----------------------------------------------------------------
		if ( this.removeDestinationIndicator == true )
		{
			// The flag is written as an empty element only when true; false is expressed by
			// leaving the element out.
			strXML.append( "<" + nameSpace + COLON + "RemoveDestinationIndicator/>" );
		}

		// ----------------------------------------------------------------
		// Add Name
		// ----------------------------------------------------------------
		if ( DisplayUtils.isBlank( this.name ) == false )
		{
			// Name is left out whenever DisplayUtils.isBlank reports it blank.
			strXML.append( "<" + nameSpace + COLON + "Name>" );
			strXML.append( escapeXml( this.name ) );
			strXML.append( "</" + nameSpace + COLON + "Name>" );
		}

		// A locale set to null through setLocale drops the Locale element rather than failing
		// here.
		if ( locale != null )
		{
			strXML.append( locale.buildMCLocaleXML( "Locale", nameSpace ) );
		}

		strXML.append( "</" + nameSpace + COLON + "AlertDestination>" );

		return strXML.toString();
	}


	@Override
	public EachAlertDestination clone()
	{
		// Starting from the no-arg constructor gives the copy its own empty recipient list, which
		// the loop fills; strings are immutable, so sharing the name and recipient strings does
		// not tie the two objects together.
		EachAlertDestination time = new EachAlertDestination();
		time.setMediaType( this.mediaType.clone() );
		time.setLocale( this.locale.clone() );

		time.setRemoveDestinationIndicator( this.removeDestinationIndicator );
		time.setName( this.name );
		for ( final String recipient : this.mediaSendTo )
		{
			time.getMediaSendTo().add( recipient );
		}
		return time;
	}


	/**
	 * Replaces the five XML special characters with entities, so "a&b" becomes "a&amp;b". Null
	 * comes back as null, which StringBuilder.append writes as the text "null".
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
			// Each char is replaced on its own with no look-ahead, so input already holding
			// "&amp;" becomes "&amp;amp;"; values must be raw text.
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
