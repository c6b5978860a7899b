/*
 * Carries a phrase ID and a text-to-speech indicator, both strings that start empty and are bound
 * to JSON keys.
 */
package com.galberio.mobile.locator.type;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class IVRInfo implements Serializable {
	@JsonProperty("PhraseID")
	private String phraseId = "";
	
	@JsonProperty("TextToSpeechIndicator")
	private String textToSpeechIndicator = "";
}
