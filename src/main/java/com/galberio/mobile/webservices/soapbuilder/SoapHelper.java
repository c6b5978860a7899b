package com.galberio.mobile.webservices.soapbuilder;

import com.galberio.mobile.webservices.security.UPSSecurityToken;

/**
 * Builds the opening of a SOAP envelope and its Header, but leaves the envelope open: callers must
 * append their own Body and the closing Envelope tag.
 */
public class SoapHelper {

	public static String buildSoapHeader(String namespace, String prefix)
	{

		StringBuilder soapXML = new StringBuilder();

		UPSSecurityToken upsSecToken = new UPSSecurityToken();


		soapXML.append("<soapenv:Envelope "
				+ "xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" "
				+ "xmlns:v1=\"http://www.galberio.com/XMLSchema/XOLTWS/UPSS/v1.0\" "
				+ "xmlns:" + prefix + "=\"" + namespace + "\" ");

		// Add the MyChoice namespace for Track, or the IF namespace for Ship
		if (namespace.equalsIgnoreCase("http://www.galberio.com/XMLSchema/XOLTWS/Track/v3.0"))
			soapXML.append("xmlns:mychoice=\"http://www.galberio.com/XMLSchema/XOLTWS/Mychoice/v1.0\" ");
		else if (namespace.equalsIgnoreCase("http://www.galberio.com/XMLSchema/XOLTWS/Ship/v1.0"))
			soapXML.append("xmlns:ifs=\"http://www.galberio.com/XMLSchema/XOLTWS/IF/v1.0\" ");

		// The start tag closes here, so every namespace declaration has to be appended before this
		// line.
		soapXML.append("xmlns:v11=\"http://www.galberio.com/XMLSchema/XOLTWS/Common/v1.0\">");


		soapXML.append("<soapenv:Header>");

		// The security token is the only content of the Header.
		soapXML.append(upsSecToken.buildSecurityTokenXML());


		soapXML.append("</soapenv:Header>");

		return soapXML.toString();
	}

	/**
	 * One element, {@code <prefix:name>value</prefix:name>} (no prefix when it is empty), with the
	 * five XML special characters of the value escaped; an empty or null value gives "".
	 */
	public static String element(String prefix, String name, String value)
	{
		if (value == null || value.length() == 0)
			return "";
		String tag = prefix.length() == 0 ? name : prefix + ":" + name;
		String escaped = value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
				.replace("\"", "&quot;").replace("'", "&apos;");
		return "<" + tag + ">" + escaped + "</" + tag + ">";
	}

}
