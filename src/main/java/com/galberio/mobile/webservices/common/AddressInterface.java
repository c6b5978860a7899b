package com.galberio.mobile.webservices.common;

import java.io.Serializable;

/**
 * Serializable, so the fields of implementing classes must also be serializable for Java
 * serialization to work.
 */
public interface AddressInterface extends Serializable
{

	/**
	 * This method is used to build the XML for the entire object.
	 * 
	 * @param elementName
	 *            The <code>String</code> elementName is required in order to build the XML segment for the element
	 * @param prefix The xml prefix to be applied to each element in the XML
	 * @return A <code>String</code> representation (entire serialized object) of the inheriting class
	 */
	public abstract String buildXml(String elementName, String prefix);

}
