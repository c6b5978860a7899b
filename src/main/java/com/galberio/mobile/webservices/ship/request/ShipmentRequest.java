/*
 * Produces the SOAP envelope text for a shipment call. The common Request and the Shipment are
 * always rendered, and the label and receipt specifications are added only when they hold data,
 * all nested in one ShipmentRequest element under the "ship" prefix. Apart from that element name,
 * the output is built exactly as in ShipConfirmRequest.
 */
package com.galberio.mobile.webservices.ship.request;

import com.galberio.mobile.webservices.base.WebServiceRequest;
import com.galberio.mobile.webservices.common.Request;
import com.galberio.mobile.webservices.ship.type.LabelSpecification;
import com.galberio.mobile.webservices.ship.type.ReceiptSpecification;
import com.galberio.mobile.webservices.ship.type.Shipment;
import com.galberio.mobile.webservices.soapbuilder.SoapHelper;

public class ShipmentRequest implements WebServiceRequest {
	/**
	 * Defaults are non-null empty objects that callers usually mutate through the getters. A null
	 * passed to a setter would make buildXML throw.
	 */
	private Request request = new Request();
	private Shipment shipment = new Shipment();
	private LabelSpecification labelSpecification = new LabelSpecification();
	private ReceiptSpecification receiptSpecification = new ReceiptSpecification();

	public Request getRequest() {
		return request;
	}

	public void setRequest(Request request) {
		this.request = request;
	}

	public Shipment getShipment() {
		return shipment;
	}

	public void setShipment(Shipment shipment) {
		this.shipment = shipment;
	}

	public LabelSpecification getLabelSpecification() {
		return labelSpecification;
	}

	public void setLabelSpecification(LabelSpecification labelSpecification) {
		this.labelSpecification = labelSpecification;
	}

	public ReceiptSpecification getReceiptSpecification() {
		return receiptSpecification;
	}

	public void setReceiptSpecification(ReceiptSpecification receiptSpecification) {
		this.receiptSpecification = receiptSpecification;
	}

	@Override
	public String buildXML() {
		StringBuilder sb = new StringBuilder();
		String namespace = "ship";

		// The final append closes soapenv:Envelope, which no append in this method opens, so the
		// header text must supply that start tag.
		sb.append(SoapHelper.buildSoapHeader("http://www.galberio.com/XMLSchema/XOLTWS/Ship/v1.0", namespace));
		sb.append("<soapenv:Body>");
		sb.append("<" + namespace + ":ShipmentRequest>");
		sb.append(request.buildRequestXML());
		sb.append(shipment.buildShipmentRequestXML("Shipment", namespace));

		// A default LabelSpecification counts as empty and is skipped entirely rather than sent as
		// an empty element.
		if (!labelSpecification.isEmpty()) {
			sb.append(labelSpecification.buildLabelSpecificationRequestXML("LabelSpecification", namespace));
		}

		if (!receiptSpecification.isEmpty()) {
			sb.append(receiptSpecification.buildReceiptSpecificationRequestXML("ReceiptSpecification", namespace));
		}

		sb.append("</" + namespace + ":ShipmentRequest>");
		sb.append("</soapenv:Body>");
		sb.append("</soapenv:Envelope>");

		return sb.toString();
	}
}
