package com.galberio.mobile.webservices.enrollment.type;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;

@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE, isGetterVisibility = JsonAutoDetect.Visibility.NONE)
public class IdVerificationChoice implements Serializable {
	private static final long serialVersionUID = 1L;

	@JsonProperty("ContactName")
	private String contactName = "";
	@JsonProperty("QuestionId")
	private String questionId = "";
	@JsonProperty("Text")
	private String text = "";
	@JsonProperty("AnswerChoices")
	private ArrayList<IdText> answerChoices = new ArrayList<IdText>();

	public String getContactName() {
		return contactName;
	}

	public void setContactName(String contactName) {
		this.contactName = contactName;
	}

	public String getQuestionId() {
		return questionId;
	}

	public void setQuestionId(String questionId) {
		this.questionId = questionId;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public ArrayList<IdText> getAnswerChoices() {
		return answerChoices;
	}

	public void setAnswerChoices(ArrayList<IdText> answerChoices) {
		this.answerChoices = answerChoices;
	}
}
