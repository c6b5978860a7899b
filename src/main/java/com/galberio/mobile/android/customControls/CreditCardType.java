package com.galberio.mobile.android.customControls;

/**
 * CreditCardType - a class which represents a credit Card type.
 */
public class CreditCardType {

	// Drawable resource id for the card type
	private int drawable = -1;

	// Credit card type
	private String typeCode = "";

	// Display Name
	private String displayableName = "";

	/**
	 * Constructor
	 * 
	 * @param cardDrawable
	 * @param cardType
	 * @param cardName
	 */
	public CreditCardType(int cardDrawable, String cardType, String cardName) {
		// Values are stored as given with no checks; the -1 default for the drawable is
		// overwritten by any argument.
		drawable = cardDrawable;
		typeCode = cardType;
		displayableName = cardName;
	}

	public int getDrawable() {
		return drawable;
	}

	public void setDrawable(int drawable) {
		this.drawable = drawable;
	}

	public String getTypeCode() {
		return typeCode;
	}

	public void setTypeCode(String typeCode) {
		this.typeCode = typeCode;
	}

	public String getDisplayableName() {
		return displayableName;
	}

	public void setDisplayableName(String displayableName) {
		this.displayableName = displayableName;
	}
}
