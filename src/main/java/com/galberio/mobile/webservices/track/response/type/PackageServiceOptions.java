/*
 * Carries package-level service options: a service option type and a signature-required type as
 * CodeDescription objects, plus strings for import control, commercial invoice removal, carbon
 * neutral, a package identification number and a separate signature-required code and description.
 * The constructor creates both CodeDescription objects, which have no setters and are filled in
 * place through their getters. Each string starts as "" and has a getter and setter, with its JSON
 * name set on the field.
 */
package com.galberio.mobile.webservices.track.response.type;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.common.CodeDescription;

import java.io.Serializable;

public class PackageServiceOptions implements Serializable
{
	private static final long serialVersionUID = -3062207065199051581L;

	@JsonProperty("ServiceOptionType")
	private CodeDescription serviceOptionType = null;
	
	@JsonProperty("SignatureRequiredType")
	private CodeDescription signRequiredType = null;
	
	@JsonProperty("ImportControl")
	private String importControl = "";
	
	/**
	 * The JSON name is spelled "CommericalInvoiceRemoval"; the payload must use that exact
	 * spelling for the value to map to this field.
	 */
	@JsonProperty("CommericalInvoiceRemoval")
	private String commInvoiceRemoval = "";
	
	@JsonProperty("CarbonNeutral")
	private String carbonNeutral = "";
	
	@JsonProperty("PackageIdentificationNumber")
	private String pkgIdtNumber = "";
	
	/**
	 * Kept alongside signRequiredType: both hold signature-required information, one as a
	 * CodeDescription and one as separate code and description strings, and nothing here keeps the
	 * two in step.
	 */
	@JsonProperty("SignatureRequiredCode")
	private String sigRequiredCode = "";
	
	@JsonProperty("SignatureRequiredDescription")
	private String sigRequiredDesc = ""; 

	@JsonIgnore
	public PackageServiceOptions()
	{
		this.serviceOptionType = new CodeDescription();
		this.signRequiredType = new CodeDescription();
	}
	
	public CodeDescription getServiceOptionType()
	{
		return serviceOptionType;
	}

	public CodeDescription getSignRequiredType()
	{
		return signRequiredType;
	}

	public String getImportControl() {
		return importControl;
	}

	public void setImportControl(String importControl) {
		this.importControl = importControl;
	}

	public String getCommInvoiceRemoval() {
		return commInvoiceRemoval;
	}

	public void setCommInvoiceRemoval(String commInvoiceRemoval) {
		this.commInvoiceRemoval = commInvoiceRemoval;
	}

	public String getCarbonNeutral() {
		return carbonNeutral;
	}

	public void setCarbonNeutral(String carbonNeutral) {
		this.carbonNeutral = carbonNeutral;
	}

	public String getPkgIdtNumber() {
		return pkgIdtNumber;
	}

	public void setPkgIdtNumber(String pkgIdtNumber) {
		this.pkgIdtNumber = pkgIdtNumber;
	}

	public String getSigRequiredCode() {
		return sigRequiredCode;
	}

	public void setSigRequiredCode(String sigRequiredCode) {
		this.sigRequiredCode = sigRequiredCode;
	}

	public String getSigRequiredDesc() {
		return sigRequiredDesc;
	}

	public void setSigRequiredDesc(String sigRequiredDesc) {
		this.sigRequiredDesc = sigRequiredDesc;
	}

}
