/*
 * Holds option data read from JSON by Jackson: a sponsor, a type, an access point location ID and
 * an existence flag. The flag is set through a String setter that treats any value present as
 * true. The type setter ignores null, so the type never drops below its empty default.
 */
package com.galberio.mobile.webservices.track.myChoice.response.type;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class DcoOptionInfo implements Serializable {

	@JsonIgnore
	private static final long serialVersionUID = 5941636589217942572L;

	@JsonProperty("Sponsor")
	private String sponsor = "";

	@JsonProperty("DcoExist")
	private boolean dcoExist = false;

	@JsonProperty("DcoType")
	private String dcoType = "";

	@JsonProperty("AccessPointLocationID")
	private String accessPointLocationID = "";

	/**
	 * @return
	 * The sponsor
	 */
	public String getSponsor() {
		return sponsor;
	}

	/**
	 * @param sponsor
	 * The Sponsor
	 */
	public void setSponsor(String sponsor) {
		this.sponsor = sponsor;
	}

	/**
	 * @return
	 * The dcoExist
	 */
	public boolean getDcoExist() {
		return dcoExist;
	}

	/**
	 * @param dcoExist
	 * The DcoExist
	 */
	@JsonProperty("DcoExist")
	public void setDcoExist(String dcoExist) {
		// A value such as "false" still sets true. Null leaves the flag unchanged, so this setter
		// cannot turn the flag off.
		if (dcoExist != null){
			this.dcoExist = true;
		}
	}

	/**
	 * @return
	 * The dcoType
	 */
	public String getDcoType() {
		return dcoType;
	}

	/**
	 * @param dcoType
	 * The DcoType
	 */
	public void setDcoType(String dcoType) {
		if (dcoType != null){
			this.dcoType = dcoType;
		}
	}

	/**
	 * @return
	 * The accessPointLocationID
	 */
	public String getAccessPointLocationID() {
		return accessPointLocationID;
	}

	/**
	 * @param accessPointLocationID
	 * The AccessPointLocationID
	 */
	public void setAccessPointLocationID(String accessPointLocationID) {
		this.accessPointLocationID = accessPointLocationID;
	}
}
