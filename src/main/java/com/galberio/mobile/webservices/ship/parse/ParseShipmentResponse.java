/*
 * Turns a shipment response XML string into a ShipmentResponse object using a SAX reader.
 * parseResponse sets up a namespace-aware reader with a fresh ShipmentResponseHandler and returns
 * the static result field that the handler filled, or null if any exception escapes. The handler
 * keeps three strings of state: prevNode is the leaf whose text is arriving, currentNode is the
 * grouping element (such as Alert or SubErrorCode), and section is the enclosing block (such as
 * PackageResults or Form). characters combines these three to pick a setter. Repeating items are
 * built on their start tag and appended to their lists on their end tag.
 */
package com.galberio.mobile.webservices.ship.parse;

import com.galberio.mobile.webservices.common.CodeDescription;
import com.galberio.mobile.webservices.common.error.AdditionalInformation;
import com.galberio.mobile.webservices.common.error.ErrorCode;
import com.galberio.mobile.webservices.common.error.ErrorDetail;
import com.galberio.mobile.webservices.security.UsernameToken;
import com.galberio.mobile.webservices.ship.response.ShipmentResponse;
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
 * The ParseShipmentResponse class is used for parsing the shipment response.
 */
public class ParseShipmentResponse {
	/**
	 * Parses the shipment response (in string format) to ShipmentResponse.
	 * 
	 * @param response
	 * @return shipmentResponse
	 */
	public static synchronized ShipmentResponse parseResponse(String response) {
		// Clearing the shared field first means that, until startDocument runs, it holds nothing
		// left over from an earlier call.
		shipmentResponse = null;
		// Each call builds a new ShipmentResponse in startDocument and stores it in the static
		// field, which the method returns once parsing completes.
		boolean parsed = false;
		// Every exception, checked or unchecked, is caught below and only printed. The parsed flag
		// then turns any failure into a null return.
		try {
				SAXParserFactory f = SAXParserFactory.newInstance();
				// Namespace awareness is what makes SAX fill in localName, and the handler
				// compares only localName. So a prefixed tag such as ns:Code matches the same as
				// Code; without it, localName could arrive empty and no branch would match.
				f.setNamespaceAware(true);
				SAXParser parser = f.newSAXParser();
				// Working through the XMLReader lets the features below be set and a plain
				// ContentHandler be attached.
				XMLReader reader = parser.getXMLReader();
				try {
					// External general and parameter entities are switched off so the reader does
					// not load outside content named by entity declarations in the response. A
					// reader that rejects a feature throws SAXException, which is ignored; if the
					// first call throws, the second is skipped and parsing proceeds with the
					// reader's defaults.
					reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
					reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				} catch (SAXException e) {
					// the parser does not support switching these features
				}
				// A new handler per call gives each parse fresh node, section and builder state;
				// only the result field is shared.
				reader.setContentHandler(new ShipmentResponseHandler());
				// parse drives the handler callbacks synchronously and returns only after the
				// whole document is read or on the first exception.
				reader.parse(new InputSource(new StringReader(response)));
				// Reached only when parse returns normally; an exception thrown from any handler
				// callback skips this line.
				parsed = true;
			} catch (NullPointerException e) {
				e.printStackTrace();
			} catch (ParserConfigurationException e) {
				e.printStackTrace();
			} catch (SAXException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (Exception err) {
				// Takes any remaining runtime exception raised in handler callbacks or model
				// setters; callers see failure only as the null return.
				err.printStackTrace();
			}
		// If parsing fails at any point, null is returned rather than a partial result.
		return parsed ? shipmentResponse : null;
	}

	/**
	 * This is the single result shared by parseResponse and the handler. Every parse replaces it,
	 * one at a time since parseResponse is synchronized.
	 */
	private static ShipmentResponse shipmentResponse = null;

	/**
	 * The ShipmentResponseHandler extends DefaultHandler class for parsing shipment
	 * response.
	 * 
	 */
	private static class ShipmentResponseHandler extends DefaultHandler {
		/** The previous node. */
		private String prevNode = "";

		/** The current node. */
		private String currentNode = "";

		/** The current section. */
		private String section = "";

		/** The alert. */
		private CodeDescription alert = null;

		/** The error detail. */
		private ErrorDetail errorDetail = null;

		/** The code. */
		private ErrorCode code = null;

		/** The ai. */
		private AdditionalInformation ai = null;

		/** The ai's value. */
		private CodeDescription value = null;

		/** The str values. */
		private StringBuilder strValues = null;

		/** The package result. */
		private PackageResult packageResult = null;

		/** The determinant if it is shipping label. */
		private boolean isShippingLabel = false;

		/** The control log receipt. */
		private Image controlLogReceipt = null;

		/**
		 * Runs once before any element, so the shared result exists before any other callback
		 * writes into it.
		 */
		@Override
		public void startDocument() throws SAXException {
			shipmentResponse = new ShipmentResponse();
		}

		/**
		 * Start tags only classify where the following text belongs. Grouping tags set
		 * currentNode, block tags also set section, and tags for repeating items create a fresh
		 * builder object.
		 */
		@Override
		public void startElement(String uri, String localName, String qName,
				Attributes attributes) throws SAXException {

			// These tags only set currentNode. Their Code, Description, CurrencyCode or
			// MonetaryValue children are later told apart by it; for example, CurrencyCode under
			// TotalCharges within ShipmentCharges goes to the total charges.
			if (localName.equalsIgnoreCase("ResponseStatus")
						|| localName.equalsIgnoreCase("TransactionReference")
						|| localName.equalsIgnoreCase("TransportationCharges")
						|| localName.equalsIgnoreCase("ServiceOptionsCharges")
						|| localName.equalsIgnoreCase("TotalCharges")
						|| localName.equalsIgnoreCase("TotalCharge")
						|| localName.equalsIgnoreCase("GrossCharge")
						|| localName.equalsIgnoreCase("DiscountAmount")
						|| localName.equalsIgnoreCase("NetCharge")
						|| localName.equalsIgnoreCase("UnitOfMeasurement")
						|| localName.equalsIgnoreCase("NonMachineableCharges")
						|| localName.equalsIgnoreCase("NonDDUCharges")
						|| localName.equalsIgnoreCase("SurePostDasCharges")
						|| localName.equalsIgnoreCase("ImageFormat")
					) {
					currentNode = localName;
				} else if (localName.equalsIgnoreCase("Alert")) {
					currentNode = localName;
					// A new CodeDescription per Alert keeps each alert separate; endElement
					// appends it to the response's alerts.
					alert = new CodeDescription();
					
				} else if (localName.equalsIgnoreCase("ErrorDetail")) {
					// Making ErrorDetail the section means that when PrimaryErrorCode,
					// SubErrorCode or AdditionalInformation closes, currentNode falls back to
					// ErrorDetail.
					section = localName;
					errorDetail = new ErrorDetail();
					currentNode = localName;
					// The fault flag is set as soon as an ErrorDetail opens, before any of its
					// contents are read.
					shipmentResponse.setHasFault("true");
				} else if (localName.equalsIgnoreCase("PrimaryErrorCode")) {
					// PrimaryErrorCode has no builder of its own; its text goes into the object
					// that errorDetail already holds.
					currentNode = localName;
				} else if (localName.equalsIgnoreCase("SubErrorCode")) {
					currentNode = localName;
					// One ErrorCode per SubErrorCode element; endElement adds it to errorDetail's
					// sub error list.
					code = new ErrorCode();
					
				} else if (localName.equalsIgnoreCase("AdditionalInformation")) {
					currentNode = localName;
					// Collects a Type and Value entries, and is added to errorDetail when
					// AdditionalInformation closes.
					ai = new AdditionalInformation();
					
				} else if (localName.equalsIgnoreCase("Value")) {
					// Holds one Code/Description pair, added to the current ai when Value closes.
					value = new CodeDescription();
					currentNode = localName;
					
				} else if (localName.equalsIgnoreCase("ShipmentCharges")
						|| localName.equalsIgnoreCase("NegotiatedRateCharges")
						|| localName.equalsIgnoreCase("FRSShipmentData")
						|| localName.equalsIgnoreCase("BillingWeight")
						|| localName.equalsIgnoreCase("Form")
						|| localName.equalsIgnoreCase("CODTurnInPage")
						|| localName.equalsIgnoreCase("HighValueReport")
					) {
					// These blocks set both section and currentNode. Section is what later
					// separates same-named children, such as ImageFormat, CurrencyCode or Weight,
					// between blocks.
					section = localName;
					currentNode = localName;
					
				} else if (localName.equalsIgnoreCase("PackageResults")) {
					// A new PackageResult per PackageResults element. It receives tracking number,
					// charges and images while section stays PackageResults, and endElement
					// appends it to the package results list.
					packageResult = new PackageResult();
					section = localName;
					currentNode = localName;
					
				} else if (localName.equalsIgnoreCase("ShippingLabel")) {
					// Only the flag changes here; section stays PackageResults, so label fields
					// still go into packageResult.
					isShippingLabel = true;
				} else if (localName.equalsIgnoreCase("ControlLogReceipt")) {
					// ControlLogReceipt gets its own Image, filled by ImageFormat and GraphicImage
					// text and appended on the end tag.
					controlLogReceipt = new Image();
					section = localName;
					currentNode = localName;
				}
			// Every start tag, listed above or not, becomes prevNode, so a leaf such as Code or
			// TrackingNumber selects the branch in characters.
			prevNode = localName;
			// A fresh buffer per element means text from a previous element never carries into
			// this one. Whitespace between a parent tag and its first child is discarded here as
			// well.
			strValues = new StringBuilder();
		}

		/**
		 * Text is routed first by prevNode (which leaf), then by currentNode (which grouping
		 * object), then by section (which block). Text matching no combination is dropped.
		 */
		@Override
		public void characters(char[] ch, int start, int length)
				throws SAXException {

			// SAX may split one text node across several characters calls, so each call appends
			// and then passes the whole text so far to the setter. Example: "1Z99" delivered as
			// "1Z" then "99" sets "1Z", then "1Z99", and the last call leaves the full value.
			strValues.append(ch, start, length);
			// Code appears under many parents, so currentNode picks its owner.
			if (prevNode.equalsIgnoreCase("Code")) {
				if (currentNode.equalsIgnoreCase("ResponseStatus")) {
						shipmentResponse.getResponse().getResponseStatus()
								.setCode(strValues.toString());
				} else if (currentNode.equalsIgnoreCase("Alert")) {
					alert.setCode(strValues.toString());
				} else if (currentNode.equalsIgnoreCase("PrimaryErrorCode")) {
					errorDetail.getPrimaryErrorCode().setCode(strValues.toString());
				} else if (currentNode.equalsIgnoreCase("SubErrorCode")) {
					code.setCode(strValues.toString());
				} else if (currentNode.equalsIgnoreCase("Value")) {
					value.setCode(strValues.toString());
				} else if (currentNode.equalsIgnoreCase("UnitOfMeasurement")) {
					// UnitOfMeasurement is kept only inside BillingWeight; elsewhere its code is
					// dropped.
					if(section.equalsIgnoreCase("BillingWeight")) {
						shipmentResponse.getShipmentResults().getBillingWeight().getUnitOfMeasurement()
								.setCode(strValues.toString());
					}
				} else if (currentNode.equalsIgnoreCase("ImageFormat")) {
					// ImageFormat is shared by several image holders. Section picks the holder,
					// and inside PackageResults isShippingLabel chooses the label over the
					// receipt.
					if(section.equalsIgnoreCase("PackageResults")) {
						if(isShippingLabel) {
							packageResult.getShippingLabel().getImageFormat()
									.setCode(strValues.toString());
						} else {
							packageResult.getShippingReceipt().getImageFormat()
									.setCode(strValues.toString());
						}
					} else if (section.equalsIgnoreCase("ControlLogReceipt")) {
						controlLogReceipt.getImageFormat()
								.setCode(strValues.toString());
					} else if (section.equalsIgnoreCase("Form")) {
						shipmentResponse.getShipmentResults().getForm().getImage().getImageFormat()
								.setCode(strValues.toString());
					} else if (section.equalsIgnoreCase("CODTurnInPage")) {
						shipmentResponse.getShipmentResults().getCODTurnInPage().getImage().getImageFormat()
								.setCode(strValues.toString());
					} else if (section.equalsIgnoreCase("HighValueReport")) {
						shipmentResponse.getShipmentResults().getHighValueReport().getImage().getImageFormat()
								.setCode(strValues.toString());
					}
				} else if (section.equalsIgnoreCase("Form")) {
						shipmentResponse.getShipmentResults().getForm()
								.setCode(strValues.toString());
				}
			} else if (prevNode.equalsIgnoreCase("Description")) {
				if (currentNode.equalsIgnoreCase("ResponseStatus")) {
					shipmentResponse.getResponse().getResponseStatus()
							.setDescription(strValues.toString());
				} else if (currentNode.equalsIgnoreCase("Alert")) {
					alert.setDescription(strValues.toString());
				} else if (currentNode.equalsIgnoreCase("PrimaryErrorCode")) {
					errorDetail.getPrimaryErrorCode().setDescription(
							strValues.toString());
				} else if (currentNode.equalsIgnoreCase("SubErrorCode")) {
					code.setDescription(strValues.toString());
				} else if (currentNode.equalsIgnoreCase("Value")) {
					value.setDescription(strValues.toString());
				} else if (currentNode.equalsIgnoreCase("UnitOfMeasurement")) {
					if(section.equalsIgnoreCase("BillingWeight")) {
						shipmentResponse.getShipmentResults().getBillingWeight().getUnitOfMeasurement().setDescription(strValues.toString());
					}
				} else if (currentNode.equalsIgnoreCase("ImageFormat")) {
					if(section.equalsIgnoreCase("PackageResults")) {
						if(isShippingLabel) {
							packageResult.getShippingLabel().getImageFormat().setDescription(strValues.toString());
						} else {
							packageResult.getShippingReceipt().getImageFormat().setDescription(strValues.toString());
						}
					} else if (section.equalsIgnoreCase("ControlLogReceipt")) {
						controlLogReceipt.getImageFormat().setDescription(strValues.toString());
					} else if (section.equalsIgnoreCase("Form")) {
						shipmentResponse.getShipmentResults().getForm().getImage().getImageFormat().setDescription(strValues.toString());
					} else if (section.equalsIgnoreCase("CODTurnInPage")) {
						shipmentResponse.getShipmentResults().getCODTurnInPage().getImage().getImageFormat().setDescription(strValues.toString());
					} else if (section.equalsIgnoreCase("HighValueReport")) {
						shipmentResponse.getShipmentResults().getHighValueReport().getImage().getImageFormat().setDescription(strValues.toString());
					}
				} else if (section.equalsIgnoreCase("Form")) {
					shipmentResponse.getShipmentResults().getForm().setDescription(strValues.toString());
				}
			} else if (prevNode.equalsIgnoreCase("CustomerContext")) {
				shipmentResponse.getResponse().getTransactionReference()
						.setCustomerContext(strValues.toString());
			} else if (prevNode.equalsIgnoreCase("TransactionIdentifier")) {
				shipmentResponse.getResponse().getTransactionReference()
						.setTransactionIdentifier(strValues.toString());
			} else if (prevNode.equalsIgnoreCase("Severity")) {
				// Severity, MinimumRetrySeconds and the three location fields go into whichever
				// errorDetail is set, without checking currentNode.
				errorDetail.setSeverity(strValues.toString());
			} else if (prevNode.equalsIgnoreCase("Digest")) {
				// Digest is kept only under PrimaryErrorCode or SubErrorCode; a Digest anywhere
				// else is ignored.
				if (currentNode.equalsIgnoreCase("PrimaryErrorCode")) {
					errorDetail.getPrimaryErrorCode().setDigest(strValues.toString());
				} else if (currentNode.equalsIgnoreCase("SubErrorCode")) {
					code.setDigest(strValues.toString());
				}
			} else if (prevNode.equalsIgnoreCase("MinimumRetrySeconds")) {
				errorDetail.setMinimumRetrySeconds(strValues.toString());
			} else if (prevNode.equalsIgnoreCase("LocationElementName")) {
				errorDetail.getLocation().setLocationElementName(strValues.toString());
			} else if (prevNode.equalsIgnoreCase("XPathOfElement")) {
				errorDetail.getLocation().setXPathOfElement(strValues.toString());
			} else if (prevNode.equalsIgnoreCase("OriginalValue")) {
				errorDetail.getLocation().setOriginalValue(strValues.toString());
			} else if (prevNode.equalsIgnoreCase("Type")) {
				// Type goes into ai whenever prevNode is Type, whatever currentNode or section is.
				ai.setType(strValues.toString());
			} else if (prevNode.equalsIgnoreCase("AuthenticationToken")) {
				// This is the one value sent to UsernameToken instead of the result. Because it is
				// passed again on each text chunk, the last call carries the full token.
				UsernameToken.setSessionToken(strValues.toString());
			} else if (prevNode.equalsIgnoreCase("RateChart")) {
				// RateChart is stored only within ShipmentCharges.
				if(section.equalsIgnoreCase("ShipmentCharges")) {
					shipmentResponse.getShipmentResults().getShipmentCharges().setRateChart(strValues.toString());
				}
			} else if (prevNode.equalsIgnoreCase("CurrencyCode")) {
				// Routed by section, then currentNode. For example, section FRSShipmentData with
				// currentNode NetCharge writes the FRS net charge; a value in another section or
				// under an unlisted node is dropped.
				if(section.equalsIgnoreCase("ShipmentCharges")) {
					if(currentNode.equalsIgnoreCase("TransportationCharges")) {
						shipmentResponse.getShipmentResults().getShipmentCharges().getTransportationCharges()
								.setCurrencyCode(strValues.toString());
					} else if(currentNode.equalsIgnoreCase("ServiceOptionsCharges")) {
						shipmentResponse.getShipmentResults().getShipmentCharges().getServiceOptionsCharges()
								.setCurrencyCode(strValues.toString());
					} else if(currentNode.equalsIgnoreCase("TotalCharges")) {
						shipmentResponse.getShipmentResults().getShipmentCharges().getTotalCharges()
								.setCurrencyCode(strValues.toString());
					}
				} else if (section.equalsIgnoreCase("NegotiatedRateCharges")) {
					if(currentNode.equalsIgnoreCase("TotalCharge")) {
						shipmentResponse.getShipmentResults().getNegotiatedRateCharges().getTotalCharge()
								.setCurrencyCode(strValues.toString());
					}
				} else if (section.equalsIgnoreCase("FRSShipmentData")) {
					if(currentNode.equalsIgnoreCase("GrossCharge")) {
						shipmentResponse.getShipmentResults().getFRSShipmentData().getTransportationCharges().getGrossCharge()
								.setCurrencyCode(strValues.toString());
					} else if(currentNode.equalsIgnoreCase("DiscountAmount")) {
						shipmentResponse.getShipmentResults().getFRSShipmentData().getTransportationCharges().getDiscountAmount()
								.setCurrencyCode(strValues.toString());
					} else if(currentNode.equalsIgnoreCase("NetCharge")) {
						shipmentResponse.getShipmentResults().getFRSShipmentData().getTransportationCharges().getNetCharge()
								.setCurrencyCode(strValues.toString());
					}
				} else if (section.equalsIgnoreCase("PackageResults")) {
					// Inside PackageResults the charges live on packageResult rather than on the
					// shipment results.
					if(currentNode.equalsIgnoreCase("ServiceOptionsCharges")) {
						packageResult.getServiceOptionsCharges().setCurrencyCode(strValues.toString());
					} else if(currentNode.equalsIgnoreCase("NonMachineableCharges")) {
						packageResult.getNonMachineableCharges().setCurrencyCode(strValues.toString());
					} else if(currentNode.equalsIgnoreCase("NonDDUCharges")) {
						packageResult.getNonDDUCharges().setCurrencyCode(strValues.toString());
					} else if(currentNode.equalsIgnoreCase("SurePostDasCharges")) {
						packageResult.getSurePostDasCharges().setCurrencyCode(strValues.toString());
					}
				}
			} else if (prevNode.equalsIgnoreCase("MonetaryValue")) {
				// Follows the CurrencyCode routing above branch for branch.
				if (section.equalsIgnoreCase("ShipmentCharges")) {
					if(currentNode.equalsIgnoreCase("TransportationCharges")) {
						shipmentResponse.getShipmentResults().getShipmentCharges().getTransportationCharges()
								.setMonetaryValue(strValues.toString());
					} else if(currentNode.equalsIgnoreCase("ServiceOptionsCharges")) {
						shipmentResponse.getShipmentResults().getShipmentCharges().getServiceOptionsCharges()
								.setMonetaryValue(strValues.toString());
					} else if(currentNode.equalsIgnoreCase("TotalCharges")) {
						shipmentResponse.getShipmentResults().getShipmentCharges().getTotalCharges()
								.setMonetaryValue(strValues.toString());
					}
				} else if (section.equalsIgnoreCase("NegotiatedRateCharges")) {
					if(currentNode.equalsIgnoreCase("TotalCharge")) {
						shipmentResponse.getShipmentResults().getNegotiatedRateCharges().getTotalCharge()
								.setMonetaryValue(strValues.toString());
					}
				} else if (section.equalsIgnoreCase("FRSShipmentData")) {
					if(currentNode.equalsIgnoreCase("GrossCharge")) {
						shipmentResponse.getShipmentResults().getFRSShipmentData().getTransportationCharges().getGrossCharge()
								.setMonetaryValue(strValues.toString());
					} else if(currentNode.equalsIgnoreCase("DiscountAmount")) {
						shipmentResponse.getShipmentResults().getFRSShipmentData().getTransportationCharges().getDiscountAmount()
								.setMonetaryValue(strValues.toString());
					} else if(currentNode.equalsIgnoreCase("NetCharge")) {
						shipmentResponse.getShipmentResults().getFRSShipmentData().getTransportationCharges().getNetCharge()
								.setMonetaryValue(strValues.toString());
					}
				} else if (section.equalsIgnoreCase("PackageResults")) {
					if(currentNode.equalsIgnoreCase("ServiceOptionsCharges")) {
						packageResult.getServiceOptionsCharges().setMonetaryValue(strValues.toString());
					} else if(currentNode.equalsIgnoreCase("NonMachineableCharges")) {
						packageResult.getNonMachineableCharges().setMonetaryValue(strValues.toString());
					} else if(currentNode.equalsIgnoreCase("NonDDUCharges")) {
						packageResult.getNonDDUCharges().setMonetaryValue(strValues.toString());
					} else if(currentNode.equalsIgnoreCase("SurePostDasCharges")) {
						packageResult.getSurePostDasCharges().setMonetaryValue(strValues.toString());
					}
				}
			} else if (prevNode.equalsIgnoreCase("DiscountPercentage")) {
				// DiscountPercentage is stored only within FRSShipmentData.
				if (section.equalsIgnoreCase("FRSShipmentData")) {
					shipmentResponse.getShipmentResults().getFRSShipmentData().getTransportationCharges()
							.setDiscountPercentage(strValues.toString());
				}
			} else if (prevNode.equalsIgnoreCase("Weight")) {
				// Weight is stored only within BillingWeight.
				if (section.equalsIgnoreCase("BillingWeight")) {
					shipmentResponse.getShipmentResults().getBillingWeight().setWeight(strValues.toString());
				}
			} else if (prevNode.equalsIgnoreCase("ShipmentIdentificationNumber")) {
				// These three shipment-level fields are written whatever the section.
				shipmentResponse.getShipmentResults().setShipmentIdentificationNumber(strValues.toString());
			} else if (prevNode.equalsIgnoreCase("ShipmentDigest")) {
				shipmentResponse.getShipmentResults().setShipmentDigest(strValues.toString());
			} else if (prevNode.equalsIgnoreCase("PickupRequestNumber")) {
				shipmentResponse.getShipmentResults().setPickupRequestNumber(strValues.toString());
			} else if (prevNode.equalsIgnoreCase("TrackingNumber")) {
				// TrackingNumber, like USPSPICNumber below, counts only inside PackageResults.
				if (section.equalsIgnoreCase("PackageResults")) {
					packageResult.setTrackingNumber(strValues.toString());
				}
			} else if (prevNode.equalsIgnoreCase("InternationalSignatureGraphicImage")) {
				// This field and the next two always go to the shipping label, without consulting
				// isShippingLabel.
				if (section.equalsIgnoreCase("PackageResults")) {
					packageResult.getShippingLabel().setInternationalSignatureGraphicImage(strValues.toString());
				}
			} else if (prevNode.equalsIgnoreCase("HTMLImage")) {
				if (section.equalsIgnoreCase("PackageResults")) {
					packageResult.getShippingLabel().setHtmlImage(strValues.toString());
				}
			} else if (prevNode.equalsIgnoreCase("PDF417")) {
				if (section.equalsIgnoreCase("PackageResults")) {
					packageResult.getShippingLabel().setPdf417(strValues.toString());
				}
			} else if (prevNode.equalsIgnoreCase("GraphicImage")) {
				// Uses the same holder selection as ImageFormat: section first, then label versus
				// receipt inside PackageResults.
				if (section.equalsIgnoreCase("PackageResults")) {
					if (isShippingLabel) {
						packageResult.getShippingLabel().setGraphicImage(strValues.toString());
					} else {
						packageResult.getShippingReceipt().setGraphicImage(strValues.toString());
					}
				} else if (section.equalsIgnoreCase("ControlLogReceipt")) {
					controlLogReceipt.setGraphicImage(strValues.toString());
				} else if (section.equalsIgnoreCase("Form")) {
					shipmentResponse.getShipmentResults().getForm().getImage().setGraphicImage(strValues.toString());
				} else if (section.equalsIgnoreCase("CODTurnInPage")) {
					shipmentResponse.getShipmentResults().getCODTurnInPage().getImage().setGraphicImage(strValues.toString());
				} else if (section.equalsIgnoreCase("HighValueReport")) {
					shipmentResponse.getShipmentResults().getHighValueReport().getImage().setGraphicImage(strValues.toString());
				}
			} else if (prevNode.equalsIgnoreCase("USPSPICNumber")) {
				if (section.equalsIgnoreCase("PackageResults")) {
					packageResult.setUSPSPICNumber(strValues.toString());
				}
			} else if (prevNode.equalsIgnoreCase("FormGroupId")) {
				// FormGroupId and FormGroupIdName are stored only within Form.
				if (section.equalsIgnoreCase("Form")) {
					shipmentResponse.getShipmentResults().getForm().setFormGroupId(strValues.toString());
				}
			} else if (prevNode.equalsIgnoreCase("FormGroupIdName")) {
				if (section.equalsIgnoreCase("Form")) {
					shipmentResponse.getShipmentResults().getForm().setFormGroupIdName(strValues.toString());
				}
			} else if (prevNode.equalsIgnoreCase("LabelURL")) {
				// The four URL fields are written at shipment level, regardless of section.
				shipmentResponse.getShipmentResults().setLabelURL(strValues.toString());
			} else if (prevNode.equalsIgnoreCase("LocalLanguageLabelURL")) {
				shipmentResponse.getShipmentResults().setLocalLanguageLabelURL(strValues.toString());
			} else if (prevNode.equalsIgnoreCase("ReceiptURL")) {
				shipmentResponse.getShipmentResults().setReceiptURL(strValues.toString());
			} else if (prevNode.equalsIgnoreCase("LocalLanguageReceiptURL")) {
				shipmentResponse.getShipmentResults().setLocalLanguageReceiptURL(strValues.toString());
			}
		}

		/**
		 * End tags finish repeating items by appending their builders to the result, and restore
		 * currentNode or section for the enclosing level.
		 */
		@Override
		public void endElement(String uri, String localName, String qName)
				throws SAXException {

			if (localName.equalsIgnoreCase("Alert")) {
				// The Alert is added when it closes, after its Code and Description text has been
				// set.
				shipmentResponse.getResponse().getAlerts().add(alert);
			} else if (localName.equalsIgnoreCase("PrimaryErrorCode")) {
				// Returning currentNode to section (ErrorDetail when inside one) stops later Code
				// or Description text from reaching the closed error code.
				currentNode = section;
			} else if (localName.equalsIgnoreCase("SubErrorCode")) {
				currentNode = section;
				errorDetail.getSubErrorCode().add(code);
			} else if (localName.equalsIgnoreCase("Value")) {
				ai.getValue().add(value);
				// currentNode returns to the enclosing AdditionalInformation rather than to
				// section.
				currentNode = "AdditionalInformation";
			} else if (localName.equalsIgnoreCase("AdditionalInformation")) {
				errorDetail.getAdditionalInformation().add(ai);
				currentNode = section;
			} else if (localName.equalsIgnoreCase("ErrorDetail")) {
				// The detail is appended on close; section is left as ErrorDetail.
				shipmentResponse.getError().getErrorDetails().add(errorDetail);
			} else if (localName.equalsIgnoreCase("ShipmentCharges")
					|| localName.equalsIgnoreCase("NegotiatedRateCharges")
					|| localName.equalsIgnoreCase("FRSShipmentData")
					|| localName.equalsIgnoreCase("BillingWeight")
					) {
				// Clearing section ends routing into these blocks. They build no object of their
				// own; their values went straight into the shipment results.
				section = "";
			} else if (localName.equalsIgnoreCase("PackageResults")) {
				// Appended on close, so the list keeps document order. Section is cleared so later
				// tracking or charge text is not written into this packageResult.
				shipmentResponse.getShipmentResults().getPackageResults().add(packageResult);
				section = "";
			} else if (localName.equalsIgnoreCase("ShippingLabel")) {
				// Clearing the flag sends later ImageFormat and GraphicImage text in the same
				// PackageResults to the shipping receipt.
				isShippingLabel = false;
			} else if (localName.equalsIgnoreCase("ControlLogReceipt")) {
				// The receipt is appended on close, and section is cleared so later image text no
				// longer reaches it.
				shipmentResponse.getShipmentResults().getControlLogReceipts().add(controlLogReceipt);
				section = "";
			}

			// Clearing prevNode on every end tag stops text after a close tag from overwriting the
			// value just set. With prevNode still Code, the newline after </Code> would be
			// appended, and the code set again as its text plus that whitespace.
			prevNode = "";
		}

	}

}
