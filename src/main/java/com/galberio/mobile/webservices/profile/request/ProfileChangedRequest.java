/*
 * Holds one change indicator per user profile field and renders the set ones into a SOAP request
 * body. Jackson maps the same values to and from JSON through the annotated getters. Every string
 * indicator defaults to "", and buildXML writes its element only when the value is non-empty, so a
 * field that was never set is left out of the XML. The email indicator is a boolean instead: in
 * XML it becomes an empty element, and in JSON a separate getter turns it into "" or null. Unlike
 * the other profile requests here, the header uses the Login v1.1 namespace, and the Request block
 * is skipped when it is empty.
 */
package com.galberio.mobile.webservices.profile.request;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.base.WebServiceRequest;
import com.galberio.mobile.webservices.common.Request;
import com.galberio.mobile.webservices.soapbuilder.SoapHelper;

public class ProfileChangedRequest implements WebServiceRequest {

	/**
	 * Every String field here starts as "", which buildXML reads as "not set". The setters also
	 * accept null, but a null value makes buildXML throw NullPointerException at its equals check.
	 */
	private String userNameChangedIndicator = "";
	/**
	 * Holds the new address value itself rather than an indicator; in XML it goes out as
	 * NewEmailValue, while its JSON key is "NewEmail".
	 */
	private String newEmail = "";
	private String titleChangedIndicator = "";
	private String companyNameChangedIndicator = "";
	private String regTypeChangedIndicator = "";
	private String indCategoryChangedIndicator = "";
	private String noOfEmpChangedIndicator = "";
	private String jobFuncChangedIndicator = "";
	private String addressLine1ChangedIndicator = "";
	private String addressLine2ChangedIndicator = "";
	private String addressLine3ChangedIndicator = "";
	private String cityChangedIndicator = "";
	private String stateChangedIndicator = "";
	private String postalCodeChangedIndicator = "";
	private String countryChangedIndicator = "";
	private String phoneChangedIndicator = "";
	private String extChangedIndicator = "";
	private String commuPrefChangedIndicator = "";
	/**
	 * A boolean rather than a string: true writes a self-closing element with no text, and false
	 * leaves it out. JSON sees it only through isEmailChangedIndicatorJson.
	 */
	private boolean isEmailChangedIndicator = false;

	/**
	 * Starts as a new Request so that buildXML can call isEmpty on it without a null check.
	 */
	private Request request = new Request();

	@Override
	public String buildXML() {
		StringBuilder requestBuilder = new StringBuilder();
		String PREFIX_PROFILE = "profile";
		// This request declares the Login v1.1 namespace under the "profile" prefix, while the
		// other profile requests in this package use the Profile v1.0 namespace with the same
		// prefix string.
		String namespace = "http://www.galberio.com/XMLSchema/XOLTWS/Login/v1.1";
		requestBuilder.append(SoapHelper.buildSoapHeader(namespace, PREFIX_PROFILE));

		requestBuilder.append("<soapenv:Body>");

		requestBuilder.append("<" + PREFIX_PROFILE + ":ProfileChangedRequest>");

		// An empty Request is left out entirely; the other request classes in this package append
		// theirs with no check.
		if (!request.isEmpty()) {
			requestBuilder.append(request.buildRequestXML());
		}
		// Every string indicator below follows the same pattern: its value is copied unchanged
		// between an opening and a closing tag, and "" drops the element. Example: with
		// cityChangedIndicator set to "1", everything else at its default and Request empty, the
		// body holds only
		// <profile:ProfileChangedRequest><profile:CityChangedIndicator>1</profile:CityChangedIndicator></profile:ProfileChangedRequest>.
		if (!userNameChangedIndicator.equals("")) {
			requestBuilder.append("<" + PREFIX_PROFILE + ":UserNameChangedIndicator>");
			requestBuilder.append(userNameChangedIndicator);
			requestBuilder.append("</" + PREFIX_PROFILE + ":UserNameChangedIndicator>");
		}

		// Element order follows the order of these checks, not the order of setter calls. When
		// both are present, the email marker always comes after UserNameChangedIndicator and
		// before NewEmailValue.
		if (isEmailChangedIndicator) {
			requestBuilder.append("<" + PREFIX_PROFILE + ":EmailChangedIndicator/>");
		}
		// The email marker and the new email value are checked separately, so either can appear
		// without the other.
		if (!newEmail.equals("")) {
			requestBuilder.append("<" + PREFIX_PROFILE + ":NewEmailValue>");
			requestBuilder.append(newEmail);
			requestBuilder.append("</" + PREFIX_PROFILE + ":NewEmailValue>");
		}
		if (!titleChangedIndicator.equals("")) {
			requestBuilder.append("<" + PREFIX_PROFILE + ":TitleChangedIndicator>");
			requestBuilder.append(titleChangedIndicator);
			requestBuilder.append("</" + PREFIX_PROFILE + ":TitleChangedIndicator>");
		}
		if (!companyNameChangedIndicator.equals("")) {
			requestBuilder.append("<" + PREFIX_PROFILE + ":CompanyNameChangedIndicator>");
			requestBuilder.append(companyNameChangedIndicator);
			requestBuilder.append("</" + PREFIX_PROFILE + ":CompanyNameChangedIndicator>");
		}
		if (!regTypeChangedIndicator.equals("")) {
			// From here on, several XML tag names differ from the JSON keys
			// (RegTypeChangedIndicator becomes RegistrationTypeChangedIndicator, and likewise for
			// IndustryCategory, NumberEmployess, JobFunction, Telephone and Extension), so
			// searching by one name will not find the other.
			requestBuilder.append("<" + PREFIX_PROFILE + ":RegistrationTypeChangedIndicator>");
			requestBuilder.append(regTypeChangedIndicator);
			requestBuilder.append("</" + PREFIX_PROFILE + ":RegistrationTypeChangedIndicator>");
		}
		if (!indCategoryChangedIndicator.equals("")) {
			requestBuilder.append("<" + PREFIX_PROFILE + ":IndustryCategoryChangedIndicator>");
			requestBuilder.append(indCategoryChangedIndicator);
			requestBuilder.append("</" + PREFIX_PROFILE + ":IndustryCategoryChangedIndicator>");
		}
		if (!noOfEmpChangedIndicator.equals("")) {
			requestBuilder.append("<" + PREFIX_PROFILE + ":NumberEmployessChangedIndicator>");
			requestBuilder.append(noOfEmpChangedIndicator);
			requestBuilder.append("</" + PREFIX_PROFILE + ":NumberEmployessChangedIndicator>");
		}
		if (!jobFuncChangedIndicator.equals("")) {
			requestBuilder.append("<" + PREFIX_PROFILE + ":JobFunctionChangedIndicator>");
			requestBuilder.append(jobFuncChangedIndicator);
			requestBuilder.append("</" + PREFIX_PROFILE + ":JobFunctionChangedIndicator>");
		}
		// Each of the three address lines is tested on its own, so any subset can be sent, e.g.
		// only AddressLine2ChangedIndicator.
		if (!addressLine1ChangedIndicator.equals("")) {
			requestBuilder.append("<" + PREFIX_PROFILE + ":AddressLine1ChangedIndicator>");
			requestBuilder.append(addressLine1ChangedIndicator);
			requestBuilder.append("</" + PREFIX_PROFILE + ":AddressLine1ChangedIndicator>");
		}
		if (!addressLine2ChangedIndicator.equals("")) {
			requestBuilder.append("<" + PREFIX_PROFILE + ":AddressLine2ChangedIndicator>");
			requestBuilder.append(addressLine2ChangedIndicator);
			requestBuilder.append("</" + PREFIX_PROFILE + ":AddressLine2ChangedIndicator>");
		}
		if (!addressLine3ChangedIndicator.equals("")) {
			requestBuilder.append("<" + PREFIX_PROFILE + ":AddressLine3ChangedIndicator>");
			requestBuilder.append(addressLine3ChangedIndicator);
			requestBuilder.append("</" + PREFIX_PROFILE + ":AddressLine3ChangedIndicator>");
		}
		if (!cityChangedIndicator.equals("")) {
			requestBuilder.append("<" + PREFIX_PROFILE + ":CityChangedIndicator>");
			requestBuilder.append(cityChangedIndicator);
			requestBuilder.append("</" + PREFIX_PROFILE + ":CityChangedIndicator>");
		}
		if (!stateChangedIndicator.equals("")) {
			requestBuilder.append("<" + PREFIX_PROFILE + ":StateChangedIndicator>");
			requestBuilder.append(stateChangedIndicator);
			requestBuilder.append("</" + PREFIX_PROFILE + ":StateChangedIndicator>");
		}
		if (!postalCodeChangedIndicator.equals("")) {
			requestBuilder.append("<" + PREFIX_PROFILE + ":PostalCodeChangedIndicator>");
			requestBuilder.append(postalCodeChangedIndicator);
			requestBuilder.append("</" + PREFIX_PROFILE + ":PostalCodeChangedIndicator>");
		}
		if (!countryChangedIndicator.equals("")) {
			requestBuilder.append("<" + PREFIX_PROFILE + ":CountryChangedIndicator>");
			requestBuilder.append(countryChangedIndicator);
			requestBuilder.append("</" + PREFIX_PROFILE + ":CountryChangedIndicator>");
		}
		if (!phoneChangedIndicator.equals("")) {
			requestBuilder.append("<" + PREFIX_PROFILE + ":TelephoneChangedIndicator>");
			requestBuilder.append(phoneChangedIndicator);
			requestBuilder.append("</" + PREFIX_PROFILE + ":TelephoneChangedIndicator>");
		}
		// The extension is independent of the telephone: setting only extChangedIndicator writes
		// ExtensionChangedIndicator with no TelephoneChangedIndicator.
		if (!extChangedIndicator.equals("")) {
			requestBuilder.append("<" + PREFIX_PROFILE + ":ExtensionChangedIndicator>");
			requestBuilder.append(extChangedIndicator);
			requestBuilder.append("</" + PREFIX_PROFILE + ":ExtensionChangedIndicator>");
		}
		// The JSON name for this field starts lowercase, unlike the other properties, while the
		// XML tag is LorleLioChangedIndicator.
		if (!commuPrefChangedIndicator.equals("")) {
			requestBuilder.append("<" + PREFIX_PROFILE + ":LorleLioChangedIndicator>");
			requestBuilder.append(commuPrefChangedIndicator);
			requestBuilder.append("</" + PREFIX_PROFILE + ":LorleLioChangedIndicator>");
		}

		// Closing tags are written in reverse nesting order. The final Envelope close relies on
		// the text from buildSoapHeader leaving the envelope open.
		requestBuilder.append("</" + PREFIX_PROFILE + ":ProfileChangedRequest>");

		requestBuilder.append("</soapenv:Body>");

		requestBuilder.append("</soapenv:Envelope>");

		// The whole envelope is returned as one string, with no whitespace or line breaks between
		// elements.
		return requestBuilder.toString();
	}

	@JsonProperty("UserNameChangedIndicator")
	public String getUserNameChangedIndicator() {
		return userNameChangedIndicator;
	}

	/**
	 * Stores the value exactly as given, with no trimming, so a whitespace-only value such as " "
	 * counts as set and is written to the XML.
	 */
	public void setUserNameChangedIndicator(String userNameChangedIndicator) {
		this.userNameChangedIndicator = userNameChangedIndicator;
	}

	@JsonProperty("NewEmail")
	public String getNewEmail() {
		return newEmail;
	}

	public void setNewEmail(String newEmail) {
		this.newEmail = newEmail;
	}

	@JsonProperty("TitleChangedIndicator")
	public String getTitleChangedIndicator() {
		return titleChangedIndicator;
	}

	public void setTitleChangedIndicator(String titleChangedIndicator) {
		this.titleChangedIndicator = titleChangedIndicator;
	}

	@JsonProperty("CompanyNameChangedIndicator")
	public String getCompanyNameChangedIndicator() {
		return companyNameChangedIndicator;
	}

	public void setCompanyNameChangedIndicator(String companyNameChangedIndicator) {
		this.companyNameChangedIndicator = companyNameChangedIndicator;
	}

	@JsonProperty("RegTypeChangedIndicator")
	public String getRegTypeChangedIndicator() {
		return regTypeChangedIndicator;
	}

	public void setRegTypeChangedIndicator(String regTypeChangedIndicator) {
		this.regTypeChangedIndicator = regTypeChangedIndicator;
	}

	@JsonProperty("IndCategoryChangedIndicator")
	public String getIndCategoryChangedIndicator() {
		return indCategoryChangedIndicator;
	}

	public void setIndCategoryChangedIndicator(String indCategoryChangedIndicator) {
		this.indCategoryChangedIndicator = indCategoryChangedIndicator;
	}

	@JsonProperty("NoOfEmpChangedIndicator")
	public String getNoOfEmpChangedIndicator() {
		return noOfEmpChangedIndicator;
	}

	public void setNoOfEmpChangedIndicator(String noOfEmpChangedIndicator) {
		this.noOfEmpChangedIndicator = noOfEmpChangedIndicator;
	}

	@JsonProperty("JobFuncChangedIndicator")
	public String getJobFuncChangedIndicator() {
		return jobFuncChangedIndicator;
	}

	public void setJobFuncChangedIndicator(String jobFuncChangedIndicator) {
		this.jobFuncChangedIndicator = jobFuncChangedIndicator;
	}

	@JsonProperty("AddressLine1ChangedIndicator")
	public String getAddressLine1ChangedIndicator() {
		return addressLine1ChangedIndicator;
	}

	public void setAddressLine1ChangedIndicator(String addressLine1ChangedIndicator) {
		this.addressLine1ChangedIndicator = addressLine1ChangedIndicator;
	}

	@JsonProperty("AddressLine2ChangedIndicator")
	public String getAddressLine2ChangedIndicator() {
		return addressLine2ChangedIndicator;
	}

	public void setAddressLine2ChangedIndicator(String addressLine2ChangedIndicator) {
		this.addressLine2ChangedIndicator = addressLine2ChangedIndicator;
	}

	@JsonProperty("AddressLine3ChangedIndicator")
	public String getAddressLine3ChangedIndicator() {
		return addressLine3ChangedIndicator;
	}

	public void setAddressLine3ChangedIndicator(String addressLine3ChangedIndicator) {
		this.addressLine3ChangedIndicator = addressLine3ChangedIndicator;
	}

	@JsonProperty("CityChangedIndicator")
	public String getCityChangedIndicator() {
		return cityChangedIndicator;
	}

	public void setCityChangedIndicator(String cityChangedIndicator) {
		this.cityChangedIndicator = cityChangedIndicator;
	}

	@JsonProperty("StateChangedIndicator")
	public String getStateChangedIndicator() {
		return stateChangedIndicator;
	}

	public void setStateChangedIndicator(String stateChangedIndicator) {
		this.stateChangedIndicator = stateChangedIndicator;
	}

	@JsonProperty("PostalCodeChangedIndicator")
	public String getPostalCodeChangedIndicator() {
		return postalCodeChangedIndicator;
	}

	public void setPostalCodeChangedIndicator(String postalCodeChangedIndicator) {
		this.postalCodeChangedIndicator = postalCodeChangedIndicator;
	}

	@JsonProperty("CountryChangedIndicator")
	public String getCountryChangedIndicator() {
		return countryChangedIndicator;
	}

	public void setCountryChangedIndicator(String countryChangedIndicator) {
		this.countryChangedIndicator = countryChangedIndicator;
	}

	@JsonProperty("PhoneChangedIndicator")
	public String getPhoneChangedIndicator() {
		return phoneChangedIndicator;
	}

	public void setPhoneChangedIndicator(String phoneChangedIndicator) {
		this.phoneChangedIndicator = phoneChangedIndicator;
	}

	@JsonProperty("ExtChangedIndicator")
	public String getExtChangedIndicator() {
		return extChangedIndicator;
	}

	public void setExtChangedIndicator(String extChangedIndicator) {
		this.extChangedIndicator = extChangedIndicator;
	}

	/**
	 * Lowercase first letter kept as is; the JSON key is
	 * "lorleLioChangedIndicator".
	 */
	@JsonProperty("lorleLioChangedIndicator")
	public String getCommuPrefChangedIndicator() {
		return commuPrefChangedIndicator;
	}

	public void setCommuPrefChangedIndicator(String commuPrefChangedIndicator) {
		this.commuPrefChangedIndicator = commuPrefChangedIndicator;
	}

	/**
	 * When set as true, it will add tag &lt;EmailChangedIndicator/&gt;. Hence For
	 * SOAP, needs to set to true only when need to mark it as true and will
	 * automatically add tag, but for JSON, needs to return "" if it is true.
	 * 
	 * @return "" when set, otherwise null
	 */
	@JsonProperty("EmailChangedIndicator")
	public String isEmailChangedIndicatorJson() {
		// Whether the null for an unset marker appears as a JSON null or is dropped depends on the
		// ObjectMapper's inclusion settings.
		return isEmailChangedIndicator ? "" : null;
	}

	@JsonIgnore
	public boolean isEmailChangedIndicator() {
		return isEmailChangedIndicator;
	}

	/**
	 * This single flag drives both outputs: true adds the XML marker element and makes the JSON
	 * getter return "".
	 */
	public void setEmailChangedIndicator(boolean isEmailChangedIndicator) {
		this.isEmailChangedIndicator = isEmailChangedIndicator;
	}
}
