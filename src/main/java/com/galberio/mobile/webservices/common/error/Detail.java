package com.galberio.mobile.webservices.common.error;

import com.fasterxml.jackson.annotation.JsonProperty;

import unnamed.DisplayUtils;

/**
 * The node of the soap fault has a text node (Human readable detail), and also contains a Error node, containing 
 * additional error details. 
 */
public class Detail {
	
	@JsonProperty("Errors")
	private Errors Errors = new Errors(); 
	
	public Errors getErrors() {
		return Errors;
	}

	public void setErrors(Errors errors) {
		this.Errors = errors;
	}

	/**
	 * Returns true only when some error detail's primary code equals errorCode exactly, with case
	 * counted; an empty errorCode or an empty list gives false.
	 */
	public boolean containsError(String errorCode){
		boolean containsError = false;
		if(Errors.getErrorDetails() != null && Errors.getErrorDetails().size() > 0 && ! DisplayUtils.isEmpty(errorCode)){
			for(int i = 0; i < Errors.getErrorDetails().size(); i++){
				// Each primary error code and its code must be non-null here, or this throws.
				if(Errors.getErrorDetails().get(i).getPrimaryErrorCode().getCode().equals(errorCode)){
					containsError = true;
					break;
				}
			}
		}
		return containsError;
	}
	
}
