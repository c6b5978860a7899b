package com.ixnotec.chat.constants;

/**
 * ENUM class representing type of launch point information.
 * 
 */
public enum LaunchTypes {

	/**
	 * getType() returns the code that startRequest sends as the launchType query parameter.
	 */
	TABLET("DTT"), MOBILE("DTSP");

	private String type;

	private LaunchTypes(String type) {
		this.type = type;
	}

	public String getType() {
		return type;
	}

}
