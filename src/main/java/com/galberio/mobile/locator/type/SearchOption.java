/*
 * Describes one search option as a CodeDescription type, a list of CodeDescription codes and a
 * relation; callers set the type and the codes through setters.
 */
package com.galberio.mobile.locator.type;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.galberio.mobile.webservices.common.CodeDescription;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * OptionType is written before OptionCode, with Relation after them.
 */
@JsonPropertyOrder({
	"OptionType",
	"OptionCode"
})
public class SearchOption implements Serializable
{
	@JsonProperty("OptionType")
	private CodeDescription optionType = null;
	@JsonProperty("OptionCode")
	private ArrayList<CodeDescription> optionCode = null;
	@JsonProperty("Relation")
	private CodeDescription relation = null;
	// Keeps the caller's list by reference rather than copying it.
	public void setOptionCode(ArrayList<CodeDescription> optionCode)
	{
		this.optionCode = optionCode;
	}
	public void setOptionType(CodeDescription optionType)
	{
		this.optionType = optionType;
	}
	
}
