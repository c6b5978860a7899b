/*
 * Hosts the registration flow. On creation it copies enrollment values from the launching intent
 * into fields, marks the app online only for hybrid enrollment, and shows
 * CreateLoginSettingsFragment with the same extras. Fragments reach the running activity through
 * the static getInstance and read or change shared values through its getters and setters. The
 * back key either closes with RESULT_OK from the link confirmation screen, pops one fragment, or
 * finishes. A back press also clears any user session, and login events or a cancelled child
 * screen can end the activity.
 */
package com.galberio.mobile.android.registration;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.AppBase;
import com.galberio.mobile.android.common.EnrollmentAction;
import com.galberio.mobile.android.common.LinkConfirmationFragment;
import com.galberio.mobile.webservices.common.Address;
import com.galberio.mobile.webservices.enrollment.response.MCUserEligibilityResponse;

import com.galberio.mobile.constants.AppValues;

public class RegistrationActivity extends AppBase {
	
	/**
	 * Set in onCreate and not cleared anywhere in this class, so getInstance returns null before
	 * the first creation and afterwards the most recently created activity.
	 */
	private static RegistrationActivity instance = null;
	
	private boolean facebookRegistration = false;
	private boolean enrollmentFlag = false;
	private boolean premiumMcEnroll = false;
	private boolean hybridEnrollment = false;
	private String loginId = "";
	private String locale = "";
	private String enrollmentCountry = "";
    private String enrollmentPostal = "";
    
    private MCUserEligibilityResponse eligibilityResponse = null;
    private EnrollmentAction enrollmentAction = EnrollmentAction.NEW;
    private String trackNumber = "";
    private Address serializedAddress = null;
    private String loginToken;
    
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.registration_fragment_main);
		
		initToolbar();		
		// Assigned before the first fragment is added, so fragment code calling getInstance during
		// setup finds this activity.
		instance = this;
		facebookRegistration = getIntent().getBooleanExtra("FACEBOOK_REGISTRATION", false);
	
		// If any read or cast in this block throws, the remaining extras are skipped and keep
		// their defaults; hybridEnrollment and premiumMcEnroll then stay false.
		try{
	
			// Each null check keeps the empty-string or null default when the extra is absent, so
			// getters never return a value from a missing key.
			if(getIntent().getSerializableExtra("ENROLLMENT_COUNTRY") != null) {
				enrollmentCountry = (String)getIntent().getSerializableExtra("ENROLLMENT_COUNTRY");
			}
			
			if(getIntent().getSerializableExtra("ENROLLMENT_POSTAL") != null) {
				enrollmentPostal = (String)getIntent().getSerializableExtra("ENROLLMENT_POSTAL");
			}
			
			if(getIntent().getStringExtra("TRACK_NUMBER") != null){
				trackNumber = getIntent().getStringExtra("TRACK_NUMBER");
			}
			
			if(getIntent().getSerializableExtra("SERIALIZED_ADDRESS") != null){
				serializedAddress = (Address) getIntent().getSerializableExtra("SERIALIZED_ADDRESS");
			}
			
			hybridEnrollment= getIntent().getBooleanExtra("HYBRID_ENROLLMENT", false);
			premiumMcEnroll= getIntent().getBooleanExtra("PREMIUM_MC_ENROLL", false);
		}catch(Exception ee){
			//catch all
		}
		
				
		// A non-hybrid registration always sets the app offline here, whatever the previous state.
		appData.setOnline(hybridEnrollment);
		
		CreateLoginSettingsFragment createLoginSettings = new CreateLoginSettingsFragment();
		// The fragment receives the whole extras bundle, so it sees every key read above plus any
		// others the caller sent.
		createLoginSettings.setArguments(getIntent().getExtras());
		addFragment(createLoginSettings, R.id.registrationFragmentContainer, false, true);
	}
	
	public boolean openSocialShare() {
		return facebookRegistration;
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
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = false;

		if (keyCode == KeyEvent.KEYCODE_BACK) {
			
			// The link confirmation screen ends registration as a success rather than stepping
			// back through earlier screens.
			if(currentFragment instanceof LinkConfirmationFragment){
				setResult(Activity.RESULT_OK);
				finish();
			}else{
				// More than one entry means an earlier registration screen exists to return to;
				// with one or none the activity closes and drops the online state.
				if(getSupportFragmentManager().getBackStackEntryCount() > 1) {
					popBackStack();
				} else {
					if(appData.isOnline())
						appData.setOnline(false);
					
					finish();
				}
			}
			
			// Runs after every one of the three branches above, so the session is cleared even
			// when only a fragment was popped.
			if(hasUserSession()){
				clearSessionData();
			}
			
		} else {
			handled = super.onKeyDown(keyCode, event);
		}

		return handled;
	}
	
	@Override
	public void onLoginServiceEvent(Intent intent){
				
			
		// The two checks are independent: logged out or hybrid finishes, and logged in with
		// finishRegistration set finishes too.
		if(!AppValues.loggedIn || isHybridEnrollment()){
			finish();
		}
		
		if(AppValues.loggedIn && AppValues.finishRegistration){
			finish();
		}
	}

	public static RegistrationActivity getInstance() {
		return instance;
	}
	public boolean isEnrollmentFlag() {
		return enrollmentFlag;
	}

	public void setEnrollmentFlag(boolean enrollmentFlag) {
		this.enrollmentFlag = enrollmentFlag;
	}

	public String getLoginId() {
		return loginId;
	}

	public void setLoginId(String loginId) {
		this.loginId = loginId;
	}

	public boolean isPremiumMcEnroll() {
		return premiumMcEnroll;
	}

	public void setPremiumMcEnroll(boolean premiumMcEnroll) {
		this.premiumMcEnroll = premiumMcEnroll;
	}

	public String getLocale() {
		return locale;
	}

	public void setLocale(String locale) {
		this.locale = locale;
	}
	

	public String getEnrollmentCountry() {
		return enrollmentCountry;
	}

	public String getEnrollmentPostal() {
		return enrollmentPostal;
	}
	

	public boolean isHybridEnrollment() {
		return hybridEnrollment;
	}

	public String getLoginToken() {
		return loginToken;
	}

	public void setLoginToken(String loginToken) {
		this.loginToken = loginToken;
	}

	public String getTrackNumber() {
		return trackNumber;
	}

	public Address getSerializedAddress() {
		return serializedAddress;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any cancelled child result closes registration whatever the request code; every other
		// result is ignored and the superclass is not called.
		if (resultCode == AppBase.RESULT_CANCELED) {
			finish();
		}
	}
	
	

	/**
	 * The country picked on the registration form; it becomes the enrollment's country, and the form
	 * reads it back through getEnrollmentCountry.
	 */
	public void setSelectedCountry(String country) {
		enrollmentCountry = country;
	}
}
