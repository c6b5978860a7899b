/*
 * Pairs a locale with promotion text, both starting empty; only the promotion is exposed, through
 * getPromotion.
 */
package com.galberio.mobile.locator.type;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class PromotionInfo implements Serializable
{
	@JsonProperty("Locale")
	private String locale = "";
	@JsonProperty("Promotion")
	private String promotion = "";
	public String getPromotion()
	{
		return promotion;
	}	
}
