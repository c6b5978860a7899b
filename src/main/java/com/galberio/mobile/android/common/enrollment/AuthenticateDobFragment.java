/*
 * Asks the user for a date of birth during identity verification and hands a well-formed date to a
 * DobListener. Arguments can supply the signed-in user and a household member. When the member's
 * name is present it goes into the description text; otherwise the user's name is shown in a
 * header row. Tapping the field opens a date picker that writes the chosen date into it, and
 * Continue checks the text against the locale's date pattern. An empty field raises an alert
 * dialog and a malformed one an inline error, while a valid one pops the back stack and passes the
 * date to the listener, which must be set before Continue is pressed.
 */
package com.galberio.mobile.android.common.enrollment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.UPSFragment;
import com.galberio.mobile.android.common.CallingActivityType;
import com.galberio.mobile.android.lib.ClearableEditText;
import com.galberio.mobile.android.lib.HeaderView;
import com.galberio.mobile.android.lib.PageHeaderView;
import com.galberio.mobile.webservices.common.UserInfo;
import com.galberio.mobile.webservices.enrollment.type.MCEContactInfo;

import com.galberio.mobile.constants.AppValues;
import com.galberio.mobile.android.util.Utils;
import com.galberio.mobile.android.util.DateTimeUtils;
import unnamed.DateSelectListener;
import unnamed.EnrollmentCallback;
import unnamed.MyChoiceEligibility2;

public class AuthenticateDobFragment extends UPSFragment implements ClearableEditText.ErrorPopupListener {
	// variables for screen-intern usage
	private Bundle arguments = null;
	EnrollmentCallback dateHelper = null;
	private ClearableEditText dobEdit = null;
	private Dialog dialog = null;
	private PageHeaderView headerView = null;
	private UserInfo userInfo = null;
	private MCEContactInfo householdMember = null;
	private String userName = "";
	private String memberName = "";
	/**
	 * Receives the validated date. There is no null check before onDateEntered, so setCallback
	 * must run before the user can press Continue.
	 */
	private DobListener callback;

	private Button continueButton;
	private CallingActivityType callingActivityType;

	public void setCallingActivityType(CallingActivityType callingActivityType) {
		this.callingActivityType = callingActivityType;
	}

	public void setCallback(DobListener callback) {
		this.callback = callback;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public void onResume() {
		// Registers this fragment as the host's current one on every resume, before the superclass
		// runs, and is skipped while the inherited activity reference is null.
		if(this.activity != null)
			this.activity.setCurrentFragment(this);
		
		super.onResume();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.authenticate_dob_layout,
				container, false);
		// consume touches so they do not reach the views underneath
		view.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		});
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Arguments are optional. Without them userInfo and householdMember stay null, and the
		// names come from Utils.getFullName(null).
		arguments = getArguments();
		if (arguments != null) {
			userInfo = (UserInfo) arguments.getSerializable("USERINFO");
			householdMember = (MCEContactInfo) arguments
					.getSerializable("householdMember");
		}
		initViews();
	}

	/**
	 * Runs after the arguments are read, because the names it shows come from userInfo and
	 * householdMember. The field is set to phone-style input and takes edit focus, and the host is
	 * asked to hide the soft keyboard.
	 */
	private void initViews() {
		continueButton = (Button) getView().findViewById(R.id.identificationContinueBtn);
		dobEdit = (ClearableEditText) getView().findViewById(R.id.dobEdit);
		HeaderView dobIdentityNameView = (HeaderView) getView().findViewById(
				R.id.dobIdentityName);
		RelativeLayout dobIdentityNameLayout = (RelativeLayout) getView()
				.findViewById(R.id.dobIdentityLayout);
		headerView = (PageHeaderView) getView().findViewById(
				R.id.contactInfoHeader);
		TextView dobDescText = (TextView) getView().findViewById(
				R.id.dobDescText);
		dobEdit.setInputType(InputType.TYPE_CLASS_PHONE);
		dobEdit.requestEditFocus();

		activity.hideSoftInput();
		userName = Utils.getFullName(userInfo);
		memberName = Utils.getFullName(householdMember);
		// The household member's name takes priority. When it is non-empty it fills the
		// description, and the user's name row keeps its layout default; the user's name is shown
		// only when there is no member name.
		if (!Utils.isNullOrEmpty(memberName)) {
			dobDescText.setText(getString(
					R.string.dateOfBirthQuizIntro_differentName, memberName));
		} else {
			if (!Utils.isNullOrEmpty(userName)) {
				dobIdentityNameView.setText(userName);
				dobIdentityNameLayout.setVisibility(View.VISIBLE);
			}
		}
		headerView.setHeaderText(getString(R.string.identityVerificationTitle));
		dobEdit.setClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (dialog == null) {
					// The picker reports the date as a string that replaces the field text. It is
					// validated only when Continue is pressed.
					MyChoiceEligibility2.showDatePicker(activity, new DateSelectListener() {
						
						@Override
						public void onDateSelected(String date) {
							dobEdit.setText(date);
						}
					});
				}
			}
		});
		continueButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Surrounding whitespace is trimmed, so a field holding only spaces counts as
				// empty and takes the alert branch.
				String date = dobEdit.getText().toString().trim();
				if (!Utils.isNullOrEmpty(date)) {
					// The pattern is looked up on each click from AppValues.localeString and the
					// activity. Validation therefore follows whatever format applies when Continue
					// is pressed.
					String pattern = DateTimeUtils.getCurrentDateFormat(AppValues.localeString);
					if (!DateTimeUtils.dateOfBirthInCorrectFormat(date, pattern)) {
						dobEdit.showError(getString(R.string.contextualError_provideDateOfBirth), AuthenticateDobFragment.this);
					} else {
						// Validation passed, so the inline error is cleared and the host is asked
						// to pop the back stack. Only then is the listener given the trimmed date.
						dobEdit.clearError();
						activity.popBackStack();
						callback.onDateEntered(date);
					}
				} else {
					// Empty input gets a modal alert rather than the inline field error used for a
					// malformed date.
					showErrorDialog(4);
				}
			}
		});
	}

	/**
	 * Only errorCode 4 builds a dialog; any other code returns with no effect. The OK button just
	 * dismisses the alert.
	 */
	private void showErrorDialog(int errorCode) {
		if (errorCode == 4) {
			AlertDialog.Builder errorDialog = new AlertDialog.Builder(activity);
			errorDialog.setTitle(R.string.dobPrompt);
			errorDialog
					.setMessage(R.string.contextualError_provideDateOfBirth);
			errorDialog.setNeutralButton(R.string.ok,
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					});
			errorDialog.show();

		}
	}

	/**
	 * Required by ErrorPopupListener, which lets this fragment be passed to showError. Nothing
	 * happens when the popup appears.
	 */
	@Override
	public void onPopupShown(ClearableEditText editText) {
	}

	/**
	 * Implemented by whoever needs the date. onDateEntered receives the trimmed text, typed or
	 * picked, once it has matched the locale pattern.
	 */
	public interface DobListener {
		public void onDateEntered(String date);
	}
}
