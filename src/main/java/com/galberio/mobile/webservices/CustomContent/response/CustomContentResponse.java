package com.galberio.mobile.webservices.CustomContent.response;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.CustomContent.type.PromotionGroup;
import com.galberio.mobile.webservices.base.WebServiceResponse;

import java.util.ArrayList;

@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE, isGetterVisibility = JsonAutoDetect.Visibility.NONE)
public class CustomContentResponse extends WebServiceResponse {
	private static final long serialVersionUID = 1L;

	@JsonProperty("ResponseType")
	private String responseType = "";
	@JsonProperty("AccountNumbers")
	private ArrayList<String> accountNumbers = new ArrayList<String>();
	@JsonProperty("PromotionGroupList")
	private ArrayList<PromotionGroup> promotionGroupList = new ArrayList<PromotionGroup>();

	public String getResponseType() {
		return responseType;
	}

	public void setResponseType(String responseType) {
		this.responseType = responseType;
	}

	public ArrayList<String> getAccountNumbers() {
		return accountNumbers;
	}

	public void setAccountNumbers(ArrayList<String> accountNumbers) {
		this.accountNumbers = accountNumbers;
	}

	public ArrayList<PromotionGroup> getPromotionGroupList() {
		return promotionGroupList;
	}

	public void setPromotionGroupList(ArrayList<PromotionGroup> promotionGroupList) {
		this.promotionGroupList = promotionGroupList;
	}
}
