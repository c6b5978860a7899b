/*
 * Extends CodeDescription with details of where and how an activity took place: an address, a
 * transport facility, the signed-for name, a list of PODLetter entries, an image format code and a
 * graphic image string. The constructor replaces the null initializers with empty instances, so
 * the object getters return non-null values on a new instance, and the strings start as "". The
 * object fields have no setters and are filled in place.
 */
package com.galberio.mobile.webservices.track.response.type;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.common.Address;
import com.galberio.mobile.webservices.common.CodeDescription;

import java.io.Serializable;
import java.util.ArrayList;

public class ActivityLocation extends CodeDescription implements Serializable
{

	private static final long serialVersionUID = 1655010256389741292L;

	@JsonProperty("Address")
	private Address address = null;

	@JsonProperty("TransportFacility")
	private TransportFacility facility = null;

	@JsonProperty("SignedForByName")
	private String signedForByName = "";
	
	@JsonProperty("PODLetter")
	private ArrayList<PODLetter> letterList = null;
	
	/**
	 * Bound to the "ImageFormat" JSON property even though the field name differs.
	 */
	@JsonProperty("ImageFormat")
	private CodeDescription sigImageFormatType = null;
	
	@JsonProperty("GraphicImage")
	private String graphicImage = "";
	
	public ActivityLocation()
	{
		this.address = new Address();
		this.facility = new TransportFacility();
		this.letterList = new ArrayList<PODLetter>();
		this.sigImageFormatType = new CodeDescription();
	}

	public String getSignedForByName()
	{
		return signedForByName;
	}

	public void setSignedForByName(String signedForByName)
	{
		this.signedForByName = signedForByName;
	}


	public Address getAddress()
	{
		return address;
	}

	public TransportFacility getFacility()
	{
		return facility;
	}

	/**
	 * Returns the live ArrayList itself, so PODLetter entries added through it belong to this
	 * location.
	 */
	public ArrayList<PODLetter> getLetterList()
	{
		return this.letterList;

	}

	public CodeDescription getSigImageFormatType() {
		return sigImageFormatType;
	}

	public String getGraphicImage() {
		return graphicImage;
	}

	public void setGraphicImage(String graphicImage) {
		this.graphicImage = graphicImage;
	}	

}
