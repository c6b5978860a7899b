/*
 * Carries one sort type string, set through setSortType and written under the SortType key.
 */
package com.galberio.mobile.locator.type;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class SortCriteria implements Serializable
{
	@JsonProperty("SortType")
	private String sortType = "";
	public void setSortType(String sortType)
	{
		this.sortType = sortType;
	}


}
