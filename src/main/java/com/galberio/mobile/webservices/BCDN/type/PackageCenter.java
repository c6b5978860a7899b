/*
 * Holds a package center's UTC offset, split into a sign string and an offset string, plus a
 * cutoff date and time given in UTC. All four are kept as separate, unparsed strings that start
 * empty.
 */
package com.galberio.mobile.webservices.BCDN.type;

import java.io.Serializable;

public class PackageCenter implements Serializable{

	public PackageCenter(){
		this.utcSign = "";
		this.offsetToUTC = "";
		this.dcrCutoffDateInUTC = "";
		this.dcrCutoffTimeInUTC = "";
	}
	
	private static final long serialVersionUID = -4541137511545567989L;
	
	/**
	 * The sign is stored apart from the offset string, and nothing here joins them into a signed
	 * value.
	 */
	private String utcSign;
	private String offsetToUTC;
	private String dcrCutoffDateInUTC;
	/**
	 * The cutoff date and time are separate strings; nothing here checks that both are set
	 * together.
	 */
	private String dcrCutoffTimeInUTC;
	
	public String getUtcSign() {
		return utcSign;
	}
	public void setUtcSign(String utcSign) {
		this.utcSign = utcSign;
	}
	public String getOffsetToUTC() {
		return offsetToUTC;
	}
	public void setOffsetToUTC(String offsetToUTC) {
		this.offsetToUTC = offsetToUTC;
	}
	public String getDcrCutoffDateInUTC() {
		return dcrCutoffDateInUTC;
	}
	public void setDcrCutoffDateInUTC(String dcrCutoffDateInUTC) {
		this.dcrCutoffDateInUTC = dcrCutoffDateInUTC;
	}
	public String getDcrCutoffTimeInUTC() {
		return dcrCutoffTimeInUTC;
	}
	public void setDcrCutoffTimeInUTC(String dcrCutoffTimeInUTC) {
		this.dcrCutoffTimeInUTC = dcrCutoffTimeInUTC;
	}
}
