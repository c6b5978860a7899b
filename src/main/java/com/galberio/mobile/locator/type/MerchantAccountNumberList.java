/*
 * Wraps a list of merchant account numbers as strings under the MerchantAccountNumber key; the
 * list starts null.
 */
package com.galberio.mobile.locator.type;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;

public class MerchantAccountNumberList implements Serializable
{
	@JsonProperty("MerchantAccountNumber")
	private ArrayList<String> merchantAccountNumber = null;
}
