package com.galberio.mobile.webservices.ship.type;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.common.CodeDescription;

import java.io.Serializable;

@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE, isGetterVisibility = JsonAutoDetect.Visibility.NONE)
public class Label implements Serializable {
	private static final long serialVersionUID = 1L;

	@JsonProperty("ImageFormat")
	private CodeDescription imageFormat = new CodeDescription();
	@JsonProperty("GraphicImage")
	private String graphicImage = "";
	@JsonProperty("HTMLImage")
	private String htmlImage = "";
	@JsonProperty("PDF417")
	private String pdf417 = "";
	@JsonProperty("InternationalSignatureGraphicImage")
	private String internationalSignatureGraphicImage = "";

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

	public String getHtmlImage() {
		return htmlImage;
	}

	public void setHtmlImage(String htmlImage) {
		this.htmlImage = htmlImage;
	}

	public String getPdf417() {
		return pdf417;
	}

	public void setPdf417(String pdf417) {
		this.pdf417 = pdf417;
	}

	public String getInternationalSignatureGraphicImage() {
		return internationalSignatureGraphicImage;
	}

	public void setInternationalSignatureGraphicImage(String internationalSignatureGraphicImage) {
		this.internationalSignatureGraphicImage = internationalSignatureGraphicImage;
	}
}
