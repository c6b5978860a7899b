package com.galberio.mobile.android.locator.common;

import com.galberio.mobile.webservices.common.CodeDescription;

import java.io.Serializable;

/**
 * Serializable holder for distance and time values; the distance objects are created in the
 * constructor so they are never null unless a setter stores null.
 */
public class DirectionsInfo implements Serializable {

	private static final long serialVersionUID = 9023300143765839854L;

	private CodeDescription distanceInfo;
	
	private CodeDescription totalDistanceInfo;
	
	private String segment;
	
	private String totalTime;
	
	/**
	 * Instantiates a new direction info.
	 */
	public DirectionsInfo()
	{
		// Overwritten just below with new CodeDescription objects; only the empty-string defaults
		// for segment and totalTime remain in effect.
		distanceInfo = null;
		totalDistanceInfo = null;
		segment = "";
		totalTime = "";
		
		distanceInfo = new CodeDescription();
		totalDistanceInfo = new CodeDescription();
	}
	
	/**
	 * Gets the distance info.
	 * 
	 * @return distanceInfo
	 */
	public CodeDescription getDistanceInfo() {
		return distanceInfo;
	}
	
	/**
	 * Sets the distance info.
	 * 
	 * @param distanceInfo
	 *            the new distanceInfo
	 */
	public void setDistanceInfo(CodeDescription distanceInfo) {
		// Stores the reference as given, with no copy and no null check.
		this.distanceInfo = distanceInfo;
	}
	
	/**
	 * Gets the total distance info
	 * 
	 * @return totalDistanceInfo
	 */
	public CodeDescription getTotalDistanceInfo() {
		return totalDistanceInfo;
	}
	
	/**
	 * Sets the total distance info
	 * 
	 * @param totalDistanceInfo
	 *            the new totalDistanceInfo
	 */
	public void setTotalDistanceInfo(CodeDescription totalDistanceInfo) {
		this.totalDistanceInfo = totalDistanceInfo;
	}

	/**
	 * Gets the segment
	 * 
	 * @return segment
	 */
	public String getSegment() {
		return segment;
	}
	
	/**
	 * Sets the segment
	 * 
	 * @param segment
	 *            the new segment
	 */
	public void setSegment(String segment) {
		this.segment = segment;
	}
	
	/**
	 * Gets the total time
	 * 
	 * @return totalTime
	 */
	public String getTotalTime() {
		return totalTime;
	}
	
	/**
	 * Sets the total time
	 * 
	 * @param totalTime
	 *            the new totalTime
	 */
	public void setTotalTime(String totalTime) {
		this.totalTime = totalTime;
	}
}
