/*
 * Assembles the complete SOAP envelope for this service call as one string. buildXML writes the
 * header from SoapHelper and then a body element. The body holds the common Request block, the
 * DCSource block and the DCDetails block, each produced by its own object's builder under the
 * shared "dcr" prefix. The three parts start as fresh instances, so buildXML can run before any
 * setter, but a setter given null makes buildXML throw.
 */
package com.galberio.mobile.webservices.DCR.request;

import com.galberio.mobile.webservices.DCR.type.DCRDetailsInfo;
import com.galberio.mobile.webservices.DCR.type.DCRSourceInfo;
import com.galberio.mobile.webservices.base.WebServiceRequest;
import com.galberio.mobile.webservices.common.Request;
import com.galberio.mobile.webservices.soapbuilder.SoapHelper;

public class DCRRequest implements WebServiceRequest {

	private static final long serialVersionUID = -1137949992227345051L;
	private Request request = new Request();
	private DCRSourceInfo dcrSourceinfo = new DCRSourceInfo();
	private DCRDetailsInfo dcrDetailsInfo = new DCRDetailsInfo();

	
	public DCRRequest() {
	}


	public Request getRequest() {
		return request;
	}


	public void setRequest(Request request) {
		this.request = request;
	}

	@Override
	public String buildXML(){
		StringBuilder tempXML = new StringBuilder();
		// The one prefix goes to the header builder along with the namespace URI and to every
		// child builder, so all body elements carry the same prefix.
		final String serviceNameSpace = "dcr";
		final String namespaceURL = "http://www.galberio.com/XMLSchema/XOLTWS/DCR/v1.0";
		tempXML.append(SoapHelper.buildSoapHeader(namespaceURL, serviceNameSpace));

		tempXML.append("<soapenv:Body>");
		tempXML.append("<" + serviceNameSpace + ":WelviNixRequest>");
		
		
		// The three blocks are appended in this fixed order, and swapping these calls reorders the
		// children in the emitted document.
		tempXML.append(request.buildRequestXML());
		tempXML.append(dcrSourceinfo.buildSourceInfoXML("DCSource", serviceNameSpace));
		tempXML.append(dcrDetailsInfo.buildDetailsInfoXML("DCDetails", serviceNameSpace));

		tempXML.append("</" + serviceNameSpace + ":WelviNixRequest>");
		tempXML.append("</soapenv:Body>");
		// No Envelope start tag is written in this method, so this closing tag pairs with the one
		// in the header string.
		tempXML.append("</soapenv:Envelope>");

		return tempXML.toString();
	}

	public DCRSourceInfo getDcrSourceinfo() {
		return dcrSourceinfo;
	}

	public void setDcrSourceinfo(DCRSourceInfo dcrSourceinfo) {
		this.dcrSourceinfo = dcrSourceinfo;
	}


	public DCRDetailsInfo getDcrDetailsInfo() {
		return dcrDetailsInfo;
	}


	public void setDcrDetailsInfo(DCRDetailsInfo dcrDetailsInfo) {
		this.dcrDetailsInfo = dcrDetailsInfo;
	}

	
}
