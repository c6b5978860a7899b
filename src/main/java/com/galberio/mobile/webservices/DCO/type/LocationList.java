/*
 * Holds one location entry bound to JSON by Jackson and turns parts of it into display lines and
 * XML. Most fields are strings defaulting to "" or lists defaulting to empty, and most yes/no
 * indicators are filled through String setters that can only switch them on. formatOperationDays
 * walks daysOfOperations, formats each day's first hours range with formatTime, prefixes a padded
 * day code and passes the lines to orderListByDay. That method sorts them Sunday to Saturday using
 * getDayFromCalendar, the inverse of getDayOfWeekFromCalendar. buildLocationListXML writes a fixed
 * sequence of fields as prefixed XML elements and hands contact, address and day data to those
 * types' own builders.
 */
package com.galberio.mobile.webservices.DCO.type;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.common.Address;
import com.galberio.mobile.webservices.common.CodeDescription;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

import unnamed.DisplayUtils;

public class LocationList implements Serializable{
	private static final long serialVersionUID = -4406698812791817222L;
	@JsonProperty("Name")
	private String name = "";
	@JsonProperty("StoreContactInformation")
	private ContactInfo storeContactInformation = new ContactInfo();
	@JsonProperty("Address")
	private Address address = new Address();
	@JsonProperty("Distance")
	private String distance = "";
	@JsonProperty("DistanceUOM")
	private String distanceUOM = "";
	@JsonProperty("Longitude")
	private String longitude = "";
	@JsonProperty("Latitude")
	private String latitude = "";
	@JsonProperty("LocationID")
	private String locationID = "";
	@JsonProperty("LocationType")
	private String locationType = "";
	@JsonProperty("DaysOfOperation")
	private ArrayList<DaysOfOperation> daysOfOperations = new ArrayList<DaysOfOperation>();
	@JsonProperty("PublicLocationId")
	private String publicLocationId= "";
	@JsonProperty("PromotionText")
	private String promotionText= "";
	/**
	 * Each indicator flag starts false and has an annotated String setter further down that can
	 * only turn it on.
	 */
	@JsonProperty("AcceptPaymentIndicator")
	private boolean acceptPaymentIndicator = false;
	@JsonProperty("EarlyPickupAvailableIndicator")
	private boolean earlyPickupAvailableIndicator = false;
	@JsonProperty("PickupDropOffIndicator")
	private boolean pickupDropOffIndicator = false;
	@JsonProperty("UnavailableIndicator")
	private boolean unavailableIndicator = false;
	@JsonProperty("UnavailableReasonCode")
	private String unavailableReasonCode = "";
	@JsonProperty("UnavailableReasonDescription")
	private String unavailableReasonDescription = "";
	@JsonProperty("UPSLockerIndicator")
	private boolean upsLockerIndicator = false;

	@JsonProperty("BusinessClassification")
	private ArrayList<BusinessClassificationType> businessClassificationType = new ArrayList<BusinessClassificationType>();

	/**
	 * Has no JSON annotation and no setter; callers fill it through the list returned by
	 * getBusinessClassificationInfo.
	 */
	private ArrayList<CodeDescription> businessClassificationInfo = new ArrayList<CodeDescription>();

	private String marketingProgramType= "";
	
	@JsonProperty("TurnByTurnDirection")
	private String turnByTurnDirection = "";
	
	@JsonProperty("AlertComments")
	private String alertComments = "";

	/**
	 * Unlike the other indicators this flag has a plain boolean setter, so it can be switched off
	 * again.
	 */
	private boolean displayPhoneNumberIndicator = false;
	
	@JsonProperty("NonStandardHours")
	private ArrayList<NonStandardHoursType> nonStandardHours = new ArrayList<NonStandardHoursType>();

	@JsonProperty("ServiceOfferingCode")
	private String serviceOfferingCode = "";
	
	@JsonProperty("ServiceOfferingCodeDescription")
	private String serviceOfferingCodeDescription = "";
	@JsonProperty("PromotionLocale")
	private String promotionLocale = "";
	
	@JsonProperty("ServiceOfferingCodeList")
	private ArrayList<ServiceOfferingCodeList> serviceOfferingCodeList = new ArrayList<ServiceOfferingCodeList>();
	
	@JsonProperty("CustomerCenterIndicator")
	private boolean customerCenterIndicator = false;
	
	public ArrayList<DaysOfOperation> getDaysOfOperations() {
		return daysOfOperations;
	}
	public void setDaysOfOperations(ArrayList<DaysOfOperation> daysOfOperations) {
		this.daysOfOperations = daysOfOperations;
	}
	public String getPublicLocationId() {
		return publicLocationId;
	}
	public void setPublicLocationId(String publicLocationId) {
		this.publicLocationId = publicLocationId;
	}
	public String getPromotionText() {
		return promotionText;
	}
	public void setPromotionText(String promotionText) {
		this.promotionText = promotionText;
	}
	public boolean isAcceptPaymentIndicator() {
		return acceptPaymentIndicator;
	}
	
	/**
	 * Any non-null value turns the flag on, including "false" or an empty string, while null
	 * leaves it as it was, so this method never clears it. setEarlyPickupAvailableIndicator,
	 * setPickupDropOffIndicator, setUnavailableIndicator, setUpsLockerIndicator and
	 * setCustomerCenterIndicator follow the same rule.
	 */
	@JsonProperty("AcceptPaymentIndicator")
	public void setAcceptPaymentIndicator(String acceptPaymentIndicator) {
		if(acceptPaymentIndicator != null)
			this.acceptPaymentIndicator = true;
	}
	public boolean isEarlyPickupAvailableIndicator() {
		return earlyPickupAvailableIndicator;
	}
	
	@JsonProperty("EarlyPickupAvailableIndicator")
	public void setEarlyPickupAvailableIndicator(String earlyPickupAvailableIndicator) {
		if(earlyPickupAvailableIndicator != null)
			this.earlyPickupAvailableIndicator = true;
	}
	public boolean isPickupDropOffIndicator() {
		return pickupDropOffIndicator;
	}
	
	@JsonProperty("PickupDropOffIndicator")
	public void setPickupDropOffIndicator(String pickupDropOffIndicator) {
		if(pickupDropOffIndicator != null)
			this.pickupDropOffIndicator = true;
	}
	public boolean isUnavailableIndicator() {
		return unavailableIndicator;
	}
	
	@JsonProperty("UnavailableIndicator")
	public void setUnavailableIndicator(String unavailableIndicator) {
		if(unavailableIndicator != null)
			this.unavailableIndicator = true;
	}
	public String getUnavailableReasonCode() {
		return unavailableReasonCode;
	}
	public void setUnavailableReasonCode(String unavailableReasonCode) {
		this.unavailableReasonCode = unavailableReasonCode;
	}
	public String getUnavailableReasonDescription() {
		return unavailableReasonDescription;
	}
	public void setUnavailableReasonDescription(String unavailableReasonDescription) {
		this.unavailableReasonDescription = unavailableReasonDescription;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public ContactInfo getStoreContactInformation() {
		return storeContactInformation;
	}
	public void setStoreContactInformation(ContactInfo storeContactInformation) {
		this.storeContactInformation = storeContactInformation;
	}
	public Address getAddress() {
		return address;
	}
	public void setAddress(Address address) {
		this.address = address;
	}
	public String getDistance() {
		return distance;
	}
	/**
	 * A value that parses as a number is stored rounded to one decimal place: "3.456" becomes
	 * "3.5" and "2" becomes "2.0". Anything that fails to parse, such as "n/a" or null, is stored
	 * unchanged. DecimalFormat follows the default locale, so the decimal separator need not be a
	 * dot.
	 */
	public void setDistance(String distance) {
		
		Double dist = 0.0;
		try{

			dist = Double.valueOf(distance);
			DecimalFormat df = new DecimalFormat("#0.0");
			this.distance = df.format(dist);
		}catch(Exception e){
			this.distance=distance;
		}
		
	}
	public String getDistanceUOM() {
		return distanceUOM;
	}
	public void setDistanceUOM(String distanceUOM) {
		this.distanceUOM = distanceUOM;
	}
	public String getLongitude() {
		return longitude;
	}
	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}
	public String getLatitude() {
		return latitude;
	}
	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}
	public String getLocationID() {
		return locationID;
	}
	public void setLocationID(String locationID) {
		this.locationID = locationID;
	}
	public String getLocationType() {
		return locationType;
	}
	public void setLocationType(String locationType) {
		this.locationType = locationType;
	}
	/**
	 * Same list as getDaysOfOperations; both accessor pairs read and replace the one
	 * daysOfOperations field.
	 */
	public ArrayList<DaysOfOperation> getDaysOfOperation() {
		return daysOfOperations;
	}
	public void setDaysOfOperation(ArrayList<DaysOfOperation> daysOfOperations) {
		this.daysOfOperations = daysOfOperations;
	}

	public ArrayList<CodeDescription> getBusinessClassificationInfo() {
		return businessClassificationInfo;
	}

	public boolean isUpsLockerIndicator() {
		return upsLockerIndicator;
	}
	
	@JsonProperty("UPSLockerIndicator")
	public void setUpsLockerIndicator(String upsLockerIndicator) {
		if(upsLockerIndicator != null)
			this.upsLockerIndicator = true;
	}

	/**
	 * Produces one line for each day whose first HoursOfOperation entry has a non-empty start and
	 * end, and ignores later entries for that day. dayOfWeek must be a numeric string, since
	 * Integer.valueOf throws NumberFormatException otherwise and nothing here catches it. For
	 * dayOfWeek "1" with hours "0800" to "1730" the line is "M   08:00 AM-05:30 PM".
	 */
	public String[] formatOperationDays() {
		String dayOfWeek = "";
		String startTime = "";
		String endTime = "";
		
		ArrayList<String> opDaysList = new ArrayList<String>();
		
		for (DaysOfOperation daysOfOperation : daysOfOperations) {

			dayOfWeek = daysOfOperation.getDayOfWeek();
			
			int calendarPos = Integer.valueOf(dayOfWeek);

			if(daysOfOperation.getHoursOfOperation().size() > 0)
			{
				startTime = daysOfOperation.getHoursOfOperation().get(0).getStartTime();
				endTime = daysOfOperation.getHoursOfOperation().get(0).getEndTime();
			}
			else
			{
				// Reset so that a day without hours does not reuse the previous day's times and
				// get listed by mistake.
				endTime = "";
				startTime = "";
			}
			
			if (!startTime.equals("") && !endTime.equals("")) {
				String displayTime = formatTime(startTime, endTime);
				// The day code is left-justified to four characters so the time ranges line up; a
				// number outside 0 to 6 gives an empty code and four spaces.
				opDaysList.add(pad(getDayOfWeekFromCalendar(calendarPos), 4) + displayTime);
			}
		}
		
		String[] newopDaysList = new String[opDaysList.size()];
		
		return orderListByDay(opDaysList);
	}
	
	/**
	 * Left-justifies input in a field of pad_length characters, so "Tu" with 4 gives "Tu  ";
	 * longer input is returned whole, not cut.
	 */
	private String pad(String input, int pad_length) {

		return String.format("%1$-" + pad_length + "s", input);
	}
	
	/**
	 * Sorts the lines in place by the day code in their first two characters, Sunday first. It
	 * compares slot i with every later slot and swaps when the later day is earlier, so after each
	 * inner loop slot i holds the earliest remaining day. Codes that getDayFromCalendar does not
	 * know rank -1 and come first. Lines must be at least two characters long or substring(0, 2)
	 * throws; lines built by formatOperationDays have at least four.
	 */
	private String[] orderListByDay(ArrayList<String> opDaysList) {

		String dayToSwap1 = "";
		String dayToSwap2 = "";
		
		for (int i = 0; i < opDaysList.size(); i++) {
			for (int j = i; j < opDaysList.size(); j++) {
				// Trimming turns a one-letter code followed by padding, such as "M ", into "M" so
				// that it matches getDayFromCalendar.
				dayToSwap1 = opDaysList.get(i).substring(0, 2).trim();
				dayToSwap2 = opDaysList.get(j).substring(0, 2).trim();

				if (getDayFromCalendar(dayToSwap1) > getDayFromCalendar(dayToSwap2)) {
					String temp = opDaysList.get(j).trim();
					opDaysList.set(j, opDaysList.get(i).trim());
					opDaysList.set(i, temp);
				}
			}
		}
		
		// Drops entries equal to "" or null before the result array is sized.
		opDaysList.removeAll(Arrays.asList("", null));
		
		String[] finalList = new String[opDaysList.size()];
		for (int k = 0; k < opDaysList.size(); k++) {
			// A line that is blank only after trimming leaves a null slot in the returned array.
			if (!opDaysList.get(k).trim().equals("")) {
				finalList[k] = opDaysList.get(k).trim();
			}
		}
		return finalList;
	}
	
	/**
	 * Inverse of getDayOfWeekFromCalendar: Calendar.SUNDAY is 1, so subtracting 1 gives the same 0
	 * (Sunday) to 6 (Saturday) numbering. The match ignores case, and any other code returns -1.
	 */
	private int getDayFromCalendar(String day) {
		int calendarPos = -1;
		
		if (day.equalsIgnoreCase("Su")) {
			calendarPos = Calendar.SUNDAY - 1;
		} else if (day.equalsIgnoreCase("M")) {
			calendarPos = Calendar.MONDAY - 1;
		} else if (day.equalsIgnoreCase("Tu")) {
			calendarPos = Calendar.TUESDAY - 1;
		} else if (day.equalsIgnoreCase("W")) {
			calendarPos = Calendar.WEDNESDAY - 1;
		} else if (day.equalsIgnoreCase("Th")) {
			calendarPos = Calendar.THURSDAY - 1;
		} else if (day.equalsIgnoreCase("F")) {
			calendarPos = Calendar.FRIDAY - 1;
		} else if (day.equalsIgnoreCase("Sa")) {
			calendarPos = Calendar.SATURDAY - 1;
		}
		return calendarPos;
	}
	
	private String getDayOfWeekFromCalendar(int calendarPos) {
		String day = "";
		switch (calendarPos) {
		case 0:
			day = "Su";
			break;
		case 1:
			day = "M";
			break;
		case 2:
			day = "Tu";
			break;
		case 3:
			day = "W";
			break;
		case 4:
			day = "Th";
			break;
		case 5:
			day = "F";
			break;
		case 6:
			day = "Sa";
			break;

		default:
			break;
		}

		return day;
	}
	/**
	 * Turns two 24-hour "kkmm" times into a 12-hour range: "0800" and "1730" give "08:00 AM-05:30
	 * PM". If either input is empty the result is "". On a parse error the stack trace is printed
	 * and whatever was built so far is returned, such as the start time and dash when only the end
	 * time fails.
	 */
	private String formatTime(String startTime, String endTime) {
		// kk is the 1 to 24 hour field; one formatter is reused for both parsing and formatting by
		// switching its pattern.
		SimpleDateFormat formatter = new SimpleDateFormat("kkmm");
		String pickupTime = "";
		if (!startTime.equals("") && !endTime.equals("")) {
			try {
				Date initialTime = formatter.parse(startTime);
				// Change the Simple Date Formatter to start displaying in the
				// standard format for am/pm
				formatter.applyPattern("hh:mm a");
				// Format the date as a string
				pickupTime += formatter.format(initialTime);

				pickupTime += "-";

				// Change the Simple Date Formatter to start dealing with the
				// military format again
				formatter.applyPattern("kkmm");
				// Parse the end time as a military string
				Date finishTime = formatter.parse(endTime);
				formatter.applyPattern("hh:mm a");
				pickupTime += formatter.format(finishTime);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return pickupTime;
	}
	/**
	 * Text fields are XML-escaped. LocationID is always written, even when empty.
	 * Each tag name is the prefix, a colon and the field name. Only the fields tested here are
	 * written, and other fields such as nonStandardHours are not.
	 */
	public String buildLocationListXML(String responseName,String nsPrefix) 
	{
		StringBuilder xmlRequest = new StringBuilder();
		// nsPrefix and responseName go into the tags as given, without escaping, so they must
		// already be valid XML name parts.
		String startTag = "<"+nsPrefix+":"+responseName+">";
		xmlRequest.append(startTag);

		// name, distanceUOM, longitude, latitude and locationType are tested with equals, so they
		// must not be null here or a NullPointerException is thrown.
		if (!this.name.equals(""))
			xmlRequest.append("<"+nsPrefix+":Name>" + escapeXml(this.name) + "</"+nsPrefix+":Name>");

		// Contact and address sections are written by their own types, and only when those types
		// report they are not empty.
		if (!storeContactInformation.isEmpty())
			xmlRequest.append(this.storeContactInformation.buildContactInfoXML("StoreContactInformation",nsPrefix));

		if (!this.address.isEmpty())
			xmlRequest.append(this.address.buildXml("Address",nsPrefix));

		if (!DisplayUtils.isNullOrEmpty(this.distance))
			xmlRequest.append("<"+nsPrefix+":Distance>" + escapeXml(this.distance) + "</"+nsPrefix+":Distance>");

		if (!this.distanceUOM.equals(""))
			xmlRequest.append("<"+nsPrefix+":DistanceUOM>" + escapeXml(this.distanceUOM) + "</"+nsPrefix+":DistanceUOM>");
		
		if (!this.longitude.equals(""))
			xmlRequest.append("<"+nsPrefix+":Longitude>" + escapeXml(this.longitude) + "</"+nsPrefix+":Longitude>");

		if (!this.latitude.equals(""))
			xmlRequest.append("<"+nsPrefix+":Latitude>" + escapeXml(this.latitude) + "</"+nsPrefix+":Latitude>");
		
		// If locationID is null, escapeXml returns null and string concatenation writes the text
		// "null" inside the element.
		xmlRequest.append("<"+nsPrefix+":LocationID>" + escapeXml(this.locationID) + "</"+nsPrefix+":LocationID>");
		if (!this.locationType.equals(""))
			xmlRequest.append("<"+nsPrefix+":LocationType>" + escapeXml(this.locationType) + "</"+nsPrefix+":LocationType>");
		
		// Days are written in list order through DaysOfOperation's own builder; an empty list
		// writes nothing.
		for (DaysOfOperation daysOfOperation : daysOfOperations) {
			
			xmlRequest.append(daysOfOperation.buildDaysOfOperationXML("DaysOfOperation",nsPrefix));
		}
		if (!DisplayUtils.isNullOrEmpty(this.publicLocationId))
			xmlRequest.append("<"+nsPrefix+":PublicLocationId>" + escapeXml(this.publicLocationId)
					+ "</"+nsPrefix+":PublicLocationId>");
		
		if (!DisplayUtils.isNullOrEmpty(this.promotionText))
		
			xmlRequest.append("<"+nsPrefix+":PromotionText>" + escapeXml(this.promotionText)+ "</"+nsPrefix+":PromotionText>");
		
		// Each indicator appears as an empty element only when true; a false flag writes no
		// element at all.
		if (this.acceptPaymentIndicator)
			xmlRequest.append("<"+nsPrefix+":AcceptPaymentIndicator/>");
		
		if (this.earlyPickupAvailableIndicator)
			xmlRequest.append("<"+nsPrefix+":EarlyPickupAvailableIndicator/>");
		if (this.pickupDropOffIndicator)
			xmlRequest.append("<"+nsPrefix+":PickupDropOffIndicator/>");
		if (this.unavailableIndicator)
			xmlRequest.append("<"+nsPrefix+":UnavailableIndicator/>");
		if (!DisplayUtils.isNullOrEmpty(this.unavailableReasonCode))
			xmlRequest.append("<"+nsPrefix+":UnavailableReasonCode>" + escapeXml(this.unavailableReasonCode)+ "</"+nsPrefix+":UnavailableReasonCode>");
		if (!DisplayUtils.isNullOrEmpty(this.unavailableReasonDescription))
			xmlRequest.append("<"+nsPrefix+":UnavailableReasonDescription>" + escapeXml(this.unavailableReasonDescription)
					+ "</"+nsPrefix+":UnavailableReasonDescription>");
		String endTag = "</"+nsPrefix+":"+responseName+">";
		xmlRequest.append(endTag);

		return xmlRequest.toString();
	}
	/**
	 * Ampersands are replaced first so that the entities added by the later replacements are not
	 * escaped again: "A&B<C" becomes "A&amp;B&lt;C". Null is returned as null.
	 */
	private static String escapeXml(String value) {
		if (value == null)
			return null;
		return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
				.replace("\"", "&quot;").replace("'", "&apos;");
	}
	public String getAlertComments() {
		return alertComments;
	}
	public void setAlertComments(String alertComments) {
		this.alertComments = alertComments;
	}
	/**
	 * Returns the stored list itself, so changes made by callers show up in this object.
	 */
	public ArrayList<NonStandardHoursType> getNonStandardHours() {
		return nonStandardHours;
	}
	

	public String getMarketingProgramType() {
		return marketingProgramType;
	}
	public void setMarketingProgramType(String marketingProgramType) {
		this.marketingProgramType = marketingProgramType;
	}
	public boolean isCustomerCenterIndicator() {
		return customerCenterIndicator;
	}
	
	@JsonProperty("CustomerCenterIndicator")
	public void setCustomerCenterIndicator(String customerCenterIndicator) {
		if(customerCenterIndicator != null)
			this.customerCenterIndicator = true;
	}
	public String getTurnByTurnDirection() {
		return turnByTurnDirection;
	}
	public void setTurnByTurnDirection(String turnByTurnDirection) {
		this.turnByTurnDirection = turnByTurnDirection;
	}
	public void setNonStandardHours(ArrayList<NonStandardHoursType> nonStandardHours) {
		this.nonStandardHours = nonStandardHours;
	}
	public String getServiceOfferingCode() {
		return serviceOfferingCode;
	}
	public void setServiceOfferingCode(String serviceOfferingCode) {
		this.serviceOfferingCode = serviceOfferingCode;
	}
	public String getServiceOfferingCodeDescription() {
		return serviceOfferingCodeDescription;
	}
	public void setServiceOfferingCodeDescription(
			String serviceOfferingCodeDescription) {
		this.serviceOfferingCodeDescription = serviceOfferingCodeDescription;
	}
	public String getPromotionLocale() {
		return promotionLocale;
	}
	public void setPromotionLocale(String promotionLocale) {
		this.promotionLocale = promotionLocale;
	}
	public ArrayList<BusinessClassificationType> getBusinessClassificationType() {
		return businessClassificationType;
	}
	public void setBusinessClassificationType(ArrayList<BusinessClassificationType> businessClassificationType) {
		this.businessClassificationType = businessClassificationType;
	}
	public boolean isDisplayPhoneNumberIndicator() {
		return displayPhoneNumberIndicator;
	}
	public void setDisplayPhoneNumberIndicator(boolean displayPhoneNumberIndicator) {
		this.displayPhoneNumberIndicator = displayPhoneNumberIndicator;
	}
	public ArrayList<ServiceOfferingCodeList> getServiceOfferingCodeList() {
		return serviceOfferingCodeList;
	}
	public void setServiceOfferingCodeList(ArrayList<ServiceOfferingCodeList> serviceOfferingCodeList) {
		this.serviceOfferingCodeList = serviceOfferingCodeList;
	}
	
	
}
