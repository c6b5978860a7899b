package com.galberio.mobile.android.locator.common;

import java.io.Serializable;

/**
 * Serializable pair of strings; both start as "" so they can be read before any value is set.
 */
public class IVRInfo implements Serializable  
{
	private static final long serialVersionUID = 6994701103437054018L;
	private String phraseID;
	private String textToSpeechInd;
	
	public IVRInfo()
	{
		phraseID="";
		textToSpeechInd="";
	}

	/**
	 * Gets the phrase id.
	 * 
	 * @return the phrase id
	 */
	public String getPhraseID() {
		// Returns "" on a new object, and null only if null was set.
		return phraseID;
	}

	/**
	 * Sets the phrase id.
	 * 
	 * @param phraseID
	 *            the phraseID to set
	 */
	public void setPhraseID(String phraseID) {
		this.phraseID = phraseID;
	}

	/**
	 * Gets the text to speech indicator.
	 * 
	 * @return the text to speech indicator
	 */
	public String getTextToSpeechInd() {
		return textToSpeechInd;
	}

	/**
	 * Sets the text to speech indicator.
	 * 
	 * @param textToSpeechInd
	 *            the textToSpeechInd to set
	 */
	public void setTextToSpeechInd(String textToSpeechInd) {
		this.textToSpeechInd = textToSpeechInd;
	}	
}
