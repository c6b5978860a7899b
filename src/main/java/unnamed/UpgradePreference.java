package unnamed;

import android.os.Bundle;

import com.galberio.mobile.android.common.PreferencesPaymentLoadType;
import com.galberio.mobile.android.mychoice.preferences.PreferencesMainActivity;

/**
 * The state of a MyChoice preference change that is carried across the screens of its flow, which
 * its start opens on the preferences summary: the flow's start arguments, the option chosen, its text, and the payment that it needs.
 */
public class UpgradePreference {

	private Bundle arguments;
	private boolean notificationOptIn;
	private boolean preferenceChanged;
	private String preferenceText = "";
	private PreferencesPaymentLoadType paymentLoadType;
	private String enrollmentToken = "";
	private boolean addressConfirmed;

	/** Starts a new flow from these arguments, forgetting the state of the previous one. */
	public void start(Bundle arguments) {
		this.arguments = arguments;
		preferenceChanged = false;
		preferenceText = "";
		paymentLoadType = null;
		// The flow starts on the open preferences screen's summary of these arguments.
		PreferencesMainActivity preferences = PreferencesMainActivity.getInstance();
		if (preferences != null)
			preferences.showPreferencesSummary(arguments);
	}

	/** The token under which the service holds a membership change waiting for its address's confirmation. */
	public String getEnrollmentToken() {
		return enrollmentToken;
	}

	public void setEnrollmentToken(String enrollmentToken) {
		this.enrollmentToken = enrollmentToken;
	}

	/** The member kept the address as typed over the service's suggestions. */
	public boolean isAddressConfirmed() {
		return addressConfirmed;
	}

	public void setAddressConfirmed(boolean addressConfirmed) {
		this.addressConfirmed = addressConfirmed;
	}

	public void setNotificationOptIn(boolean notificationOptIn) {
		this.notificationOptIn = notificationOptIn;
	}

	public void setPreferenceChanged(boolean preferenceChanged) {
		this.preferenceChanged = preferenceChanged;
	}

	public void setPreferenceText(String preferenceText) {
		this.preferenceText = preferenceText;
	}

	public void setPaymentLoadType(PreferencesPaymentLoadType paymentLoadType) {
		this.paymentLoadType = paymentLoadType;
	}
}
