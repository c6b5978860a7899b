/*
 * Hosts one preference screen, chosen by the PREFERENCE_ACTION extra, and puts the matching
 * fragment in a single container. The activity finishes when the extras, the action or the
 * enrollment response are missing. After that it routes activity results, back presses, the up
 * button and menu preparation to the fragment on screen. It also finishes when a login event
 * arrives while the user is logged out.
 */
package com.galberio.mobile.android.mychoice.preferences;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.AppBase;
import com.galberio.mobile.android.base.UPSFragment;

import com.galberio.mobile.constants.AppValues;
import com.galberio.mobile.android.util.Utils;

public class PreferencesActionActivity extends AppBase {

	private MembershipInformationFragment membershipFragment = null;
	private HouseholdMembersFragment householdFragment = null;
	private SurePostFragment taldaRelFragment = null;
	private String action = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.preferences_action_container);
		initToolbar();
		Bundle b = getIntent().getExtras();
		// Without extras there is no action to dispatch, so the activity closes before adding any
		// fragment.
		if (b == null) {
			finish();
			return;
		}
		
		action = b.getString("PREFERENCE_ACTION");
		
		if (Utils.isNullOrEmpty(action)
				|| getEnrollmentResponse() == null) {
			finish();
			return;
		}
		
		// The action strings are distinct, so at most one of these blocks matches; an unknown
		// action leaves the container empty.
		if (action.equals("HouseHoldRequest")) {
			householdFragment = new HouseholdMembersFragment();
			addFragment(householdFragment, R.id.preferencesFragmentContainer, false, true);
		}
		
		if (action.equals("MY_CHOICE_MEMBERSHIP_INFORMATION")) {
			membershipFragment = new MembershipInformationFragment();
			addFragment(membershipFragment, R.id.preferencesFragmentContainer, false, true);
		}
		
		if (action.equals("SUREPOST_PREFERENCE")) {
			taldaRelFragment = new SurePostFragment();
			// Only this fragment receives the launch extras as its arguments.
			taldaRelFragment.setArguments(b);
			addFragment(taldaRelFragment, R.id.preferencesFragmentContainer, false, true);
		}
		
		if (action.equals("LEAVE_AT_CODE")) {
			DeliveryInstructionsFragment instructionsFragment = new DeliveryInstructionsFragment();
			instructionsFragment.setLeaveAtMode(true);
			addFragment(instructionsFragment, R.id.preferencesFragmentContainer, false, true);
		}
		
		if (action.equals("AUTHORIZE_SHIPMENT_RELEASE")) {
			DeliveryInstructionsFragment instructionsFragment = new DeliveryInstructionsFragment();
			instructionsFragment.setShowAsrPage(true);
			addFragment(instructionsFragment, R.id.preferencesFragmentContainer, false, true);
		}
		
		if (action.equals("SECURITY_CODE")) {
			SecurityCodeFragment securityFragment = new SecurityCodeFragment();
			addFragment(securityFragment, R.id.preferencesFragmentContainer, false, true);
		}
		
		if (action.equals("MY_CHOICE_MEMBERSHIP_AUTO_RENEW")) {
			MemberAutoRenewFragment renewFragment = new MemberAutoRenewFragment();
			addFragment(renewFragment, R.id.preferencesFragmentContainer, false, true);
		}
		
		if (action.equals("DELIVERY_OPTION")) {
			DeliveryOptionsFragment deliveryOptions = new DeliveryOptionsFragment();
			addFragment(deliveryOptions, R.id.preferencesFragmentContainer, false, true);
		}
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// OK results for request 250 go only to an edit fragment on screen; every other result
		// goes to the current fragment, if there is one. Both paths still call super afterwards.
		if (requestCode == 250 && resultCode == Activity.RESULT_OK) {
			if (getCurrentFragment() instanceof MembershipEditFragment) {
				getCurrentFragment().onActivityResult(requestCode, resultCode, data);
			}
		} else {
			if (currentFragment != null) {
				currentFragment.onActivityResult(requestCode, resultCode, data);
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	public void onBackPressed() {
		// Order matters: the household editor is popped directly, and the household list and
		// delivery instructions screens handle back themselves. Only then is the back stack depth
		// checked, and the activity finishes when one entry or fewer remains.
		if (currentFragment instanceof EditHouseholdMemberFragment) {
			// Leave the household member edit screen
			popBackStack();
		} else if (currentFragment instanceof HouseholdMembersFragment
				|| currentFragment instanceof DeliveryInstructionsFragment) {
			// Handle back button with custom logic
			currentFragment.onFragmentBack();
		} else if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
			// Back to the previous fragment
			popBackStack();
		} else {
			// Nothing left to go back to - exit the Activity
			finish();
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;
		// Home / up carat selected
		if (item.getItemId() == android.R.id.home && currentFragment instanceof EditHouseholdMemberFragment) {
			popBackStack();
		} else {
			result = super.onOptionsItemSelected(item);
		}
		return result;
	}

	@Override
	public void onLoginServiceEvent(Intent intent) {
		if (!AppValues.loggedIn) {
			finish();
		}
	}
	
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// The fragment in the container decides which menu items are visible, for example the
		// delete item on the code screen.
		UPSFragment fragment = (UPSFragment) getSupportFragmentManager().findFragmentById(R.id.preferencesFragmentContainer);
		if (fragment != null) {
			fragment.onPrepareOptionsMenu(menu);
		}
		
		return super.onPrepareOptionsMenu(menu);
	}
}
