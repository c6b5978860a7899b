/*
 * Holds the contents of a time-in-transit result: origin, destination, weight, invoice total,
 * pickup date, a list of ServiceSummary entries, and a duty code and disclaimer as text. Every
 * field starts as an empty string, false, or a new empty object, so a partly filled response
 * returns blanks rather than null.
 */
package com.galberio.mobile.webservices.tnt.response;

import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.tnt.type.InvoiceLineTotal;
import com.galberio.mobile.webservices.tnt.type.ServiceSummary;
import com.galberio.mobile.webservices.tnt.type.ShipFrom;
import com.galberio.mobile.webservices.tnt.type.ShipTo;
import com.galberio.mobile.webservices.tnt.type.ShipmentWeight;

import java.util.ArrayList;

public class TransitResponse extends WebServiceResponse {

	private static final long serialVersionUID = -3105591027929907396L;
	private ShipFrom shipFrom = new ShipFrom();
	private ShipTo shipTo = new ShipTo();
	/**
	 * A plain string here, unlike the request, which uses a Pickup holding both a date and a time.
	 */
	private String pickupDate = "";
	private ShipmentWeight shipmentWeight = new ShipmentWeight();
	private InvoiceLineTotal invoiceLineTotal = new InvoiceLineTotal();
	private boolean documentsOnlyIndicator = false;
	private String bill = "";
	private String maximumListSize = "";
	/**
	 * One entry per service. There is no setter, so entries are added through the list that
	 * getServiceSummary returns.
	 */
	private ArrayList<ServiceSummary> serviceSummary = new ArrayList<ServiceSummary>();
	private String autoDutyCode = "";
	private String disclaimer = "";

	public ShipFrom getShipFrom() {
		return shipFrom;
	}

	public void setShipFrom(ShipFrom shipFrom) {
		this.shipFrom = shipFrom;
	}

	public ShipTo getShipTo() {
		return shipTo;
	}

	public void setShipTo(ShipTo shipTo) {
		this.shipTo = shipTo;
	}

	public ShipmentWeight getShipmentWeight() {
		return shipmentWeight;
	}

	public void setShipmentWeight(ShipmentWeight shipmentWeight) {
		this.shipmentWeight = shipmentWeight;
	}

	public InvoiceLineTotal getInvoiceLineTotal() {
		return invoiceLineTotal;
	}

	public void setInvoiceLineTotal(InvoiceLineTotal invoiceLineTotal) {
		this.invoiceLineTotal = invoiceLineTotal;
	}

	public boolean isDocumentsOnlyIndicator() {
		return documentsOnlyIndicator;
	}

	public void setDocumentsOnlyIndicator(boolean documentsOnlyIndicator) {
		this.documentsOnlyIndicator = documentsOnlyIndicator;
	}

	public String getBill() {
		return bill;
	}

	public void setBill(String bill) {
		this.bill = bill;
	}

	public String getMaximumListSize() {
		return maximumListSize;
	}

	public void setMaximumListSize(String maximumListSize) {
		this.maximumListSize = maximumListSize;
	}

	public String getAutoDutyCode() {
		return autoDutyCode;
	}

	public void setAutoDutyCode(String autoDutyCode) {
		this.autoDutyCode = autoDutyCode;
	}

	public String getDisclaimer() {
		return disclaimer;
	}

	public void setDisclaimer(String disclaimer) {
		this.disclaimer = disclaimer;
	}

	public String getPickupDate() {
		return pickupDate;
	}

	public void setPickupDate(String pickupDate) {
		this.pickupDate = pickupDate;
	}

	/**
	 * Returns the field itself, not a copy, so changes made through it alter this response.
	 */
	public ArrayList<ServiceSummary> getServiceSummary() {
		return serviceSummary;
	}
}
