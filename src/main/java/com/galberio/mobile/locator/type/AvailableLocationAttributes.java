/*
 * One attribute group: a type code and the option codes under it. The constructor creates both, so
 * getOptionType and getOptionCodes are non-null when the reply omits OptionType or OptionCode.
 */
package com.galberio.mobile.locator.type;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.common.CodeDescription;

import java.io.Serializable;
import java.util.ArrayList;

public class AvailableLocationAttributes implements Serializable {

	@JsonProperty("OptionType")
	private CodeDescription optionType = null;

	@JsonProperty("OptionCode")
	private ArrayList<OptionCode> optionCodes = null;

	public CodeDescription getOptionType() {
		return optionType;
	}

	public ArrayList<OptionCode> getOptionCodes() {
		return optionCodes;
	}

	public AvailableLocationAttributes() {
		optionType = new CodeDescription();
		optionCodes = new ArrayList<OptionCode>();
	}
}
