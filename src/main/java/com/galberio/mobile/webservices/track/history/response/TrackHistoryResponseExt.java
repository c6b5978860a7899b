/*
 * Wraps a TrackHistoryResponse under the JSON key TrackHistoryResponse, alongside whatever the
 * WebserviceResponseExt base carries.
 */
package com.galberio.mobile.webservices.track.history.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.base.WebserviceResponseExt;

public class TrackHistoryResponseExt extends WebserviceResponseExt {
    /**
     * Stays null until it is set, so callers must check it before reading the inner response.
     */
    @JsonProperty("TrackHistoryResponse")
    private TrackHistoryResponse TrackHistoryResponse = null;

	public TrackHistoryResponse getTrackHistoryResponse() {
		return TrackHistoryResponse;
	}

	public void setTrackHistoryResponse(
			TrackHistoryResponse trackHistoryResponse) {
		TrackHistoryResponse = trackHistoryResponse;
	}
}
