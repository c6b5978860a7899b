package com.galberio.mobile.webservices.enrollment.response;

import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.enrollment.type.SubCategory;

import java.util.ArrayList;

/**
 * The Class GetAvailableMCSubcategoriesResponse.
 * 
 */
public class GetAvailableMCSubcategoriesResponse extends WebServiceResponse {

	/**
	 * This value is also used by CheckUserMCAccessResponse, GetAvailableMCCountriesResponse and
	 * GetEnrollmentsResponse.
	 */
	private static final long serialVersionUID = -2677690338017550843L;

	/** The available subcategories. */
	private ArrayList<SubCategory> subCategoryList;

	/** The disclaimer. */
	private String disclaimer;

	/** The subcategory responseCode. */
	private String subCategoryResponseCode;

	/**
	 * Instantiates a new GetAvailableMCSubcategories response.
	 */
	public GetAvailableMCSubcategoriesResponse() {
		super();
		subCategoryList = new ArrayList<SubCategory>();
		disclaimer = "";
		subCategoryResponseCode = "";
	}

	/**
	 * @return the subcategoryList
	 */
	public ArrayList<SubCategory> getListOfAvailableSubCategories() {
		return subCategoryList;
	}

	/**
	 * @param subcategoryList
	 *            the subcategoryList to set
	 */
	public void setListOfAvailableSubcategories(ArrayList<SubCategory> subcategoryList) {
		this.subCategoryList = subcategoryList;
	}

	/**
	 * @return the disclaimer
	 */
	public String getDisclaimer() {
		return disclaimer;
	}

	/**
	 * @param disclaimer
	 *            the disclaimer to set
	 */
	public void setDisclaimer(String disclaimer) {
		this.disclaimer = disclaimer;
	}

	/**
	 * Linear scan that stops at the first match and returns false for an empty list. A subcategory
	 * with a null code throws a NullPointerException. A null argument returns false unless a null
	 * code comes first.
	 */
	public boolean hasSubCategoryCode(String subCategoryCode) {

		boolean isAvailable = false;
		for (SubCategory subCategory : subCategoryList) {

			if (subCategory.getSubCategoryCode().equals(subCategoryCode)) {
				isAvailable = true;
				break;
			}

		}
		return isAvailable;
	}

	/**
	 * @return the subCategoryResponseCode
	 */
	public String getSubCategoryResponseCode() {
		return subCategoryResponseCode;
	}

	/**
	 * @param subCategoryResponseCode
	 *            the subCategoryResponseCode to set
	 */
	public void setSubCategoryResponseCode(String subCategoryResponseCode) {
		this.subCategoryResponseCode = subCategoryResponseCode;
	}

}
