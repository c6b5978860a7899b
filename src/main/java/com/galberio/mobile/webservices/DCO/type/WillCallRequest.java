/*
 * Holds two will-call flags, standard and same-day, each false until its setter is called. The
 * class only stores them and has no serialization logic of its own.
 */
package com.galberio.mobile.webservices.DCO.type;

public class WillCallRequest {
	
	private boolean willCallIndicator = false;
	private boolean sameDayWillCallIndicator = false;
	
	public WillCallRequest() {
		super();
	}
	

	public boolean isWillCallIndicator() {
		return willCallIndicator;
	}

	public void setWillCallIndicator(boolean willCallIndicator) {
		this.willCallIndicator = willCallIndicator;
	}

	public boolean isSameDayWillCallIndicator() {
		return sameDayWillCallIndicator;
	}

	public void setSameDayWillCallIndicator(
			boolean sameDayWillCallIndicator) {
		this.sameDayWillCallIndicator = sameDayWillCallIndicator;
	}
	

}
