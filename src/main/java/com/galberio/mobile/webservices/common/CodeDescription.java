package com.galberio.mobile.webservices.common;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * <h1>Code and Description</h1> <div>
 * <h2>Description</h2>
 * <d>Value object holding a code, a description and a value
 */
@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE)
public class CodeDescription implements Serializable
{
	// Define a generated serial version UID for serialization
	private static final long serialVersionUID = -9187113711578729998L;

	/**
	 * Getter auto-detection is off, so Status is handled only through the annotated accessors.
	 */
	@JsonProperty("Code")
	private String code = "";

	@JsonProperty("Description")
	private String description = "";

	@JsonProperty("Value")
	private String value = "";

	/**
	 * Constructs an empty <code>CodeDescription</code> object
	 */
	public CodeDescription()
	{

	}

	/**
	 * Constructs a populated <code>CodeDescription</code> instance
	 * 
	 * @param code
	 *            the code being returned
	 * @param description
	 *            the description of the code being returned
	 * @param value
	 *            the value of the code being returned
	 */
	public CodeDescription(String code, String description, String value)
	{
		this.code = code;
		this.description = description;
		this.value = value;
	}

	/**
	 * Map the Status in the response objet to the value <code>String</code> attribute
	 * 
	 * @return <code>String</code> value of the item based on the {"Status":""} referenced in the response object JSON value object
	 */
	@JsonProperty("Status")
	public String getStatus()
	{
		// Status and Value share one field, so whichever appears later in the JSON replaces the
		// other.
		return value;
	}

	/**
	 * Map the Status in the response objet to the value <code>String</code> attribute
	 * 
	 * @param status
	 *            value of the item based on the {"Status":""} referenced in the response object JSON value object
	 */
	@JsonProperty("Status")
	public void setStatus(String status)
	{
		this.value = status;
	}

	/**
	 * Get the value, associated with the {"Value":""} of the <code>CodeDescription</code> object
	 * 
	 * @return the value
	 */
	public String getValue()
	{
		return value;
	}

	/**
	 * Set the value, associated with the {"Value":""} of the <code>CodeDescription</code> object
	 * 
	 * @param value
	 *            the value
	 */
	public void setValue(String value)
	{
		this.value = value;
	}

	/**
	 * Get the code for the <code>CodeDescription</code> object, associated with the {"Code":""} reference of the object
	 * 
	 * @return the <code>String</code> code value associated with this <code>CodeDescription</code> object
	 */
	public String getCode()
	{
		return code;
	}

	/**
	 * Set the code for the <code>CodeDescription</code> object, associated with the {"Code":""} reference of the object
	 * 
	 * @param code
	 *            code the <code>String</code> code value associated with this <code>CodeDescription</code> object
	 */
	public void setCode(String code)
	{
		this.code = code;
	}

	/**
	 * Get the description
	 * 
	 * @return the description
	 */
	public String getDescription()
	{
		return description;
	}

	/**
	 * Set the description
	 * 
	 * @param description
	 *            the description
	 */
	public void setDescription(String description)
	{
		this.description = description;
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
		// Throws if any field is null, which the three-argument constructor allows.
		return (this.code.equals("") && this.description.equals("") && this.value.equals(""));
	}

	/**
	 * Build the XML for the <code>CodeDescription</code> object referenced by type, using the given namespace alias <code>prefix</code>
	 * 
	 * @param typeName
	 *            <code>String</code> element name of the enclosing element
	 * @param prefix
	 *            <code>String</code> the namespace prefix
	 * @return <code>String</code> XML representation of the <code>CodeDescription</code> object
	 */
	public String buildCodeDescriptionType(String typeName, String prefix)
	{
		StringBuilder xml = new StringBuilder();
		
		xml.append("<" + prefix + ":" + typeName + ">");
		
		// Code is always written, even when empty. Description and Value are left out when empty,
		// and throw when null.
		xml.append("<" + prefix + ":" + "Code" + ">");
		xml.append(escapeXml(code));
		xml.append("</" + prefix + ":" + "Code" + ">");
		
		if(!description.equals(""))
		{
			xml.append("<" + prefix + ":" + "Description" + ">");
			xml.append(escapeXml(description));
			xml.append("</" + prefix + ":" + "Description" + ">");
		}
		if(!value.equals(""))
		{
			xml.append("<" + prefix + ":" + "Value" + ">");
			xml.append(escapeXml(value));
			xml.append("</" + prefix + ":" + "Value" + ">");
		}

		xml.append("</" + prefix + ":" + typeName + ">");
		
		String xmlText = xml.toString();

		return xmlText;
	}
	
	/**
	 * Clone this code description instance
	 * @return this code description clone
	 */
	public CodeDescription clone()
	{
		// The copy has the same strings, which are immutable, so it fully stands apart from this
		// object.
		return new CodeDescription(code, description, value);
	}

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
