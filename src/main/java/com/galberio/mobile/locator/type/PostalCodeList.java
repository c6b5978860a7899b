/*
 * Wraps a list of PostalCode entries under the PostalCode key; the list starts null.
 */
package com.galberio.mobile.locator.type;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;

public class PostalCodeList implements Serializable
{
	@JsonProperty("PostalCode")
	private ArrayList<PostalCode> postalCode = null;
}
