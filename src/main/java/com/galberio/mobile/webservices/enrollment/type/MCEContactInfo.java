/*
 * A person's name parts, date of birth and nickname list, with several ways to format the name for
 * display and buildMCEContactInfo to render it as namespaced XML. getContactName joins first,
 * middle and last name with fixed spaces. getContactFullName skips a blank middle initial, adds
 * the suffix and trims the result. nameToString trims each part and skips an empty middle initial,
 * but leaves out the suffix. The XML output holds only non-empty name and date fields, each
 * escaped, plus one Nicknames element per list entry.
 */
package com.galberio.mobile.webservices.enrollment.type;

import java.io.Serializable;
import java.util.ArrayList;

import unnamed.DisplayUtils;

public class MCEContactInfo implements Serializable
{
	private static final long serialVersionUID = 4958846878500819439L;

	private String firstName = "";
	private String middleInitial = "";
	private String lastName = "";
	private String suffix = "";
	private String dateOfBirth = "";
	/**
	 * Starts as an empty list; the getter returns it live, and clone fills the new instance's list
	 * through that getter.
	 */
	private ArrayList<String> nicknames = new ArrayList<String>();


	public String getSuffix()
	{
		return suffix;
	}


	public void setSuffix( String suffix )
	{
		this.suffix = suffix;
	}


	public String getFirstName()
	{
		return firstName;
	}


	public void setFirstName( String firstName )
	{
		this.firstName = firstName;
	}


	public String getMiddleInitial()
	{
		return middleInitial;
	}


	public void setMiddleInitial( String middleInitial )
	{
		this.middleInitial = middleInitial;
	}


	public String getLastName()
	{
		return lastName;
	}


	public void setLastName( String lastName )
	{
		this.lastName = lastName;
	}


	public String getDateOfBirth()
	{
		return dateOfBirth;
	}


	public void setDateOfBirth( String dateOfBirth )
	{
		this.dateOfBirth = dateOfBirth;
	}


	public ArrayList<String> getNicknames()
	{
		return nicknames;
	}


	public void setNicknames( ArrayList<String> nicknames )
	{
		this.nicknames = nicknames;
	}


	/**
	 * No blank checks: first name "Ann", an empty middle initial and last name "Lee" give "Ann
	 * Lee" with two spaces, and a null part appears as "null".
	 */
	public String getContactName()
	{
		return this.firstName + " " + this.middleInitial + " " + this.lastName;
	}


	public String getContactFullName()
	{
		StringBuilder strBuilder = new StringBuilder();
		strBuilder.append( this.firstName );
		strBuilder.append( " " );
		// DisplayUtils.isBlank decides whether the middle initial and its trailing space appear.
		strBuilder.append( DisplayUtils.isBlank( this.middleInitial ) ? "" : this.middleInitial + " " );
		strBuilder.append( this.lastName );
		strBuilder.append( " " );
		strBuilder.append( this.suffix );
		// The trim removes the trailing space left by an empty suffix ("Ann", "Q", "Lee", ""
		// builds "Ann Q Lee " and returns "Ann Q Lee"), and it also drops the leading space when
		// the first name is empty.
		return strBuilder.toString().trim();
	}


	public String getNickNames()
	{
		String nickNames = "";
		// A null or empty list returns "".
		if ( ( this.nicknames != null ) && ( this.nicknames.size() > 0 ) )
		{
			String listNames = "";
			for ( String nick : this.nicknames )
			{
				// Each name is followed by ", ", so the trim and then the one-char substring
				// remove the trailing space and then the comma: ["Al", "Bo"] gives "Al, Bo, ",
				// then "Al, Bo,", then "Al, Bo".
				listNames = listNames + nick + ", ";
			}
			// Remove the last comma and space
			nickNames = listNames.trim().substring( 0, listNames.trim().length() - 1 );
		}
		return nickNames;
	}


	public String buildMCEContactInfo( String elementName, String nameSpace )
	{
		StringBuilder strBuilder = new StringBuilder();
		strBuilder.append( "<" + nameSpace + ":" + elementName + ">" );

		// Each scalar field is written only when it is not exactly "", in the fixed order
		// FirstName, MiddleInitial, LastName, Suffix, DateOfBirth; an all-empty contact gives just
		// the opening and closing wrapper tags.
		if ( this.firstName.equals( "" ) == false )
		{
			strBuilder.append( "<" + nameSpace + ":FirstName>" );
			strBuilder.append( escapeXml( this.firstName ) );
			strBuilder.append( "</" + nameSpace + ":FirstName>" );
		}

		if ( this.middleInitial.equals( "" ) == false )
		{
			strBuilder.append( "<" + nameSpace + ":MiddleInitial>" );
			strBuilder.append( escapeXml( this.middleInitial ) );
			strBuilder.append( "</" + nameSpace + ":MiddleInitial>" );
		}

		if ( this.lastName.equals( "" ) == false )
		{
			strBuilder.append( "<" + nameSpace + ":LastName>" );
			strBuilder.append( escapeXml( this.lastName ) );
			strBuilder.append( "</" + nameSpace + ":LastName>" );
		}

		if ( this.suffix.equals( "" ) == false )
		{
			strBuilder.append( "<" + nameSpace + ":Suffix>" );
			strBuilder.append( escapeXml( this.suffix ) );
			strBuilder.append( "</" + nameSpace + ":Suffix>" );
		}

		if ( this.dateOfBirth.equals( "" ) == false )
		{
			strBuilder.append( "<" + nameSpace + ":DateOfBirth>" );
			strBuilder.append( escapeXml( this.dateOfBirth ) );
			strBuilder.append( "</" + nameSpace + ":DateOfBirth>" );
		}

		// Every nickname gets its own repeated Nicknames element, in list order, rather than one
		// joined value.
		for ( String name : this.nicknames )
		{
			strBuilder.append( "<" + nameSpace + ":Nicknames>" );
			strBuilder.append( escapeXml( name ) );
			strBuilder.append( "</" + nameSpace + ":Nicknames>" );
		}

		strBuilder.append( "</" + nameSpace + ":" + elementName + ">" );

		return strBuilder.toString();
	}


	public String nameToString()
	{
		String nameStr = this.firstName.trim();
		// The middle initial is checked after trimming, so a value made only of spaces adds
		// nothing. The last name is always preceded by a space, so an empty first name leaves a
		// leading space.
		if ( ( this.middleInitial.trim().equals( "" ) == false ) )
		{
			nameStr += " " + this.middleInitial.trim();
		}
		nameStr += " " + this.lastName.trim();
		return nameStr;
	}


	@Override
	public MCEContactInfo clone()
	{
		// Builds a new instance and appends each nickname to its own list, so adding nicknames to
		// the copy leaves the original untouched.
		MCEContactInfo info = new MCEContactInfo();
		info.setFirstName( this.firstName );
		info.setMiddleInitial( this.middleInitial );
		info.setLastName( this.lastName );
		info.setSuffix( this.suffix );
		info.setDateOfBirth( this.dateOfBirth );
		for ( String code : this.nicknames )
		{
			info.getNicknames().add( code );
		}
		return info;
	}


	/**
	 * Substitution is per char with no look-ahead, so "&amp;" in a name is written as "&amp;amp;".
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
