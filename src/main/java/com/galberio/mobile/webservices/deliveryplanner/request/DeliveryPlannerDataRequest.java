/*
 * Builds a delivery planner request as one SOAP message string. buildXML writes the header for the
 * dp prefix, then a DeliveryPlannerDataRequest element that holds the common Request block only
 * when that block is not empty, and then the RequestData block, which is always written.
 */
package com.galberio.mobile.webservices.deliveryplanner.request;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.base.WebServiceRequest;
import com.galberio.mobile.webservices.common.Request;
import com.galberio.mobile.webservices.deliveryplanner.type.RequestData;
import com.galberio.mobile.webservices.soapbuilder.SoapHelper;

/**
 * With getter detection off, Jackson reads these objects through the annotated fields, so the JSON
 * keys are Request and RequestData.
 */
@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE)
public class DeliveryPlannerDataRequest implements WebServiceRequest {

	@JsonProperty("Request")
	private Request request = new Request();
	@JsonProperty("RequestData")
	private RequestData requestData = new RequestData();
	
	public Request getRequest() {
		return request;
	}

	public void setRequest(Request request) {
		this.request = request;
	}

	public RequestData getRequestData() {
		return requestData;
	}

	public void setRequestData(RequestData requestData) {
		this.requestData = requestData;
	}

	@Override
	public String buildXML() {
		StringBuilder sb = new StringBuilder();
		String prefix = "dp";
		sb.append(SoapHelper.buildSoapHeader("http://www.galberio.com/XMLSchema/XOLTWS/DeliveryPlanner/v1.0", prefix));
		sb.append("<soapenv:Body>");
		sb.append("<" + prefix + ":DeliveryPlannerDataRequest>");
		// An empty common Request block is left out entirely, while RequestData below is written
		// even when its fields are empty.
		if (!this.request.isEmpty()) {
			sb.append(this.request.buildRequestXML());
		}
		sb.append(this.requestData.buildRequestDataXML("RequestData", prefix));
		sb.append("</" + prefix + ":DeliveryPlannerDataRequest>");
		sb.append("</soapenv:Body>");
		sb.append("</soapenv:Envelope>");
		return sb.toString();
	}
}
