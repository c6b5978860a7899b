/*
 * Hosts ShareExcitementFragment. Home and back pop one fragment or finish the activity. Results
 * for requests 3010, 3020, 3030 and 3040 that return RESULT_OK go to the current fragment; all
 * other results go to the superclass.
 */
package com.galberio.mobile.android.social;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.AppBase;

public class FacebookMediaShareActivity extends AppBase {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.media_share_main_layout);
		initToolbar();
		
		ShareExcitementFragment shareFragment = new ShareExcitementFragment();
		addFragment(shareFragment, R.id.mediaShareViewContainer, false, false);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

	    boolean handled = false;

	    switch (item.getItemId()) {
	    case android.R.id.home:
	    	finish();
	    	handled = true;
	    	break;
	    default:
	    	handled = super.onOptionsItemSelected(item);
	    	break;
	    }

	    return handled;
	}
	
	@Override
	public void onBackPressed() {
		// With one fragment or none left, back closes the activity.
		if(getSupportFragmentManager().getBackStackEntryCount() > 1) {
			popBackStack();
		} else {
			finish();
		}
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A matching request with any result code other than RESULT_OK falls through to the
		// superclass.
		if ((requestCode == 3010 || requestCode == 3020
				|| requestCode == 3040 || requestCode == 3030) && resultCode == Activity.RESULT_OK) {
			
			// With no current fragment, a matching successful result is dropped.
			if(currentFragment != null) {
				currentFragment.onActivityResult(requestCode, resultCode, data);
			}
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}
}
