/*
 * Turns a response XML string into a DCRResponse by streaming it through a SAX content handler.
 * parseResponse builds a namespace-aware reader, tries to switch off external entities and feeds
 * the string to a new WelviNixResponseHandler. The handler's startDocument puts a new DCRResponse
 * in the static field dcrResponse, and its startElement, characters and endElement callbacks fill
 * that object as elements arrive. parseResponse returns the object only when parsing finishes
 * without an exception. Because the result sits in a static field shared by every parse,
 * parseResponse is synchronized so two parses cannot interleave their writes. parse exposes the
 * same result through the WebServiceResponseParser interface.
 */
package com.galberio.mobile.webservices.DCR.parse;

import com.galberio.mobile.webservices.DCR.response.DCRResponse;
import com.galberio.mobile.webservices.DCR.type.DCRChargeTypeInfo;
import com.galberio.mobile.webservices.DCR.type.DCRChargesInfo;
import com.galberio.mobile.webservices.DCR.type.DCRPackageInfo;
import com.galberio.mobile.webservices.DCR.type.DCRServiceInfo;
import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.common.CodeDescription;
import com.galberio.mobile.webservices.common.error.AdditionalInformation;
import com.galberio.mobile.webservices.common.error.ErrorCode;
import com.galberio.mobile.webservices.common.error.ErrorDetail;
import com.galberio.mobile.webservices.response.WebServiceResponseParser;
import com.galberio.mobile.webservices.track.response.type.Weight;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

public class ParseWelviNixResponse implements WebServiceResponseParser{
	/**
	 * Result of the parse in progress, shared by the handler and parseResponse; startDocument
	 * replaces it with a new object at the start of each parse.
	 */
	private static DCRResponse dcrResponse = null;
	private static ParseWelviNixResponse instance = null;

	/**
	 * Creates the instance on first call and returns that same instance afterwards; the class has
	 * no instance fields, so every instance behaves the same.
	 */
	public static ParseWelviNixResponse getInstance() {
		if (null == instance) {
			instance = new ParseWelviNixResponse();
		}
		return instance;
	}
	
	/**
	 * Parses a Delivery Change response XML string with SAX. Parse errors are printed and not
	 * rethrown, so the caller gets null on any failure.
	 */
	public static synchronized DCRResponse parseResponse(String response) {
		// Set to true only after parse returns normally, so any exception leaves it false and null
		// is returned, even when dcrResponse already holds a partly filled object.
		boolean parsed = false;
		try {
			SAXParserFactory parserFactory = SAXParserFactory.newInstance();
			// The handler matches on localName alone; without namespace awareness a SAX parser may
			// pass an empty localName, and then no element would match.
			parserFactory.setNamespaceAware(true); 
			SAXParser parser = parserFactory.newSAXParser();
			XMLReader xmlreader = parser.getXMLReader();
			// A reader that does not recognise or support these features throws a SAXException,
			// which is swallowed here so parsing still goes ahead with the reader's default entity
			// handling.
			try {
				xmlreader.setFeature("http://xml.org/sax/features/external-general-entities", false);
				xmlreader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			} catch (SAXException ex) {
				// the reader does not support switching off external entities
			}
			// A new handler per parse, so its per-element fields start empty and nothing but
			// dcrResponse carries over from an earlier parse.
			xmlreader.setContentHandler(new WelviNixResponseHandler());
			// A null response makes the StringReader constructor throw NullPointerException, which
			// is caught below and gives a null result.
			xmlreader.parse(new InputSource(new StringReader(response)));
			parsed = true;

		} catch (NullPointerException ex) {
			ex.printStackTrace();
		} catch (ParserConfigurationException ex) {
			ex.printStackTrace();
		} catch (SAXException ex) {
			ex.printStackTrace();
		} catch (IOException ex) {
			ex.printStackTrace();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return parsed ? dcrResponse : null;
	}

	/**
	 * Tracks the most recent structural element in currentContext and the element whose text is
	 * being read in currentElement. Text is routed using both, and names are compared without regard
	 * to case.
	 */
	static class WelviNixResponseHandler extends
	DefaultHandler {

		/**
		 * currentElement is the element whose text is being read and is cleared at every closing
		 * tag. currentContext is the last structural element opened and is reset only for some
		 * closing tags, so it can outlive its element.
		 */
		private String currentElement = "";
		private String currentContext = "";

		private CodeDescription currentAlert = null;

		private ErrorDetail errorDetail = null;
		private ErrorCode subErrorCode = null;
		private AdditionalInformation additionalInformation = null;
		private CodeDescription errorValue = null;
		/**
		 * Holds "ErrorDetail" once one has opened, so closing a nested error element can put
		 * currentContext back to the error level.
		 */
		private String errorContext = "";
		private DCRServiceInfo serviceInfo = null;
		/**
		 * Collects the text of the current element; it is replaced at each startElement, so text
		 * never runs across elements.
		 */
		private StringBuilder textBuffer = null;
		private DCRPackageInfo packageInfo = null;
		private CodeDescription dcoOptionType = null;
		private Weight packageWeight = null;
		private DCRChargesInfo chargesInfo = null;
		private ArrayList<DCRChargeTypeInfo> chargeTypeList = null;
		private DCRChargeTypeInfo chargeType = null;
		private CodeDescription disclaimer = null;

		private WelviNixResponseHandler() {
		}

		@Override
		public void startDocument() {
			dcrResponse = new DCRResponse();
			textBuffer = new StringBuilder();
		}

		@Override
		public void startElement(final String uri, final String localName, String qName,
				final Attributes attributes) {
			// Structural elements change currentContext and create the object their children fill.
			// Leaf elements such as Code only change currentElement. For example, with
			// ResponseStatus then Code then the text 1, the context is ResponseStatus and the
			// element is Code, so characters stores 1 as the response status code.
			if (localName.equalsIgnoreCase("ResponseStatus")) {
				currentContext = localName;
			} else if (localName.equalsIgnoreCase("Alert")) {
				currentContext = localName;
				currentAlert = new CodeDescription();
			} else if (localName.equalsIgnoreCase("TransactionReference")) {
				currentContext = localName;
			} else if (localName.equalsIgnoreCase("ErrorDetail")) {
				errorContext = localName;
				errorDetail = new ErrorDetail();
				currentContext = localName;

				// The fault flag is stored as the string "true" as soon as any ErrorDetail opens,
				// before its contents are read.
				dcrResponse.setHasFault("true");
			} else if (localName.equalsIgnoreCase("PrimaryErrorCode")) {
				currentContext = localName;
			} else if (localName.equalsIgnoreCase("SubErrorCode")) {
				currentContext = localName;
				subErrorCode = new ErrorCode();
			} else if (localName.equalsIgnoreCase("AdditionalInformation")) {
				currentContext = localName;
				additionalInformation = new AdditionalInformation();
			} else if (localName.equalsIgnoreCase("Value")) {
				errorValue = new CodeDescription();
				currentContext = localName;
			} else if (localName.equalsIgnoreCase("Service")) {
				serviceInfo = new DCRServiceInfo();
				currentContext = localName;
				// Attached right away, so the setters called later on serviceInfo fill the object
				// already held by dcrResponse.
				dcrResponse.setServiceInfo(serviceInfo);
			} else if (localName.equalsIgnoreCase("OriginalService")) {
				currentContext = localName;
			} else if (localName.equalsIgnoreCase("Package")) {
				packageInfo = new DCRPackageInfo();
				currentContext = localName;
				dcrResponse.setPackageInfo(packageInfo);
			} else if (localName.equalsIgnoreCase("PackagingType")) {
				currentContext = localName;
			} else if (localName.equalsIgnoreCase("PackageWeight")) {
				packageWeight = new Weight();
				currentContext = localName;
				// packageInfo must already exist from an enclosing Package. Otherwise this throws
				// NullPointerException, which parseResponse catches before returning null.
				packageInfo.setUnitOfMeasurement(packageWeight);
			} else if (localName.equalsIgnoreCase("UnitOfMeasurement")) {
				currentContext = localName;
			} else if (localName.equalsIgnoreCase("WelviNixResults")) {
				currentContext = localName;
			} else if (localName.equalsIgnoreCase("DCOption")) {
				currentContext = localName;
				dcoOptionType = new CodeDescription();
				dcrResponse.setDcoOptionType(dcoOptionType);
			} else if (localName.equalsIgnoreCase("Charges")) {
				currentContext = localName;
				chargesInfo = new DCRChargesInfo();
				// A new list for each Charges element; entries are added as each Charge closes,
				// and the list reaches dcrResponse only when Charges closes.
				chargeTypeList = new ArrayList<DCRChargeTypeInfo>();
			} else if (localName.equalsIgnoreCase("Charge")) {
				chargeType = new DCRChargeTypeInfo();
				currentContext = localName;
			} else if (localName.equalsIgnoreCase("Disclaimer")) {
				disclaimer = new CodeDescription();
				currentContext = localName;
			}

			currentElement = localName;
			// Cleared here so the text of the new element does not carry the previous element's
			// text.
			textBuffer = new StringBuilder();
		}

		@Override
		public void characters(final char[] chars, final int start,
				final int length) {
			// SAX may deliver one element's text over several calls. Each call appends and then
			// writes the whole buffer again, so the last call leaves the full value. For example,
			// 12.5 split as "12." and "5" first stores "12." and then "12.5".
			textBuffer.append(chars, start, length);

			// The same Code element is routed by context. PackagingType has a Code branch but no
			// Description branch below, so a description under PackagingType is dropped.
			if (currentElement.equalsIgnoreCase("Code")) {
				if (currentContext.equalsIgnoreCase("ResponseStatus")) {
					dcrResponse.getResponse().getResponseStatus()
					.setCode(textBuffer.toString());
				} else if (currentContext.equalsIgnoreCase("Alert")) {
					currentAlert.setCode(textBuffer.toString());
				} else if (currentContext.equalsIgnoreCase("PrimaryErrorCode")) {
					errorDetail.getPrimaryErrorCode().setCode(
							textBuffer.toString());
				} else if (currentContext.equalsIgnoreCase("SubErrorCode")) {
					subErrorCode.setCode(textBuffer.toString());
				} else if (currentContext.equalsIgnoreCase("Value")) {
					errorValue.setCode(textBuffer.toString());
				} else if (currentContext.equalsIgnoreCase("OriginalService")) {
					serviceInfo.getServiceType().setCode(
							textBuffer.toString());
				} else if (currentContext.equalsIgnoreCase("PackagingType")) {
					packageInfo.setPackageTypeCode(textBuffer.toString());
				} else if (currentContext.equalsIgnoreCase("UnitOfMeasurement")) {
					packageWeight.getUnitOfMeasurement().setCode(textBuffer.toString());						
				} else if (currentContext.equalsIgnoreCase("DCOption")) {
					dcoOptionType.setCode(textBuffer.toString());
				} else if (currentContext.equalsIgnoreCase("Disclaimer")) {
					disclaimer.setCode(textBuffer.toString());
				}				
			} else if (currentElement.equalsIgnoreCase("Description")) {
				if (currentContext.equalsIgnoreCase("ResponseStatus")) {
					dcrResponse.getResponse().getResponseStatus()
					.setDescription(textBuffer.toString());
				} else if (currentContext.equalsIgnoreCase("Alert")) {
					currentAlert.setDescription(textBuffer.toString());
				} else if (currentContext.equalsIgnoreCase("PrimaryErrorCode")) {
					errorDetail.getPrimaryErrorCode().setDescription(
							textBuffer.toString());
				} else if (currentContext.equalsIgnoreCase("SubErrorCode")) {
					subErrorCode.setDescription(textBuffer.toString());
				} else if (currentContext.equalsIgnoreCase("Value")) {
					errorValue.setDescription(textBuffer.toString());
				} else if (currentContext.equalsIgnoreCase("OriginalService")) {
					serviceInfo.getServiceType().setDescription(
							textBuffer.toString());
				} else if (currentContext.equalsIgnoreCase("UnitOfMeasurement")) {
					packageWeight.getUnitOfMeasurement().setDescription(textBuffer.toString());
				} else if (currentContext.equalsIgnoreCase("DCOption")) {
					dcoOptionType.setDescription(textBuffer.toString());
				} else if (currentContext.equalsIgnoreCase("Disclaimer")) {
					disclaimer.setDescription(textBuffer.toString());
				}

			}  else if (currentElement.equalsIgnoreCase("CustomerContext")) {
				if (currentContext.equalsIgnoreCase("TransactionReference")) {
					dcrResponse.getResponse().getTransactionReference()
							.setCustomerContext(textBuffer.toString());
				}
			} else if (currentElement.equalsIgnoreCase("ServiceDowngradeIndicator")) {
				if (currentContext.equalsIgnoreCase("Service")) {
					serviceInfo.setServiceDowngradeIndicator(textBuffer.toString());
				}
			} else if (currentElement.equalsIgnoreCase("DowngradeServiceCode")) {
				if (currentContext.equalsIgnoreCase("Service")) {
					serviceInfo.setDowngradeServiceCode(textBuffer.toString());
				}
			} else if (currentElement.equalsIgnoreCase("DefaultWeightIndicator")) {
				if (currentContext.equalsIgnoreCase("Package")) {
					packageInfo.setDefaultWeightIndicator(textBuffer.toString());
				}
			} else if (currentElement.equalsIgnoreCase("PackageWeightRating")) {
				if (currentContext.equalsIgnoreCase("Package")) {
					packageInfo.setPackageWeightRating(textBuffer.toString());
				}
			} else if (currentElement.equalsIgnoreCase("OversizePackage")) {
				if (currentContext.equalsIgnoreCase("Package")) {
					packageInfo.setOversizePackage(textBuffer.toString());
				}
			}  else if (currentElement.equalsIgnoreCase("Weight")) {
				// Unlike the other leaves, Weight is not checked against currentContext. Once any
				// PackageWeight has created packageWeight, any later Weight element writes to it.
				if (packageWeight != null) {
					packageWeight.setWeight(textBuffer.toString());
				}
				
			} else if (currentElement.equalsIgnoreCase("ResidentialAddressIndicator")) {
				// currentContext is WelviNixResults only until a later structural element opens,
				// so these two leaves are read only when they come before such an element.
				if (currentContext.equalsIgnoreCase("WelviNixResults")) {
					dcrResponse.setResAddressIndicator(textBuffer.toString());
				}
			} else if (currentElement.equalsIgnoreCase("EstimatedDeliveryDate")) {
				if (currentContext.equalsIgnoreCase("WelviNixResults")) {
					dcrResponse.setEstimatedDeliveryDate(textBuffer.toString());
				}
			} else if (currentElement.equalsIgnoreCase("ChargeAppliedIndicator")) {
				if (currentContext.equalsIgnoreCase("Charges")) {
					chargesInfo.setChargeAppliedIndicator(textBuffer.toString());
				}
			} else if (currentElement.equalsIgnoreCase("AdditionalHandlingIndicator")) {
				if (currentContext.equalsIgnoreCase("Charges")) {
					chargesInfo.setAdditionalHandlingIndicator(textBuffer.toString());						
				}					
			} else if (currentElement.equalsIgnoreCase("TotalCharge")) {
				if (currentContext.equalsIgnoreCase("Charges")) {
					chargesInfo.setTotalCharge(textBuffer.toString());						
				}					
			} else if (currentElement.equalsIgnoreCase("CurrencyCode")) {
				if (currentContext.equalsIgnoreCase("Charges")) {
					chargesInfo.setCurrencyCode(textBuffer.toString());;						
				}					
			} else if (currentElement.equalsIgnoreCase("TotalTaxes")) {
				if (currentContext.equalsIgnoreCase("Charges")) {
					chargesInfo.setTotalTaxes(textBuffer.toString());						
				}					
			} else if (currentElement.equalsIgnoreCase("PreTaxTotalCharge")) {
				// Read inside a Charge or, after the Charge entries, inside Charges; the value is
				// stored on the enclosing charges object.
				if (currentContext.equalsIgnoreCase("Charge") || currentContext.equalsIgnoreCase("Charges")) {
					chargesInfo.setPreTaxTotalCharge(textBuffer.toString());						
				}					
			} else if (currentElement.equalsIgnoreCase("Type")) {
				// Type and MonetaryValue go to the Charge being built and are read only while its
				// context is Charge.
				if (currentContext.equalsIgnoreCase("Charge")) {
					chargeType.setType(textBuffer.toString());						
				}					
			} else if (currentElement.equalsIgnoreCase("MonetaryValue")) {
				if (currentContext.equalsIgnoreCase("Charge")) {
					chargeType.setMonetaryValue(textBuffer.toString());						
				}					
			}

		}

		@Override
		public void endElement(final String uri, final String localName, final String qName) {
			// Cleared so whitespace or text between a closing tag and the next opening tag is not
			// stored in the closed element's field.
			currentElement = "";

			if (localName.equalsIgnoreCase("Alert")) {
				// Each alert is added to the response list once it closes, after its Code and
				// Description have been read.
				dcrResponse.getResponse().getAlerts().add(currentAlert);
			} else if (localName.equalsIgnoreCase("PrimaryErrorCode")) {
				// Putting the context back to ErrorDetail means stray text before the next nested
				// error element matches no branch.
				currentContext = errorContext;
			} else if (localName.equalsIgnoreCase("SubErrorCode")) {
				currentContext = errorContext;
				errorDetail.getSubErrorCode().add(subErrorCode);
			} else if (localName.equalsIgnoreCase("Value")) {
				// Adds the finished value and goes back to AdditionalInformation, so a following
				// Value starts cleanly in the same block.
				additionalInformation.getValue().add(errorValue);
				currentContext = "AdditionalInformation";
			} else if (localName.equalsIgnoreCase("AdditionalInformation")) {
				errorDetail.getAdditionalInformation().add(
						additionalInformation);
				currentContext = errorContext;
			} else if (localName.equalsIgnoreCase("ErrorDetail")) {
				dcrResponse.getError().getErrorDetails().add(errorDetail);
			} else if (localName.equalsIgnoreCase("OriginalService")) {
				// Restores the Service context so the downgrade fields that follow OriginalService
				// are still read as Service children.
				currentContext = "Service";
			} else if (localName.equalsIgnoreCase("Charge")) {
				// Adds the finished charge and goes back to Charges, so totals that follow the
				// Charge entries reach chargesInfo.
				chargeTypeList.add(chargeType);
				currentContext = "Charges";
			} else if (localName.equalsIgnoreCase("Disclaimer")) {
				dcrResponse.getDisclaimerList().add(disclaimer);
			} else if (localName.equalsIgnoreCase("Charges")) {
				// The list gathered from each Charge goes onto chargesInfo, and both are attached
				// to the response only here, when Charges closes.
				chargesInfo.setChargeTypeList(chargeTypeList);
				dcrResponse.setDcrCharges(chargesInfo);						
			}
		}
	};

	/**
	 * Gives the same result as parseResponse, including null when parsing fails.
	 */
	@Override
	public WebServiceResponse parse(final String response) {
		return parseResponse(response);
	}
}
