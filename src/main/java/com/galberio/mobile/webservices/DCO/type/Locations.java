/*
 * Holds six strings (code, description, hover help content, learn-more URL, map path and legend
 * path) that Jackson binds to capitalised JSON keys, each defaulting to an empty string, with
 * plain accessors and no other logic.
 */
package com.galberio.mobile.webservices.DCO.type;

import com.fasterxml.jackson.annotation.JsonProperty;

public class Locations {

	@JsonProperty("Code")
	private String code = "";
	@JsonProperty("Description")
	private String description = "";
	/**
	 * The JSON key ends in Content while the field and its accessors end in Context; the
	 * annotation alone sets the key.
	 */
	@JsonProperty("HoverHelpHTMLContent")
	private String hoverHelpHTMLContext = "";
	@JsonProperty("LearnMoreURL")
	private String learnMoreURL = "";
	@JsonProperty("MapPath")
	private String mapPath = "";
	@JsonProperty("LegendPath")
	private String legendPath = "";

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getHoverHelpHTMLContext() {
		return hoverHelpHTMLContext;
	}

	public void setHoverHelpHTMLContext(String hoverHelpHTMLContext) {
		this.hoverHelpHTMLContext = hoverHelpHTMLContext;
	}

	public String getLearnMoreURL() {
		return learnMoreURL;
	}

	public void setLearnMoreURL(String learnMoreURL) {
		this.learnMoreURL = learnMoreURL;
	}

	public String getMapPath() {
		return mapPath;
	}

	public void setMapPath(String mapPath) {
		this.mapPath = mapPath;
	}

	public String getLegendPath() {
		return legendPath;
	}

	public void setLegendPath(String legendPath) {
		this.legendPath = legendPath;
	}

}
