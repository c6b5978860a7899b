/*
 * Holds map navigation data: a map number, zoom, pan offsets, map ID and URL, a list of image-map
 * entries and the map's dimensions. The constructor gives the list and the dimensions non-null
 * starting values.
 */
package com.galberio.mobile.locator.type;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;

public class MapNavigationInfo implements Serializable
{
	/**
	 * Replaces the null initializers, which run before this body.
	 */
	public MapNavigationInfo()
	{
		imageMap = new ArrayList<ImageMap>();
		mapDimensions = new MapDimensions();
	}
	@JsonProperty("Number")
	private String number = "";
	@JsonProperty("ZoomFactor")
	private String zoomFactor = "";
	@JsonProperty("PanX")
	private String panX = "";
	@JsonProperty("PanY")
	private String panY = "";
	@JsonProperty("MapID")
	private String mapId = "";
	@JsonProperty("MapURL")
	private String mapUrl = "";
	
	@JsonProperty("ImageMap")
	private ArrayList<ImageMap> imageMap = null;
	@JsonProperty("MapDimensions")
	private MapDimensions mapDimensions = null;
	
	private String additionalText1 = "";
	private String additionalText2 = "";
	private String additionalText3 = "";
	private String additionalText4 = "";
	private String additionalText5 = "";
}
