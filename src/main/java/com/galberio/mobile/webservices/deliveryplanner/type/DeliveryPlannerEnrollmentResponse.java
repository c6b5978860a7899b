package com.galberio.mobile.webservices.deliveryplanner.type;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.base.WebServiceResponse;

import java.util.ArrayList;

@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE, isGetterVisibility = JsonAutoDetect.Visibility.NONE)
public class DeliveryPlannerEnrollmentResponse extends WebServiceResponse {
	private static final long serialVersionUID = 1L;

	@JsonProperty("UserID")
	private String userID = "";
	@JsonProperty("RegistrationID")
	private String registrationID = "";
	@JsonProperty("UserName")
	private String userName = "";
	@JsonProperty("UserType")
	private String userType = "";
	@JsonProperty("DefaultView")
	private String defaultView = "";
	@JsonProperty("Enrollments")
	private ArrayList<Enrollments> enrollments = new ArrayList<Enrollments>();

	public String getUserID() {
		return userID;
	}

	public void setUserID(String userID) {
		this.userID = userID;
	}

	public String getRegistrationID() {
		return registrationID;
	}

	public void setRegistrationID(String registrationID) {
		this.registrationID = registrationID;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUserType() {
		return userType;
	}

	public void setUserType(String userType) {
		this.userType = userType;
	}

	public String getDefaultView() {
		return defaultView;
	}

	public void setDefaultView(String defaultView) {
		this.defaultView = defaultView;
	}

	public ArrayList<Enrollments> getEnrollments() {
		return enrollments;
	}

	public void setEnrollments(ArrayList<Enrollments> enrollments) {
		this.enrollments = enrollments;
	}
}
