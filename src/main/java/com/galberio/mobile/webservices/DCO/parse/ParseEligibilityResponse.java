/*
 * Parses an XML eligibility response string with a SAX parser into an EligibilityResponse.
 * parseResponse sets up the parser and hands the events to EligibilityResponseHandler. Its
 * startDocument puts a fresh response in the shared static field, which parseResponse returns once
 * parsing ends. The handler keeps string markers for the leaf element just opened, the enclosing
 * block and its outer block. startElement creates objects for blocks, characters copies leaf text
 * into the object those markers select, and endElement adds finished objects to the response's
 * lists and restores the markers. Names are matched on local name, ignoring case, and the first
 * matching branch wins.
 */
package com.galberio.mobile.webservices.DCO.parse;

import com.galberio.mobile.webservices.DCO.response.EligibilityResponse;
import com.galberio.mobile.webservices.DCO.type.EligibilityInformation;
import com.galberio.mobile.webservices.DCO.type.EligibilityOptions;
import com.galberio.mobile.webservices.DCO.type.EligibilityValue;
import com.galberio.mobile.webservices.DCO.type.IneligibleReason;
import com.galberio.mobile.webservices.DCO.type.SelectableItems;
import com.galberio.mobile.webservices.DCO.type.ValueObject;
import com.galberio.mobile.webservices.common.Address;
import com.galberio.mobile.webservices.common.CodeDescription;
import com.galberio.mobile.webservices.common.error.AdditionalInformation;
import com.galberio.mobile.webservices.common.error.ErrorCode;
import com.galberio.mobile.webservices.common.error.ErrorDetail;
import com.galberio.mobile.webservices.security.UsernameToken;

import java.io.IOException;
import java.io.StringReader;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Has no instance state: each call builds a new handler, and the handler writes into the static
 * response field.
 */
public class ParseEligibilityResponse {
	/**
	 * The parsed result is held in a static field that startDocument replaces on each parse, so
	 * parseResponse is synchronized to keep concurrent calls from sharing one result.
	 */
	private static EligibilityResponse eligibilityResponse = null;
	
	/**
	 * Returns the response built from the XML string. On any parse failure the stack trace is
	 * printed and null is returned.
	 */
	public static synchronized EligibilityResponse parseResponse(final String rsp) {
		// Stays null unless parse returns normally, because the assignment comes after parse. A
		// document that fails halfway therefore gives null, not a partly filled response.
		EligibilityResponse result = null;
		try {
			final SAXParserFactory factory = SAXParserFactory.newInstance();
			// Every branch in the handler tests localName. Namespace awareness is what makes SAX
			// fill that argument, so prefixed tags such as a SOAP envelope's elements still match
			// by their bare names.
			factory.setNamespaceAware(true);
			final SAXParser parser = factory.newSAXParser();
			final XMLReader xmlReader = parser.getXMLReader();
			// Do not resolve external entities; ignored where the parser does not support it
			try {
				xmlReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
				xmlReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			} catch (SAXException ignored) {
			}
			// A new handler per parse means its block markers and working objects start empty for
			// each document.
			xmlReader.setContentHandler(new EligibilityResponseHandler());
			xmlReader.parse(new InputSource(new StringReader(rsp)));
			result = eligibilityResponse;
		} catch (NullPointerException e) {
			e.printStackTrace();
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	/**
	 * Tracks position with three markers rather than an element stack, so only one block level per
	 * marker is remembered. This is why several endElement branches restore the markers to fixed
	 * names.
	 */
	static class EligibilityResponseHandler extends DefaultHandler {
		/**
		 * Local name of the most recently started element. endElement clears it, so it names the
		 * leaf whose text is arriving.
		 */
		private String lastElement = "";
		/**
		 * Block whose fields a shared leaf name such as Code, Description, Number or AddressLine1
		 * should fill.
		 */
		private String currentElement = "";
		private CodeDescription alert = null;
		private EligibilityOptions eligibilityOptions = null;
		private EligibilityInformation eligibilityInformation = null;
		private SelectableItems selectableItems=null;
		/**
		 * Set only while a ShipFromAddress or ShipToAddress is open, and nulled when either
		 * closes. Address-line text under EligibilityInformation is written through it.
		 */
		private Address address = null;
		private ErrorDetail errorDetail = null;
		private ErrorCode errorCode = null;
		private AdditionalInformation additionalInformation = null;
		private CodeDescription additionalInfoValue = null;
		private EligibilityValue eligibilityValue = null;
		/**
		 * Reset on every element start, so it holds only the text of the current leaf. characters
		 * keeps appending to it until the next start.
		 */
		private StringBuilder textBuffer = null;
		private ValueObject valueObject = null;
		/**
		 * Outer block used where currentElement is not enough: EligibilityOptions,
		 * EligibilityInformation, MyChoiceEligibility, ErrorDetail or AdditionalInformation.
		 */
		private String parentElement = "";
		private IneligibleReason ineligibleReason = null;
		/**
		 * Value of currentElement taken when AdditionalInformation opens. On close it is restored
		 * to both currentElement and parentElement.
		 */
		private String savedElement = "";

		/**
		 * Private, so only code inside ParseEligibilityResponse can build a handler; parseResponse
		 * makes one per call.
		 */
		private EligibilityResponseHandler() {
		}

		/**
		 * Replacing the static response here gives each parse an empty result. Lists filled by
		 * earlier documents never carry over.
		 */
		@Override
		public void startDocument() {
			eligibilityResponse = new EligibilityResponse();
		}

		@Override
		public void startElement(final String url,
		                         final String localName,
		                         final String qName,
		                         final Attributes attributes) {
		                         	
		// Branches only create objects and set markers; text is read later in characters. Any
		// element not listed here still reaches the two lines after the chain, which record it as
		// lastElement and reset the buffer.
		if (localName.equalsIgnoreCase("ResponseStatus") ||
		         localName.equalsIgnoreCase("TransactionReference") ||
		         localName.equalsIgnoreCase("ScheduleDeliveryDate")) {
			currentElement = localName;
		} else if (localName.equalsIgnoreCase("Alert")) {
			currentElement = localName;
			// Starts a fresh alert for each Alert block. Its Code and Description are filled while
			// currentElement is Alert, and endElement adds it to the alert list.
			alert = new CodeDescription();
		} else if (localName.equalsIgnoreCase("EligibilityOptions")) {
			eligibilityOptions = new EligibilityOptions();
			parentElement = localName;
			currentElement = localName;
		} else if (localName.equalsIgnoreCase("SelectableItems")) {
			selectableItems = new SelectableItems();
			currentElement = localName;
		} else if (localName.equalsIgnoreCase("EligibilityInformation")) {
			eligibilityInformation = new EligibilityInformation();
			parentElement = localName;
			currentElement = localName;
		} else if (localName.equalsIgnoreCase("MyChoiceEligibility")) {
			parentElement = localName;
			currentElement = localName;
		} else if (localName.equalsIgnoreCase("ShipFromAddress")) {
			// Requires an EligibilityInformation to have opened first, otherwise
			// eligibilityInformation is null here. Address lines are then written to the object
			// this getter returns.
			address = eligibilityInformation.getShipFromAddress();
			currentElement = localName;
		} else if (localName.equalsIgnoreCase("ShipToAddress")) {
			address = eligibilityInformation.getShipToAddress();
			currentElement = localName;
		} else if (localName.equalsIgnoreCase("ErrorDetail")) {
			parentElement = localName;
			errorDetail = new ErrorDetail();
			currentElement = localName;
			// Any ErrorDetail marks the response as a fault with the string "true", whatever the
			// detail contains.
			eligibilityResponse.setHasFault("true");
		} else if (localName.equalsIgnoreCase("PrimaryErrorCode")) {
			currentElement = localName;
		} else if (localName.equalsIgnoreCase("SubErrorCode")) {
			currentElement = localName;
			// Each SubErrorCode gets its own ErrorCode, which endElement appends to the current
			// error detail's sub-code list.
			errorCode = new ErrorCode();
		} else if (localName.equalsIgnoreCase("AdditionalInformation")) {
			// Saves the enclosing block (for example SubErrorCode), so currentElement can be
			// restored when the AdditionalInformation closes.
			savedElement = currentElement;
			parentElement = localName;
			currentElement = localName;
			additionalInformation = new AdditionalInformation();
		} else if (localName.equalsIgnoreCase("Value")) {
			if (parentElement.equalsIgnoreCase("AdditionalInformation")) {
				// A CodeDescription is made only inside AdditionalInformation. A Value under
				// MyChoiceEligibility is instead a plain leaf whose text goes to eligibilityValue.
				additionalInfoValue = new CodeDescription();
			}
			currentElement = localName;
			textBuffer = new StringBuilder();
		} else if (localName.equalsIgnoreCase("EligibilityValue")) {
			currentElement = localName;
			eligibilityValue = new EligibilityValue();
		} else if (localName.equalsIgnoreCase("ValueObject")) {
			valueObject = new ValueObject();
			currentElement = localName;
		} else if (localName.equalsIgnoreCase("DisplayEligibilityValueObject")) {
			// Reuses the same valueObject field as ValueObject. Which list the object lands in is
			// decided only by the closing tag's name.
			valueObject = new ValueObject();
			currentElement = localName;
		} else if (localName.equalsIgnoreCase("EnrollmentOptions") ||
		         localName.equalsIgnoreCase("ContactAddress") ||
		         localName.equalsIgnoreCase("ContactInfo") ||
		         localName.equalsIgnoreCase("Phone") ||
		         localName.equalsIgnoreCase("ReceiverPhone")) {
			currentElement = localName;
		} else if (localName.equalsIgnoreCase("IneligibleReason")) {
			// Does not change currentElement. The reason is later attached to whichever
			// valueObject is current when it closes.
			ineligibleReason = new IneligibleReason();
			
		}
			// Set for every element, including block elements, so text directly inside a block is
			// matched against that block's own name.
			lastElement = localName;
			textBuffer = new StringBuilder();
		}

		@Override
		public void characters(final char[] ch, final int start, final int length) {
			// SAX may split one text node over several calls. Each call appends and then re-runs
			// the setter with the whole buffer, so the last call leaves the full text. For
			// example, "A&amp;B" can arrive as "A", "&" and "B", setting "A", then "A&", then
			// "A&B".
			textBuffer.append(ch, start, length);
			try{
				// lastElement picks the field and currentElement or parentElement picks the owning
				// object. For example, <ResponseStatus><Code>1</Code> has lastElement Code and
				// currentElement ResponseStatus, so the response status code becomes "1".
				if (lastElement.equalsIgnoreCase("Code")) {
					if (currentElement.equalsIgnoreCase("ResponseStatus")) {
						eligibilityResponse.getResponse().getResponseStatus().setCode(textBuffer.toString());
					} else if (currentElement.equalsIgnoreCase("Alert")) {
						alert.setCode(textBuffer.toString());
					} else if (currentElement.equalsIgnoreCase("PrimaryErrorCode")) {
						errorDetail.getPrimaryErrorCode().setCode(textBuffer.toString());
					} else if (currentElement.equalsIgnoreCase("SubErrorCode")) {
						errorCode.setCode(textBuffer.toString());
					} else if (currentElement.equalsIgnoreCase("Value") && parentElement.equalsIgnoreCase("AdditionalInformation")) {
						additionalInfoValue.setCode(textBuffer.toString());
					}
				} else if (lastElement.equalsIgnoreCase("Description")) {
					if (currentElement.equalsIgnoreCase("ResponseStatus")) {
						eligibilityResponse.getResponse().getResponseStatus().setDescription(textBuffer.toString());
					} else if (currentElement.equalsIgnoreCase("Alert")) {
						alert.setDescription(textBuffer.toString());
					} else if (currentElement.equalsIgnoreCase("PrimaryErrorCode")) {
						errorDetail.getPrimaryErrorCode().setDescription(textBuffer.toString());
					} else if (currentElement.equalsIgnoreCase("SubErrorCode")) {
						errorCode.setDescription(textBuffer.toString());
					} else if (currentElement.equalsIgnoreCase("Value") && parentElement.equalsIgnoreCase("AdditionalInformation")) {
						additionalInfoValue.setDescription(textBuffer.toString());
					}
				} else if (lastElement.equalsIgnoreCase("CustomerContext")) {
					// Written whenever the leaf appears, without checking that currentElement is
					// TransactionReference.
					eligibilityResponse.getResponse().getTransactionReference().setCustomerContext(textBuffer.toString());
				} else if (lastElement.equalsIgnoreCase("TransactionIdentifier")) {
					eligibilityResponse.getResponse().getTransactionReference().setTransactionIdentifier(textBuffer.toString());
				} else if (lastElement.equalsIgnoreCase("ItemID")) {
					if (currentElement.equalsIgnoreCase("SelectableItems")) {
						selectableItems.setItemID(textBuffer.toString());
					}
				} else if (lastElement.equalsIgnoreCase("ItemValue")) {
					if (currentElement.equalsIgnoreCase("SelectableItems")) {
						selectableItems.setItemValue(textBuffer.toString());
					}
				} else if (lastElement.equalsIgnoreCase("InterceptType")) {
					if (parentElement.equalsIgnoreCase("EligibilityOptions")) {
						eligibilityOptions.setInterceptType(textBuffer.toString());
					}
				} else if (lastElement.equalsIgnoreCase("TrackingNumber")) {
					if (parentElement.equalsIgnoreCase("EligibilityInformation")) {
						eligibilityInformation.setTrackingNumber(textBuffer.toString());
					}
				} else if (lastElement.equalsIgnoreCase("UserDescription")) {
					if (parentElement.equalsIgnoreCase("EligibilityInformation")) {
						eligibilityInformation.setUserDescription(textBuffer.toString());
					}
				} else if (lastElement.equalsIgnoreCase("AddressLine1") && parentElement.equalsIgnoreCase("EligibilityInformation")) {
					if (parentElement.equalsIgnoreCase("EligibilityInformation")) {
						address.setAddressLine1(textBuffer.toString());
					}
				} else if (lastElement.equalsIgnoreCase("AddressLine2") && parentElement.equalsIgnoreCase("EligibilityInformation")) {
					if (parentElement.equalsIgnoreCase("EligibilityInformation")) {
						address.setAddressLine2(textBuffer.toString());
					}
				} else if (lastElement.equalsIgnoreCase("AddressLine3") && parentElement.equalsIgnoreCase("EligibilityInformation")) {
					if (parentElement.equalsIgnoreCase("EligibilityInformation")) {
						address.setAddressLine3(textBuffer.toString());
					}
				} else if (lastElement.equalsIgnoreCase("City") && parentElement.equalsIgnoreCase("EligibilityInformation")) {
					if (parentElement.equalsIgnoreCase("EligibilityInformation")) {
						address.setCity(textBuffer.toString());
					}
				} else if (lastElement.equalsIgnoreCase("StateProvince") && parentElement.equalsIgnoreCase("EligibilityInformation")) {
					if (parentElement.equalsIgnoreCase("EligibilityInformation")) {
						address.setStateProvince(textBuffer.toString());
					}
				} else if (lastElement.equalsIgnoreCase("PostalCode") && parentElement.equalsIgnoreCase("EligibilityInformation")) {
					if (parentElement.equalsIgnoreCase("EligibilityInformation")) {
						address.setPostalCode(textBuffer.toString());
					}
				} else if (lastElement.equalsIgnoreCase("Country") && parentElement.equalsIgnoreCase("EligibilityInformation")) {
					if (parentElement.equalsIgnoreCase("EligibilityInformation")) {
						address.setCountry(textBuffer.toString());
					}
				} else if (lastElement.equalsIgnoreCase("IneligibleCode")) {
					if (parentElement.equalsIgnoreCase("EligibilityInformation")) {
						eligibilityInformation.setIneligibleCode(textBuffer.toString());
					}
				} else if (lastElement.equalsIgnoreCase("PendingInterceptSource")) {
					if (parentElement.equalsIgnoreCase("EligibilityInformation")) {
						eligibilityInformation.setPendingInterceptSource(textBuffer.toString());
					}
				} else if (lastElement.equalsIgnoreCase("IneligibleText")) {
					if (parentElement.equalsIgnoreCase("EligibilityInformation")) {
						eligibilityInformation.setIneligibleText(textBuffer.toString());
					}
				} else if (lastElement.equalsIgnoreCase("PackageLength")) {
					if (parentElement.equalsIgnoreCase("EligibilityInformation")) {
						eligibilityInformation.setPackageLength(textBuffer.toString());
					}
				} else if (lastElement.equalsIgnoreCase("PackageWidth")) {
					if (parentElement.equalsIgnoreCase("EligibilityInformation")) {
						eligibilityInformation.setPackageWidth(textBuffer.toString());
					}
				} else if (lastElement.equalsIgnoreCase("PackageHeight")) {
					if (parentElement.equalsIgnoreCase("EligibilityInformation")) {
						eligibilityInformation.setPackageHeight(textBuffer.toString());
					}
				} else if (lastElement.equalsIgnoreCase("PackageWeight")) {
					if (parentElement.equalsIgnoreCase("EligibilityInformation")) {
						eligibilityInformation.setPackageWeight(textBuffer.toString());
					}
				} else if (lastElement.equalsIgnoreCase("DimensionUOM")) {
					if (parentElement.equalsIgnoreCase("EligibilityInformation")) {
						eligibilityInformation.setDimensionUOM(textBuffer.toString());
					}
				} else if (lastElement.equalsIgnoreCase("WeightUOM")) {
					if (parentElement.equalsIgnoreCase("EligibilityInformation")) {
						eligibilityInformation.setWeightUOM(textBuffer.toString());
					}
				} else if (lastElement.equalsIgnoreCase("PackageType")) {
					if (parentElement.equalsIgnoreCase("EligibilityInformation")) {
						eligibilityInformation.setPackageType(textBuffer.toString());
					}
				} else if (lastElement.equalsIgnoreCase("ServiceCode")) {
					if (parentElement.equalsIgnoreCase("EligibilityInformation")) {
						eligibilityInformation.setServiceCode(textBuffer.toString());
					}
				} else if (lastElement.equalsIgnoreCase("PickupDate")) {
					if (parentElement.equalsIgnoreCase("EligibilityInformation")) {
						eligibilityInformation.setPickupDate(textBuffer.toString());
					}
				} else if (lastElement.equalsIgnoreCase("AdditionalHandling")) {
					if (parentElement.equalsIgnoreCase("EligibilityInformation")) {
						eligibilityInformation.setAdditionalHandling(textBuffer.toString());
					}
				} else if (lastElement.equalsIgnoreCase("OriginCountry")) {
					if (parentElement.equalsIgnoreCase("EligibilityInformation")) {
						eligibilityInformation.setOriginCountry(textBuffer.toString());
					}
				} else if (lastElement.equalsIgnoreCase("ThirdPartyShipperCountryCode")) {
					if (parentElement.equalsIgnoreCase("EligibilityInformation")) {
						eligibilityInformation.setThirdPartyShipperCountryCode(textBuffer.toString());
					}
				} else if (lastElement.equalsIgnoreCase("ThirdPartyShipperName")) {
					if (parentElement.equalsIgnoreCase("EligibilityInformation")) {
						eligibilityInformation.setThirdPartyShipperName(textBuffer.toString());
					}
				} else if (lastElement.equalsIgnoreCase("ServiceUpgradeStatus")) {
					if (parentElement.equalsIgnoreCase("EligibilityInformation")) {
						eligibilityInformation.setServiceUpgradeStatus(textBuffer.toString());
					}
				} else if (lastElement.equalsIgnoreCase("ShipperName")) {
					// The same leaf goes to the package information inside EligibilityInformation,
					// and to the response itself anywhere else.
					if (parentElement.equalsIgnoreCase("EligibilityInformation")) {
						eligibilityInformation.setShipperName(textBuffer.toString());
					} else {
						eligibilityResponse.setShipperName(textBuffer.toString());
					}
				} else if (lastElement.equalsIgnoreCase("ShipperNumber")) {
					// Stored on the response whatever block encloses it.
					eligibilityResponse.setShipperNumber(textBuffer.toString());
				} else if (lastElement.equalsIgnoreCase("IneligibleReasonCode")) {
					// Needs an IneligibleReason to have opened; if none has, the
					// NullPointerException is printed by the catch below and parsing continues.
					ineligibleReason.setIneligibleCode(textBuffer.toString());
				} else if (lastElement.equalsIgnoreCase("IneligibleReasonText")) {
					ineligibleReason.setIneligibleDescription(textBuffer.toString());
				} else if (lastElement.equalsIgnoreCase("FeatureName")) {
					// Fills whichever of ValueObject or DisplayEligibilityValueObject opened most
					// recently, since both share one field.
					valueObject.setFeatureName(textBuffer.toString());
				} else if (lastElement.equalsIgnoreCase("EnrollmentNumber")) {
					if (currentElement.equalsIgnoreCase("EnrollmentOptions")) {
						// Enrollment leaves count only while currentElement is exactly
						// EnrollmentOptions. Once a ContactAddress or ContactInfo opens, they stop
						// matching until endElement restores the marker.
						eligibilityResponse.getEnrollmentOptions().setEnrollmentNumber(textBuffer.toString());
					}
				} else if (lastElement.equalsIgnoreCase("EnrollmentStatus")) {
					if (currentElement.equalsIgnoreCase("EnrollmentOptions")) {
						eligibilityResponse.getEnrollmentOptions().setEnrollmentStatus(textBuffer.toString());
					}
				} else if (lastElement.equalsIgnoreCase("ExpirationDate")) {
					if (currentElement.equalsIgnoreCase("EnrollmentOptions")) {
						eligibilityResponse.getEnrollmentOptions().setExpirationDate(textBuffer.toString());
					}
				} else if (lastElement.equalsIgnoreCase("RenewalActivationDate")) {
					if (currentElement.equalsIgnoreCase("EnrollmentOptions")) {
						eligibilityResponse.getEnrollmentOptions().setRenewalActivationDate(textBuffer.toString());
					}
				} else if (lastElement.equalsIgnoreCase("VacationStartDate")) {
					if (currentElement.equalsIgnoreCase("EnrollmentOptions")) {
						eligibilityResponse.getEnrollmentOptions().setVacationStartDate(textBuffer.toString());
					}
				} else if (lastElement.equalsIgnoreCase("VacationEndDate")) {
					if (currentElement.equalsIgnoreCase("EnrollmentOptions")) {
						eligibilityResponse.getEnrollmentOptions().setVacationEndDate(textBuffer.toString());
					}
				} else if (lastElement.equalsIgnoreCase("FeeType")) {
					if (currentElement.equalsIgnoreCase("EnrollmentOptions")) {
						eligibilityResponse.getEnrollmentOptions().setFeeType(textBuffer.toString());
					}
				} else if (lastElement.equalsIgnoreCase("AddressLine1")) {
					if (currentElement.equalsIgnoreCase("ContactAddress")) {
						eligibilityResponse.getEnrollmentOptions().getContactAddress()
								.setAddressLine1(textBuffer.toString());
					}
				} else if (lastElement.equalsIgnoreCase("AddressLine2")) {
					if (currentElement.equalsIgnoreCase("ContactAddress")) {
						eligibilityResponse.getEnrollmentOptions().getContactAddress()
								.setAddressLine2(textBuffer.toString());
					}
				} else if (lastElement.equalsIgnoreCase("AddressLine3")) {
					if (currentElement.equalsIgnoreCase("ContactAddress")) {
						eligibilityResponse.getEnrollmentOptions().getContactAddress()
								.setAddressLine3(textBuffer.toString());
					}
				} else if (lastElement.equalsIgnoreCase("City")) {
					if (currentElement.equalsIgnoreCase("ContactAddress")) {
						eligibilityResponse.getEnrollmentOptions().getContactAddress().setCity(textBuffer.toString());
					}
				} else if (lastElement.equalsIgnoreCase("StateProvince")) {
					if (currentElement.equalsIgnoreCase("ContactAddress")) {
						eligibilityResponse.getEnrollmentOptions().getContactAddress()
								.setStateProvince(textBuffer.toString());
					}
				} else if (lastElement.equalsIgnoreCase("PostalCode")) {
					if (currentElement.equalsIgnoreCase("ContactAddress")) {
						eligibilityResponse.getEnrollmentOptions().getContactAddress()
								.setPostalCode(textBuffer.toString());
					}
				} else if (lastElement.equalsIgnoreCase("Country")) {
					if (currentElement.equalsIgnoreCase("ContactAddress")) {
						eligibilityResponse.getEnrollmentOptions().getContactAddress().setCountry(textBuffer.toString());
					}
				} else if (lastElement.equalsIgnoreCase("Name")) {
					if (currentElement.equalsIgnoreCase("ContactInfo")) {
						eligibilityResponse.getEnrollmentOptions().getContactInfo().setName(textBuffer.toString());
					}
				} else if (lastElement.equalsIgnoreCase("Number")) {
					// Phone and ReceiverPhone share the Number and Extension leaves.
					// currentElement chooses between the primary and the alternate phone of the
					// contact info.
					if (currentElement.equalsIgnoreCase("Phone")) {
						eligibilityResponse.getEnrollmentOptions().getContactInfo().getPhone()
								.setNumber(textBuffer.toString());
					} else if (currentElement.equalsIgnoreCase("ReceiverPhone")) {
						eligibilityResponse.getEnrollmentOptions().getContactInfo().getAlternatePhone()
								.setNumber(textBuffer.toString());
					}
				} else if (lastElement.equalsIgnoreCase("Extension")) {
					if (currentElement.equalsIgnoreCase("Phone")) {
						eligibilityResponse.getEnrollmentOptions().getContactInfo().getPhone()
								.setExtension(textBuffer.toString());
					} else if (currentElement.equalsIgnoreCase("ReceiverPhone")) {
						eligibilityResponse.getEnrollmentOptions().getContactInfo().getAlternatePhone()
								.setExtension(textBuffer.toString());
					}
				}
				else if (lastElement.equalsIgnoreCase("Severity")) {
					// Error leaves without a block check need an open ErrorDetail. If none has
					// opened, the null access is caught below.
					errorDetail.setSeverity(textBuffer.toString());
				} else if (lastElement.equalsIgnoreCase("Digest")) {
					// Digest, like Code and Description, goes to the primary code or the current
					// sub-code depending on which block currentElement names.
					if (currentElement.equalsIgnoreCase("PrimaryErrorCode")) {
						errorDetail.getPrimaryErrorCode().setDigest(textBuffer.toString());
					} else if (currentElement.equalsIgnoreCase("SubErrorCode")) {
						errorCode.setDigest(textBuffer.toString());
					}
				} else if (lastElement.equalsIgnoreCase("MinimumRetrySeconds")) {
					errorDetail.setMinimumRetrySeconds(textBuffer.toString());
				} else if (lastElement.equalsIgnoreCase("LocationElementName")) {
					errorDetail.getLocation().setLocationElementName(textBuffer.toString());
				} else if (lastElement.equalsIgnoreCase("XPathOfElement")) {
					errorDetail.getLocation().setXPathOfElement(textBuffer.toString());
				} else if (lastElement.equalsIgnoreCase("OriginalValue")) {
					errorDetail.getLocation().setOriginalValue(textBuffer.toString());
				} else if (lastElement.equalsIgnoreCase("Type")) {
					// Type is shared: under MyChoiceEligibility it describes the current
					// eligibility value, and under AdditionalInformation the information entry.
					if (parentElement.equalsIgnoreCase("MyChoiceEligibility")) {
						eligibilityValue.setType(textBuffer.toString());
					} else if (parentElement.equalsIgnoreCase("AdditionalInformation")) {
						additionalInformation.setType(textBuffer.toString());
					}
				} else if (lastElement.equalsIgnoreCase("Value")) {
					if (parentElement.equalsIgnoreCase("MyChoiceEligibility")) {
						eligibilityValue.setValue(textBuffer.toString());
					}
				} else if (lastElement.equalsIgnoreCase("AuthenticationToken")) {
					// Goes through a static setter on UsernameToken, so the token is kept outside
					// the returned response and outlives this parse.
					UsernameToken.setSessionToken(textBuffer.toString());
				}
			
				
			}catch(Exception e){
				// Catches failures such as a leaf arriving before its container object exists. The
				// error is printed and the SAX parse goes on with the next event.
				e.printStackTrace();
			}
		}

		@Override
		public void endElement(final String url, final String localName, final String qName) {
			// Each close that ends a block adds the finished object to the response. Several also
			// reset the markers so later leaves stop matching the closed block.
			if (localName.equalsIgnoreCase("Alert")) {
				eligibilityResponse.getResponse().getAlerts().add(alert);
			} else if (localName.equalsIgnoreCase("ShipFromAddress")) {
				// Clearing address means any address line outside a Ship*Address block meets a
				// null reference, which characters catches.
				address = null;
			} else if (localName.equalsIgnoreCase("ShipToAddress")) {
				address = null;
			} else if (localName.equalsIgnoreCase("EligibilityOptions")) {
				eligibilityResponse.getEligibilityOptions().add(eligibilityOptions);
				// Replaced after being stored, so no later setter call on this field can change
				// the entry already in the list.
				eligibilityOptions = new EligibilityOptions();
				parentElement = "";
			} else if (localName.equalsIgnoreCase("EligibilityInformation")) {
				eligibilityResponse.getEligibilityInfo().add(eligibilityInformation);
				eligibilityInformation = new EligibilityInformation();
				parentElement = "";
			} else if (localName.equalsIgnoreCase("MyChoiceEligibility")) {
				parentElement = "";
			} else if (localName.equalsIgnoreCase("PrimaryErrorCode")) {
				// parentElement is ErrorDetail here when the code sits directly in an ErrorDetail.
				// The next Code or Description then no longer maps to the primary code.
				currentElement = parentElement;
			} else if (localName.equalsIgnoreCase("SubErrorCode")) {
				currentElement = parentElement;
				// SubErrorCode text has been written into errorCode since its start. It is
				// appended only now, once complete.
				errorDetail.getSubErrorCode().add(errorCode);
			} else if (localName.equalsIgnoreCase("Value")) {
				if (parentElement.equalsIgnoreCase("AdditionalInformation")) {
					additionalInformation.getValue().add(additionalInfoValue);
					// After a value entry closes, currentElement goes back to
					// AdditionalInformation, while parentElement keeps that name until the
					// AdditionalInformation closes.
					currentElement = parentElement;
				}
			} else if (localName.equalsIgnoreCase("AdditionalInformation")) {
				// Restores both markers to the block that enclosed AdditionalInformation. For
				// example, inside ErrorDetail both become ErrorDetail again.
				errorDetail.getAdditionalInformation().add(additionalInformation);
				currentElement = savedElement;
				parentElement = savedElement;
			} else if (localName.equalsIgnoreCase("ErrorDetail")) {
				// parentElement is not cleared here, so it still reads ErrorDetail until another
				// block sets it.
				eligibilityResponse.getError().getErrorDetails().add(errorDetail);
			}
			 
			else if (localName.equalsIgnoreCase("EligibilityValue")) {
				// No branch in characters compares currentElement with "EligibilityOption". Code,
				// Description and other currentElement-keyed leaves stay inactive until another
				// block start sets the marker.
				currentElement = "EligibilityOption";
				// Needs a ValueObject or DisplayEligibilityValueObject to have opened first, since
				// valueObject is only created in those two branches.
				valueObject.getEligibilityValues().add(eligibilityValue);
				
			} else if (localName.equalsIgnoreCase("AdditionalChargesIndicator")) {
				if (parentElement.equalsIgnoreCase("EligibilityOptions")) {
					// Indicators are set true when the element closes, so their presence alone
					// counts. An empty <AdditionalChargesIndicator/> still sets it, and the
					// element's text is not read.
					eligibilityOptions.setAdditionalChargesIndicator(true);
				}
			} else if (localName.equalsIgnoreCase("EligibleForCancelIndicator")) {
				if (parentElement.equalsIgnoreCase("EligibilityInformation")) {
					eligibilityInformation.setEligibleForCancelIndicator(true);
				}
			} else if (localName.equalsIgnoreCase("EligibleForModifyIndicator")) {
				if (parentElement.equalsIgnoreCase("EligibilityInformation")) {
					eligibilityInformation.setEligibleForModifyIndicator(true);
				}
			} else if (localName.equalsIgnoreCase("EligibleNumberIndicator")) {
				if (parentElement.equalsIgnoreCase("EligibilityInformation")) {
					eligibilityInformation.setEligibleNumberIndicator(true);
				}
			} else if (localName.equalsIgnoreCase("InterceptPendingIndicator")) {
				if (parentElement.equalsIgnoreCase("EligibilityInformation")) {
					eligibilityInformation.setInterceptPendingIndicator(true);
				}
			} else if (localName.equalsIgnoreCase("OversizeIndicator")) {
				if (parentElement.equalsIgnoreCase("EligibilityInformation")) {
					eligibilityInformation.setOversizeIndicator(true);
				}
			} else if (localName.equalsIgnoreCase("ServiceUpgradeRequestIndicator")) {
				if (parentElement.equalsIgnoreCase("EligibilityInformation")) {
					eligibilityInformation.setServiceUpgradeRequestIndicator(true);
				}
			} else if (localName.equalsIgnoreCase("SurePostBasicPackage")) {
				if (parentElement.equalsIgnoreCase("EligibilityInformation")) {
					eligibilityInformation.setSurePostBasicPackage(true);
				}
			} else if (localName.equalsIgnoreCase("DisplayShipperNameForLWM")) {
				// Applied to the response without any block check.
				eligibilityResponse.setDisplayShipperNameForLWN(true);
			} else if (localName.equalsIgnoreCase("UserAuthorizedForPackageIndicator")) {
				if (parentElement.equalsIgnoreCase("MyChoiceEligibility")) {
					eligibilityResponse.getMyChoiceEligibility().setUserAuthorizedForPackageIndicator(true);
				}
			}

				else if (localName.equalsIgnoreCase("ValueObject")) {
					// valueObject is not cleared on close, so an IneligibleReason closing later
					// still attaches to this object.
					eligibilityResponse.getMyChoiceEligibility().getValueObject().add(valueObject);
				}

			
			else if (localName.equals("DisplayEligibilityValueObject")) {
				
				// Matched with equals, so unlike the other names this closing tag must use exactly
				// this case.
				eligibilityResponse.getMyChoiceEligibility().getDisplayEligibilityValueObject().add(valueObject);
			}

			else if (localName.equalsIgnoreCase("ContactAddress") || localName.equalsIgnoreCase("ContactInfo")) {
				// Returning to EnrollmentOptions makes the remaining enrollment leaves, such as
				// FeeType, match again.
				currentElement = "EnrollmentOptions";
			} else if (localName.equalsIgnoreCase("Phone") || localName.equalsIgnoreCase("ReceiverPhone")) {
				currentElement = "ContactInfo";
			} else if (localName.equalsIgnoreCase("IneligibleReason")) {
				// Without any value object open earlier in the document, the reason is dropped.
				if (valueObject != null) {
					valueObject.getIneligibleReason().add(ineligibleReason);
				}
			} else if (lastElement.equalsIgnoreCase("AutomaticRenewalIndicator")) {
				if (currentElement.equalsIgnoreCase("EnrollmentOptions")) {
					eligibilityResponse.getEnrollmentOptions().setAutomaticRenewalIndicator(true);
				}
			} else if (lastElement.equalsIgnoreCase("IdentityVerificationStatus")) {
				if (currentElement.equalsIgnoreCase("EnrollmentOptions")) {
					eligibilityResponse.getEnrollmentOptions().setIdentityVerficationStatus(textBuffer.toString());
				}
			}

			// Keeps text after a closing tag from overwriting the previous leaf. For example, the
			// newline after </Code> arrives with lastElement empty, so the code value stays "1".
			lastElement = "";
		}
	}
}
