/*
 * Holds a code/value pair whose JSON names sit on the getters, and can render itself as a
 * namespaced XML fragment. Both fields start as "", the value that isEmpty and the XML builder
 * compare against.
 */
package com.galberio.mobile.webservices.track.response.type;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class ReferenceNumber implements Serializable
{

	private static final long serialVersionUID = 4448468515831759374L;
	
	private String code;
	private String value;

	@JsonProperty("Code")
	public String getCode()
	{
		return code;
	}

	public void setCode(String code)
	{
		this.code = code;
	}

	@JsonProperty("Value")
	public String getValue()
	{
		return value;
	}

	public void setValue(String value)
	{
		this.value = value;
	}
	
	public ReferenceNumber()
	{
		this.code = "";
		this.value = "";
	}
	
	public boolean isEmpty()
	{
		return (code.equals("") && value.equals(""))? true : false;
	}
	
	/**
	 * Example: rootName "Ref", elementNamespace "ns", code "" and value "A1" give
	 * <ns:Ref><ns:Value>A1</ns:Value></ns:Ref>. The Code element appears only when code is
	 * non-empty, while the Value element is written even when value is "".
	 */
	public String buildReferenceNumberXML(String rootName, String elementNamespace){
		StringBuilder sbXml = new StringBuilder();
		sbXml.append("<" + elementNamespace + ":" + rootName + ">");
				
		if(!code.equals("")){
			sbXml.append("<" + elementNamespace + ":Code>");
			sbXml.append(this.code);
			sbXml.append("</" + elementNamespace + ":Code>");
		}
		sbXml.append("<" + elementNamespace + ":Value>");
		sbXml.append(value);
		sbXml.append("</" + elementNamespace + ":Value>");
		
		sbXml.append("</" + elementNamespace + ":" + rootName + ">");
		
		return sbXml.toString();
	}
	
	
}
