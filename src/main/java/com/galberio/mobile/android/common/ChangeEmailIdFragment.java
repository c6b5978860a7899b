/*
 * Edit-email screen with a new-address field and a confirmation field. The save menu item runs
 * validateEmails, which checks emptiness, format and equality and reports problems by toast and
 * field error. setupEmailFields finds both fields and attaches watchers that clear a field's error
 * once it holds text, so errors shown on save go away as the user types. Creating the view also
 * records a screen-view tracking event.
 */
package com.galberio.mobile.android.common;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.UPSFragment;
import com.galberio.mobile.android.lib.ClearableEditText;

import com.galberio.mobile.android.util.Utils;

public class ChangeEmailIdFragment extends UPSFragment {

	private ClearableEditText newEmailField = null;
	private ClearableEditText confirmEmailField = null;
	private ProgressDialog progressDialog = null;

	private String newEmail = "", confirmEmail = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.change_email_id_layout, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		setupEmailFields();
		// Enables the options menu so onCreateOptionsMenu adds the menu whose save item triggers
		// validation.
		setHasOptionsMenu(true);

		Utils.trackEvent("onScreenView",
				"register-enroll/editemail~Enrollment Edit Email~view~register/enroll", activity, null);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.save_details_menu, menu);
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// True when the save item is handled here; other items go to the base class.
		boolean result = true;

		if (item.getItemId() == R.id.save_item) {
			activity.hideKeyboard(getView());
			validateEmails();
		} else {
			result = super.onOptionsItemSelected(item);
		}

		return result;
	}

	private void validateEmails() {
		// Both emptiness checks run, so two empty fields are flagged at once under a single toast.
		boolean error = false;

		newEmail = newEmailField.getText().toString().trim();
		confirmEmail = confirmEmailField.getText().toString().trim();

		if (Utils.isNullOrEmpty(newEmail)) {
			error = true;

			newEmailField.showError(getString(R.string.contextualError_provideValidEmail), null);
		}

		if (Utils.isNullOrEmpty(confirmEmail)) {
			error = true;
			confirmEmailField.showError(getString(R.string.contextualError_provideValidEmail), null);
		}

		if (error) {
			Utils.showToast(activity, R.string.missing_required_fields_toast_text);
		} else if (!Utils.isValidEmailAddress(newEmail) && !Utils.isValidEmailAddress(confirmEmail)) {
			Utils.showToast(activity, R.string.emailInvalidException);
			newEmailField.showError(getString(R.string.emailInvalidException), null);
			confirmEmailField.showError(getString(R.string.emailInvalidException), null);
		} else if (!Utils.isValidEmailAddress(newEmail)) {
			Utils.showToast(activity, R.string.emailInvalidException);
			newEmailField.showError(getString(R.string.emailInvalidException), null);
		} else if (!Utils.isValidEmailAddress(confirmEmail)) {
			Utils.showToast(activity, R.string.emailInvalidException);
			confirmEmailField.showError(getString(R.string.emailInvalidException), null);
		} else if (!newEmail.equalsIgnoreCase(confirmEmail)) {
			Utils.showToast(activity, R.string.emailid_mismatch);
		}
	}

	private void setupEmailFields() {
		newEmailField = (ClearableEditText) this.getView().findViewById(R.id.newEmail);
		// The initial text is captured here, but validateEmails reads both fields again at save
		// time.
		newEmail = newEmailField.getText().toString().trim();

		newEmailField.setTextWatcher(new TextWatcher() {	
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
			
			@Override
			public void afterTextChanged(Editable s) {
				// Only non-empty text clears the error; erasing the field leaves any error shown.
				if(!Utils.isNullOrEmpty(s.toString())){
					newEmailField.clearError();
				}
			}
		});

		confirmEmailField = (ClearableEditText) this.getView().findViewById(R.id.confirmEmail);
		confirmEmail = confirmEmailField.getText().toString().trim();
		
		confirmEmailField.setTextWatcher(new TextWatcher() {	
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
			
			@Override
			public void afterTextChanged(Editable s) {
				if(!Utils.isNullOrEmpty(s.toString())){
					confirmEmailField.clearError();
				}
			}
		});
	}
}
