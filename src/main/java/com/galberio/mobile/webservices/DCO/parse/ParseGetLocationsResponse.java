/*
 * Turns an XML get-locations web service reply into a GetLocationsResponse with a streaming SAX
 * parse. parseResponse builds a namespace-aware reader and gives it a fresh ResponseHandler. It
 * returns the object that handler filled in, or null if the parse threw. The handler keeps a stack
 * of the open element local names. startElement creates container objects and links them into the
 * response, and endElement writes each element's trimmed text into the most recently created
 * container, often choosing the target by substring tests on the joined stack path. The result
 * passes through a static field shared by the class and its handler, so parses are serialized.
 */
package com.galberio.mobile.webservices.DCO.parse;

import com.galberio.mobile.webservices.DCO.response.GetLocationsResponse;
import com.galberio.mobile.webservices.DCO.type.DaysOfOperation;
import com.galberio.mobile.webservices.DCO.type.HoursOfOperation;
import com.galberio.mobile.webservices.DCO.type.LocationList;
import com.galberio.mobile.webservices.DCO.type.Locations;
import com.galberio.mobile.webservices.DCO.type.NonStandardHoursType;
import com.galberio.mobile.webservices.DCO.type.ServiceOfferingCodeList;
import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.common.CodeDescription;
import com.galberio.mobile.webservices.common.error.AdditionalInformation;
import com.galberio.mobile.webservices.common.error.ErrorCode;
import com.galberio.mobile.webservices.common.error.ErrorDetail;
import com.galberio.mobile.webservices.response.WebServiceResponseParser;
import com.galberio.mobile.webservices.security.UsernameToken;

import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.StringReader;
import java.util.Stack;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

import unnamed.DisplayUtils;

/**
 * Usable through getInstance and the WebServiceResponseParser interface, or directly through the
 * static parseResponse; both routes reach the same method.
 */
public class ParseGetLocationsResponse implements WebServiceResponseParser {

	/**
	 * Shared across all calls and written by the handler; parseResponse runs one parse at a time
	 * and starts from no result.
	 */
	private static GetLocationsResponse retailLocationsResponse = null;
	private static ParseGetLocationsResponse instance = null;

	/**
	 * Lazily creates one shared object. It holds no parse state of its own, because all such state
	 * lives in the static result field and the per-call handler.
	 */
	public static ParseGetLocationsResponse getInstance() {
		if (instance == null) {
			instance = new ParseGetLocationsResponse();
		}
		return instance;
	}

	public static synchronized GetLocationsResponse parseResponse(String responseString) {
		// Cleared first so the field does not hold the previous call's result while this parse
		// runs; startDocument sets a fresh response once the parser begins reading.
		retailLocationsResponse = null;
		// Stays false unless xmlReader.parse returns without throwing. The return line uses it to
		// give back null for any failed parse, even when the handler had already built a partial
		// response.
		boolean parsed = false;
		SAXParserFactory parserFactory;
		SAXParser parser;
		XMLReader xmlReader;

		try {

			parserFactory = SAXParserFactory.newInstance();
			// Namespace awareness makes the parser fill the localName argument of the handler
			// callbacks, and localName is the only name the handler compares, so element prefixes
			// do not matter.
			parserFactory.setNamespaceAware(true);
			parser = parserFactory.newSAXParser();

			xmlReader = parser.getXMLReader();
			try {
				// Turns off resolution of external general and parameter entities, so entity
				// declarations inside the response text cannot make the reader load outside
				// content.
				xmlReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
				xmlReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			} catch (SAXException ignored) {
				// parser does not support these features
			}
			// A new handler per call, so its per-element fields start empty; only the response
			// object lives outside it.
			xmlReader.setContentHandler(new ResponseHandler());

			// The SAX parser reports every failure here; each is printed and swallowed, and the
			// caller gets null.
			xmlReader.parse(new InputSource(new StringReader(responseString)));
			parsed = true;

		} catch (NullPointerException npe) {
			// A null responseString fails in the StringReader constructor and ends up here.
			npe.printStackTrace();
		} catch (ParserConfigurationException pce) {
			pce.printStackTrace();
		} catch (SAXException se) {
			se.printStackTrace();
		} catch (IOException ioe) {
			ioe.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Example: a well-formed reply returns the populated object, while a truncated reply makes
		// the parser throw SAXException first, so parsed stays false and the caller gets null.
		return parsed ? retailLocationsResponse : null;
	}

	@Override
	public WebServiceResponse parse(String response) {
		// Instance entry point for interface callers. It goes through the synchronized static
		// method, so instance and static callers share one lock and one result field.
		return parseResponse(response);
	}

	/**
	 * SAX callbacks that fill the shared response. Their state has meaning only during one parse,
	 * driven by the document's element events in order.
	 */
	static class ResponseHandler extends DefaultHandler {

		/**
		 * Collects character data since the last end tag. endElement reads and resets it, so each
		 * element sees only the text after the previous close tag, and trim reduces that to the
		 * element's own text for leaf elements.
		 */
		private CharArrayWriter textBuffer = null;
		/**
		 * Local names of the currently open elements, outermost first. Pushed in startElement
		 * before any test and popped at the end of endElement, so the path tests in both callbacks
		 * include the element being handled.
		 */
		public Stack<String> elementStack;

		/**
		 * Each of these fields holds the most recently started element of its kind, and later
		 * child elements write into whichever object is current. For example, a second
		 * LocationList replaces location, and the fields after it go to the new entry.
		 */
		private CodeDescription alert = null;
		private ErrorDetail errorDetail = null;
		private AdditionalInformation additionalInformation = null;
		private CodeDescription businessClassification = null;
		private CodeDescription additionalValue = null;
		private LocationList location = null;
		private DaysOfOperation daysOfOperation = null;
		private HoursOfOperation hoursOfOperation = null;
		private Locations locations = null;
		private NonStandardHoursType nonStandardHours = null;
		private ServiceOfferingCodeList serviceOfferingCodeList = null;

		private ResponseHandler() {
		}

		@Override
		public void startDocument() {
			// Created here so every parse starts from an empty response that startElement can
			// attach children to.
			retailLocationsResponse = new GetLocationsResponse();
			elementStack = new Stack<String>();
			textBuffer = new CharArrayWriter();
		}

		@Override
		public void endDocument() throws SAXException {
			// A CharArrayWriter holds no outside resource, so this only ends the buffer's use for
			// this parse.
			textBuffer.close();
			super.endDocument();
		}

		@Override
		public void startElement(String uri, String localName, String name, Attributes attributes) {
			// Pushed before the branch tests so the path built below ends with this element; for
			// example, a DaysOfOperation inside a LocationList gives a path containing
			// LocationList/DaysOfOperation.
			elementStack.push(localName);

			if (localName.equals("Alert")) {
				alert = new CodeDescription();
				retailLocationsResponse.getResponse().getAlerts().add(alert);
			} else if (localName.equals("Fault")) {
				// Only marks the response. Fault-only fields below and in endElement are written
				// when isFaultResponse() reports it, so a Fault element must open before the error
				// details that depend on it.
				retailLocationsResponse.setHasFault("true");
			} else if (localName.equals("ErrorDetail")) {
				errorDetail = new ErrorDetail();
				// Each ErrorDetail is appended to the response's error list and becomes the target
				// for the Severity, Digest, Code and location fields that follow.
				retailLocationsResponse.getError().getErrorDetails().add(errorDetail);
			} else if (localName.equals("SubErrorCode")) {
				if (errorDetail != null) {
					// Adds an empty ErrorCode. endElement fills the last entry of this list, so
					// each SubErrorCode's Digest, Code and Description land in the one opened most
					// recently.
					errorDetail.getSubErrorCode().add(new ErrorCode());
				}
			} else if (localName.equals("AdditionalInformation")) {
				// Created only inside a fault response with an open ErrorDetail; a later Value
				// element attaches to it.
				if (retailLocationsResponse.isFaultResponse() && errorDetail != null) {
					additionalInformation = new AdditionalInformation();
					errorDetail.getAdditionalInformation().add(additionalInformation);
				}
			} else if (localName.equals("Value")) {
				if (retailLocationsResponse.isFaultResponse() && errorDetail != null
						&& additionalInformation != null) {
					additionalValue = new CodeDescription();
					additionalInformation.getValue().add(additionalValue);
				}
			} else if (localName.equals("LocationList")) {
                location = new LocationList();
                // Each LocationList becomes a new list entry and is the current location for every
                // location field until the next one opens.
                retailLocationsResponse.getLocationList().add(location);
            } else if (localName.equals("LocationsType")) {
            	locations = new Locations();
            	retailLocationsResponse.getLocations().add(locations);
            } else if (localName.equals("DaysOfOperation")) {
            	daysOfOperation = new DaysOfOperation();

            	// The path here already ends with DaysOfOperation, because the push happened
            	// above.
            	String fullPath = DisplayUtils.joinPath(elementStack);

            	// A DaysOfOperation outside a LocationList is still created and becomes current
            	// for DayOfWeek and hours fields, but it is not added to any list.
            	if (fullPath.contains("LocationList/DaysOfOperation")) {
	                if (location != null) {
	                    location.getDaysOfOperation().add(daysOfOperation);
	                }
	            }
            } else if (localName.equals("HoursOfOperation")) {
                hoursOfOperation = new HoursOfOperation();

                String fullPath = DisplayUtils.joinPath(elementStack);
                // Routes the hours block by its parent: under DaysOfOperation it joins the current
                // day, and under NonStandardHours it joins the current non-standard period.
                if (fullPath.contains("LocationList/DaysOfOperation/HoursOfOperation")) {
                    if (daysOfOperation != null) {
                        daysOfOperation.getHoursOfOperation().add(hoursOfOperation);
                    }
                } else if (fullPath.contains("LocationList/NonStandardHours/HoursOfOperation")) {
                	if (nonStandardHours != null) {
						nonStandardHours.getHoursOfOperation().add(hoursOfOperation);
					}
                }

            } else if (localName.equals("BusinessClassification")) {
            	businessClassification = new CodeDescription();

            	String fullPath = DisplayUtils.joinPath(elementStack);
            	// Only a classification under a LocationList is attached to the current location;
            	// its code and description still go to the newest object either way.
            	if (fullPath.contains("LocationList/BusinessClassification")) {
            		if (location != null) {
            			location.getBusinessClassificationInfo().add(businessClassification);
            		}
            	}
            } else if (localName.equals("NonStandardHours")) {
				// Each NonStandardHours period joins the current location and becomes the target
				// for StartDate, EndDate, its HoursOfOperation blocks and a closed flag.
				nonStandardHours = new NonStandardHoursType();
				if (location != null) {
					location.getNonStandardHours().add(nonStandardHours);
				}
			} else if (localName.equals("LocationsType")) {
				locations = new Locations();
				retailLocationsResponse.getLocations().add(locations);
			} else if (localName.equals("ServiceOfferingCodeList")) {
				// Becomes the target for later ServiceCode text.
				serviceOfferingCodeList = new ServiceOfferingCodeList();
				if (location != null) {
					location.getServiceOfferingCodeList().add(serviceOfferingCodeList);
				}
			}
		}

		@Override
		public void characters(char[] ch, int start, int length) {
			// SAX may split one text node across several calls, so chunks are appended here and
			// read back only at the end tag.
			textBuffer.write(ch, start, length);
		}

		@Override
		public void endElement(String uri, String localName, String name) {
			// Text of the element now closing, with surrounding whitespace removed; an empty
			// element yields an empty string.
			String temp = textBuffer.toString().trim();

			// Reset before any branch runs, so this element's text never carries into the next
			// element, whichever branch is taken.
			textBuffer.reset();

			String fullPath = null;

			// Severity is kept only on fault responses and goes to the current ErrorDetail.
			if (localName.equals("Severity")) {
				if (retailLocationsResponse.isFaultResponse()) {
					errorDetail.setSeverity(temp);
				}
			} else if (localName.equals("Digest")) {
				if (retailLocationsResponse.isFaultResponse()) {
					fullPath = DisplayUtils.joinPath(elementStack);
					// Chooses the error code by path. PrimaryErrorCode writes the detail's single
					// primary code, and SubErrorCode writes the last entry added at the most
					// recent SubErrorCode start. Example: after two SubErrorCode starts the list
					// has size 2, so index 1 is updated.
					if (fullPath.contains("ErrorDetail/PrimaryErrorCode")) {
						errorDetail.getPrimaryErrorCode().setDigest(temp);
					} else if (fullPath.contains("ErrorDetail/SubErrorCode")) {
						errorDetail.getSubErrorCode().get(errorDetail.getSubErrorCode().size() - 1).setDigest(temp);
					}
				}
			} else if (localName.equals("CustomerContext")) {
				// Transaction reference fields go to the top-level response wherever they appear.
				retailLocationsResponse.getResponse().getTransactionReference().setCustomerContext(temp);
			} else if (localName.equals("TransactionIdentifier")) {
				retailLocationsResponse.getResponse().getTransactionReference().setTransactionIdentifier(temp);
			} else if (localName.equals("MinimumRetrySeconds")) {
				// Retry seconds and the location fields below write to the most recently opened
				// ErrorDetail.
				errorDetail.setMinimumRetrySeconds(temp);
			} else if (localName.equals("LocationElementName")) {
				errorDetail.getLocation().setLocationElementName(temp);
			} else if (localName.equals("XPathOfElement")) {
				errorDetail.getLocation().setXPathOfElement(temp);
			} else if (localName.equals("OriginalValue")) {
				errorDetail.getLocation().setOriginalValue(temp);
			} else if (localName.equalsIgnoreCase("AuthenticationToken")) {
				// Matched ignoring case, unlike the other names. The token text is stored through
				// the static UsernameToken.setSessionToken rather than on the response object.
				UsernameToken.setSessionToken(temp);
			} else if (localName.equals("Code")) {
				// Code appears in several contexts, so the joined path decides the target.
				// Error-detail paths are tested first, and within them only fault responses are
				// written. Otherwise, a Code under Response/ResponseStatus sets the status code,
				// one under Response/Alert sets the current alert's code, and one under
				// LocationsType sets that entry's code.
				fullPath = DisplayUtils.joinPath(elementStack);
				if (fullPath.contains("/ErrorDetail/")) {
					if (retailLocationsResponse.isFaultResponse()) {
						if (fullPath.contains("PrimaryErrorCode/Code")) {
							errorDetail.getPrimaryErrorCode().setCode(temp);
						} else if (fullPath.contains("SubErrorCode/Code")) {
							errorDetail.getSubErrorCode().get(errorDetail.getSubErrorCode().size() - 1).setCode(temp);
						} else if (fullPath.contains("AdditionalInformation/Value/Code")) {
							additionalValue.setCode(temp);
						}
					}
				} else if (fullPath.contains("/Response/ResponseStatus/Code")) {
					retailLocationsResponse.getResponse().getResponseStatus().setCode(temp);
				} else if (fullPath.contains("/Response/Alert/Code")) {
					if (alert != null) {
						alert.setCode(temp);
					}
				} else if (fullPath.contains("/LocationsType/Code")) {
					if (locations != null) {
						locations.setCode(temp);
					}
				}
			} else if (localName.equals("Description")) {
				// Same routing as for Code, applied to Description text.
				fullPath = DisplayUtils.joinPath(elementStack);
				if (fullPath.contains("/ErrorDetail/")) {
					if (retailLocationsResponse.isFaultResponse()) {
						if (fullPath.contains("PrimaryErrorCode/Description")) {
							errorDetail.getPrimaryErrorCode().setDescription(temp);
						} else if (fullPath.contains("SubErrorCode/Description")) {
							errorDetail.getSubErrorCode().get(errorDetail.getSubErrorCode().size() - 1).setDescription(temp);
						} else if (fullPath.contains("AdditionalInformation/Value/Description")) {
							additionalValue.setDescription(temp);
						}
					}
				} else if (fullPath.contains("/Response/ResponseStatus/Description")) {
					retailLocationsResponse.getResponse().getResponseStatus().setDescription(temp);
				} else if (fullPath.contains("/Response/Alert/Description")) {
					if (alert != null) {
						alert.setDescription(temp);
					}
				} else if (fullPath.contains("/LocationsType/Description")) {
					if (locations != null) {
						locations.setDescription(temp);
					}
				}
			} else if (localName.equals("Code")) {
				retailLocationsResponse.setCode(temp);
			} else if (localName.equals("Message")) {
				// Message, MapURL and the center point coordinates are set on the top-level
				// response wherever they appear.
				retailLocationsResponse.setMessage(temp);
			} else if (localName.equals("MapURL")) {
				retailLocationsResponse.setMapURL(temp);
			} else if (localName.equals("CenterPointLatitude")) {
				retailLocationsResponse.setCenterPointLatitude(temp);
			} else if (localName.equals("CenterPointLongitude")) {
				retailLocationsResponse.setCenterPointLongitude(temp);
			} else if (localName.equals("Name")) {
				fullPath = DisplayUtils.joinPath(elementStack);
				// Only a Name directly under LocationList is kept; names elsewhere are skipped.
				if (fullPath.contains("/LocationList/Name")) {
					location.setName(temp);
				}
			} else if (localName.equals("RequesterName")) {
				fullPath = DisplayUtils.joinPath(elementStack);
				if (fullPath.contains("/LocationList/StoreContactInformation")) {
					location.getStoreContactInformation().setRequesterName(temp);
				}
			} else if (localName.equals("Number")) {
				// Phone Number and Extension go to the current location's contact phone when the
				// path passes through StoreContactInformation/Phone.
				fullPath = DisplayUtils.joinPath(elementStack);
				if (fullPath.contains("/LocationList/StoreContactInformation/Phone")) {
					location.getStoreContactInformation().getPhone().setNumber(temp);
				}
			} else if (localName.equals("Extension")) {
				fullPath = DisplayUtils.joinPath(elementStack);
				if (fullPath.contains("/LocationList/StoreContactInformation/Phone")) {
					location.getStoreContactInformation().getPhone().setExtension(temp);
				}
			} else if (localName.equals("Number")) {
				fullPath = DisplayUtils.joinPath(elementStack);
				if (fullPath.contains("/LocationList/StoreContactInformation/Phone/ReceiverPhone")) {
					location.getStoreContactInformation().getReceiverPhone().setNumber(temp);
				}
			} else if (localName.equals("Extension")) {
				fullPath = DisplayUtils.joinPath(elementStack);
				if (fullPath.contains("/LocationList/StoreContactInformation/Phone/ReceiverPhone")) {
					location.getStoreContactInformation().getReceiverPhone().setExtension(temp);
				}
			} else if (localName.equals("EMailAddress")) {
				fullPath = DisplayUtils.joinPath(elementStack);
				if (fullPath.contains("/LocationList/StoreContactInformation")) {
					location.getStoreContactInformation().setEmailAddress(temp);
				}
			} else if (localName.equals("DisplayPhoneNumberIndicator")) {
				fullPath = DisplayUtils.joinPath(elementStack);
				if (fullPath.contains("/LocationList/StoreContactInformation/DisplayPhoneNumberIndicator")) {
					// The presence of this element alone sets the flag; its text is not read.
					location.getStoreContactInformation().setDispalyPhoneNumberIndicatorValue(true);
				}
			} else if (localName.equals("AddressLine1")) {
				fullPath = DisplayUtils.joinPath(elementStack);
				// Address lines, city, region, postal code, country and the first and last names
				// are written only when the path contains LocationList/Address, so the same names
				// in other blocks are skipped.
				if (fullPath.contains("/LocationList/Address")) {
					location.getAddress().setAddressLine1(temp);
				}
			} else if (localName.equals("AddressLine2")) {
				fullPath = DisplayUtils.joinPath(elementStack);
				if (fullPath.contains("/LocationList/Address")) {
					location.getAddress().setAddressLine2(temp);
				}
			} else if (localName.equals("AddressLine3")) {
				fullPath = DisplayUtils.joinPath(elementStack);
				if (fullPath.contains("/LocationList/Address")) {
					location.getAddress().setAddressLine3(temp);
				}
			} else if (localName.equals("City")) {
				fullPath = DisplayUtils.joinPath(elementStack);
				if (fullPath.contains("/LocationList/Address")) {
					location.getAddress().setCity(temp);
				}
			} else if (localName.equals("StateProvince")) {
				fullPath = DisplayUtils.joinPath(elementStack);
				if (fullPath.contains("/LocationList/Address")) {
					location.getAddress().setStateProvince(temp);
				}
			} else if (localName.equals("PostalCode")) {
				fullPath = DisplayUtils.joinPath(elementStack);
				if (fullPath.contains("/LocationList/Address")) {
					location.getAddress().setPostalCode(temp);
				}
			} else if (localName.equals("Country")) {
				fullPath = DisplayUtils.joinPath(elementStack);
				if (fullPath.contains("/LocationList/Address")) {
					location.getAddress().setCountry(temp);
				}
			} else if (localName.equals("FirstName")) {
				fullPath = DisplayUtils.joinPath(elementStack);
				if (fullPath.contains("/LocationList/Address")) {
					location.getAddress().setFirstName(temp);
				}
			} else if (localName.equals("LastName")) {
				fullPath = DisplayUtils.joinPath(elementStack);
				if (fullPath.contains("/LocationList/Address")) {
					location.getAddress().setLastName(temp);
				}
			} else if (localName.equals("Distance")) {
				// Distance, coordinates, ID and type go to the most recently opened LocationList
				// without any path test.
				location.setDistance(temp);
			} else if (localName.equals("DistanceUOM")) {
				location.setDistanceUOM(temp);
			} else if (localName.equals("Longitude")) {
				location.setLongitude(temp);
			} else if (localName.equals("Latitude")) {
				location.setLatitude(temp);
			} else if (localName.equals("LocationID")) {
				location.setLocationID(temp);
			} else if (localName.equals("LocationType")) {
				location.setLocationType(temp);
            } else if (localName.equals("StartTime")) {
                // StartTime and EndTime go to the most recent HoursOfOperation, whichever parent
                // it was routed to when it opened.
                if (hoursOfOperation != null) {
                    hoursOfOperation.setStartTime(temp);
                }
            } else if (localName.equals("EndTime")) {
                if (hoursOfOperation != null) {
                    hoursOfOperation.setEndTime(temp);
                }
            } else if (localName.equals("isClosedIndicator")) {
            	fullPath = DisplayUtils.joinPath(elementStack);
            	// The DaysOfOperation test runs first, so a closed flag anywhere under a day marks
            	// that day closed; it marks the current non-standard period closed only under
            	// NonStandardHours/HoursOfOperation.
            	if (fullPath.contains("LocationList/DaysOfOperation")) {
	                if (daysOfOperation != null) {
	                    daysOfOperation.setIsClosedIndicator("true");
	                }
	            } else if (fullPath.contains("LocationList/NonStandardHours/HoursOfOperation")) {
	            	if (nonStandardHours != null) {
						nonStandardHours.setClosedIndicator(true);
					}
				}
            } else if (localName.equals("DayOfWeek")) {
                if (daysOfOperation != null) {
                    daysOfOperation.setDayOfWeek(temp);
                }
            } else if (localName.equals("isOpen24HoursIndicator")) {
                // Presence marks the current day as open all day; the text is ignored.
                if (daysOfOperation != null) {
                    daysOfOperation.setOpen24HoursIndicator(true);
                }
            } else if (localName.equals("PublicLocationId")) {
                if (location != null) {
                    location.setPublicLocationId(temp);
                }
            } else if (localName.equals("PromotionText")) {
                if (location != null) {
                    location.setPromotionText(temp);
                }
            } else if (localName.equals("AcceptPaymentIndicator")) {
                if (location != null) {
                    // Each of these indicator elements sets its field to the string true when
                    // present, whatever text it holds; an absent element leaves the field
                    // unchanged.
                    location.setAcceptPaymentIndicator("true");
                }
            } else if (localName.equals("EarlyPickupAvailableIndicator")) {
                if (location != null) {
                    location.setEarlyPickupAvailableIndicator("true");
                }
            } else if (localName.equals("PickupDropOffIndicator")) {
                if (location != null) {
                    location.setPickupDropOffIndicator("true");
                }
            } else if (localName.equals("UnavailableIndicator")) {
                if (location != null) {
                    location.setUnavailableIndicator("true");
                }
            } else if (localName.equals("UnavailableReasonCode")) {
                if (location != null) {
                    location.setUnavailableReasonCode(temp);
                }
            } else if (localName.equals("UnavailableReasonDescription")) {
                if (location != null) {
                    location.setUnavailableReasonDescription(temp);
                }
            } else if (localName.equals("ServiceOfferingCode")) {
                if (location != null) {
                    location.setServiceOfferingCode(temp);
                }
            } else if (localName.equals("ServiceOfferingCodeDescription")) {
                if (location != null) {
                    location.setServiceOfferingCodeDescription(temp);
                }
            } else if (localName.equals("PromotionLocale")) {
                if (location != null) {
                    location.setPromotionLocale(temp);
                }
            } else if (localName.equals("BusinessClassificationCode")) {
            	// Classification code and description go to the most recent BusinessClassification
            	// object.
            	if (businessClassification != null) {
            		businessClassification.setCode(temp);
            	}
            } else if (localName.equals("BusinessClassificationDescription")) {
            	if (businessClassification != null) {
            		businessClassification.setDescription(temp);
            	}
            } else if (localName.equals("UPSLockerIndicator")) {
            	if (location != null) {
            		location.setUpsLockerIndicator("true");
            	}
            } else if (localName.equals("MarketingProgramType")) {
            	if (location != null) {
            		location.setMarketingProgramType(temp);
            	}
            } else if (localName.equals("CustomerCenterIndicator")) {
            	if (location != null) {
            		location.setCustomerCenterIndicator("true");
            	}
            } else if (localName.equals("TurnByTurnDirection")) {
            	if (location != null) {
            		location.setTurnByTurnDirection(temp);
            	}
            } else if (localName.equals("AlertsComments")) {
            	if (location != null) {
            		location.setAlertComments(temp);
            	}
            } else if(localName.equals("StartDate")) {
				// Dates are taken only inside a NonStandardHours block while a location is open,
				// and they go to the current period.
				if (location != null && DisplayUtils.joinPath(elementStack).contains("LocationList/NonStandardHours")) {
					if (nonStandardHours != null) {
						nonStandardHours.setStartDate(temp);
					}
				}
			} else if(localName.equals("EndDate")) {
				if (location != null && DisplayUtils.joinPath(elementStack).contains("LocationList/NonStandardHours")) {
					if (nonStandardHours != null) {
						nonStandardHours.setEndDate(temp);
					}
				}
			} else if(localName.equals("HoverHelpHTMLContent")) {
				// These help, link and image path fields go to the most recent LocationsType
				// entry.
				if (locations != null) {
            		locations.setHoverHelpHTMLContext(temp);
            	}
			} else if(localName.equals("LearnMoreURL")) {
				if (locations != null) {
            		locations.setLearnMoreURL(temp);
            	}
			} else if(localName.equals("MapPath")) {
				if (locations != null) {
            		locations.setMapPath(temp);
            	}
			} else if(localName.equals("LegendPath")) {
				if (locations != null) {
            		locations.setLegendPath(temp);
            	}
			} else if(localName.equals("ServiceCode")) {
				// Stored on the most recent ServiceOfferingCodeList; a ServiceCode seen before any
				// such list opens is skipped.
				if (serviceOfferingCodeList != null) {
					serviceOfferingCodeList.setServiceCode(temp);
				}
			}

			// Popped last because the branches above read a path that includes this element;
			// leaving it out would make every later path one level too deep.
			elementStack.pop();
		}

	}

}
