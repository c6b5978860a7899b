/*
 * Turns a ship confirm XML reply into a ShipConfirmResponse by running a SAX parse over the string
 * with a nested handler that writes into a static result field. parseResponse builds a
 * namespace-aware reader, turns off external entity loading where the reader supports it, and
 * feeds the string through the handler. It returns the filled object when the parse completes, and
 * null if the parse throws an exception. The handler tracks three strings (the element whose text
 * is arriving, the nearest enclosing container and the outer block) and uses their combination to
 * pick which setter receives each piece of text. Alerts, error details, sub codes, additional
 * information, package results and control log receipts are built as separate objects on their
 * start tags and added to the response lists on their end tags.
 */
package com.galberio.mobile.webservices.ship.parse;

import com.galberio.mobile.webservices.common.CodeDescription;
import com.galberio.mobile.webservices.common.error.AdditionalInformation;
import com.galberio.mobile.webservices.common.error.ErrorCode;
import com.galberio.mobile.webservices.common.error.ErrorDetail;
import com.galberio.mobile.webservices.security.UsernameToken;
import com.galberio.mobile.webservices.ship.response.ShipConfirmResponse;
import com.galberio.mobile.webservices.ship.type.Image;
import com.galberio.mobile.webservices.ship.type.PackageResult;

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
 * Parses XML ship confirm responses received from the server and populates a ShipConfirmResponse.
 */
public class ParseShipConfirmResponse 
{	
	/**
	 * Holds the response being built. startDocument replaces it for each parse, the handler writes
	 * into it, and parseResponse reads it after the parse returns, so every step relies on one
	 * parse running at a time.
	 */
	private static ShipConfirmResponse shipmentResponse = null;

	private static class ShipConfirmResponseHandler extends DefaultHandler
	{
		/*
		 * SAX handler that fills shipmentResponse as elements and text are read.
		 * prevNode is the element whose text is being read, currentNode the enclosing
		 * element it belongs to, and section the larger block being parsed.
		 */
		
		private String prevNode = "";
		private String currentNode = "";
		private String section = "";
		/**
		 * Alert under construction: created on the Alert start tag, filled by Code and Description
		 * text, and added to the response alerts on the Alert end tag.
		 */
		private CodeDescription alert = null;
		/**
		 * Current error block: created on the ErrorDetail start tag, it receives severity, retry
		 * seconds, location, primary code, sub codes and additional information, then is added to
		 * the error details on the ErrorDetail end tag.
		 */
		private ErrorDetail errorDetail = null;
		/**
		 * Sub error code being read: a new one is created on each SubErrorCode start and appended
		 * to errorDetail when that element ends.
		 */
		private ErrorCode code = null;
		/**
		 * Additional information entry: it collects Type text and its Value entries before being
		 * added to errorDetail on its end tag.
		 */
		private AdditionalInformation ai = null;
		/**
		 * One Value pair inside AdditionalInformation, appended to ai when Value ends.
		 */
		private CodeDescription value = null;
		/**
		 * Text of the element opened last. characters can be called several times for one text
		 * node, so the pieces are appended here and each call passes the whole text so far to the
		 * setter; the final call leaves the full value.
		 */
		private StringBuilder strValues = null;
		/**
		 * Package result for the current PackageResults block, added to the shipment results list
		 * when that block ends.
		 */
		private PackageResult packageResult = null;
		/**
		 * True between the ShippingLabel start and end tags; inside PackageResults it sends
		 * GraphicImage and ImageFormat text to the shipping label instead of the shipping receipt.
		 */
		private boolean isShippingLabel = false;
		/**
		 * Receipt image for the current ControlLogReceipt block, added to the control log receipt
		 * list when that block ends.
		 */
		private Image controlLogReceipt = null;
		
		@Override
		public void startDocument() throws SAXException 
		{
			// Each parse starts a new response object in the shared static field, so parseResponse
			// returns only what this document filled in. Because the field is static, parseResponse
			// is synchronized so two parses never write to the same object.
			shipmentResponse = new ShipConfirmResponse();
		}
		
		@Override
		public void startElement(String uri, String localName, String qName,
				Attributes attributes) throws SAXException 
		{
			// These container elements only become currentNode, so that the CurrencyCode,
			// MonetaryValue, Code or Description text read inside them can be routed. For example,
			// ShipmentCharges, then TransportationCharges, then CurrencyCode with the text USD
			// leaves section as ShipmentCharges and currentNode as TransportationCharges, so
			// characters sets the currency code of the transportation charges.
			if(localName.equalsIgnoreCase("ResponseStatus") || localName.equalsIgnoreCase("TransactionReference") || localName.equalsIgnoreCase("TransportationCharges") || localName.equalsIgnoreCase("ServiceOptionsCharges") || localName.equalsIgnoreCase("TotalCharges") || localName.equalsIgnoreCase("TotalCharge") || localName.equalsIgnoreCase("GrossCharge") || localName.equalsIgnoreCase("DiscountAmount") || localName.equalsIgnoreCase("NetCharge") || localName.equalsIgnoreCase("UnitOfMeasurement") || localName.equalsIgnoreCase("NonMachineableCharges") || localName.equalsIgnoreCase("NonDDUCharges") || localName.equalsIgnoreCase("SurePostDasCharges") || localName.equalsIgnoreCase("ImageFormat"))
			{
				currentNode = localName;
			}
			else if(localName.equalsIgnoreCase("Alert"))
			{
				currentNode = localName;
				alert = new CodeDescription();
			}
			else if(localName.equalsIgnoreCase("ErrorDetail"))
			{
				// ErrorDetail becomes the section so that PrimaryErrorCode, SubErrorCode and
				// AdditionalInformation can hand currentNode back to it on their end tags.
				section = localName;
				errorDetail = new ErrorDetail();
				currentNode = localName;
				// The fault flag is set, as the string true, as soon as any ErrorDetail opens and
				// before its contents are read.
				shipmentResponse.setHasFault("true");
			}
			else if(localName.equalsIgnoreCase("PrimaryErrorCode"))
			{
				currentNode = localName;
			}
			else if(localName.equalsIgnoreCase("SubErrorCode"))
			{
				currentNode = localName;
				code = new ErrorCode();
			}
			else if(localName.equalsIgnoreCase("AdditionalInformation"))
			{
				currentNode = localName;
				ai = new AdditionalInformation();
			}
			else if(localName.equalsIgnoreCase("Value"))
			{
				value = new CodeDescription();
				currentNode = localName;
			}
			else if(localName.equalsIgnoreCase("ShipmentCharges") || localName.equalsIgnoreCase("NegotiatedRateCharges") || localName.equalsIgnoreCase("FRSShipmentData") || localName.equalsIgnoreCase("BillingWeight") || localName.equalsIgnoreCase("Form") || localName.equalsIgnoreCase("CODTurnInPage") || localName.equalsIgnoreCase("HighValueReport"))
			{
				// These blocks set both section and currentNode. The section stays set while
				// nested containers change currentNode, so a MonetaryValue under
				// ServiceOptionsCharges goes to the shipment charges or to the package result
				// depending on which block is open.
				section = localName;
				currentNode = localName;
			}
			else if(localName.equalsIgnoreCase("PackageResults"))
			{
				// A fresh PackageResult for each block keeps the tracking number, label and
				// charges of each package apart.
				packageResult = new PackageResult();
				section = localName;
				currentNode = localName;
			}
			else if(localName.equalsIgnoreCase("ShippingLabel"))
			{
				// ShippingLabel changes neither section nor currentNode; only the flag marks that
				// the label, not the receipt, is being read.
				isShippingLabel = true;
			}
			else if(localName.equalsIgnoreCase("ControlLogReceipt"))
			{	
				// As with PackageResults, one Image is created for each ControlLogReceipt block.
				controlLogReceipt = new Image();
				section = localName;
				currentNode = localName;
			}
			
			// Every start tag, known or not, becomes prevNode, because text always belongs to the
			// element opened last.
			prevNode = localName;
			// Resetting here keeps text from an earlier element out of this one.
			strValues = new StringBuilder();
		}
		
		@Override
		public void characters(char[] ch, int start, int length)
				throws SAXException 
		{			
			// Appending before the branches means a value split across calls, such as 12 then .50,
			// is written first as 12 and then as 12.50, which overwrites the partial value.
			strValues.append(ch, start, length);
			
			// Code and Description text is routed by currentNode first. section is only a second
			// key where the same container name appears in several blocks, such as ImageFormat.
			if(prevNode.equalsIgnoreCase("Code"))
			{
				if(currentNode.equalsIgnoreCase("ResponseStatus"))
				{
					shipmentResponse.getResponse().getResponseStatus().setCode(strValues.toString());
				}
				else if(currentNode.equalsIgnoreCase("Alert"))
				{
					alert.setCode(strValues.toString());
				}
				else if(currentNode.equalsIgnoreCase("PrimaryErrorCode"))
				{
					errorDetail.getPrimaryErrorCode().setCode(strValues.toString());
				}
				else if(currentNode.equalsIgnoreCase("SubErrorCode"))
				{
					code.setCode(strValues.toString());
				}
				else if(currentNode.equalsIgnoreCase("Value"))
				{
					value.setCode(strValues.toString());
				}
				else if(currentNode.equalsIgnoreCase("UnitOfMeasurement"))
				{
					if(section.equalsIgnoreCase("BillingWeight"))
					{
						shipmentResponse.getShipmentResults().getBillingWeight().getUnitOfMeasurement().setCode(strValues.toString());
					}
				}
				else if(currentNode.equalsIgnoreCase("ImageFormat"))
				{
					// ImageFormat appears under several images: section picks the image, and
					// within PackageResults the flag picks the label or the receipt.
					if(section.equalsIgnoreCase("PackageResults"))
					{
						if(isShippingLabel)
						{
							packageResult.getShippingLabel().getImageFormat().setCode(strValues.toString());
						}
						else
						{
							packageResult.getShippingReceipt().getImageFormat().setCode(strValues.toString());
						}
					}
					else if(section.equalsIgnoreCase("ControlLogReceipt"))
					{
						controlLogReceipt.getImageFormat().setCode(strValues.toString());
					}
					else if(section.equalsIgnoreCase("Form"))
					{
						shipmentResponse.getShipmentResults().getForm().getImage().getImageFormat().setCode(strValues.toString());
					}
					else if(section.equalsIgnoreCase("CODTurnInPage"))
					{
						shipmentResponse.getShipmentResults().getCODTurnInPage().getImage().getImageFormat().setCode(strValues.toString());
					}
					else if(section.equalsIgnoreCase("HighValueReport"))
					{
						shipmentResponse.getShipmentResults().getHighValueReport().getImage().getImageFormat().setCode(strValues.toString());
					}
				}
				else if(section.equalsIgnoreCase("Form"))
				{
					shipmentResponse.getShipmentResults().getForm().setCode(strValues.toString());
				}
			}
			else if(prevNode.equalsIgnoreCase("Description"))
			{
				if(currentNode.equalsIgnoreCase("ResponseStatus"))
				{
					shipmentResponse.getResponse().getResponseStatus().setDescription(strValues.toString());
				}
				else if(currentNode.equalsIgnoreCase("Alert"))
				{
					alert.setDescription(strValues.toString());
				}
				else if(currentNode.equalsIgnoreCase("PrimaryErrorCode"))
				{
					errorDetail.getPrimaryErrorCode().setDescription(strValues.toString());
				}
				else if(currentNode.equalsIgnoreCase("SubErrorCode"))
				{
					code.setDescription(strValues.toString());
				}
				else if(currentNode.equalsIgnoreCase("Value"))
				{
					value.setDescription(strValues.toString());
				}
				else if(currentNode.equalsIgnoreCase("UnitOfMeasurement"))
				{
					if(section.equalsIgnoreCase("BillingWeight"))
					{
						shipmentResponse.getShipmentResults().getBillingWeight().getUnitOfMeasurement().setDescription(strValues.toString());
					}
				}
				else if(currentNode.equalsIgnoreCase("ImageFormat"))
				{
					if(section.equalsIgnoreCase("PackageResults"))
					{
						if(isShippingLabel)
						{
							packageResult.getShippingLabel().getImageFormat().setDescription(strValues.toString());
						}
						else
						{
							packageResult.getShippingReceipt().getImageFormat().setDescription(strValues.toString());
						}
					}
					else if(section.equalsIgnoreCase("ControlLogReceipt"))
					{
						controlLogReceipt.getImageFormat().setDescription(strValues.toString());
					}
					else if(section.equalsIgnoreCase("Form"))
					{
						shipmentResponse.getShipmentResults().getForm().getImage().getImageFormat().setDescription(strValues.toString());
					}
					else if(section.equalsIgnoreCase("CODTurnInPage"))
					{
						shipmentResponse.getShipmentResults().getCODTurnInPage().getImage().getImageFormat().setDescription(strValues.toString());
					}
					else if(section.equalsIgnoreCase("HighValueReport"))
					{
						shipmentResponse.getShipmentResults().getHighValueReport().getImage().getImageFormat().setDescription(strValues.toString());
					}
				}
				else if(section.equalsIgnoreCase("Form"))
				{
					shipmentResponse.getShipmentResults().getForm().setDescription(strValues.toString());
				}
			}
			else if(prevNode.equalsIgnoreCase("CustomerContext"))
			{
				shipmentResponse.getResponse().getTransactionReference().setCustomerContext(strValues.toString());
			}
			else if(prevNode.equalsIgnoreCase("TransactionIdentifier"))
			{
				shipmentResponse.getResponse().getTransactionReference().setTransactionIdentifier(strValues.toString());
			}
			else if(prevNode.equalsIgnoreCase("Severity"))
			{
				// Severity, retry seconds and the location fields go straight to errorDetail
				// without checking section.
				errorDetail.setSeverity(strValues.toString());
			}
			else if(prevNode.equalsIgnoreCase("Digest"))
			{
				// Digest goes to the primary code or to the current sub code, depending on which
				// of the two is open.
				if(currentNode.equalsIgnoreCase("PrimaryErrorCode"))
				{
					errorDetail.getPrimaryErrorCode().setDigest(strValues.toString());
				}
				else if(currentNode.equalsIgnoreCase("SubErrorCode"))
				{
					code.setDigest(strValues.toString());
				}
			}
			else if(prevNode.equalsIgnoreCase("MinimumRetrySeconds"))
			{
				errorDetail.setMinimumRetrySeconds(strValues.toString());
			}
			else if(prevNode.equalsIgnoreCase("LocationElementName"))
			{
				errorDetail.getLocation().setLocationElementName(strValues.toString());
			}
			else if(prevNode.equalsIgnoreCase("XPathOfElement"))
			{
				errorDetail.getLocation().setXPathOfElement(strValues.toString());
			}
			else if(prevNode.equalsIgnoreCase("OriginalValue"))
			{
				errorDetail.getLocation().setOriginalValue(strValues.toString());
			}
			else if(prevNode.equalsIgnoreCase("Type"))
			{
				// Type text goes to the current additional information entry.
				ai.setType(strValues.toString());
			}
			else if(prevNode.equalsIgnoreCase("AuthenticationToken"))
			{
				// The token is not kept in the response. It is passed to the static setter of
				// UsernameToken, so it stays set after this call returns.
				UsernameToken.setSessionToken(strValues.toString());
			}
			else if(prevNode.equalsIgnoreCase("RateChart"))
			{
				if(section.equalsIgnoreCase("ShipmentCharges"))
				{
					shipmentResponse.getShipmentResults().getShipmentCharges().setRateChart(strValues.toString());
				}
			}
			else if(prevNode.equalsIgnoreCase("CurrencyCode"))
			{
				// CurrencyCode and MonetaryValue use the same two-level routing: section picks the
				// block and currentNode picks the charge inside it. Any other combination is
				// dropped.
				if(section.equalsIgnoreCase("ShipmentCharges"))
				{
					if(currentNode.equalsIgnoreCase("TransportationCharges"))
					{
						shipmentResponse.getShipmentResults().getShipmentCharges().getTransportationCharges().setCurrencyCode(strValues.toString());
					}
					else if(currentNode.equalsIgnoreCase("ServiceOptionsCharges"))
					{
						shipmentResponse.getShipmentResults().getShipmentCharges().getServiceOptionsCharges().setCurrencyCode(strValues.toString());
					}
					else if(currentNode.equalsIgnoreCase("TotalCharges"))
					{
						shipmentResponse.getShipmentResults().getShipmentCharges().getTotalCharges().setCurrencyCode(strValues.toString());
					}
				}	
				else if(section.equalsIgnoreCase("NegotiatedRateCharges"))
				{
					if(currentNode.equalsIgnoreCase("TotalCharge"))
					{
						shipmentResponse.getShipmentResults().getNegotiatedRateCharges().getTotalCharge().setCurrencyCode(strValues.toString());
					}
				}
				else if(section.equalsIgnoreCase("FRSShipmentData"))
				{
					if(currentNode.equalsIgnoreCase("GrossCharge"))
					{
						shipmentResponse.getShipmentResults().getFRSShipmentData().getTransportationCharges().getGrossCharge().setCurrencyCode(strValues.toString());
					}
					else if(currentNode.equalsIgnoreCase("DiscountAmount"))
					{
						shipmentResponse.getShipmentResults().getFRSShipmentData().getTransportationCharges().getDiscountAmount().setCurrencyCode(strValues.toString());
					}
					else if(currentNode.equalsIgnoreCase("NetCharge"))
					{
						shipmentResponse.getShipmentResults().getFRSShipmentData().getTransportationCharges().getNetCharge().setCurrencyCode(strValues.toString());
					}
				}
				else if(section.equalsIgnoreCase("PackageResults"))
				{
					if(currentNode.equalsIgnoreCase("ServiceOptionsCharges"))
					{
						packageResult.getServiceOptionsCharges().setCurrencyCode(strValues.toString());
					}
					else if(currentNode.equalsIgnoreCase("NonMachineableCharges"))
					{
						packageResult.getNonMachineableCharges().setCurrencyCode(strValues.toString());
					}
					else if(currentNode.equalsIgnoreCase("NonDDUCharges"))
					{
						packageResult.getNonDDUCharges().setCurrencyCode(strValues.toString());
					}
					else if(currentNode.equalsIgnoreCase("SurePostDasCharges"))
					{
						packageResult.getSurePostDasCharges().setCurrencyCode(strValues.toString());
					}
				}
			}
			else if(prevNode.equalsIgnoreCase("MonetaryValue"))
			{
				// Same table as CurrencyCode above, writing the amount instead of the currency.
				if(section.equalsIgnoreCase("ShipmentCharges"))
				{
					if(currentNode.equalsIgnoreCase("TransportationCharges"))
					{
						shipmentResponse.getShipmentResults().getShipmentCharges().getTransportationCharges().setMonetaryValue(strValues.toString());
					}
					else if(currentNode.equalsIgnoreCase("ServiceOptionsCharges"))
					{
						shipmentResponse.getShipmentResults().getShipmentCharges().getServiceOptionsCharges().setMonetaryValue(strValues.toString());
					}
					else if(currentNode.equalsIgnoreCase("TotalCharges"))
					{
						shipmentResponse.getShipmentResults().getShipmentCharges().getTotalCharges().setMonetaryValue(strValues.toString());
					}
				}	
				else if(section.equalsIgnoreCase("NegotiatedRateCharges"))
				{
					if(currentNode.equalsIgnoreCase("TotalCharge"))
					{
						shipmentResponse.getShipmentResults().getNegotiatedRateCharges().getTotalCharge().setMonetaryValue(strValues.toString());
					}
				}
				else if(section.equalsIgnoreCase("FRSShipmentData"))
				{
					if(currentNode.equalsIgnoreCase("GrossCharge"))
					{
						shipmentResponse.getShipmentResults().getFRSShipmentData().getTransportationCharges().getGrossCharge().setMonetaryValue(strValues.toString());
					}
					else if(currentNode.equalsIgnoreCase("DiscountAmount"))
					{
						shipmentResponse.getShipmentResults().getFRSShipmentData().getTransportationCharges().getDiscountAmount().setMonetaryValue(strValues.toString());
					}
					else if(currentNode.equalsIgnoreCase("NetCharge"))
					{
						shipmentResponse.getShipmentResults().getFRSShipmentData().getTransportationCharges().getNetCharge().setMonetaryValue(strValues.toString());
					}
				}
				else if(section.equalsIgnoreCase("PackageResults"))
				{
					if(currentNode.equalsIgnoreCase("ServiceOptionsCharges"))
					{
						packageResult.getServiceOptionsCharges().setMonetaryValue(strValues.toString());
					}
					else if(currentNode.equalsIgnoreCase("NonMachineableCharges"))
					{
						packageResult.getNonMachineableCharges().setMonetaryValue(strValues.toString());
					}
					else if(currentNode.equalsIgnoreCase("NonDDUCharges"))
					{
						packageResult.getNonDDUCharges().setMonetaryValue(strValues.toString());
					}
					else if(currentNode.equalsIgnoreCase("SurePostDasCharges"))
					{
						packageResult.getSurePostDasCharges().setMonetaryValue(strValues.toString());
					}
				}
			}
			else if(prevNode.equalsIgnoreCase("DiscountPercentage"))
			{
				// DiscountPercentage and Weight are kept only inside their blocks, so the same tag
				// elsewhere is ignored.
				if(section.equalsIgnoreCase("FRSShipmentData"))
				{
					shipmentResponse.getShipmentResults().getFRSShipmentData().getTransportationCharges().setDiscountPercentage(strValues.toString());
				}
			}
			else if(prevNode.equalsIgnoreCase("Weight"))
			{
				if(section.equalsIgnoreCase("BillingWeight"))
				{
					shipmentResponse.getShipmentResults().getBillingWeight().setWeight(strValues.toString());
				}
			}
			else if(prevNode.equalsIgnoreCase("ShipmentIdentificationNumber"))
			{
				// These three shipment-level fields are set whatever block is open.
				shipmentResponse.getShipmentResults().setShipmentIdentificationNumber(strValues.toString());
			}
			else if(prevNode.equalsIgnoreCase("ShipmentDigest"))
			{
				shipmentResponse.getShipmentResults().setShipmentDigest(strValues.toString());
			}
			else if(prevNode.equalsIgnoreCase("PickupRequestNumber"))
			{
				shipmentResponse.getShipmentResults().setPickupRequestNumber(strValues.toString());
			}
			else if(prevNode.equalsIgnoreCase("TrackingNumber"))
			{
				// Tracking number, signature image, HTML image and PDF417 text go to the current
				// package result and are stored only inside a PackageResults block.
				if(section.equalsIgnoreCase("PackageResults"))
				{
					packageResult.setTrackingNumber(strValues.toString());
				}
			}
			else if(prevNode.equalsIgnoreCase("InternationalSignatureGraphicImage"))
			{
				if(section.equalsIgnoreCase("PackageResults"))
				{
					packageResult.getShippingLabel().setInternationalSignatureGraphicImage(strValues.toString());
				}
			}
			else if(prevNode.equalsIgnoreCase("HTMLImage"))
			{
				if(section.equalsIgnoreCase("PackageResults"))
				{
					packageResult.getShippingLabel().setHtmlImage(strValues.toString());
				}
			}
			else if(prevNode.equalsIgnoreCase("PDF417"))
			{
				if(section.equalsIgnoreCase("PackageResults"))
				{
					packageResult.getShippingLabel().setPdf417(strValues.toString());
				}
			}
			else if(prevNode.equalsIgnoreCase("GraphicImage"))
			{
				// GraphicImage uses the same section and flag choice as ImageFormat, so each
				// image's data and format land on the same object.
				if(section.equalsIgnoreCase("PackageResults"))
				{
					if(isShippingLabel)
					{
						packageResult.getShippingLabel().setGraphicImage(strValues.toString());
					}
					else
					{
						packageResult.getShippingReceipt().setGraphicImage(strValues.toString());
					}
				}
				else if(section.equalsIgnoreCase("ControlLogReceipt"))
				{
					controlLogReceipt.setGraphicImage(strValues.toString());
				}
				else if(section.equalsIgnoreCase("Form"))
				{
					shipmentResponse.getShipmentResults().getForm().getImage().setGraphicImage(strValues.toString());
				}
				else if(section.equalsIgnoreCase("CODTurnInPage"))
				{
					shipmentResponse.getShipmentResults().getCODTurnInPage().getImage().setGraphicImage(strValues.toString());
				}
				else if(section.equalsIgnoreCase("HighValueReport"))
				{
					shipmentResponse.getShipmentResults().getHighValueReport().getImage().setGraphicImage(strValues.toString());
				}
			}
			else if(prevNode.equalsIgnoreCase("USPSPICNumber"))
			{
				if(section.equalsIgnoreCase("PackageResults"))
				{
					packageResult.setUSPSPICNumber(strValues.toString());
				}
			}
			else if(prevNode.equalsIgnoreCase("FormGroupId"))
			{
				if(section.equalsIgnoreCase("Form"))
				{
					shipmentResponse.getShipmentResults().getForm().setFormGroupId(strValues.toString());
				}
			}
			else if(prevNode.equalsIgnoreCase("FormGroupIdName"))
			{
				if(section.equalsIgnoreCase("Form"))
				{
					shipmentResponse.getShipmentResults().getForm().setFormGroupIdName(strValues.toString());
				}
			}
			else if(prevNode.equalsIgnoreCase("LabelURL"))
			{
				// The four URL fields go to the shipment results without a section check.
				shipmentResponse.getShipmentResults().setLabelURL(strValues.toString());
			}
			else if(prevNode.equalsIgnoreCase("LocalLanguageLabelURL"))
			{
				shipmentResponse.getShipmentResults().setLocalLanguageLabelURL(strValues.toString());
			}
			else if(prevNode.equalsIgnoreCase("ReceiptURL"))
			{
				shipmentResponse.getShipmentResults().setReceiptURL(strValues.toString());
			}
			else if(prevNode.equalsIgnoreCase("LocalLanguageReceiptURL"))
			{
				shipmentResponse.getShipmentResults().setLocalLanguageReceiptURL(strValues.toString());
			}
		}
		
		@Override
		public void endElement(String uri, String localName, String qName)
				throws SAXException 
		{
			// End tags finish the objects built on start tags by adding them to their lists, and
			// they step currentNode or section back out.
			if(localName.equalsIgnoreCase("Alert"))
			{
				shipmentResponse.getResponse().getAlerts().add(alert);
			}
			else if(localName.equalsIgnoreCase("PrimaryErrorCode"))
			{
				// Returning currentNode to the section, which is ErrorDetail here, stops later
				// Code, Description or Digest text from being written to the closed code.
				currentNode = section;
			}
			else if(localName.equalsIgnoreCase("SubErrorCode"))
			{
				currentNode = section;
				errorDetail.getSubErrorCode().add(code);
			}
			else if(localName.equalsIgnoreCase("Value"))
			{
				ai.getValue().add(value);
				// Value sits inside AdditionalInformation, so currentNode goes back to that
				// element rather than to the section.
				currentNode = "AdditionalInformation";
			}
			else if(localName.equalsIgnoreCase("AdditionalInformation"))
			{
				errorDetail.getAdditionalInformation().add(ai);
				currentNode = section;
			}
			else if(localName.equalsIgnoreCase("ErrorDetail"))
			{
				// The error detail is added only on its end tag, after all its children have been
				// read.
				shipmentResponse.getError().getErrorDetails().add(errorDetail);
			}
			else if(localName.equalsIgnoreCase("ShipmentCharges") || localName.equalsIgnoreCase("NegotiatedRateCharges") || localName.equalsIgnoreCase("FRSShipmentData") || localName.equalsIgnoreCase("BillingWeight"))
			{
				// These four blocks clear section when they close. Form, CODTurnInPage and
				// HighValueReport keep their section until another block's start tag replaces it.
				section = "";
			}
			else if(localName.equalsIgnoreCase("PackageResults"))
			{
				shipmentResponse.getShipmentResults().getPackageResults().add(packageResult);
				section = "";
			}
			else if(localName.equalsIgnoreCase("ShippingLabel"))
			{
				// Clearing the flag sends a later GraphicImage or ImageFormat in the same package
				// to the shipping receipt.
				isShippingLabel = false;
			}
			else if(localName.equalsIgnoreCase("ControlLogReceipt"))
			{
				shipmentResponse.getShipmentResults().getControlLogReceipts().add(controlLogReceipt);
				section = "";
			}
			// Clearing prevNode makes whitespace after a closing tag match no branch. strValues is
			// not reset until the next start tag, so without this the trailing text would be
			// appended and written over the value just read.
			prevNode = "";
		}
	}

	public static synchronized ShipConfirmResponse parseResponse(String response)
	{
		// Cleared so that a failed parse cannot leave the previous call's object in the field.
		shipmentResponse = null;
		boolean parsed = false;
		try 
		{
			SAXParserFactory f = SAXParserFactory.newInstance();
			// Namespace awareness makes the parser fill localName, which the handler matches on;
			// without it localName may be empty.
			f.setNamespaceAware(true);
			SAXParser parser = f.newSAXParser();
			XMLReader reader = parser.getXMLReader();
			try
			{
				// These two features stop the reader from loading external general and parameter
				// entities declared in the response.
				reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
				reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			}
			catch (SAXException e)
			{
				// parser does not support these features; parse with its defaults
			}
			// A new handler for each call, so the per-parse fields start empty every time.
			reader.setContentHandler(new ShipConfirmResponseHandler());
			// A null response makes the StringReader constructor throw NullPointerException, which
			// is caught below.
			reader.parse(new InputSource(new StringReader(response)));
			// Set only after parse returns normally; every catch below leaves it false.
			parsed = true;
		}
		catch (NullPointerException e) 
		{
			e.printStackTrace();
		}
		catch (ParserConfigurationException e) 
		{
			e.printStackTrace();
		} 
		catch (SAXException e) 
		{
			e.printStackTrace();
		} 
		catch (IOException e) 
		{
			e.printStackTrace();
		}
		catch (Exception err) 
		{
			err.printStackTrace();
		}
		
		// If parsing throws anywhere, this returns null.
		return parsed ? shipmentResponse : null;
	}
}
