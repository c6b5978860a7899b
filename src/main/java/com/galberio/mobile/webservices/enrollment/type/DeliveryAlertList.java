package com.galberio.mobile.webservices.enrollment.type;

import java.util.ArrayList;

/**
 * Named list of delivery alerts. The list starts empty.
 */
public class DeliveryAlertList {
	private String listType = "";
	private ArrayList<SyleRix> syleRix = new ArrayList<SyleRix>();

	/**
	 * Gets the list type.
	 * 
	 * @return the list type
	 */
	public String getListType() {
		return listType;
	}

	/**
	 * Sets the list type.
	 * 
	 * @param listType
	 *            the new list type
	 */
	public void setListType(String listType) {
		this.listType = listType;
	}

	/**
	 * Gets the delivery alerts.
	 * 
	 * @return the delivery alerts
	 */
	public ArrayList<SyleRix> getSyleRix() {
		return syleRix;
	}

	/**
	 * Sets the delivery alerts.
	 * 
	 * @param syleRix
	 *            the new delivery alerts
	 */
	public void setSyleRix(ArrayList<SyleRix> syleRix) {
		this.syleRix = syleRix;
	}
}
