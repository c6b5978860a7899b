package com.galberio.mobile.webservices.common;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

import unnamed.DisplayUtils;

/**
 * <h1>Address</h1> <div>
 * <h2>Description</h2>
 * <d>Address object which represents getter and setters for the UPS Address value object
 */
@SuppressWarnings("serial")
public class AddressBase implements AddressInterface
{
	// Define a generated serial version UID for serialization
	protected static final long serialVersionUID = 4542597788961939423L;

	/**
	 * String member variable for address line 1
	 */
	public String addressLine1 = "";

	/**
	 * String member variable for address line 2
	 */
	@JsonProperty("AddressLine2")
	public String addressLine2 = "";

	/**
	 * String member variable for address line 3
	 */
	@JsonProperty("AddressLine3")
	public String addressLine3 = "";

	/**
	 * String member variable for the city
	 */
	@JsonProperty("City")
	public String city = "";

	/**
	 * String member variable for the state
	 */
	@JsonProperty("StateProvince")
	public String stateProvince = "";

	/**
	 * String member variable for the postal code
	 */
	@JsonProperty("PostalCode")
	public String postalCode = "";

	/**
	 * String member variable for the country code
	 */
	@JsonProperty("Country")
	public String country = "";

	/**
	 * The <code>String</code> consignee name (consignee addresses)
	 */
	@JsonProperty("ConsigneeName")
	protected String ConsigneeName = "";

	/**
	 * The <code>String</code> company name for this address, if available, else it's an empty string
	 */
	@JsonProperty("Company")
	protected String company = "";

	/**
	 * The <code>String</code> base name, listed as {"Name":""} in the api.
	 */
	@JsonProperty("Name")
	protected String name = "";

	/**
	 * The <code>String</code> borough value of the address
	 */
	@JsonProperty("Borough")
	protected String borough = "";

	/**
	 * The string phone number for this address, if available in the response data
	 */
	@JsonProperty("Phone")
	protected String phone = "";

	/**
	 * Attention name <code>String</code> for this address
	 */
	@JsonProperty("AttentionName")
	protected String attentionName = "";

	/**
	 * The <code>CodeDescription</code> which references the address classification for this object
	 */
	@JsonProperty("AddressClasification")
	protected CodeDescription addressClassification = new CodeDescription();

	/**
	 * List of all the address lines for this address
	 */
	@JsonProperty("AddressLine")
	protected List<String> addressLines = new ArrayList<String>();

	/**
	 * Constructor for an Address object
	 */
	public AddressBase()
	{
	}

	/**
	 * Get the addressLine1 of the requested address
	 * 
	 * @return requested address's addressLine1 field
	 */
	@JsonProperty("AddressLine1")
	public String getAddressLine1()
	{
		// Annotated as AddressLine1 so the JSON name maps here, while the field itself carries no
		// name.
		return addressLine1;
	}

	/**
	 * Set the addressLine1 of the requested address
	 * 
	 * @param addressLine1
	 *            the address line 1 of the requested address
	 */
	@JsonProperty("AddressLine1")
	public void setAddressLine1(String addressLine1)
	{
		this.addressLine1 = addressLine1;
	}

	/**
	 * Get the addressLine1 of the requested address
	 * 
	 * @return requested address's addressLine1 field
	 */
	public String getAddressLine()
	{
		// Another name for addressLine1; it has nothing to do with the addressLines list.
		return addressLine1;
	}

	/**
	 * Set the addressLine1 of the requested address
	 * 
	 * @param addressLine1
	 *            the address line 1 of the requested address
	 */
	public void setAddressLine(String addressLine1)
	{
		this.addressLine1 = addressLine1;
	}

	/**
	 * Get the addressLine2 of the requested address
	 * 
	 * @return requested address's addressLine2 field
	 */
	@JsonProperty("AddressLine2")
	public String getAddressLine2()
	{
		return addressLine2;
	}

	/**
	 * @param addressLine2
	 *            the addressLine2 of the requested address
	 */
	public void setAddressLine2(String addressLine2)
	{
		this.addressLine2 = addressLine2;
	}

	/**
	 * Get the addressLine3 of the requested address
	 * 
	 * @return requested address's addressLine3 field
	 */
	@JsonProperty("AddressLine3")
	public String getAddressLine3()
	{
		return addressLine3;
	}

	/**
	 * Set the addressLine3 of the requested address
	 * 
	 * @param addressLine3
	 *            the address line 3 of the requested address
	 */
	public void setAddressLine3(String addressLine3)
	{
		this.addressLine3 = addressLine3;
	}

	/**
	 * Get the city of the requested address
	 * 
	 * @return requested address's city field
	 */
	@JsonProperty("City")
	public String getCity()
	{
		return city;
	}

	/**
	 * Set the city of the requested address.
	 * 
	 * @param city
	 *            the city of the requested address
	 */
	public void setCity(String city)
	{

		this.city = city;
	}

	/**
	 * Get the stateProvince of the requested address
	 * 
	 * @return requested address's stateProvince field
	 */
	public String getStateProvince()
	{
		return stateProvince;
	}

	/**
	 * Set the stateProvince of the requested address
	 * 
	 * @param state
	 *            the stateProvince of the requested address
	 */
	public void setStateProvince(String state)
	{
		this.stateProvince = state;
	}

	/**
	 * Get the stateProvince of the requested address
	 * 
	 * @return requested address's stateProvince field
	 */
	@JsonProperty("StateProvinceCode")
	public String getStateProvinceCode()
	{
		return stateProvince;
	}

	/**
	 * Set the stateProvince of the requested address from {"StateProvinceCode":""}
	 * 
	 * @param stateProvinceCode
	 *            the stateProvinceCode of the requested address
	 */
	@JsonProperty("StateProvinceCode")
	public void setStateProvinceCode(String stateProvinceCode)
	{
		// StateProvinceCode, State, StateProvince and BillingAddressState all write the same
		// field, so when more than one is in the JSON the last one read wins.
		this.stateProvince = stateProvinceCode;
	}

	/**
	 * Set the stateProvince of the requested address
	 * 
	 * @param state
	 *            the <b>{"State":{}}</b> of the requested address
	 */
	@JsonProperty("State")
	public void setStateCode(String state)
	{
		this.stateProvince = state;
	}

	/**
	 * Get the postalCode of the requested address
	 * 
	 * @return requested address's postalCode field
	 * 
	 */
	@JsonProperty("PostalCode")
	public String getPostalCode()
	{
		return postalCode;
	}

	/**
	 * Set the postalCode of the requested address.
	 * 
	 * @param postalCode
	 *            the postalCode of the requested address
	 */
	public void setPostalCode(String postalCode)
	{
		this.postalCode = postalCode;
	}

	/**
	 * Get the country code of the requested address
	 * 
	 * @return requested address's country field
	 */
	public String getCountry()
	{
		return country;
	}

	/**
	 * Set the country code of the requested address
	 * 
	 * @param country
	 *            the country code of the requested address
	 */
	public void setCountry(String country)
	{
		this.country = country;
	}

	/**
	 * Get the country code of the requested address
	 * 
	 * @return <code>country</code> the country code of the requested address
	 */
	@JsonProperty("CountryCode")
	public String getCountryCode()
	{
		return country;
	}

	/**
	 * Set the country code of the requested address
	 * 
	 * @param countryCode
	 *            the country code of the requested address
	 */
	@JsonProperty("CountryCode")
	public void setCountryCode(String countryCode)
	{
		// Country and CountryCode share one field; the last one mapped wins.
		country = countryCode;
	}

	/**
	 * The consignee name for the address type (consignee address)
	 * 
	 * @return the consignee name for the address type (consignee address)
	 */
	public String getConsigneeName()
	{
		return ConsigneeName;
	}

	/**
	 * The consignee name for the address type (consignee address)
	 * 
	 * @param consigneeName
	 *            the consignee name for the address type (consignee address)
	 */
	public void setConsigneeName(String consigneeName)
	{
		this.ConsigneeName = consigneeName;
	}

	/**
	 * The <code>String</code> company name value for this address, if it's populated, otherwise if it's just an empty string. <br>
	 * Maps to {"Company":""}
	 * 
	 * @return the <code>String</code> company of this address
	 */
	public String getCompany()
	{
		return company;
	}

	/**
	 * Set the <code>String</code> company name value for this address
	 * 
	 * @param company
	 *            the <code>String</code> company name of this address
	 */
	public void setCompany(String company)
	{
		this.company = company;
	}

	/**
	 * Get the <code>String</code> name for this address, empty string if nonexistent
	 * 
	 * @return the name <code>String</code> of this address
	 */
	public String getName()
	{
		return name;
	}

	/**
	 * The <code>String</code> name for this address object
	 * 
	 * @param name
	 *            name of the address
	 */
	public void setName(String name)
	{
		this.name = name;
	}

	/**
	 * Get the <code>String</code> borough field for this address object, mapped to {"Borough":""}
	 * 
	 * @return the <code>String</code> borough field for this address object
	 */
	public String getBorough()
	{
		return borough;
	}

	/**
	 * Set the <code>String</code> borough field for this address object, mapped to {"Borough":""}
	 * 
	 * @param borough
	 *            the <code>String</code> borough field for this address object
	 */
	public void setBorough(String borough)
	{
		this.borough = borough;
	}

	/**
	 * Get the <code>String</code> phone number for this address
	 * 
	 * @return the <code>String</code> phone number for this address
	 */
	public String getPhone()
	{
		return phone;
	}

	/**
	 * Set the <code>String</code> phone number which is associated with the address
	 * 
	 * @param phone
	 *            <code>String</code> phone number which is associated with the address
	 */
	public void setPhone(String phone)
	{
		this.phone = phone;
	}

	/**
	 * The attention name for the address type (consignee address)
	 * 
	 * @return the attention name for the address type (consignee address)
	 */
	public String getAttentionName()
	{
		return attentionName;
	}

	/**
	 * The attention name for the address type (consignee address)
	 * 
	 * @param attentionName
	 *            the attention name for the address type (consignee address)
	 */
	public void setAttentionName(String attentionName)
	{
		this.attentionName = attentionName;
	}

	/**
	 * Get the <code>CodeDescription</code> address classification for this address object
	 * 
	 * @return the <code>CodeDescription</code> address classification for this address
	 */
	public CodeDescription getAddressClassification()
	{
		return addressClassification;
	}

	/**
	 * Set the <code>CodeDescription</code> for this address
	 * 
	 * @param classification
	 *            the <code>CodeDescription</code> address classification for this address
	 */
	public void setAddressClassification(CodeDescription classification)
	{
		addressClassification = classification;
	}

	/**
	 * Get the list of raw address lines from {"AddressLine":["", "", ""]}
	 * 
	 * @return list of raw address lines from {"AddressLine":["", "", ""]}
	 */
	public List<String> getAddressLines()
	{
		// Returns the live list, not a copy, so callers' changes affect this object.
		return addressLines;
	}

	/**
	 * Get the address lines 1 - 3 as a comma separated string
	 * 
	 * @return the address in the format: <br>
	 *         {addressLine1}, {addressLine2}, {addressLine3} <br>
	 *         where empty address lines 2 and 3 are left out
	 */
	@JsonIgnore
	public String getAddressLinesAsString()
	{
		StringBuilder addressBuilder = new StringBuilder();
		addressBuilder.append(this.addressLine1);
		if(!DisplayUtils.isNullOrEmpty(this.addressLine2))
		{
			addressBuilder.append(", ");
			addressBuilder.append(this.addressLine2);
		}
		if(!DisplayUtils.isNullOrEmpty(this.addressLine3))
		{
			addressBuilder.append(", ");
			addressBuilder.append(this.addressLine3);
		}
		return addressBuilder.toString();
	}

	/**
	 * Determine if the object is empty. <br>
	 * If every attribute is empty, then it is answered by this method that this object is indeed empty <br>
	 * <br>
	 * The <code>addressLines</code> object is not checked
	 * 
	 * @return <b>true</b> if all object attributes are empty<br>
	 *         <b>false</b> if one or more of the object attributes is populated
	 */
	@JsonIgnore
	public boolean isEmpty()
	{
		// Only the seven address fields are checked; name, phone, company and the other extra
		// fields do not count. Throws if any of the seven is null.
		return (this.addressLine1.equals("") && this.addressLine2.equals("") && this.addressLine3.equals("") && this.city.equals("") && this.stateProvince.equals("") && this.postalCode.equals("") && this.country
				.equals(""));
	}

	/**
	 * Get a <code>String</code> representation of the city, state, postal and country information for this object. <br>
	 * A 9 digit postal code is formatted as 5 digits, a dash and 4 digits.
	 * 
	 * @return a <code>String</code> representation of the city, state, postal and country information for this object
	 */
	@JsonIgnore
	public String getCityStatePostal()
	{
		StringBuilder cityStateCodeBuilder = new StringBuilder();
		if(!DisplayUtils.isNullOrEmpty(city))
		{
			cityStateCodeBuilder.append(city);
			cityStateCodeBuilder.append(", ");
		}

		if(!DisplayUtils.isNullOrEmpty(stateProvince))
		{
			cityStateCodeBuilder.append(stateProvince);
			cityStateCodeBuilder.append(" ");
		}

		if(!DisplayUtils.isNullOrEmpty(postalCode))
		{
			// This changes the stored postalCode for good, so the next call sees ten characters
			// and does not format again. The length is checked after trimming but the substrings
			// work on the raw value, so " 12345678 " becomes " 1234-5678".
			if(postalCode.trim().length() == 9)
				postalCode = postalCode.substring(0, 5) + "-" + postalCode.substring(5, 9);

			cityStateCodeBuilder.append(postalCode);
			// The two trailing spaces separate the postal code from the country. When there is no
			// country, the final trim removes them.
			cityStateCodeBuilder.append("  ");
		}

		if(!DisplayUtils.isNullOrEmpty(country))
			cityStateCodeBuilder.append(country);

		return cityStateCodeBuilder.toString().trim();
	}

	/**
	 * Get a <code>String</code> representation of the city, state, and country information for this object
	 * 
	 * @return a <code>String</code> representation of the city, state, and country information for this object
	 */
	@JsonIgnore
	public String getCityStateCountry()
	{
		StringBuilder cityStateCodeBuilder = new StringBuilder();
		if(!DisplayUtils.isNullOrEmpty(city))
		{
			cityStateCodeBuilder.append(city);
			cityStateCodeBuilder.append(", ");
		}

		if(!DisplayUtils.isNullOrEmpty(stateProvince))
		{
			cityStateCodeBuilder.append(stateProvince);
			cityStateCodeBuilder.append(" ");
		}

		if(!DisplayUtils.isNullOrEmpty(country))
			cityStateCodeBuilder.append(country);

		return cityStateCodeBuilder.toString().trim();
	}

	/**
	 * Get the full formatted address in the format of:<br>
	 * <b>[attentionName]</b> <br>
	 * [AddressLine1]
	 * [AddressLine2]
	 * [AddressLine3]
	 * [City] [State] [PostalCode]
	 * 
	 * @return the full formatted address in the format of:<br>
	 *         <b>[attentionName]</b> <br>
	 *         [AddressLine1]
	 *         [AddressLine2]
	 *         [AddressLine3]
	 *         [City] [State] [PostalCode]
	 */
	@JsonIgnore
	public String formatEntireAddress()
	{
		StringBuilder entireAddress = new StringBuilder();

		// Attention name and the other values go into HTML unescaped. An empty attention name
		// still gives "<b></b><br />"; city, state and postal code are always appended.
		entireAddress.append("<b>" + this.attentionName + "</b>");
		entireAddress.append("<br />");
		entireAddress.append((!DisplayUtils.isNullOrEmpty(this.addressLine1) ? this.addressLine1 + "<br />" : ""));
		entireAddress.append((!DisplayUtils.isNullOrEmpty(this.addressLine2) ? this.addressLine2 + "<br />" : ""));
		entireAddress.append((!DisplayUtils.isNullOrEmpty(this.addressLine3) ? this.addressLine3 + "<br />" : ""));
		entireAddress.append(this.city + " ");
		entireAddress.append(this.stateProvince + " ");
		entireAddress.append(this.postalCode);
		return entireAddress.toString();
	}

	/**
	 * Build the XML for the entire address object; not implemented in the base class.
	 * 
	 * @param elementName
	 *            The <code>String</code> elementName for the xml element
	 * @param prefix
	 *            The <code>String</code> prefix for the xml namespace
	 * @return <code>null</code>
	 */
	@Override
	public String buildXml(String elementName, String prefix)
	{
		// Always null in the base class; subclasses such as Address supply the XML.
		return null;
	}

	/**
	 * get the full address as a String
	 * 
	 * @return the full address as a String
	 */
	@Override
	public String toString()
	{
		String fullAddress = "";
		if(!this.isEmpty())
		{
			// Only the addressLines list is used; the single addressLine1 to addressLine3 fields
			// never show up here. Each non-blank line is followed by a comma with no space.
			if(addressLines.size() > 0)
				for(String line : addressLines)
					fullAddress = (!line.trim().equals("") ? (fullAddress + line + ",") : fullAddress);

			if(!city.trim().equals(""))
				fullAddress += city + ", ";

			if(!stateProvince.trim().equals(""))
				fullAddress += stateProvince + ", ";

			if(!postalCode.trim().equals(""))
				fullAddress += postalCode + " ";

			if(!country.trim().equals(""))
				fullAddress += country;

		}
		fullAddress = fullAddress.trim();
		// Drops one trailing comma, for example "1 Main St," with no other fields becomes "1 Main
		// St".
		if(fullAddress.length() > 0 && fullAddress.lastIndexOf(",") == (fullAddress.length() - 1))
			fullAddress = fullAddress.substring(0, fullAddress.length() - 1);

		return fullAddress.trim();
	}

	/**
	 * Get the non-empty address lines concatenated, with the <code>separator</code> placed after each line except the last one.
	 * 
	 * @param separator
	 *            <code>String</code> separator to use between address lines
	 * @return the concatenated address lines as a trimmed <code>String</code>
	 */
	public String getAddressLineText(String separator)
	{
		String addressText = "";
		for(int i = 0; i < addressLines.size(); i++)
		{
			if(!addressLines.get(i).trim().equals(""))
			{
				addressText += addressLines.get(i);
				// The separator goes after every non-blank line except the last index, so a blank
				// last line leaves a trailing separator, and only whitespace is trimmed off.
				if(i != (addressLines.size() - 1))
					addressText += separator;
			}
		}
		return addressText.trim();
	}

	/**
	 * Get a specific address line by index trimmed of whitespace
	 * 
	 * @param index
	 *            the index of the address line which is requested <br>
	 *            <b>NOTE:</b> 1 should be the first index requested <br>
	 *            eg <br>
	 *            <b>1</b> <b>2</b> <b>3</b>
	 * @return <b>trimmed String</b> of the address line
	 */
	public String getAddressLine(int index)
	{
		// Index is 1-based: 0 or less, or out of range, returns "". For example, index 2 reads
		// addressLines.get(1).
		return (index > 0 && addressLines.size() > (index - 1) && !addressLines.get(index - 1).equals("") ? addressLines.get(index - 1).trim() : "");
	}

	@JsonIgnore
	public String getCityStateZip()
	{
		String addressText = "";
		// Throws if city, stateProvince or postalCode is null. Without a city, the state gives a
		// leading ", " that trim does not remove.
		if(!this.city.equals(""))
			addressText = "" + this.city.trim();
		if(!this.stateProvince.equals(""))
			addressText = addressText + ", " + this.stateProvince.trim();
		if(!this.postalCode.equals(""))
			addressText = addressText + " " + this.postalCode.trim();

		return addressText.trim();
	}

	/**
	 * <b>Maps {"BillingAddressStreet1":""} to the address line 1 <code>String</code> value</b>
	 * 
	 * @param addressLine1
	 *            <code>String</code> mapped to the {"BillingAddressStreet1":""}
	 */
	@JsonProperty("BillingAddressStreet1")
	public void setBillingAddressStreet1(String addressLine1)
	{
		this.addressLine1 = addressLine1;
	}

	/**
	 * <b>Maps {"BillingAddressStreet2":""} to the address line 2 <code>String</code> value</b>
	 * 
	 * @param addressLine2
	 *            <code>String</code> mapped to the {"BillingAddressStreet2":""}
	 */
	@JsonProperty("BillingAddressStreet2")
	public void setBillingAddressStreet2(String addressLine2)
	{
		this.addressLine2 = addressLine2;
	}

	/**
	 * <b>Maps {"BillingAddressStreet3":""} to the address line 3 <code>String</code> value</b>
	 * 
	 * @param addressLine3
	 *            <code>String</code> mapped to the {"BillingAddressStreet3":""}
	 */
	@JsonProperty("BillingAddressStreet3")
	public void setBillingAddressStreet3(String addressLine3)
	{
		this.addressLine3 = addressLine3;
	}

	/**
	 * <b>Maps {"BillingAddressCity":""} to the city <code>String</code> value</b>
	 * 
	 * @param city
	 *            <code>String</code> mapped to the {"BillingAddressCity":""}
	 */
	@JsonProperty("BillingAddressCity")
	public void setBillingAddressCity(String city)
	{
		this.city = city;
	}

	/**
	 * <b>Maps {"BillingAddressState":""} to the state <code>String</code> value</b>
	 * 
	 * @param stateProvince
	 *            <code>String</code> mapped to the {"BillingAddressState":""}
	 */
	@JsonProperty("BillingAddressState")
	public void setBillingAddressState(String stateProvince)
	{
		this.stateProvince = stateProvince;
	}

	/**
	 * <b>Maps {"BillingAddressPostalCode":""} to the postal code <code>String</code> value</b>
	 * 
	 * @param postalCode
	 *            <code>String</code> mapped to the {"BillingAddressPostalCode":""}
	 */
	@JsonProperty("BillingAddressPostalCode")
	public void setBillingAddressPostalCode(String postalCode)
	{
		this.postalCode = postalCode;
	}

	/**
	 * <b>Maps {"BillingAddressCountry":""} to the country <code>String</code> value</b>
	 * 
	 * @param country
	 *            <code>String</code> mapped to the {"BillingAddressCountry":""}
	 */
	@JsonProperty("BillingAddressCountry")
	public void setBillingAddressCountry(String country)
	{
		this.country = country;
	}
}
