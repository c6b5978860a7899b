/*
 * Pairs an item id with its value, which Jackson binds under ItemID and ItemValue.
 * buildSelectableItems writes both as a namespaced XML element under a root name chosen by the
 * caller.
 */
package com.galberio.mobile.webservices.DCO.type;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Holds the id and value of a selectable item.
 */
public class SelectableItems {

	@JsonProperty("ItemID")
	private String itemID = "";

	@JsonProperty("ItemValue")
	private String itemValue = "";

	public String getItemID() {
		return itemID;
	}

	public void setItemID(String itemID) {
		this.itemID = itemID;
	}

	public String getItemValue() {
		return itemValue;
	}

	public void setItemValue(String itemValue) {
		this.itemValue = itemValue;
	}

	/**
	 * Both children are always written, even when empty. For example, root Item, namespace ns, id
	 * 7 and value A<B give
	 * <ns:Item><ns:ItemID>7</ns:ItemID><ns:ItemValue>A&lt;B</ns:ItemValue></ns:Item>. A null field
	 * becomes the text null through string concatenation.
	 */
	public String buildSelectableItems(String root, String namespace) {

		String TAG_ITEM_ID = "<" + namespace + ":ItemID>";
		String TAG_ITEM_ID_CLOSE = "</" + namespace + ":ItemID>";
		String TAG_ITEM_VALUE = "<" + namespace + ":ItemValue>";
		String TAG_ITEM_VALUE_CLOSE = "</" + namespace + ":ItemValue>";

		String selectableItem = "<" + namespace + ":" + root + ">"
				+ TAG_ITEM_ID + escapeXml(itemID) + TAG_ITEM_ID_CLOSE + TAG_ITEM_VALUE
				+ escapeXml(itemValue) + TAG_ITEM_VALUE_CLOSE + "</" + namespace + ":"
				+ root + ">";

		return selectableItem;
	}

	/**
	 * Escapes the five XML special characters one char at a time; a null input returns null.
	 */
	private static String escapeXml(String value) {
		if (value == null) {
			return null;
		}
		StringBuilder escaped = new StringBuilder(value.length());
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			switch (c) {
			case '&': escaped.append("&amp;"); break;
			case '<': escaped.append("&lt;"); break;
			case '>': escaped.append("&gt;"); break;
			case '"': escaped.append("&quot;"); break;
			case '\'': escaped.append("&apos;"); break;
			default: escaped.append(c);
			}
		}
		return escaped.toString();
	}

}
