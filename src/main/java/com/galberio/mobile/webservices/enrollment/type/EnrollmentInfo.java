/*
 * Gathers what an enrollment request carries (primary contact, delivery address, description and
 * promo code) and renders it as one namespaced XML element. buildEnrollmentInformationXML writes
 * the contact through MCEContactInfo.buildMCEContactInfo and the address through Address.buildXml.
 * It then adds the description and the optional promo code, both escaped by escapeXml. All four
 * fields start non-null, so a default instance can be rendered without setup.
 */
package com.galberio.mobile.webservices.enrollment.type;

import com.galberio.mobile.webservices.common.Address;

import java.io.Serializable;

public class EnrollmentInfo implements Serializable
{
	private static final long serialVersionUID = -2382294163493468882L;

	private MCEContactInfo primaryContactInfo = new MCEContactInfo();
	private Address deliveryAddress = new Address();
	private String enrollmentDescription = "";
	private String promoCode = "";


	public MCEContactInfo getPrimaryContactInfo()
	{
		return primaryContactInfo;
	}


	public void setPrimaryContactInfo( MCEContactInfo primaryContactInfo )
	{
		this.primaryContactInfo = primaryContactInfo;
	}


	public Address getDeliveryAddress()
	{
		return deliveryAddress;
	}


	public void setDeliveryAddress( Address deliveryAddress )
	{
		this.deliveryAddress = deliveryAddress;
	}


	public String getEnrollmentDescription()
	{
		return enrollmentDescription;
	}


	public void setEnrollmentDescription( String enrollmentDescription )
	{
		this.enrollmentDescription = enrollmentDescription;
	}


	public String getPromoCode()
	{
		return promoCode;
	}


	public void setPromoCode( String promoCode )
	{
		this.promoCode = promoCode;
	}


	// return enrollment information String as:
	// <fooTypeType:'elementName'></fooTypeType:'elementName'>
	public String buildEnrollmentInformationXML( String elementName, String nameSpace )
	{
		final String COLON = ":";
		StringBuilder strBuilder = new StringBuilder();
		// The caller picks the wrapper name: with "Info" and prefix "ns" the output is
		// "<ns:Info>...</ns:Info>", holding children in the fixed order contact, address,
		// description, promo code.
		strBuilder.append( "<" + nameSpace + COLON + elementName + ">" );

		strBuilder.append( this.primaryContactInfo.buildMCEContactInfo( "PrimaryContactInfo", nameSpace ) );
		strBuilder.append( this.deliveryAddress.buildXml( "DeliveryAddress", nameSpace ) );

		// EnrollmentDescription is always written, so an empty description still gives
		// "<ns:EnrollmentDescription></ns:EnrollmentDescription>".
		strBuilder.append( "<" + nameSpace + COLON + "EnrollmentDescription>" );
		strBuilder.append( escapeXml( this.enrollmentDescription ) );
		strBuilder.append( "</" + nameSpace + COLON + "EnrollmentDescription>" );

		// PromoCode is left out only when it is exactly "", so a code made only of spaces is still
		// emitted.
		if ( this.promoCode.equals( "" ) == false )
		{
			strBuilder.append( "<" + nameSpace + COLON + "PromoCode>" );
			strBuilder.append( escapeXml( this.promoCode ) );
			strBuilder.append( "</" + nameSpace + COLON + "PromoCode>" );
		}

		strBuilder.append( "</" + nameSpace + COLON + elementName + ">" );
		return strBuilder.toString();
	}


	/**
	 * Replaces one char at a time, so text already holding "&lt;" becomes "&amp;lt;"; fields must
	 * hold raw text.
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
