/*
 * Hosts the tracking details screen by building one TrackingDetailsMainFragment from the saved
 * state or, failing that, the intent extras. It passes session changes, activity results and saved
 * state on to that fragment. It also confirms and runs the deletion of a tracking number, then
 * closes with RESULT_OK. Back and up navigation are chosen by the current fragment and the
 * back-stack depth.
 */
package com.galberio.mobile.android.tracking.details;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.core.app.NavUtils;
import android.view.MenuItem;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.AppBase;
import com.galberio.mobile.android.collectionitems.TrackingItem;
import com.galberio.mobile.android.mychoice.PackageDeliveryInstructionsFragment;
import com.galberio.mobile.android.tracking.UpgradeSurepostFragment;
import com.galberio.mobile.webservices.CustomContent.type.PromotionData;

import com.galberio.mobile.constants.AppValues;
import com.galberio.mobile.android.backgroundtasks.DeleteTrackingNumber;
import unnamed.TrackingDeleteListener;

public class TrackingDetailsActivity extends AppBase implements
		TrackingDetailsMainFragment.TrackingItemListener, TrackingDeleteListener {
	/**
	 * A plain field, so it is null in every new instance, including one the system recreates;
	 * onCreate fills it before the other callbacks read it.
	 */
	private TrackingDetailsMainFragment mainFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.track_main_page);
		initLayout();

		// On a fresh start there is no saved state, so the intent extras become the fragment
		// arguments; after recreation the saved bundle is used instead, and onSaveInstanceState
		// put those same extras into it.
		if (savedInstanceState == null) {
			savedInstanceState = getIntent().getExtras();
		}

		if (mainFragment == null) {
			mainFragment = TrackingDetailsMainFragment.newInstance(this, this);
			mainFragment.setArguments(savedInstanceState);
			addFragment(mainFragment, R.id.trackDetailsLayout, false, true);
		}

	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// When the intent has extras, they are copied into outState so a recreated activity still
		// has them as the fragment arguments.
		if (getIntent().getExtras() != null) {
			outState.putAll(getIntent().getExtras());
		}
		// The fragment's state goes into the same bundle before super runs, so it is kept together
		// with the copied extras.
		mainFragment.onSaveInstanceState(outState);
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onTrackingItemSelected(TrackingItem trackingItem) {
		addTrackingItem(trackingItem);
	}

	public void onPromotionSelected(String fullTrackingNumber, PromotionData data) {
	}

	@Override
	public void onRemoveTracking(final String trackingNumber) {
		// Asks first: the message reads as remove_text, then the number, then from_recent_list,
		// and the No button only closes the dialog.
		new AlertDialog.Builder(this).setMessage(
				getString(R.string.remove_text) + " " + trackingNumber + " "
						+ getString(R.string.from_recent_list)).setPositiveButton(
				getString(R.string.confirm_yes), new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int whichButton) {
						new DeleteTrackingNumber(TrackingDetailsActivity.this, new DeleteTrackingNumber.onTrackingItemDeleteListener() {

							@Override
							public void onTrackingNumberDeleted(String trackingNumber) {
								// Runs only after the background delete reports back: the item
								// leaves the list, then the screen closes with RESULT_OK for the
								// activity that started it.
								removeTrackingItem(trackingNumber);
								if (mainFragment != null) {
									setResult(RESULT_OK);
									finish();
								}
							}
						}).execute(new String[] { trackingNumber });
					}
				}).setNegativeButton(getString(R.string.confirm_no), null)
				.show();

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		if (currentFragment instanceof UpgradeSurepostFragment) {
			currentFragment.onActivityResult(requestCode, resultCode, data);
		} else {
			if (mainFragment != null) {
				// Missing data counts as false, so a null intent goes to the main fragment; only a
				// SERIALIZED_SUREPOST extra of true sends the result to the base class.
				boolean serializeResult = (data != null) ? data
						.getBooleanExtra(
								"SERIALIZED_SUREPOST",
								false) : false;

				if (!serializeResult) {
					mainFragment.onActivityResult(requestCode, resultCode, data);
				} else {
					super.onActivityResult(requestCode, resultCode, data);
				}
			} else {
				super.onActivityResult(requestCode, resultCode, data);
			}
		}

	}

	@Override
	public void onLoginServiceEvent(Intent data) {
		// super still runs after finish, because finish only marks the activity to close.
		if (!AppValues.loggedIn)
			finish();
		
		super.onLoginServiceEvent(data);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			// Up leaves for the parent screen only when the main fragment is showing with at most
			// one back-stack entry; any deeper page is popped instead.
			if(currentFragment instanceof TrackingDetailsMainFragment && getSupportFragmentManager().getBackStackEntryCount() <= 1) {
			    NavUtils.navigateUpFromSameTask(this);
			} else {
				popBackStack();
			}
		    break;
		default:
		    return super.onOptionsItemSelected(item);
		}
		return true;
	}
	
	@Override
	public void onSessionStart() {
		mainFragment.onSessionChanged();
	}

	@Override
	public void onBackPressed() {
		
		// That fragment handles its own back step. Otherwise a count of one entry or none closes
		// the activity; for example, a count of 1 finishes rather than popping the last page.
		if(currentFragment instanceof PackageDeliveryInstructionsFragment)
		{
			currentFragment.onFragmentBack();
		}
		else if (getSupportFragmentManager().getBackStackEntryCount() > 1){
			popBackStack();
		} else {
			finish();
		}
	}
	
	@Override
	public void onDataChanged() {
		// Skips the refresh while the activity is closing, for example right after a delete has
		// called finish.
		if (mainFragment != null && !isFinishing())
			mainFragment.onSessionChanged();
	}
}
