/*
 * Holds one location attribute: a CodeDescription type and a list of OptionCode entries, filled
 * from the OptionType and OptionCode keys.
 */
package com.galberio.mobile.locator.type;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.common.CodeDescription;

import java.io.Serializable;
import java.util.ArrayList;

public class LocationAttribute implements Serializable
{
	/**
	 * Initializers run first, so both fields end up non-null, and JSON without these keys leaves
	 * them empty.
	 */
	public LocationAttribute()
	{
		optionType = new CodeDescription();
		optionCode = new ArrayList<OptionCode>();
	}
	@JsonProperty("OptionType")
	private CodeDescription optionType = null;
	@JsonProperty("OptionCode")
	private ArrayList<OptionCode> optionCode = null;
	public CodeDescription getOptionType()
	{
		return optionType;
	}
	/**
	 * Returns the stored list itself, so changes the caller makes show up in this object.
	 */
	public ArrayList<OptionCode> getOptionCode()
	{
		return optionCode;
	}

}
