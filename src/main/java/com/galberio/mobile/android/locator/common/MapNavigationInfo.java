package com.galberio.mobile.android.locator.common;

import java.io.Serializable;

/**
 * The Class MapNavigationInfo. UI map information like size, pan and zoom
 * 
 */
public class MapNavigationInfo implements Serializable {

	/** The Constant serialVersionUID. */
	private static final long serialVersionUID = 5707660519851896043L;
	/**
	 * Every value, including sizes, zoom and pan, is kept as text with "" as the default; callers
	 * parse it themselves.
	 */
	private String number = "";
	private String mapheight = "";
	private String mapWidth = "";
	private String zoomFactor = "";
	private String panX = "";
	private String panY = "";
	private String mapID = "";
	private String mapURL = "";
	private String locationID = "";
	/**
	 * Lower-case x and y in the getter and setter names follow the field names xCoordinate and
	 * yCoordinate.
	 */
	private String xCoordinate = "";
	private String yCoordinate = "";

	/**
	 * @return the number
	 */
	public String getNumber() {
		return number;
	}

	/**
	 * @param number
	 *            the number to set
	 */
	public void setNumber(String number) {
		this.number = number;
	}

	/**
	 * @return the mapheight
	 */
	public String getMapheight() {
		return mapheight;
	}

	/**
	 * @param mapheight
	 *            the mapheight to set
	 */
	public void setMapheight(String mapheight) {
		this.mapheight = mapheight;
	}

	/**
	 * @return the mapWidth
	 */
	public String getMapWidth() {
		return mapWidth;
	}

	/**
	 * @param mapWidth
	 *            the mapWidth to set
	 */
	public void setMapWidth(String mapWidth) {
		this.mapWidth = mapWidth;
	}

	/**
	 * @return the zoomFactor
	 */
	public String getZoomFactor() {
		return zoomFactor;
	}

	/**
	 * @param zoomFactor
	 *            the zoomFactor to set
	 */
	public void setZoomFactor(String zoomFactor) {
		this.zoomFactor = zoomFactor;
	}

	/**
	 * @return the panX
	 */
	public String getPanX() {
		return panX;
	}

	/**
	 * @param panX
	 *            the panX to set
	 */
	public void setPanX(String panX) {
		this.panX = panX;
	}

	/**
	 * @return the panY
	 */
	public String getPanY() {
		return panY;
	}

	/**
	 * @param panY
	 *            the panY to set
	 */
	public void setPanY(String panY) {
		this.panY = panY;
	}

	/**
	 * @return the mapID
	 */
	public String getMapID() {
		return mapID;
	}

	/**
	 * @param mapID
	 *            the mapID to set
	 */
	public void setMapID(String mapID) {
		this.mapID = mapID;
	}

	/**
	 * @return the mapURL
	 */
	public String getMapURL() {
		return mapURL;
	}

	/**
	 * @param mapURL
	 *            the mapURL to set
	 */
	public void setMapURL(String mapURL) {
		this.mapURL = mapURL;
	}

	/**
	 * @return the locationID
	 */
	public String getLocationID() {
		return locationID;
	}

	/**
	 * @param locationID
	 *            the locationID to set
	 */
	public void setLocationID(String locationID) {
		this.locationID = locationID;
	}

	/**
	 * @return the xCoordinate
	 */
	public String getxCoordinate() {
		return xCoordinate;
	}

	/**
	 * @param xCoordinate
	 *            the xCoordinate to set
	 */
	public void setxCoordinate(String xCoordinate) {
		this.xCoordinate = xCoordinate;
	}

	/**
	 * @return the yCoordinate
	 */
	public String getyCoordinate() {
		return yCoordinate;
	}

	/**
	 * @param yCoordinate
	 *            the yCoordinate to set
	 */
	public void setyCoordinate(String yCoordinate) {
		this.yCoordinate = yCoordinate;
	}
}
