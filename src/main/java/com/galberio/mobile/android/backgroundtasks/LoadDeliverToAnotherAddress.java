/*
 * Opens the screen for delivering to another address and forwards the given Bundle to it, with a
 * progress dialog shown meanwhile. doInBackground does no work. The dialog is shown in
 * onPreExecute, and onPostExecute starts the activity and dismisses the dialog, both on the UI
 * thread.
 */
package com.galberio.mobile.android.backgroundtasks;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;

import com.galberio.mobile.android.DCO.DeliverToAnotherAddressActivity;
import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.AppBase;

public class LoadDeliverToAnotherAddress extends AsyncTask<Void, Void, Void> {

	private AppBase activity = null;
	private Bundle bundle = null;
	private ProgressDialog dialog = null;
	
	public LoadDeliverToAnotherAddress(AppBase activity, Bundle bundle) {
		super();
		
		this.activity = activity;
		this.bundle = bundle;
	}
	
	@Override
	protected void onPreExecute() {
		this.dialog = activity.showProgressDialog(activity.getResources().getString(R.string.loading));
		dialog.setIndeterminate(true);
		dialog.setCancelable(false);
		dialog.show();
	}
	
	@Override
	protected void onPostExecute(Void unused) {
		Intent intent = new Intent(activity.getApplicationContext(), DeliverToAnotherAddressActivity.class);
		// The whole Bundle is nested under the extra key "Bundle", so the receiving activity must
		// read it by that key.
		intent.putExtra("Bundle", bundle);
		// The screen is started for a result with request code 150, so its reply comes back to
		// this activity's onActivityResult with that code.
		activity.startActivityForResult(intent, 150);
		
		activity.dismissProgressDialog();
	}
	
	@Override
	protected Void doInBackground(Void... params) {
		return null;
	}
}
