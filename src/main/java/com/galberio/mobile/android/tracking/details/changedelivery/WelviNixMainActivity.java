/*
 * Hosts the delivery-change flow in a single content frame. onCreate reads the
 * "DcrOptionsAvailable" extra and loads a WelviNixRequestFragment when it is true or a
 * WelviNixOptionsFragment when it is false, giving either one the launching intent's extras as its
 * arguments. A RESULT_OK from a started activity is passed back to this screen's caller before
 * closing. Home, back, a data change and a logged-out state all close the screen.
 */
package com.galberio.mobile.android.tracking.details.changedelivery;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import com.galberio.mobile.android.DCR.WelviNixRequestFragment;
import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.AppBase;
import com.galberio.mobile.constants.AppValues;

public class WelviNixMainActivity extends AppBase {
	WelviNixOptionsFragment mcDelChangeFragment = null;
	WelviNixRequestFragment dcrDelChangeFragment = null;
	
	private boolean isDCRFlow = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showHomeUpButton();
		setContentView(R.layout.fragment_loader_frame_layout);
        // An absent key reads as false, so the options fragment is the default.
        isDCRFlow = getIntent().getExtras().getBoolean("DcrOptionsAvailable");
        if(isDCRFlow){
        	loadDCROptionsPage();
        }else{
            loadMyChoiceChangeDeliery();
        }
	}

	private void loadMyChoiceChangeDeliery() {
		Bundle data = getIntent().getExtras();
		mcDelChangeFragment = new WelviNixOptionsFragment();
		if (data != null) {
			mcDelChangeFragment.setArguments(data);
		}
		this.loadFragment(mcDelChangeFragment, R.id.content_frame, false,false);
		
	}
	
	private void loadDCROptionsPage(){
		Bundle data = getIntent().getExtras();
		dcrDelChangeFragment = new WelviNixRequestFragment();
		if (data != null){
			dcrDelChangeFragment.setArguments(data);
		}
		this.loadFragment(dcrDelChangeFragment, R.id.content_frame, false,false);
	}


	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean ret = false;
		if (android.R.id.home == item.getItemId()) {
			finish();
			ret = true;
		} else {
			ret = super.onOptionsItemSelected(item);
		}
		return ret;
	}
	
	@Override
	public void onBackPressed() {
		finish();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Other result codes leave the screen open and only reach the superclass handler.
		if (resultCode== Activity.RESULT_OK){
            this.setResult(Activity.RESULT_OK,data);
            finish();
        }
		
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	public void onLoggedIn(Intent intent) {
		// Closes only when the login callback finds the user still logged out.
		if(!AppValues.loggedIn){
			finish();
		}
	}

	@Override
	public void onDataChanged() {
		finish();
	}
}
