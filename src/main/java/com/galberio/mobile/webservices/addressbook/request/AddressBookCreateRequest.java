/*
 * Holds the common request block and one address entry, and turns them into a SOAP envelope for
 * creating an address book entry. Jackson maps the JSON keys "Request" and "Address" to the two
 * fields. buildXML then nests the request block, followed by the address, inside an
 * addrbk:AddressBookCreateRequest element.
 */
package com.galberio.mobile.webservices.addressbook.request;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.addressbook.type.AddressBook;
import com.galberio.mobile.webservices.base.WebServiceRequest;
import com.galberio.mobile.webservices.common.Request;
import com.galberio.mobile.webservices.soapbuilder.SoapHelper;

public class AddressBookCreateRequest implements WebServiceRequest {
	private Request request = new Request();
	private AddressBook address = new AddressBook();

	@JsonProperty("Request")
	public Request getRequest() {
		return request;
	}

	public void setRequest(Request request) {
		this.request = request;
	}

	@JsonProperty("Address")
	public AddressBook getAddressBookAddress() {
		return address;
	}

	public void setAddressBookAddress(AddressBook address) {
		this.address = address;
	}

	@Override
	public String buildXML() {
		// buildSoapHeader gets the namespace URI and the addrbk prefix that every element below
		// uses. The request block is written before the address, and this method closes the Body
		// and Envelope elements itself.
		String xml = SoapHelper
				.buildSoapHeader(
						"http://www.galberio.com/XMLSchema/XOLTWS/AddressBook/v1.0",
						"addrbk")
				+ "<soapenv:Body>"
				+ "<"
				+ "addrbk"
				+ ":AddressBookCreateRequest>"
				+ request.buildRequestXML()
				+ address.buildAddressXML("Address",
						"addrbk")
				+ "</"
				+ "addrbk"
				+ ":AddressBookCreateRequest>"
				+ "</soapenv:Body></soapenv:Envelope>";
		return xml;
	}
}
