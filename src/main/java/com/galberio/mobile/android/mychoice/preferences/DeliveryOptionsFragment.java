/*
 * Builds a delivery-preferences screen that shows only the option rows whose subcategory codes are
 * in the available subcategory list. Each shown row's status text is read from the activity's
 * enrollment response. Tapping a row first passes through requireMyChoiceTerms. Each launch method
 * then either opens an editing activity or, when that subcategory requires authentication, records
 * pendingAction and starts authentication. onActivityResult handles request code 2030 by
 * refetching subcategories and replaying the recorded action with pendingCallback, and it always
 * re-reads the statuses afterwards.
 */
package com.galberio.mobile.android.mychoice.preferences;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.UPSFragment;
import com.galberio.mobile.android.common.MyChoiceAction;
import com.galberio.mobile.android.common.PreferencesPaymentLoadType;
import com.galberio.mobile.android.common.WebServiceHandlerFragment;
import com.galberio.mobile.android.lib.UPSButton;
import com.galberio.mobile.android.mychoice.preferences.deliverypreference.JalviRixLocationMainActivity;
import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.enrollment.response.GetAvailableMCSubcategoriesResponse;
import com.galberio.mobile.webservices.enrollment.response.MCEnrollmentResponse;
import com.galberio.mobile.webservices.enrollment.type.SubCategory;
import com.galberio.mobile.webservices.enrollment.type.SurePostOrBasicPackageSetting;

import java.util.ArrayList;
import java.util.Collections;

import com.galberio.mobile.android.util.ErrorUtils;
import unnamed.MyChoiceEligibility2;
import com.galberio.mobile.android.util.Utils;

/**
 * Assumes activity.getEnrollmentResponse() and its enrollment info are non-null whenever views are
 * built, refreshed or launched, since none of those paths check for null.
 */
public class DeliveryOptionsFragment extends UPSFragment {

	private View leaveAtLayout = null;
	private TextView leaveAtStatus = null;

	private View shipmentReleaseLayout = null;
	private TextView shipmentReleaseStatus = null;

	private View securityCodeLayout = null;
	private TextView securityCodeStatus = null;

	private View adlLayout = null;
	private TextView adlHeaderText = null;
	private TextView adlStatus = null;

	private View surePostUpgradeLayout = null;
	private TextView surePostText = null;

	private LinearLayout optionsLayout = null;

	private LayoutInflater inflater = null;

	/**
	 * Kept across view recreation and replaced after authentication, so the authentication checks
	 * in the launch methods use the latest list.
	 */
	private ArrayList<SubCategory> subCategories;
	/**
	 * Rebuilt by initViews and read by refreshStatuses, so initViews must run first or
	 * refreshStatuses would throw on a null list.
	 */
	private ArrayList<String> subCategoryCodes;
	/**
	 * Child positions within optionsLayout of the rows made visible, used to place splitters
	 * between them.
	 */
	private ArrayList<Integer> splitterIndexes = new ArrayList<Integer>();
	/**
	 * Set only in initViews when the SurePost row is shown, so refreshStatuses fills the SurePost
	 * text only for a visible row.
	 */
	private boolean autoUpgradeEnabled = false;

	private UPSButton selectAdlButton = null;

	// Action and callback to resume once authentication has completed
	private MyChoiceAction pendingAction = MyChoiceAction.None;
	/**
	 * Set only by the security-code row and cleared by every other row, so a replay after
	 * authentication never carries a stale security-code callback into another action.
	 */
	private WebServiceHandlerFragment.ResponseCallback pendingCallback = null;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Kept so initViews can inflate splitter views into optionsLayout.
		this.inflater = inflater;
		return inflater.inflate(R.layout.del_preference_option_layout, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		initViews();

		refreshStatuses();
	}

	@Override
	public void onResume() {
		super.onResume();
		Utils.trackEvent("onScreenView","settings/preference~Delivery Preferences~view~settings; preferences", activity, null);
	}

	private void initViews() {
		optionsLayout = (LinearLayout) getView().findViewById(R.id.optionsLayout);
		// The list is a field that survives view recreation, so clearing it stops indexes from an
		// earlier view adding extra splitters.
		splitterIndexes.clear();

		leaveAtLayout = getView().findViewById(R.id.prefLeaveAtLayout);
		leaveAtStatus = (TextView) getView().findViewById(R.id.leaveAtStatus);
		shipmentReleaseLayout = getView().findViewById(R.id.prefShipmentReleaseLayout);
		shipmentReleaseStatus = (TextView) getView().findViewById(R.id.shipmentReleaseStatus);
		securityCodeLayout = getView().findViewById(R.id.prefSecurityCodeLayout);
		securityCodeStatus = (TextView) getView().findViewById(R.id.securityCodeStatus);
		adlLayout = getView().findViewById(R.id.prefAdlLayout);
		adlHeaderText = (TextView) getView().findViewById(R.id.pref_alt_del_locationHeaderText);
		adlStatus = (TextView) getView().findViewById(R.id.pref_alt_del_location_status);
		selectAdlButton = (UPSButton) getView().findViewById(R.id.selectADLButton);
		surePostUpgradeLayout = getView().findViewById(R.id.surepostUpgradeOptions);
		surePostText = (TextView) getView().findViewById(R.id.surepostText);

		// Reads application data only when nothing is cached, so a list refreshed in
		// onActivityResult is not overwritten on view recreation.
		if(subCategories == null && getApplicationData() != null) {
			subCategories = getApplicationData().getMcSubcategories().getListOfAvailableSubCategories();
		}

		subCategoryCodes = new ArrayList<String>();

		if(subCategories != null && !subCategories.isEmpty()) {
			for (SubCategory category : subCategories) {
				subCategoryCodes.add(category.getSubCategoryCode());
			}
		} else {
			// With no subcategories, none of the code checks below match, so only the SurePost row
			// can become visible.
			subCategoryCodes.add("");
		}

		if(subCategoryCodes.contains("013")) {
			leaveAtLayout.setVisibility(View.VISIBLE);
			// Records the row's position so a splitter can be inserted after it once all rows are
			// known.
			splitterIndexes.add(optionsLayout.indexOfChild(leaveAtLayout));

			leaveAtLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Clears any callback left from a security-code tap, because this action takes
					// none.
					pendingCallback = null;

					if(requireMyChoiceTerms(MyChoiceAction.LeaveAt, null)) {
						launchLeaveAt();
					}
				}
			});
		}

		// The same code-plus-restriction test is repeated in refreshStatuses, so the status is
		// filled only when this row is shown.
		if(subCategoryCodes.contains("015") && !MyChoiceEligibility2.isShipmentReleaseRestricted(activity.getEnrollmentResponse())) {
			shipmentReleaseLayout.setVisibility(View.VISIBLE);
			splitterIndexes.add(optionsLayout.indexOfChild(shipmentReleaseLayout));

			shipmentReleaseLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					pendingCallback = null;

					if(requireMyChoiceTerms(MyChoiceAction.ShipmentRelease, null)) {
						launchShipmentRelease();
					}
				}
			});
		}

		if(subCategoryCodes.contains("014")) {
			securityCodeLayout.setVisibility(View.VISIBLE);
			splitterIndexes.add(optionsLayout.indexOfChild(securityCodeLayout));

			securityCodeLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// On a non-fault response the new enrollment response replaces the activity's
					// copy and statuses are redrawn. A fault shows the enrollment error text and
					// null shows a generic error, leaving the status unchanged.
					WebServiceHandlerFragment.ResponseCallback callback = new WebServiceHandlerFragment.ResponseCallback() {
						@Override
						public void onWebServiceResponse(WebServiceResponse response) {
							if(response != null) {
								if(!response.isFaultResponse()) {
									activity.setEnrollmentResponse((MCEnrollmentResponse) response);
									refreshStatuses();
								} else {
									Utils.showToast(activity, ErrorUtils.getEnrollmentErrorString(activity, response.getError().getErrorDetails()), true );
								}
							} else {
								Utils.showToast(activity, R.string.code_9650000, true );
							}
						}
					};

					// Stored before the terms check so that, if authentication is needed,
					// onActivityResult can hand the same callback to resumePendingAction.
					pendingCallback = callback;

					if(requireMyChoiceTerms(MyChoiceAction.SecurityCode, callback)) {
						launchSecurityCode(callback);
					}
				}
			});
		}

		// Any one of the three codes shows the row. refreshStatuses later decides whether the row
		// itself or selectAdlButton takes taps.
		if(subCategoryCodes.contains("003") ||
			subCategoryCodes.contains("002") ||
				subCategoryCodes.contains("004")) {
			adlLayout.setVisibility(View.VISIBLE);
			splitterIndexes.add(optionsLayout.indexOfChild(adlLayout));

			adlLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					pendingCallback = null;

					if(requireMyChoiceTerms(MyChoiceAction.ADL, null)) {
						launchAdl();
					}
				}
			});

			selectAdlButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					pendingCallback = null;

					if(requireMyChoiceTerms(MyChoiceAction.ADL, null)) {
						launchAdl();
					}
				}
			});
		}

		// Read here and again in refreshStatuses so the SurePost text follows the latest
		// enrollment response.
		SurePostOrBasicPackageSetting surePostOrBasicPackageSetting = activity.getEnrollmentResponse().getEnrollmentInfo().getSurePostOrBasicPackageSetting();

		// Needs a US delivery address (case ignored) and a non-null setting with auto-upgrade
		// enabled. A non-US country hides the row whatever the setting says.
		if(activity.getEnrollmentResponse().getEnrollmentInfo().getDeliveryAddress().getCountry().equalsIgnoreCase("US") &&
				(surePostOrBasicPackageSetting != null && surePostOrBasicPackageSetting.isAutoUpgradeEnabledIndicator())) {
			autoUpgradeEnabled = true;
			surePostUpgradeLayout.setVisibility(View.VISIBLE);
			splitterIndexes.add(optionsLayout.indexOfChild(surePostUpgradeLayout));

			surePostUpgradeLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Set on every tap before the terms check, so the same values are in place
					// whether the launch happens at once or after the user agrees to the terms.
					activity.getNavigationHandler().setPreferenceChanged(false);
					activity.getNavigationHandler().setPreferenceText(surePostText.getText().toString());
					activity.getNavigationHandler().setPaymentLoadType(PreferencesPaymentLoadType.SUREPOST);

					if(requireMyChoiceTerms(MyChoiceAction.TaldaRel, null)) {
						launchSurePostPreference();
					}
				}
			});
		}

		// Add a splitter below every visible option except the last one
		Collections.sort(splitterIndexes, Collections.reverseOrder());
		// Descending order means inserting at index + 1 for a lower row never shifts the rows
		// above it still to be handled. Example: rows at 0, 2 and 5 sort to 5, 2, 0. Row 5 is
		// skipped, then splitters go in at 3 and at 1.
		for(Integer index : splitterIndexes) {
			// After sorting, the first element is the bottom-most visible row, which gets no
			// splitter below it.
			if(index != splitterIndexes.get(0)) {
				optionsLayout.addView(inflater.inflate(R.layout.horizontal_splitter, optionsLayout, false), index + 1);
			}
		}
	}

	private void refreshStatuses() {
		if(subCategoryCodes.contains("013")) {
			String code = activity.getEnrollmentResponse().getEnrollmentInfo().getDeliveryInstructions().getLeaveAt().getCode();

			// An empty code or "OO" shows the no-preference text; any other code shows the
			// leave-at description from the response.
			leaveAtStatus.setText((code.equals("") || code.equals("OO")) ? getResources().getString(R.string.no_preference) : activity.getEnrollmentResponse().getEnrollmentInfo().getDeliveryInstructions().getLeaveAt().getDescription());
		}

		if(subCategoryCodes.contains("015") && !MyChoiceEligibility2.isShipmentReleaseRestricted(activity.getEnrollmentResponse())) {
			// Text comes from the authorization check on the current enrollment response, not from
			// anything stored in the fragment.
			shipmentReleaseStatus.setText((MyChoiceEligibility2.isShipmentReleaseAuthorized(activity.getEnrollmentResponse())) ?
				R.string.authorized : R.string.not_authorized);
		}

		if(subCategoryCodes.contains("014")) {
			// Only the presence indicator is used, so the status says a value was provided without
			// showing the code.
			boolean securityCodeEntIndicator = activity.getEnrollmentResponse().getEnrollmentInfo().getDeliveryInstructions().isSecurityCodeEntIndicator();

			securityCodeStatus.setText((securityCodeEntIndicator) ?
				R.string.mychoice_value_provided : R.string.none_set_text);
		}

		if(subCategoryCodes.contains("003") ||
				subCategoryCodes.contains("002") ||
				subCategoryCodes.contains("004")) {
			// A non-null package-delivery-options object means a location is already chosen. Then
			// the row itself is clickable and the select button is hidden; otherwise the reverse
			// applies, so exactly one of them takes taps.
			if(activity.getEnrollmentResponse().getEnrollmentInfo().getPackageDeliveryOptions() != null) {
				adlHeaderText.setText(R.string.jalviRixLocation);

				String deliveryPreference = activity.getEnrollmentResponse().getEnrollmentInfo().getPackageDeliveryOptions().getDeliveryPreference();
				// Only "01", "02" and "03" map to a status; any other code leaves the previous
				// status text in place.
				if(deliveryPreference.equals("01")) {
					adlStatus.setText(R.string.destination_pref_uap_for_all_pkgs);
				}
				else if(deliveryPreference.equals("02")) {
					adlStatus.setText(R.string.destination_pref_uap_for_1a);
				}
				else if(deliveryPreference.equals("03")) {
					adlStatus.setText(R.string.destination_pref_3_attempt);
				}

				selectAdlButton.setVisibility(View.GONE);
				adlLayout.setClickable(true);
			} else {
				adlHeaderText.setText(R.string.setJalviRixLocation);
				adlStatus.setText(R.string.customizeDeliveryInconvenience);

				selectAdlButton.setVisibility(View.VISIBLE);
				adlLayout.setClickable(false);
			}
		}

		if(autoUpgradeEnabled) {
			SurePostOrBasicPackageSetting surePostOrBasicPackageSetting = activity.getEnrollmentResponse().getEnrollmentInfo().getSurePostOrBasicPackageSetting();
			surePostText.setText(MyChoiceEligibility2.getSurePostUpgradeText(activity, surePostOrBasicPackageSetting));
		}
	}

	private void launchLeaveAt() {
		// When authentication is required, the action is remembered instead of launched;
		// onActivityResult replays pendingAction once request 2030 reports success and the
		// subcategories are refetched.
		if(MyChoiceEligibility2.requiresAuthentication(subCategories, "013")) {
			pendingAction = MyChoiceAction.LeaveAt;
			MyChoiceEligibility2.startAuthentication(activity, activity.getEnrollmentResponse().getEnrollmentInfo().getEnrollmentNumber(), activity.getEnrollmentResponse().getEnrollmentInfo().getDeliveryAddress(), (String) null);
		}
		else {
			Intent leaveAt = new Intent(activity, PreferencesActionActivity.class);
			Bundle bundle = new Bundle();
			// The PREFERENCE_ACTION key tells PreferencesActionActivity which preference to edit.
			// All three PreferencesActionActivity launches for leave-at, shipment release and
			// security code use request code 281.
			bundle.putString("PREFERENCE_ACTION", "LEAVE_AT_CODE");
			leaveAt.putExtras(bundle);
			activity.startActivityForResult(leaveAt, 281);
		}
	}

	private void launchShipmentRelease() {
		if(MyChoiceEligibility2.requiresAuthentication(subCategories, "015")) {
			pendingAction = MyChoiceAction.ShipmentRelease;
			MyChoiceEligibility2.startAuthentication(activity, activity.getEnrollmentResponse().getEnrollmentInfo().getEnrollmentNumber(), activity.getEnrollmentResponse().getEnrollmentInfo().getDeliveryAddress(), (String) null);
		}
		else {
			Intent shipmentRelease = new Intent(activity, PreferencesActionActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("PREFERENCE_ACTION", "AUTHORIZE_SHIPMENT_RELEASE");
			shipmentRelease.putExtras(bundle);
			activity.startActivityForResult(shipmentRelease, 281);
		}
	}

	/**
	 * The callback is taken as a parameter so a replay through resumePendingAction can reach the
	 * same response handling as a direct tap.
	 */
	private void launchSecurityCode(final WebServiceHandlerFragment.ResponseCallback callback) {
		if(MyChoiceEligibility2.requiresAuthentication(subCategories, "014")) {
			pendingAction = MyChoiceAction.SecurityCode;
			MyChoiceEligibility2.startAuthentication(activity, activity.getEnrollmentResponse().getEnrollmentInfo().getEnrollmentNumber(), activity.getEnrollmentResponse().getEnrollmentInfo().getDeliveryAddress(), (String) null);
		}
		else {
			// An existing code can only be erased here: confirming sends an empty code through
			// updateSecurityCode, and the callback then redraws the status. Without an existing
			// code, the entry screen opens instead.
			if(activity.getEnrollmentResponse().getEnrollmentInfo().getDeliveryInstructions().isSecurityCodeEntIndicator()) {
                new AlertDialog.Builder(activity)
                        .setTitle(R.string.mychoice_securityCode)
                        .setMessage(R.string.remove_security_code)
                        .setPositiveButton(activity.getString(R.string.erase_code), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int whichButton) {
                                MyChoiceEligibility2.updateSecurityCode(activity, "", callback);
                            }
                        })
                        .setNegativeButton(R.string.cancel_button_text, null).create().show();
					// Logged when the erase dialog is shown, whether or not the user confirms.
					Utils.trackEvent("onScreenView", "settings/preference/erasecode~Security Code Erase~view~settings; preferences", activity, null);
            } else {
				Intent securityCode = new Intent(activity, PreferencesActionActivity.class);
				Bundle bundle = new Bundle();
				bundle.putString("PREFERENCE_ACTION", "SECURITY_CODE");
				securityCode.putExtras(bundle);
				activity.startActivityForResult(securityCode, 281);
			}
		}
	}

	private void launchAdl() {
		// Authentication is required if any one of the three location codes requires it, matching
		// how the row is shown for any one of them.
		if(MyChoiceEligibility2.requiresAuthentication(subCategories, "003") ||
				MyChoiceEligibility2.requiresAuthentication(subCategories, "002") ||
				MyChoiceEligibility2.requiresAuthentication(subCategories, "004")) {
			pendingAction = MyChoiceAction.ADL;
			MyChoiceEligibility2.startAuthentication(activity, activity.getEnrollmentResponse().getEnrollmentInfo().getEnrollmentNumber(), activity.getEnrollmentResponse().getEnrollmentInfo().getDeliveryAddress(), (String) null);
		}
		else {
			Intent delPreferenceIntent = new Intent(activity, JalviRixLocationMainActivity.class);
			// Passes the full code list, so the started screen sees every available subcategory,
			// not just the location ones.
			delPreferenceIntent.putExtra("SUBCATEGORIES", subCategoryCodes);
			activity.startActivityForResult(delPreferenceIntent, 293);
		}
	}

	private void launchSurePostPreference() {
		// Unlike the other launches, this one has no authentication check and uses request code
		// 270.
		Intent surePostPreference = new Intent(activity, PreferencesActionActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("PREFERENCE_ACTION", "SUREPOST_PREFERENCE");
		surePostPreference.putExtras(bundle);
		activity.startActivityForResult(surePostPreference, 270);
	}

	/**
	 * Returns true at once when the terms are already agreed, and the caller launches directly.
	 * Otherwise it shows the terms dialog and returns false, so the caller does nothing. Agreeing
	 * replays the action with the same callback only if agreement reports success; declining just
	 * dismisses.
	 */
	private boolean requireMyChoiceTerms(final MyChoiceAction action, final WebServiceHandlerFragment.ResponseCallback callback) {
		if(activity.getEnrollmentResponse().getEnrollmentInfo().isAgreedToMyChoiceTerms()) {
			return true;
		} else {
			Utils.setupMCTermsDialog(activity, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {

					MyChoiceEligibility2.agreeToMyChoiceTerms(activity, new MyChoiceEligibility2.TermsResultListener() {
						@Override
						public void onResult(boolean isAutnehticated) {
							if(isAutnehticated) {
								resumePendingAction(action, callback);
							}
						}
					});
				}
			}, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});

			return false;
		}
	}

	private void resumePendingAction(MyChoiceAction action, WebServiceHandlerFragment.ResponseCallback callback) {
		// None is the value pendingAction holds when nothing is waiting, so replaying it does
		// nothing.
		switch(action) {
			case None:
				break;
			case LeaveAt:
				launchLeaveAt();
				break;
			case ShipmentRelease:
				launchShipmentRelease();
				break;
			case SecurityCode:
				launchSecurityCode(callback);
				break;
			case ADL:
				launchAdl();
				break;
			case TaldaRel:
				launchSurePostPreference();
				break;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		if (requestCode == 2030) {
			// -1 is Activity.RESULT_OK. A missing intent or any other result skips to the status
			// refresh.
			if (resultCode == -1 && intent != null) {
				boolean pinInLetterRequested = intent.getBooleanExtra("PIN_IN_LETTER_REQUESTED", false);
				boolean authenticationSuccess = intent.getBooleanExtra("AUTH_SUCCESS", false);
				MCEnrollmentResponse response = (MCEnrollmentResponse) intent.getSerializableExtra("EnrollmentData");

				// A returned enrollment response is stored when either flag is set. Only a
				// successful authentication refetches subcategories and replays the pending
				// action; a PIN-letter request just updates the stored response.
				if (authenticationSuccess || pinInLetterRequested) {
					if (response != null) {
						activity.setEnrollmentResponse(response);
					}

					if(authenticationSuccess) {
						MyChoiceEligibility2.fetchAvailableSubcategories(activity, activity.getEnrollmentResponse().getEnrollmentInfo().getEnrollmentNumber(), activity.getEnrollmentResponse().getEnrollmentInfo().getDeliveryAddress(), new WebServiceHandlerFragment.ResponseCallback() {
							@Override
							public void onWebServiceResponse(WebServiceResponse response1) {
								if (response1 != null) {
									if (!response1.isFaultResponse()) {
										if(getApplicationData() != null) {
											getApplicationData().setMcSubcategories((GetAvailableMCSubcategoriesResponse) response1);
											// Both the app-wide copy and the fragment's list are
											// replaced, so the replayed launch checks
											// authentication against the refreshed subcategories.
											subCategories = ((GetAvailableMCSubcategoriesResponse) response1).getListOfAvailableSubCategories();
											resumePendingAction(pendingAction, pendingCallback);
											// Cleared after the replay so a later 2030 result
											// cannot run the same action twice.
											pendingAction = MyChoiceAction.None;
											pendingCallback = null;
										}
									} else {
										// On a fault or null response the pending action is
										// dropped, and the user must tap the row again.
										pendingAction = MyChoiceAction.None;
										pendingCallback = null;
										Utils.showToast(activity, ErrorUtils.getEnrollmentErrorString(activity, response1.getError().getErrorDetails()), true );
									}
								} else {
									pendingAction = MyChoiceAction.None;
									pendingCallback = null;
									Utils.showToast(activity, R.string.code_9650000, true );
								}
							}
						}, getString(R.string.loading));
					}
				}
			}
		}
		// Runs for every request code, including results from the preference screens, so all rows
		// are redrawn from the activity's current enrollment response.
		refreshStatuses();
	}
}
