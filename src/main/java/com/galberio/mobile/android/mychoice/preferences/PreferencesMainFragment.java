/*
 * Lets the user pick one of their enrollments from a spinner, loads its details and shows a
 * settings, reactivation or activation-request panel chosen by the enrollment's status code. On
 * view creation, fetchEnrollments takes the enrollment list from application data or the web
 * service, fills the spinner and restores a selection. The spinner listener then calls
 * fetchEnrollment or saveEnrollment, whose subcategory callback starts the navigation handler and
 * redraws the panel through updateActionView. The host activity's current enrollment response,
 * application data and the AppValues statics are shared with the other screens. The forceReload,
 * ignoreSelection and viewCreated flags decide when a selection is fetched again and when
 * listeners are told.
 */
package com.galberio.mobile.android.mychoice.preferences;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.UPSFragment;
import com.galberio.mobile.android.common.CallToActionRequest;
import com.galberio.mobile.android.common.EnrollmentType;
import com.galberio.mobile.android.common.MyChoiceAction;
import com.galberio.mobile.android.common.WebServiceHandlerFragment;
import com.galberio.mobile.android.enrollment.MyChoiceEnrollmentMainActivity;
import com.galberio.mobile.android.lib.UPSSpinner;
import com.galberio.mobile.android.lib.UPSTextView;
import com.galberio.mobile.android.mychoice.preferences.alerts.MyChoiceSyleRixActivity;
import com.galberio.mobile.android.mychoice.preferences.vacation.EditVacationActivity;
import com.galberio.mobile.android.util.UPSMobileApplicationData;
import com.galberio.mobile.constants.ResponseStatusCode;
import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.common.CodeDescription;
import com.galberio.mobile.webservices.enrollment.parse.ParseMCEnrollmentResponse;
import com.galberio.mobile.webservices.enrollment.request.UpdateSyleRixRequest;
import com.galberio.mobile.webservices.enrollment.response.EnrollmentResponse;
import com.galberio.mobile.webservices.enrollment.response.EnrollmentsResponse;
import com.galberio.mobile.webservices.enrollment.response.GetAvailableMCSubcategoriesResponse;
import com.galberio.mobile.webservices.enrollment.response.GetEnrollmentsResponse;
import com.galberio.mobile.webservices.enrollment.response.MCEnrollmentResponse;
import com.galberio.mobile.webservices.enrollment.type.CompleteEnrollmentInfo;
import com.galberio.mobile.webservices.enrollment.type.SyleRix;
import com.galberio.mobile.webservices.enrollment.type.EachAlertDestination;
import com.galberio.mobile.webservices.enrollment.type.MCELocale;
import com.galberio.mobile.webservices.enrollment.type.SubCategory;
import com.galberio.mobile.webservices.security.UsernameToken;

import java.util.ArrayList;

import com.galberio.mobile.constants.AppValues;
import unnamed.AppPreferences;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.galberio.mobile.android.util.Utils;
import com.galberio.mobile.android.backgroundtasks.ReactivateEnrollment;
import unnamed.EnrollmentChangeListener;
import unnamed.EnrollmentNameAdapter;
import com.galberio.mobile.android.util.ErrorUtils;
import unnamed.GcmRegistrationCallback;
import unnamed.GcmRegistrationTask;
import com.galberio.mobile.android.util.MyChoiceUtils;
import unnamed.MyChoiceEligibility2;
import unnamed.UpgradePreference;
import com.galberio.mobile.android.common.WebServiceRequestObject;

/**
 * Implements the reactivation listener so a ReactivateEnrollment task started from the reactivate
 * button reports back through onReactivateEnrollmentRequestComplete.
 */
public class PreferencesMainFragment extends UPSFragment implements ReactivateEnrollment.OnReativateEnrollmentRequestListener
{

	/**
	 * Child 0 is the loading view and child 1 the content, as switched by showLoading and
	 * showContent.
	 */
	private ViewAnimator animator = null;
	/**
	 * Summaries are indexed one below their spinner position, because spinner position 0 is the
	 * add-enrollment entry.
	 */
	private EnrollmentsResponse enrollments = null;
	/**
	 * Bundle handed to the navigation handler; set from saved state in onStateRestored or created
	 * on demand in saveEnrollment, and read by restoreSelection for "ENROLLMENT_NUMBER".
	 */
	private Bundle arguments = null;
	/**
	 * Told about the shown enrollment in updateActionView only when ignoreSelection and
	 * viewCreated are both false.
	 */
	private EnrollmentChangeListener enrollmentCallback = null;
	private UPSSpinner enrollmentSpinner = null;
	private EnrollmentNameAdapter enrollmentAdapter = null;
	private RelativeLayout actionLayout = null;
	/**
	 * Set by onSessionChanged, reactivation and renewal so that the next spinner selection fetches
	 * the enrollment again even if it is already shown; cleared after a successful
	 * fetchEnrollment.
	 */
	private boolean forceReload = false;
	/**
	 * Set just before selectEnrollmentNumber moves the spinner in code, so the resulting redraw
	 * does not call enrollmentCallback; cleared in the saveEnrollment callback.
	 */
	private boolean ignoreSelection = false;
	/**
	 * True from onViewCreated until the first saveEnrollment callback ends; while true,
	 * onSessionChanged does nothing and enrollmentCallback is not called.
	 */
	private boolean viewCreated = false;
	/**
	 * Empty until saveEnrollment records an enrollment; the spinner listener compares against it
	 * to skip refetching the enrollment that is already shown.
	 */
	private String selectedEnrollmentNumber = "";
	private CompoundButton pushSwitch = null;
	/**
	 * selectEnrollmentNumber returns at once unless this fragment is set and attached.
	 */
	private UPSFragment sourceFragment = null;
	/**
	 * Remembered before authentication starts, so a successful 2030 result in onActivityResult can
	 * resume the vacation editor.
	 */
	private MyChoiceAction pendingAction = MyChoiceAction.None;;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Needed for onPrepareOptionsMenu to be called, where the refresh item is hidden.
		setHasOptionsMenu(true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		activity.getSupportActionBar().show();
		// Listens for local "DATA_CHANGED" broadcasts through the inherited sessionReceiver.
		LocalBroadcastManager.getInstance(activity).registerReceiver(sessionReceiver, new IntentFilter("DATA_CHANGED"));
		return inflater.inflate(R.layout.preferences_fragment_main, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		// Set before loading so the first redraw of the panel skips enrollmentCallback.
		viewCreated = true;
		initViews();
		loadEnrollments();
	}

	@Override
	public void onResume()
	{
		super.onResume();

		// notify the listener if we are the top fragment
		if (activity.getCurrentFragment() instanceof PreferencesMainFragment)
			if (listener != null)
				listener.onFragmentResumed();
	}

	public void showLoading()
	{
		// Switches at once, unlike showContent.
		animator.setDisplayedChild(0);
	}

	public void showContent()
	{
		// The content child is shown after a 300 ms delay.
		animator.postDelayed(new Runnable()
		{

			@Override
			public void run()
			{
				animator.setDisplayedChild(1);
			}
		}, 300);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// catch result from enrollment authorization or requested pin in the
		// mail
		if (requestCode == 2030 && resultCode == Activity.RESULT_OK)
		{
			// A 2030 result carries either a successful authorization or a PIN-letter request;
			// both may replace the activity's enrollment with the one in the result.
			if (data != null && (data.getBooleanExtra("AUTH_SUCCESS", false) || data.getBooleanExtra("PIN_IN_LETTER_REQUESTED", false)))
			{
				MCEnrollmentResponse enrollment = (MCEnrollmentResponse) data.getSerializableExtra("EnrollmentData");

				if (enrollment != null)
					activity.setEnrollmentResponse(enrollment);

				// Only a successful authorization refreshes the subcategories and resumes the
				// pending vacation action; a PIN-letter request stops after storing the
				// enrollment.
				if (data.getBooleanExtra("AUTH_SUCCESS", false))
				{
					MyChoiceEligibility2.fetchAvailableSubcategories(activity, activity.getEnrollmentResponse().getEnrollmentInfo()
							.getEnrollmentNumber(), activity.getEnrollmentResponse().getEnrollmentInfo()
							.getDeliveryAddress(), new WebServiceHandlerFragment.ResponseCallback()
					{

						@Override
						public void onWebServiceResponse(WebServiceResponse response)
						{
							if (response != null && !response.isFaultResponse())
							{
								GetAvailableMCSubcategoriesResponse resp = (GetAvailableMCSubcategoriesResponse) response;
								if (getApplicationData() != null)
								{
									getApplicationData().setMcSubcategories(resp);
								}

								// continue the action that caused the authorization
								if (pendingAction == MyChoiceAction.Vacation)
								{

									Intent intent = new Intent(activity, EditVacationActivity.class);
									// Uses request code 240, the same as openVacationEditor.
									activity.startActivityForResult(intent, 240);
								}
							}

						}
					});
				}
			}
		}
		else if (requestCode == 230 || requestCode == 280)
		{
			// We returned from enrollment edit tree. Update enrollment
			// response
			if (resultCode == Activity.RESULT_OK && data != null && data.getExtras() != null)
			{
				// A missing or null "EnrollmentData" leaves the activity's current enrollment
				// unchanged.
				MCEnrollmentResponse resp = (MCEnrollmentResponse) data.getExtras().getSerializable("EnrollmentData");
				if (resp != null)
					activity.setEnrollmentResponse(resp);
			}
		}
		else if (resultCode == Activity.RESULT_OK)
			onSessionChanged();

		super.onActivityResult(requestCode, resultCode, data);
	}

	private void initViews()
	{
		// All views come from the inflated layout, so this must run after onCreateView, as
		// onViewCreated ensures.
		animator = (ViewAnimator) getView().findViewById(R.id.prefAnimator);
		enrollmentSpinner = (UPSSpinner) getView().findViewById(R.id.enrollmentNameSpinner);
		enrollmentSpinner.setVisibility(View.VISIBLE);
		actionLayout = (RelativeLayout) getView().findViewById(R.id.enrollmentActionLayout);

		enrollmentSpinner.setItemSelectionListener(new UPSSpinner.ItemSelectionListener()
		{
			@Override
			public void onItemSelected(int position)
			{
				// Position 0 starts a new enrollment; position p from 1 up maps to summary index
				// p-1 (position 2 selects summary 1), and positions past the list size are
				// ignored.
				if (position == 0)
					MyChoiceEligibility2.startEnrollment(activity, null);
				else if (enrollments == null)
					loadEnrollments();
				else if (enrollments != null && position <= enrollments.getEnrollmentSummaries().size())
				{
					// Find the selected enrollment to edit.
					if (!Utils.isNullOrEmpty(selectedEnrollmentNumber))
					{
						// With an enrollment already shown, a network fetch runs only when another
						// enrollment is chosen or forceReload is set.
						if (!selectedEnrollmentNumber.equals(enrollments.getEnrollmentSummaries().get(position - 1).getEnrollmentNumber()) || forceReload)
							fetchEnrollment(enrollments.getEnrollmentSummaries().get(position - 1).getEnrollmentNumber());
					}
					else if (activity.getEnrollmentResponse() != null
							&& enrollments.getEnrollmentSummaries().get(position - 1).getEnrollmentNumber()
									.equals(activity.getEnrollmentResponse().getEnrollmentInfo().getEnrollmentNumber()) && !forceReload)
						saveEnrollment(activity.getEnrollmentResponse());
					// edge case
					else
						fetchEnrollment(enrollments.getEnrollmentSummaries().get(position - 1).getEnrollmentNumber());
				}
			}
		});

		// Enrollment spinner. See that we use not the default constructor to
		// adapter. We need to show 'add enrollments' selection.
		enrollmentAdapter = new EnrollmentNameAdapter(activity, true);

		// The adapter is built with true, which per the note above adds the add-enrollment entry
		// at position 0.
		enrollmentSpinner.setAdapter(enrollmentAdapter);
	}

	private void restoreSelection()
	{

		// Chooses the enrollment in this order: the saved "ENROLLMENT_NUMBER" argument, the
		// session token while the pending flag is set (reactivation and renewal store the selected
		// number there), then the first enrollment in the list.
		int position = -1;

		if (arguments != null && !Utils.isNullOrEmpty(arguments.getString("ENROLLMENT_NUMBER")))
			position = enrollmentAdapter.getEnrollmentPosition(arguments.getString("ENROLLMENT_NUMBER"));
		else if (UPSMobileApplicationData.getInstance().getPendingFlag() && !Utils.isNullOrEmpty(UPSMobileApplicationData.getInstance().getSessionToken()))
			position = enrollmentAdapter.getEnrollmentPosition(UPSMobileApplicationData.getInstance().getSessionToken());
		else if (enrollments != null)
		{
			if (enrollments.getEnrollments().getEnrollment().size() > 0)
				position = enrollmentAdapter.getEnrollmentPosition(enrollments.getEnrollments().getEnrollment().get(0).getEnrollmentNumber());
		}

		// make sure we really have an enrollment
		if (position <= 0)
			position = 1;

		// When the spinner already sits on that position and no reload is forced, the content is
		// shown without reselecting; otherwise setSelection drives the spinner listener.
		if (enrollmentSpinner.getSelectedItemPosition() == position && !forceReload)
			showContent();
		else
			enrollmentSpinner.setSelection(position);
	}

	/**
	 * Checks attachment both here and in the callback, because the response can arrive after the
	 * fragment has been detached or its state saved.
	 */
	private void fetchEnrollment(String id)
	{
		// Retrieve the selected enrollment for editing
		boolean attached = isAttachedToActivity();

		// make sure we don't fetch enrollments in saved state.
		if (isDestroyedState() | !attached)
			return;

		WebServiceHandlerFragment.ResponseCallback callback = new WebServiceHandlerFragment.ResponseCallback()
		{

			@Override
			public void onWebServiceResponse(WebServiceResponse response)
			{
				boolean attachedNow = isAttachedToActivity();

				// make sure we don't fetch enrollments in saved state.
				if (isDestroyedState() | !attachedNow)
					return;

				// Re-runs onPrepareOptionsMenu, which keeps the refresh item hidden.
				activity.invalidateOptionsMenu();

				if (response != null)
				{
					if (!response.isFaultResponse())
					{
						// forceReload is cleared only after a successful fetch, so a failed one is
						// retried on the next selection.
						saveEnrollment((EnrollmentResponse) response);
						forceReload = false;
					}
					else
						Utils.showToast(activity, ErrorUtils.getEnrollmentErrorString(activity, response.getError().getErrorDetails()));
				}
				else
					Utils.showToast(activity, R.string.SYSTEM_UNAVAILABLE);
			}
		};

		// The enrollment number passed in is the one read from the summary for the chosen spinner
		// position.
		MyChoiceUtils.getEnrollmentDetails(activity, callback, id, animator);
	}

	/**
	 * Update view for displaying by current enrollment response
	 */
	private void updateActionView()
	{
		// Redraws the action panel for the activity's current enrollment; previous children are
		// removed first so only one panel is shown at a time.
		if (isAttachedToActivity() && !isDestroyedState() && activity.getEnrollmentResponse() != null && actionLayout != null)
		{
			if (actionLayout.getChildCount() > 0)
				actionLayout.removeAllViews();

			// Codes "01" and "06" show the settings panel, "02" to "04" the reactivation panel and
			// "05" the activation-request panel; any other code leaves the panel empty.
			if (activity.getEnrollmentResponse().getEnrollmentInfo().getEnrollmentStatus().getCode().equals("01")
					|| activity.getEnrollmentResponse().getEnrollmentInfo().getEnrollmentStatus().getCode().equals("06"))
			{
				showActiveView();
			}
			else if (activity.getEnrollmentResponse().getEnrollmentInfo().getEnrollmentStatus().getCode().equals("02") ||
					activity.getEnrollmentResponse().getEnrollmentInfo().getEnrollmentStatus().getCode().equals("03") ||
					activity.getEnrollmentResponse().getEnrollmentInfo().getEnrollmentStatus().getCode().equals("04"))
			{
				showReactivateView();
			}
			else if (activity.getEnrollmentResponse().getEnrollmentInfo().getEnrollmentStatus().getCode().equals("05"))
			{
				showActivationRequestView();
			}

			// Skipped during a code-driven selection and during the first load after view
			// creation.
			if (enrollmentCallback != null && !ignoreSelection && !viewCreated)
				enrollmentCallback.onEnrollmentChanged(this, activity.getEnrollmentResponse().getEnrollmentInfo().getEnrollmentNumber());

			// A pending call to action is acted on only with a user session, after the panel is
			// drawn.
			if (activity.hasUserSession())
				handleCallToAction();

		}
	}

	/**
	 * View of selected enrollment, enrollment is active.
	 */
	private void showActiveView()
	{
		// Inflated without a parent and then added to actionLayout.
		View viewToInclude = LayoutInflater.from(activity).inflate(R.layout.my_choice_settings_main, null, false);
		actionLayout.addView(viewToInclude);

		View headerView = viewToInclude.findViewById(R.id.membershipDetailsHeader);
		if (headerView != null)
			headerView.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{

					// Start membership details screen
					Intent intent = new Intent(activity, PreferencesActionActivity.class);

					// Stash the action into extra
					Bundle bundle = new Bundle();
					// Membership details and the delivery option both open
					// PreferencesActionActivity with request code 250 and differ only in the
					// "PREFERENCE_ACTION" extra.
					bundle.putString("PREFERENCE_ACTION", "MY_CHOICE_MEMBERSHIP_INFORMATION");
					intent.putExtras(bundle);
					startActivityForResult(intent, 250);
				}
			});

		View deliveryOptionHeaderView = viewToInclude.findViewById(R.id.pref_alt_del_locationHeaderText);
		if (deliveryOptionHeaderView != null)
		{
			GetAvailableMCSubcategoriesResponse mcSubcategories = getApplicationData().getMcSubcategories();
			// The delivery option row and its sep1 separator are shown when any of the six
			// subcategory codes is available, and hidden otherwise or when no subcategories are
			// stored.
			if (mcSubcategories != null
					&& (mcSubcategories.hasSubCategoryCode("002")
					|| mcSubcategories.hasSubCategoryCode("003")
					|| mcSubcategories.hasSubCategoryCode("004")
					|| mcSubcategories.hasSubCategoryCode("013")
					|| mcSubcategories.hasSubCategoryCode("014")
					|| mcSubcategories.hasSubCategoryCode("015")))
			{
				deliveryOptionHeaderView.setVisibility(View.VISIBLE);
				viewToInclude.findViewById(R.id.sep1).setVisibility(View.VISIBLE);

				deliveryOptionHeaderView.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View v)
					{

						// Start activity for making action
						Intent intent = new Intent(activity, PreferencesActionActivity.class);

						// Stash the action into extra
						Bundle bundle = new Bundle();
						bundle.putString("PREFERENCE_ACTION", "DELIVERY_OPTION");
						intent.putExtras(bundle);
						startActivityForResult(intent, 250);
					}
				});
			}
			else
			{
				deliveryOptionHeaderView.setVisibility(View.GONE);
				viewToInclude.findViewById(R.id.sep1).setVisibility(View.GONE);
			}
		}

		View syleRixView = viewToInclude.findViewById(R.id.alertsHeader);
		if (syleRixView != null)
		{
			GetAvailableMCSubcategoriesResponse mcSubcategories = getApplicationData().getMcSubcategories();
			// The alerts row needs subcategory "888", the same code that gates the push switch
			// below.
			if (mcSubcategories != null && mcSubcategories.hasSubCategoryCode("888"))
			{
				syleRixView.setVisibility(View.VISIBLE);
				syleRixView.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View v)
					{

						// Start activity for making action
						Intent intent = new Intent(activity, MyChoiceSyleRixActivity.class);
						// Started from the activity, so the result goes to the activity's
						// onActivityResult; this fragment sees it only if the activity passes it
						// on.
						activity.startActivityForResult(intent, 210);
					}
				});
			}
			else
				syleRixView.setVisibility(View.GONE);
		}

		View vacationsHeaderView = viewToInclude.findViewById(R.id.prefVacationsHeader);
		if (vacationsHeaderView != null)
		{
			GetAvailableMCSubcategoriesResponse mcSubcategories = getApplicationData().getMcSubcategories();
			// The vacation row and sep3 are shown when "016" or "005" is available; a click opens
			// the editor at once only when the terms are already agreed, else the terms dialog
			// leads to performAction.
			if (mcSubcategories != null && ((mcSubcategories.hasSubCategoryCode("016") || mcSubcategories.hasSubCategoryCode("005"))))
			{
				vacationsHeaderView.setVisibility(View.VISIBLE);
				viewToInclude.findViewById(R.id.sep3).setVisibility(View.VISIBLE);

				vacationsHeaderView.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View v)
					{

						// Start vacation editor
						if (checkTermsAgreed(MyChoiceAction.Vacation, null))
							openVacationEditor();
					}
				});
			}
			else
			{
				vacationsHeaderView.setVisibility(View.GONE);
				viewToInclude.findViewById(R.id.sep3).setVisibility(View.GONE);
			}
		}

		// Looked up even when hidden, so pushSwitch always refers to the switch in the latest
		// settings panel.
		pushSwitch = (CompoundButton) viewToInclude.findViewById(R.id.pushStatus);
		GetAvailableMCSubcategoriesResponse mcSubcategories = getApplicationData().getMcSubcategories();
		if (mcSubcategories != null && mcSubcategories.hasSubCategoryCode("888") && Utils.isPushSupported(activity))
		{
			viewToInclude.findViewById(R.id.prefPushLayout).setVisibility(View.VISIBLE);
			pushSwitch.setVisibility(View.VISIBLE);
			// The state is set before the listener is attached, so drawing the panel does not send
			// an update.
			pushSwitch.setChecked(MyChoiceEligibility2.isPushEnabled(activity.getEnrollmentResponse().getEnrollmentInfo()
					.getDeliveryInstructions().getSyleRix()));
			pushSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
			{

				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
				{
					if (isChecked)
					{
						// Without a registration id, one is requested first and the update runs in
						// onRegistered; on failure no request is sent.
						if (Utils.isNullOrEmpty(AppValues.GCMRegID))
							new GcmRegistrationTask(activity, new GcmRegistrationCallback()
							{
								@Override
								public void onRegistered(String registrationId)
								{
									// Stored in AppValues so updatePushAlerts and
									// replacePushDestination compare targets against it.
									AppValues.GCMRegID = registrationId;
									updatePushAlerts(true);
								}

								@Override
								public void onRegistrationFailed()
								{
								}
							}).execute();
						else
							updatePushAlerts(true);
					}
					else
					{
						updatePushAlerts(false);
					}

					// Tracked on every toggle, whether on or off.
					Utils.trackEvent("onButtonClick", "settings/push~Push Settings Selection~click~settings; push", activity, null);
				}
			});

			// Runs after the switch state is set, because replacePushDestination acts only when
			// the switch is unchecked.
			replacePushDestination();

		}
		else
			viewToInclude.findViewById(R.id.prefPushLayout).setVisibility(View.GONE);

		if (listener != null)
			listener.onScreenName("settings~Settings~view~settings");
	}

	/**
	 * View of selected enrollment with status reactivation. show reactivation
	 * title, body and link
	 */
	private void showReactivateView()
	{
		// Inflated with actionLayout as the parent for layout parameters but not attached, then
		// added explicitly.
		View viewToInclude = LayoutInflater.from(activity).inflate(R.layout.mychoice_reactivate_enrollment, actionLayout, false);
		actionLayout.addView(viewToInclude);

		// Hide the top divider
		viewToInclude.findViewById(R.id.reactivate_page_top_divider).setVisibility(View.GONE);

		TextView featuresText = (TextView) viewToInclude.findViewById(R.id.myc_upsell_features);
		// The common feature text is always shown; a "US" delivery country appends the US-only
		// features after a "<br/>", and the text is rendered as HTML.
		StringBuffer buffer = new StringBuffer();
		buffer.append(getString(R.string.myc_upsell_features_common));
		String userCountry = activity.getEnrollmentResponse().getEnrollmentInfo().getDeliveryAddress().getCountry();
		if (!Utils.isNullOrEmpty(userCountry))
			if (userCountry.equals("US"))
				buffer.append("<br/>" + getString(R.string.myc_upsell_features_us_only));
		featuresText.setText(Html.fromHtml(buffer.toString()));

		// Initialize reactivate button and set handler
		final Button reactivateButton = (Button) viewToInclude.findViewById(R.id.btnReactivateEnrollment);
		// Reads the status code at click time, so it acts on the activity's enrollment as it is
		// then, not when the panel was drawn.
		reactivateButton.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				// Code 02 reactivates in place when eligible, code 04 renews; status 03
				// opens a new enrollment.
				if (activity.getEnrollmentResponse().getEnrollmentInfo().getEnrollmentStatus().getCode().equals("02"))
				{
					// activate the users enrollment
					if (activity.getEnrollmentResponse().getEnrollmentInfo().isEligibleForReactivateIndicator())
						new ReactivateEnrollment(activity, PreferencesMainFragment.this).execute(activity.getEnrollmentResponse());
					else
						Utils.showToast(activity, R.string.notEligibleForReactivation);
				}
				else if (activity.getEnrollmentResponse().getEnrollmentInfo().getEnrollmentStatus().getCode().equals("03"))
				{
					// enroll the user
					Intent intent = new Intent(activity, MyChoiceEnrollmentMainActivity.class);
					// Status "03" opens enrollment with the compare screen loaded; renewEnrollment
					// uses false for the same extra for non-"01" types.
					intent.putExtra("LOAD_COMPARE", true);
					intent.putExtra("ENROLL_RENEW", true);
					intent.putExtra("ENROLL_UPGRADE_INFO", activity.getEnrollmentResponse());
					startActivity(intent);
				}
				else if (activity.getEnrollmentResponse().getEnrollmentInfo().getEnrollmentStatus().getCode().equals("04"))
					renewEnrollment();
			}
		});

		// GA-Tracking
		if (listener != null)
			listener.onScreenName("register-enroll/reactivate~Enrollment Reactivate~view~register/enroll");
	}

	/**
	 * View of selected enrollment with status activation request. show
	 * activation request view
	 */
	private void showActivationRequestView()
	{
		// Shows the logged-in user name when present and the contact name with the delivery
		// address.
		View viewToInclude = LayoutInflater.from(activity).inflate(R.layout.mychoice_activation_request, actionLayout, false);
		actionLayout.addView(viewToInclude);

		UPSTextView userID = (UPSTextView) viewToInclude.findViewById(R.id.userIdText);
		RelativeLayout userIDLayout = (RelativeLayout) viewToInclude.findViewById(R.id.userIDLayout);
		TextView address = (TextView) viewToInclude.findViewById(R.id.address_txt);
		RelativeLayout addressLayout = (RelativeLayout) viewToInclude.findViewById(R.id.addressLayout);

		CompleteEnrollmentInfo enrollmentInfo = activity.getEnrollmentResponse().getEnrollmentInfo();

		if (!Utils.isNullOrEmpty(UsernameToken.getUserName()))
		{
			userID.setText(UsernameToken.getUserName());
			userIDLayout.setVisibility(View.VISIBLE);
		}

		// Show name and full address
		StringBuilder builder = new StringBuilder();
		// The name is first, optional middle initial, last and optional suffix joined by spaces,
		// then a newline and the formatted address; for "Ann", "B", "Lee" and no suffix it gives
		// "Ann B Lee" on the first line.
		builder.append(enrollmentInfo.getPrimaryContactInfo().getFirstName()).append(" ");

		if (!Utils.isNullOrEmpty(enrollmentInfo.getPrimaryContactInfo().getMiddleInitial()))
			builder.append(enrollmentInfo.getPrimaryContactInfo().getMiddleInitial()).append(" ");

		builder.append(enrollmentInfo.getPrimaryContactInfo().getLastName());
		if (!Utils.isNullOrEmpty(enrollmentInfo.getPrimaryContactInfo().getSuffix()))
			builder.append(" ").append(enrollmentInfo.getPrimaryContactInfo().getSuffix());

		builder.append("\n" + Utils.formatAddress(enrollmentInfo.getDeliveryAddress(), false, activity));
		if (!Utils.isNullOrEmpty(builder.toString()))
		{
			address.setText(builder.toString());
			addressLayout.setVisibility(View.VISIBLE);
		}

		if (listener != null)
			listener.onScreenName("register-enroll/verifyID/mailcode/confirm~PIN Letter Request Confirmation~view~register/enroll");
	}

	private void loadEnrollments()
	{
		// Uses the cached list when there is one.
		fetchEnrollments(false);
	}

	private void fetchEnrollments(boolean force)
	{
		// make sure we don't fetch enrollments in saved state, no session
		if (!isAttachedToActivity() || !AppValues.loggedIn)
			return;

		// The cached list in application data is reused unless force is set; both paths publish
		// the summaries to AppValues.enrollmentList before filling the spinner.
		if (getApplicationData().getEnrollments() != null && !force)
		{
			enrollments = getApplicationData().getEnrollments();

			AppValues.enrollmentList = enrollments.getEnrollmentSummaries();
			refreshSpinner();
			restoreSelection();
		}
		else
			MyChoiceUtils.getEnrollmentsList(activity, new WebServiceHandlerFragment.ResponseCallback()
			{

				@Override
				public void onWebServiceResponse(WebServiceResponse response)
				{
					if (response != null)
					{
						if (!response.isFaultResponse())
						{
							// The fetched list is cached in application data so later loads and
							// selectEnrollmentNumber can reuse it.
							enrollments = (GetEnrollmentsResponse) response;
							getApplicationData().setEnrollments(enrollments);

							AppValues.enrollmentList = enrollments.getEnrollmentSummaries();

							refreshSpinner();
							restoreSelection();
						}
						else
						{
							Utils.showToast(activity, ErrorUtils.getEnrollmentErrorString(activity, response.getError().getErrorDetails()));
							// A fault closes the whole activity after the toast, while a null
							// response only shows a toast.
							activity.finish();
						}
					}
					else
						Utils.showToast(activity, getString(R.string.SYSTEM_UNAVAILABLE));
				}
			});
	}

	public void refreshSpinner()
	{
		// The adapter is null after onBroadcastIntent; a new one is built and attached, otherwise
		// the existing one is refreshed.
		if (enrollmentAdapter == null)
		{
			enrollmentAdapter = new EnrollmentNameAdapter(activity, true);
			if (enrollmentSpinner != null)
				enrollmentSpinner.setAdapter(enrollmentAdapter);
		}
		else
			enrollmentAdapter.notifyDataSetChanged();
	}

	public void selectEnrollmentNumber(String enrollmentNumber)
	{
		// Does nothing unless a source fragment was set with setSourceFragment and is still
		// attached.
		if (sourceFragment == null || !sourceFragment.isAttachedToActivity())
			return;

		// Make sure we have an adapter.
		if (enrollmentAdapter == null && enrollments != null && getApplicationData() != null && (enrollments.getEnrollmentSummaries()
				.size() != getApplicationData().getEnrollments().getEnrollmentSummaries().size()
				|| enrollmentAdapter == null))
		{
			enrollments = getApplicationData().getEnrollments();
			refreshSpinner();
		}

		// Select another enrollment in the spinner, otherwise update the view
		if (!selectedEnrollmentNumber.equals(enrollmentNumber))
		{
			if (enrollmentSpinner != null && enrollmentAdapter != null && enrollmentAdapter.getCount() > 0)
			{
				// Marks the change as code-driven so the following redraw does not call
				// enrollmentCallback.
				ignoreSelection = true;
				enrollmentSpinner.setSelection(enrollmentAdapter.getEnrollmentPosition(enrollmentNumber));
			}
			else
				updateActionView();
		}
		else
			updateActionView();
	}

	@Override
	public void onSessionChanged()
	{
		// Ignored while the first load after view creation is running; otherwise the list is
		// loaded from cache while forceReload makes the selection fetch the enrollment again.
		if (!viewCreated && AppValues.loggedIn)
		{
			forceReload = true;
			loadEnrollments();
		}
	}

	@Override
	public void onStateRestored(Bundle savedData)
	{
		// The saved bundle becomes the arguments, so restoreSelection can return to its
		// "ENROLLMENT_NUMBER".
		this.arguments = savedData;
		onSessionChanged();
	}

	public void setEnrollmentCallback(EnrollmentChangeListener enrollmentCallback)
	{
		this.enrollmentCallback = enrollmentCallback;
	}

	public void updatePushAlerts(boolean on)
	{
		// Builds a full replacement list: every alert is cloned and submitted, including those
		// left unchanged.
		ArrayList<SyleRix> syleRix = new ArrayList<SyleRix>();

		for (SyleRix alert : activity.getEnrollmentResponse().getEnrollmentInfo().getDeliveryInstructions().getSyleRix())
		{
			SyleRix alertClone = alert.clone();
			boolean destinationFound = false;

			// Only destinations with media type "05" are inspected; a target matches when it
			// equals the non-empty AppValues.GCMRegID.
			for (EachAlertDestination destination : alertClone.getAlertDestinations())
				// do we have push notifications configured yet
				if (destination.getMediaType().getCode().equals("05"))
					for (String target : destination.getMediaSendTo())
						if (on)
						{
							if (!Utils.isNullOrEmpty(AppValues.GCMRegID) && target.equals(AppValues.GCMRegID))
								destinationFound = true;
						}
						else if (!Utils.isNullOrEmpty(AppValues.GCMRegID) && target.equals(AppValues.GCMRegID))
						{
							// remove the push destination
							if (!on)
							{
								// Turning push off marks the matching destination for removal
								// instead of deleting it, and the break leaves only the target
								// loop.
								destination.setRemoveDestinationIndicator(true);
								destinationFound = true;
								break;
							}
							else
								destinationFound = true;
							break;
						}

			// Turning push on adds a "05" destination with the current id to each alert lacking
			// one; with two alerts where only the first already targets the id, only the second
			// gains a destination.
			if (destinationFound == false & on)
			{
				// we don't have push notifications currently configured for
				// user
				ArrayList<String> targets = new ArrayList<String>();
				targets.add(AppValues.GCMRegID);
				EachAlertDestination newDestination = new EachAlertDestination(new CodeDescription("05", "", ""), targets, false);
				alertClone.getAlertDestinations().add(newDestination);
			}

			syleRix.add(alertClone);
		}

		// Submit the updated delivery alerts
		submitSyleRix(syleRix);
	}

	private void submitSyleRix(ArrayList<SyleRix> syleRix)
	{
		UpdateSyleRixRequest request = new UpdateSyleRixRequest();
		// The locale comes from the app locale, with the language passed through
		// Utils.normalizeLanguage.
		request.getLocale().setCountry(AppValues.getLocale(activity).getCountry());
		request.getLocale().setLanguage(Utils.normalizeLanguage(AppValues.getLocale(activity).getLanguage()));
		request.setEnrollmentNumber(activity.getEnrollmentResponse().getEnrollmentInfo().getEnrollmentNumber());
		request.setSyleRix(syleRix);
		// Lists the four media type codes sent as supported with every alert update.
		request.getSupportedMediaTypes().add("04");
		request.getSupportedMediaTypes().add("12");
		request.getSupportedMediaTypes().add("01");
		request.getSupportedMediaTypes().add("05");

		// Sent as the "MCEnrollment" SOAP action and parsed by ParseMCEnrollmentResponse into an
		// enrollment response.
		WebServiceRequestObject serviceRequest = new WebServiceRequestObject.Builder(request).setDomain(AppValues.wsDomain).setSoapAction("MCEnrollment")
				.setSoapSchema("http://www.parcel.example/XMLSchema/XOLTWS/MCEnrollment/v1.0").setParser(ParseMCEnrollmentResponse.getInstance()).setActionMessage(getString(R.string.submittingDeliveryAlertRequest))
				.build();

		activity.getWebServiceHandler().queueRequest(serviceRequest, new WebServiceHandlerFragment.ResponseCallback()
		{
			@Override
			public void onWebServiceResponse(WebServiceResponse response)
			{
				// Errors show a toast and leave the activity's enrollment and the switch as they
				// were.
				if (response == null)
					Utils.showToast(activity, ErrorUtils.getEnrollmentErrorString(activity, null), true);
				else
				{

					if (response.isFaultResponse())
						Utils.showToast(activity, ErrorUtils.getEnrollmentErrorString(activity, response.getError().getErrorDetails()), true);
					else
					{
						Utils.showToast(activity, R.string.delivery_alerts_updated);
						// The returned enrollment replaces the activity's, and the switch is
						// re-synced from its alerts.
						activity.setEnrollmentResponse((MCEnrollmentResponse) response);
						if (pushSwitch != null)
							pushSwitch.setChecked(MyChoiceEligibility2.isPushEnabled(activity.getEnrollmentResponse().getEnrollmentInfo()
									.getDeliveryInstructions().getSyleRix()));
					}
				}
			}
		});
	}

	@Override
	public void onReactivateEnrollmentRequestComplete(EnrollmentResponse enrollmentnResponse, EnrollmentsResponse enrollmentsResponse)
	{
		// The progress dialog is dismissed before every outcome check, including the retry early
		// return.
		activity.dismissProgressDialog();

		if (activity.retryAction)
			return;

		if (enrollmentnResponse == null)
			Utils.showToast(activity, R.string.code_9650000);
		else
		{
			ResponseStatusCode statusCode = enrollmentnResponse.getResponseStatusCode();
			if (statusCode == ResponseStatusCode.FAULT_RESPONSE)
				Utils.showToast(activity, enrollmentnResponse.getError().toString());
			else if (statusCode == ResponseStatusCode.SUCCESSFUL_RESPONSE)
			{
				// The success toast adds the expiration date only when it is not empty.
				if (!enrollmentnResponse.getEnrollmentInfo().getExpirationDate().equals(""))
				{
					String message = getString(R.string.reactivationSuccess) + " "
							+ enrollmentnResponse.getEnrollmentInfo().getExpirationDate();
					Utils.showToast(activity, message);
				}

				if (enrollmentsResponse != null)
					enrollments = enrollmentsResponse;

				activity.setEnrollmentResponse(enrollmentnResponse);

				// Save that we have a pending authorization
				UPSMobileApplicationData.getInstance().setPendingFlag(true);
				// Stores the selected number with the pending flag so restoreSelection reselects
				// this enrollment after the reload.
				UPSMobileApplicationData.getInstance().setSessionToken(selectedEnrollmentNumber);
				forceReload = true;

				// Fetch enrollments when there are several
				if (AppValues.enrollmentList.size() > 1)
					fetchEnrollments(true);

				// Announces the change to local "DATA_CHANGED" listeners after the list fetch has
				// been queued.
				Utils.broadcastDataChangedMessage(activity);
			}
			else
				Utils.showToast(activity, R.string.code_9650000);
		}
	}

	@Override
	public void handleCallToAction()
	{
		if (activity.getEnrollmentResponse() != null && getApplicationData() != null && getApplicationData().getCallToAction() != null)
		{
			CallToActionRequest callToAction = getApplicationData().getCallToAction();
			// "Leave at" and shipment release both open the delivery option screen with 250;
			// delivery alerts opens the alerts screen from the activity with 210; other kinds do
			// nothing.
			if (callToAction.getCallToAction() == CallToActionRequest.CallToAction.LEAVE_AT || callToAction.getCallToAction() == CallToActionRequest.CallToAction.SHIPMENT_RELEASE)
			{

				// Start activity for making action
				Intent intent = new Intent(activity, PreferencesActionActivity.class);

				// Stash the action into extra
				Bundle bundle = new Bundle();
				bundle.putString("PREFERENCE_ACTION", "DELIVERY_OPTION");
				intent.putExtras(bundle);
				startActivityForResult(intent, 250);
			}
			else if (callToAction.getCallToAction() == CallToActionRequest.CallToAction.DELIVERY_ALERTS)
			{
				Intent intent = new Intent(activity, MyChoiceSyleRixActivity.class);
				activity.startActivityForResult(intent, 210);
			}
		}
	}

	/**
	 * Check if user has agreed to terms. Otherwise pop up a terms dialog. Used
	 * to check agreement of terms before starting the mychoice editors
	 * 
	 * @return true if the user has already agreed to the terms
	 */
	private boolean checkTermsAgreed(final MyChoiceAction action, final WebServiceHandlerFragment.ResponseCallback callback)
	{
		// Returns false whenever the dialog is shown, so callers start nothing now; the dialog's
		// positive button leads to performAction.
		boolean agreed = false;

		// Check user agreed to terms
		if (activity.getEnrollmentResponse().getEnrollmentInfo().isAgreedToMyChoiceTerms())
			agreed = true;
		else
		{
			// Show the terms dialog
			Utils.setupMCTermsDialog(activity,

			new DialogInterface.OnClickListener()
			{
				@Override
				public void onClick(DialogInterface dialog, int which)
				{
					performAction(action, callback);
				}
			},

			new DialogInterface.OnClickListener()
			{
				@Override
				public void onClick(DialogInterface dialog, int which)
				{
					dialog.dismiss();
				}
			});
		}

		return agreed;
	}

	/**
	 * Agreed, lets start action once the user is authorized.
	 */

	private void performAction(final MyChoiceAction action, WebServiceHandlerFragment.ResponseCallback callback)
	{
		// The action runs only when agreeToMyChoiceTerms reports eligible; only Vacation is
		// handled, so other actions stop here.
		MyChoiceEligibility2.agreeToMyChoiceTerms(activity, new MyChoiceEligibility2.TermsResultListener()
		{
			@Override
			public void onResult(boolean eligible)
			{
				if (eligible)
					switch (action)
					{
					case Vacation:
						openVacationEditor();
						break;
					default:
						break;
					}
			}
		});
	}

	@Override
	public void onEnrollmentResponse(MCEnrollmentResponse enrollment)
	{
		// Stores the new enrollment and redraws the panel without fetching anything.
		activity.setEnrollmentResponse(enrollment);
		updateActionView();
	}

	@Override
	public void onBroadcastIntent(Intent intent)
	{
		// Enrollment might have changed; reset the selection state.
		if (!isAttachedToActivity() || isDestroyedState())
			return;

		// Clearing the selected number makes the next spinner selection use the reuse-or-fetch
		// branch, and a null adapter makes refreshSpinner or selectEnrollmentNumber build a new
		// one.
		selectedEnrollmentNumber = "";
		enrollmentAdapter = null;
		ignoreSelection = false;
		// Also enables onSessionChanged reloads and enrollmentCallback calls.
		viewCreated = false;
	}

	private void replacePushDestination()
	{
		try
		{
			boolean replace = false;

			// Acts only when the switch is shown unchecked, a registration id exists and a
			// different non-empty old id is stored under "OLD_GCM_REG_ID".
			if (pushSwitch != null && !pushSwitch.isChecked() && !Utils.isNullOrEmpty(AppValues.GCMRegID))
			{
				MCELocale localization = new MCELocale();
				// The old id is read from AppPreferences.
				final String oldId = AppPreferences.getInstance(activity).getString("OLD_GCM_REG_ID", "");

				if (!Utils.isNullOrEmpty(oldId))
					if (!AppValues.GCMRegID.equals(oldId))
					{
						ArrayList<SyleRix> syleRix = new ArrayList<SyleRix>();

						for (SyleRix alert : activity.getEnrollmentResponse().getEnrollmentInfo().getDeliveryInstructions().getSyleRix())
						{
							SyleRix alertClone = alert.clone();

							for (EachAlertDestination destination : alertClone.getAlertDestinations())
								// Check for push destination
								if (destination.getMediaType().getCode().equals("05"))
								{
									// The whole send-to list, as one string, must equal the old id
									// for that destination to be marked for removal.
									if (destination.getMediaSendToAsString().equals(oldId))
									{
										replace = true;
										destination.setRemoveDestinationIndicator(true);
									}

									// just keep this for use in replacing
									localization = destination.getLocale();
								}

							// Add a new push destination using new id
							EachAlertDestination newDestination = new EachAlertDestination();
							// The locale is kept across alerts: with old id A, alert X targeting A
							// and then alert Y without push, Y's new destination takes X's locale;
							// an alert before any push destination gets a new MCELocale.
							newDestination.setLocale(localization);
							newDestination.setMediaType(new CodeDescription("05", "", ""));
							newDestination.getMediaSendTo().add(AppValues.GCMRegID);
							alertClone.getAlertDestinations().add(newDestination);
							syleRix.add(alertClone);
						}

						// A new destination is added to every alert, but the request is sent only
						// if some destination matched the old id.
						if (syleRix.size() > 0 && replace)
							// Submit the updated delivery alerts
							submitSyleRix(syleRix);
					}
			}
		}
		catch (Exception e)
		{
			// Any exception is printed and no request is sent.
			e.printStackTrace();
		}
	}

	public void setSourceFragment(UPSFragment sourceFragment)
	{
		this.sourceFragment = sourceFragment;
	}

	@Override
	public void onPrepareOptionsMenu(Menu menu)
	{
		// The refresh item is hidden on this screen whenever the menu is prepared.
		final MenuItem item = menu.findItem(R.id.menu_refresh);
		if (item != null)
			item.setVisible(false);

		super.onPrepareOptionsMenu(menu);
	}

	/**
	 * Set selected enrollment data and start membership tree
	 * 
	 * @param enrollmentResponse
	 *            enrollment information.
	 */

	private void saveEnrollment(EnrollmentResponse enrollmentResponse)
	{
		try
		{
			// Records the enrollment as shown and packs the list and enrollment into arguments
			// before the subcategory request.
			activity.setEnrollmentResponse((MCEnrollmentResponse) enrollmentResponse);
			selectedEnrollmentNumber = activity.getEnrollmentResponse().getEnrollmentInfo().getEnrollmentNumber();

			// Save enrollments and data to pass back to preferences flow
			if (arguments == null)
				arguments = new Bundle();

			// keep enrollments
			arguments.putSerializable("EnrollmentNames", enrollments);

			// we have a new response to process
			arguments.putSerializable("EnrollmentData", activity.getEnrollmentResponse());
			activity.setEnrollmentResponse((MCEnrollmentResponse) enrollmentResponse);

			// The edit tree starts in this callback whatever the response, so it opens even when
			// the subcategory request fails.
			MyChoiceEligibility2.fetchAvailableSubcategories(activity, activity.getEnrollmentResponse().getEnrollmentInfo().getEnrollmentNumber(),
					activity.getEnrollmentResponse().getEnrollmentInfo().getDeliveryAddress(), new WebServiceHandlerFragment.ResponseCallback()
					{
						@Override
						public void onWebServiceResponse(WebServiceResponse response)
						{
							// A finishing activity skips everything, including showContent.
							if (activity.isFinishing())
								return;

							if (response != null && !response.isFaultResponse())
							{
								getApplicationData().getMcSubcategories();
								GetAvailableMCSubcategoriesResponse resp = (GetAvailableMCSubcategoriesResponse) response;
								if (getApplicationData() != null)
									getApplicationData().setMcSubcategories(resp);

								ArrayList<SubCategory> subcategories = resp.getListOfAvailableSubCategories();

								// An empty list leaves any earlier "SUBCATEGORIES" entry in the
								// arguments.
								if (!subcategories.isEmpty())
								{
									arguments.putSerializable("SUBCATEGORIES", subcategories);

									SubCategory subcategory = new SubCategory();
									subcategory.setSubCategoryCode("018");

									// Data is marked not ready when contains finds no entry equal
									// to a SubCategory holding only code "018".
									if (!subcategories.contains(subcategory))
										getApplicationData().setDataReady(false);
								}
							}

							// Start edit tree using the navigation handler.
							if (activity.getNavigationHandler() == null)
								activity.setNavigationHandler(new UpgradePreference());

							// Starts with an UpgradePreference handler when the activity has none
							// yet.
							activity.getNavigationHandler().start(arguments);
							ignoreSelection = false;

							// Redraws while viewCreated is still true, so the first load does not
							// call enrollmentCallback; the flag is cleared just after.
							updateActionView();
							showContent();
							viewCreated = false;
						}
					});
		}
		catch (Exception e)
		{
			// Failures before the request is queued show a toast and reveal the content so the
			// loading view does not stay up.
			Utils.showToast(activity, R.string.SYSTEM_UNAVAILABLE, true);
			e.printStackTrace();
			showContent();
		}
	}

	private void openVacationEditor()
	{
		GetAvailableMCSubcategoriesResponse mcSubcategories = getApplicationData().getMcSubcategories();
		// Opens the editor at once only if neither "016" nor "005" needs authentication; a null
		// subcategory response is not guarded here.
		if (!MyChoiceEligibility2.requiresAuthentication(mcSubcategories.getListOfAvailableSubCategories(), "016") && !MyChoiceEligibility2.requiresAuthentication(mcSubcategories.getListOfAvailableSubCategories(), "005"))
		{
			Intent intent = new Intent(activity, EditVacationActivity.class);
			activity.startActivityForResult(intent, 240);
		}
		else
		{
			// set before the request to detect which action caused the
			// authorization
			pendingAction = MyChoiceAction.Vacation;

			// onActivityResult resumes the vacation editor when a 2030 result reports
			// AUTH_SUCCESS.
			MyChoiceEligibility2.startAuthentication(activity, activity.getEnrollmentResponse().getEnrollmentInfo().getEnrollmentNumber(), activity.getEnrollmentResponse().getEnrollmentInfo()
					.getDeliveryAddress(), (String) null);
		}
	}

	/**
	 * Called when the reactivate now button is clicked and performs enrollment
	 * renewal.
	 */
	private void renewEnrollment()
	{
		// Type "01" requests a member renewal through the web service; any other type opens the
		// enrollment flow with request code 330.
		EnrollmentResponse enrollmentInfo = activity.getEnrollmentResponse();

		if (enrollmentInfo != null)
			if (enrollmentInfo.getEnrollmentInfo().getEnrollmentTypeCode().equals("01"))
				MyChoiceUtils.requestRenewal(activity, null, "", enrollmentInfo.getEnrollmentInfo()
						.getEnrollmentNumber(), EnrollmentType.MEMBER, new WebServiceHandlerFragment.ResponseCallback()
				{

					@Override
					public void onWebServiceResponse(WebServiceResponse response)
					{
						if (response == null)
							Utils.showToast(activity, R.string.SYSTEM_UNAVAILABLE, true);
						else if (response.isFaultResponse())
							Utils.showToast(activity, ErrorUtils.getEnrollmentErrorString(activity, response.getError()
									.getErrorDetails()), true);
						else
						{
							// Same follow-up as a successful reactivation: pending flag, session
							// token, new enrollment and forced reload.
							UPSMobileApplicationData.getInstance().setPendingFlag(true);
							UPSMobileApplicationData.getInstance().setSessionToken(selectedEnrollmentNumber);

							activity.setEnrollmentResponse((EnrollmentResponse) response);
							forceReload = true;

							// Fetch enrollments when there are several
							if (AppValues.enrollmentList.size() > 1)
							{
								// With one enrollment nothing is refetched, so forceReload stays
								// set until the next selection.
								showLoading();
								fetchEnrollments(true);
							}

							Utils.broadcastDataChangedMessage(activity);
						}
					}
				});
			else
			{
				// Here LOAD_COMPARE is false, unlike the status "03" path in showReactivateView.
				Intent intent = new Intent(activity, MyChoiceEnrollmentMainActivity.class);
				intent.putExtra("LOAD_COMPARE", false);
				intent.putExtra("ENROLL_RENEW", true);
				intent.putExtra("ENROLL_UPGRADE_INFO", enrollmentInfo);
				startActivityForResult(intent, 330);
			}
	}
}
