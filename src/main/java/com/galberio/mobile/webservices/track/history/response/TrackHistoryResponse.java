/*
 * Holds the list of track-history entries returned by the service, exposed to JSON under the key
 * TrackHistoryData on top of the shared WebServiceResponse base.
 */
package com.galberio.mobile.webservices.track.history.response;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.track.history.type.TrackHistoryData;

import java.util.ArrayList;

public class TrackHistoryResponse extends WebServiceResponse {

@JsonIgnore
private static final long serialVersionUID = -2197846521238073199L;
@JsonProperty("TrackHistoryData")
private ArrayList<TrackHistoryData> trackHistoryData;

public TrackHistoryResponse() {
	super();
	// Starts with an empty list, so callers can read it or append to it without a null check until
	// a setter replaces it.
	trackHistoryData = new ArrayList<TrackHistoryData>();
}

public ArrayList<TrackHistoryData> getTrackHistoryData() {
    return trackHistoryData;
}
public void setTrackHistoryData(ArrayList<TrackHistoryData> trackHistoryDataList) {
    this.trackHistoryData = trackHistoryDataList;
}
}
