/*
 * Pairs display text with an integer shipment type for one spinner entry. The text starts empty
 * and the type starts at -1 until set.
 */
package com.galberio.mobile.android.collectionitems;

public class DeliveryPlannerSpinnerItem
{
	private String textToDisplay = "";
	private int typeOfShipment = -1;

	public String getTextToDisplay()
	{
		return textToDisplay;
	}

	public void setTextToDisplay(String textToDisplay)
	{
		this.textToDisplay = textToDisplay;
	}

	public int getTypeOfShipment()
	{
		return typeOfShipment;
	}

	public void setTypeOfShipment(int typeOfShipment)
	{
		this.typeOfShipment = typeOfShipment;
	}
}
