package com.galberio.mobile.webservices.ship.type;

import com.galberio.mobile.webservices.common.CodeDescription;

/**
 * Class to hold receipt information in response
 * 
 * 
 */
public class Receipt {
	
	/**
	 * Image format details. Only present when requesting image format.
	 */
	private CodeDescription imageFormat = new CodeDescription();
	
	/**
	 * Receipt image. Only present when requesting image format.
	 */
	private String graphicImage = "";

	/**
	 * Starts as an empty CodeDescription, so it is never null unless a caller sets null.
	 */
	public CodeDescription getImageFormat() {
		return imageFormat;
	}

	public void setImageFormat(CodeDescription imageFormat) {
		this.imageFormat = imageFormat;
	}

	/**
	 * Starts as an empty string when no image format was requested.
	 */
	public String getGraphicImage() {
		return graphicImage;
	}

	public void setGraphicImage(String graphicImage) {
		this.graphicImage = graphicImage;
	}
	
}
