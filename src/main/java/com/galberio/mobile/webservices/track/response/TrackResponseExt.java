/*
 * Wraps a TrackResponse under the JSON key TrackResponse on top of WebserviceResponseExt. The
 * field is null until it is set or parsed.
 */
package com.galberio.mobile.webservices.track.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.base.WebserviceResponseExt;

public class TrackResponseExt extends WebserviceResponseExt
{
	@JsonProperty("TrackResponse")
	private TrackResponse TrackResponse = null; 

	public TrackResponse getTrackResponse()
	{
		return TrackResponse;
	}

	public void setTrackResponse(TrackResponse trackResponse)
	{
		TrackResponse = trackResponse;
	}
}
