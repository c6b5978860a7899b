/*
 * Carries one account's details and renders them two ways: through Jackson, using the capitalized
 * names on the fields, and as a namespaced XML fragment built by hand. Each of the three boolean
 * flags has a String-returning twin that carries the JSON name and turns true into an empty string
 * and false into null. escapeXml protects field text inside the XML, and isEmpty tells callers
 * whether any of the four text fields is set.
 */
package com.galberio.mobile.webservices.DCO.type;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonAutoDetect.Visibility;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * Plain getX methods are not auto-detected, so JSON names come from the annotated fields and
 * methods.
 */
@JsonAutoDetect(getterVisibility=Visibility.NONE)
public class AccountInformation implements Serializable{
	private static final long serialVersionUID = -8417933352462281117L;

	@JsonProperty("AccountNumber")
	private String accountNumber = "";
	
	@JsonProperty("AccountCountryCode")
	private String accountCountryCode = "";
	
	@JsonProperty("ZipCode")
	private String zipCode = "";
	
	@JsonProperty("AccountName")
	private String accountName = "";
	
	@JsonProperty("DefaultAccountIndicator")
	private boolean defaultAccountIndicator = false;
	
	@JsonProperty("SaveAccountIndicator")
	private boolean saveAccountIndicator = false;
	
	@JsonProperty("ValidateAccount")
	private boolean validateAccount = false;
	
	public String getAccountNumber() {
		return accountNumber;
	}
	
	public void setAccountNumber(String accountNumber) {
		this.accountNumber = accountNumber;
	}
	
	public String getAccountCountryCode() {
		return accountCountryCode;
	}
	
	public void setAccountCountryCode(String accountCountryCode) {
		this.accountCountryCode = accountCountryCode;
	}
	
	@JsonIgnore
	public boolean isDefaultAccountIndicator() {
		return defaultAccountIndicator;
	}
	
	public void setDefaultAccountIndicator(boolean defaultAccountIndicator) {
		this.defaultAccountIndicator = defaultAccountIndicator;
	}
	
	/**
	 * Maps the flag to an empty string when true and null when false, so the JSON value marks
	 * presence rather than holding a boolean.
	 */
	@JsonProperty(value = "DefaultAccountIndicator")
	public String isDefaultAccountIndicatorJson() {
		return defaultAccountIndicator ? "" : null;
	}
	
	@JsonIgnore
	public boolean isSaveAccountIndicator() {
		return saveAccountIndicator;
	}
	
	public void setSaveAccountIndicator(boolean saveAccountIndicator) {
		this.saveAccountIndicator = saveAccountIndicator;
	}
	
	@JsonProperty(value = "SaveAccountIndicator")
	public String isSaveAccountIndicatorJson() {
		return saveAccountIndicator ? "" : null;
	}
	
	public String getZipCode() {
		return zipCode;
	}
	
	public void setZipCode(String zipCode) {
		this.zipCode = zipCode;
	}
	
	public String getAccountName() {
		return accountName;
	}
	
	public void setAccountName(String accountName) {
		this.accountName = accountName;
	}
	
	@JsonIgnore
	public boolean isValidateAccount() {
		return validateAccount;
	}
	
	public void setValidateAccount(boolean validateAccount) {
		this.validateAccount = validateAccount;
	}
	
	@JsonProperty(value = "ValidateAccount")
	public String isValidateAccountJson() {
		return validateAccount ? "" : null;
	}
	
	/**
	 * Replaces the five XML special characters with entities and copies every other char, so a<b
	 * becomes a&lt;b; null is returned as null.
	 */
	private static String escapeXml(String value) {
		if (value == null) {
			return null;
		}
		StringBuilder escaped = new StringBuilder(value.length());
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			switch (c) {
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
	
	/**
	 * True only when all four text fields are empty strings; the boolean flags are not considered,
	 * and each field must be non-null or equals throws NullPointerException.
	 */
	public boolean isEmpty() {
		return (accountNumber.equals("")
				&& accountCountryCode.equals("")
				&& zipCode.equals("")
				&& accountName.equals(""));
	}
	
	/**
	 * Account number and country code are always written, even when empty; each flag becomes an
	 * empty element only when true, and zip code and name only when non-empty. For elementName
	 * Account, namespace ns, number A&B, country US and only the default flag set, the result is
	 * <ns:Account><ns:AccountNumber>A&amp;B</ns:AccountNumber><ns:AccountCountryCode>US</ns:AccountCountryCode><ns:DefaultAccountIndicator></ns:DefaultAccountIndicator></ns:Account>.
	 */
	public String buildAccountInformationXML(String elementName, String namespace) {
		StringBuilder xml = new StringBuilder();
		xml.append("<" + namespace + ":" + elementName + ">"); 
		
		xml.append("<" + namespace + ":AccountNumber>"); 
		xml.append(escapeXml(this.accountNumber)); 
		xml.append("</" + namespace + ":AccountNumber>");

		xml.append("<" + namespace + ":AccountCountryCode>"); 
		xml.append(escapeXml(this.accountCountryCode)); 
		xml.append("</" + namespace + ":AccountCountryCode>");

		if(defaultAccountIndicator)
		{
			xml.append("<" + namespace + ":DefaultAccountIndicator>"); 
			xml.append("</" + namespace + ":DefaultAccountIndicator>");
		}
		
		if(saveAccountIndicator)
		{
			xml.append("<" + namespace + ":SaveAccountIndicator>"); 
			xml.append("</" + namespace + ":SaveAccountIndicator>");
		}
		
		if(!zipCode.equals(""))
		{
		xml.append("<" + namespace + ":ZipCode>"); 
		xml.append(escapeXml(this.zipCode));
		xml.append("</" + namespace + ":ZipCode>");
		}
		
		if(!accountName.equals("")){
			xml.append("<" + namespace + ":AccountName>"); 
			xml.append(escapeXml(this.accountName));
			xml.append("</" + namespace + ":AccountName>");
		}

		// Unlike the other flags this element has text, which can only be true since it is written
		// only when the flag is set.
		if(validateAccount)
		{
		xml.append("<" + namespace + ":ValidateAccount>");
		xml.append(this.validateAccount);
		xml.append("</" + namespace + ":ValidateAccount>");
		}
		
		xml.append("</" + namespace + ":" + elementName + ">");
		return xml.toString(); 
	}
}
