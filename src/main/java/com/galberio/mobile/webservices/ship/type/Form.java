package com.galberio.mobile.webservices.ship.type;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.common.CodeDescription;

/**
 * A document returned with a shipment (form, COD turn-in page, high value report): its code and
 * description and its image.
 */
@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE, isGetterVisibility = JsonAutoDetect.Visibility.NONE)
public class Form extends CodeDescription {
	private static final long serialVersionUID = 1L;

	@JsonProperty("Image")
	private Image image = new Image();
	@JsonProperty("FormGroupId")
	private String formGroupId = "";
	@JsonProperty("FormGroupIdName")
	private String formGroupIdName = "";

	public Image getImage() {
		return image;
	}

	public void setImage(Image image) {
		this.image = image;
	}

	public String getFormGroupId() {
		return formGroupId;
	}

	public void setFormGroupId(String formGroupId) {
		this.formGroupId = formGroupId;
	}

	public String getFormGroupIdName() {
		return formGroupIdName;
	}

	public void setFormGroupIdName(String formGroupIdName) {
		this.formGroupIdName = formGroupIdName;
	}
}
