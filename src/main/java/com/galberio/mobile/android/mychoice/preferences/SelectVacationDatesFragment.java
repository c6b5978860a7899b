/*
 * Lets the user pick a departure and a return date in two date-picker dialogs, checks them, and
 * asks a background task for the vacation delivery options that apply to them. Each dialog's
 * Select button writes its date into a label, and the labels are later reparsed into MM/dd/yyyy
 * for every request. A tapped option either opens the edit screen at once or starts a task that
 * loads payment options first; the result comes back through onPaymentOptionsRetrieved. The chosen
 * option, the dates, the last response and the payment load type are kept in fields so onPostLogin
 * can repeat whichever request a login interrupted.
 */
package com.galberio.mobile.android.mychoice.preferences;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.adapters.VacationDeliveryOptionsAdapter;
import com.galberio.mobile.android.backgroundtasks.GetVacationOptions;
import com.galberio.mobile.android.backgroundtasks.LoadEditVacationReschedule;
import com.galberio.mobile.android.backgroundtasks.LoadEditVacationUPSRetail;
import com.galberio.mobile.android.base.AppBase;
import com.galberio.mobile.android.base.UPSFragment;
import com.galberio.mobile.android.common.PaymentOptions;
import com.galberio.mobile.android.common.WebServiceAsyncAction;
import com.galberio.mobile.android.util.DateTimeUtils;
import com.galberio.mobile.android.util.ErrorUtils;
import com.galberio.mobile.constants.ResponseStatusCode;
import com.galberio.mobile.webservices.enrollment.response.GetVacationDeliveryOptionsResponse;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * Receives the delivery-options result through onGetVacationOptionsRequestComplete, and the
 * payment-options result and login completion through the overridden callbacks further down.
 */
public class SelectVacationDatesFragment extends UPSFragment implements
		GetVacationOptions.OnGetVacationOptionsRequestListener {

	// Current Selected View Objects
	private View returningDate = null;
	private View departingDate = null;

	// Views
	private Button showDeliveryOptions = null;
	private TextView departingText = null;
	private TextView returningText = null;
	private TextView vacationDatesText = null;

	private DatePicker departDatePicker = null;
	private DatePicker returningDatePicker = null;

	private Dialog departingDialog = null;
	private Dialog returningDialog = null;
	private Dialog vacationOptionsDialog = null;

	/**
	 * Pads only the month to two digits, e.g. getMonth() 2 plus 1 gives "03"; the day of month is
	 * appended without this padding.
	 */
	private DecimalFormat formatter = new DecimalFormat("00");

	private VacationDeliveryOptionsAdapter vacDelOptadapter = null;

	/**
	 * The item-click handler stores the option code and both MM/dd/yyyy dates here, and
	 * onPostLogin reuses them to rebuild its request bundle.
	 */
	private String vacationOption = "";
	private String startDate = "";
	private String endDate = "";
	/**
	 * Set on every delivery-options result, even a null one; the reschedule branch of onPostLogin
	 * reads its delivery options from it.
	 */
	private GetVacationDeliveryOptionsResponse vacDelOptResponse = null;

	private PreferencesMainActivity callingActivity = null;

	/**
	 * Set just before a load task starts; onPaymentOptionsRetrieved acts only on the two
	 * edit-vacation values.
	 */
	private AppBase.PreferencesPaymentLoadType paymentType = AppBase.PreferencesPaymentLoadType.NONE;
	private Bundle loadBundle = null;
	/**
	 * Set true when the view is destroyed and back to false in onViewCreated, so a late
	 * payment-options result does not load a fragment.
	 */
	private boolean actionCancelled = false;

	// *************************************************************************************
	// FRAMGENT LIFECYCLE FUNCTIONS START
	// *************************************************************************************

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onResume() {
		// callingActivity is assigned in onViewCreated, so this check skips registration if that
		// has not happened yet.
		if (callingActivity != null)
			callingActivity.setCurrentFragment(this);
		super.onResume();
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public void onDestroyView() {
		// Flag action as being cancelled
		actionCancelled = true;
		super.onDestroyView();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.pref_vacation_select_dates_layout,
				container, false);
		// block touch event from propagating up to parent, so items below fragment are not clickable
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

		// The cast requires the host to be PreferencesMainActivity; any other host throws
		// ClassCastException here.
		callingActivity = (PreferencesMainActivity) getActivity();
		actionCancelled = false;

		// Without enrollment data none of the views are wired up; the user sees a message and the
		// activity closes.
		if (callingActivity.enrollmentData == null) {
		    Toast.makeText(callingActivity, R.string.failed_init,
                    Toast.LENGTH_LONG).show();
			callingActivity.finish();
		} else {
			initializeView();
			setClickListeners();
		}
	}

	// *************************************************************************************
	// FRAMGENT LIFECYCLE FUNCTIONS END
	// *************************************************************************************

	private void initializeView() {
		// Return references to objects
		departingDate = getView().findViewById(R.id.departingDate);
		returningDate = getView().findViewById(R.id.returningDate);
		departingText = (TextView) departingDate.findViewById(R.id.lblSelectedText);
		returningText = (TextView) returningDate.findViewById(R.id.lblSelectedText);
		vacationDatesText = (TextView) getView().findViewById(R.id.vacationDatesText);
		// The layout text carries #tag and #n placeholders, which are replaced with bold HTML and
		// line breaks before Html.fromHtml renders them.
		String vacationText = vacationDatesText.getText().toString()
				.replace("#tag1","<b>For trips lasting up to 7 days</b>")
				.replace("#tag2","<b>up to 3</b>")
				.replace("#tag3","<b>For trips lasting up to 14 days</b>")
				.replace("#n", "<br />");
		vacationDatesText.setText(Html.fromHtml(vacationText));

		showDeliveryOptions = (Button) getView().findViewById(R.id.showDeliveryOptions);

		TextView addVacationsEnrollmentName = (TextView) getView().findViewById(R.id.addVacationsEnrollmentName);
		addVacationsEnrollmentName.setText(callingActivity.enrollmentData.getEnrollmentInfo().getEnrollmentDescription());
		
		// Both dialogs are built here, not on first tap, so the labels show default dates at once;
		// this must follow the label lookups above because both setup methods write to those
		// labels.
		setUpReturningDialog();
		setUpDepartingDialog();
	}   
	
	private void setClickListeners() {
		showDeliveryOptions.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showDeliveryOptions();
			}
		});
		
		departingDate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The setup method always assigns the dialog, so after initializeView this rebuild
				// runs only if the field has been cleared.
				if (departingDialog == null)
					setUpDepartingDialog();

				departingDialog.show();
			}
		});
        
		returningDate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (returningDialog == null)
					setUpReturningDialog();
				returningDialog.show();
			}
		});
	}
	
	private void setUpReturningDialog() {
		returningDialog = new Dialog(callingActivity);
		returningDialog.setContentView(R.layout.month_year_picker_dialog);
		returningDialog.setTitle(R.string.expirationPrompt);
		// The picker is taken from each new dialog and the label is set each time; if the dialog
		// is rebuilt later, the date already picked stays as it is.
		DatePicker previousPicker = returningDatePicker;
		returningDatePicker = ((DatePicker) returningDialog.findViewById(R.id.dpExpiration));
		// On the first build the return date defaults to two days from today; on a rebuild it
		// copies the date the old picker held.
		if (previousPicker == null) {
			Calendar c = Calendar.getInstance();
			c.add(Calendar.DAY_OF_YEAR, 2);
			returningDatePicker.updateDate(
					c.get(Calendar.YEAR), c.get(Calendar.MONTH),c.get(Calendar.DATE));
		} else {
			returningDatePicker.updateDate(previousPicker.getYear(),
					previousPicker.getMonth(), previousPicker.getDayOfMonth());
		}
		// Builds yyyyMMdd text for DateTimeUtils, e.g. year 2024, getMonth() 0 and day 15 give
		// "20240115", shown as "Mon Jan 15 2024".
		String initialDateString = String.valueOf(returningDatePicker.getYear()) +
                formatter.format(returningDatePicker.getMonth() + 1)
                + returningDatePicker.getDayOfMonth();
		returningText.setText(DateTimeUtils.formatDateTime(initialDateString,
				"yyyyMMdd", "E MMM dd yyyy"));

		Button btnSelect = ((Button) returningDialog.findViewById(R.id.btnExpSelect));
		btnSelect.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Reads the picker only when Select is pressed, so turning the wheels and closing
				// the dialog another way leaves the label unchanged.
				String dateString = String.valueOf(returningDatePicker.getYear()) +
                                formatter.format(returningDatePicker.getMonth() + 1)
                                + returningDatePicker.getDayOfMonth();
				Log.d("dateString", dateString);
				returningText.setText(DateTimeUtils.formatDateTime(
						dateString, "yyyyMMdd", "E MMM dd yyyy"));
				// Guarded so a dialog that is already closed is not dismissed again.
				if (returningDialog != null && returningDialog.isShowing())
					returningDialog.dismiss();
			}
		});
	}

	private void setUpDepartingDialog() {
		departingDialog = new Dialog(callingActivity);
		departingDialog.setContentView(R.layout.month_year_picker_dialog);
		departingDialog.setTitle(R.string.expirationPrompt);
		DatePicker previousPicker = departDatePicker;
		departDatePicker = ((DatePicker) departingDialog.findViewById(R.id.dpExpiration));
		// Same rebuild rule as the return picker, but the default is one day ahead, so the default
		// departure is one day before the default return and passes the order check in
		// showDeliveryOptions.
		if (previousPicker == null) {
			Calendar c = Calendar.getInstance();
			c.add(Calendar.DAY_OF_YEAR, 1);

			departDatePicker.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE));
		} else {
			departDatePicker.updateDate(previousPicker.getYear(),
					previousPicker.getMonth(), previousPicker.getDayOfMonth());
		}
		String initialDateString = String.valueOf(departDatePicker.getYear())
							+ formatter.format(departDatePicker.getMonth() + 1)
							+ departDatePicker.getDayOfMonth();
		departingText.setText(DateTimeUtils.formatDateTime(
				initialDateString, "yyyyMMdd", "E MMM dd yyyy"));

		Button btnSelect = ((Button) departingDialog.findViewById(R.id.btnExpSelect));
		btnSelect.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String dateString = String.valueOf(departDatePicker.getYear()) +
                            formatter.format(departDatePicker.getMonth() + 1) +
                            departDatePicker.getDayOfMonth();
				departingText.setText(DateTimeUtils.formatDateTime(dateString, "yyyyMMdd", "E MMM dd yyyy"));
				Log.d("dateString", dateString);
				if (departingDialog != null && departingDialog.isShowing())
					departingDialog.dismiss();
			}
		});
	}

	/**
	 * Shows the option codes from a successful response in a borderless list dialog; tapping a row
	 * starts the next step for that code.
	 */
	public void showVacationOptionsDialog(GetVacationDeliveryOptionsResponse deliveryOptions) {

		LayoutInflater inflater = callingActivity.getLayoutInflater();
		View vacationOptionsDialogLayout = inflater.inflate(
                R.layout.pref_vacation_delivery_options_dialog, null);

		ListView vacationOptionsList = (ListView) vacationOptionsDialogLayout
				.findViewById(R.id.vacationDeliveryOptionsList);

		vacDelOptadapter = new VacationDeliveryOptionsAdapter (callingActivity,
				deliveryOptions.getDeliveryOptions().getDeliveryOptions());

		vacationOptionsList
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						// The list dialog is closed before any branch runs, so a row whose code
						// matches neither branch still closes it.
						if (vacationOptionsDialog != null
								&& vacationOptionsDialog.isShowing())
							vacationOptionsDialog.dismiss();

						vacationOption = vacDelOptadapter.getItem(position);

						// Parse the start and end dates
						startDate = DateTimeUtils.formatDateTime(departingText
								.getText().toString(), "E MMM dd yyyy",
                                "MM/dd/yyyy");
                        endDate = DateTimeUtils.formatDateTime(
                                returningText.getText().toString(),
                                "E MMM dd yyyy", "MM/dd/yyyy");

						loadBundle = new Bundle();

						loadBundle.putString("vacationRequestOption",
								vacationOption);
						loadBundle.putString("VacationDepartDate", startDate);
						loadBundle.putString("VacationReturnDate", endDate);

						// For "O6" the reschedule dates are added. Enrollment type "02" opens the
						// edit fragment straight away with no payment options; any other type
						// starts a task whose result reaches onPaymentOptionsRetrieved with this
						// paymentType.
						if (vacDelOptadapter.getItem(position).equals("O6")) {
							loadBundle.putStringArrayList("rescheduleDate",
									deliveryOptions.getDeliveryOptions()
											.getRescheduleDeliveryDatesFromList());

                                // Determine the Enrollment type
                                if ("02".equals(callingActivity.enrollmentData.getEnrollmentInfo()
                                        .getEnrollmentTypeCode())) {
                                    EditVacationRescheduleFragment editVacationFragment = new EditVacationRescheduleFragment();
                                    editVacationFragment.setArguments(loadBundle);
                                    callingActivity.loadFragment(editVacationFragment, R.id.preferencesFragmentContainer);
                                } else {
                                    paymentType = AppBase.PreferencesPaymentLoadType.EDIT_VACATION_RESCHEDULE;
                                    new LoadEditVacationReschedule(callingActivity, loadBundle)
                                            .execute();
                                }
						} else if (vacDelOptadapter.getItem(position).equals(
								"ZL")) {

							// For "ZL" the enrollment data goes into the bundle and the
							// payment-options load starts; a code other than "O6" or "ZL" starts
							// nothing.
							paymentType = AppBase.PreferencesPaymentLoadType.EDIT_VACATION_UPS_RETAIL;
							loadBundle
									.putSerializable(
											"EnrollmentNameData",
											callingActivity.enrollmentData);
							new LoadEditVacationUPSRetail(callingActivity,
									loadBundle).execute();
						}
					}
				});

		vacationOptionsList.setAdapter(vacDelOptadapter);

		vacationOptionsDialog = new Dialog(callingActivity, R.style.NoBorderNoTitleDialog);
		vacationOptionsDialog.setContentView(vacationOptionsDialogLayout);
		vacationOptionsDialog.show();
	}

	/**
	 * Checks the picker dates before any request. The calendars take the current clock time and
	 * only their date fields are replaced, so a past departure day fails the first check, while a
	 * return on the same day as departure passes the second.
	 */
	private void showDeliveryOptions() {
		Calendar currentDate = Calendar.getInstance();
		Calendar departDate = Calendar.getInstance();
		departDate.set(departDatePicker.getYear(), departDatePicker.getMonth(),
                departDatePicker.getDayOfMonth());
		Calendar returnDate = Calendar.getInstance();
		returnDate.set(returningDatePicker.getYear(),
                returningDatePicker.getMonth(),
				returningDatePicker.getDayOfMonth());

		if (currentDate.getTime().after(departDate.getTime())) {
		    Toast.makeText(callingActivity, R.string.departDateBeforeToday,
                    Toast.LENGTH_LONG).show();
		} else if (departDate.getTime().after(returnDate.getTime())) {
		    Toast.makeText(callingActivity, R.string.departDateError,
                    Toast.LENGTH_LONG).show();
		} else {
			// Runs only when both checks pass; the result comes back through
			// onGetVacationOptionsRequestComplete.
			new GetVacationOptions(callingActivity, this)
					.execute(createVacationBundle());
		}
	}

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * The progress dialog is dismissed whether or not the action was cancelled; both payment load
     * types open the same edit fragment, and a null payments list just leaves the PaymentOptions
     * key out.
     */
    @Override
	public void onPaymentOptionsRetrieved(ArrayList<PaymentOptions> payments) {

		// Close progress dialog
		callingActivity.dismissProgressDialog();

		// Do not attempt to process an Action that has been cancelled
        if(!actionCancelled) {
    		if (loadBundle != null && (paymentType == AppBase.PreferencesPaymentLoadType.EDIT_VACATION_RESCHEDULE ||
                    paymentType == AppBase.PreferencesPaymentLoadType.EDIT_VACATION_UPS_RETAIL)) {
    			if (payments != null){
    				loadBundle.putSerializable("PaymentOptions", payments);
    			}
    			//Edit Options are loaded via a fragment.
    			EditVacationRescheduleFragment editVacationFragment = new EditVacationRescheduleFragment();
    			editVacationFragment.setArguments(loadBundle);
    			callingActivity.loadFragment(editVacationFragment, R.id.preferencesFragmentContainer);
    		}
        }
    }

    /**
     * Repeats the request that CURRENT_ASYNC_TASK names, using the dates and option saved in
     * fields because the original bundle is not reused.
     */
    @Override
	public void onPostLogin() {
		super.onPostLogin();

		// Respond to the login completion to continue with the Async Task that
		// was set by login
		if (callingActivity.CURRENT_ASYNC_TASK == WebServiceAsyncAction.PREF_VACATIONS) {
			// Request the vacation delivery options again
			new GetVacationOptions(callingActivity, this)
					.execute(createVacationBundle());

		} else if (callingActivity.CURRENT_ASYNC_TASK == WebServiceAsyncAction.LOAD_EDIT_VAC_RESCHEDULE) {

			// Unlike the item-click path, this rebuilt bundle also carries listOFDeliveryDates,
			// and it needs vacDelOptResponse to be set.
			Bundle bundle = new Bundle();
			bundle.putString("vacationRequestOption", vacationOption);
			bundle.putString("VacationDepartDate", startDate);
			bundle.putString("VacationReturnDate", endDate);
			bundle.putStringArrayList("rescheduleDate", vacDelOptResponse
					.getDeliveryOptions().getRescheduleDeliveryDatesFromList());
			bundle.putSerializable("listOFDeliveryDates", vacDelOptResponse
					.getDeliveryOptions().getListOfDeliveryDates());

			new LoadEditVacationReschedule(callingActivity, bundle).execute();

		} else if (callingActivity.CURRENT_ASYNC_TASK == WebServiceAsyncAction.LOAD_EDIT_VAC_UPS_RETAIL) {

			// Same fields as the "ZL" item-click path, built into a fresh bundle.
			Bundle bundle = new Bundle();
			bundle.putString("vacationRequestOption", vacationOption);
			bundle.putString("VacationDepartDate", startDate);
			bundle.putString("VacationReturnDate", endDate);
			bundle.putSerializable("EnrollmentNameData",
					callingActivity.enrollmentData);
			new LoadEditVacationUPSRetail(callingActivity, bundle).execute();
		}

	}

	/**
	 * The local startDate and endDate shadow the fields, so building this bundle leaves the saved
	 * item-click dates unchanged.
	 */
	private Bundle createVacationBundle() {
		Bundle data = new Bundle();
		data.putString("EnrollmentNumber", callingActivity.enrollmentData
				.getEnrollmentInfo().getEnrollmentNumber());

		// Parse the start and end dates
		String startDate = DateTimeUtils.formatDateTime(departingText.getText()
                .toString(), "E MMM dd yyyy", "MM/dd/yyyy");
        String endDate = DateTimeUtils.formatDateTime(returningText.getText()
                .toString(), "E MMM dd yyyy", "MM/dd/yyyy");

		data.putString("VacationDepartDate", startDate);
		data.putString("VacationReturnDate", endDate);

		return data;
	}

	/**
	 * The response is stored before anything is checked, so onPostLogin can use it even when
	 * retryAction skips the handling below.
	 */
	@Override
	public void onGetVacationOptionsRequestComplete(
			GetVacationDeliveryOptionsResponse delOptionsResponse) {

		vacDelOptResponse = delOptionsResponse;

		// Close progress dialog
		callingActivity.dismissProgressDialog();
		// When retryAction is set, nothing is shown for this result.
		if (!callingActivity.retryAction) {
			if (vacDelOptResponse == null) {
			    Toast.makeText(callingActivity, R.string.code_9650000,
                        Toast.LENGTH_LONG).show();
			} else {
				ResponseStatusCode code = vacDelOptResponse.getResponseStatusCode();
				if (code == ResponseStatusCode.FAULT_RESPONSE) {
					Toast.makeText(
							callingActivity,
							ErrorUtils
								.getEnrollmentErrorString(
									callingActivity,
									vacDelOptResponse.getError().getErrorDetails()),
							Toast.LENGTH_LONG).show();
				} else if (code == ResponseStatusCode.SUCCESSFUL_RESPONSE) {
					// The dialog opens only if there is at least one option and the first code is
					// not "99"; an empty list or a leading "99" shows the not-eligible message.
					if ((vacDelOptResponse.getDeliveryOptions().getDeliveryOptions().size() > 0 )
                            && !vacDelOptResponse.getDeliveryOptions().getDeliveryOptions().get(0).equals("99")){
						showVacationOptionsDialog(vacDelOptResponse);
					} else {
						Toast.makeText(callingActivity, R.string.vacationNotEligible,
                                Toast.LENGTH_LONG).show();
					}
				} else {
						// Any status other than fault or success gets the same generic message as
						// a null response.
						Toast.makeText(callingActivity, R.string.code_9650000,
                                Toast.LENGTH_LONG).show();
				}
			}
		}
	}

}
