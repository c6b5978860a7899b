/*
 * One driving-directions step with segment text, time and a Distance. The constructor creates the
 * Distance, so it is non-null by default.
 */
package com.galberio.mobile.locator.type;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class Directions implements Serializable{

	@JsonProperty("Segment")	 
	private String segment = "";
	
	@JsonProperty("Distance")
	private Distance distance = null;
	
	@JsonProperty("Time")
	private String time = "";
	
	public Directions() {	
		distance = new Distance();
	}
}
