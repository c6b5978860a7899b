/*
 * Carries one eligibility error as an error number and an error type, both strings that start
 * empty and are stored as given by the setters.
 */
package com.galberio.mobile.webservices.BCDN.type;

import java.io.Serializable;

public class EligiblityErrorInfo implements Serializable{

	private static final long serialVersionUID = 6592803542468958272L;
	
	public EligiblityErrorInfo(){
		ErrorNumber="";
		ErrorType="";
	}
	
	private String ErrorNumber;
	private String ErrorType;
	
	public String getErrorNumber() {
		return ErrorNumber;
	}
	public void setErrorNumber(String errorNumber) {
		// The lower-case parameter differs from the capitalised field, so this assignment reaches
		// the field without a this prefix.
		ErrorNumber = errorNumber;
	}
	public String getErrorType() {
		return ErrorType;
	}
	public void setErrorType(String errorType) {
		ErrorType = errorType;
	}
	
	
}
