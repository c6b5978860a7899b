package com.galberio.mobile.webservices.enrollment.type;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;

@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE, isGetterVisibility = JsonAutoDetect.Visibility.NONE)
public class Enrollments implements Serializable {
	private static final long serialVersionUID = 1L;

	@JsonProperty("Enrollment")
	private ArrayList<Enrollment> enrollment = new ArrayList<Enrollment>();

	public ArrayList<Enrollment> getEnrollment() {
		return enrollment;
	}

	public void setEnrollment(ArrayList<Enrollment> enrollment) {
		this.enrollment = enrollment;
	}
}
