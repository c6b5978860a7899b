/*
 * Parses a locator XML response string with a SAX parser into a list of DropLocation objects. It
 * also writes status and error fields into a caller-supplied LocatorResponseStatus, and
 * search-wide map, geocode and directions data into a LocatorResponse. One shared handler from
 * getInstance keeps a stack of open element names. startElement pushes each name and creates
 * container objects, appending each to its parent at once and holding it in a "current" field.
 * characters gathers text, and endElement takes the trimmed text, picks a target by element name
 * and a substring match on the slash-joined stack path, then pops; later text fills whichever
 * container of that kind was opened most recently.
 */
package com.galberio.mobile.android.locator;

import com.galberio.mobile.android.locator.common.DayOfWeek;
import com.galberio.mobile.android.locator.common.DropLocation;
import com.galberio.mobile.android.locator.common.DropLocationServiceList;
import com.galberio.mobile.android.locator.common.LocalizedInstruction;
import com.galberio.mobile.android.locator.common.LocationAttributes;
import com.galberio.mobile.android.locator.common.LocatorResponse;
import com.galberio.mobile.android.locator.common.LocatorResponseStatus;
import com.galberio.mobile.android.locator.common.PromotionInfo;
import com.galberio.mobile.android.locator.common.StandardHours;
import com.galberio.mobile.webservices.common.Address;
import com.galberio.mobile.webservices.common.CodeDescription;

import java.io.CharArrayWriter;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Stack;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

/**
 * This class squeezes the Response XML document and gives out a Collection of
 * locations based on the search parameters. The location(s) would range from 0
 * to n
 */
public class ParseLocationsResponse extends DefaultHandler {

    /**
     * The one shared handler created lazily by getInstance; every parse reuses it, so the fields
     * below carry over between calls until startDocument resets the list, stack and text buffer.
     */
    private static ParseLocationsResponse instance = null;
    /**
     * Container to have all the locations
     */
    private ArrayList<DropLocation> dropLocations = null;
    /**
     * This would constantly keep track of the XML Document based on the Tags
     */
    private Stack<String> xmlStack = null;
    /**
     * The CharArrayWriter would write across the whole document and give a
     * trimmed version of any text encountered
     */
    private CharArrayWriter textValue = null;
    /**
     * The DropLocation object would have all the information of a location
     */
    DropLocation tmpDropLocation;
    /**
     * Instructions based on the Locale
     */
    private LocalizedInstruction localizedInstruction = null;
    /**
     * List of different services of a CL/TL at a location
     */
    private DropLocationServiceList dropLocationServiceList = null;
    /**
     * Attributes of a location
     */
    private LocationAttributes locAttributes = null;
    /**
     * Promotion info at a location
     */
    private PromotionInfo promotionInfo = null;
    /**
     * Code/Name/Description/ value
     */
    private CodeDescription codeDesc = null;
    /**
     * Holds Information on a days Open/Close hours/Hours to prepare a package.
     */
    private DayOfWeek dayInfo = null;
    /**
     * Contains DayOfWeek objects along with the Hours Type for the week.
     */
    private StandardHours stdHoursInfo = null;
    /**
     * Header of the response object
     */
    private LocatorResponse locatorResponseInfo = null;
    /**
     * Plain address of the current location, created when a DropLocation opens, filled from the
     * AddressKeyFormat children (line, city, state, postal code, country) and attached to the
     * location when the DropLocation closes.
     */
    Address address;
    /**
     * Status of the response is put inside the object
     */
    private LocatorResponseStatus locatorResponseStatus;

    /**
     * Private so that callers go through getInstance and share the single handler.
     */
    private ParseLocationsResponse() {
	super();
    }

    private ParseLocationsResponse(LocatorResponseStatus locatorResponseStatus) {
	super();
	this.locatorResponseStatus = locatorResponseStatus;
    }

    /**
     * Returns the shared handler, creating it on the first call. The status argument replaces the
     * previous one on every call, so the status fields of the next parse land in the object passed
     * here rather than in one from an earlier request.
     */
    public static ParseLocationsResponse getInstance(LocatorResponseStatus locatorResponseStatus) {
	if (instance == null) {
	    instance = new ParseLocationsResponse();
	}
	// Done even when the instance already exists; skipping it would send ResponseStatusCode and
	// error values to the previous caller's status object.
	instance.setLocatorResponseStatus(locatorResponseStatus);
	return instance;
    }

    /**
     * Only getInstance calls this, just before handing out the instance.
     */
    private void setLocatorResponseStatus(LocatorResponseStatus locatorResponseStatus) {
	this.locatorResponseStatus = locatorResponseStatus;
    }

    /**
     * Parses the whole string in one call and returns the list that startDocument created for this
     * parse. A new SAXParser is built on each call, and this object is registered as its content
     * handler, so all results come back through the callbacks below. If anything fails the
     * exception is printed, not thrown. The returned list then holds the locations added before
     * the failure. If the failure comes before startDocument ran, the list is the one left by the
     * previous parse, or null if there was none.
     */
    public ArrayList<DropLocation> parseDocument(String xmlLocatorResponse) {

	try {
	    // The factory keeps its default settings; no namespace or validation option is set here.
	    SAXParserFactory spf = SAXParserFactory.newInstance();
	    SAXParser sp = spf.newSAXParser();
	    InputSource inStream = new InputSource();
	    // The response is already in memory, so it is wrapped as a character stream and no byte
	    // encoding has to be detected.
	    inStream.setCharacterStream(new StringReader(xmlLocatorResponse));
	    XMLReader xr = sp.getXMLReader();
	    // Do not resolve external entities from the response
	    try {
		xr.setFeature("http://xml.org/sax/features/external-general-entities", false);
		xr.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
	    } catch (SAXException ignored) {
		// parser does not support these features
	    }
	    // Must come before parse: the reader sends every start, text and end event to this
	    // handler.
	    xr.setContentHandler(this);
	    xr.parse(inStream);
	} catch (Exception e) {
	    // Covers parser setup, I/O and SAX errors alike; the status object may already hold values
	    // written before the failure.
	    e.printStackTrace();
	}
	// A new list object per parse, so a list returned earlier is not changed by later parses.
	return dropLocations;
    }

    @Override
    public void startDocument() throws SAXException {
	// Resets per-document state at the start of every parse, so the returned list holds only this
	// document's locations and the path stack starts empty.
	dropLocations = new ArrayList<DropLocation>();
	xmlStack = new Stack<String>();
	textValue = new CharArrayWriter();
    }

    @Override
    public void endDocument() throws SAXException {
	textValue.close();
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {

	// Pushed before the path checks below, so getCurrentXPath already ends with the element being
	// opened, e.g. ".../DropLocation/PromotionInformation".
	xmlStack.push(localName);
	if (localName.equals("LocatorResponse")) {
	    locatorResponseInfo = new LocatorResponse();
	} else if (localName.equals("DropLocation")) {
	    // The location is added to the result list as soon as it opens and filled in afterwards,
	    // so it stays in the list even if the document ends before its closing tag.
	    tmpDropLocation = new DropLocation();
	    dropLocations.add(tmpDropLocation);
	    // A fresh Address for each location; the previous one was already attached when its
	    // DropLocation closed.
	    address = new Address();
	} else if (localName.equals("LocalizedInstruction")) {
	    localizedInstruction = new LocalizedInstruction();
	    // Appended to the location opened last; the later Locale and Last50ftInstruction end tags
	    // write into this same object through the localizedInstruction field.
	    tmpDropLocation.getLocalizedInstructions().add(localizedInstruction);
	} else if (localName.equals("PromotionInformation")) {
	    // The path test keeps PromotionInformation elements outside a DropLocation from creating
	    // entries.
	    if (getCurrentXPath().contains("DropLocation/PromotionInformation")) {
		promotionInfo = new PromotionInfo();
		tmpDropLocation.getPromotionsList().add(promotionInfo);
	    }
	} else if (localName.equals("ServiceOffering")) {
	    // One DropLocationServiceList per ServiceOffering; its Code and Description children are
	    // written to it in endElement.
	    if (getCurrentXPath().contains("/DropLocation/ServiceOfferingList/ServiceOffering")) {
		dropLocationServiceList = new DropLocationServiceList();
		tmpDropLocation.getDropLocServiceLists().add(dropLocationServiceList);
	    }
	} else if (localName.equals("BusinessClassification")) {
	    // codeDesc is shared by business classifications, private networks and option codes, so
	    // the Code, Description, Name, NetworkID and NetworkDescription children that follow write
	    // into whichever of these was opened most recently.
	    if (getCurrentXPath().contains(
		    "/DropLocation/AccessPointInformation/BusinessClassificationList/BusinessClassification")) {
		codeDesc = new CodeDescription();
		tmpDropLocation.getAccesPoint().getBusinessClsfyList().add(codeDesc);
	    }

	} else if (localName.equals("PrivateNetwork")) {
	    if (getCurrentXPath().contains("/DropLocation/AccessPointInformation/PrivateNetworkList/PrivateNetwork")) {
		codeDesc = new CodeDescription();
		tmpDropLocation.getAccesPoint().getPrivateNetworkList().add(codeDesc);
	    }

	} else if (localName.equals("LocationAttribute")) {
	    // Sets locAttributes, which the OptionType and OptionCode children then fill, for
	    // attributes that belong to one location.
	    if (getCurrentXPath().contains("/DropLocation/LocationAttribute")) {
		locAttributes = new LocationAttributes();
		tmpDropLocation.getLocationAttributes().add(locAttributes);
	    }
	} else if (localName.equals("AvailableLocationAttributes")) {
	    // AvailableLocationAttributes reuses the same locAttributes field, but the entry goes to
	    // the search-wide list of the response header rather than to a location.
	    if (getCurrentXPath().contains("SearchResults/AvailableLocationAttributes")) {
		locAttributes = new LocationAttributes();
		locatorResponseInfo.getAvailableLocAttrList().add(locAttributes);
	    }
	} else if (localName.equals("OptionCode")) {
	    // Both branches do the same thing; the path only decides whether the option code is taken
	    // at all. It joins whichever attribute object was opened last, from a location or from the
	    // available-attributes list.
	    if (getCurrentXPath().contains("SearchResults/DropLocation/LocationAttribute/OptionCode")) {
		codeDesc = new CodeDescription();
		// If no attribute element has been opened yet, the CodeDescription is still made current,
		// so its Code and Description are stored, but it joins no list.
		if (locAttributes != null) {
		    locAttributes.getOptionCodeList().add(codeDesc);
		}
	    } else if (getCurrentXPath().contains("/SearchResults/AvailableLocationAttributes/OptionCode")) {
		codeDesc = new CodeDescription();
		if (locAttributes != null) {
		    locAttributes.getOptionCodeList().add(codeDesc);
		}
	    }

	} else if (localName.equals("DayOfWeek")) {
	    // A day is attached to the StandardHours opened most recently; if none has been opened it
	    // is still filled but joins no list.
	    if (getCurrentXPath().contains("/DropLocation/OperatingHours/StandardHours/DayOfWeek")) {
		dayInfo = new DayOfWeek();
		if (stdHoursInfo != null) {
		    stdHoursInfo.getDaysList().add(dayInfo);
		}
	    }

	} else if (localName.equals("StandardHours")) {
	    // StandardHours has no path check: any element of this name adds a new hours block to the
	    // current location and becomes the target for later DayOfWeek and HoursType elements.
	    stdHoursInfo = new StandardHours();
	    tmpDropLocation.getOperatingHrsList().add(stdHoursInfo);
	}
    }

    // Reading the text between two tags
    @Override
    public void characters(char[] ch, int start, int length) throws SAXException {
	// May be called several times for one text node, so chunks are appended and only read at the
	// next end tag.
	textValue.write(ch, start, length);
    }

    @Override
    public void endElement(String uri, String localName, String qName) throws SAXException {
	// The buffer is emptied at every end tag, so a parent's value holds only text after its last
	// child closed. Trimming drops layout whitespace, e.g. "\n   5.2\n" becomes "5.2".
	String value = textValue.toString().trim();
	textValue.reset();

	// Status elements match by name alone, at any depth, and go to the status object given to
	// getInstance.
	if (localName.equals("ResponseStatusCode")) {
	    locatorResponseStatus.setResponseStatusCode(value);
	} else if (localName.equals("ErrorCode")) {
	    locatorResponseStatus.setErrorCode(value);
	} else if (localName.equals("ErrorSeverity")) {
	    locatorResponseStatus.setErrorSeverity(value);
	} else if (localName.equals("ErrorDescription")) {
	    locatorResponseStatus.setErrorDescription(value);
	} else if (localName.equals("LocationID")) {
	    // The same element name can appear in several parts of the response; the path picks the
	    // target and the first matching branch wins. A name at a path no branch lists is ignored.
	    if (getCurrentXPath().contains("/DropLocation/LocationID")) {
		tmpDropLocation.setLocationID(value);
	    } else if (getCurrentXPath().contains("/MapNavigation/ImageMap/LocationID")) {
		locatorResponseInfo.getMapInfo().setLocationID(value);
	    }
	} else if (localName.equals("Latitude")) {
	    // Latitude and longitude stay strings; no number parsing happens here.
	    if (getCurrentXPath().contains("/DropLocation/Geocode/Latitude")) {
		tmpDropLocation.setGeoCodeLat(value);
	    } else if (getCurrentXPath().contains("/GeocodeCandidate/Geocode/Latitude")) {
		locatorResponseInfo.getGeoCodeInfo().setLatitude(value);
	    }
	} else if (localName.equals("Longitude")) {
	    if (getCurrentXPath().contains("/DropLocation/Geocode/Longitude")) {
		tmpDropLocation.setGeoCodeLng(value);
	    } else if (getCurrentXPath().contains("/GeocodeCandidate/Geocode/Longitude")) {
		locatorResponseInfo.getGeoCodeInfo().setLongitude(value);
	    }
	} else if (localName.equals("LandmarkName")) {
	    // LandmarkName, Comments, PhraseID, TextToSpeechIndicator and WillCallHoursOfOperation are
	    // matched by name alone and write to the response header or the current location wherever
	    // they appear.
	    locatorResponseInfo.getGeoCodeInfo().setLandmarkName(value);
	} else if (localName.equals("ConsigneeName")) {
	    // A location's consignee name is stored twice: in its AddressKeyFormat and as a direct
	    // field on the location.
	    if (getCurrentXPath().contains("/DropLocation/AddressKeyFormat/ConsigneeName")) {
		tmpDropLocation.getAddressKeyFormat().setConsigneeName(value);
		tmpDropLocation.setConsigneeName(value);
	    } else if (getCurrentXPath().contains("/GeocodeCandidate/AddressKeyFormat/ConsigneeName")) {
		locatorResponseInfo.getGeoCodeInfo().getGeoCodeAddressInfo().setConsigneeName(value);
	    }

	} else if (localName.equals("AddressLine")) {
	    if (getCurrentXPath().contains("/DropLocation/AddressKeyFormat/AddressLine")) {
		tmpDropLocation.getAddressKeyFormat().setAddressLine(value);
		address.setAddressLine1(value);
	    } else if (getCurrentXPath().contains("/GeocodeCandidate/AddressKeyFormat/AddressLine")) {
		locatorResponseInfo.getGeoCodeInfo().getGeoCodeAddressInfo().setAddressLine(value);
	    }
	} else if (localName.equals("PoliticalDivision3")) {
	    if (getCurrentXPath().contains("/DropLocation/AddressKeyFormat/PoliticalDivision3")) {
		tmpDropLocation.getAddressKeyFormat().setPoliticalDivision3(value);
	    } else if (getCurrentXPath().contains("GeocodeCandidate/AddressKeyFormat/PoliticalDivision3")) {
		locatorResponseInfo.getGeoCodeInfo().getGeoCodeAddressInfo().setPoliticalDivision3(value);
	    }
	} else if (localName.equals("PoliticalDivision2")) {
	    if (getCurrentXPath().contains("/DropLocation/AddressKeyFormat/PoliticalDivision2")) {
		tmpDropLocation.getAddressKeyFormat().setPoliticalDivision2(value);
		address.setCity(value);
	    } else if (getCurrentXPath().contains("GeocodeCandidate/AddressKeyFormat/PoliticalDivision2")) {
		locatorResponseInfo.getGeoCodeInfo().getGeoCodeAddressInfo().setPoliticalDivision2(value);
	    }
	} else if (localName.equals("PoliticalDivision1")) {
	    if (getCurrentXPath().contains("/DropLocation/AddressKeyFormat/PoliticalDivision1")) {
		tmpDropLocation.getAddressKeyFormat().setPoliticalDivision1(value);
		address.setStateProvince(value);
	    } else if (getCurrentXPath().contains("GeocodeCandidate/AddressKeyFormat/PoliticalDivision1")) {
		locatorResponseInfo.getGeoCodeInfo().getGeoCodeAddressInfo().setPoliticalDivision1(value);
	    }
	} else if (localName.equals("PostcodePrimaryLow")) {
	    if (getCurrentXPath().contains("/DropLocation/AddressKeyFormat/PostcodePrimaryLow")) {
		tmpDropLocation.getAddressKeyFormat().setPostcodePrimaryLow(value);
		address.setPostalCode(value);
	    } else if (getCurrentXPath().contains("/GeocodeCandidate/AddressKeyFormat/PostcodePrimaryLow")) {
		locatorResponseInfo.getGeoCodeInfo().getGeoCodeAddressInfo().setPostcodePrimaryLow(value);
	    }
	} else if (localName.equals("PostcodeExtendedLow")) {
	    if (getCurrentXPath().contains("/DropLocation/AddressKeyFormat/PostcodeExtendedLow")) {
		tmpDropLocation.getAddressKeyFormat().setPostcodeExtendedLow(value);
	    } else if (getCurrentXPath().contains("/GeocodeCandidate/AddressKeyFormat/PostcodeExtendedLow")) {
		locatorResponseInfo.getGeoCodeInfo().getGeoCodeAddressInfo().setPostcodeExtendedLow(value);
	    }
	} else if (localName.equals("CountryCode")) {
	    if (getCurrentXPath().contains("/DropLocation/AddressKeyFormat/CountryCode")) {
		tmpDropLocation.getAddressKeyFormat().setCountryCode(value);
		address.setCountry(value);
	    } else if (getCurrentXPath().contains("GeocodeCandidate/AddressKeyFormat/CountryCode")) {
		locatorResponseInfo.getGeoCodeInfo().getGeoCodeAddressInfo().setCountryCode(value);
	    }
	} else if (localName.equals("PhoneNumber")) {
	    if (getCurrentXPath().contains("/DropLocation/PhoneNumber")) {
		tmpDropLocation.setPhoneNumber(value);
	    }
	} else if (localName.equals("FaxNumber")) {
	    if (getCurrentXPath().contains("/DropLocation/FaxNumber")) {
		tmpDropLocation.setFaxNumber(value);
	    }
	} else if (localName.equals("EMailAddress")) {
	    if (getCurrentXPath().contains("/DropLocation/EMailAddress")) {
		tmpDropLocation.setEmailAddress(value);
	    }
	} else if (localName.equals("StandardHoursOfOperation")) {
	    if (getCurrentXPath().contains("/DropLocation/StandardHoursOfOperation")) {
		tmpDropLocation.setStoreHours(value);
	    }
	} else if (localName.equals("Comments")) {
	    tmpDropLocation.setComments(value);
	} else if (localName.equals("Locale")) {
	    if (getCurrentXPath().contains("/DropLocation/LocalizedInstruction/Locale")) {
		// Locale goes to the instruction or to the promotion opened last, depending on which
		// parent it sits in.
		localizedInstruction.setLocale(value);
	    } else if (getCurrentXPath().contains("/DropLocation/PromotionInformation/Locale")) {
		promotionInfo.setLocale(value);
	    }
	} else if (localName.equals("Last50ftInstruction")) {
	    if (getCurrentXPath().contains("/DropLocation/LocalizedInstruction/Last50ftInstruction")) {
		localizedInstruction.setLast50ftInstruction(value);
	    }
	} else if (localName.equals("OriginFacilityIndicator")) {
	    if (getCurrentXPath().contains("/SearchResults/DropLocation/OriginFacilityIndicator")) {
		tmpDropLocation.setOrgnFacilityIndicator(value);
	    }
	} else if (localName.equals("PhraseID")) {
	    tmpDropLocation.getIvrInformation().setPhraseID(value);
	} else if (localName.equals("TextToSpeechIndicator")) {
	    tmpDropLocation.getIvrInformation().setTextToSpeechInd(value);
	} else if (localName.equals("Code")) {
	    // For OptionCode and classification paths the code is written to the shared codeDesc, i.e.
	    // the entry opened by the latest OptionCode, BusinessClassification or PrivateNetwork
	    // start tag.
	    if (getCurrentXPath().contains("/DropLocation/LocationAttribute/OptionType/Code")) {
		locAttributes.getOptionType().setCode(value);
	    } else if (getCurrentXPath().contains("/DropLocation/LocationAttribute/OptionCode/Code")) {
		codeDesc.setCode(value);
	    } else if (getCurrentXPath().contains("/DropLocation/AccessPointInformation/AccessPointStatus/Code")) {
		tmpDropLocation.getAccesPoint().getAccessPointStatus().setCode(value);
	    } else if (getCurrentXPath().contains(
		    "/DropLocation/AccessPointInformation/BusinessClassificationList/BusinessClassification/Code")) {
		if (codeDesc != null) {
		    codeDesc.setCode(value);
		}
	    } else if (getCurrentXPath().contains("/DropLocation/AccessPointInformation/UnavailableReason/Code")) {
		tmpDropLocation.getAccesPoint().getApUnavailableReason().setCode(value);
	    } else if (getCurrentXPath().contains("/DropLocation/ServiceOfferingList/ServiceOffering/Code")) {
		dropLocationServiceList.getServiceOfferingStatus().setCode(value);
	    } else if (getCurrentXPath().contains("SearchResults/DropLocation/Distance/UnitOfMeasurement/Code")) {
		tmpDropLocation.getDistanceInfo().setCode(value);
	    } else if (getCurrentXPath().contains("/DrivingDirections/TotalDistance/Distance/UnitOfMeasurement/Code")) {
		locatorResponseInfo.getDirectionsInfo().getTotalDistanceInfo().setCode(value);
	    } else if (getCurrentXPath().contains("/DrivingDirections/Directions/Distance/UnitOfMeasurement/Code")) {
		locatorResponseInfo.getDirectionsInfo().getDistanceInfo().setCode(value);
	    } else if (getCurrentXPath().contains("/SearchResults/AvailableLocationAttributes/OptionType/Code")) {
		locAttributes.getOptionType().setCode(value);
	    } else if (getCurrentXPath().contains("/SearchResults/AvailableLocationAttributes/OptionCode/Code")) {
		codeDesc.setCode(value);
	    }
	} else if (localName.equals("Description")) {
	    // This branch takes only a location's own distance unit. Driving-direction units are
	    // handled by the DrivingDirections branches further down.
	    if (getCurrentXPath().contains("SearchResults/DropLocation/Distance/UnitOfMeasurement/Description")) {
		tmpDropLocation.getDistanceInfo().setDescription(value);
		tmpDropLocation.setDistanceUOM(value);
	    } else if (getCurrentXPath().contains("/DropLocation/AccessPointInformation/AccessPointStatus/Description")) {
		tmpDropLocation.getAccesPoint().getAccessPointStatus().setDescription(value);
	    } else if (getCurrentXPath().contains(
		    "/DropLocation/AccessPointInformation/BusinessClassificationList/BusinessClassification/Description")) {
		if (codeDesc != null) {
		    codeDesc.setDescription(value);
		}
	    } else if (getCurrentXPath().contains("/DropLocation/AccessPointInformation/UnavailableReason/Description")) {
		tmpDropLocation.getAccesPoint().getApUnavailableReason().setDescription(value);
	    } else if (getCurrentXPath().contains("/DropLocation/ServiceOfferingList/ServiceOffering/Description")) {
		dropLocationServiceList.getServiceOfferingStatus().setDescription(value);
	    } else if (getCurrentXPath().contains("/DropLocation/LocationAttribute/OptionType/Description")) {
		locAttributes.getOptionType().setDescription(value);
	    } else if (getCurrentXPath().contains("/DropLocation/LocationAttribute/OptionCode/Description")) {
		codeDesc.setDescription(value);
	    } else if (getCurrentXPath().contains("DrivingDirections/TotalDistance/Distance/UnitOfMeasurement/Description")) {
		locatorResponseInfo.getDirectionsInfo().getTotalDistanceInfo().setDescription(value);
	    } else if (getCurrentXPath().contains("/DrivingDirections/Directions/Distance/UnitOfMeasurement/Description")) {
		locatorResponseInfo.getDirectionsInfo().getDistanceInfo().setDescription(value);
	    } else if (getCurrentXPath().contains("/SearchResults/AvailableLocationAttributes/OptionType/Description")) {
		locAttributes.getOptionType().setDescription(value);
	    } else if (getCurrentXPath().contains("/SearchResults/AvailableLocationAttributes/OptionCode/Description")) {
		codeDesc.setDescription(value);
	    }

	} else if (localName.equals("Value")) {
	    // A location's distance is kept both as a plain string field and in its distance object;
	    // driving-direction distances go to the response header instead.
	    if (getCurrentXPath().contains("SearchResults/DropLocation/Distance/Value")) {
		tmpDropLocation.setDistance(value);
		tmpDropLocation.getDistanceInfo().setValue(value);
	    } else if (getCurrentXPath().contains("/DrivingDirections/Directions/Distance/Value")) {
		locatorResponseInfo.getDirectionsInfo().getDistanceInfo().setValue(value);
	    } else if (getCurrentXPath().contains("DrivingDirections/TotalDistance/Distance/Value")) {
		locatorResponseInfo.getDirectionsInfo().getTotalDistanceInfo().setValue(value);
	    }
	} else if (localName.equals("Name")) {
	    // Name has no path check: it always sets the value of the CodeDescription created most
	    // recently, whatever kind of element created it.
	    codeDesc.setValue(value);
	} else if (localName.equals("Day")) {
	    if (getCurrentXPath().contains("/DropLocation/OperatingHours/StandardHours/DayOfWeek/Day")) {
		dayInfo.setDay(value);
	    }
	} else if (localName.equals("OpenHours")) {
	    if (getCurrentXPath().contains("/DropLocation/OperatingHours/StandardHours/DayOfWeek/OpenHours")) {
		dayInfo.setOpenHrs(value);
	    }
	} else if (localName.equals("CloseHours")) {
	    if (getCurrentXPath().contains("/DropLocation/OperatingHours/StandardHours/DayOfWeek/CloseHours")) {
		dayInfo.setCloseHrs(value);
	    }
	} else if (localName.equals("LatestDropOffHours")) {
	    if (getCurrentXPath().contains("/DropLocation/OperatingHours/StandardHours/DayOfWeek/LatestDropOffHours")) {
		dayInfo.setLatestDropOffHours(value);
	    }
	} else if (localName.equals("PrepHours")) {
	    if (getCurrentXPath().contains("/DropLocation/OperatingHours/StandardHours/DayOfWeek/PrepHours")) {
		dayInfo.setPrepHours(value);
	    }
	} else if (localName.equals("ClosedIndicator")) {
	    // The indicator's presence alone sets true; its text content is not read.
	    if (getCurrentXPath().contains("/DropLocation/OperatingHours/StandardHours/DayOfWeek/ClosedIndicator")) {
		dayInfo.setClosedIndicator(true);
	    }
	} else if (localName.equals("Open24HoursIndicator")) {
	    if (getCurrentXPath().contains("/DropLocation/OperatingHours/StandardHours/DayOfWeek/Open24HoursIndicator")) {
		dayInfo.setOpen24HrsIndicator(true);
	    }
	} else if (localName.equals("HoursType")) {
	    if (getCurrentXPath().contains("/DropLocation/OperatingHours/StandardHours/HoursType")) {
		// The hours type goes to the StandardHours block opened most recently.
		stdHoursInfo.setHoursType(value);
	    }
	} else if (localName.equals("NetworkDescription")) {
	    if (getCurrentXPath().contains("DropLocation/AccessPointInformation/PrivateNetworkList/PrivateNetwork/NetworkDescription")) {
		codeDesc.setDescription(value);
	    }
	} else if (localName.equals("DisplayPhoneNumberIndicator")) {
	    if (getCurrentXPath().contains("/DropLocation/DisplayPhoneNumberIndicator")) {
		tmpDropLocation.setDisplayPhoneNumberIndicator(value);
	    }
	} else if (localName.equals("Open24Hours")) {
	    if (getCurrentXPath().contains("/DropLocation/OperatingHours/Open24Hours")) {
		tmpDropLocation.setOpen24Hrs(value);
	    }
	} else if (localName.equals("PublicAccessPointID")) {
	    if (getCurrentXPath().contains("/DropLocation/AccessPointInformation/PublicAccessPointID")) {
		tmpDropLocation.getAccesPoint().setPublicAccessPointID(value);
	    }
	} else if (localName.equals("ImageURL")) {
	    // An ImageURL under AccessPointInformation fills both the access point and the location;
	    // one anywhere else still sets the current location's image URL.
	    if (getCurrentXPath().contains("/DropLocation/AccessPointInformation/ImageURL")) {
		tmpDropLocation.getAccesPoint().setImageURL(value);
		tmpDropLocation.setImageURL(value);
	    } else {
		tmpDropLocation.setImageURL(value);
	    }
	} else if (localName.equals("LoadCapacityRatio")) {
	    if (getCurrentXPath().contains("DropLocation/AccessPointInformation/LoadCapacityRatio")) {
		tmpDropLocation.getAccesPoint().setLoadCapacityRatio(value);
	    }
	} else if (localName.equals("FacilitySLIC")) {
	    if (getCurrentXPath().contains("/DropLocation/AccessPointInformation/FacilitySLIC")) {
		tmpDropLocation.getAccesPoint().setFacilitySLIC(value);
	    }
	} else if (localName.equals("NetworkID")) {
	    if (getCurrentXPath().contains("DropLocation/AccessPointInformation/PrivateNetworkList/PrivateNetwork/NetworkID")) {
		codeDesc.setCode(value);
	    }
	} else if (localName.equals("ShippingAvailability")) {
	    if (getCurrentXPath().contains("/DropLocation/AccessPointInformation/Availability/ShippingAvailability")) {
		tmpDropLocation.getAccesPoint().setShippingAvailabilty(value);
	    }
	} else if (localName.equals("DCRAvailability")) {
	    if (getCurrentXPath().contains("/DropLocation/AccessPointInformation/DCRAvailability")) {
		tmpDropLocation.getAccesPoint().setDcrAvailability(value);
	    }
	} else if (localName.equalsIgnoreCase("LatestGroundDropOffTime")) {
	    tmpDropLocation.getGroundDropOffTimeList().add(value);
	    tmpDropLocation.setGroundDropOffTime(value);
	} else if (localName.equalsIgnoreCase("LatestAirDropOffTime")) {
	    // The air drop-off time also sets the location's last pickup; as with ground times the
	    // list keeps every value and both single fields keep the last.
	    tmpDropLocation.getAirDropOffTimeList().add(value);
	    tmpDropLocation.setLastPickup(value);
	    tmpDropLocation.setAirDropOffTime(value);
	} else if (localName.equals("AdditionalChargeIndicator")) {
	    if (getCurrentXPath().contains("/DropLocation/AdditionalChargeIndicator")) {
		tmpDropLocation.setAdditionalChargeInd(value);
	    }
	} else if (localName.equals("NonStandardHoursOfOperation")) {
	    if (getCurrentXPath().contains("/DropLocation/NonStandardHoursOfOperation")) {
		tmpDropLocation.setNonStdHrsOfOperation(value);
	    }
	} else if (localName.equals("Number")) {
	    // "/DropLocation/Number" matches only a Number directly under a DropLocation; one under
	    // MapNavigation fails that test and falls to the map branch.
	    if (getCurrentXPath().contains("/DropLocation/Number")) {
		tmpDropLocation.setNumber(value);
	    } else if (getCurrentXPath().contains("/DropLocation/MapNavigation/Number")) {
		locatorResponseInfo.getMapInfo().setNumber(value);
	    }
	} else if (localName.equals("Height")) {
	    if (getCurrentXPath().contains("/DropLocation/MapNavigation/MapDimensions/Height")) {
		locatorResponseInfo.getMapInfo().setMapheight(value);
	    }
	} else if (localName.equals("Width")) {
	    if (getCurrentXPath().contains("/DropLocation/MapNavigation/MapDimensions/Width")) {
		locatorResponseInfo.getMapInfo().setMapWidth(value);
	    }
	} else if (localName.equals("ZoomFactor")) {
	    if (getCurrentXPath().contains("/DropLocation/MapNavigation/ZoomFactor")) {
		locatorResponseInfo.getMapInfo().setZoomFactor(value);
	    }
	} else if (localName.equals("PanX")) {
	    if (getCurrentXPath().contains("/DropLocation/MapNavigation/PanX")) {
		locatorResponseInfo.getMapInfo().setPanX(value);
	    }
	} else if (localName.equals("PanY")) {
	    if (getCurrentXPath().contains("/DropLocation/MapNavigation/PanY")) {
		locatorResponseInfo.getMapInfo().setPanY(value);
	    }
	} else if (localName.equals("MapID")) {
	    if (getCurrentXPath().contains("/DropLocation/MapNavigation/MapID")) {
		locatorResponseInfo.getMapInfo().setMapID(value);
	    }
	} else if (localName.equals("MapURL")) {
	    if (getCurrentXPath().contains("/DropLocation/MapNavigation/MapURL")) {
		locatorResponseInfo.getMapInfo().setMapURL(value);
	    }
	} else if (localName.equals("XCoordinate")) {
	    if (getCurrentXPath().contains("/DropLocation/MapNavigation/ImageMap/XCoordinate")) {
		locatorResponseInfo.getMapInfo().setxCoordinate(value);
	    }
	} else if (localName.equals("YCoordinate")) {
	    if (getCurrentXPath().contains("/DropLocation/MapNavigation/ImageMap/YCoordinate")) {
		locatorResponseInfo.getMapInfo().setyCoordinate(value);
	    }
	} else if (localName.equals("Segment")) {
	    // Special-instruction segments pile up in a list, and the single field keeps the last; a
	    // driving-directions segment replaces the header's segment each time.
	    if (getCurrentXPath().contains("/DrivingDirections/Directions/Segment")) {
		locatorResponseInfo.getDirectionsInfo().setSegment(value);
	    } else if (getCurrentXPath().contains("/DropLocation/SpecialInstructions/Segment")) {
		tmpDropLocation.getSpecialInstructionsSegments().add(value);
		tmpDropLocation.setSpecialInstructions(value);
	    }
	} else if (localName.equals("TotalTime")) {
	    if (getCurrentXPath().contains("/DrivingDirections/TotalTime")) {
		locatorResponseInfo.getDirectionsInfo().setTotalTime(value);
	    }
	} else if (localName.equalsIgnoreCase("WillCallHoursOfOperation")) {
	    tmpDropLocation.setCallHours(value);
	} else if (localName.equals("HomePageURL")) {
	    if (getCurrentXPath().contains("/DropLocation/HomePageURL")) {
		tmpDropLocation.setHomePageURL(value);
	    }
	} else if (localName.equals("Disclaimer")) {
	    // Each location disclaimer is added to that location's list; a search-level disclaimer
	    // replaces the single value on the geocode info.
	    if (getCurrentXPath().contains("/DropLocation/Disclaimer")) {
		tmpDropLocation.getDisclaimerList().add(value);
	    } else if (getCurrentXPath().contains("/SearchResults/Disclaimer")) {
		locatorResponseInfo.getGeoCodeInfo().setDisclaimer(value);
	    }
	} else if (localName.equals("SLIC")) {
	    if (getCurrentXPath().contains("/DropLocation/SLIC")) {
		tmpDropLocation.setSLIC(value);
	    }
	} else if (localName.equals("FacilityType")) {
	    if (getCurrentXPath().contains("/DropLocation/FacilityType")) {
		tmpDropLocation.setFacilityType(value);
	    }
	} else if (localName.equals("Timezone")) {
	    if (getCurrentXPath().contains("/DropLocation/Timezone")) {
		tmpDropLocation.setTimeZone(value);
	    }
	} else if (localName.equals("HubSortCode")) {
	    if (getCurrentXPath().contains("/DropLocation/SortCode/HubSortCode")) {
		tmpDropLocation.setHubSortCode(value);
	    }
	} else if (localName.equals("FreightSortFacilityCode")) {
	    if (getCurrentXPath().contains("/DropLocation/SortCode/FreightSortFacilityCode")) {
		tmpDropLocation.setFreightSortCode(value);
	    }
	}else if (localName.equals("Promotion")) {
	    if(getCurrentXPath().contains("/DropLocation/PromotionInformation/Promotion"))
	    {
	   promotionInfo.setPromotionTxt(value);
	    }
	}else if (localName.equals("DropLocation")) {
	    // The Address is attached only here, at the end, after its fields were filled by the
	    // AddressKeyFormat children above.
	    tmpDropLocation.setAddress(address);
	}
	// Popped last, so every path test above still sees the element being closed at the end of the
	// path.
	xmlStack.pop();
    }

    /**
     * Joins the open element names from outermost to innermost, each with a leading slash: a stack
     * of LocatorResponse, SearchResults, DropLocation and LocationID gives
     * "/LocatorResponse/SearchResults/DropLocation/LocationID". Callers test with contains, so a
     * pattern matches anywhere in the path, not only from the root.
     */
    private String getCurrentXPath() {
	String buffer = "";
	// Stack.elements enumerates from the bottom, which puts the root first in the string.
	for (Enumeration<String> e = xmlStack.elements(); e.hasMoreElements();)
	    buffer += "/" + e.nextElement();
	return buffer;
    }

}
