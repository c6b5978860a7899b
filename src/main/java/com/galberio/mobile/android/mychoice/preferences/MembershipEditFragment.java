/*
 * Lets a member edit their enrollment: the name, suffix, description, delivery address and up to
 * ten name-variation fields are filled from the activity's stored enrollment response, then
 * checked and resubmitted. On save, validateAndSave checks the inputs. A changed non-US postal
 * code is first checked for availability. buildUpdateBundle then packs the edits and
 * submitEnrollment sends them through EnrollmentUpdater. handleEnrollmentResponse then branches: a
 * date-of-birth check, a retry lockout, an enrollment-list refresh, or a choice among suggested
 * addresses that loops back into buildUpdateBundle and submitEnrollment. The views, suffix,
 * enrollmentUpdater and location are all set up in onViewCreated, so it must run before any save
 * or response handling.
 */
package com.galberio.mobile.android.mychoice.preferences;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.ViewFlipper;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.UPSFragment;
import com.galberio.mobile.android.common.AddressFieldsFragment;
import com.galberio.mobile.android.common.WebServiceHandlerFragment;
import com.galberio.mobile.android.lib.ClearableEditText;
import com.galberio.mobile.android.util.UPSMobileApplicationData;
import com.galberio.mobile.constants.ResponseStatusCode;
import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.common.Address;
import com.galberio.mobile.webservices.enrollment.response.GetEnrollmentsResponse;
import com.galberio.mobile.webservices.enrollment.response.GetSuffixNamesResponse;
import com.galberio.mobile.webservices.enrollment.response.MCEnrollmentResponse;
import com.galberio.mobile.webservices.enrollment.type.CompleteEnrollmentInfo;
import com.galberio.mobile.webservices.enrollment.type.EnrollmentInfo;
import com.galberio.mobile.webservices.enrollment.type.SuffixNamesList;

import java.util.ArrayList;
import java.util.Calendar;

import unnamed.AddressSuggestionListener;
import com.galberio.mobile.constants.AppValues;
import unnamed.AppPreferences;
import unnamed.BooleanResultListener;
import com.galberio.mobile.android.util.DateTimeUtils;
import unnamed.DateSelectListener;
import com.galberio.mobile.android.util.Utils;
import unnamed.DisplayUtils;
import unnamed.EnrollmentUpdater;
import com.galberio.mobile.android.util.ErrorUtils;
import com.galberio.mobile.android.util.MyChoiceUtils;
import unnamed.MyChoiceEligibility2;
import unnamed.SuffixAdapter;
import unnamed.UpgradePreference;

public class MembershipEditFragment extends UPSFragment implements

		ClearableEditText.ErrorPopupListener {

	private LinearLayout addressPanel = null;

	private ClearableEditText firstNameField = null;

	private ClearableEditText lastNameField = null;

	private ClearableEditText middleNameField = null;

	private ClearableEditText descriptionField = null;

	/**
	 * First field that failed in the current save attempt; it is the target for scrollToField.
	 */
	private ClearableEditText firstInvalidField = null;

	/**
	 * Field whose error popup is currently shown, so onPopupShown can dismiss it when another one
	 * opens.
	 */
	private ClearableEditText focusedField = null;

	private ClearableEditText suffixTextField = null;

	private ClearableEditText postalField = null;

	/**
	 * Two-slot buffer for getLocationOnScreen; index 1 holds the on-screen y used by
	 * scrollToField.
	 */
	private int[] location;

	private Button saveButton = null;

	private Spinner suffixSpinner = null;

	private ScrollView scrollView = null;

	private SuffixAdapter suffixAdapter = null;

	/**
	 * Child 0 holds the free-text suffix field and child 1 holds the spinner; loadSuffixNames
	 * moves to child 1 once suffix names arrive, and the displayed child decides where the suffix
	 * is read from.
	 */
	private ViewFlipper suffixFlipper = null;

	private AddressFieldsFragment addressFragment = null;

	/**
	 * Set by validateAndSave whenever any check fails; reset at the start of each attempt.
	 */
	private boolean hasErrors = false;

	private boolean dobChecked = false;

	private CompleteEnrollmentInfo enrollmentInfo;

	/**
	 * Current suffix. It starts as the stored one and is then set by the spinner listener;
	 * buildUpdateBundle uses it only while the spinner is displayed.
	 */
	private String suffix;

	/**
	 * Stays null until handleEnrollmentResponse looks it up on the first response that needs an
	 * identity check.
	 */
	private ClearableEditText dobField;

	private Dialog dobDialog = null;

	private RelativeLayout dobLayout;

	private LinearLayout nameVariationsLayout = null;

	/**
	 * Most recently added empty variation field; only typing into this one appends another field.
	 */
	private ClearableEditText newVariationField = null;

	private SuffixNamesList suffixNamesList;

	private EnrollmentUpdater enrollmentUpdater = null;

	private String pendingToken = "";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		return inflater.inflate(R.layout.pref_edit_address_panel, container,
				false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		
		super.onViewCreated(view, savedInstanceState);
		
		// Created before any save, because submitEnrollment and the date-of-birth and verification
		// paths call it without a null check.
		enrollmentUpdater = new EnrollmentUpdater(activity);

		// Later code reads getUpgradePreference() and sets its token or confirmation flag with no
		// null check, so an empty one is created here if absent.
		if (activity.getUpgradePreference() == null) {
			activity.setUpgradePreference(new UpgradePreference());
		}

		addressPanel = (LinearLayout) getView().findViewById(R.id.editPrefAddressPanel);

		addressFragment = new AddressFieldsFragment();
		addressFragment.setCountryVisible(false);

		// The address fields come from a child fragment with the country hidden; validation and
		// getAddress() are delegated to it.
		activity.addFragment(addressFragment, R.id.registrationAddressLayout, true, false);

		saveButton = (Button) getView().findViewById(R.id.savePrefAddressButton);
		firstNameField = (ClearableEditText) addressPanel.findViewById(R.id.editPrefNameFirst);
		lastNameField = (ClearableEditText) addressPanel.findViewById(R.id.editPrefNameLast);
		middleNameField = (ClearableEditText) addressPanel.findViewById(R.id.editPrefNameMiddle);
		descriptionField = (ClearableEditText) addressPanel.findViewById(R.id.editPrefDescription);
		suffixTextField = (ClearableEditText) addressPanel.findViewById(R.id.editPrefNameSuffixText);
		suffixSpinner = (Spinner) addressPanel.findViewById(R.id.editPrefNameSuffixSpinner);
		suffixFlipper = (ViewFlipper) addressPanel.findViewById(R.id.suffixFlipper);
		postalField = (ClearableEditText) getView().findViewById(R.id.addressPostal);
		
		dobLayout = (RelativeLayout) getView().findViewById(R.id.enterDobLayout);
		

		saveButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {

				validateAndSave();
			}
		});

		scrollView = (ScrollView) getView().findViewById(R.id.editMembershipScrollView);

		// The snapshot of the stored enrollment that the form starts from; validateAndSave later
		// compares the new postal code with its delivery address.
		enrollmentInfo = activity.getEnrollmentResponse().getEnrollmentInfo();


		if (enrollmentInfo != null) {
			String firstName = enrollmentInfo.getPrimaryContactInfo()
					.getFirstName();
			String middle = enrollmentInfo.getPrimaryContactInfo()
					.getMiddleInitial();
			String lastName = enrollmentInfo.getPrimaryContactInfo()
					.getLastName();

			// For US delivery addresses the first letter of each name is upper-cased, e.g. "anna"
			// becomes "Anna" and "a" becomes "A"; an empty name becomes null. The middle initial
			// is fully upper-cased. Names for other countries are shown as stored.
			if (enrollmentInfo.getDeliveryAddress().getCountry()
					.equalsIgnoreCase("US")) {

				if (firstName.length() == 1) {
					firstName = firstName.toUpperCase();

				} else if (firstName.length() > 1) {
					String firstChar = firstName.substring(0, 1).toUpperCase();
					firstName = firstChar + firstName.substring(1);

				} else {
					firstName = null;
				}

				if (lastName.length() == 1) {
					lastName = lastName.toUpperCase();

				} else if (lastName.length() > 1) {
					String firstChar = lastName.substring(0, 1).toUpperCase();
					lastName = firstChar + lastName.substring(1);

				} else {
					lastName = null;
				}

				if (!Utils.isNullOrEmpty(middle)) {
					middle = middle.toUpperCase();
				} else {
					middle = null;
				}
			} 
			
			firstNameField.setText(firstName);
			lastNameField.setText(lastName);
			middleNameField.setText(middle);
			descriptionField.setText(enrollmentInfo.getEnrollmentDescription());
			suffix = enrollmentInfo.getPrimaryContactInfo().getSuffix();
			
			if (enrollmentInfo.getDeliveryAddress().getCountry()
					.equalsIgnoreCase("US")) {

				// Suffix names are fetched only for US addresses, so only they can switch from the
				// text field to the spinner.
				loadSuffixNames();
				
				// US enrollments give the three name fields one input-type value and all other
				// countries another.
				firstNameField.setInputType(8192);
				middleNameField.setInputType(8192);
				lastNameField.setInputType(8192);
			} else {
				firstNameField.setInputType(1);
				middleNameField.setInputType(1);
				lastNameField.setInputType(1);
			}

			// At this point the fetch has normally not returned, so the flipper is still on the
			// text field and the suffix goes there; the fetch callback repeats the spinner
			// selection once the spinner is shown.
			if (!Utils.isNullOrEmpty(suffix)) {
				if (suffixFlipper.getDisplayedChild() == 1) {
					suffixSpinner.setSelection(suffixAdapter
							.getPosition(suffix));
				} else {
					suffixTextField.setText(suffix);
				}
			}
			
			addressFragment.fillFields(enrollmentInfo.getDeliveryAddress());
			
		}

		// Allocated before any call to scrollToField, which writes into it.
		location = new int[2];
		
		nameVariationsLayout = (LinearLayout) getView().findViewById(R.id.nameVariationsLayout);
		// Adds one field per stored nickname and then one trailing empty field.
		populateNicknames();	
		
		activity.hideKeyboard();
		
		Utils.trackEvent("onScreenView", 
				"settings/member/edit~Membership Information Edit~view~settings; membership", 
				activity,
				null);
	}

	public void validateAndSave() {

		activity.hideKeyboard();
		// firstInvalidField is cleared here, so only a field found by this attempt becomes the
		// scroll target.
		firstInvalidField = null;
		hasErrors = false;

		// Every check runs even after one fails, so all errors show at once. firstInvalidField
		// keeps the first failure in this order: first name, last name, date of birth,
		// description, address.
		String enteredFirstName = firstNameField.getText().toString().trim();
		if (Utils.isNullOrEmpty(enteredFirstName)) {
			firstNameField.showError(getString(R.string.provideFirstName), this);

			firstInvalidField = (firstInvalidField == null) ? firstNameField
					: firstInvalidField;

			hasErrors = true;
		} 

		String enteredLastName = lastNameField.getText().toString().trim();
		if (Utils.isNullOrEmpty(enteredLastName)) {
			lastNameField.showError(getString(R.string.provideLastName), this);

			firstInvalidField = (firstInvalidField == null) ? lastNameField : firstInvalidField;

			hasErrors = true;
		} 
		
		// The date of birth is checked only while its layout is visible, which
		// handleEnrollmentResponse turns on when the server asks for one, and only when the field
		// has a value.
		if (dobLayout.isShown() && !Utils.isNullOrEmpty(dobField)) {
			if (!DateTimeUtils.dateOfBirthInCorrectFormat(dobField.getText().toString(), DateTimeUtils.getCurrentDateFormat(AppValues.localeString))) {
				dobField.showError(getString(R.string.contextualError_provideDateOfBirth), this);

				firstInvalidField = (firstInvalidField == null) ? dobField : firstInvalidField;

				hasErrors = true;
			}
		}

		if (Utils.isNullOrEmpty(descriptionField.getText().toString().trim())) {
			descriptionField.showError(getString(R.string.provideLastName),
					this);

			firstInvalidField = (firstInvalidField == null) ? descriptionField
					: firstInvalidField;

			hasErrors = true;
		}


		// The address fragment shows its own errors; only its first bad field is used here as a
		// scroll target.
		ClearableEditText invalidAddressField = addressFragment
				.findFirstInvalidField();
		if (invalidAddressField != null) {

			if (firstInvalidField == null)
				firstInvalidField = invalidAddressField;

			hasErrors = true;
		}

		// On failure, the view scrolls to and focuses the first bad field and no request is sent.
		if (hasErrors) {

			scrollToField(firstInvalidField, true);

			Utils.showToast(activity, R.string.reviewInputs);

		} else {
			String country = addressFragment.getAddress().getCountry();
			String oldPostal = enrollmentInfo.getDeliveryAddress().getPostalCode();
			final String newPostal = addressFragment.getAddress().getPostalCode();
			// The request goes out directly for US addresses, when there was no old postal code,
			// or when the postal code is unchanged ignoring case; e.g. old "ab1" and new "AB1"
			// skips the availability check.
			if (country.equalsIgnoreCase("US")
					|| Utils.isNullOrEmpty(oldPostal)
					|| newPostal.equalsIgnoreCase(oldPostal)) {

				Bundle enrollBundle = buildUpdateBundle();
				submitEnrollment(enrollBundle);
			}
			else {
				// A changed non-US postal code must be checked for availability first
				MyChoiceEligibility2.checkPostalCode(activity, newPostal, addressFragment.getAddress().getCountry(), new WebServiceHandlerFragment.ResponseCallback() {
					
					@Override
					public void onWebServiceResponse(WebServiceResponse response) {
						
						if (response != null)
	        			{
	        				
	        				if (response.isFaultResponse())
	        				{
	        					Utils.showToast(activity, String.format(getString(R.string.myChoice_postal_unavailable), newPostal));
	        					
	        					// Reaching here means validation found no errors, so
	        					// firstInvalidField is normally null and the postal field becomes
	        					// the scroll target.
	        					firstInvalidField = (firstInvalidField == null) ? postalField : firstInvalidField;
	        					
	        					scrollToField(firstInvalidField, true);
	        					Utils.showToast(activity, R.string.reviewInputs);
	        				}
	        				else
	        				{
	        					// A response can arrive after the activity started finishing, and
	        					// then nothing is submitted.
	        					if (!activity.isFinishing())
	        					{
	        						
	        						Bundle enrollBundle = buildUpdateBundle();
	        						submitEnrollment(enrollBundle);
	        					}
	        				}
	        			}
					}
				});
			}
		}
	}

	/**
	 * Focuses the field if asked. It scrolls only when the field's top is above the screen (y
	 * below zero), and does so after a 100 ms delay on a Handler.
	 */
	private void scrollToField(final ClearableEditText field, boolean shouldFocus) {

		if (shouldFocus) {

			field.requestEditFocus();
		}

		field.getLocationOnScreen(location);

		// A field already at or below the top of the screen is left where it is.
		if (location[1] < 0) {

			Handler handler = new Handler();

			Runnable runnable = new Runnable() {

				@Override
				public void run() {
					try {

						// The scroll is relative: the on-screen y minus the field height. For
						// example, y = -300 and height 60 gives smoothScrollBy(0, -360).
						scrollView.smoothScrollBy(0, location[1]
								- field.getMeasuredHeight());

					} catch (Exception exception) {

						{
							exception.printStackTrace();
						}
					}
				}
			};

			handler.postDelayed(runnable, 100);
		}
	}

	/**
	 * Fetches the suffix names asynchronously; on success it fills the spinner, switches the
	 * flipper to it and restores the stored suffix. On a fault it only shows an error toast and
	 * the free-text field stays in use.
	 */
	private void loadSuffixNames() {
		
		MyChoiceEligibility2.fetchSuffixNames(activity, new WebServiceHandlerFragment.ResponseCallback() {

			@Override
			public void onWebServiceResponse(WebServiceResponse response) {
			
				if (response != null)
				{
					if (response.isFaultResponse())
					{
						Utils.showToast(activity, ErrorUtils.getTrackingError(activity, response.getError()));
					}
					else
					{
						if (!activity.isFinishing())
						{
							GetSuffixNamesResponse suffixResponse = (GetSuffixNamesResponse) response;
							suffixNamesList = suffixResponse.getSuffixNamesList();
							
							if (suffixNamesList != null) {
								suffixAdapter = new SuffixAdapter(activity,
										R.layout.simple_list_item_layout,
										suffixNamesList.getSuffixName());

								suffixSpinner.setAdapter(suffixAdapter);
								suffixFlipper.showNext();

								suffixSpinner
										.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

											@Override
											public void onItemSelected(
													AdapterView<?> adp, View selectedView, int pos,
													long id) {
												// Positions 0 and 1 both clear the suffix to "";
												// only position 2 and above pick a real name, e.g.
												// pos 3 sets suffix to the adapter's item 3.
												if (pos > 1) {
													suffix = suffixAdapter.getItem(pos);
												} else {

													suffix = "";
												}
												
												// Choosing a real suffix moves focus on to the
												// description field.
												if (!Utils.isNullOrEmpty(suffix)) {
													descriptionField.requestFocus();
												}
											}

											@Override
											public void onNothingSelected(
													AdapterView<?> adp) {

											}
										});

								if (!Utils.isNullOrEmpty(suffix)) {
									if (suffixFlipper.getDisplayedChild() == 1) {
										suffixSpinner.setSelection(suffixAdapter
												.getPosition(suffix));
									} 
								}
							}			
						}
					}
				}
				
			}
		});
	}

	/**
	 * Builds the update request from the form. The primary contact starts as clone() of the stored
	 * one, and its three names are overwritten with the trimmed inputs. The suffix comes from the
	 * spinner's selection while the spinner is shown, otherwise from the HTML-encoded text field.
	 * The description is also HTML-encoded.
	 */
	private Bundle buildUpdateBundle() {

		EnrollmentInfo enrollmentInfo = new EnrollmentInfo();
		enrollmentInfo.setDeliveryAddress(addressFragment.getAddress());

		enrollmentInfo.setPrimaryContactInfo(activity.getEnrollmentResponse().getEnrollmentInfo().getPrimaryContactInfo().clone());
		enrollmentInfo.getPrimaryContactInfo().setFirstName(
				firstNameField.getText().toString().trim());
		enrollmentInfo.getPrimaryContactInfo().setLastName(
				lastNameField.getText().toString().trim());
		enrollmentInfo.getPrimaryContactInfo().setMiddleInitial(
				middleNameField.getText().toString().trim());

		if (suffixFlipper.getDisplayedChild() == 1) {

			if (suffix != null) {
				enrollmentInfo.getPrimaryContactInfo().setSuffix(suffix);
			}

		} else {

			enrollmentInfo.getPrimaryContactInfo().setSuffix(
					TextUtils.htmlEncode(suffixTextField.getText().toString().trim()));
		}
		enrollmentInfo.setEnrollmentDescription(TextUtils.htmlEncode(descriptionField
				.getText().toString().trim()));
		
		// Sets the enrolled flag to true only when the encoded new description differs from the
		// stored one; handleEnrollmentResponse reads this flag to choose between refreshing the
		// enrollment list and continueEnrollment.
		applicationData.setEnrolled(activity.getEnrollmentResponse().getEnrollmentInfo().getEnrollmentDescription().equals(enrollmentInfo.getEnrollmentDescription()) == false);

		Bundle bundle = new Bundle();

		String enrollmentNumber = activity.getEnrollmentResponse().getEnrollmentInfo().getEnrollmentNumber();

		bundle.putString("EnrollmentNumber", enrollmentNumber);
		bundle.putSerializable("EnrollmentData", enrollmentInfo);
		

		// Children are read from last to first and empty ones are skipped, e.g. fields "Al", "Bo"
		// and an empty one give ["Bo", "Al"].
		ArrayList<String> nameVariations = new ArrayList<String>();
		
		if (nameVariationsLayout.getChildCount() > 0) {
			for (int i = (nameVariationsLayout.getChildCount() - 1); i >= 0; i--) {
				
				ClearableEditText child = (ClearableEditText) nameVariationsLayout.getChildAt(i);
				if (child != null) {
					
					if (!child.isTextEmpty()) {
						
						nameVariations.add(child.getText().toString());
					}
				}
			}
		}
		
		bundle.putStringArrayList("MEMBER_NAME_VARIATIONS", nameVariations);


		return bundle;
	}

	/**
	 * Shows progress and sends the bundle. A null or fault response is handled here: progress is
	 * hidden and a toast shown. Any other response is cast to MCEnrollmentResponse and passed to
	 * handleEnrollmentResponse, which hides progress itself.
	 */
	private void submitEnrollment(Bundle enrollBundle) {

		activity.showProgress(this);

		enrollmentUpdater.submit(activity, enrollBundle, new WebServiceHandlerFragment.ResponseCallback() {
			
			@Override
			public void onWebServiceResponse(WebServiceResponse response) {
				
				if (response == null) {

					activity.hideProgress();

					Utils.showToast(activity, R.string.code_9650000);

				} else if (response.getResponseStatusCode() == ResponseStatusCode.FAULT_RESPONSE) {

					activity.hideProgress();
					
					// A failed submit clears any pending enrollment token, so the next attempt
					// does not reuse it.
					activity.getUpgradePreference().setEnrollmentToken("");

					Utils.showToast(activity, ErrorUtils.getEnrollmentErrorString(activity, response.getError().getErrorDetails()));

					onResume();

				} else {

					handleEnrollmentResponse((MCEnrollmentResponse) response);
				}
			}
		});		
	}

	/**
	 * Handles a submit response only while the activity is not stopped. The branches are checked
	 * in order: an identity check, the alert that locks retries, a plain success without either
	 * address alert, and otherwise address suggestions.
	 */
	public void handleEnrollmentResponse(final MCEnrollmentResponse enrollmentResponse) {

		activity.hideProgress();

		if (!activity.stopped) {

			if (enrollmentResponse == null) {

				Utils.showToast(activity, R.string.code_9650000);

			} else if (enrollmentResponse.isSuccessResponse()) {

				if (enrollmentResponse.isIdentityCheckRequiredIndicator()) {

					String country = AppValues.getDefaultAddress(activity)
							.getCountry();
					// Looked up here rather than in onViewCreated, so dobField is null until the
					// first identity check.
					dobField = (ClearableEditText) getView().findViewById(R.id.editDOB);

					// With the date-of-birth field already visible, the entered date is sent for
					// verification.
					if (dobField.isShown()) {

						String enteredDob = dobField.getText().toString();

						enrollmentUpdater
								.verifyDob(enrollmentResponse, enteredDob);

					} else {
						// Asks whether the default address's country needs a date of birth. If so,
						// the layout is shown and highlighted for 5000 ms and the user must submit
						// again. If not, verification goes on with an empty date.
						MyChoiceEligibility2.checkDateOfBirthRequired(activity, country, "", new BooleanResultListener() {
							
							@Override
							public void onResult(boolean result) {
								
								if (result) {

									dobLayout.setVisibility(View.VISIBLE);

									Utils
											.showToast(activity,
													R.string.contextualError_provideDateOfBirth);
									Utils.fadeBackgroundColor(activity, dobField, R.drawable.background_fade, 5000);
									
									if (Build.VERSION.SDK_INT > 13){
										Utils.animateTextColor(activity, dobField.getField(), 5000);
									}
									
									scrollView.postDelayed(new Runnable() {
										
										@Override
										public void run() {
											
											dobField.setBackground("");
										}
									}, 5000);
									
									// The field is made non-focusable and a click opens a date
									// picker, so dates are entered only through the picker in the
									// format it produces.
									dobField.setFocusable(false);
									dobField
											.setClickListener(new View.OnClickListener() {

												@Override
												public void onClick(
														View clickedView) {

													if (dobDialog == null) {

														MyChoiceEligibility2.showDatePicker(
																activity,
																new DateSelectListener() {

																	@Override
																	public void onDateSelected(
																			String date) {
																		
																		dobField.clearError();

																		dobField.setText(date);
																	}
																});
													}

												}
											});						

								} else {

									dobLayout.setVisibility(View.GONE);

									dobField.setText("");

									String enteredDob = dobField.getText()
											.toString();

									enrollmentUpdater.verifyDob(
											enrollmentResponse, enteredDob);
								}
							}
						});
					}

				} else if (enrollmentResponse.containsAlert("9651084")) {

					// The cookie lifetime is parsed as whole hours and added to the current time,
					// e.g. "5" stores now plus five hours in epoch milliseconds under
					// "CookieLifeTime". Integer.parseInt throws if the value is not an integer
					// string.
					String timeDisplay = enrollmentResponse
							.getCookieLifeTime();
					Calendar c = Calendar.getInstance();
					c.add(Calendar.HOUR, Integer.parseInt(timeDisplay));
					long dateL = c.getTime().getTime();
					AppPreferences.getInstance(activity).putLong("CookieLifeTime", dateL);
					Utils.showToast(activity,
							"Please try again after " + timeDisplay
									+ " hours.");
					Intent intent = new Intent();
					intent.putExtra("UNDERAGE_USER", true);
					// Ends the screen with RESULT_CANCELED and the UNDERAGE_USER extra so the
					// caller can react.
					activity.setResult(Activity.RESULT_CANCELED, intent);
					activity.finish();

				} else if (!enrollmentResponse.containsAlert("9651076") && !enrollmentResponse.containsAlert("9651077")) {

					// When buildUpdateBundle flagged a changed description, the enrollment list is
					// reloaded before finishing; otherwise the activity continues its enrollment
					// flow with this response.
					if (applicationData != null
							&& applicationData.isEnrolled()) {
						MyChoiceUtils.getEnrollmentsList(activity,
								new WebServiceHandlerFragment.ResponseCallback() {

									@Override
									public void onWebServiceResponse(WebServiceResponse response2) {

										if (response2 == null) {

											Utils.showToast(activity, R.string.code_9650000);

										} else if (response2.isSuccessResponse()) {

											GetEnrollmentsResponse enrollmentsResponse = (GetEnrollmentsResponse) response2;

											if (enrollmentResponse != null) {
												
												AppValues.enrollmentList = enrollmentsResponse
														.getEnrollmentSummaries();

												UPSFragment.applicationData.setEnrollments(enrollmentsResponse);
												
												AppValues.enrollmentList = UPSFragment.applicationData.getEnrollments()
														.getEnrollmentSummaries();

												// The response is stored before saveEnrollmentCache,
												// which reads the enrollment number from the
												// activity's current response.
												activity.setEnrollmentResponse(enrollmentResponse);
												saveEnrollmentCache();

												Utils.refreshApp(activity);

												Utils
														.showToast(
																activity,
																R.string.addressUpdateSuccessful);
												activity.finish();
											}

										} else {

											Utils
													.showToast(
															activity,
															ErrorUtils.getEnrollmentErrorString(activity,
																	response2.getError().getErrorDetails()),
															true);
										}

									}
								}, getString(R.string.loading));

						// Reset right after the list request is started, before its callback runs,
						// so the next submission decides afresh.
						applicationData.setEnrolled(false);

					} else {
						activity.setEnrollmentResponse(enrollmentResponse);
						activity.continueEnrollment();
					}

				} else {
					// The address needs confirmation; offer the suggested addresses
					activity.getUpgradePreference().setEnrollmentToken(enrollmentResponse.getVerificationInformation().getEnrollmentToken());

					// The object returned by getAddress() is edited in place when a suggestion is
					// chosen and then written back into the fields, so the next bundle carries the
					// suggestion.
					final Address newAddress = addressFragment.getAddress();

					ArrayList<Address> suggestions = enrollmentResponse.getSuggestedAddresses();					

					Utils.showAddressSuggestions(activity, newAddress, suggestions, new AddressSuggestionListener() {

						@Override
						public void onKeepOriginal() {

							// Keeping the original marks the address as confirmed and resubmits
							// the same form data.
							activity.getUpgradePreference().setAddressConfirmed(true);

							Bundle enrollBundle = buildUpdateBundle();
							submitEnrollment(enrollBundle);
						}

						@Override
						public void onSuggestionSelected(Address address) 
						{
							// Only city, state or province and postal code are taken from the
							// suggestion; the street lines stay as entered.
							newAddress.setCity(address.getCity());
							newAddress.setStateProvince(address.getStateProvince());
							newAddress.setPostalCode(address.getPostalCode());
							
							addressFragment.fillFields(newAddress);
							
							Bundle enrollBundle = buildUpdateBundle();
							submitEnrollment(enrollBundle);
						}

						@Override
						public void onSuggestionCancelled() {

							activity.getUpgradePreference().setEnrollmentToken("");
						}

					});
				}
			}
		}
	}

	/**
	 * Handles the result of a resumed verification. Error code "9651013" gets its own message and
	 * other faults a generic enrollment error. On success the new response is stored, cached and
	 * the app refreshed before the screen closes.
	 */
	protected void handleUpdateResponse(WebServiceResponse response) {

		if (response == null) {

			Utils.showToast(activity, R.string.code_9650000);

		} else if (response.isFaultResponse()) {
			
			if (response.containsError("9651013")) {
				
				Utils.showToast(activity, R.string.code_9651013);
				
				
			} else {
			
				Utils.showToast(activity, ErrorUtils.getEnrollmentErrorString(activity, response.getError().getErrorDetails()));
			}

		} else {

			activity.setEnrollmentResponse((MCEnrollmentResponse) response);

			Utils.showToast(activity, R.string.addressUpdateSuccessful);

			saveEnrollmentCache();

			Utils.refreshApp(activity);

			activity.finish();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		if (data != null) {
			// A cancelled result for request 2030 only shows its MESSAGE extra when one is
			// present; every other result is read as an enrollment response.
			if (requestCode == 2030 && resultCode == Activity.RESULT_CANCELED) {
				Bundle bun = data.getExtras();
				if (bun != null && !Utils.isNullOrEmpty(bun.getString("MESSAGE"))) {
					Utils.showToast(activity, bun.getString("MESSAGE"));
				}
			} else {
				MCEnrollmentResponse response = (MCEnrollmentResponse) data.getSerializableExtra("EnrollmentData");

				if (response != null && !response.isFaultResponse()) {
					
					// Without update info, verification is resumed with the response's enrollment
					// token and the result goes to handleUpdateResponse; with update info the
					// response is handled directly.
					if (response.getEnrollmentInfo().getUpdateInfo() == null) {
						
						enrollmentUpdater.resumeVerification(activity, response.getVerificationInformation().getEnrollmentToken(), new WebServiceHandlerFragment.ResponseCallback() {
							
							@Override
							public void onWebServiceResponse(WebServiceResponse updateResponse) {
								
								handleUpdateResponse(updateResponse);
							}
						});
						
					} else {
						handleUpdateResponse(response);
					}
				}
			}
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Marks a pending change and stores the enrollment number as the session token; callers must
	 * set the new enrollment response on the activity first.
	 */
	private void saveEnrollmentCache() {

		UPSMobileApplicationData.getInstance().setPendingFlag(true);
		UPSMobileApplicationData.getInstance().setSessionToken(activity.getEnrollmentResponse().getEnrollmentInfo().getEnrollmentNumber());
	}

	@Override
	public void onPopupShown(ClearableEditText field) {

		// Only one error popup stays open: showing a popup on a different field dismisses the
		// previous one.
		if (focusedField != null && focusedField != field)
			focusedField.dismissErrorPopup();

		focusedField = field;
	}
	
	/**
	 * Appends an empty variation field while fewer than ten exist, then scrolls to the bottom if
	 * the root view is a ScrollView. At ten children nothing is added, but the scroll still runs.
	 */
	private void addVariationField() {				
		
		if (nameVariationsLayout.getChildCount() < 10) {
			
			final ClearableEditText field = new ClearableEditText(activity);
			// The tag is the field's index when added; it is not updated when earlier fields are
			// removed.
			field.setTag(Integer.toString(nameVariationsLayout.getChildCount()));
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			params.setMargins(0, 0, 0, DisplayUtils.dpToPx(activity, 20));
			field.setLayoutParams(params);
			field.setMaxLength(35);
			field.setTextDeleteListener(new ClearableEditText.TextDeleteListener() {
				
				@Override
				public void onTextDelete() {
					
					// Clearing a field removes it while other fields remain; the last field is
					// only emptied, so one input always stays.
					if (nameVariationsLayout.getChildCount() > 1) {
						for (int i = (nameVariationsLayout.getChildCount() - 1); i >= 0; i--) {
							if (nameVariationsLayout.getChildAt(i) == field) {
								nameVariationsLayout.removeViewAt(i);
								break;
							}
						}
					}
					else {
						field.clearText();
					}
				}
			});
			field.setHint(R.string.firstNameVariationHint);
			nameVariationsLayout.addView(field);
			newVariationField = field;
			
			// Typing into the newest field appends another empty one
			field.setTextWatcher(new TextWatcher() {
				
				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {}
				
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
				
				@Override
				public void afterTextChanged(Editable s) {
				
					// Only text in the newest field appends another one, so editing older fields
					// does not add more.
					if (!field.isTextEmpty() && nameVariationsLayout.getChildCount() < 10
							&& (newVariationField.equals(field) || newVariationField == null)) {
						newVariationField = null;
						addVariationField();
					}
				}
				
			});
		}

		try {
            View v = getView();

            if (v instanceof ScrollView) {
            	((ScrollView) v).fullScroll(ScrollView.FOCUS_DOWN);
    		}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Creates one filled field per stored nickname, up to ten, then calls addVariationField for a
	 * trailing empty one. E.g. 3 nicknames give 4 fields; 10 or more give 10 filled fields and no
	 * empty one.
	 */
	private void populateNicknames() {
		
		if (activity.getEnrollmentResponse().getEnrollmentInfo().getPrimaryContactInfo().getNicknames() != null) {
			if (activity.getEnrollmentResponse().getEnrollmentInfo().getPrimaryContactInfo().getNicknames().size() > 0) {
				for (int i = 0; i < activity.getEnrollmentResponse().getEnrollmentInfo().getPrimaryContactInfo().getNicknames().size(); i++) {
					if (nameVariationsLayout.getChildCount() < 10) {
						
						final ClearableEditText field = new ClearableEditText(activity);
						field.setTag(Integer.toString(nameVariationsLayout.getChildCount()));
						RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
						field.setLayoutParams(params);
						field.setMaxLength(35);
						// These fields are spaced with 20 dp of top padding, while fields from
						// addVariationField use a 20 dp bottom margin.
						field.setPadding(0, DisplayUtils.dpToPx(activity, 20), 0, 0);
						
						field.setTextDeleteListener(new ClearableEditText.TextDeleteListener() {
							
							@Override
							public void onTextDelete() {
								
								if (nameVariationsLayout.getChildCount() > 1) {
									for (int index = (nameVariationsLayout.getChildCount() - 1); index >= 0; index--) {
										if (nameVariationsLayout.getChildAt(index) == field) {
											nameVariationsLayout.removeViewAt(index);
											break;
										}
									}
								}
								else {
									field.clearText();
								}
							}
						});
						field.setText((CharSequence) activity.getEnrollmentResponse().getEnrollmentInfo().getPrimaryContactInfo().getNicknames().get(i));
						nameVariationsLayout.addView(field);
					}
				}
			}
		}
		
		addVariationField();
	}
}
