/*
 * Holds one alert destination as three strings, a media type, the destination value and an
 * optional name, all defaulting to empty strings.
 */
package com.galberio.mobile.webservices.DCO.type;

public class AlertDestinationObject {
	private String mediaType = "";
	private String destinationValue = "";
	private String name = "";
	
	public AlertDestinationObject() {
	}
	
	/**
	 * Leaves name as the empty string; the no-argument constructor leaves all three empty.
	 */
	public AlertDestinationObject(String mediaType, String destinationValue) {
		super();
		this.mediaType = mediaType;
		this.destinationValue = destinationValue;
	}
	
	/**
	 * Sets all three fields as given, with no checks, so null arguments are stored as null.
	 */
	public AlertDestinationObject(String mediaType, String destinationValue, String name) {
		super();
		this.mediaType = mediaType;
		this.destinationValue = destinationValue;
		this.name = name;
	}

	public String getDestinationValue() {
		return destinationValue;
	}

	public void setDestinationValue(String destinationValue) {
		this.destinationValue = destinationValue;
	}

	public String getMediaType() {
		return mediaType;
	}

	public void setMediaType(String mediaType) {
		this.mediaType = mediaType;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
	
}
