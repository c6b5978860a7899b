package com.galberio.mobile.webservices.profile.type;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE, isGetterVisibility = JsonAutoDetect.Visibility.NONE)
public class QuickLink implements Serializable {
	private static final long serialVersionUID = 1L;

	@JsonProperty("Key")
	private String key = "";
	@JsonProperty("LinkText")
	private String linkText = "";
	@JsonProperty("URL")
	private String url = "";
	@JsonProperty("UpsLink")
	private String upsLink = "";

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getLinkText() {
		return linkText;
	}

	public void setLinkText(String linkText) {
		this.linkText = linkText;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getUpsLink() {
		return upsLink;
	}

	public void setUpsLink(String upsLink) {
		this.upsLink = upsLink;
	}
}
