/*
 * Specifies a language code, a locale and a code for translation, with setters for the first two
 * only.
 */
package com.galberio.mobile.locator.type;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.io.Serializable;

/**
 * LanguageCode and then Locale are written first, with Code after them.
 */
@JsonPropertyOrder({ "LanguageCode", "Locale" })
public class Translate implements Serializable
{
	@JsonProperty("LanguageCode")
	private String languageCode = "";
	@JsonProperty("Locale")
	private String locale = "";
	// Has no setter, so it keeps its empty default unless Jackson fills it.
	@JsonProperty("Code")
	private String code = "";

	public void setLanguageCode(String languageCode)
	{
		this.languageCode = languageCode;
	}
	public void setLocale(String locale)
	{
		this.locale = locale;
	}
}
