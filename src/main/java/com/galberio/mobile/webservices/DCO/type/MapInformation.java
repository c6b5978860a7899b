/*
 * Holds map height, width and start index as strings bound to JSON, reports whether all three are
 * empty and writes them as a prefixed XML block. isEmpty and buildMapInformationXML both read the
 * fields directly, so a null stored through a setter makes isEmpty throw and puts the text "null"
 * in the XML.
 */
package com.galberio.mobile.webservices.DCO.type;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Getter visibility NONE stops Jackson from picking up the get... accessors by themselves, leaving
 * the annotated fields to name the JSON properties.
 */
@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE)
public class MapInformation {
	
	@JsonProperty("MapHeight")
	private String mapHeight = "";
	@JsonProperty("MapWidth")
	private String mapWidth = "";
	@JsonProperty("MapStartIndex")
	private String mapStartIndex = "";

	public MapInformation(){
		
	}
	
	public String getMapHeight() {
		return mapHeight;
	}

	public void setMapHeight(String mapHeight) {
		this.mapHeight = mapHeight;
	}

	public String getMapWidth() {
		return mapWidth;
	}

	public void setMapWidth(String mapWidth) {
		this.mapWidth = mapWidth;
	}

	public String getMapStartIndex() {
		return mapStartIndex;
	}

	public void setMapStartIndex(String mapStartIndex) {
		this.mapStartIndex = mapStartIndex;
	}
	
	/**
	 * True only when all three fields equal ""; a single non-empty value makes it false.
	 */
	public boolean isEmpty() {
		if (mapHeight.equals("") && mapWidth.equals("") && mapStartIndex.equals("")) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Always writes all three elements, even empty ones, with values unescaped. For prefix "ns",
	 * name "Map" and height "300" the block starts "<ns:Map><ns:MapHeight>300</ns:MapHeight>".
	 */
	public String buildMapInformationXML(String responseName, String nsPrefix) {
		String startTag = "<"+nsPrefix+":"+responseName+">", 
				mHStartTag = "<"+nsPrefix+":MapHeight>",
				mHValue = mapHeight,
				mHCloseTag = "</"+nsPrefix+":MapHeight>",
				mWStartTag = "<"+nsPrefix+":MapWidth>",
				mWValue = mapWidth,
				mWCloseTag = "</"+nsPrefix+":MapWidth>",
				msIStartTag = "<"+nsPrefix+":MapStartIndex>",
				msIValue = mapStartIndex,
				msICloseTag = "</"+nsPrefix+":MapStartIndex>",
				endTag = "</"+nsPrefix+":"+responseName+">";

		return startTag + mHStartTag + mHValue + mHCloseTag + mWStartTag + mWValue + mWCloseTag + msIStartTag + msIValue + msICloseTag + endTag;
	}

}
