/*
 * Shows a non-cancelable progress dialog, then, back on the UI thread, starts DravoVexActivity for
 * a result with the TrackResponse given to the constructor. The background step does no work, so
 * the task only puts the launch after a dialog shown through the AsyncTask lifecycle.
 */
package com.galberio.mobile.android.backgroundtasks;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;

import com.galberio.mobile.android.DCO.DravoVexActivity;
import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.AppBase;
import com.galberio.mobile.webservices.track.response.TrackResponse;

public class LoadDravoVex extends AsyncTask<Void, Void, Void> {

	private ProgressDialog dialog = null;
	private AppBase activity = null;
	private TrackResponse trackResponse = null;
	
	public LoadDravoVex(AppBase activity, TrackResponse trackResponse){
		this.activity = activity;
		this.trackResponse = trackResponse;
	}
	
	@Override
    protected void onPreExecute() {
    	dialog = activity.showProgressDialog(activity.getResources().getString(R.string.loading));
    	dialog.setIndeterminate(true);
    	dialog.setCancelable(false);
    	dialog.show();
    }

    @Override
    protected void onPostExecute(Void result) {
    	
    	// Open the leave-with-neighbor screen with the tracking data
		Intent intent = new Intent(activity.getApplicationContext(), DravoVexActivity.class);
		
  		intent.putExtra("trackResponse", trackResponse);
  		
		// The result returns to the calling activity's onActivityResult with request code 160, so
		// the handler there must check for the same number.
		activity.startActivityForResult(intent, 160);
		
		activity.dismissProgressDialog();
			
    }
  
    @Override
    protected Void doInBackground(Void... params) {		
		return null;
    }

}
