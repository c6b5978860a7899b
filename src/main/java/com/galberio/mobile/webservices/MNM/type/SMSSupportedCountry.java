/*
 * Describes one supported country in a country-list reply, with every value kept as a string. The
 * constructor sets all seven fields to an empty string, so getters return "" rather than null
 * until a setter runs. The setters store values without checking them and accept null.
 */
package com.galberio.mobile.webservices.MNM.type;

public class SMSSupportedCountry
{
	private String CountryCode;
	private String DefaultLocale;
	private String CountryName;
	private String CountryLongCode;
	private String CountryShortCode;
	private String DialCode;
	private String OptInType;

	/**
	 * Every field is filled with "" here, so a new instance has no null fields.
	 */
	public SMSSupportedCountry()
	{
		CountryCode = "";
		DefaultLocale = "";
		CountryName = "";
		CountryLongCode = "";
		CountryShortCode = "";
		DialCode = "";
		OptInType = "";
	}
	public String getCountryCode()
	{
		return CountryCode;
	}
	public void setCountryCode(String countryCode)
	{
		this.CountryCode = countryCode;
	}
	public String getDefaultLocale()
	{
		return DefaultLocale;
	}
	public void setDefaultLocale(String defaultLocale)
	{
		this.DefaultLocale = defaultLocale;
	}
	public String getCountryName()
	{
		return CountryName;
	}
	public void setCountryName(String countryName)
	{
		this.CountryName = countryName;
	}
	public String getCountryLongCode()
	{
		return CountryLongCode;
	}
	public void setCountryLongCode(String countryLongCode)
	{
		this.CountryLongCode = countryLongCode;
	}
	public String getCountryShortCode()
	{
		return CountryShortCode;
	}
	public void setCountryShortCode(String countryShortCode)
	{
		this.CountryShortCode = countryShortCode;
	}
	public String getDialCode()
	{
		return DialCode;
	}
	public void setDialCode(String dialCode)
	{
		this.DialCode = dialCode;
	}
	public String getOptInType()
	{
		return OptInType;
	}
	public void setOptInType(String optInType)
	{
		this.OptInType = optInType;
	}
}
