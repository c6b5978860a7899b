/*
 * Holds seven service-level strings: an original service level code, an original branded service
 * code and description, a bus service level code and description, and a current branded service
 * code and description. Each is bound to its JSON name by a field annotation and starts as "", so
 * a new instance returns empty strings rather than null. There is no explicit constructor and no
 * logic: values change only through the setters, which accept any value including null.
 */
package com.galberio.mobile.webservices.track.response.type;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class ServiceLevel implements Serializable
{
	@JsonIgnore
	private static final long serialVersionUID = 5058591132143855247L;

	/**
	 * The original values are stored next to the current branded values; nothing here compares the
	 * two sets or derives one from the other.
	 */
	@JsonProperty("OriginalServiceLevelCode")
	private String originalServiceLevelCode = "";
	
	@JsonProperty("OriginalBrandedServiceCode")
	private String originalBrandedServiceCode = "";
	
	@JsonProperty("OriginalBrandedServiceDescription")
	private String originalBrandedServiceDescription = "";
	
	/**
	 * Code and description come as separate strings, and no rule here keeps them paired, so either
	 * one can be set without the other.
	 */
	@JsonProperty("BusServiceLevelCode")
	private String busServiceLevelCode = "";
	
	@JsonProperty("BusServiceLevelDescription")
	private String busServiceLevelDescription = "";
	
	@JsonProperty("BrandedServiceCode")
	private String brandedServiceCode = "";
	
	@JsonProperty("BrandedServiceDescription")
	private String brandedServiceDescription = ""; 

	public String getOriginalServiceLevelCode() {
		return originalServiceLevelCode;
	}

	public void setOriginalServiceLevelCode(String originalServiceLevelCode) {
		this.originalServiceLevelCode = originalServiceLevelCode;
	}

	public String getOriginalBrandedServiceCode() {
		return originalBrandedServiceCode;
	}

	public void setOriginalBrandedServiceCode(String originalBrandedServiceCode) {
		this.originalBrandedServiceCode = originalBrandedServiceCode;
	}

	public String getOriginalBrandedServiceDescription() {
		return originalBrandedServiceDescription;
	}

	public void setOriginalBrandedServiceDescription(
			String originalBrandedServiceDescription) {
		this.originalBrandedServiceDescription = originalBrandedServiceDescription;
	}

	public String getBusServiceLevelCode() {
		return busServiceLevelCode;
	}

	public void setBusServiceLevelCode(String busServiceLevelCode) {
		this.busServiceLevelCode = busServiceLevelCode;
	}

	public String getBusServiceLevelDescription() {
		return busServiceLevelDescription;
	}

	public void setBusServiceLevelDescription(String busServiceLevelDescription) {
		this.busServiceLevelDescription = busServiceLevelDescription;
	}

	public String getBrandedServiceCode() {
		return brandedServiceCode;
	}

	public void setBrandedServiceCode(String brandedServiceCode) {
		this.brandedServiceCode = brandedServiceCode;
	}

	public String getBrandedServiceDescription() {
		return brandedServiceDescription;
	}

	public void setBrandedServiceDescription(String brandedServiceDescription) {
		this.brandedServiceDescription = brandedServiceDescription;
	}

}
