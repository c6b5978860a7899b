/*
 * Describes a producer party (option, company name, tax id, address, attention name, phone and
 * e-mail) and renders it as a namespace-prefixed XML element. The constructor fills every string
 * with "" and creates empty Address and Phone objects, so isEmpty and the builder can call methods
 * on each field without null checks. isEmpty combines the string checks with Address.isEmpty and
 * Phone.isEmpty. The builder applies the same test field by field and delegates the nested parts
 * to Address.buildXml and Phone.buildPhoneXML.
 */
package com.galberio.mobile.webservices.ifws.type;

import com.galberio.mobile.webservices.common.Address;
import com.galberio.mobile.webservices.common.Phone;

public class Producer {
	private String Option;
	private String CompanyName;
	private String TaxIdentificationNumber;
	private Address Address;
	private String AttentionName;
	private Phone Phone;
	private String EMailAddress;

	public Producer(){
		Option = "";
		CompanyName = "";
		TaxIdentificationNumber = "";
		Address = new Address();
		AttentionName = "";
		Phone = new Phone();
		EMailAddress = "";
	}
	
	public String getOption() {
		return Option;
	}

	public void setOption(String option) {
		Option = option;
	}

	public String getCompanyName() {
		return CompanyName;
	}

	public void setCompanyName(String companyName) {
		CompanyName = companyName;
	}

	public String getTaxIdentificationNumber() {
		return TaxIdentificationNumber;
	}

	public void setTaxIdentificationNumber(String taxIdentificationNumber) {
		TaxIdentificationNumber = taxIdentificationNumber;
	}

	public Address getAddress() {
		return Address;
	}

	/**
	 * Storing a null Address or Phone makes isEmpty and buildProducerRequestXML throw
	 * NullPointerException, since both call methods on these fields.
	 */
	public void setAddress(Address address) {
		Address = address;
	}

	public String getAttentionName() {
		return AttentionName;
	}

	public void setAttentionName(String attentionName) {
		AttentionName = attentionName;
	}

	public com.galberio.mobile.webservices.common.Phone getPhone() {
		return Phone;
	}

	public void setPhone(com.galberio.mobile.webservices.common.Phone phone) {
		Phone = phone;
	}

	public String getEMailAddress() {
		return EMailAddress;
	}

	public void setEMailAddress(String eMailAddress) {
		EMailAddress = eMailAddress;
	}

	public boolean isEmpty(){
		return (Option.equals("")&&
				CompanyName.equals("")&&
				TaxIdentificationNumber.equals("")&&
				Address.isEmpty()&&
				AttentionName.equals("")&&
				Phone.isEmpty()&&
				EMailAddress.equals(""));		
	}

	
	/**
	 * Children follow a fixed order (Option, CompanyName, TaxIdentificationNumber, Address,
	 * AttentionName, Phone, EMailAddress), and each is left out when empty. For example, with tag
	 * "Producer" and only CompanyName "A&B" set, the result is
	 * <ns:Producer><ns:CompanyName>A&amp;B</ns:CompanyName></ns:Producer>.
	 */
	public String buildProducerRequestXML(String xmlTagName, String nsDef){
		StringBuilder xmlns = new StringBuilder();
		xmlns.append("<"+nsDef+":"+xmlTagName+">");
		if(!Option.equals("")){
			xmlns.append("<"+nsDef+":Option>");
			xmlns.append(escapeXml(Option));
			xmlns.append("</"+nsDef+":Option>");
		}
		if(!CompanyName.equals("")){
			xmlns.append("<"+nsDef+":CompanyName>");
			xmlns.append(escapeXml(CompanyName));
			xmlns.append("</"+nsDef+":CompanyName>");
		}
		if(!TaxIdentificationNumber.equals("")){
			xmlns.append("<"+nsDef+":TaxIdentificationNumber>");
			xmlns.append(escapeXml(TaxIdentificationNumber));
			xmlns.append("</"+nsDef+":TaxIdentificationNumber>");
		}
		// Address produces its own markup under the fixed tag Address, and that markup is appended
		// as returned, without escapeXml.
		if(!Address.isEmpty()){
			xmlns.append(Address.buildXml("Address", nsDef));
		}
		if(!AttentionName.equals("")){
			xmlns.append("<"+nsDef+":AttentionName>");
			xmlns.append(escapeXml(AttentionName));
			xmlns.append("</"+nsDef+":AttentionName>");
		}
		if(!Phone.isEmpty()){
			xmlns.append(Phone.buildPhoneXML("Phone", nsDef));
		}
		if(!EMailAddress.equals("")){
			xmlns.append("<"+nsDef+":EMailAddress>");
			xmlns.append(escapeXml(EMailAddress));
			xmlns.append("</"+nsDef+":EMailAddress>");
		}
		xmlns.append("</"+nsDef+":"+xmlTagName+">");
		return xmlns.toString();
	}

	private static String escapeXml(String value) {
		if (value == null) {
			return null;
		}
		return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
				.replace("\"", "&quot;").replace("'", "&apos;");
	}
}
