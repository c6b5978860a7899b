/*
 * Describes the buyer party (name, attention name, tax id, phone, option, address and e-mail) and
 * renders it as a namespace-prefixed XML element. The constructor sets each string to "" and
 * creates empty Phone and Address objects, so isEmpty and the builder can call equals or isEmpty
 * on every field. isEmpty is true only when every string is empty and both nested objects report
 * empty. The builder applies the same test field by field and hands the nested parts to
 * Phone.buildPhoneXML and Address.buildXml.
 */
package com.galberio.mobile.webservices.ifws.type;

import com.galberio.mobile.webservices.common.Address;
import com.galberio.mobile.webservices.common.Phone;

public class SoldTo {
	private String Name;
	private String AttentionName;
	private String TaxIdentificationNumber;
	private Phone Phone;
	private String Option;
	private Address Address;
	private String EMailAddress;
	
	public SoldTo(){
		Name = "";
		AttentionName = "";
		TaxIdentificationNumber = "";
		Phone = new Phone();
		Option = "";
		Address = new Address();
		EMailAddress = "";
	}
	
	public String getName() {
		return Name;
	}
	public void setName(String name) {
		Name = name;
	}
	public String getAttentionName() {
		return AttentionName;
	}
	public void setAttentionName(String attentionName) {
		AttentionName = attentionName;
	}
	public String getTaxIdentificationNumber() {
		return TaxIdentificationNumber;
	}
	public void setTaxIdentificationNumber(String taxIdentificationNumber) {
		TaxIdentificationNumber = taxIdentificationNumber;
	}
	public com.galberio.mobile.webservices.common.Phone getPhone() {
		return Phone;
	}

	public void setPhone(com.galberio.mobile.webservices.common.Phone phone) {
		Phone = phone;
	}

	public String getOption() {
		return Option;
	}

	public void setOption(String option) {
		Option = option;
	}

	public Address getAddress() {
		return Address;
	}

	/**
	 * Storing null for Address or Phone makes isEmpty and buildSoldToRequestXML throw
	 * NullPointerException.
	 */
	public void setAddress(Address address) {
		Address = address;
	}

	public String getEMailAddress() {
		return EMailAddress;
	}

	public void setEMailAddress(String eMailAddress) {
		EMailAddress = eMailAddress;
	}
	
	public boolean isEmpty(){
		return (Name.equals("")&&
				AttentionName.equals("")&&
				TaxIdentificationNumber.equals("")&&
				Phone.isEmpty()&&
				Option.equals("")&&
				Address.isEmpty()&&
				EMailAddress.equals(""));		
	}

	
	/**
	 * Elements appear in this fixed order, which differs from Producer's because Phone comes
	 * before Option and Address here. For example, with tag "SoldTo" and only Name "R&D Ltd" set,
	 * the result is <ns:SoldTo><ns:Name>R&amp;D Ltd</ns:Name></ns:SoldTo>.
	 */
	public String buildSoldToRequestXML(String xmlTagName, String nsDef){
		StringBuilder xmlns = new StringBuilder();
		xmlns.append("<"+nsDef+":"+xmlTagName+">");
		if(!Name.equals("")){
			xmlns.append("<"+nsDef+":Name>");
			xmlns.append(escapeXml(Name));
			xmlns.append("</"+nsDef+":Name>");
		}
		if(!AttentionName.equals("")){
			xmlns.append("<"+nsDef+":AttentionName>");
			xmlns.append(escapeXml(AttentionName));
			xmlns.append("</"+nsDef+":AttentionName>");
		}
		if(!TaxIdentificationNumber.equals("")){
			xmlns.append("<"+nsDef+":TaxIdentificationNumber>");
			xmlns.append(escapeXml(TaxIdentificationNumber));
			xmlns.append("</"+nsDef+":TaxIdentificationNumber>");
		}
		if(!Phone.isEmpty()){
			xmlns.append(Phone.buildPhoneXML("Phone", nsDef));
		}
		if(!Option.equals("")){
			xmlns.append("<"+nsDef+":Option>");
			xmlns.append(escapeXml(Option));
			xmlns.append("</"+nsDef+":Option>");
		}
		// Address markup is appended as Address.buildXml returns it, under the fixed tag Address,
		// without passing through escapeXml here.
		if(!Address.isEmpty()){
			xmlns.append(Address.buildXml("Address", nsDef));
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
