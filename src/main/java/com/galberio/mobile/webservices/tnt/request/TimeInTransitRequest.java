/*
 * Builds the SOAP text of a time-in-transit request from a set of mutable fields. Callers fill the
 * fields through the setters, then call buildXML. buildXML writes the envelope header and a
 * TimeInTransitRequest element under the tnt prefix, then nests the elements that each part's own
 * builder produces. Optional parts are left out when they are blank or false. Required parts are
 * written even when blank.
 */
package com.galberio.mobile.webservices.tnt.request;

import com.galberio.mobile.webservices.base.WebServiceRequest;
import com.galberio.mobile.webservices.common.Request;
import com.galberio.mobile.webservices.soapbuilder.SoapHelper;
import com.galberio.mobile.webservices.tnt.type.InvoiceLineTotal;
import com.galberio.mobile.webservices.tnt.type.Pickup;
import com.galberio.mobile.webservices.tnt.type.ShipFrom;
import com.galberio.mobile.webservices.tnt.type.ShipTo;
import com.galberio.mobile.webservices.tnt.type.ShipmentWeight;

public class TimeInTransitRequest implements WebServiceRequest {

	private Request request = new Request();
	private ShipFrom shipFrom = new ShipFrom();
	private ShipTo shipTo = new ShipTo();
	private Pickup pickUp = new Pickup();
	private ShipmentWeight shipmentWeight = new ShipmentWeight();
	/**
	 * Kept as text, not a number; an empty string means the element is left out of the XML.
	 */
	private String totalPackagesInShipment = "";
	private InvoiceLineTotal invoiceLineTotal = new InvoiceLineTotal();
	/**
	 * When true, it is written as an empty self-closing element; false writes nothing.
	 */
	private boolean documentsOnlyIndicator = false;
	private String bill = "";
	private String maximumListSize = "";
	private boolean saturdayDeliveryInfoRequestIndicator = false;

	public Request getRequest() {
		return request;
	}

	public void setRequest(Request request) {
		this.request = request;
	}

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

	public Pickup getPickUp() {
		return pickUp;
	}

	public void setPickUp(Pickup pickUp) {
		this.pickUp = pickUp;
	}

	public ShipmentWeight getShipmentWeight() {
		return shipmentWeight;
	}

	public void setShipmentWeight(ShipmentWeight shipmentWeight) {
		this.shipmentWeight = shipmentWeight;
	}

	public String getTotalPackagesInShipment() {
		return totalPackagesInShipment;
	}

	public void setTotalPackagesInShipment(String totalPackagesInShipment) {
		this.totalPackagesInShipment = totalPackagesInShipment;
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
	public boolean getSaturdayDeliveryInfoRequestIndicator() {
		return saturdayDeliveryInfoRequestIndicator;
	}

	public void setSaturdayDeliveryInfoRequestIndicator(boolean saturdayDeliveryInfoRequestIndicator) {
		this.saturdayDeliveryInfoRequestIndicator = saturdayDeliveryInfoRequestIndicator;
	}
	/**
	 * Appends pieces in a fixed order: header, Body, the request wrapper, Request, ShipFrom,
	 * ShipTo and Pickup, then the optional elements, then the closing tags. Changing the order of
	 * the appends changes the child order in the output. This method writes only the Body start
	 * tag itself, so the closing Envelope tag at the end relies on the header text having opened
	 * it.
	 */
	public String buildXML() {

		StringBuilder strBld = new StringBuilder();
		// Each element name gets this prefix. The same value goes to the header builder and to
		// every nested builder, so all elements share one prefix.
		String tag = "tnt";
		strBld.append(SoapHelper.buildSoapHeader("http://www.galberio.com/XMLSchema/XOLTWS/tnt/v1.0", tag));
		strBld.append("<soapenv:Body>");
		strBld.append("<" +  tag + ":" + "TimeInTransitRequest>");

		// These four parts are always written, even when empty. ShipFrom and ShipTo have an
		// isEmpty check, but it is not used here.
		strBld.append(request.buildRequestXML());
		strBld.append(shipFrom.buildShipFromRequestXML("ShipFrom", tag));
		strBld.append(shipTo.buildShipToRequestXML("ShipTo", tag));
		strBld.append(pickUp.buildPickUpRequestXML("Pickup", tag));
		
		// Left out when ShipmentWeight reports itself empty.
		if (shipmentWeight.isEmpty() == false)
			strBld.append(shipmentWeight.buildShipmentWeightRequestXML("ShipmentWeight", tag));
				
		// An empty string means unset. For example, "3" yields
		// <tnt:TotalPackagesInShipment>3</tnt:TotalPackagesInShipment>.
		if (totalPackagesInShipment.equals("") == false){
			strBld.append("<" +  tag + ":" + "TotalPackagesInShipment>");
			strBld.append(totalPackagesInShipment);
			strBld.append("</" +  tag + ":" + "TotalPackagesInShipment>");	
		}
		
		// isEmpty is true only when both the currency and the amount are blank. If only one is
		// set, both child elements are still written and the other stays empty.
		if (invoiceLineTotal.isEmpty() == false)
			strBld.append(invoiceLineTotal.buildInvoiceLineTotalRequestXML("InvoiceLineTotal", tag));

		if (documentsOnlyIndicator)
			strBld.append("<" +  tag + ":" + "DocumentsOnlyIndicator />");
		
		// The bill field is written under the element name BillType.
		if (bill.equals("") == false){
			strBld.append("<" +  tag + ":" + "BillType>");
			strBld.append(bill);
			strBld.append("</" +  tag + ":" + "BillType>");
		}
		
		if (maximumListSize.equals("") == false){
			strBld.append("<" +  tag + ":" + "MaximumListSize>");
			strBld.append(maximumListSize);
			strBld.append("</" +  tag + ":" + "MaximumListSize>");
		}
		
		// This block is reached only when the flag is true, so the element text is always "true";
		// false omits the element entirely.
		if (saturdayDeliveryInfoRequestIndicator){
			strBld.append("<" +  tag + ":" + "SaturdayDeliveryInfoRequestIndicator >");
			strBld.append(saturdayDeliveryInfoRequestIndicator);
			strBld.append("</" +  tag + ":" + "SaturdayDeliveryInfoRequestIndicator >");
		}
		
		// Closes the elements in the reverse order they were opened.
		strBld.append("</" +  tag + ":" + "TimeInTransitRequest>");
		strBld.append("</soapenv:Body>");
		strBld.append("</soapenv:Envelope>");
		return strBld.toString();
	}
}
