/*
 * Turns a reschedule-delivery XML response string into a RescheduleDeliveryResponse through a
 * namespace-aware SAX parse. parseResponse builds a fresh RescheduleDeliveryHandler, and that
 * handler's callbacks fill the result as elements stream by. startElement picks the current
 * section and creates the object a nested block fills, characters writes element text into
 * whichever object that section selects, and endElement attaches the finished object to its parent
 * list and restores the section. The handler keeps this state in flat fields rather than a stack,
 * so text reaches the right object only when the response nests its elements in the order the
 * branches expect. parse adapts the static method to the WebServiceResponseParser interface.
 */
package com.galberio.mobile.webservices.DCO.parse;

import com.galberio.mobile.webservices.DCO.response.RescheduleDeliveryResponse;
import com.galberio.mobile.webservices.DCO.type.ChargeInformation;
import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.common.CodeDescription;
import com.galberio.mobile.webservices.common.InterceptChargeDetail;
import com.galberio.mobile.webservices.common.error.AdditionalInformation;
import com.galberio.mobile.webservices.common.error.ErrorCode;
import com.galberio.mobile.webservices.common.error.ErrorDetail;
import com.galberio.mobile.webservices.response.WebServiceResponseParser;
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
 * Parses a reschedule-delivery XML response into a RescheduleDeliveryResponse with a SAX handler.
 * Each parse builds its result in its own handler, so concurrent parses do not share a result
 * object.
 */
public class ParseRescheduleDeliveryResponse implements WebServiceResponseParser{
	/**
	 * Not used by parseResponse, which returns the result held by its own handler. If parsing
	 * fails before startDocument, that result is null.
	 */
	private static RescheduleDeliveryResponse rescheduleDeliveryResponse =null;
	private static ParseRescheduleDeliveryResponse instance=null;

	/**
	 * Lazily creates one shared parser, which carries no per-parse state because all parsing runs
	 * in the static parseResponse.
	 */
	public static ParseRescheduleDeliveryResponse getInstance()
	{
		if (instance==null)
		{
			instance= new ParseRescheduleDeliveryResponse();
		}
		return instance;		
	}


	/**
	 * Every parse failure is printed and swallowed rather than thrown. The caller then gets null.
	 */
	public static RescheduleDeliveryResponse parseResponse(String responseString)
	{

		// The handler is held in a local so its result can be read after the parse. parsed turns
		// true only if xmlReader.parse returns normally, so any exception caught below leads to
		// null even if the handler had already filled part of the response.
		RescheduleDeliveryHandler handler= new RescheduleDeliveryHandler();
		boolean parsed = false;
		try{

			SAXParserFactory factory = SAXParserFactory.newInstance();
			// Namespace awareness makes the reader pass each element's localName, which all
			// handler matching uses; with it off, a SAX reader may hand over an empty localName
			// and no branch would match. Matching on localName also ignores any namespace prefix
			// on the tags.
			factory.setNamespaceAware(true);
			// Keep external entities from being resolved where the parser allows it
			try
			{
				factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
				// If the first setFeature call throws, control leaves the try before this line, so
				// the second feature is never attempted and parsing goes on with the parser's
				// defaults.
				factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			}
			catch(Exception ignored)
			{
			}
			SAXParser p = factory.newSAXParser();
			XMLReader xmlReader =p.getXMLReader();
			xmlReader.setContentHandler(handler);
			// Parsing runs synchronously, so every handler callback has run by the time this
			// returns, and any exception a callback throws ends the parse and lands in the catches
			// below.
			xmlReader.parse(new InputSource(new StringReader(responseString)));
			parsed = true;

		}
		catch(NullPointerException npe)
		{
			// Among other causes, a handler callback throws this when text arrives for an object
			// whose opening element has not appeared; for example, a Severity element outside any
			// ErrorDetail leaves errorDetail null.
			npe.printStackTrace();
		}
		catch(ParserConfigurationException pce)
		{
			pce.printStackTrace();
		}
		catch(SAXException se)
		{
			se.printStackTrace();
		}
		catch(IOException ioe)
		{
			ioe.printStackTrace();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		// Reads the handler's own field, not the outer static field of the same name.
		return parsed ? handler.rescheduleDeliveryResponse : null;
	}

	@Override
	public WebServiceResponse parse(String responseString)
	{
		return parseResponse(responseString);
	}

	/**
	 * Routes SAX events by two flat variables: currentElement names the element whose text is
	 * arriving, and section names the enclosing block that decides which object receives Code,
	 * Description and charge fields. parentSection remembers the outer block, ChargeInformation or
	 * ErrorDetail, so that section can be restored when a nested block closes.
	 */
	static class RescheduleDeliveryHandler extends DefaultHandler 
	{


		// Result of this parse only; shadows the outer static field.
		private RescheduleDeliveryResponse rescheduleDeliveryResponse=null;
		/**
		 * Cleared to an empty string in endElement, so whitespace between a closing tag and the
		 * next opening tag matches no branch in characters.
		 */
		private String currentElement="";
		private String section="";
		private String parentSection="";
		private CodeDescription alert=null;
		// ChargeInformation
		private ChargeInformation chargeInformation=null;
		private InterceptChargeDetail interceptChargeDetail=null; 
		// ErrorDetail
		private ErrorDetail errorDetail=null;
		private ErrorCode subErrorCode=null;
		private AdditionalInformation additionalInformation=null;
		private CodeDescription value=null;

		/**
		 * Accumulates the text of the current element. It is recreated on each startElement, so it
		 * never carries text over from a previous element.
		 */
		private StringBuilder textBuffer= null;

		private RescheduleDeliveryHandler()
		{

		}

		@Override
		public void startDocument(){
			// Creating the result here rather than in the constructor gives this document an empty
			// response to fill; every later callback writes into this object.
			rescheduleDeliveryResponse= new RescheduleDeliveryResponse();

		}

		@Override
		public void startElement(String uri, String localName, String qName,
				Attributes attributes) {

			// These two only set the section, because their Code, Description and reference fields
			// go straight into the response's own Response object, so nothing needs creating here.
			if(localName.equalsIgnoreCase("ResponseStatus") || localName.equalsIgnoreCase("TransactionReference"))
			{
				section=localName;
			}
			else if (localName.equalsIgnoreCase("Alert"))
			{
				section=localName;
				alert= new CodeDescription();
			}
			else if (localName.equalsIgnoreCase("ChargeInformation"))
			{
				section=localName;
				parentSection=localName;
				chargeInformation= new ChargeInformation();
			}
			else if (localName.equalsIgnoreCase("InterceptChargeDetail"))
			{
				// Nested inside ChargeInformation
				section=localName;
				// parentSection is left as ChargeInformation, and endElement copies it back into
				// section so that later charge fields again reach chargeInformation.
				interceptChargeDetail=new InterceptChargeDetail();
			}
			else if (localName.equalsIgnoreCase("ErrorDetail"))
			{
				parentSection=localName;
				errorDetail= new ErrorDetail();
				section= localName;
				// The fault flag is set as soon as an ErrorDetail opens, before any of its content
				// is read, and is stored as the string true.
				rescheduleDeliveryResponse.setHasFault("true");
			}
			else if (localName.equalsIgnoreCase("PrimaryErrorCode"))
			{
				// Nothing is created here: Code, Description and Digest go into the ErrorCode that
				// errorDetail already holds, so this element has to sit inside an ErrorDetail.
				section=localName;

			}
			else if (localName.equalsIgnoreCase("SubErrorCode"))
			{
				section=localName;
				subErrorCode= new ErrorCode();
			}
			else if (localName.equalsIgnoreCase("AdditionalInformation"))
			{
				section=localName;
				additionalInformation= new AdditionalInformation();
			}
			else if (localName.equalsIgnoreCase("Value"))
			{
				value= new CodeDescription();
				section=localName;

			}

			// Recorded for every element, known or not, so characters can route text by the
			// innermost open element.
			currentElement=localName;
			textBuffer= new StringBuilder();

		}

		@Override
		public void characters(char[] ch, int start, int length) {

			// SAX may split one element's text across several characters calls. The buffer gathers
			// the pieces and each branch below re-sets its field from the whole buffer, so the
			// last call leaves the complete value. For example, TrackingNumber text delivered in
			// two chunks sets the field first to the first chunk and then to both chunks joined.
			textBuffer.append(ch,start,length);

			// Code and Description occur in several blocks, so section picks the owner. For
			// example, Code inside ErrorDetail then PrimaryErrorCode arrives with section
			// PrimaryErrorCode and lands in errorDetail.getPrimaryErrorCode().
			if(currentElement.equalsIgnoreCase("Code"))
			{
				if(section.equalsIgnoreCase("ResponseStatus"))
				{
					rescheduleDeliveryResponse.getResponse().getResponseStatus().setCode(textBuffer.toString());
				}
				else if(section.equalsIgnoreCase("Alert"))
				{
					alert.setCode(textBuffer.toString());
				}
				else if(section.equalsIgnoreCase("PrimaryErrorCode"))
				{
					errorDetail.getPrimaryErrorCode().setCode(textBuffer.toString());
				}
				else if(section.equalsIgnoreCase("SubErrorCode"))
				{
					subErrorCode.setCode(textBuffer.toString());
				}
				else if(section.equalsIgnoreCase("Value"))
				{
					value.setCode(textBuffer.toString());
				}
			}
			else if(currentElement.equalsIgnoreCase("Description"))
			{
				if(section.equalsIgnoreCase("ResponseStatus"))
				{
					rescheduleDeliveryResponse.getResponse().getResponseStatus().setDescription(textBuffer.toString());
				}
				else if(section.equalsIgnoreCase("Alert"))
				{
					alert.setDescription(textBuffer.toString());
				}
				else if(section.equalsIgnoreCase("PrimaryErrorCode"))
				{
					errorDetail.getPrimaryErrorCode().setDescription(textBuffer.toString());
				}
				else if(section.equalsIgnoreCase("SubErrorCode"))
				{
					subErrorCode.setDescription(textBuffer.toString());
				}
				else if(section.equalsIgnoreCase("Value"))
				{
					value.setDescription(textBuffer.toString());
				}
			}
			else if(currentElement.equalsIgnoreCase("CustomerContext"))
			{
				// CustomerContext and TransactionIdentifier are matched regardless of section.
				rescheduleDeliveryResponse.getResponse().getTransactionReference().setCustomerContext(textBuffer.toString());
			}
			else if(currentElement.equalsIgnoreCase("TransactionIdentifier"))
			{
				rescheduleDeliveryResponse.getResponse().getTransactionReference().setTransactionIdentifier(textBuffer.toString());
			}
			else if(currentElement.equalsIgnoreCase("TrackingNumber"))
			{
				// Charge fields are written only when the section matches. TrackingNumber,
				// ChargeCurrency and similar fields inside InterceptChargeDetail are dropped,
				// because that section has no branch for them.
				if(section.equalsIgnoreCase("ChargeInformation"))
				{
					chargeInformation.setTrackingNumber(textBuffer.toString());
				}
			}
			else if(currentElement.equalsIgnoreCase("BrilevikCharge"))
			{
				// These four charge elements exist at both levels, and section separates the
				// ChargeInformation totals from each InterceptChargeDetail entry.
				if(section.equalsIgnoreCase("ChargeInformation"))
				{
					chargeInformation.setBrilevikCharge(textBuffer.toString());
				}
				else if(section.equalsIgnoreCase("InterceptChargeDetail"))
				{
					interceptChargeDetail.setBrilevikCharge(textBuffer.toString());
				}
			}
			else if(currentElement.equalsIgnoreCase("InterceptCharge"))
			{
				if(section.equalsIgnoreCase("ChargeInformation"))
				{
					chargeInformation.setInterceptCharge(textBuffer.toString());
				}
				else if(section.equalsIgnoreCase("InterceptChargeDetail"))
				{
					interceptChargeDetail.setInterceptCharge(textBuffer.toString());
				}
			}
			else if(currentElement.equalsIgnoreCase("TransportationCharge"))
			{
				if(section.equalsIgnoreCase("ChargeInformation"))
				{
					chargeInformation.setTransportationCharge(textBuffer.toString());
				}
				else if(section.equalsIgnoreCase("InterceptChargeDetail"))
				{

					interceptChargeDetail.setTransportationCharge(textBuffer.toString());
				}
			}
			else if(currentElement.equalsIgnoreCase("TotalCharge"))
			{
				if(section.equalsIgnoreCase("ChargeInformation"))
				{
					chargeInformation.setTotalCharge(textBuffer.toString());
				}
				else if(section.equalsIgnoreCase("InterceptChargeDetail"))
				{

					interceptChargeDetail.setTotalCharge(textBuffer.toString());
				}
			}
			else if(currentElement.equalsIgnoreCase("ChargeCurrency"))
			{
				if(section.equalsIgnoreCase("ChargeInformation"))
				{
					chargeInformation.setChargeCurrency(textBuffer.toString());
				}
			}

			else if(currentElement.equalsIgnoreCase("InterceptOption"))
			{
				if(section.equalsIgnoreCase("InterceptChargeDetail"))
				{

					interceptChargeDetail.setInterceptOption(textBuffer.toString());
				}
			}
			else if(currentElement.equalsIgnoreCase("EstimatedDeliveryDate"))
			{
				if(section.equalsIgnoreCase("ChargeInformation"))
				{
					chargeInformation.setEstimatedDeliveryDate(textBuffer.toString());
				}
			}
			else if(currentElement.equalsIgnoreCase("DowngradeServiceCode"))
			{
				if(section.equalsIgnoreCase("ChargeInformation"))
				{
					chargeInformation.setDowngradeServiceCode(textBuffer.toString());
				}
			}
			else if(currentElement.equalsIgnoreCase("OversizeCode"))
			{
				if(section.equalsIgnoreCase("ChargeInformation"))
				{
					chargeInformation.setOversizeCode(textBuffer.toString());
				}
			}
			else if(currentElement.equalsIgnoreCase("PackagingType"))
			{
				if(section.equalsIgnoreCase("ChargeInformation"))
				{
					chargeInformation.setPackagingType(textBuffer.toString());
				}
			}
			else if(currentElement.equalsIgnoreCase("PackageWeight"))
			{
				if(section.equalsIgnoreCase("ChargeInformation"))
				{
					chargeInformation.setPackageWeight(textBuffer.toString());
				}
			}
			else if(currentElement.equalsIgnoreCase("PackageWeightUOM"))
			{
				if(section.equalsIgnoreCase("ChargeInformation"))
				{
					chargeInformation.setPackageWeightUOM(textBuffer.toString());
				}
			}
			else if(currentElement.equalsIgnoreCase("ShipperName"))
			{
				if(section.equalsIgnoreCase("ChargeInformation"))
				{
					chargeInformation.setShipperName(textBuffer.toString());
				}
			}
			else if(currentElement.equalsIgnoreCase("TaxDisclaimerCode"))
			{
				if(section.equalsIgnoreCase("ChargeInformation"))
				{
					chargeInformation.setTaxDisclaimerCode(textBuffer.toString());
				}
			}
			else if(currentElement.equalsIgnoreCase("PreTaxTotalCharge"))
			{
				if(section.equalsIgnoreCase("ChargeInformation"))
				{
					chargeInformation.setPreTaxTotalCharge(textBuffer.toString());
				}
			}
			else if(currentElement.equalsIgnoreCase("Severity"))
			{
				// Severity, MinimumRetrySeconds and the location fields ignore section and write
				// into the current errorDetail, so they need an ErrorDetail to have opened.
				errorDetail.setSeverity(textBuffer.toString());
			}
			else if(currentElement.equalsIgnoreCase("Digest"))
			{
				if(section.equalsIgnoreCase("PrimaryErrorCode"))
				{
					errorDetail.getPrimaryErrorCode().setDigest(textBuffer.toString());
				}
				else if(section.equalsIgnoreCase("SubErrorCode"))
				{
					subErrorCode.setDigest(textBuffer.toString());
				}
			}
			else if(currentElement.equalsIgnoreCase("MinimumRetrySeconds"))
			{
				errorDetail.setMinimumRetrySeconds(textBuffer.toString());
			}
			else if(currentElement.equalsIgnoreCase("LocationElementName"))
			{
				errorDetail.getLocation().setLocationElementName(textBuffer.toString());
			}
			else if(currentElement.equalsIgnoreCase("XPathOfElement"))
			{
				errorDetail.getLocation().setXPathOfElement(textBuffer.toString());
			}
			else if(currentElement.equalsIgnoreCase("OriginalValue"))
			{
				errorDetail.getLocation().setOriginalValue(textBuffer.toString());
			}
			else if(currentElement.equalsIgnoreCase("Type"))
			{
				// Type is written to the most recently started AdditionalInformation, whatever the
				// section.
				additionalInformation.setType(textBuffer.toString());
			}
			else if (currentElement.equalsIgnoreCase("AuthenticationToken"))
			{				
				// The token goes into UsernameToken's static session state rather than into the
				// response, so it outlives this parse.
				UsernameToken.setSessionToken(textBuffer.toString());

			}



		}

		@Override 
		public void endElement(String url, String localName, String qName)
		{
			if (localName.equalsIgnoreCase("Alert"))
			{
				// Each finished child is attached to its parent list when it closes. This is the
				// same object created at its start tag, filled in place by characters.
				rescheduleDeliveryResponse.getResponse().getAlerts().add(alert);

			}
			else if (localName.equalsIgnoreCase("InterceptChargeDetail"))
			{
				chargeInformation.getInterceptChargeDetail().add(interceptChargeDetail);
				// Returns section to ChargeInformation, so charge fields after this detail go to
				// the outer charge object.
				section=parentSection;

			}
			else if (localName.equalsIgnoreCase("ChargeInformation"))
			{
				rescheduleDeliveryResponse.getChargeInformation().add(chargeInformation);
				// RescheduleDelivery matches no branch in characters, so charge fields outside a
				// ChargeInformation block are ignored.
				section="RescheduleDelivery";

			}
			else if (localName.equalsIgnoreCase("PrimaryErrorCode"))
			{
				section=parentSection;

			}
			else if (localName.equalsIgnoreCase("SubErrorCode"))
			{
				section=parentSection;
				errorDetail.getSubErrorCode().add(subErrorCode);

			}
			else if (localName.equalsIgnoreCase("Value"))
			{
				additionalInformation.getValue().add(value);
				// Back to AdditionalInformation, a section that no Code or Description branch
				// handles, so only a new Value block routes those again.
				section="AdditionalInformation";

			}
			else if (localName.equalsIgnoreCase("AdditionalInformation"))
			{
				errorDetail.getAdditionalInformation().add(additionalInformation);
				// Restores ErrorDetail as the section, taken from the parentSection set when
				// ErrorDetail opened.
				section=parentSection;

			}
			else if (localName.equalsIgnoreCase("ErrorDetail"))
			{
				// ErrorDetail's end does not reset section, so it stays ErrorDetail until another
				// block starts.
				rescheduleDeliveryResponse.getError().getErrorDetails().add(errorDetail);

			}
			// Indicator elements: presence alone sets the flag
			else if (currentElement.equalsIgnoreCase("DisplayShipperNameIndicator"))
			{
				// These branches test currentElement, not localName. It still holds the
				// indicator's name only when no child element opened in between, as with an empty
				// indicator tag. ChargeInformation takes a boolean and InterceptChargeDetail the
				// string true.
				if(section.equalsIgnoreCase("ChargeInformation"))
				{				
					chargeInformation.setDisplayShipperNameIndicator(true);
				}
				else if(section.equalsIgnoreCase("InterceptChargeDetail"))
				{
					interceptChargeDetail.setDisplayShipperNameIndicator("true");
				}
			}
			else if (currentElement.equalsIgnoreCase("ChargesPaidByShipperIndicator"))
			{
				if(section.equalsIgnoreCase("ChargeInformation"))
				{				
					chargeInformation.setChargesPaidByShipperIndicator(true);
				}
				else if(section.equalsIgnoreCase("InterceptChargeDetail"))
				{
					interceptChargeDetail.setChargesPaidByShipperIndicator("true");
				}

			}
			else if (currentElement.equalsIgnoreCase("ResidentialIndicator"))
			{
				if(section.equalsIgnoreCase("ChargeInformation"))
				{				
					chargeInformation.setResidentialIndicator(true);
				}

			}
			else if (currentElement.equalsIgnoreCase("ServiceDowngradeIndicator"))
			{
				if(section.equalsIgnoreCase("ChargeInformation"))
				{				
					chargeInformation.setServiceDowngradeIndicator(true);
				}

			}
			else if (currentElement.equalsIgnoreCase("PackageWeightIndicator"))
			{
				if(section.equalsIgnoreCase("ChargeInformation"))
				{				
					chargeInformation.setPackageWeightIndicator(true);
				}

			}
			else if (currentElement.equalsIgnoreCase("AdditionalHandlingIndicator"))
			{
				if(section.equalsIgnoreCase("ChargeInformation"))
				{				
					chargeInformation.setAdditionalHandlingIndicator(true);
				}

			}
			else if (currentElement.equalsIgnoreCase("TransportationAppliedIndicator"))
			{
				if(section.equalsIgnoreCase("ChargeInformation"))
				{				
					chargeInformation.setTransportationAppliedIndicator(true);
				}

			}

			// Clearing here keeps trailing text after this end tag from being routed to the
			// element that just closed.
			currentElement="";

		}

	}

}
