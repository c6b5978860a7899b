/*
 * Holds one package's delivery-window data, which Jackson maps to and from JSON: the estimated and
 * confirmed windows, a commit time, display and modify flags, and window counts. Raw times are
 * kept as four-digit 24-hour strings next to display text sent ready-formatted in the payload. The
 * toString helpers either reformat the raw strings into 12-hour text with SimpleDateFormat or join
 * the pre-formatted pair. The boolean flags are filled through String setters that turn any
 * non-null JSON value into true, so through those setters they only move from false to true. The
 * string fields start as "" and the list starts empty, so on a fresh object the equals checks in
 * getEDWTimeEmpty can run without a null check.
 */
package com.galberio.mobile.webservices.track.myChoice.response.type;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.common.DeliveryTimes;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DeliveryWindow implements Serializable {
	
	@JsonIgnore
	private static final long serialVersionUID = 7684138489012203662L;
	
	/**
	 * Start of the estimated window as a four-digit 24-hour string such as "1430". edwToString
	 * parses it with the pattern kkmm, and getEDWTimeEmpty treats "" as no window.
	 */
	@JsonProperty("EstDeliveryWindowStartTime")
	private String estDeliveryWindowStartTime = ""; //military time
	
	@JsonProperty("EstDeliveryWindowEndTime")
	private String estDeliveryWindowEndTime = ""; //military time
	
	/**
	 * Display text taken as received from the payload. Nothing here derives it from the raw time;
	 * confirmedEdwToStringFormatted only joins it to the end text.
	 */
	@JsonProperty("EstDeliveryWindowStartTimeFormatted")
	private String estDeliveryWindowStartTimeFormatted = "";
	
	@JsonProperty("EstDeliveryWindowEndTimeFormatted")
	private String estDeliveryWindowEndTimeFormatted = "";

	@JsonProperty("EdwDisplayEligible")
	private boolean edwDisplayEligible = false;

	@JsonProperty("PackageCommitTime")
	private String packageCommitTime = ""; //military time
	
	@JsonProperty("PackageCommitTimeFormatted")
	private String packageCommitTimeFormatted = "";
	
	@JsonProperty("PackageCommitTimeEOD")
	private boolean packageCommitTimeEOD = false;
	
	@JsonProperty("PackageDisplayInstructions")
	private String packageDisplayInstructions = "";
	
	@JsonProperty("ConfirmedDeliveryWindowStartTime")
	private String confirmedDeliveryWindowStartTime = "";
	
	@JsonProperty("ConfirmedDeliveryWindowEndTime")
	private String confirmedDeliveryWindowEndTime = "";
	
	@JsonProperty("ConfirmedDeliveryWindowStartTimeFormatted")
	private String confirmedDeliveryWindowStartTimeFormatted = "";
	
	@JsonProperty("ConfirmedDeliveryWindowEndTimeFormatted")
	private String confirmedDeliveryWindowEndTimeFormatted = "";
	
	/**
	 * The constructor replaces this null with an empty list. There is no setter, so callers fill
	 * the list through its getter.
	 */
	@JsonProperty("ConfirmedDeliveryTimes")
	private List<DeliveryTimes> confirmedDeliveryTimes = null;

	@JsonProperty("CdwDisplayEligible")
	private boolean cdwDisplayEligible = false;

	@JsonProperty("CdwModifyEligible")
	private boolean cdwModifyEligible = false;

	@JsonProperty("CdwExists")
	private boolean cdwExists = false;

    @JsonProperty("ShipperNumber")
    private String shipperNumber = "";
    
    /**
     * Both counts stay as text exactly as received; nothing in this class parses them into
     * numbers.
     */
    @JsonProperty("RemainingCDWCount")
    private String remCDWCount = "";
   
    @JsonProperty("TotalCDWCount")
    private String totalCDWCount = "";


	public DeliveryWindow() {
	    confirmedDeliveryTimes = new ArrayList<DeliveryTimes>();
	}

	public String getEstDeliveryWindowStartTime() {
		return estDeliveryWindowStartTime;
	}

	public void setEstDeliveryWindowStartTime(String estDeliveryWindowStartTime) {
		this.estDeliveryWindowStartTime = estDeliveryWindowStartTime;
	}

	public String getEstDeliveryWindowEndTime() {
		return estDeliveryWindowEndTime;
	}

	public void setEstDeliveryWindowEndTime(String estDeliveryWindowEndTime) {
		this.estDeliveryWindowEndTime = estDeliveryWindowEndTime;
	}

	public boolean getEdwDisplayEligible() {
		return edwDisplayEligible;
	}

	/**
	 * The JSON value arrives as a String. Any non-null value, even "false", sets the flag to true,
	 * and null leaves it unchanged, so this setter can never clear the flag.
	 */
	@JsonProperty("EdwDisplayEligible")
	public void setEdwDisplayEligible(String edwDisplayEligible) {
		if(edwDisplayEligible != null)
			this.edwDisplayEligible = true;
	}

	public String getPackageCommitTime() {
		return packageCommitTime;
	}

	public void setPackageCommitTime(String packageCommitTime) {
		this.packageCommitTime = packageCommitTime;
	}

	public boolean getPackageCommitTimeEOD() {
		return packageCommitTimeEOD;
	}

	/**
	 * Same rule as setEdwDisplayEligible: any non-null value sets the flag to true.
	 */
	@JsonProperty("PackageCommitTimeEOD")
	public void setPackageCommitTimeEOD(String packageCommitTimeEOD) {
		if(packageCommitTimeEOD != null)
			this.packageCommitTimeEOD = true;
	}

	public String getPackageDisplayInstructions() {
		return packageDisplayInstructions;
	}

	public void setPackageDisplayInstructions(String packageDisplayInstructions) {
		this.packageDisplayInstructions = packageDisplayInstructions;
	}

	public String getConfirmedDeliveryWindowStartTime() {
		return confirmedDeliveryWindowStartTime;
	}

	public void setConfirmedDeliveryWindowStartTime(String confirmedDeliveryWindowStartTime) {
		this.confirmedDeliveryWindowStartTime = confirmedDeliveryWindowStartTime;
	}

	public String getConfirmedDeliveryWindowEndTime() {
		return confirmedDeliveryWindowEndTime;
	}

	public void setConfirmedDeliveryWindowEndTime(String confirmedDeliveryWindowEndTime) {
		this.confirmedDeliveryWindowEndTime = confirmedDeliveryWindowEndTime;
	}

	public boolean getCdwDisplayEligible() {
		return cdwDisplayEligible;
	}

	/**
	 * Same non-null-means-true rule as the other flag setters.
	 */
	@JsonProperty("CdwDisplayEligible")
	public void setCdwDisplayEligible(String cdwDisplayEligible) {
		if(cdwDisplayEligible != null)
			this.cdwDisplayEligible = true;
	}

	public boolean getCdwModifyEligible() {
		return cdwModifyEligible;
	}

	/**
	 * Same non-null-means-true rule as the other flag setters.
	 */
	@JsonProperty("CdwModifyEligible")
	public void setCdwModifyEligible(String cdwModifyEligible) {
		if(cdwModifyEligible != null)
			this.cdwModifyEligible = true;
	}

	public boolean getCdwExists() {
		return cdwExists;
	}

	/**
	 * Same non-null-means-true rule as the other flag setters.
	 */
	@JsonProperty("CdwExists")
	public void setCdwExists(String cdwExists) {
		if(cdwExists != null)
			this.cdwExists = true;
	}

	public String getShipperNumber() {
		return shipperNumber;
	}

	public void setShipperNumber(String shipperNumber) {
		this.shipperNumber = shipperNumber;
	}

	public List<DeliveryTimes> getConfirmedDeliveryTimes() {
		return confirmedDeliveryTimes;
	}
	
	/**
	 * Turns the raw confirmed start and end times into "h:mm a" text joined by " - ". For example,
	 * "0930" and "1130" give "9:30 AM - 11:30 AM", with the AM/PM marker taken from the default
	 * locale. A new formatter is built on each call because SimpleDateFormat holds mutable state.
	 */
	public String confirmedCdwToString() {
		String outputString ="";
	
		SimpleDateFormat dateFormatter = new SimpleDateFormat("kkmm");
		Date storeTime;

	    try {
			// If the start cannot be parsed, for example while it is still "", the stack trace is
			// printed and "" is returned.
			storeTime = dateFormatter.parse(confirmedDeliveryWindowStartTime);
			dateFormatter.applyPattern("h:mm a");
			outputString = dateFormatter.format(storeTime);
			outputString += " - ";
			// The pattern must be set back to kkmm before the second parse, because h:mm a expects
			// a colon and a marker. If only the end fails to parse, the partial text "9:30 AM - "
			// is returned.
			dateFormatter.applyPattern("kkmm");
			storeTime = dateFormatter.parse(confirmedDeliveryWindowEndTime);
			dateFormatter.applyPattern("h:mm a");
			outputString = outputString + dateFormatter.format(storeTime);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return outputString;
	}

	/**
	 * Joins the pre-formatted confirmed start and end. When both are empty the result is " - ",
	 * not "".
	 */
	public String confirmedCdwToStringFormatted() {
		return confirmedDeliveryWindowStartTimeFormatted + " - " + confirmedDeliveryWindowEndTimeFormatted;
	}

	/**
	 * Does the same conversion as confirmedCdwToString for the estimated window, with the same
	 * failure results: "" if the start cannot be parsed, and a trailing " - " fragment if only the
	 * end fails.
	 */
	public String edwToString() {
		String outputString ="";
		
		SimpleDateFormat dateFormatter = new SimpleDateFormat("kkmm");
		Date storeTime;

	    try {
			storeTime = dateFormatter.parse(estDeliveryWindowStartTime);
			dateFormatter.applyPattern("h:mm a");
			outputString = dateFormatter.format(storeTime);
			outputString += " - ";
			dateFormatter.applyPattern("kkmm");
			storeTime = dateFormatter.parse(estDeliveryWindowEndTime);
			dateFormatter.applyPattern("h:mm a");
			outputString = outputString + dateFormatter.format(storeTime);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return outputString;
	}

	/**
	 * Joins the pre-formatted estimated start and end exactly as received, with no parsing, so
	 * empty fields give " - ".
	 */
	public String confirmedEdwToStringFormatted() {
		return estDeliveryWindowStartTimeFormatted + " - " + estDeliveryWindowEndTimeFormatted;
	}

	/**
	 * Returns true only when both estimated times are the empty string. A window with just one end
	 * set counts as not empty.
	 */
	public boolean getEDWTimeEmpty(){
		if(estDeliveryWindowStartTime.equals("") && estDeliveryWindowEndTime.equals(""))
			return true;
		else
			return false;
	}

	/**
	 * Formats the single commit time in the same way, so "1700" becomes "5:00 PM". Unlike the
	 * window helpers, it returns an unparsable value unchanged instead of "".
	 */
	public String formatCommitTime(){
		String outputString ="";
		SimpleDateFormat dateFormatter = new SimpleDateFormat("kkmm");
		Date storeTime;

	    try {
			storeTime = dateFormatter.parse(packageCommitTime);
			dateFormatter.applyPattern("h:mm a");
			outputString = dateFormatter.format(storeTime);
		} catch (ParseException e) {
			outputString = packageCommitTime;
			e.printStackTrace();
		}
	
		return outputString;
	}

	public String getRemCDWCount() {
		return remCDWCount;
	}

	public void setRemCDWCount(String remCDWCount) {
		this.remCDWCount = remCDWCount;
	}
	public String getTotalCDWCount() {
		return totalCDWCount;
	}

	public void setTotalCDWCount(String totalCDWCount) {
		this.totalCDWCount = totalCDWCount;
	}

	public String getEstDeliveryWindowStartTimeFormatted() {
		return estDeliveryWindowStartTimeFormatted;
	}

	public void setEstDeliveryWindowStartTimeFormatted(String estDeliveryWindowStartTimeFormatted) {
		this.estDeliveryWindowStartTimeFormatted = estDeliveryWindowStartTimeFormatted;
	}
	public String getEstDeliveryWindowEndTimeFormatted() {
		return estDeliveryWindowEndTimeFormatted;
	}

	public void setEstDeliveryWindowEndTimeFormatted(String estDeliveryWindowEndTimeFormatted) {
		this.estDeliveryWindowEndTimeFormatted = estDeliveryWindowEndTimeFormatted;
	}

	public String getPackageCommitTimeFormatted() {
		return packageCommitTimeFormatted;
	}

	public void setPackageCommitTimeFormatted(String packageCommitTimeFormatted) {
		this.packageCommitTimeFormatted = packageCommitTimeFormatted;
	}

	public String getConfirmedDeliveryWindowStartTimeFormatted() {
		return confirmedDeliveryWindowStartTimeFormatted;
	}

	public void setConfirmedDeliveryWindowStartTimeFormatted(String confirmedDeliveryWindowStartTimeFormatted) {
		this.confirmedDeliveryWindowStartTimeFormatted = confirmedDeliveryWindowStartTimeFormatted;
	}

	public String getConfirmedDeliveryWindowEndTimeFormatted() {
		return confirmedDeliveryWindowEndTimeFormatted;
	}

	public void setConfirmedDeliveryWindowEndTimeFormatted(String confirmedDeliveryWindowEndTimeFormatted) {
		this.confirmedDeliveryWindowEndTimeFormatted = confirmedDeliveryWindowEndTimeFormatted;
	}

}
