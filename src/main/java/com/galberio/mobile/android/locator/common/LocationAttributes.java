/*
 * Pairs one option type with a list of option codes, both as CodeDescription, in a Serializable
 * holder.
 */
package com.galberio.mobile.android.locator.common;

import com.galberio.mobile.webservices.common.CodeDescription;

import java.io.Serializable;
import java.util.ArrayList;

public class LocationAttributes implements Serializable  
{
private static final long serialVersionUID = -144354903165361469L;
	private CodeDescription optionType ;
	private ArrayList<CodeDescription> optionCodeList;
	
	/**
	 * Both fields are created here, so callers can read optionType or add to the list through
	 * getOptionCodeList without a null check.
	 */
	public LocationAttributes()
	{
		optionType=new CodeDescription();
		optionCodeList =new ArrayList<CodeDescription>();
	}

	/**
	 * @return the optionType
	 */
	public CodeDescription getOptionType() {
		return optionType;
	}

	/**
	 * @param optionType the optionType to set
	 */
	public void setOptionType(CodeDescription optionType) {
		this.optionType = optionType;
	}

	/**
	 * @return the optionCodeList
	 */
	public ArrayList<CodeDescription> getOptionCodeList() {
		// Returns the live list, not a copy, so a caller's additions or removals change this
		// object.
		return optionCodeList;
	}

	/**
	 * @param optionCodeList the optionCodeList to set
	 */
	public void setOptionCodeList(ArrayList<CodeDescription> optionCodeList) {
		this.optionCodeList = optionCodeList;
	}	
}
