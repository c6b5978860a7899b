package com.galberio.mobile.webservices.enrollment.type;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Serializable holder for a list of alert types, kept as code and description pairs. The list
 * starts empty rather than null.
 */
public class AlertTypesList implements Serializable {
	private static final long serialVersionUID = -4976245797969546262L;
	private ArrayList<MCECodeDescription> alertType = new ArrayList<MCECodeDescription>();

	/**
	 * Gets the alert type.
	 * 
	 * @return the alert type
	 */
	public ArrayList<MCECodeDescription> getAlertType() {
		return alertType;
	}

	/**
	 * Sets the alert type.
	 * 
	 * @param alertType
	 *            the new alert type
	 */
	public void setAlertType(ArrayList<MCECodeDescription> alertType) {
		this.alertType = alertType;
	}

}
