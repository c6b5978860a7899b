package com.galberio.mobile.webservices.shiputils.type;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE, isGetterVisibility = JsonAutoDetect.Visibility.NONE)
public class AvailablePackagingType implements Serializable {
	private static final long serialVersionUID = 1L;

	@JsonProperty("PackageTypeId")
	private String packageTypeId = "";
	@JsonProperty("PackageTypeName")
	private String packageTypeName = "";

	public String getPackageTypeId() {
		return packageTypeId;
	}

	public void setPackageTypeId(String packageTypeId) {
		this.packageTypeId = packageTypeId;
	}

	public String getPackageTypeName() {
		return packageTypeName;
	}

	public void setPackageTypeName(String packageTypeName) {
		this.packageTypeName = packageTypeName;
	}
}
