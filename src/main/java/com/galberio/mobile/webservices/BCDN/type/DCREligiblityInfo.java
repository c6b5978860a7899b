/*
 * Gathers an eligibility result. It holds a list of error entries, a status code string, a
 * modStatusType code description, and four nested objects for the delivery attempt, status info,
 * DCR options and package identifier. The constructor replaces the list field's null initializer
 * with an empty list and builds each nested object, so a new instance has no null members. Nothing
 * here ties statusCode to the contents of the error list.
 */
package com.galberio.mobile.webservices.BCDN.type;

import com.galberio.mobile.webservices.common.CodeDescription;

import java.io.Serializable;
import java.util.ArrayList;

public class DCREligiblityInfo implements Serializable{

	private static final long serialVersionUID = -732944656372145460L;
	
	
	/**
	 * The null initializer runs first but the only constructor always overwrites it; only
	 * setEligiblityErrorLists(null) can make the getter return null.
	 */
	private ArrayList<EligiblityErrorInfo> eligiblityErrorLists = null;
	private CodeDescription modStatusType;
	private DeliveryAttemptInfo delAttemptInfo;
	private EligiblityStatusInfo statusInfo;
	private DCROptions dcrOptionsInfo;
	private UniquePackageIdentifier pkgIdentifier;
	
	private String statusCode;

	/**
	 * Building DCROptions here also creates its four empty lists, so the options of a new instance
	 * can be iterated at once. The nested objects do not depend on each other, so the order of
	 * these steps does not matter.
	 */
	public DCREligiblityInfo() {
		this.modStatusType = new CodeDescription();
		this.statusCode="";
		this.delAttemptInfo = new DeliveryAttemptInfo();
		this.statusInfo = new EligiblityStatusInfo();
		this.pkgIdentifier = new UniquePackageIdentifier();
		this.dcrOptionsInfo = new DCROptions();
		this.eligiblityErrorLists=new ArrayList<EligiblityErrorInfo>();
	}

	public ArrayList<EligiblityErrorInfo> getEligiblityErrorLists() {
		return eligiblityErrorLists;
	}

	public void setEligiblityErrorLists(ArrayList<EligiblityErrorInfo> eligiblityErrorLists) {
		this.eligiblityErrorLists = eligiblityErrorLists;
	}

	public CodeDescription getModStatusType() {
		return modStatusType;
	}

	public void setModStatusType(CodeDescription modStatusType) {
		this.modStatusType = modStatusType;
	}

	public String getStatusCode() {
		return statusCode;
	}

	public void setStatusCode(String statusCode) {
		this.statusCode = statusCode;
	}

	public DeliveryAttemptInfo getDelAttemptInfo() {
		return delAttemptInfo;
	}

	public void setDelAttemptInfo(DeliveryAttemptInfo delAttemptInfo) {
		this.delAttemptInfo = delAttemptInfo;
	}

	public DCROptions getDcrOptionsInfo() {
		return dcrOptionsInfo;
	}

	public void setDcrOptionsInfo(DCROptions dcrOptionsInfo) {
		this.dcrOptionsInfo = dcrOptionsInfo;
	}

	public EligiblityStatusInfo getStatusInfo() {
		return statusInfo;
	}

	public void setStatusInfo(EligiblityStatusInfo statusInfo) {
		this.statusInfo = statusInfo;
	}

	public UniquePackageIdentifier getPkgIdentifier() {
		return pkgIdentifier;
	}

	public void setPkgIdentifier(UniquePackageIdentifier pkgIdentifier) {
		this.pkgIdentifier = pkgIdentifier;
	}

}
