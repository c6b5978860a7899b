package com.galberio.mobile.android.backgroundtasks;

import android.os.AsyncTask;
import android.util.Log;

import com.galberio.mobile.android.base.AppBase;
import com.galberio.mobile.constants.AppValues;
import com.galberio.mobile.webservices.track.parse.ParseTrackResponse;
import com.galberio.mobile.webservices.track.request.TrackRequest;
import com.galberio.mobile.webservices.track.response.TrackResponse;

import java.util.ArrayList;

/**
 * Background thread object that processes and obtains Shipment 
 * information based on requested tracking information.
 * 
 */
public class ProcessShipmentTracking extends AsyncTask<String, Void, ArrayList<TrackResponse>> {
	
	/**
	 * Current context application for the AsyncTask. Provides callbacks
	 * for aggregate services in the AppBase.
	 */
	private AppBase context = null;

	/**
	 * One entry per tracking number passed to execute, in the same order.
	 */
	private ArrayList<TrackResponse> responseList = null;
	
	private String requestOption = "";
	
	/**
	 * Type of the parent context that initialized the class;
	 * requests are only sent for type 0.
	 */
	private int PARENT_TYPE = 0;
	
	private ShipmentTrackingListener trackListener = null;
	
	/**
	 * Interface to be implemented by any class that wants to receive data 
	 * regarding a shipment from a Track request. 
	 * 
	 */
	public interface ShipmentTrackingListener {
		/**
		 * Called every time a shipment tracking task has completed.
		 * 
		 * @param shipmentInfo
		 *            - List of TrackResponses that are being returned to the
		 *            client.
		 */
		void onRetrieveShipmentInfo(ArrayList<TrackResponse> shipmentInfo);
	}
	
	/**
	 * Constructor for the tracking task. The tracking numbers to process
	 * in the background are passed to execute.
	 * 
	 * @param requestOption
	 *            - Request option added to each Track request.
	 * @param context
	 *            - Current context {@link AppBase} context for the
	 *            AsyncTask.
	 * @param listener
	 *            - {@link ShipmentTrackingListener} receiving the results.
	 */
	public ProcessShipmentTracking(String requestOption, AppBase context, ShipmentTrackingListener listener){
		this.context = context;
		this.requestOption = requestOption;
		this.trackListener = listener;
	}
	
	@Override
	public ArrayList<TrackResponse> doInBackground(String... data) {
		// Starts empty so that, if no request is sent, the parser receives an empty string rather
		// than null.
		String xmlResponse = "";
		
		TrackRequest req = new TrackRequest();
		// The request option is added once, so it is shared by every tracking number in the loop.
		req.getRequest().getRequestOptions().add(requestOption);
		req.setTrackingOption("02");
		responseList = new ArrayList<TrackResponse>();
		
		// Requests are sent one at a time on the same request object; three numbers make three
		// network calls.
		for (String trackingNumber : data) {
			//Clear out previous inquiry number
			req.getInquiryNumbers().clear();
			req.getInquiryNumbers().add(trackingNumber);

			req.getMyChoiceRequest().setReturnMyChoiceType("1");
			req.getMyChoiceRequest().setUPSLocale(AppValues.localeString);	
			
			Log.d("Track Request", req.buildXML());
			
			// PARENT_TYPE is never changed in this class, so this branch always runs.
			if (PARENT_TYPE == 0) {
				xmlResponse = context.sendWebServiceRequest(req, AppValues.wsDomain, "Track",
						"http://www.galberio.com/XMLSchema/XOLTWS/Track/v3.0");
			}
			
			Log.d("Track Response", xmlResponse);
			// Each number adds its parse result; a parse that failed adds none, as the other
			// tracking tasks do.
			TrackResponse parsed = ParseTrackResponse.parseResponse(xmlResponse);
			if (parsed != null) {
				responseList.add(parsed);
			}
		}
		
		return responseList;
	}
	
	@Override
	protected void onPostExecute(ArrayList<TrackResponse> response) {
		if (trackListener != null)
			trackListener.onRetrieveShipmentInfo(response);
	}
}
