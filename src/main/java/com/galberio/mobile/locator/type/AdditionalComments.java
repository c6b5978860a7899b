/*
 * Wraps the list read from the CommentType property. The constructor makes it an empty list, so
 * getComments is non-null when the property is absent.
 */
package com.galberio.mobile.locator.type;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;

public class AdditionalComments implements Serializable {

	@JsonProperty("CommentType")
	private ArrayList<Comment> comments = null;

	public ArrayList<Comment> getComments() {
		return comments;
	}

	public AdditionalComments() {
		comments = new ArrayList<Comment>();
	}
}
