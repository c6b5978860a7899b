/*
 * Re-tracks each stored tracking number, one request per number. For each, it writes the lead
 * package's current status and a fresh timestamp back into that number's database row.
 * doInBackground opens the query helper if needed, reads all items and reverses their order. It
 * then sends a Track request per item and puts any parsed reply into the shared responses list,
 * which updateTrackingDetails reads. Cancellation clears running, and the loop stops before the
 * next item. No onPostExecute exists, so results are visible only through the database.
 */
package com.galberio.mobile.android.backgroundtasks;

import android.database.SQLException;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.AppBase;
import com.galberio.mobile.android.collectionitems.TrackingItem;
import com.galberio.mobile.constants.AppValues;
import com.galberio.mobile.android.database.TrackingNumberQueryHelper;
import com.galberio.mobile.android.util.Utils;
import com.galberio.mobile.webservices.common.CodeDescription;
import com.galberio.mobile.webservices.track.parse.ParseTrackResponse;
import com.galberio.mobile.webservices.track.request.TrackRequest;
import com.galberio.mobile.webservices.track.response.TrackPackage;
import com.galberio.mobile.webservices.track.response.TrackResponse;
import com.galberio.mobile.webservices.track.response.TrackShipment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Refresh the tracking status on history items.
 *
 */
public class RefreshTrackingStatus extends AsyncTask<Object, Void, Void> 
{
	private AppBase context;
	/**
	 * Holds at most one reply: it is cleared at the start of each iteration and read as element 0
	 * by updateTrackingDetails.
	 */
	private List<TrackResponse> responses=null;	
	private boolean running = true;
	private TrackingNumberQueryHelper dbHelper;
	
	public RefreshTrackingStatus(AppBase context){		
		this.context = context;		
	}	

	@Override 
	protected void onCancelled()
	{
		this.running = false;
	}

	@Override
	protected Void doInBackground(Object... params) {
		
		try
		{
			// Reuses an open helper, and creates a new one when there is none or it has been
			// closed.
			if (dbHelper == null || !dbHelper.isOpen())
				dbHelper = new TrackingNumberQueryHelper(context);
			
		} catch (SQLException e) {				
			Toast.makeText(context, R.string.cannot_open_db, Toast.LENGTH_LONG).show();
		}	
		
		ArrayList<TrackingItem> trackItems = dbHelper.populateTrackingNumberListFromDB();
		
		// Items are processed in the reverse of the order the database returned them.
		Collections.reverse(trackItems);
		
		responses = new ArrayList<TrackResponse>();
		
		for (TrackingItem item : trackItems)
		{
			if(!running)
				break;
			
			TrackRequest request = new TrackRequest();
			request.getRequest().getRequestOptions().add("1");
			request.setTrackingOption("02");
			request.setUPSLocale(AppValues.localeString);
			
			// Clearing here stops an earlier item's reply from being applied to this number when
			// parsing yields null.
			responses.clear();		
	
			String trackingNumber = item.getTrackingNumber();			
			
			request.getInquiryNumbers().clear();
			request.getInquiryNumbers().add(trackingNumber);
			
			Log.d("Refresh Track Request", "using android device");
			
			String response = context.sendWebServiceRequest(request, AppValues.wsDomain, "Track", "http://www.galberio.com/XMLSchema/XOLTWS/Track/v3.0");
			if(!Utils.isNullOrEmpty(response))
			{
				TrackResponse trackResponse = ParseTrackResponse.parseResponse(response);
										
				if (trackResponse != null){
					responses.add(trackResponse);
				}
				
				// Runs for every non-empty reply, even when parsing gave null; that case takes the
				// empty-list branch and only logs.
				updateTrackingDetails(item.getTrackingNumber());				
			}
			
		}
		
		return null;		
	}
	
	/** 
	 * This function gets the tracking item and updates the data in the database.
	 */
	private boolean updateTrackingDetails(String trackNum)
	{
		// Returns true only when the row was found and updateRow reports success. Fault replies, a
		// missing shipment, type codes other than "01" and missing rows all return false.
		boolean	returnVal = false;
		if(responses!=null && responses.size()>0)
		{
			TrackResponse response = responses.get(0);
			if (response.isFaultResponse())
				Log.d("Refresh Data", response.getError().toString());
			else
			{
				TrackShipment shipment = response.getShipment(trackNum);
				// Only shipments with type code "01" are written back; other shipments are
				// skipped.
				if (shipment != null && shipment.getShipmentType().getCode().equals("01"))
				{
					TrackPackage leadPackage = shipment.getPackageForLeadTracking();
					
					CodeDescription status = leadPackage.getCurrentStatus();
					Log.d("debug", "Current Status:" + status.getDescription());
					
					
					// kk is the 1–24 hour field, so the hour after midnight prints as 24 rather
					// than 00.
					SimpleDateFormat dateFormat = 
				            new SimpleDateFormat("yyyy-MM-dd kk:mm:ss:SSS");
													
					// The stored row is reloaded, and only its status code, description and
					// timestamp change before updateRow.
					TrackingItem item= dbHelper.getRow(trackNum);
					
					if(item!=null)
					{
						item.getStatus().setDescription(status.getDescription());
						item.getStatus().setCode(status.getCode());
						item.setTimestamp(dateFormat.format(new Date()));
						returnVal = dbHelper.updateRow(item);
					}
				}
			}
		}
		else
		{
			Log.d("Refresh Data", "Error while processing data.");
		}
		return returnVal;
	}	
}
