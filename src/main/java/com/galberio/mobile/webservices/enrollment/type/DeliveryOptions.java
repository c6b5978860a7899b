package com.galberio.mobile.webservices.enrollment.type;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Delivery options together with two forms of reschedule dates: plain strings and DeliveryDate
 * objects. All lists start empty.
 */
public class DeliveryOptions implements Serializable {
	private static final long serialVersionUID = -8488138531276527825L;
	private ArrayList<String> deliveryOptions = new ArrayList<String>();
	private ArrayList<String> rescheduleDeliveryDates = new ArrayList<String>();
	private ArrayList<DeliveryDate> listOfDeliveryDates = new ArrayList<DeliveryDate>();

	/**
	 * @return the listOfDeliveryDates
	 */
	public ArrayList<DeliveryDate> getListOfDeliveryDates() {
		return listOfDeliveryDates;
	}

	/**
	 * @param listOfDeliveryDates
	 *            the listOfDeliveryDates to set
	 */
	public void setListOfDeliveryDates(ArrayList<DeliveryDate> listOfDeliveryDates) {
		this.listOfDeliveryDates = listOfDeliveryDates;
	}

	/**
	 * Gets the delivery options.
	 * 
	 * @return the delivery options
	 */
	public ArrayList<String> getDeliveryOptions() {
		return deliveryOptions;
	}

	/**
	 * Sets the delivery options.
	 * 
	 * @param deliveryOptions
	 *            the new delivery options
	 */
	public void setDeliveryOptions(ArrayList<String> deliveryOptions) {
		this.deliveryOptions = deliveryOptions;
	}

	/**
	 * Gets the reschedule delivery dates.
	 * 
	 * @return the reschedule delivery dates
	 */
	public ArrayList<String> getRescheduleDeliveryDates() {
		return rescheduleDeliveryDates;
	}
	
	/**
	 * Builds a new list from listOfDeliveryDates, one entry per DeliveryDate, in the same order.
	 * It does not read or change the rescheduleDeliveryDates field. For example, two DeliveryDate
	 * entries give a two-element list of their date strings.
	 */
	public ArrayList<String> getRescheduleDeliveryDatesFromList(){
		ArrayList<String> rescheduleDeliveryDates = new ArrayList<String>();
		for(DeliveryDate dd : this.listOfDeliveryDates){
			rescheduleDeliveryDates.add(dd.getDate());
		}
		return rescheduleDeliveryDates;
	}

	/**
	 * Sets the reschedule delivery dates.
	 * 
	 * @param rescheduleDeliveryDates
	 *            the new reschedule delivery dates
	 */
	public void setRescheduleDeliveryDates(ArrayList<String> rescheduleDeliveryDates) {
		this.rescheduleDeliveryDates = rescheduleDeliveryDates;
	}
}
