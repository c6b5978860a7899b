/*
 * Keeps an ordered list of PackageAssociated entries and renders them in order inside one wrapper
 * element, each under the fixed tag PackageAssociated. The getter hands out the live list, so
 * callers add entries through it, and isEmpty stays true while the list has no entries.
 */
package com.galberio.mobile.webservices.ifws.type;

import java.util.ArrayList;

public class PackingListInfo {
	private ArrayList<PackageAssociated> PackageAssociated;

	public PackingListInfo(){
		PackageAssociated = new ArrayList<PackageAssociated>();
	}

	public ArrayList<PackageAssociated> getPackagesAssociated() {
		return PackageAssociated;
	}

	public boolean isEmpty(){
		return (PackageAssociated.size()==0);		
	}

	public String buildPackingListInfoRequestXML(String xmlTagName, String nsDef){
		StringBuilder xmlns = new StringBuilder();
		xmlns.append("<"+nsDef+":"+xmlTagName+">");
		for(PackageAssociated PA : PackageAssociated){
			xmlns.append(PA.buildPackageAssociatedRequestXML("PackageAssociated", nsDef));
		}
		xmlns.append("</"+nsDef+":"+xmlTagName+">");
		return xmlns.toString();
	}
}
