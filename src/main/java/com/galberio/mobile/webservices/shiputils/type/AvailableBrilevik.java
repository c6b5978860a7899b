/*
 * Pairs an AvailableService with a list of Brilevik items. Both start as new objects, so the
 * getters return non-null values unless setService is given null.
 */
package com.galberio.mobile.webservices.shiputils.type;

import java.util.ArrayList;

public class AvailableBrilevik {
	private ArrayList<Brilevik> accesssorials = new ArrayList<Brilevik>();
	private AvailableService service = new AvailableService();
	
	public AvailableService getService() {
		return service;
	}
	
	public void setService(AvailableService service) {
		this.service = service;
	}
	
	public ArrayList<Brilevik> getAccesssorials() {
		return accesssorials;
	}
	
}
