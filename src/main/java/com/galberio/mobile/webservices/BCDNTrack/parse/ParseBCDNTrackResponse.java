/*
 * Turns a BCDNTrack XML reply into a BCDNTrackResponse tree using a SAX handler. parseResponse
 * builds a namespace-aware parser and feeds the string to a new BCDNTrackResponseHandler. It
 * returns the object that the handler's startDocument stored in the shared static field, or null
 * if anything threw. The handler keeps a stack of open local names. startElement creates the
 * object an element stands for and usually links it to its parent at once, characters buffers
 * text, and endElement trims that text into a setter chosen by element name and by a substring
 * test on the joined stack path. Holder fields in the handler point at the most recent object of
 * each kind, so a child's value lands in whatever its enclosing element last created.
 */
package com.galberio.mobile.webservices.BCDNTrack.parse;

import com.galberio.mobile.webservices.BCDN.type.AddressArtifactFormat;
import com.galberio.mobile.webservices.BCDN.type.BCDNActivityInfo;
import com.galberio.mobile.webservices.BCDN.type.BCDNActivityLocationInfo;
import com.galberio.mobile.webservices.BCDN.type.BCDNCODInfo;
import com.galberio.mobile.webservices.BCDN.type.BCDNDateInfo;
import com.galberio.mobile.webservices.BCDN.type.BCDNPackageInfo;
import com.galberio.mobile.webservices.BCDN.type.BCDNRedirectInfo;
import com.galberio.mobile.webservices.BCDN.type.BCDNRerouteInfo;
import com.galberio.mobile.webservices.BCDN.type.BCDNReturnToInfo;
import com.galberio.mobile.webservices.BCDN.type.BCDNShipperInfo;
import com.galberio.mobile.webservices.BCDN.type.BCDNStatusInfo;
import com.galberio.mobile.webservices.BCDN.type.DCREligiblityInfo;
import com.galberio.mobile.webservices.BCDN.type.DCROptions;
import com.galberio.mobile.webservices.BCDN.type.DeliveryAttemptInfo;
import com.galberio.mobile.webservices.BCDN.type.DriverInfo;
import com.galberio.mobile.webservices.BCDN.type.EligiblityDetailsinfo;
import com.galberio.mobile.webservices.BCDN.type.EligiblityErrorInfo;
import com.galberio.mobile.webservices.BCDN.type.EligiblityStatusInfo;
import com.galberio.mobile.webservices.BCDN.type.PackageCenter;
import com.galberio.mobile.webservices.BCDN.type.ShipToInfo;
import com.galberio.mobile.webservices.BCDN.type.UniquePackageIdentifier;
import com.galberio.mobile.webservices.BCDNTrack.response.BCDNTrackResponse;
import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.common.Address;
import com.galberio.mobile.webservices.common.CODAmount;
import com.galberio.mobile.webservices.common.CodeDescription;
import com.galberio.mobile.webservices.common.error.ErrorDetail;
import com.galberio.mobile.webservices.response.WebServiceResponseParser;
import com.galberio.mobile.webservices.security.UsernameToken;

import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Stack;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Parser entry point behind the WebServiceResponseParser interface; all the work happens in the
 * static parseResponse, so instances carry no parse state of their own.
 */
public class ParseBCDNTrackResponse implements WebServiceResponseParser {
	/**
	 * Static and shared by every parse. startDocument replaces it, so the object returned by one
	 * call stays unchanged by later calls; parseResponse is synchronized so parses run one at a time.
	 */
	private static BCDNTrackResponse bcdnResponse = null;

	/**
	 * Lazily created instance handed out by getInstance.
	 */
	private static ParseBCDNTrackResponse instance = null;

	/**
	 * Creates the instance on the first call and returns that same object afterwards.
	 */
	public static ParseBCDNTrackResponse getInstance() {
		if (instance == null) {
			instance = new ParseBCDNTrackResponse();
		}
		return instance;
	}

	/**
	 * Parses a BCDNTrack XML string into a new BCDNTrackResponse. Every parse exception is printed
	 * and swallowed, so on failure the caller gets null.
	 */
	public static synchronized BCDNTrackResponse parseResponse(String resp) {
		// Cleared so no object from an earlier call sits in the field while this parse runs; the
		// parsed flag below decides what is actually returned.
		bcdnResponse = null;
		// Set only after xr.parse returns normally, so a response that startDocument built but
		// that failed partway is never handed back.
		boolean parsed = false;
		try {
			// A new factory and parser per call; namespace awareness matters because the handler
			// switches on localName, which SAX may leave empty when namespace processing is off.
			SAXParserFactory spf = SAXParserFactory.newInstance();
			spf.setNamespaceAware(true);
			// Do not resolve external entities from the response
			spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			SAXParser sp = spf.newSAXParser();
			XMLReader xr = sp.getXMLReader();
			// A new handler per call, so its holder fields start null and its stack starts empty
			// each time; its startDocument swaps a fresh BCDNTrackResponse into the static field.
			BCDNTrackResponseHandler brh = new BCDNTrackResponseHandler();
			xr.setContentHandler(brh);
			// Drives every handler callback synchronously on this thread; once it returns,
			// bcdnResponse holds the finished tree.
			xr.parse(new InputSource(new StringReader(resp)));
			parsed = true;
		} catch (NullPointerException ne) {
			ne.printStackTrace();
		} catch (ParserConfigurationException pe) {
			pe.printStackTrace();
		} catch (SAXException se) {
			se.printStackTrace();
		} catch (IOException ie) {
			ie.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Example: a reply that is malformed halfway through throws SAXException, parsed stays
		// false, and the caller gets null rather than the half-filled response.
		return parsed ? bcdnResponse : null;
	}

	/**
	 * Instance-side entry used through the WebServiceResponseParser interface; it only forwards to
	 * the static parseResponse, so calls made through any instance share that method's single
	 * class-level lock.
	 */
	@Override
	public WebServiceResponse parse(String response) {
		return parseResponse(response);
	}

	/**
	 * SAX callbacks that build the response. The private constructor means only the enclosing
	 * class creates it, once per parse, and it writes its result into the outer static
	 * bcdnResponse rather than returning it.
	 */
	static class BCDNTrackResponseHandler extends DefaultHandler {
		private BCDNTrackResponseHandler() {
		}

		@Override
		public void startDocument() {
			// The response, stack and buffer are created here rather than in the constructor,
			// which ties all three to one document.
			bcdnResponse = new BCDNTrackResponse();
			elementStack = new Stack<String>();
			textBuffer = new CharArrayWriter();
		}

		@Override
		public void endDocument() {
			// Ends use of the text buffer; nothing reads it after the document closes.
			textBuffer.close();
		}

		@Override
		public void startElement(String uri, String localName, String qName,
				Attributes atts) {
			// Pushed before any path test, so currentPath() below already ends with this element;
			// endElement pops only after its own tests, so both callbacks see the same path.
			elementStack.push(localName);

			// The element name is matched case-insensitively, but the path test that follows is a
			// case-sensitive substring match, so /Response/Error also matches below any deeper
			// root.
			if (localName.equalsIgnoreCase("Error")) {
				if (currentPath().contains("/Response/Error")) {
					// The detail joins the response's error list as soon as it opens; later
					// ErrorSeverity, ErrorCode, ErrorDescription and MinimumRetrySeconds closes
					// write into it through errorDef. An Error outside /Response/Error creates
					// nothing.
					errorDef = new ErrorDetail();
					bcdnResponse.getError().getErrorDetails().add(errorDef);
				}
			} else if (localName.equalsIgnoreCase("DeliveryStop")) {
				// Each DeliveryStop replaces the package list on the response, so with several
				// stops only the list made at the last one stays attached.
				pkgInfoList = new ArrayList<BCDNPackageInfo>();
				bcdnResponse.setPackageInfoLists(pkgInfoList);
			} else if (localName.equalsIgnoreCase("ShipTo")) {
				shipToInfo = new ShipToInfo();
				bcdnResponse.setShipToInfo(shipToInfo);
			}

			else if (localName.equalsIgnoreCase("Address")) {
				// One Address slot serves every address owner: a fresh Address is made at each
				// open, its line fields are filled as children close, and the Address close hands
				// it to the owner its path names. This works while only one address element is
				// open at a time.
				addrDef = new Address();
			}

			else if (localName.equalsIgnoreCase("BCDNPackage")) {
				// Neither the new package nor its activity list is attached yet; the package joins
				// pkgInfoList when it closes, and the list is set on it at its first Activity.
				bcdnPkgInfo = new BCDNPackageInfo();
				activityList = new ArrayList<BCDNActivityInfo>();
			} else if (localName.equalsIgnoreCase("Redirect")) {
				reDirectInfo = new BCDNRedirectInfo();
				// Redirect, Activity, Shipper, COD and DCREligibility write into bcdnPkgInfo with
				// no null check, so they must come after a BCDNPackage has opened; otherwise the
				// NullPointerException ends the parse and parseResponse returns null.
				bcdnPkgInfo.setReDirectInfo(reDirectInfo);
			}

			else if (localName.equalsIgnoreCase("UPSAPAddress")) {
				// Same fresh Address as for Address itself, but it is handed to the redirect by
				// this element's own close rather than by the Address close.
				addrDef = new Address();
			} else if (localName.equalsIgnoreCase("Activity")) {
				activity = new BCDNActivityInfo();
				// Setting the same list again at each later Activity in the package changes
				// nothing; the activity itself joins the list only when it closes.
				bcdnPkgInfo.setPkgActicityInfoLists(activityList);
			}

			else if (localName.equalsIgnoreCase("ActivityLocation")) {
				locationInfo = new BCDNActivityLocationInfo();
				// Links to the activity opened most recently, so ActivityLocation must sit inside
				// an Activity.
				activity.setLocationInfo(locationInfo);
			}

			else if (localName.equalsIgnoreCase("Shipper")) {
				shipperInfo = new BCDNShipperInfo();
				bcdnPkgInfo.setShipperInfo(shipperInfo);
			}

			else if (localName.equalsIgnoreCase("Status")) {
				// Two different Status elements share this name. Under an Activity it starts a
				// BCDNStatusInfo; under an EligibilityDetail it starts a CodeDescription that is
				// attached to that detail at once. A Status anywhere else is ignored.
				if (currentPath().contains("BCDNPackage/Activity/Status")) {
					statusInfo = new BCDNStatusInfo();
					activity.setStatusInfo(statusInfo);
				} else if (currentPath()
						.contains(
								"BCDNPackage/DCREligibility/EligibilityStatus/EligibilityDetail/Status")) {
					codeDef = new CodeDescription();
					eligibleDetails.setStatusTypeInfo(codeDef);
				}
			}

			else if (localName.equalsIgnoreCase("StatusType")) {
				// Created when StatusType opens, so its Code and Description children fill it.
				if (currentPath().contains("BCDNPackage/Activity/Status/StatusType")) {
					codeDef = new CodeDescription();
				}
			}

			else if (localName.equalsIgnoreCase("Service")) {
				// Only a Service directly under BCDNPackage opens a CodeDescription; its Code and
				// Description children fill it after it is already attached.
				if (currentPath().contains("BCDNPackage/Service")) {
					codeDef = new CodeDescription();
					bcdnPkgInfo.setServiceType(codeDef);
				}
			}

			else if (localName.equalsIgnoreCase("Reroute")) {
				if (currentPath().contains("BCDNPackage/Reroute")) {
					reRouteInfo = new BCDNRerouteInfo();
					bcdnPkgInfo.setReRouteInfo(reRouteInfo);
				}
			}

			else if (localName.equalsIgnoreCase("ReturnTo")) {
				if (currentPath().contains("BCDNPackage/ReturnTo")) {
					// Reroute and ReturnTo objects receive their Address at the Address close;
					// ReturnTo also takes CompanyName, AttentionName and PhoneNumber as those
					// close.
					returnToInfo = new BCDNReturnToInfo();
					bcdnPkgInfo.setReturnToInfo(returnToInfo);
				}
			}

			else if (localName.equalsIgnoreCase("COD")) {
				// COD has no path test, so a COD element at any depth replaces the current
				// package's COD info.
				codInfo = new BCDNCODInfo();
				bcdnPkgInfo.setCodInfo(codInfo);
			}

			else if (localName.equalsIgnoreCase("CODAmount")) {
				codAmount = new CODAmount();
				// Attaches to codInfo, so CODAmount must follow a COD open.
				codInfo.setAmountInfo(codAmount);
			}

			else if (localName.equalsIgnoreCase("DCREligibility")) {
				// Opens the eligibility block and its error list together; EligibilityError items
				// are appended to that list at their closes.
				dcrEligibleInfo = new DCREligiblityInfo();
				eligibleErrorInfoList = new ArrayList<EligiblityErrorInfo>();
				dcrEligibleInfo.setEligiblityErrorLists(eligibleErrorInfoList);
				bcdnPkgInfo.setEligiblityInfo(dcrEligibleInfo);
			}

			else if (localName.equalsIgnoreCase("EligibilityError")) {
				// Held unattached until its close appends it to eligibleErrorInfoList, by which
				// time ErrorType and ErrorNumber have been set.
				eligibleErrorInfo = new EligiblityErrorInfo();
			}

			else if (localName.equalsIgnoreCase("ModificationStatus")) {
				// codeDef now points at the modification status, so the Code and Description under
				// ModificationStatus fill it.
				codeDef = new CodeDescription();
				dcrEligibleInfo.setModStatusType(codeDef);
			}

			else if (localName.equalsIgnoreCase("EligibilityStatus")) {
				// The status and its detail list are both attached before any detail is read; each
				// EligibilityDetail is added at its close.
				eligibiityStatus = new EligiblityStatusInfo();
				dcrEligibleInfo.setStatusInfo(eligibiityStatus);
				eligibleDetailList = new ArrayList<EligiblityDetailsinfo>();
				eligibiityStatus.setDetailsList(eligibleDetailList);
			}

			else if (localName.equalsIgnoreCase("EligibilityDetail")) {
				eligibleDetails = new EligiblityDetailsinfo();
			}

			else if (localName.equalsIgnoreCase("DeliveryAttempt")) {
				delAttemptInfo = new DeliveryAttemptInfo();
				// DeliveryAttempt, ModificationStatus, EligibilityStatus, DCROptions and
				// UniquePackageIdentifier all hang off dcrEligibleInfo, so each must sit inside a
				// DCREligibility.
				dcrEligibleInfo.setDelAttemptInfo(delAttemptInfo);
			} else if (localName.equalsIgnoreCase("Driver")) {
				if (currentPath()
						.contains("/BCDNPackage/DCREligibility/DeliveryAttempt/Driver")) {
					// Only a Driver at that exact chain gets a DriverInfo; its Name, Number and
					// CarNumber closes write into it.
					driverInfo = new DriverInfo();
					delAttemptInfo.setDriverInfo(driverInfo);
				}
			}

			else if (localName.equalsIgnoreCase("AddressArtifactFormat")) {
				// Filled by the street, political-division and postcode closes under
				// AddressArtifactFormat; its CountryCode and ConsigneeName also go here rather
				// than into addrDef.
				addressArtifact = new AddressArtifactFormat();
				delAttemptInfo.setArtifactInfo(addressArtifact);
			}

			else if (localName.equalsIgnoreCase("PackageCenter")) {
				// Filled by the UTCSign, OffsetToUTC and cutoff date and time closes.
				packageCenterInfo = new PackageCenter();
				delAttemptInfo.setPkgCenterInfo(packageCenterInfo);
			}

			else if (localName.equalsIgnoreCase("DCROptions")) {
				// All four option lists are created and attached up front, so every DCROptions
				// element gets them, possibly empty, even when no option of a kind appears.
				dcrOptions = new DCROptions();
				dcrEligibleInfo.setDcrOptionsInfo(dcrOptions);
				sameDayList = new ArrayList<BCDNDateInfo>();
				willCallList = new ArrayList<BCDNDateInfo>();
				futureDelList = new ArrayList<BCDNDateInfo>();
				returnToSenderList = new ArrayList<CodeDescription>();
				dcrOptions.setSameDayWillCallLists(sameDayList);
				dcrOptions.setWillCallLists(willCallList);
				dcrOptions.setFutureDeliveryLists(futureDelList);
				dcrOptions.setReturnToSenderList(returnToSenderList);
			}

			else if (localName.equalsIgnoreCase("SameDayWillCall")) {
				if (currentPath()
						.contains(
								"/BCDNPackage/DCREligibility/DCROptions/SameDayWillCall")) {
					// One dateInfo slot serves SameDayWillCall, WillCall and FutureDelivery: each
					// open makes a new one, Date and DayOfWeek fill it, and the matching close
					// adds it to that kind's list.
					dateInfo = new BCDNDateInfo();
				}
			}

			else if (localName.equalsIgnoreCase("WillCall")) {
				if (currentPath().contains(
						"/BCDNPackage/DCREligibility/DCROptions/WillCall")) {
					dateInfo = new BCDNDateInfo();
				}
			}

			else if (localName.equalsIgnoreCase("FutureDelivery")) {
				if (currentPath()
						.contains(
								"/BCDNPackage/DCREligibility/DCROptions/FutureDelivery")) {
					dateInfo = new BCDNDateInfo();
				}
			}

			else if (localName.equalsIgnoreCase("ReturnToSender")) {
				// Its Code and Description children fill this codeDef, and the ReturnToSender
				// close appends it to returnToSenderList.
				if (currentPath()
						.contains(
								"BCDNPackage/DCREligibility/DCROptions/ReturnToSender"))
					codeDef = new CodeDescription();
			}

			else if (localName.equalsIgnoreCase("UniquePackageIdentifier")) {
				// Filled by the CountryCode, SLIC and sequence-number closes under
				// UniquePackageIdentifier.
				uniPkgId = new UniquePackageIdentifier();
				dcrEligibleInfo.setPkgIdentifier(uniPkgId);
			}

		}

		@Override
		public void characters(char[] ch, int start, int length) {
			// SAX may split one text run over several calls, so text is appended here and read
			// only at the next close tag.
			textBuffer.write(ch, start, length);
		}

		@Override
		public void endElement(String uri, String localName, String qName) {

			// Because startElement does not clear the buffer, this is all text since the previous
			// close tag, trimmed. For an indented leaf holding a newline, spaces and 12345 before
			// its close, the value is 12345.
			String currentValue = textBuffer.toString().trim();
			// Reset after each close so that a parent element's text does not include its
			// children's values.
			textBuffer.reset();

			// Transaction and status fields are matched case-sensitively and without a path test,
			// so these names set the response header wherever they appear.
			if (localName.equals("CustomerContext")) {
				bcdnResponse.getResponse().getTransactionReference()
						.setCustomerContext(currentValue);
			} else if (localName.equals("TransactionIdentifier")) {
				bcdnResponse.getResponse().getTransactionReference()
						.setTransactionIdentifier(currentValue);
			} else if (localName.equals("ResponseStatusCode")) {
				bcdnResponse.getResponse().getResponseStatus()
						.setCode(currentValue);
			} else if (localName.equals("ResponseStatusDescription")) {
				bcdnResponse.getResponse().getResponseStatus()
						.setDescription(currentValue);
			} else if (localName.equals("ErrorSeverity")) {
				// Writes into the errorDef made at the last /Response/Error open, like the other
				// error fields; this is the only error name matched case-sensitively.
				if (currentPath().contains("/Response/Error/ErrorSeverity")) {
					errorDef.setSeverity(currentValue);
				}
			} else if (localName.equalsIgnoreCase("ErrorCode")) {
				if (currentPath().contains("Response/Error/ErrorCode")) {
					errorDef.getPrimaryErrorCode().setCode(currentValue);
				}
			}

			else if (localName.equalsIgnoreCase("ErrorDescription")) {
				if (currentPath().contains("/Response/Error/ErrorDescription")) {
					errorDef.getPrimaryErrorCode().setDescription(currentValue);
				}
			}

			else if (localName.equalsIgnoreCase("MinimumRetrySeconds")) {
				if (currentPath().contains(
						"/Response/Error/MinimumRetrySeconds")) {
					errorDef.setMinimumRetrySeconds(currentValue);
				}
			}

			else if (localName.equalsIgnoreCase("AuthenticationToken")) {
				// Not path-checked; the token goes through UsernameToken's static setter rather
				// than into the response.
				UsernameToken.setSessionToken(currentValue);
			}

			else if (localName.equalsIgnoreCase("BarCodeDeliveryNumber")) {
				// Top-level values are kept as raw strings; NumberBCDNPackages is not parsed into
				// a number here.
				bcdnResponse.setBarCodeDeliveryNumber(currentValue);
			}

			else if (localName.equalsIgnoreCase("NumberBCDNPackages")) {
				bcdnResponse.setNumberBCDNPackages(currentValue);
			}

			else if (localName.equalsIgnoreCase("CompanyName")) {
				// ShipTo is tested first, then Redirect, then ReturnTo; a CompanyName under any
				// other parent is dropped.
				if (currentPath().contains("ShipTo/CompanyName")) {
					shipToInfo.setCompanyName(currentValue);
				} else if (currentPath().contains(
						"BCDNPackage/Redirect/CompanyName")) {
					reDirectInfo.setCompanyName(currentValue);
				} else if (currentPath().contains(
						"BCDNPackage/ReturnTo/CompanyName")) {
					returnToInfo.setCompanyName(currentValue);
				}
			}

			else if (localName.equalsIgnoreCase("AttentionName")) {
				if (currentPath().contains("ShipTo/AttentionName")) {
					shipToInfo.setAttentionName(currentValue);
				} else if (currentPath().contains(
						"BCDNPackage/ReturnTo/AttentionName")) {
					returnToInfo.setAttentionName(currentValue);
				}
			}

			else if (localName.equalsIgnoreCase("PhoneNumber")) {
				if (currentPath().contains("ShipTo/PhoneNumber")) {
					shipToInfo.setPhoneNumber(currentValue);
				} else if (currentPath().contains(
						"BCDNPackage/ReturnTo/PhoneNumber")) {
					returnToInfo.setPhoneNumber(currentValue);
				}
			}

			else if (localName.equalsIgnoreCase("AddressLine1")) {

				// Each listed parent writes into the same addrDef; the separate tests only filter
				// out AddressLine1 elements under no known address. The same pattern repeats below
				// for the other address lines, City, StateProvinceCode, PostalCode and
				// CountryCode.
				if (currentPath().contains("ShipTo/Address/AddressLine1")) {
					addrDef.setAddressLine1(currentValue);
				} else if (currentPath().contains(
						"BCDNPackage/Redirect/UPSAPAddress/AddressLine1")) {
					addrDef.setAddressLine1(currentValue);
				} else if (currentPath()
						.contains(
								"BCDNPackage/Activity/ActivityLocation/Address/AddressLine1")) {
					addrDef.setAddressLine1(currentValue);
				} else if (currentPath().contains(
						"BCDNPackage/Shipper/Address/AddressLine1")) {
					addrDef.setAddressLine1(currentValue);
				} else if (currentPath().contains(
						"BCDNPackage/Reroute/Address/AddressLine1")) {
					addrDef.setAddressLine1(currentValue);
				} else if (currentPath().contains(
						"BCDNPackage/ReturnTo/Address/AddressLine1")) {
					addrDef.setAddressLine1(currentValue);
				}
			}

			else if (localName.equalsIgnoreCase("AddressLine2")) {

				if (currentPath().contains("ShipTo/Address/AddressLine2")) {
					addrDef.setAddressLine2(currentValue);
				} else if (currentPath().contains(
						"BCDNPackage/Redirect/UPSAPAddress/AddressLine2")) {
					addrDef.setAddressLine2(currentValue);
				} else if (currentPath()
						.contains(
								"BCDNPackage/Activity/ActivityLocation/Address/AddressLine2")) {
					addrDef.setAddressLine2(currentValue);
				} else if (currentPath().contains(
						"BCDNPackage/Shipper/Address/AddressLine2")) {
					addrDef.setAddressLine2(currentValue);
				} else if (currentPath().contains(
						"BCDNPackage/Reroute/Address/AddressLine2")) {
					addrDef.setAddressLine2(currentValue);
				} else if (currentPath().contains(
						"BCDNPackage/ReturnTo/Address/AddressLine2")) {
					addrDef.setAddressLine2(currentValue);
				}
			}

			else if (localName.equalsIgnoreCase("AddressLine3")) {
				if (currentPath().contains("ShipTo/Address/AddressLine3")) {
					addrDef.setAddressLine3(currentValue);
				} else if (currentPath().contains(
						"BCDNPackage/Redirect/UPSAPAddress/AddressLine3")) {
					addrDef.setAddressLine3(currentValue);
				} else if (currentPath()
						.contains(
								"BCDNPackage/Activity/ActivityLocation/Address/AddressLine3")) {
					addrDef.setAddressLine3(currentValue);
				} else if (currentPath().contains(
						"BCDNPackage/Shipper/Address/AddressLine3")) {
					addrDef.setAddressLine3(currentValue);
				} else if (currentPath().contains(
						"BCDNPackage/Reroute/Address/AddressLine3")) {
					addrDef.setAddressLine3(currentValue);
				} else if (currentPath().contains(
						"BCDNPackage/ReturnTo/Address/AddressLine3")) {
					addrDef.setAddressLine3(currentValue);
				}
			}

			else if (localName.equalsIgnoreCase("City")) {
				if (currentPath().contains("ShipTo/Address/City")) {
					addrDef.setCity(currentValue);
				} else if (currentPath().contains(
						"BCDNPackage/Redirect/UPSAPAddress/City")) {
					addrDef.setCity(currentValue);
				} else if (currentPath().contains(
						"BCDNPackage/Activity/ActivityLocation/Address/City")) {
					addrDef.setCity(currentValue);
				} else if (currentPath().contains(
						"BCDNPackage/Shipper/Address/City")) {
					addrDef.setCity(currentValue);
				} else if (currentPath().contains(
						"BCDNPackage/Reroute/Address/City")) {
					addrDef.setCity(currentValue);
				} else if (currentPath().contains(
						"BCDNPackage/ReturnTo/Address/City")) {
					addrDef.setCity(currentValue);
				}
			}

			else if (localName.equalsIgnoreCase("StateProvinceCode")) {
				if (currentPath().contains("ShipTo/Address/StateProvinceCode")) {
					addrDef.setStateProvince(currentValue);
				} else if (currentPath().contains(
						"BCDNPackage/Redirect/UPSAPAddress/StateProvinceCode")) {
					addrDef.setStateProvince(currentValue);
				} else if (currentPath()
						.contains(
								"BCDNPackage/Activity/ActivityLocation/Address/StateProvinceCode")) {
					addrDef.setStateProvince(currentValue);
				} else if (currentPath().contains(
						"BCDNPackage/Shipper/Address/StateProvinceCode")) {
					addrDef.setStateProvince(currentValue);
				} else if (currentPath().contains(
						"BCDNPackage/Reroute/Address/StateProvinceCode")) {
					addrDef.setStateProvince(currentValue);
				} else if (currentPath().contains(
						"BCDNPackage/ReturnTo/Address/StateProvinceCode")) {
					addrDef.setStateProvince(currentValue);
				}
			}

			else if (localName.equalsIgnoreCase("PostalCode")) {
				if (currentPath().contains("ShipTo/Address/PostalCode")) {
					addrDef.setPostalCode(currentValue);
				} else if (currentPath().contains(
						"BCDNPackage/Redirect/UPSAPAddress/PostalCode")) {
					addrDef.setPostalCode(currentValue);
				} else if (currentPath()
						.contains(
								"BCDNPackage/Activity/ActivityLocation/Address/PostalCode")) {
					addrDef.setPostalCode(currentValue);
				} else if (currentPath().contains(
						"BCDNPackage/Shipper/Address/PostalCode")) {
					addrDef.setPostalCode(currentValue);
				} else if (currentPath().contains(
						"BCDNPackage/Reroute/Address/PostalCode")) {
					addrDef.setPostalCode(currentValue);
				} else if (currentPath().contains(
						"BCDNPackage/ReturnTo/Address/PostalCode")) {
					addrDef.setPostalCode(currentValue);
				}
			}

			else if (localName.equalsIgnoreCase("CountryCode")) {
				if (currentPath().contains("ShipTo/Address/CountryCode")) {
					addrDef.setCountry(currentValue);
				} else if (currentPath().contains(
						"BCDNPackage/Redirect/UPSAPAddress/CountryCode")) {
					addrDef.setCountry(currentValue);
				} else if (currentPath()
						.contains(
								"BCDNPackage/Activity/ActivityLocation/Address/CountryCode")) {
					addrDef.setCountry(currentValue);
				} else if (currentPath().contains(
						"BCDNPackage/Shipper/Address/CountryCode")) {
					addrDef.setCountry(currentValue);
				} else if (currentPath().contains(
						"BCDNPackage/Reroute/Address/CountryCode")) {
					addrDef.setCountry(currentValue);
				} else if (currentPath().contains(
						"BCDNPackage/ReturnTo/Address/CountryCode")) {
					addrDef.setCountry(currentValue);
				} else if (currentPath()
						.contains(
								"BCDNPackage/DCREligibility/DeliveryAttempt/AddressArtifactFormat/CountryCode")) {
					// The last two CountryCode cases go to the artifact and identifier objects,
					// not to addrDef.
					addressArtifact.setCountryCode(currentValue);
				} else if (currentPath()
						.contains(
								"BCDNPackage/DCREligibility/UniquePackageIdentifier/CountryCode")) {
					uniPkgId.setCountryCode(currentValue);
				}
			}

			else if (localName.equalsIgnoreCase("ConsigneeName")) {
				if (currentPath()
						.contains(
								"BCDNPackage/Activity/ActivityLocation/Address/ConsigneeName")) {
					// ConsigneeName is read only inside an activity location address or the
					// artifact format.
					addrDef.setConsigneeName(currentValue);
				} else if (currentPath()
						.contains(
								"BCDNPackage/DCREligibility/DeliveryAttempt/AddressArtifactFormat/ConsigneeName")) {
					addressArtifact.setConsigneeName(currentValue);
				}
			}

			else if (localName.equalsIgnoreCase("Address")) {
				// Attaches the filled addrDef to its owner. A redirect address is attached by its
				// own close below, and an Address under any other parent is built but never
				// attached.
				if (currentPath().contains("ShipTo/Address")) {
					shipToInfo.setShipToAddress(addrDef);
				} else if (currentPath().contains(
						"BCDNPackage/Activity/ActivityLocation/Address")) {
					locationInfo.setActivityLocationAddress(addrDef);
				} else if (currentPath()
						.contains("BCDNPackage/Shipper/Address")) {
					shipperInfo.setShipperAddress(addrDef);
				} else if (currentPath().contains("BCDNPackage/Reroute/Address")) {
					reRouteInfo.setReRouteAddress(addrDef);
				} else if (currentPath()
						.contains("BCDNPackage/ReturnTo/Address")) {
					returnToInfo.setReturnToAddress(addrDef);
				}
			}

			else if (localName.equalsIgnoreCase("LocationID")) {
				// Redirect fields write into the reDirectInfo made when Redirect opened.
				if (currentPath().contains("BCDNPackage/Redirect/LocationID"))
					reDirectInfo.setLocationID(currentValue);
			}

			else if (localName.equalsIgnoreCase("PickupDate")) {
				if (currentPath().contains("BCDNPackage/Redirect/PickupDate")) {
					reDirectInfo.setPickUpDate(currentValue);
				}
			}

			else if (localName.equalsIgnoreCase("UPSAPAddress")) {
				if (currentPath().contains("BCDNPackage/Redirect/UPSAPAddress"))
					reDirectInfo.setUpsApAddress(addrDef);
			}

			else if (localName.equalsIgnoreCase("Code")) {
				// Activity/Status/StatusType/Code writes into the codeDef created when StatusType
				// opened.
				if (currentPath().contains("BCDNPackage/Activity/ActivityLocation/Code")) {
					locationInfo.setCode(currentValue);
				} else if (currentPath().contains("BCDNPackage/Activity/Status/StatusType/Code")) { 
					codeDef.setCode(currentValue);
				} else if (currentPath()
						.contains("BCDNPackage/Activity/Status/StatusCode/Code")) {
					// StatusCode/Code goes straight into the status info as a string, with no
					// CodeDescription.
					statusInfo.setStatusCode(currentValue);
				} else if (currentPath().contains("BCDNPackage/Service/Code")) {
					codeDef.setCode(currentValue);
				} else if (currentPath().contains("BCDNPackage/DCREligibility/ModificationStatus/Code")) {
					codeDef.setCode(currentValue);
				} else if (currentPath().contains("BCDNPackage/DCREligibility/EligibilityStatus/EligibilityDetail/Status/Code")) {
					// A Status/Code inside an EligibilityDetail fills the CodeDescription made at
					// that Status open, while a Code directly under EligibilityDetail, tested
					// next, goes to the detail itself.
					codeDef.setCode(currentValue);
				} else if (currentPath().contains("BCDNPackage/DCREligibility/EligibilityStatus/EligibilityDetail/Code")) {
					eligibleDetails.setCode(currentValue);
				} else if (currentPath().contains("BCDNPackage/DCREligibility/DCROptions/ReturnToSender/Code")) {
					codeDef.setCode(currentValue);
				} else if (currentPath().contains("BCDNPackage/DCREligibility/EligibilityStatus/Code")) {
					// Checked last; a Code directly under EligibilityStatus sets the status code.
					eligibiityStatus.setStatusCode(currentValue);
				}
			}

			else if (localName.equalsIgnoreCase("Description")) {
				if (currentPath().contains("BCDNPackage/Activity/ActivityLocation/Description")) {
					locationInfo.setDescription(currentValue);
				} else if (currentPath().contains("BCDNPackage/Activity/Status/StatusType/Description")) {
					// Each codeDef branch relies on the most recent owner open having replaced
					// codeDef, since one field serves every CodeDescription owner.
					codeDef.setDescription(currentValue);
				} else  if(currentPath().contains("BCDNPackage/Service/Description")){
					codeDef.setDescription(currentValue);
				} else if (currentPath().contains("BCDNPackage/DCREligibility/ModificationStatus/Description")) {
					codeDef.setDescription(currentValue);
				} else if (currentPath().contains("BCDNPackage/DCREligibility/EligibilityStatus/EligibilityDetail/Status/Description")) {
					codeDef.setDescription(currentValue);
				} else if (currentPath().contains("BCDNPackage/DCREligibility/EligibilityStatus/EligibilityDetail/Description")) {
					eligibleDetails.setDescription(currentValue);
				} else if (currentPath().contains("BCDNPackage/DCREligibility/DCROptions/ReturnToSender/Description")) {
					codeDef.setDescription(currentValue);
				}
			}

			else if (localName.equalsIgnoreCase("SignedForByName")) {
				// SignedForByName is kept only under an activity location.
				if (currentPath().contains("BCDNPackage/Activity/ActivityLocation/SignedForByName"))
					locationInfo.setSignedForByName(currentValue);
			}

			else if (localName.equalsIgnoreCase("StatusType")) {
				// The CodeDescription created when StatusType opened is attached once its Code and
				// Description children have filled it.
				if (currentPath().contains("BCDNPackage/Activity/Status/StatusType")) {
					statusInfo.setStatusInfo(codeDef);
				}
			}

			else if (localName.equalsIgnoreCase("Date")) {
				// Date is routed by parent: to the activity, to the delivery attempt, or to the
				// dateInfo of whichever DCROptions date element is open.
				if (currentPath().contains("BCDNPackage/Activity/Date"))
					activity.setDate(currentValue);
				else if (currentPath().contains("BCDNPackage/DCREligibility/DeliveryAttempt/Date"))
					delAttemptInfo.setDate(currentValue);
				else if (currentPath().contains("BCDNPackage/DCREligibility/DCROptions/SameDayWillCall/Date"))
					dateInfo.setDate(currentValue);
				else if (currentPath().contains("BCDNPackage/DCREligibility/DCROptions/WillCall/Date"))
					dateInfo.setDate(currentValue);
				else if (currentPath().contains("BCDNPackage/DCREligibility/DCROptions/FutureDelivery/Date"))
					dateInfo.setDate(currentValue);
			}

			else if (localName.equalsIgnoreCase("Time")) {
				if (currentPath().contains("BCDNPackage/Activity/Time"))
					activity.setTime(currentValue);
			}

			else if (localName.equalsIgnoreCase("DayOfWeek")) {
				if (currentPath().contains("BCDNPackage/DCREligibility/DCROptions/SameDayWillCall/DayOfWeek"))
					dateInfo.setDayOfWeek(currentValue);
				else if (currentPath().contains("BCDNPackage/DCREligibility/DCROptions/WillCall/DayOfWeek"))
					dateInfo.setDayOfWeek(currentValue);
				else if (currentPath().contains("BCDNPackage/DCREligibility/DCROptions/FutureDelivery/DayOfWeek"))
					dateInfo.setDayOfWeek(currentValue);
			}

			else if (localName.equalsIgnoreCase("ShipperNumber")) {
				if (currentPath().contains("BCDNPackage/Shipper/ShipperNumber"))
					shipperInfo.setShipperNumber(currentValue);
				else if (currentPath().contains("BCDNPackage/DCREligibility/DeliveryAttempt/ShipperNumber")) {
					// Skipped while no DeliveryAttempt has opened in this parse.
					if (delAttemptInfo != null)
						delAttemptInfo.setShipperNumber(currentValue);
				}
			}

			else if (localName.equalsIgnoreCase("Name")) {
				// Name is read under Shipper or Driver; under any other parent it is ignored.
				if (currentPath().contains("BCDNPackage/Shipper/Name"))
					shipperInfo.setShipperName(currentValue);
				else if (currentPath().contains("BCDNPackage/DCREligibility/DeliveryAttempt/Driver/Name"))
					driverInfo.setDriverName(currentValue);
			}

			else if (localName.equalsIgnoreCase("TrackingNumber")) {
				// Package-level scalars are stored as strings on the package opened last.
				if (currentPath().contains("BCDNPackage/TrackingNumber"))
					bcdnPkgInfo.setTrackingNumber(currentValue);
			}

			else if (localName.equalsIgnoreCase("DeliveryAttemptDate")) {
				if (currentPath().contains("BCDNPackage/DeliveryAttemptDate"))
					bcdnPkgInfo.setDeliveryAttemptDate(currentValue);
			}

			else if (localName.equalsIgnoreCase("DeliveryAttemptTime")) {
				if (currentPath().contains("BCDNPackage/DeliveryAttemptTime"))
					bcdnPkgInfo.setDeliveryAttemptTime(currentValue);
			}

			else if (localName.equalsIgnoreCase("ScheduledDeliveryDate")) {
				if (currentPath().contains("BCDNPackage/ScheduledDeliveryDate"))
					bcdnPkgInfo.setScheduledDeliveryDate(currentValue);
			}

			else if (localName.equalsIgnoreCase("ScheduledDeliveryTime")) {
				if (currentPath().contains("BCDNPackage/ScheduledDeliveryTime"))
					bcdnPkgInfo.setScheduledDeliveryTime(currentValue);
			}

			else if (localName.equalsIgnoreCase("RescheduledDeliveryDate")) {
				if (currentPath()
						.contains("BCDNPackage/RescheduledDeliveryDate"))
					bcdnPkgInfo.setRescheduledDeliveryDate(currentValue);
			}

			else if (localName.equalsIgnoreCase("RescheduledDeliveryTime")) {
				if (currentPath()
						.contains("BCDNPackage/RescheduledDeliveryTime"))
					bcdnPkgInfo.setRescheduledDeliveryTime(currentValue);
			}

			else if (localName.equalsIgnoreCase("CurrencyCode")) {
				// COD values need the CODAmount and COD opens that created codAmount and codInfo.
				if (currentPath().contains("BCDNPackage/COD/CODAmount/CurrencyCode"))
					codAmount.setCurrencyCode(currentValue);
			}

			else if (localName.equalsIgnoreCase("MonetaryValue")) {
				if (currentPath().contains("BCDNPackage/COD/CODAmount/MonetaryValue"))
					codAmount.setMonetaryValue(currentValue);
			}

			else if (localName.equalsIgnoreCase("ControlNumber")) {
				if (currentPath().contains("BCDNPackage/COD/ControlNumber"))
					codInfo.setControlNumber(currentValue);
			}

			else if (localName.equalsIgnoreCase("CODStatus")) {
				if (currentPath().contains("BCDNPackage/COD/CODStatus"))
					codInfo.setStatus(currentValue);
			}

			else if (localName.equalsIgnoreCase("ErrorType")) {
				if (currentPath().contains("BCDNPackage/DCREligibility/EligibilityError/ErrorType"))
					eligibleErrorInfo.setErrorType(currentValue);
			}

			else if (localName.equalsIgnoreCase("ErrorNumber")) {
				if (currentPath().contains("BCDNPackage/DCREligibility/EligibilityError/ErrorNumber"))
					eligibleErrorInfo.setErrorNumber(currentValue);
			}

			else if (localName.equalsIgnoreCase("EligibilityError")) {
				// Appends the error filled since its open; an EligibilityError outside
				// DCREligibility was still created at open but is not kept.
				if (currentPath()
						.contains("BCDNPackage/DCREligibility/EligibilityError"))
					eligibleErrorInfoList.add(eligibleErrorInfo);
			}

			else if (localName.equalsIgnoreCase("EligibilityDetail")) {
				// Appends the detail along with any Status CodeDescription that was attached to it
				// at open.
				if (currentPath().contains("BCDNPackage/DCREligibility/EligibilityStatus/EligibilityDetail"))
					eligibleDetailList.add(eligibleDetails);
			}

			else if (localName.equalsIgnoreCase("Number")) {
				if (currentPath().contains("BCDNPackage/DCREligibility/DeliveryAttempt/Number"))
					delAttemptInfo.setNumber(currentValue);
				else if (currentPath().contains("BCDNPackage/DCREligibility/DeliveryAttempt/Driver/Number"))
					driverInfo.setDriverNumber(currentValue);
			}

			else if (localName.equalsIgnoreCase("CarNumber")) {
				// CarNumber is stored through setDriverCardNo.
				if (currentPath().contains("BCDNPackage/DCREligibility/DeliveryAttempt/Driver/CarNumber"))
					driverInfo.setDriverCardNo(currentValue);
			}

			else if (localName.equalsIgnoreCase("SLIC")) {
				// SLIC goes to the delivery attempt or to the package identifier, depending on the
				// parent.
				if (currentPath().contains("BCDNPackage/DCREligibility/DeliveryAttempt/SLIC"))
					delAttemptInfo.setSLIC(currentValue);
				else if (currentPath().contains("BCDNPackage/DCREligibility/UniquePackageIdentifier/SLIC"))
					uniPkgId.setSLIC(currentValue);
			}

			else if (localName.equalsIgnoreCase("Region")) {
				if (currentPath().contains("BCDNPackage/DCREligibility/DeliveryAttempt/Region"))
					delAttemptInfo.setRegion(currentValue);
			}

			else if (localName.equalsIgnoreCase("StreetNumberLow")) {
				if (currentPath().contains("/BCDNPackage/DCREligibility/DeliveryAttempt/AddressArtifactFormat/StreetNumberLow"))
					addressArtifact.setStreetNumberLow(currentValue);
			}

			else if (localName.equalsIgnoreCase("StreetPrefix")) {
				if (currentPath().contains("/BCDNPackage/DCREligibility/DeliveryAttempt/AddressArtifactFormat/StreetPrefix"))
					addressArtifact.setStreetPrefix(currentValue);
			}

			else if (localName.equalsIgnoreCase("StreetName")) {
				if (currentPath().contains("/BCDNPackage/DCREligibility/DeliveryAttempt/AddressArtifactFormat/StreetName"))
					addressArtifact.setStreetName(currentValue);
			}

			else if (localName.equalsIgnoreCase("StreetType")) {
				if (currentPath().contains("/BCDNPackage/DCREligibility/DeliveryAttempt/AddressArtifactFormat/StreetType"))
					addressArtifact.setStreetType(currentValue);
			}

			else if (localName.equalsIgnoreCase("StreetSuffix")) {
				if (currentPath().contains("/BCDNPackage/DCREligibility/DeliveryAttempt/AddressArtifactFormat/StreetSuffix"))
					addressArtifact.setStreetSuffix(currentValue);
			}

			else if (localName.equalsIgnoreCase("Type")) {
				// Type and Low are read only under AddressExtendedInformation inside the artifact
				// format.
				if (currentPath().contains("BCDNPackage/DCREligibility/DeliveryAttempt/AddressArtifactFormat/AddressExtendedInformation/Type"))
					addressArtifact.setAddressInfotype(currentValue);
			}

			else if (localName.equalsIgnoreCase("Low")) {
				if (currentPath().contains("BCDNPackage/DCREligibility/DeliveryAttempt/AddressArtifactFormat/AddressExtendedInformation/Low"))
					addressArtifact.setAddressInfoLow(currentValue);
			}

			else if (localName.equalsIgnoreCase("PoliticalDivision2")) {
				if (currentPath().contains("BCDNPackage/DCREligibility/DeliveryAttempt/AddressArtifactFormat/PoliticalDivision2"))
					addressArtifact.setPoliticalDiv2(currentValue);
			}

			else if (localName.equalsIgnoreCase("PoliticalDivision1")) {
				if (currentPath().contains("BCDNPackage/DCREligibility/DeliveryAttempt/AddressArtifactFormat/PoliticalDivision1"))
					addressArtifact.setPoliticalDiv1(currentValue);
			}

			else if (localName.equalsIgnoreCase("PostcodePrimaryLow")) {
				if (currentPath().contains("BCDNPackage/DCREligibility/DeliveryAttempt/AddressArtifactFormat/PostcodePrimaryLow"))
					addressArtifact.setPostCodePrimary(currentValue);
			}

			else if (localName.equalsIgnoreCase("UTCSign")) {
				// PackageCenter values fill packageCenterInfo, which was attached to the delivery
				// attempt at open.
				if (currentPath().contains("/BCDNPackage/DCREligibility/DeliveryAttempt/PackageCenter/UTCSign"))
					packageCenterInfo.setUtcSign(currentValue);
			}

			else if (localName.equalsIgnoreCase("OffsetToUTC")) {
				if (currentPath().contains("/BCDNPackage/DCREligibility/DeliveryAttempt/PackageCenter/OffsetToUTC"))
					packageCenterInfo.setOffsetToUTC(currentValue);
			}

			else if (localName.equalsIgnoreCase("DCRCutoffDateInUTC")) {
				if (currentPath()
						.contains(
								"/BCDNPackage/DCREligibility/DeliveryAttempt/PackageCenter/DCRCutoffDateInUTC"))
					packageCenterInfo.setDcrCutoffDateInUTC(currentValue);
			}

			else if (localName.equalsIgnoreCase("DCRCutoffTimeInUTC")) {
				if (currentPath()
						.contains(
								"/BCDNPackage/DCREligibility/DeliveryAttempt/PackageCenter/DCRCutoffTimeInUTC"))
					packageCenterInfo.setDcrCutoffTimeInUTC(currentValue);
			}

			else if (localName.equalsIgnoreCase("SameDayWillCall")) {
				// Example: SameDayWillCall opens a new dateInfo, its Date and DayOfWeek close into
				// it, and this close appends it, so two SameDayWillCall elements give a list of
				// two.
				if (currentPath().contains("/BCDNPackage/DCREligibility/DCROptions/SameDayWillCall"))
					sameDayList.add(dateInfo);
			}

			else if (localName.equalsIgnoreCase("WillCall")) {
				if (currentPath().contains("/BCDNPackage/DCREligibility/DCROptions/WillCall"))
					willCallList.add(dateInfo);
			}

			else if (localName.equalsIgnoreCase("FutureDelivery")) {
				if (currentPath().contains("/BCDNPackage/DCREligibility/DCROptions/FutureDelivery"))
					futureDelList.add(dateInfo);
			}

			else if (localName.equalsIgnoreCase("ReturnToSender")) {
				if (currentPath().contains("BCDNPackage/DCREligibility/DCROptions/ReturnToSender")) {
					// Appends the codeDef filled by this element's Code and Description.
					returnToSenderList.add(codeDef);
					
				}
			}

			else if (localName.equalsIgnoreCase("JalviRixAddress")) {
				if (currentPath().contains("BCDNPackage/DCREligibility/DCROptions/JalviRixAddress"))
					dcrOptions.setJalviRixAddress(currentValue);
			}

			else if (localName.equalsIgnoreCase("RedeliverToMyAddressIndicator")) {
				// Indicator values are kept as the raw trimmed text.
				if (currentPath().contains("BCDNPackage/DCREligibility/DCROptions/RedeliverToMyAddressIndicator"))
					dcrOptions.setRedelToMyAddressIndicator(currentValue);
			}

			else if (localName
					.equalsIgnoreCase("DeliverToUPSAccessPointIndicator")) {
				if (currentPath().contains("BCDNPackage/DCREligibility/DCROptions/DeliverToUPSAccessPointIndicator"))
					dcrOptions.setDelToUPSAPIndicator(currentValue);
			}

			else if (localName.equalsIgnoreCase("AddressModificationIndicator")) {
				if (currentPath().contains("BCDNPackage/DCREligibility/DCROptions/AddressModificationIndicator"))
					dcrOptions.setAddressModificationIndicator(currentValue);
			}

			else if (localName.equalsIgnoreCase("LoopPositionNumber")) {
				// Identifier fields write into uniPkgId, which was attached to the eligibility
				// info at its open.
				if (currentPath().contains("BCDNPackage/DCREligibility/UniquePackageIdentifier/LoopPositionNumber"))
					uniPkgId.setLoopPositionNumber(currentValue);
			}

			else if (localName.equalsIgnoreCase("GroupNumber")) {
				if (currentPath().contains("BCDNPackage/DCREligibility/UniquePackageIdentifier/GroupNumber"))
					uniPkgId.setGroupNumber(currentValue);
			}

			else if (localName.equalsIgnoreCase("StopSequenceNumber")) {
				if (currentPath().contains("BCDNPackage/DCREligibility/UniquePackageIdentifier/StopSequenceNumber"))
					uniPkgId.setStopSequenceNumber(currentValue);
			}

			else if (localName.equalsIgnoreCase("InformationSourceCode")) {
				if (currentPath().contains("BCDNPackage/DCREligibility/UniquePackageIdentifier/InformationSourceCode"))
					uniPkgId.setInformationSourceCode(currentValue);
			}

			else if (localName.equalsIgnoreCase("PackageSequenceNumber")) {
				if (currentPath().contains("BCDNPackage/DCREligibility/UniquePackageIdentifier/PackageSequenceNumber"))
					uniPkgId.setPackageSequenceNumber(currentValue);
			}

			else if (localName.equalsIgnoreCase("PackageActivityStatusCode")) {
				if (currentPath().contains("BCDNPackage/DCREligibility/UniquePackageIdentifier/PackageActivityStatusCode"))
					uniPkgId.setPackageActivityStatusCode(currentValue);
			}

			else if (localName.equalsIgnoreCase("Activity")) {
				// The activity joins the list at its close, after its Date, Time, location and
				// status have been set, so list order follows document order.
				if (currentPath().contains("/BCDNPackage/Activity"))
					activityList.add(activity);
			}

			else if (localName.equalsIgnoreCase("BCDNPackage")) {
				// Likewise the package is appended to the current DeliveryStop's list only once
				// all its children have closed.
				if (currentPath().contains("DeliveryStop/BCDNPackage"))
					pkgInfoList.add(bcdnPkgInfo);
			}

			// Popped last so every test above sees a path that still ends with the closing
			// element; popping earlier would make every path test miss.
			elementStack.pop();
		}

		/**
		 * Joins the stack from bottom to top with a slash before each name. For example, a stack
		 * holding DeliveryStop, BCDNPackage and Activity yields
		 * /DeliveryStop/BCDNPackage/Activity, which matches the test BCDNPackage/Activity because
		 * tests use contains. The path is rebuilt on each call, and some branches call this
		 * several times per element.
		 */
		private String currentPath() {
			String path = "";
			Enumeration<String> e = elementStack.elements();
			while (e.hasMoreElements()) {
				path += "/" + e.nextElement();
			}
			return path;
		}

		/**
		 * Holder fields: each points at the object of its kind opened most recently, so children
		 * fill and attach to whatever their enclosing element last created. They start null, and a
		 * branch that uses one before its creating element has opened throws.
		 */
		private ShipToInfo shipToInfo = null;
		private Address addrDef = null;
		private BCDNPackageInfo bcdnPkgInfo = null;
		private BCDNRedirectInfo reDirectInfo = null;
		private BCDNActivityInfo activity = null;
		private BCDNActivityLocationInfo locationInfo = null;
		private BCDNStatusInfo statusInfo = null;
		/**
		 * Shared by StatusType, Service, ModificationStatus, EligibilityDetail Status and
		 * ReturnToSender; what it holds depends on which of these opened last.
		 */
		private CodeDescription codeDef = null;
		private BCDNShipperInfo shipperInfo = null;
		private BCDNRerouteInfo reRouteInfo = null;
		private BCDNReturnToInfo returnToInfo = null;
		private BCDNCODInfo codInfo = null;
		private CODAmount codAmount = null;
		private EligiblityErrorInfo eligibleErrorInfo = null;
		private ArrayList<EligiblityErrorInfo> eligibleErrorInfoList = null;
		private DCREligiblityInfo dcrEligibleInfo = null;
		private EligiblityStatusInfo eligibiityStatus = null;
		private EligiblityDetailsinfo eligibleDetails = null;
		private ArrayList<EligiblityDetailsinfo> eligibleDetailList = null;
		private DeliveryAttemptInfo delAttemptInfo = null;
		private DriverInfo driverInfo = null;
		private AddressArtifactFormat addressArtifact = null;
		private PackageCenter packageCenterInfo = null;
		private DCROptions dcrOptions = null;
		private ArrayList<BCDNDateInfo> sameDayList = null;
		private ArrayList<BCDNDateInfo> willCallList = null;
		private ArrayList<BCDNDateInfo> futureDelList = null;
		private ArrayList<CodeDescription> returnToSenderList = null;
		/**
		 * Shared by the three DCROptions date kinds.
		 */
		private BCDNDateInfo dateInfo = null;
		private UniquePackageIdentifier uniPkgId = null;
		private ErrorDetail errorDef = null;
		/**
		 * Local names of the open elements, with the root at the bottom.
		 */
		private Stack<String> elementStack = null;
		/**
		 * Text collected since the last close tag.
		 */
		private CharArrayWriter textBuffer = null;
		private ArrayList<BCDNActivityInfo> activityList = null;
		private ArrayList<BCDNPackageInfo> pkgInfoList = null;

	}

}
