/*
 * Holds an access point preference and four location ids (primary and secondary, each in a plain
 * and a public form) as strings. Jackson binds them to capitalized JSON keys, and the class has no
 * logic beyond getters and setters.
 */
package com.galberio.mobile.webservices.DCO.type;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class UAPPreference implements Serializable {

	/**
	 * Fixes the version number that Java serialization uses for this Serializable class.
	 */
	@JsonIgnore
	private static final long serialVersionUID = 5888627406193806230L;
	
	/**
	 * Every field starts as an empty string, so getters return "" rather than null until a setter
	 * stores null.
	 */
	@JsonProperty("UPSAccessPointPreference")
	private String upsAccessPointPreference = "";

	@JsonProperty("UAPPrimaryLocationID")
	private String uapPrimaryLocationID = "";

	@JsonProperty("UAPSecondaryLocationID")
	private String uapSecondaryLocationID = "";

	@JsonProperty("UAPPrimaryPublicLocationID")
	private String uapPrimaryPublicLocationID = "";

	/**
	 * The field and its accessors end in Id while the JSON key ends in ID. The JSON name comes
	 * only from this annotation.
	 */
	@JsonProperty("UAPSecondaryPublicLocationID")
	private String uapSecondaryPublicLocationId = "";

	public String getUpsAccessPointPreference() {
		return upsAccessPointPreference;
	}

	public void setUpsAccessPointPreference(String upsAccessPointPreference) {
		this.upsAccessPointPreference = upsAccessPointPreference;
	}

	public String getUapPrimaryLocationID() {
		return uapPrimaryLocationID;
	}

	public void setUapPrimaryLocationID(String uapPrimaryLocationID) {
		this.uapPrimaryLocationID = uapPrimaryLocationID;
	}

	public String getUapSecondaryLocationID() {
		return uapSecondaryLocationID;
	}

	public void setUapSecondaryLocationID(String uapSecondaryLocationID) {
		this.uapSecondaryLocationID = uapSecondaryLocationID;
	}

	public String getUapPrimaryPublicLocationID() {
		return uapPrimaryPublicLocationID;
	}

	public void setUapPrimaryPublicLocationID(String uapPrimaryPublicLocationID) {
		this.uapPrimaryPublicLocationID = uapPrimaryPublicLocationID;
	}

	public String getUapSecondaryPublicLocationId() {
		return uapSecondaryPublicLocationId;
	}

	public void setUapSecondaryPublicLocationId(
			String uapSecondaryPublicLocationId) {
		this.uapSecondaryPublicLocationId = uapSecondaryPublicLocationId;
	}
}
