/*
 * Builds a GetAvailableMCSubcategoriesResponse from the subcategories XML reply. parse clears the
 * static result, lets ParseWebServiceHeader fill its header, then runs a SAX pass in which
 * SubcategoriesHandler adds one SubCategory per AvailableSubCategory element and sets the
 * disclaimer and subcategory response code. Child elements such as SubCategoryCode and the
 * effective dates write into whichever SubCategory opened most recently, so they must appear after
 * their AvailableSubCategory start tag.
 */
package com.galberio.mobile.webservices.enrollment.parse;

import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.common.parse.ParseWebServiceHeader;
import com.galberio.mobile.webservices.enrollment.response.GetAvailableMCSubcategoriesResponse;
import com.galberio.mobile.webservices.enrollment.type.SubCategory;
import com.galberio.mobile.webservices.response.WebServiceResponseParser;

import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.StringReader;
import java.util.Stack;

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
 * Parses the subcategories reply into one static response object, so parses run one at a time
 * under the class lock.
 */
public class ParseGetAvailableMCSubcategoriesResponse implements WebServiceResponseParser {

	/** The s instance. */
	private static ParseGetAvailableMCSubcategoriesResponse s_instance = null;

	/** The get available mc subcategories response. */
	private static GetAvailableMCSubcategoriesResponse getAvailableMCSubcategoriesResponse = null;

	/**
	 * get singleton instance.
	 * 
	 * @return the instance
	 */
	public static ParseGetAvailableMCSubcategoriesResponse getInstance() {
		// No lock here; parser instances carry no fields of their own, so any instance behaves the
		// same.
		if (s_instance == null) {
			s_instance = new ParseGetAvailableMCSubcategoriesResponse();
		}
		return s_instance;
	}

	public static synchronized GetAvailableMCSubcategoriesResponse parseResponse(String response) {
		boolean parsed = false;

		try {

			SAXParserFactory factory = SAXParserFactory.newInstance();

			factory.setNamespaceAware(true);

			SAXParser saxParser = factory.newSAXParser();

			XMLReader xmlReader = saxParser.getXMLReader();

			// External entities resolve to nothing so the response cannot pull in outside content.
			xmlReader.setEntityResolver(new EntityResolver() {
				@Override
				public InputSource resolveEntity(String publicId, String systemId) {
					return new InputSource(new StringReader(""));
				}
			});

			xmlReader.setContentHandler(new SubcategoriesHandler());

			InputSource inputSource = new InputSource(new StringReader(response));

			xmlReader.parse(inputSource);
			// Reached only when parse returns normally; any exception, including one thrown inside
			// the handler, skips it.
			parsed = true;

		} catch (NullPointerException null_xcp) {
			null_xcp.printStackTrace();
		} catch (ParserConfigurationException parse_xcp) {
			parse_xcp.printStackTrace();
		} catch (SAXException sax_xcp) {
			sax_xcp.printStackTrace();
		} catch (IOException io_xcp) {
			io_xcp.printStackTrace();
		} catch (Exception xcp) {
			xcp.printStackTrace();
		}

		// Parse errors are only printed, and the caller then gets null.
		return parsed ? getAvailableMCSubcategoriesResponse : null;

	}

	@Override
	public WebServiceResponse parse(String response) {
		synchronized (ParseGetAvailableMCSubcategoriesResponse.class) {
			// A fresh object per call keeps subcategories from a previous reply out of this list;
			// the handler's startDocument then sees it non-null and keeps it.
			getAvailableMCSubcategoriesResponse = new GetAvailableMCSubcategoriesResponse();
			ParseWebServiceHeader.parseResponse(response, getAvailableMCSubcategoriesResponse);
			// Re-entering the static synchronized method is allowed because it locks the same
			// Class object already held here.
			return ParseGetAvailableMCSubcategoriesResponse.parseResponse(response);
		}
	}

	static class SubcategoriesHandler extends DefaultHandler {

		private Stack<String> tagStack = null;
		private CharArrayWriter textBuffer = null;

		/**
		 * Refers to the SubCategory last added to the response list, so setters called on it
		 * update that list entry directly.
		 */
		private SubCategory currentSubCategory = null;

		private SubcategoriesHandler() {}

		@Override
		public void startDocument() {

			if (getAvailableMCSubcategoriesResponse == null) {
				getAvailableMCSubcategoriesResponse = new GetAvailableMCSubcategoriesResponse();
			}

			tagStack = new Stack<String>();
			textBuffer = new CharArrayWriter();
		}

		@Override
		public void endDocument() {
			textBuffer.close();
		}

		@Override
		public void startElement(String namespaceURI, String localName, String qName, Attributes atts) {

			tagStack.push(localName);

			// This match is case-sensitive while endElement ignores case, so only the exact
			// spelling AvailableSubCategory starts a new entry.
			if (localName.equals("AvailableSubCategory")) {
				currentSubCategory = new SubCategory();
				getAvailableMCSubcategoriesResponse.getListOfAvailableSubCategories().add(currentSubCategory);
			}
		}

		@Override
		public void characters(char[] ch, int start, int length) {
			textBuffer.write(ch, start, length);
		}

		@Override
		public void endElement(String namespaceURI, String localName, String qName) {

			// The buffer is reset at every end tag, so for nested markup a parent's value is only
			// the trimmed text after its last child closed.
			String replaceString = textBuffer.toString().trim();
			textBuffer.reset();

			if (localName.equalsIgnoreCase("SubCategoryCode")) {
				// If no AvailableSubCategory has opened yet, currentSubCategory is null and the
				// resulting NullPointerException ends the parse with a null result.
				currentSubCategory.setSubCategoryCode(replaceString);
			} else if (localName.equalsIgnoreCase("Disclaimer")) {
				getAvailableMCSubcategoriesResponse.setDisclaimer(replaceString);
			} else if (localName.equalsIgnoreCase("SubcategoryResponseCode")) {
				getAvailableMCSubcategoriesResponse.setSubCategoryResponseCode(replaceString);
			} else if (localName.equalsIgnoreCase("EffectiveStartDate")) {
				currentSubCategory.setEffectiveStartDate(replaceString);
			} else if (localName.equalsIgnoreCase("EffectiveEndDate")) {
				currentSubCategory.setEffectiveEndDate(replaceString);
			} else if (localName.equalsIgnoreCase("AuthenticationRequired")) {
				currentSubCategory.setAuthenticationRequired(replaceString);
			}
			// Popped last so the push in startElement and this pop stay paired for every element.
			tagStack.pop();
		}
	}

}
