/*
 * Wraps the two payloads of a time-in-transit reply: a TransitResponse with service summaries and
 * a CandidateResponse with candidate address lists. Both start empty, so callers can read either
 * one before a setter replaces it.
 */
package com.galberio.mobile.webservices.tnt.response;

import com.galberio.mobile.webservices.base.WebServiceResponse;

public class TimeInTransitResponse extends WebServiceResponse {

	private static final long serialVersionUID = -3105591027929907396L;
	private TransitResponse transitResponse = new TransitResponse();
	private CandidateResponse candidateResponse = new CandidateResponse();

	public TransitResponse getTransitResponse() {
		return transitResponse;
	}

	public void setTransitResponse(TransitResponse transitResponse) {
		this.transitResponse = transitResponse;
	}

	public CandidateResponse getCandidateResponse() {
		return candidateResponse;
	}

	public void setCandidateResponse(CandidateResponse candidateResponse) {
		this.candidateResponse = candidateResponse;
	}

}
