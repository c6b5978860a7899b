/*
 * Pairs a package number with a product amount, both strings starting empty, and serialises them
 * as one namespace-prefixed XML element. There is no isEmpty, so PackingListInfo emits an element
 * for every instance in its list, and a blank instance becomes just the empty wrapper pair.
 */
package com.galberio.mobile.webservices.ifws.type;

public class PackageAssociated {
	private String PackageNumber;
	private String ProductAmount;
	
	public PackageAssociated(){
		PackageNumber = "";
		ProductAmount = "";
	}
	
	public String getPackageNumber() {
		return PackageNumber;
	}
	public void setPackageNumber(String packageNumber) {
		PackageNumber = packageNumber;
	}
	public String getProductAmount() {
		return ProductAmount;
	}
	public void setProductAmount(String productAmount) {
		ProductAmount = productAmount;
	}
	
	/**
	 * Each child appears only when its string is non-empty. Both fields must be non-null here,
	 * since equals is called on them directly.
	 */
	public String buildPackageAssociatedRequestXML(String xmlTagName, String nsDef){
		StringBuilder xmlns = new StringBuilder();
		xmlns.append("<"+nsDef+":"+xmlTagName+">");
		if(!PackageNumber.equals("")){
			xmlns.append("<"+nsDef+":PackageNumber>");
			xmlns.append(escapeXml(PackageNumber));
			xmlns.append("</"+nsDef+":PackageNumber>");
		}
		if(!ProductAmount.equals("")){
			xmlns.append("<"+nsDef+":ProductAmount>");
			xmlns.append(escapeXml(ProductAmount));
			xmlns.append("</"+nsDef+":ProductAmount>");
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
