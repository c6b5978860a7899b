package com.galberio.mobile.webservices.ship.type;

import com.galberio.mobile.webservices.common.CodeDescription;

/**
 * Class for Receipt Specification information on the request
 * 
 * 
 */
public class ReceiptSpecification {

	/**
	 * Image format on the request. Only when requesting image as an output.
	 */
	private CodeDescription imageFormat = new CodeDescription();

	public CodeDescription getImageFormat() {
		return imageFormat;
	}

	public void setImageFormat(CodeDescription imageFormat) {
		this.imageFormat = imageFormat;
	}
	
	/**
	 * The specification counts as empty exactly when its image format is empty, since that is its
	 * only field.
	 */
	public boolean isEmpty() {
		return imageFormat.isEmpty();
	}
	
	// build XML for request
	public String buildReceiptSpecificationRequestXML(String elementName, String prefix) {
		// The ImageFormat child is always written, even when empty; callers should check isEmpty
		// first.
		StringBuilder builder = new StringBuilder();
		builder.append("<" + prefix + ":" + elementName + ">");
		String desc = imageFormat.buildCodeDescriptionType("ImageFormat", prefix);
		builder.append(desc);
		builder.append("</" + prefix + ":" + elementName + ">");
		return builder.toString();
	}
}
