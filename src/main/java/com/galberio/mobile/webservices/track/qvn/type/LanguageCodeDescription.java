package com.galberio.mobile.webservices.track.qvn.type;

import java.io.Serializable;

/**
 * One language entry that is emitted as XML inside a recipient element.
 */
public class LanguageCodeDescription implements Serializable {

	private static final long serialVersionUID = -5938060342494209061L;

	private String code = "";
	private String dialect = "";

	/**
	 * @return the code
	 */
	public String getCode() {
		return code;
	}

	/**
	 * @param code the code to set
	 */
	public void setCode(String code) {
		this.code = code;
	}

	/**
	 * @return the dialect
	 */
	public String getDialect() {
		return dialect;
	}

	/**
	 * @param dialect the dialect to set
	 */
	public void setDialect(String dialect) {
		this.dialect = dialect;
	}
	
	/**
	 * Always emits the Language element with both children. Empty code or dialect values give
	 * empty elements instead of being left out.
	 */
	public String buildSoapRequest()
	{
		StringBuilder sb = new StringBuilder();
		sb.append("<" + "trk" + ":Language>");
		
		sb.append("<" + "trk" + ":Code>");
		sb.append(escapeXml(code));
		sb.append("</" + "trk" + ":Code>");
		
		sb.append("<" + "trk" + ":Dialect>");
		sb.append(escapeXml(dialect));
		sb.append("</" + "trk" + ":Dialect>");
		
		sb.append("</" + "trk" + ":Language>");
		
		return sb.toString();
	}

	/**
	 * Escapes the five XML special characters, so a value of a<b comes out as a&lt;b. A null
	 * passes through unchanged and is appended as the text "null".
	 */
	private static String escapeXml(String value) {
		if (value == null) {
			return value;
		}
		StringBuilder out = new StringBuilder(value.length());
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			switch (c) {
			case '&': out.append("&amp;"); break;
			case '<': out.append("&lt;"); break;
			case '>': out.append("&gt;"); break;
			case '"': out.append("&quot;"); break;
			case '\'': out.append("&apos;"); break;
			default: out.append(c);
			}
		}
		return out.toString();
	}

}
