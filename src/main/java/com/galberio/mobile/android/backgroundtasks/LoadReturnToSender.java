/*
 * Shows a progress dialog but does no background work. It then opens ReturntoSenderActivity with
 * the given TrackResponse as its "trackResponse" extra and request code 120, and dismisses the
 * dialog afterwards.
 */
package com.galberio.mobile.android.backgroundtasks;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;

import com.galberio.mobile.android.DCO.ReturntoSenderActivity;
import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.AppBase;
import com.galberio.mobile.webservices.track.response.TrackResponse;

public class LoadReturnToSender extends AsyncTask<Void, Void, Void> {
	private ProgressDialog dialog = null;
	private AppBase activity = null;	
	private TrackResponse trackResponse = null;
	
	public LoadReturnToSender(AppBase activity, TrackResponse trackResponse) {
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
		Intent intent = new Intent(activity.getApplicationContext(), ReturntoSenderActivity.class);
		intent.putExtra("trackResponse", trackResponse);							
		activity.startActivityForResult(intent, 120);
			
		activity.dismissProgressDialog();
	}

	@Override
	protected Void doInBackground(Void... params) {
		// Nothing is loaded; the task only orders showing the dialog and then switching screens on
		// the UI thread.
		return null;
	}
}
