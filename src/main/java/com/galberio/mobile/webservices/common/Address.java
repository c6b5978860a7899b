package com.galberio.mobile.webservices.common;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

import unnamed.DisplayUtils;

/**
 * <h1>Address</h1> <div>
 * <h2>Description</h2>
 * <d>Address object which represents getter and setters for the UPS Address value object
 */
@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE)
public class Address extends AddressBase
{
	/**
	 * Getter auto-detection is off for this class, so only annotated fields and accessors take
	 * part in JSON mapping.
	 */
	@JsonProperty("FirstName")
	private String firstName = "";

	@JsonProperty("LastName")
	private String lastName = "";

	/**
	 * Constructor for an Address object
	 */
	public Address()
	{
	}

	/**
	 * Get the first name of the user account which the address belongs to
	 * 
	 * @return the first name of the user account which the address belongs to
	 */
	public String getFirstName()
	{
		return firstName;
	}

	/**
	 * Set the firstName of the user account which the address belongs to
	 * 
	 * @param firstName
	 *            the firstName of the user account which the address belongs to
	 */
	public void setFirstName(String firstName)
	{
		this.firstName = firstName;
	}

	/**
	 * Get the lastName of the user account which the address belongs to
	 * 
	 * @return the lastName of the user account which the address belongs to
	 */
	public String getLastName()
	{
		return lastName;
	}

	/**
	 * Set the lastName of the user account which the address belongs to
	 * 
	 * @param lastName
	 *            the lastName of the user account which the address belongs to
	 */
	public void setLastName(String lastName)
	{
		this.lastName = lastName;
	}


	/**
	 * Clone this instance of <code>Address</code>
	 * 
	 * @return this Address clone
	 */
	public Address clone()
	{
		// Strings are immutable and shared; addressLines gets a new list, so changes to the copy's
		// lines do not reach this object. The address classification is not copied and keeps its
		// new default.
		Address copyAddress = new Address();
		copyAddress.setFirstName(firstName);
		copyAddress.setLastName(lastName);
		copyAddress.setAddressLine1(addressLine1);
		copyAddress.setAddressLine2(addressLine2);
		copyAddress.setAddressLine3(addressLine3);
		copyAddress.setCity(city);
		copyAddress.setStateProvince(stateProvince);
		copyAddress.setPostalCode(postalCode);
		copyAddress.setCountry(country);
		copyAddress.setConsigneeName(ConsigneeName);
		copyAddress.setCompany(company);
		copyAddress.setName(name);
		copyAddress.setBorough(borough);
		copyAddress.setPhone(phone);
		copyAddress.setAttentionName(attentionName);
		copyAddress.addressLines = new ArrayList<String>();
		// Throws if addressLines was set to null, since size is called without a check.
		if(addressLines.size() > 0)
			copyAddress.addressLines.addAll(addressLines);

		return copyAddress;
	}

	/**
	 * Build the XML for the entire address object. <br>
	 * The address lines list is used when populated, otherwise the single address line fields are used
	 * 
	 * @param elementName
	 *            The <code>String</code> elementName for the xml element
	 * @param prefix
	 *            The <code>String</code> prefix for the xml namespace
	 * @return <code>String</code> XML for the address object
	 */
	@Override
	@JsonIgnore
	public String buildXml(String elementName,final String prefix)
	{
		StringBuilder xml = new StringBuilder();
		
		xml.append("<" + prefix + ":" + elementName + ">");
		// When the list has lines, the single AddressLine fields are ignored. At most the first
		// three list entries are written; a fourth and later lines are dropped.
		if(addressLines.size() > 0)
		{
			xml.append("<" + prefix + ":AddressLine1>");
			xml.append(escapeXml(addressLines.get(0)));
			xml.append("</" + prefix + ":AddressLine1>");
			if(addressLines.size() > 1)
			{
				xml.append("<" + prefix + ":AddressLine2>");
				xml.append(escapeXml(addressLines.get(1)));
				xml.append("</" + prefix + ":AddressLine2>");
			}
			if(addressLines.size() > 2)
			{
				xml.append("<" + prefix + ":AddressLine3>");
				xml.append(escapeXml(addressLines.get(2)));
				xml.append("</" + prefix + ":AddressLine3>");
			}
		}
		else
		{
			xml.append("<" + prefix + ":AddressLine1>");
			xml.append(escapeXml(addressLine1));
			xml.append("</" + prefix + ":AddressLine1>");
			// Throws if addressLine2 or addressLine3 is null. AddressLine1 is always written, even
			// when empty.
			if(!addressLine2.equals(""))
			{
				xml.append("<" + prefix + ":AddressLine2>");
				xml.append(escapeXml(addressLine2));
				xml.append("</" + prefix + ":AddressLine2>");
			}
			if(!addressLine3.equals(""))
			{
				xml.append("<" + prefix + ":AddressLine3>");
				xml.append(escapeXml(addressLine3));
				xml.append("</" + prefix + ":AddressLine3>");
			}
		}

		xml.append("<" + prefix + ":City>");
		xml.append(escapeXml(city));
		xml.append("</" + prefix + ":City>");

		// StateProvince, FirstName and LastName are left out when empty. City, PostalCode and
		// Country are always written, even when empty.
		if(!DisplayUtils.isNullOrEmpty(stateProvince))
		{
			xml.append("<" + prefix + ":StateProvince>");
			xml.append(escapeXml(stateProvince));
			xml.append("</" + prefix + ":StateProvince>");
		}

		xml.append("<" + prefix + ":PostalCode>");
		xml.append(escapeXml(postalCode));
		xml.append("</" + prefix + ":PostalCode>");
		xml.append("<" + prefix + ":Country>");
		xml.append(escapeXml(country));
		xml.append("</" + prefix + ":Country>");
		
		if(!DisplayUtils.isNullOrEmpty(firstName))
		{
			xml.append("<" + prefix + ":FirstName>");
			xml.append(escapeXml(firstName));
			xml.append("</" + prefix + ":FirstName>");
		}
		if(!DisplayUtils.isNullOrEmpty(lastName))
		{
			xml.append("<" + prefix + ":LastName>");
			xml.append(escapeXml(lastName));
			xml.append("</" + prefix + ":LastName>");
		}
		
		xml.append("</" + prefix + ":" + elementName + ">");
		String xmlText = xml.toString();
		return xmlText;
	}

	@Override
	public boolean equals(Object object)
	{
		boolean isEqual = false;
		if(object != null && object instanceof Address)
		{
			Address address = (Address)object;
			// Every compared field must be non-null or equals throws. The address classification
			// is not compared, and no hashCode override appears here.
			if(	address.firstName.equals(firstName) &&
				address.lastName.equals(lastName) &&
				address.addressLine1.equals(addressLine1) &&
				address.addressLine2.equals(addressLine2) &&
				address.addressLine3.equals(addressLine3) && 
				address.city.equals(city) &&
				address.stateProvince.equals(stateProvince) &&
				address.postalCode.equals(postalCode) && 
				address.country.equals(country) &&
				address.ConsigneeName.equals(ConsigneeName) &&
				address.company.equals(company) &&
				address.name.equals(name) &&
				address.borough.equals(borough) &&
				address.phone.equals(phone) &&
				address.attentionName.equals(attentionName) &&
				addressLines != null && 
				address.getAddressLines() != null &&
				addressLines.size() == address.getAddressLines().size())
				{
					// Lines are checked by containment only, so order is ignored, and ["a","a"]
					// equals ["a","b"] when seen from the first object, but not from the second.
					isEqual = true;
					for(String addressLine : addressLines)
						isEqual = !address.getAddressLines().contains(addressLine) ? false : isEqual;
				}
		}
		return isEqual;
	}

	/**
	 * Returns null for null input, which StringBuilder.append writes as the text "null". Escapes
	 * the five XML special characters so values cannot break the surrounding markup.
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
