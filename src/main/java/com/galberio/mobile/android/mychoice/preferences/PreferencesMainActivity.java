/*
 * Hosts the preferences screens in R.id.content_frame and routes results, login events and payment
 * data to whichever fragment is current. onCreate registers the activity in the shared request
 * list, publishes it as the static instance, reads the push flag from the launch bundle and loads
 * PreferencesMainFragment. The main page hands its enrollment data to showPreferencesSummary, and
 * the summary's callback sends a chosen enrollment back through reloadAllEnrollmentData to the
 * main page's onStateRestored. onDestroy undoes the registration and sets actionCancelled, which
 * makes later payment-option callbacks do nothing.
 */
package com.galberio.mobile.android.mychoice.preferences;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.core.app.NavUtils;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.widget.TextView;
import android.widget.ViewAnimator;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.backgroundtasks.GetProfileUPSAccounts;
import com.galberio.mobile.android.base.DrawerNavigationBase;
import com.galberio.mobile.android.base.UPSFragment;
import com.galberio.mobile.android.common.AddSMSFragment;
import com.galberio.mobile.android.common.AppActivityInfo;
import com.galberio.mobile.android.common.PaymentOptions;
import com.galberio.mobile.android.common.PreferencesPaymentLoadType;
import com.galberio.mobile.android.common.WebServiceAsyncAction;
import com.galberio.mobile.android.common.enrollment.AuthenticateSecurityQuizFragment;
import com.galberio.mobile.android.mychoice.preferences.vacation.EditVacationRescheduleFragment;
import com.galberio.mobile.android.mychoice.preferences.vacation.EditVacationRetailFragment;
import com.galberio.mobile.android.mychoice.preferences.vacation.SelectVacationDatesFragment;
import com.galberio.mobile.android.util.UPSMobileApplicationData;
import com.galberio.mobile.android.util.Utils;
import com.galberio.mobile.constants.AppValues;
import com.galberio.mobile.webservices.enrollment.type.SuffixNamesList;
import com.galberio.mobile.webservices.profile.type.UserInfo;

import java.util.ArrayList;

public class PreferencesMainActivity extends DrawerNavigationBase {

	/**
	 * Set in onCreate and cleared in onDestroy, so getInstance returns null when no activity is
	 * alive; if two instances overlap, the later onCreate wins and either onDestroy clears it.
	 */
	private static PreferencesMainActivity instance = null;

	/**
	 * Nothing in this class assigns it, so it stays null unless set through this public field;
	 * every use checks it is a PreferencesSummaryFragment first.
	 */
	public UPSFragment summaryFragment = null;
	private Bundle preferencesData = null;
	private ViewAnimator prefAnimator = null;
	private TextView txtLoading = null;
	/**
	 * Becomes true in onDestroy or through its setter; onPaymentOptionsRetrieved checks it and
	 * drops results that arrive afterwards.
	 */
	private boolean actionCancelled = false;
	private String enrollmentToken = "";
	private boolean useOriginalAddress = false;
	private boolean requireDOB = false;
	private SuffixNamesList suffixNamesList = null;
	private boolean reloadData = false;
	private String enrollmentNumber = "";
	private String surePostText = "";
	private boolean surepostCancelled = false;
	private boolean requestForPush = false;
	private PreferencesMainFragment preferencesMainPage = null;
	/**
	 * NONE sends payment options straight to the current fragment; SUREPOST first fetches profile
	 * accounts and is reset to NONE once they arrive.
	 */
	private PreferencesPaymentLoadType paymentLoadType = PreferencesPaymentLoadType.NONE;

	/** The push service's registration ended: the registration tasks waiting for it go on. */
	private final BroadcastReceiver gcmMessageReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Sets the actionCompleted flag this class inherits rather than declares; the intent's
			// contents are not read.
			actionCompleted = true;
		}
	};

	public boolean isRequestForPush() {
		return requestForPush;
	}

	public void setRequestForPush(boolean requestForPush) {
		this.requestForPush = requestForPush;
	}

	public String getEnrollmentNumber() {
		return enrollmentNumber;
	}

	public boolean isSurepostCancelled() {
		return surepostCancelled;
	}

	public void setSurepostCancelled(boolean surepostCancelled) {
		this.surepostCancelled = surepostCancelled;
	}

	public boolean isActionCancelled() {
		return actionCancelled;
	}

	public void setActionCancelled(boolean actionCancelled) {
		this.actionCancelled = actionCancelled;
	}

	public Bundle getPreferencesData() {
		return preferencesData;
	}

	public ViewAnimator getViewAnimator() {
		return prefAnimator;
	}

	public PreferencesPaymentLoadType getPaymentLoadType() {
		return paymentLoadType;
	}

	public void setPaymentLoadType(PreferencesPaymentLoadType paymentLoadType) {
		this.paymentLoadType = paymentLoadType;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Appends an entry for this activity to the shared request list; onLoggedIn and
		// onBackPressed remove the list's last entry when leaving.
		UPSMobileApplicationData.getRequestList().add(
				new AppActivityInfo(4, this));

		// With no bundle, requestForPush stays false and the main fragment receives null
		// arguments.
		Bundle data = getIntent().getBundleExtra("PACKAGE_BUNDLE");
		if (data != null) {
			requestForPush = data.getBoolean("REQUEST_PUSH", false);
		}

		// Published before the main fragment is loaded, so code it runs can already reach this
		// activity through getInstance.
		instance = this;
		preferencesMainPage = new PreferencesMainFragment();
		preferencesMainPage.setArguments(data);
		loadFragment(preferencesMainPage, R.id.content_frame, false, false);

		// Paired with the unregister in onDestroy; registering here without that would leave the
		// receiver registered after the activity is gone.
		LocalBroadcastManager.getInstance(this).registerReceiver(
				gcmMessageReceiver,
				new IntentFilter("gcm_registration_event"));
	}

	/**
	 * Called when the activity is about to be destroyed.
	 */
	@Override
	protected void onDestroy() {
		LocalBroadcastManager.getInstance(this).unregisterReceiver(
				gcmMessageReceiver);
		instance = null;
		// Set before super.onDestroy so that any payment callback arriving later exits at the
		// actionCancelled check.
		actionCancelled = true;
		super.onDestroy();
	}

	/**
	 * Empty and without a call to super, so nothing is written to outState for this activity.
	 */
	@Override
	public void onSaveInstanceState(Bundle outState) {
	}

	public void refreshPreferencesData(Intent data) {
		// Passes the intent on only when the summary is a PreferencesSummaryFragment; when it is
		// null or another type, the call does nothing.
		if (summaryFragment != null) {
			if (summaryFragment instanceof PreferencesSummaryFragment) {
				((PreferencesSummaryFragment) summaryFragment)
						.resetPreferencesInformation(data);
			}
		}
	}

	/**
	 * The main page's selected enrollment handed on (its navigation handler's start, with the
	 * enrollment list, the enrollment and its services): the preferences summary shows them, and an
	 * enrollment chosen on the summary is read again through the main page.
	 */
	public void showPreferencesSummary(Bundle data) {
		// Stored first, so the summary can read the new bundle through getPreferencesData while it
		// reloads or is created.
		preferencesData = data;
		// instanceof is false for null, so on the first call a new summary is created; later calls
		// reload the existing one instead of stacking another.
		if (summaryFragment instanceof PreferencesSummaryFragment) {
			summaryFragment.reloadData();
		} else {
			loadFragment(PreferencesSummaryFragment.newInstance(null, this::reloadAllEnrollmentData),
					R.id.content_frame, false, true);
		}
	}

	public static PreferencesMainActivity getInstance() {
		return instance;
	}

	@Override
	public void onActivityResult(final int requestCode, final int resultCode,
			final Intent data) {

		// For request codes 230 and 280 the current fragment reloads whatever the result code, and
		// the result intent is not passed on.
		if (requestCode == 230 || requestCode == 280) {
			if (currentFragment != null) {
				currentFragment.reloadData();
			}
		} else if (requestCode == 250) {
			// A cancelled result may report an underage user
			if (resultCode != 0) {
				if (currentFragment != null) {
					currentFragment.onActivityResult(requestCode, resultCode,
							data);
				}
			} else {
				// resultCode 0 is the cancelled result; the activity finishes only when the
				// returned intent carries UNDERAGE_USER set to true, and a cancelled result with
				// no intent is ignored.
				if (data != null) {
					final boolean isUnderAge = data.getBooleanExtra(
							"UNDERAGE_USER", false);
					if (isUnderAge) {
						finish();
					}
				}

			}
		} else {
			// Any other request code goes to the current fragment, or to the base class when there
			// is none.
			if (currentFragment != null) {
				currentFragment.onActivityResult(requestCode, resultCode, data);
			} else {
				super.onActivityResult(requestCode, resultCode, data);
			}
		}
	}

	@Override
	public void onPostLogin() {
		super.onPostLogin();

		// While the running task is LOAD_PREFERENCES, none of the fragments below are notified.
		if (CURRENT_ASYNC_TASK != WebServiceAsyncAction.LOAD_PREFERENCES) {
			// Looks in the content_frame used by onCreate; fragment types not listed here are not
			// notified.
			final Fragment currentFragment = getSupportFragmentManager()
					.findFragmentById(R.id.content_frame);
			if (currentFragment instanceof PreferencesSummaryFragment) {
				((PreferencesSummaryFragment) currentFragment).onPostLogin();
			} else if (currentFragment instanceof AddSMSFragment) {
				((AddSMSFragment) currentFragment).onPostLogin();
			} else if (currentFragment instanceof EditHouseholdMemberFragment) {
				((EditHouseholdMemberFragment) currentFragment).onPostLogin();
			} else if (currentFragment instanceof EditMembershipDetailsFragment) {
				((EditMembershipDetailsFragment) currentFragment)
						.onPostLogin();
			} else if (currentFragment instanceof EditVacationRescheduleFragment) {
				((EditVacationRescheduleFragment) currentFragment)
						.onPostLogin();
			} else if (currentFragment instanceof EditVacationRetailFragment) {
				((EditVacationRetailFragment) currentFragment).onPostLogin();
			} else if (currentFragment instanceof HouseholdMembersFragment) {
				((HouseholdMembersFragment) currentFragment).onPostLogin();
			} else if (currentFragment instanceof AuthenticateSecurityQuizFragment) {
				((AuthenticateSecurityQuizFragment) currentFragment)
						.onPostLogin();
			} else if (currentFragment instanceof SelectVacationDatesFragment) {
				((SelectVacationDatesFragment) currentFragment).onPostLogin();
			} else if (currentFragment instanceof SurePostFragment) {
				((SurePostFragment) currentFragment).onPostLogin();
			}
		}
	}

	@Override
	public void handleLoginFailure() {
		super.handleLoginFailure();
		// After the base class handles the failure, this activity leaves by navigating up to its
		// parent in the same task.
		NavUtils.navigateUpFromSameTask(this);
	}

	/**
	 * Uses the push flag stored on the activity; needs onCreate to have run, because
	 * preferencesMainPage is null until then.
	 */
	public void reloadAllEnrollmentData(final String enrollmentNumber) {
		final Bundle data = new Bundle();
		data.putString("ENROLLMENT_NUMBER", enrollmentNumber);
		data.putBoolean("REQUEST_PUSH", requestForPush);
		preferencesMainPage.onStateRestored(data);
	}

	/**
	 * Same as the one-argument form, except that the caller supplies the push flag; the stored
	 * requestForPush is neither read nor changed.
	 */
	public void reloadAllEnrollmentData(final String enrollmentNumber,
			final boolean requestForPush) {
		final Bundle data = new Bundle();
		data.putString("ENROLLMENT_NUMBER", enrollmentNumber);
		data.putBoolean("REQUEST_PUSH", requestForPush);
		preferencesMainPage.onStateRestored(data);
	}

	public boolean isDOBRequired() {
		return requireDOB;
	}

	public void setDOBRequired(final boolean requireDOB) {
		this.requireDOB = requireDOB;
	}

	public void setSuffixNamesList(final SuffixNamesList suffixNamesList) {
		this.suffixNamesList = suffixNamesList;
	}

	public SuffixNamesList getSuffixNamesList() {
		return suffixNamesList;
	}

	public void onSurePostDataRetrieval(final Bundle data) {

	}

	public String getSurePostText() {
		return surePostText;
	}

	public void setSurePostText(final String surePostText) {
		this.surePostText = surePostText;
	}

	public String getEnrollmentToken() {
		return enrollmentToken;
	}

	public void setEnrollmentToken(String enrollmentToken) {
		this.enrollmentToken = enrollmentToken;
	}

	public boolean isUseOriginalAddress() {
		return useOriginalAddress;
	}

	public void setUseOriginalAddress(boolean useOriginalAddress) {
		this.useOriginalAddress = useOriginalAddress;
	}

	@Override
	public void onPaymentOptionsRetrieved(
			final ArrayList<PaymentOptions> paymentOptions) {
		// After onDestroy, or after setActionCancelled(true), retrieved payment options are
		// dropped.
		if (!actionCancelled) { // If action is not cancelled, continue
			final ArrayList<PaymentOptions> payments = paymentOptions;
			switch (paymentLoadType) {
			case SUREPOST:
				try {
					// SUREPOST first loads the user's profile accounts; the payment list is
					// captured here and joined with the profile in the callback.
					final GetProfileUPSAccounts task = new GetProfileUPSAccounts(
							this, new GetProfileUPSAccounts.RetrieveProfileAccountListener() {

								@Override
								public void onRetrieveUPSAcccount(
										final UserInfo userInfo) {
									final Bundle sourcePackage = new Bundle();
									// An empty or null payment list adds neither key, so receivers
									// must treat a missing HAS_PAYMENT_SAVED as false.
									if (payments != null && !payments.isEmpty()) {
										sourcePackage.putBoolean(
												"HAS_PAYMENT_SAVED", true);
										sourcePackage.putSerializable(
												"PaymentOptions",
												payments);
									}
									final String recipientEmail = userInfo
											.getEmailAddress();
									// The email is added only when Utils.isNullOrEmpty rejects it
									// as empty, so a blank profile email leaves the key out.
									if (!Utils.isNullOrEmpty(recipientEmail)) {
										sourcePackage.putSerializable(
												"RecipientEmail",
												recipientEmail);
									}
									// Reset before the bundle is handed on, so the next
									// payment-options result takes the default path.
									paymentLoadType = PreferencesPaymentLoadType.NONE;
									onSurePostDataRetrieval(sourcePackage);
								}

							});
					task.execute();
				} catch (final Exception e) {
					// If the task cannot be built or started, the callback never runs and
					// paymentLoadType stays SUREPOST.
					e.printStackTrace();
				}
				break;
			default:
				// Needs a current fragment: every type other than SUREPOST forwards the payment
				// list to it directly.
				currentFragment.onPaymentOptionsRetrieved(payments);
				break;
			}
		}
	}

	@Override
	public void onLoggedIn(final Intent intent) {
		// If user cancelled login process, then close this activity too.
		if (!AppValues.loggedIn) {
			try {
				// Removes the list's last entry, which is the one onCreate added only if nothing
				// was appended after it; on an empty list remove(-1) throws, the empty catch
				// swallows it, and finish still runs.
				UPSMobileApplicationData.getRequestList().remove(
						UPSMobileApplicationData.getRequestList().size() - 1);
			} catch (final Exception e) {

			}
			finish();
		}
	}

	@Override
	public void onBackPressed() {
		// With more than one back-stack entry the top fragment is popped; with one or none, the
		// last request-list entry is removed and the activity finishes.
		if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
			popStack();
		} else {
			try {
				UPSMobileApplicationData.getRequestList().remove(
						UPSMobileApplicationData.getRequestList().size() - 1);
			} catch (final Exception e) {

			}
			finish();
		}
	}

	@Override
	public void reloadPage() {
		// Reloads only a PreferencesSummaryFragment summary; a null summary or one of another type
		// leaves the page as it is.
		if (summaryFragment != null) {
			if (summaryFragment instanceof PreferencesSummaryFragment) {
				summaryFragment.reloadData();
			}
		}
	}
}
