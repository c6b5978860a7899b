package com.galberio.mobile.webservices.enrollment.type;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;

@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE, isGetterVisibility = JsonAutoDetect.Visibility.NONE)
public class VerificationInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	@JsonProperty("EnrollmentToken")
	private String enrollmentToken = "";
	@JsonProperty("IdVerificationQuestions")
	private ArrayList<IdVerificationChoice> idVerificationQuestions = new ArrayList<IdVerificationChoice>();

	public String getEnrollmentToken() {
		return enrollmentToken;
	}

	public void setEnrollmentToken(String enrollmentToken) {
		this.enrollmentToken = enrollmentToken;
	}

	public ArrayList<IdVerificationChoice> getIdVerificationQuestions() {
		return idVerificationQuestions;
	}

	public void setIdVerificationQuestions(ArrayList<IdVerificationChoice> idVerificationQuestions) {
		this.idVerificationQuestions = idVerificationQuestions;
	}
}
