/*
 * Holds one parsed tracking reply: a common response header, the list of shipments, the
 * disclaimers and two blocks of the same MyChoiceResponse type, each bound by Jackson to its JSON
 * key. The constructor fills the header, the MyChoice block and both lists with empty objects, so
 * callers can read them before any payload arrives or when a key is missing. getShipment picks one
 * shipment out of the list by inquiry number.
 */
package com.galberio.mobile.webservices.track.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.base.Response;
import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.common.CommonResponse;
import com.galberio.mobile.webservices.track.myChoice.response.MyChoiceResponse;

import java.util.ArrayList;
import java.util.List;

public class TrackResponse extends WebServiceResponse implements Response
{
   private static final long serialVersionUID = -4219936706865904707L;

   @JsonProperty("Response")
	private CommonResponse responseObj = null;

	@JsonProperty("Shipment")
	private List<TrackShipment> shipments = null ;
	
	@JsonProperty("MychoiceResponse")
	private MyChoiceResponse myChoiceResponse = null ;
	
	@JsonProperty("DCRDataResponse")
	private MyChoiceResponse DCRDataResponse = null ;
	
	@JsonProperty("Disclaimers")
	private List<String> disclaimers = null ;	
	
	public TrackResponse()
	{
		responseObj = new CommonResponse();
		myChoiceResponse = new MyChoiceResponse();
		shipments = new ArrayList<TrackShipment>();
		disclaimers = new ArrayList<String>();
	}

	public CommonResponse getResponse()
	{
		return responseObj;
	}

	public List<TrackShipment> getShipments()
	{
		return shipments;
	}
	public List<String> getDisclaimers()
	{
		return disclaimers;
	}

	/**
	 * 
	 * @param inquiryNumber
	 * @return tracking information for specific Inquiry Number
	 */
	public TrackShipment getShipment(String inquiryNumber)
	{
		// With two or more shipments, the inquiry number must equal each shipment's InquiryNumber
		// value; the first match wins, and no match gives null. With exactly one shipment, it is
		// returned without any comparison. An empty list gives null.
		if (shipments.size() > 1)
		{
			for (TrackShipment ts : shipments)
			{
				if (ts.getInquiryNumber().getValue().equals(inquiryNumber))
				{
					return ts;
				}
			}

			return null;
		}
		else if (shipments.size() == 1)
		{
			
			return shipments.get(0);
		}

		return null;
	}
	
	
	public MyChoiceResponse getDCRDataResponse() {
		return DCRDataResponse;
	}

	public void setDCRDataResponse(MyChoiceResponse dCRDataResponse) {
		// A null argument is ignored and the current value stays. The constructor never sets
		// DCRDataResponse, so it stays null until it is assigned or parsed.
		if (dCRDataResponse != null)
		DCRDataResponse = dCRDataResponse;
	}
	
	public MyChoiceResponse getMyChoiceResponse() {
		return myChoiceResponse;
	}

	public void setMyChoiceResponse(MyChoiceResponse myChoiceResponse) {
		if (myChoiceResponse != null)
		this.myChoiceResponse = myChoiceResponse;
	}
}
