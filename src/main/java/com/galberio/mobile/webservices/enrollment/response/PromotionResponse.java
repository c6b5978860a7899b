package com.galberio.mobile.webservices.enrollment.response;

import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.enrollment.type.PromoInfo;

import java.util.ArrayList;

/**
 * holds response of the Promotion Service
 */
public class PromotionResponse extends WebServiceResponse {

	/**
	 * Fixed version id for Java serialization; changing it makes earlier serialized data
	 * unreadable.
	 */
	private static final long serialVersionUID = 634727038550979574L;
	/**
	 * Starts as a default object so the getter does not return null unless null is set.
	 */
	private PromoInfo promotionInformation = new PromoInfo();
    private ArrayList<String> disclaimers=new ArrayList<String>();
	/**
	 * @return the promotionInformation
	 */
	public PromoInfo getPromotionInformation() {
		return promotionInformation;
	}
	/**
	 * @param promotionInformation the promotionInformation to set
	 */
	public void setPromotionInformation(PromoInfo promotionInformation) {
		this.promotionInformation = promotionInformation;
	}
	/**
	 * @return the disclaimers
	 */
	public ArrayList<String> getDisclaimers() {
		return disclaimers;
	}
	/**
	 * @param disclaimers the disclaimers to set
	 */
	public void setDisclaimers(ArrayList<String> disclaimers) {
		// Keeps the caller's list itself rather than a copy.
		this.disclaimers = disclaimers;
	}

}
