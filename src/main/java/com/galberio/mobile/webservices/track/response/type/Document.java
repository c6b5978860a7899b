package com.galberio.mobile.webservices.track.response.type;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.common.CodeDescription;

import java.io.Serializable;

@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE, isGetterVisibility = JsonAutoDetect.Visibility.NONE)
public class Document implements Serializable {
	private static final long serialVersionUID = 1L;

	@JsonProperty("Type")
	private CodeDescription type = new CodeDescription();
	@JsonProperty("Format")
	private CodeDescription format = new CodeDescription();
	@JsonProperty("Code")
	private String code = "";
	@JsonProperty("Desc")
	private String desc = "";
	@JsonProperty("GraphicImage")
	private String graphicImage = "";
	@JsonProperty("Content")
	private String content = "";

	public CodeDescription getType() {
		return type;
	}

	public void setType(CodeDescription type) {
		this.type = type;
	}

	public CodeDescription getFormat() {
		return format;
	}

	public void setFormat(CodeDescription format) {
		this.format = format;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getGraphicImage() {
		return graphicImage;
	}

	public void setGraphicImage(String graphicImage) {
		this.graphicImage = graphicImage;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
