package com.galberio.mobile.webservices.ship.type;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.common.CodeDescription;

import java.io.Serializable;

@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE, isGetterVisibility = JsonAutoDetect.Visibility.NONE)
public class Image implements Serializable {
	private static final long serialVersionUID = 1L;

	@JsonProperty("ImageFormat")
	private CodeDescription imageFormat = new CodeDescription();
	@JsonProperty("GraphicImage")
	private String graphicImage = "";

	public CodeDescription getImageFormat() {
		return imageFormat;
	}

	public void setImageFormat(CodeDescription imageFormat) {
		this.imageFormat = imageFormat;
	}

	public String getGraphicImage() {
		return graphicImage;
	}

	public void setGraphicImage(String graphicImage) {
		this.graphicImage = graphicImage;
	}
}
