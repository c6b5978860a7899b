package com.galberio.mobile.android.collectionitems;

/**
 * A country of the country lists: its name and its code, read from the "name|code" entries of
 * the country arrays.
 */
public class CountriesItem
{
	private String countryName = "";
	private String countryCode = "";

	public CountriesItem(String countryName, String countryCode)
	{
		this.countryName = countryName;
		this.countryCode = countryCode;
	}

	public String getCountryName()
	{
		return countryName;
	}

	public void setCountryName(String countryName)
	{
		this.countryName = countryName;
	}

	public String getCountryCode()
	{
		return countryCode;
	}

	public void setCountryCode(String countryCode)
	{
		this.countryCode = countryCode;
	}

	@Override
	public String toString()
	{
		return countryName;
	}
}
