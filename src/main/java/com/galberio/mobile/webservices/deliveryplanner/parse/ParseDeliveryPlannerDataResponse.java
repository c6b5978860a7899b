/*
 * Turns an XML delivery-planner reply into one DeliveryPlannerDataResponse by streaming it through
 * a SAX handler. parseResponse builds a namespace-aware reader, installs a new handler and parses
 * the string. The handler's startDocument puts a fresh response into a static field. Its
 * startElement picks the current block and creates objects for it, characters copies element text
 * into the matching setter, and endElement attaches finished objects and sets flags. Besides that
 * static response, the handler writes an authentication token into UsernameToken's static session
 * token, which outlives the parse.
 */
package com.galberio.mobile.webservices.deliveryplanner.parse;

import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.common.CodeDescription;
import com.galberio.mobile.webservices.common.error.AdditionalInformation;
import com.galberio.mobile.webservices.common.error.ErrorCode;
import com.galberio.mobile.webservices.common.error.ErrorDetail;
import com.galberio.mobile.webservices.deliveryplanner.response.DeliveryPlannerDataResponse;
import com.galberio.mobile.webservices.deliveryplanner.type.Dates;
import com.galberio.mobile.webservices.deliveryplanner.type.Enrollments;
import com.galberio.mobile.webservices.deliveryplanner.type.Shipments;
import com.galberio.mobile.webservices.response.WebServiceResponseParser;
import com.galberio.mobile.webservices.security.UsernameToken;

import java.io.IOException;
import java.io.StringReader;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Has no instance state of its own: both fields are static and each parse gets a new handler, so
 * any instance gives the same results.
 */
public class ParseDeliveryPlannerDataResponse implements WebServiceResponseParser {

	/**
	 * Shared by every parse and replaced on each startDocument; parseResponse is synchronized so
	 * two parses do not overwrite each other's result.
	 */
	private static DeliveryPlannerDataResponse plannerDataResponse = null;
	/**
	 * Created lazily by getInstance; it carries no parse state, because the result lives in
	 * plannerDataResponse.
	 */
	private static ParseDeliveryPlannerDataResponse instance = null;

	/**
	 * Creates the instance on the first call and returns that same object on later calls.
	 */
	public static ParseDeliveryPlannerDataResponse getInstance() {

		if (instance == null) {

			instance = new ParseDeliveryPlannerDataResponse();
		}

		return instance;
	}

	/**
	 * Returns the parsed response, or null on failure. Exceptions are printed and never thrown to
	 * the caller.
	 */
	public static synchronized DeliveryPlannerDataResponse parseResponse(String webServiceResponse) {

		// Stays false unless xmlreader.parse returns without throwing, which decides between the
		// result and null at the end.
		boolean parsed = false;

		// A new factory, parser and handler are built on every call. Namespace awareness matters
		// because the handler matches elements only by localName, which SAX supplies only when
		// namespace processing is on.
		try {

			// Get SAX Parser Factory
			SAXParserFactory factory = SAXParserFactory.newInstance();

			// Make it Namespace aware
			factory.setNamespaceAware(true);

			// Get SAX Parser
			SAXParser parser = factory.newSAXParser();

			// Get XML Reader
			XMLReader xmlreader = parser.getXMLReader();

			// Set Content Handler and parse elements. Use a String Reader..
			xmlreader.setContentHandler(new DeliveryPlannerResponseHandler());

			// Never resolve external entities referenced by the response
			xmlreader.setEntityResolver(new EntityResolver() {
				// Answers every external entity with an empty stream, so the reference expands to
				// nothing and parsing goes on.
				public InputSource resolveEntity(String publicId, String systemId) {
					return new InputSource(new StringReader(""));
				}
			});

			// startDocument runs inside this call, replacing the static response before any
			// element is read. A null argument makes the StringReader constructor throw
			// NullPointerException, which is caught below.
			xmlreader.parse(new InputSource(new StringReader(webServiceResponse)));
			// Skipped by any exception, including one thrown from the handler after the response
			// was partly filled.
			parsed = true;

		} catch (NullPointerException npe) {

			// Besides a null input, this also catches a handler call on an object not yet created,
			// such as a TrackingNumber read before any Shipment start, when shipment is still
			// null.
			npe.printStackTrace();

		} catch (ParserConfigurationException pce) {

			pce.printStackTrace();

		} catch (SAXException e) {

			e.printStackTrace();

		} catch (IOException e) {

			e.printStackTrace();

		} catch (Exception e) {

			// Catches anything the narrower clauses miss, such as other runtime exceptions thrown
			// from the handler, so no exception leaves the method.
			e.printStackTrace();

		}

		// After a caught exception this returns null rather than a partly filled or earlier
		// response.
		return parsed ? plannerDataResponse : null;
	}

	/**
	 * Entry point through WebServiceResponseParser; it delegates to the synchronized static
	 * method, so calls made through the interface are serialized as well.
	 */
	public WebServiceResponse parse(String webResponse) {

		return parseResponse(webResponse);
	}

	/**
	 * Tracks where it is in the document with three strings: the element now open, the block that
	 * owns its text, and the larger section to fall back to. Objects are created on a start tag,
	 * filled from text, and added to their parent on the matching end tag.
	 */
	static class DeliveryPlannerResponseHandler extends DefaultHandler {

		/**
		 * Local name of the most recently started element. endElement resets it to "", so text
		 * arriving after a child closes matches no branch in characters.
		 */
		private String currentElement = "";
		/**
		 * Names the block that fields such as Code, Description, Company or StartDate belong to.
		 * Only the starts and ends below change it. Blocks such as Alert, Exception, EDWTime or
		 * VacationInfo leave it set after they close, until another start replaces it.
		 */
		private String context = "";
		/**
		 * The enclosing section, either ErrorDetail, DeliveryPlannerEnrollmentResponse or one of
		 * the three shipment lists. Nested blocks copy it back into context when they close, and
		 * endElement uses it to choose the list for a finished Shipment.
		 */
		private String section = "";

		/**
		 * Each of these holds the object under construction for its element. None is reset to null
		 * after being attached, so later stray fields would write into the last one.
		 */
		private CodeDescription currentAlert = null;
		private ErrorDetail errorDetail = null;
		private ErrorCode subErrorCode = null;
		private AdditionalInformation additionalInformation = null;
		private CodeDescription currentValue = null;
		private Enrollments enrollments = null;
		private Dates vacationDates = null;
		private Shipments shipment = null;
		/**
		 * Accumulates the text of the current element. It is replaced at every start tag, so it
		 * never mixes in a parent's text read before the child began.
		 */
		private StringBuilder text = null;
		/**
		 * Raised by an outer Status element. While it is up, Code and Description go to the
		 * shipment status whatever block context names.
		 */
		private boolean inStatus = false;

		/**
		 * Private, so only the enclosing parser creates handlers, one per parse.
		 */
		private DeliveryPlannerResponseHandler() {
		}

		/**
		 * Runs once at the beginning of each parse, so a result never carries data over from an
		 * earlier reply.
		 */
		public void startDocument() {

			plannerDataResponse = new DeliveryPlannerDataResponse();

		}

		/**
		 * Element names are compared ignoring case. A name not listed below changes neither
		 * context nor section; it only becomes currentElement and gets a fresh text buffer.
		 */
		public void startElement(String uri, String localName, String qName, Attributes attributes) {

			if (localName.equalsIgnoreCase("ResponseStatus") || localName.equalsIgnoreCase("TransactionReference")
					|| localName.equalsIgnoreCase("Exception") || localName.equalsIgnoreCase("LeaveAt")
					|| localName.equalsIgnoreCase("ShipFromAddress") || localName.equalsIgnoreCase("ShipToAddress")
					|| localName.equalsIgnoreCase("VacationInfo") || localName.equalsIgnoreCase("EDWTime")
					|| localName.equalsIgnoreCase("CDWTime") || localName.equalsIgnoreCase("ExceptionStatus")
					|| localName.equalsIgnoreCase("ExceptionResolution") || localName.equalsIgnoreCase("ServiceType")) {

				// These blocks create nothing here. They only redirect where Code, Description and
				// address or time fields found inside them are written, and most fill objects
				// already reachable from shipment.
				context = localName;

			} else if (localName.equalsIgnoreCase("Alert")) {

				context = localName;

				// A new CodeDescription per Alert; endElement appends it to the response's alert
				// list.
				currentAlert = new CodeDescription();
			} else if (localName.equalsIgnoreCase("ErrorDetail")) {

				// Storing ErrorDetail as section lets the closing PrimaryErrorCode, SubErrorCode
				// and AdditionalInformation tags restore context to it.
				section = localName;

				errorDetail = new ErrorDetail();

				context = localName;
				// The fault flag is set as soon as an ErrorDetail opens, even if it turns out
				// empty.
				plannerDataResponse.setHasFault("true");

			} else if (localName.equalsIgnoreCase("PrimaryErrorCode")) {

				context = localName;

			} else if (localName.equalsIgnoreCase("SubErrorCode")) {

				context = localName;
				// One ErrorCode per SubErrorCode element; endElement adds it to the error detail's
				// list.
				subErrorCode = new ErrorCode();

			} else if (localName.equalsIgnoreCase("AdditionalInformation")) {

				context = localName;
				// endElement adds this to the error detail; the Value elements inside it are
				// collected into it first.
				additionalInformation = new AdditionalInformation();

			} else if (localName.equalsIgnoreCase("Value")) {

				// Each Value gets its own CodeDescription, added to additionalInformation when the
				// Value closes.
				currentValue = new CodeDescription();
				context = localName;

			} else if (localName.equalsIgnoreCase("DeliveryPlannerEnrollmentResponse")) {

				context = localName;
				// Becomes the section that context returns to when each Enrollments element
				// closes.
				section = localName;

			} else if (localName.equalsIgnoreCase("Enrollments")) {

				// A new enrollment per element. Its fields and VacationDetails are written into it
				// until it closes and is added to the enrollment response.
				enrollments = new Enrollments();
				context = localName;

			} else if (localName.equalsIgnoreCase("VacationDetails")) {

				// Collects StartDate and EndDate for one vacation entry, added to the current
				// enrollment on close.
				vacationDates = new Dates();
				context = localName;

			} else if (localName.equalsIgnoreCase("Shipment")) {

				// Every shipment field below writes to this object. endElement then files it under
				// the current section.
				shipment = new Shipments();
				context = localName;

			} else if (localName.equalsIgnoreCase("InboundShipments") || localName.equalsIgnoreCase("HistoryShipments")
					|| localName.equalsIgnoreCase("ReminderShipments")) {

				context = localName;
				// Records which list later Shipment elements belong to; the value stays until
				// another section start replaces it.
				section = localName;

			} else if (localName.equalsIgnoreCase("Status") && (inStatus == false)) {

				// The first Status opened while the flag is down only raises it and leaves context
				// unchanged.
				inStatus = true;

			} else if (localName.equalsIgnoreCase("Status") && (inStatus == true)) {

				// A Status opened while the flag is already up sets context, which is what lets
				// characters store its text as the status value.
				context = localName;

			}

			// Set after the branches above, so every element, matched or not, becomes the current
			// one.
			currentElement = localName;

			// Elements read at endElement (DeliveryInstructionsCancelledCode, SurepostFee) rely on
			// this buffer, so they must have no child element, whose start would replace it.
			text = new StringBuilder();

		}

		/**
		 * SAX may deliver one element's text in several chunks. Each call appends its chunk and
		 * re-runs the setter with all text so far, so the last call leaves the full value. For
		 * example, "1Z99" split as "1Z" and "99" first sets "1Z", then "1Z99".
		 */
		public void characters(char[] ch, int start, int length) {

			text.append(ch, start, length);

			// Code and Description appear in many blocks, so the target is chosen by context. A
			// context matching none of these branches drops the text.
			if (currentElement.equalsIgnoreCase("Code")) {

				if (context.equalsIgnoreCase("ResponseStatus")) {

					plannerDataResponse.getResponse().getResponseStatus().setCode(text.toString());

				} else if (context.equalsIgnoreCase("Alert")) {

					currentAlert.setCode(text.toString());

				} else if (context.equalsIgnoreCase("PrimaryErrorCode")) {

					errorDetail.getPrimaryErrorCode().setCode(text.toString());

				} else if (context.equalsIgnoreCase("SubErrorCode")) {

					subErrorCode.setCode(text.toString());

				} else if (context.equalsIgnoreCase("Value")) {

					currentValue.setCode(text.toString());

				} else if (inStatus == true) {

					shipment.getStatus().setCode(text.toString());

				} else if (context.equalsIgnoreCase("Exception")) {

					shipment.getException().setCode(text.toString());

				} else if (context.equalsIgnoreCase("LeaveAt")) {

					shipment.getLeaveAt().setCode(text.toString());

				} else if (context.equalsIgnoreCase("ShipFromAddress")) {

					shipment.getShipFromAddress().getAddressClassification().setCode(text.toString());

				} else if (context.equalsIgnoreCase("ShipToAddress")) {

					shipment.getShipToAddress().getAddressClassification().setCode(text.toString());

				} else if (context.equalsIgnoreCase("ExceptionStatus")) {

					shipment.getExceptionStatus().setCode(text.toString());

				} else if (context.equalsIgnoreCase("ExceptionResolution")) {

					shipment.getExceptionResolution().setCode(text.toString());

				} else if (context.equalsIgnoreCase("ServiceType")) {

					shipment.getServiceType().setCode(text.toString());
				}

			} else if (currentElement.equalsIgnoreCase("Description")) {

				if (context.equalsIgnoreCase("ResponseStatus")) {

					plannerDataResponse.getResponse().getResponseStatus().setDescription(text.toString());

				} else if (context.equalsIgnoreCase("Alert")) {

					currentAlert.setDescription(text.toString());

				} else if (context.equalsIgnoreCase("PrimaryErrorCode")) {

					errorDetail.getPrimaryErrorCode().setDescription(text.toString());

				} else if (context.equalsIgnoreCase("SubErrorCode")) {

					subErrorCode.setDescription(text.toString());

				} else if (context.equalsIgnoreCase("Value")) {

					currentValue.setDescription(text.toString());

				} else if (inStatus == true) {

					shipment.getStatus().setDescription(text.toString());

				} else if (context.equalsIgnoreCase("Exception")) {

					shipment.getException().setDescription(text.toString());

				} else if (context.equalsIgnoreCase("LeaveAt")) {

					shipment.getLeaveAt().setDescription(text.toString());

				} else if (context.equalsIgnoreCase("ShipFromAddress")) {

					shipment.getShipFromAddress().getAddressClassification().setDescription(text.toString());

				} else if (context.equalsIgnoreCase("ShipToAddress")) {

					shipment.getShipToAddress().getAddressClassification().setDescription(text.toString());

				} else if (context.equalsIgnoreCase("ExceptionStatus")) {

					shipment.getExceptionStatus().setDescription(text.toString());

				} else if (context.equalsIgnoreCase("ExceptionResolution")) {

					shipment.getExceptionResolution().setDescription(text.toString());

				} else if (context.equalsIgnoreCase("ServiceType")) {

					shipment.getServiceType().setDescription(text.toString());
				}

			} else if (currentElement.equalsIgnoreCase("CustomerContext")) {

				// These transaction fields are written regardless of context.
				plannerDataResponse.getResponse().getTransactionReference().setCustomerContext(text.toString());

			} else if (currentElement.equalsIgnoreCase("TransactionIdentifier")) {

				plannerDataResponse.getResponse().getTransactionReference().setTransactionIdentifier(text.toString());

			} else if (currentElement.equalsIgnoreCase("Severity")) {

				// Severity and the fields below write to the ErrorDetail most recently opened.
				errorDetail.setSeverity(text.toString());

			} else if (currentElement.equalsIgnoreCase("Digest")) {

				// A Digest is kept only under PrimaryErrorCode or SubErrorCode; elsewhere it is
				// ignored.
				if (context.equalsIgnoreCase("PrimaryErrorCode")) {

					errorDetail.getPrimaryErrorCode().setDigest(text.toString());

				} else if (context.equalsIgnoreCase("SubErrorCode")) {

					subErrorCode.setDigest(text.toString());
				}

			} else if (currentElement.equalsIgnoreCase("MinimumRetrySeconds")) {

				errorDetail.setMinimumRetrySeconds(text.toString());

			} else if (currentElement.equalsIgnoreCase("LocationElementName")) {

				errorDetail.getLocation().setLocationElementName(text.toString());

			} else if (currentElement.equalsIgnoreCase("XPathOfElement")) {

				errorDetail.getLocation().setXPathOfElement(text.toString());

			} else if (currentElement.equalsIgnoreCase("OriginalValue")) {

				errorDetail.getLocation().setOriginalValue(text.toString());

			} else if (currentElement.equalsIgnoreCase("Type")) {

				// Type is read only as an AdditionalInformation field, whatever context is.
				additionalInformation.setType(text.toString());

			} 
			
			else if( currentElement.equalsIgnoreCase("AuthenticationToken")) {

				// Goes into UsernameToken's static session token rather than into the response, so
				// it stays set even if the parse later fails and null is returned.
				UsernameToken.setSessionToken(text.toString());
			}
			
			else if(currentElement.equalsIgnoreCase("UserID")) {
				
				// These user fields go to the enrollment response without checking context.
				plannerDataResponse.getDeliveryPlannerEnrollmentResponse().setUserID(text.toString());
			}
			
			else if(currentElement.equalsIgnoreCase("RegistrationID")) {
				
				plannerDataResponse.getDeliveryPlannerEnrollmentResponse().setRegistrationID(text.toString());
			}
			
			else if(currentElement.equalsIgnoreCase("UserName")) {
				
				plannerDataResponse.getDeliveryPlannerEnrollmentResponse().setUserName(text.toString());
			}
			
			else if(currentElement.equalsIgnoreCase("UserType")) {
				
				plannerDataResponse.getDeliveryPlannerEnrollmentResponse().setUserType(text.toString());
			}
			
			else if(currentElement.equalsIgnoreCase("DefaultView")) {
				
				plannerDataResponse.getDeliveryPlannerEnrollmentResponse().setDefaultView(text.toString());
			}
			
			else if(currentElement.equalsIgnoreCase("AddressToken")) {
				
				// AddressToken inside Enrollments belongs to the enrollment; in any other context it
				// belongs to the shipment response.
				if(context.equalsIgnoreCase("Enrollments")) {
					
					enrollments.setAddressToken(text.toString());
				}
				
				else {
					
					plannerDataResponse.getDeliveryPlannerShipmentResponse().setAddressToken(text.toString());
				}
			}
			
			else if(currentElement.equalsIgnoreCase("EnrollmentName")) {
				
				// These enrollment fields need enrollments created by an earlier Enrollments
				// start. Before any, the call throws and parseResponse returns null.
				enrollments.setEnrollmentName(text.toString());
			}
			
			else if(currentElement.equalsIgnoreCase("EnrollmentNumber")) {
				
				enrollments.setEnrollmentNumber(text.toString());
			}
			
			else if(currentElement.equalsIgnoreCase("ExpirationDate")) {
				
				enrollments.setExpirationDate(text.toString());
			}
			
			else if(currentElement.equalsIgnoreCase("EnrollmentStatus")) {
				
				enrollments.setEnrollmentStatus(text.toString());
			}
			
			else if(currentElement.equalsIgnoreCase("GmtOffSet")) {
				
				enrollments.setGmtOffSet(text.toString());
			}
			
			else if(currentElement.equalsIgnoreCase("IdentityVerificationStatus")) {
				
				enrollments.setIdentityVerificationStatus(text.toString());
			}
			
			else if(currentElement.equalsIgnoreCase("EnrollmentTypeValues")) {
				
				enrollments.setEnrollmentTypeValues(text.toString());
			}
			
			else if(currentElement.equalsIgnoreCase("StartDate")) {
			
				// The same element name serves two blocks. Under VacationDetails the date goes to
				// the enrollment's vacation entry, under VacationInfo to the shipment's vacation
				// dates, and elsewhere it is dropped.
				if(context.equalsIgnoreCase("VacationDetails")) {
					
					vacationDates.setStartDate(text.toString());
				}
				
				else if(context.equalsIgnoreCase("VacationInfo")) {
					
					shipment.getVacationInfo().getDates().setStartDate(text.toString());
				}
			}
			
			else if(currentElement.equalsIgnoreCase("EndDate")) {
				
				if(context.equalsIgnoreCase("VacationDetails")) {
					
					vacationDates.setEndDate(text.toString());
				}
				
				else if(context.equalsIgnoreCase("VacationInfo")) {
					
					shipment.getVacationInfo().getDates().setEndDate(text.toString());
				}
			}
			
			else if(currentElement.equalsIgnoreCase("ShipmentType")) {
				
				// Shipment-level fields are written without checking context, into the Shipment
				// most recently opened.
				shipment.setShipmentType(text.toString());
			}
			
			else if(currentElement.equalsIgnoreCase("TrackingNumber")) {
				
				shipment.setTrackingNumber(text.toString());
			}
			
			else if(currentElement.equalsIgnoreCase("TrackingNumberDescription")) {
				
				shipment.setTrackingNumberDescription(text.toString());
			}
			
			else if(currentElement.equalsIgnoreCase("LeadTrackingNumber")) {
				
				shipment.setLeadTrackingNumber(text.toString());
			}
			
			else if(currentElement.equalsIgnoreCase("PackageQuantity")) {
				
				shipment.setPackageQuantity(text.toString());
			}
			
			else if(currentElement.equalsIgnoreCase("LastActivityScanDateandTime")) {
				
				shipment.setLastActivityScanDateAndTime(text.toString());
			}
			
			else if(currentElement.equalsIgnoreCase("Status")) {
				
				// Only the nested Status carries the value; text of the outer one is skipped
				// because context is not yet "Status".
				if( (inStatus == true) && (context.equalsIgnoreCase("Status")) ) {
					
					shipment.getStatus().setValue(text.toString());
				}
			}
			
			else if(currentElement.equalsIgnoreCase("Company")) {
				
				// Company and the address fields below are routed by whether context is
				// ShipFromAddress or ShipToAddress; outside both they are ignored.
				if ( context.equalsIgnoreCase("ShipFromAddress") ) {
					
					shipment.getShipFromAddress().setCompany(text.toString());
				}
				
				else if(context.equalsIgnoreCase("ShipToAddress")) {
					
					shipment.getShipToAddress().setCompany(text.toString());
				}
			}
			
			else if(currentElement.equalsIgnoreCase("Name")) {
				
				if(context.equalsIgnoreCase("ShipFromAddress")) {
					
					shipment.getShipFromAddress().setName(text.toString());
				}
				
				else if(context.equalsIgnoreCase("ShipToAddress")) {
					
					shipment.getShipToAddress().setName(text.toString());
				}
			}
			
			else if(currentElement.equalsIgnoreCase("City")) {
				
				if(context.equalsIgnoreCase("ShipFromAddress")) {
					
					shipment.getShipFromAddress().setCity(text.toString());
				}
				
				else if(context.equalsIgnoreCase("ShipToAddress")) {
					
					shipment.getShipToAddress().setCity(text.toString());
				}
			}
			
			else if(currentElement.equalsIgnoreCase("State")) {
				
				if(context.equalsIgnoreCase("ShipFromAddress")) {
					
					shipment.getShipFromAddress().setStateProvince(text.toString());
				}
				
				else if(context.equalsIgnoreCase("ShipToAddress")) {
					
					shipment.getShipToAddress().setStateProvince(text.toString());
				}
			}
			
			else if(currentElement.equalsIgnoreCase("Borough")) {
				
				if(context.equalsIgnoreCase("ShipFromAddress")) {
					
					shipment.getShipFromAddress().setBorough(text.toString());
				}
				
				else if(context.equalsIgnoreCase("ShipToAddress")) {
					
					shipment.getShipToAddress().setBorough(text.toString());
				}
			}
			
			else if(currentElement.equalsIgnoreCase("PostalCode")) {
				
				if(context.equalsIgnoreCase("ShipFromAddress")) {
					
					shipment.getShipFromAddress().setPostalCode(text.toString());
				}
				
				else if(context.equalsIgnoreCase("ShipToAddress")) {
					
					shipment.getShipToAddress().setPostalCode(text.toString());
				}
			}
			
			else if(currentElement.equalsIgnoreCase("Country")) {
				
				if(context.equalsIgnoreCase("ShipFromAddress")) {
					
					shipment.getShipFromAddress().setCountry(text.toString());
				}
				
				else if(context.equalsIgnoreCase("ShipToAddress")) {
					
					shipment.getShipToAddress().setCountry(text.toString());
				}
			}
			
			else if(currentElement.equalsIgnoreCase("Phone")) {
				
				if(context.equalsIgnoreCase("ShipFromAddress")) {
					
					shipment.getShipFromAddress().setPhone(text.toString());
				}
				
				else if(context.equalsIgnoreCase("ShipToAddress")) {
					
					shipment.getShipToAddress().setPhone(text.toString());
				}
			}
			
			else if(currentElement.equalsIgnoreCase("AttentionName")) {
				
				if(context.equalsIgnoreCase("ShipFromAddress")) {
					
					shipment.getShipFromAddress().setAttentionName(text.toString());
				}
				
				else if(context.equalsIgnoreCase("ShipToAddress")) {
					
					shipment.getShipToAddress().setAttentionName(text.toString());
				}
			}
			
			else if(currentElement.equalsIgnoreCase("AddressLine")) {
				
				if(context.equalsIgnoreCase("ShipFromAddress")) {
					
					// Because a line is added on every chunk, a buffer longer than the current
					// chunk means this line was already added in part and must be replaced. For
					// "12 Ma" then "in St" (5 chars each), the first call adds "12 Ma", and the
					// second sees 10 > 5, removes it and adds "12 Main St".
					if (text.length() > length) {
						shipment.getShipFromAddress().getAddressLines().remove(shipment.getShipFromAddress().getAddressLines().size() - 1);
					}
					shipment.getShipFromAddress().getAddressLines().add(text.toString());
				}
				
				else if(context.equalsIgnoreCase("ShipToAddress")) {
				
					if (text.length() > length) {
						shipment.getShipToAddress().getAddressLines().remove(shipment.getShipToAddress().getAddressLines().size() - 1);
					}
					shipment.getShipToAddress().getAddressLines().add(text.toString());
				}
			}
			
			else if(currentElement.equalsIgnoreCase("CODFundType")) {
				
				// COD and DCO fields go into sub-objects reached through the current shipment.
				shipment.getCodInfo().setCodFundType(text.toString());
			}
			
			else if(currentElement.equalsIgnoreCase("CODAmount")) {
				
				shipment.getCodInfo().setCodAmount(text.toString());
			}
			
			else if(currentElement.equalsIgnoreCase("CODCurrency")) {
				
				shipment.getCodInfo().setCodCurrency(text.toString());
			}
			
			else if(currentElement.equalsIgnoreCase("CODLevel")) {
				
				shipment.getCodInfo().setCodLevel(text.toString());
			}
			
			else if(currentElement.equalsIgnoreCase("DCOType")) {
				
				shipment.getDcoInfo().setDcoType(text.toString());
			}
			
			else if(currentElement.equalsIgnoreCase("DCODescription")) {
				
				shipment.getDcoInfo().setDcoDescription(text.toString());
			}
			
			else if(currentElement.equalsIgnoreCase("DCOPending")) {
				
				shipment.getDcoInfo().setDcoPending(text.toString());
			}
			
			else if(currentElement.equalsIgnoreCase("NextBusinessDay")) {
				
				shipment.getVacationInfo().setNextBusinessDay(text.toString());
			}
			
			else if(currentElement.equalsIgnoreCase("LabelDeliveryType")) {
				
				shipment.setLabelDeliveryType(text.toString());
			}
			
			else if(currentElement.equalsIgnoreCase("RescheduledDeliveryDate")) {
				
				shipment.setRescheduledDeliveryDate(text.toString());
			}
			
			else if(currentElement.equalsIgnoreCase("ScheduledDeliveryDate")) {
				
				shipment.setScheduledDeliveryDate(text.toString());
			}
			
			else if(currentElement.equalsIgnoreCase("ScheduleDeliveryTime")) {
				
				shipment.setScheduleDeliveryTime(text.toString());
			}
			
			else if(currentElement.equalsIgnoreCase("RescheduledDeliveryTime")) {
				
				shipment.setRescheduledDeliveryTime(text.toString());
			}
			
			else if(currentElement.equalsIgnoreCase("CommitTime")) {
				
				shipment.setCommitTime(text.toString());
			}
			
			else if(currentElement.equalsIgnoreCase("StartTime")) {
				
				// StartTime and EndTime choose the EDW or CDW window from context and are dropped
				// in any other block.
				if(context.equalsIgnoreCase("EDWTime")) {
					
					shipment.getEDWTime().setStartTime(text.toString());
				}
				
				else if(context.equalsIgnoreCase("CDWTime")) {
					
					shipment.getCDWTime().setStartTime(text.toString());
				}
			}
			
			else if(currentElement.equalsIgnoreCase("EndTime")) {
				
				if(context.equalsIgnoreCase("EDWTime")) {
					
					shipment.getEDWTime().setEndTime(text.toString());
				}
				
				else if(context.equalsIgnoreCase("CDWTime")) {
					
					shipment.getCDWTime().setEndTime(text.toString());
				}
			}
			
			else if(currentElement.equalsIgnoreCase("DeliveryDate")) {
				
				shipment.setDeliveryDate(text.toString());
			}
			
			else if(currentElement.equalsIgnoreCase("PickupDate")) {
				
				shipment.setPickupDate(text.toString());
			}
		}

		public void endElement(String uri, String localName, String qName) {

			// Finished objects are attached to their parents here, and context is restored for
			// blocks that nest inside a section.
			if (localName.equalsIgnoreCase("Alert")) {

				// Context is not restored here; it stays "Alert" until the next start that sets
				// it.
				plannerDataResponse.getResponse().getAlerts().add(currentAlert);

			} else if (localName.equalsIgnoreCase("PrimaryErrorCode")) {

				// Falls back to the section, normally "ErrorDetail", so later Severity or Location
				// fields are not taken as error-code fields.
				context = section;

			} else if (localName.equalsIgnoreCase("SubErrorCode")) {

				context = section;
				// Added only when the SubErrorCode closes, so its Code, Description and Digest are
				// complete by then.
				errorDetail.getSubErrorCode().add(subErrorCode);

			} else if (localName.equalsIgnoreCase("Value")) {

				additionalInformation.getValue().add(currentValue);
				// Returns to the enclosing AdditionalInformation block rather than to the section,
				// since a Value is nested one level deeper.
				context = "AdditionalInformation";

			} else if (localName.equalsIgnoreCase("AdditionalInformation")) {

				errorDetail.getAdditionalInformation().add(additionalInformation);
				context = section;

			} else if (localName.equalsIgnoreCase("ErrorDetail")) {

				// The error detail is attached without resetting context or section.
				plannerDataResponse.getError().getErrorDetails().add(errorDetail);

			} else if (localName.equalsIgnoreCase("Enrollments")) {
				
				plannerDataResponse.getDeliveryPlannerEnrollmentResponse().getEnrollments().add(enrollments);
				// Context goes back to the section so that a later AddressToken is no longer taken
				// as an enrollment field.
				context = section;
				
			} else if (localName.equalsIgnoreCase("VacationDetails")) {
				
				enrollments.getVacationDetails().add(vacationDates);
				// Restores "Enrollments" so AddressToken and other fields after the vacation block
				// still go to the enrollment.
				context = "Enrollments";
				
			} else if (localName.equalsIgnoreCase("ShipFromAddress") || localName.equalsIgnoreCase("ShipToAddress")) {
				
				// Ends the address routing, so later Name, City or Country elements in the same
				// shipment are not written to that address.
				context = section;
				
			} else if (localName.equalsIgnoreCase("Shipment")) {
				
				// The section decides which list gets the finished shipment. A Shipment closing
				// under any other section is attached nowhere.
				if(section.equalsIgnoreCase("AddressToken")) {
					
					plannerDataResponse.getDeliveryPlannerShipmentResponse().setAddressToken(text.toString());
				}
				
				else if (section.equalsIgnoreCase("InboundShipments")) {
					
					plannerDataResponse.getDeliveryPlannerShipmentResponse().getInboundShipments().getShipments().add(shipment);
					
				}
				
				else if (section.equalsIgnoreCase("HistoryShipments")) {
					
					plannerDataResponse.getDeliveryPlannerShipmentResponse().getHistoryShipments().getShipments().add(shipment);
					
				}
				
				else if (section.equalsIgnoreCase("ReminderShipments")) {
					
					// Shipments listed under ReminderShipments are also flagged on the object
					// itself.
					shipment.setReminderShipment("true");
					plannerDataResponse.getDeliveryPlannerShipmentResponse().getReminderShipments().getShipments().add(shipment);
					
				}
				
			} else if( (inStatus == true) && (localName.equalsIgnoreCase("Status")) ) {
				
				// Fires on the first Status end while the flag is up, which with nested Status
				// elements is the inner one. The outer end then matches no branch.
				inStatus = false;
				
			} else if(localName.equalsIgnoreCase("InfoNoticeEligibleIndicator")) {
				
				// Indicator flags are set to "true" merely because the element closed. Its text is
				// never read, and an absent element leaves the shipment's default.
				shipment.setInfoNoticeEligibleIndicator("true");
				
			} else if(localName.equalsIgnoreCase("AuthorizeShipmentReleaseEligibleIndicator")) {
				
				shipment.setAuthorizeShipmentReleaseEligibleIndicator("true");
				
			} else if(localName.equalsIgnoreCase("CancelShipmentReleaseEligibleIndicator")) {
				
				shipment.setCancelShipmentReleaseEligibleIndicator("true");
				
			} else if(localName.equalsIgnoreCase("DCORequestEligibleIndicator")) {
				
				shipment.setDCORequestEligibleIndicator("true");
				
			} else if(localName.equalsIgnoreCase("DCOChangeEligibleIndicator")) {
				
				shipment.setDCOChangeEligibleIndicator("true");
				
			} else if(localName.equalsIgnoreCase("DeliveryAlertEligibleIndicator")) {
				
				shipment.setDeliveryAlertEligibleIndicator("true");
				
			} else if(localName.equalsIgnoreCase("DeliveryInstructionsAddEligibleIndicator")) {
				
				shipment.setDeliveryInstructionsAddEligibleIndicator("true");
				
			} else if(localName.equalsIgnoreCase("DeliveryInstructionChangeEligibleIndicator")) {
				
				shipment.setDeliveryInstructionChangeEligibleIndicator("true");
				
			} else if(localName.equalsIgnoreCase("CommitTimeDisplayEligibleIndicator")) {
				
				shipment.setCommitTimeDisplayEligibleIndicator("true");
				
			} else if(localName.equalsIgnoreCase("EDWTimeDisplayEligibleIndicator")) {
				
				shipment.setEDWTimeDisplayEligibleIndicator("true");
				
			} else if(localName.equalsIgnoreCase("CDWTimeDisplayEligibleIndicator")) {
				
				shipment.setCDWTimeDisplayEligibleIndicator("true");
				
			} else if(localName.equalsIgnoreCase("CDWSelectEligibleIndicator")) {
				
				shipment.setCDWSelectEligibleIndicator("true");
				
			} else if(localName.equalsIgnoreCase("CDWChangeEligibleIndicator")) {
				
				shipment.setCDWChangeEligibleIndicator("true");
				
			} else if(localName.equalsIgnoreCase("DravoVexIndicator")) {
				
				shipment.setDravoVexIndicator("true");
				
			} else if(localName.equalsIgnoreCase("AdultSignatureRequiredIndicator")) {
				
				shipment.setAdultSignatureRequiredIndicator("true");
				
			} else if(localName.equalsIgnoreCase("SignatureRequiredIndicator")) {
				
				shipment.setSignatureRequiredIndicator("true");
				
			} else if(localName.equalsIgnoreCase("ShipmentReleaseIndicator")) {
				
				shipment.setShipmentReleaseIndicator("true");
				
			} else if(localName.equalsIgnoreCase("ShipmentReleaseAuthorizeIndicator")) {
				
				shipment.setShipmentReleaseAuthorizeIndicator("true");
				
			} else if(localName.equalsIgnoreCase("SurepostBasicIndicator")) {
				
				shipment.setSurepostBasicIndicator("true");
				
			} else if(localName.equalsIgnoreCase("DriverReleaseEligibleIndicator")) {
				
				shipment.setDriverReleaseEligibleIndicator("true");
				
			} else if(localName.equalsIgnoreCase("DriverReleaseExistsIndicator")) {
				
				shipment.setDriverReleaseExistsIndicator("true");
				
			} else if(localName.equalsIgnoreCase("SecurityCodeEligibleIndicator")) {
				
				shipment.setSecurityCodeEligibleIndicator("true");
				
			} else if(localName.equalsIgnoreCase("SecurityCodeExistsIndicator")) {
				
				shipment.setSecurityCodeExistsIndicator("true");
				
			} else if(localName.equalsIgnoreCase("LabelDeliveryIndicator")) {
				
				shipment.setLabelDeliveryIndicator("true");
				
			} else if(localName.equalsIgnoreCase("EndEligibleIndicator")) {
				
				shipment.setEndEligibleIndicator("true");
				
			} else if(localName.equalsIgnoreCase("EDNExistsIndicator")) {
				
				shipment.setEDNExistsIndicator("true");
				
			} else if(localName.equalsIgnoreCase("UpsBasicIndicator")) {
				
				shipment.setUpsBasicIndicator("true");
				
			} else if(localName.equalsIgnoreCase("PhysicalScanReceivedIndicator")) {
				
				shipment.setPhysicalScanReceivedIndicator("true");

			} else if(localName.equalsIgnoreCase("DeliveryInstructionsCancelledCode")) {
				
				// Read at the end tag instead of in characters, so the value is taken once from
				// the whole buffer started at this element's start tag.
				shipment.setDeliveryInstructionsCancelledCode(text.toString());

			} else if(localName.equalsIgnoreCase("AuthorizeShipmentReleaseWaivedIndicator")) {
				
				shipment.setAuthorizeShipmentReleaseWaivedIndicator("true");

			} else if(localName.equalsIgnoreCase("DeliveryTimeEndOfDayIndicator")) {
				
				shipment.setDeliveryTimeEndOfDayIndicator("true");

			} else if(localName.equalsIgnoreCase("D2RIndicator")) {
				
				shipment.setD2RIndicator("true");

			} else if(localName.equalsIgnoreCase("R2RIndicator")) {
				
				shipment.setR2RIndicator("true");

			} else if(localName.equalsIgnoreCase("DDOIndicator")) {
				
				shipment.setdDOIndicator("true");

			} else if(localName.equalsIgnoreCase("EPRAIndicator")) {
				
				shipment.setePRAIndicator("true");

			} else if(localName.equalsIgnoreCase("EstimatedSDDIndicator")) {
				
				shipment.setEstimatedSDDIndicator("true");

			} else if(localName.equalsIgnoreCase("SurepostFee")) {
				
				// Like DeliveryInstructionsCancelledCode, read whole at the end tag.
				shipment.setSurepostFee(text.toString());

			}

			// Cleared after every end tag so whitespace between elements is not appended to the
			// last element's value by characters.
			currentElement = "";
		}

	}
}
