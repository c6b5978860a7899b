package com.galberio.mobile.webservices.common.error;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/*
 *	All the errors that occurred in an operation will have a parent Errors node.

 *	Name: Errors
 *	Description: Parent error node. This node will have a child element labeled ErrorDetail.
 *	Type: Complex Object
 */

public class Errors implements Serializable {
	/**
	 * Changing this value makes previously serialized instances unreadable.
	 */
	private static final long serialVersionUID = 1810903687284211862L;
 	
	@JsonProperty("ErrorDetail")
	private List<ErrorDetail> errorDetails = null;
	
	/**
	 * Creates an instance of this object.
	 */
	public Errors() {
		errorDetails = new ArrayList<ErrorDetail>();
	}

	/**
	 * @return ErrorDetail
	 */
	public List<ErrorDetail> getErrorDetails() {
		return errorDetails;
	}
	
	@Override
	public String toString () {
		String errorDescription = "";
		
		if (errorDetails.size() > 0) {
			Iterator<ErrorDetail> itr = errorDetails.iterator();
			while (itr.hasNext()) {
				// A null description is appended as the text "null".
				errorDescription += ((ErrorDetail) itr.next()).getPrimaryErrorCode().getDescription()+ ";";
			}
		}
		if (errorDescription.length() > 0) {
			// Drops the trailing separator that the loop always appends after the last
			// description.
			errorDescription = errorDescription.substring(0, errorDescription.length()-1);
		}
		
		return errorDescription;
	}
}
