/*
 * Shows a calendar for choosing one vacation date at a time and writes each choice into the
 * MCEVacationInformation passed in the arguments. bindViews reads the pick type and vacation info
 * from the arguments and wires the submit button. refreshUi then sets the calendar's current step,
 * marks the chosen range and positions the calendar. Submitting a start date stores it and tells
 * the listener, which switches to END through setPickType. Submitting an end date stores it,
 * returns the vacation info as RESULT_OK and finishes the activity. Dates are kept as MM/dd/yyyy
 * strings throughout.
 */
package com.galberio.mobile.android.mychoice.preferences.vacation.dates;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.UPSFragment;
import com.galberio.mobile.android.lib.UPSCalendarView;
import com.galberio.mobile.common.types.CalendarDatePickType;
import com.galberio.mobile.webservices.enrollment.type.MCEVacationInformation;

import java.util.Calendar;

import com.galberio.mobile.android.util.Utils;
import unnamed.CalendarUtils;
import com.galberio.mobile.android.util.DateTimeUtils;

public class VacationDateSelectionFragment extends UPSFragment {

	/**
	 * Set by the hosting activity before the fragment is added. If it is left null, a submitted
	 * start date is stored but the pick type does not change.
	 */
	private VacationDateSelectionActivity.DateListener dateListener = null;
	
	private TextView descriptionView = null;
	private Button submitButton = null;
	private UPSCalendarView calendarView = null;
	private MCEVacationInformation vacationInfo = null;
	
	/**
	 * Starting value, replaced in bindViews by the VACATION_DATE_TYPE argument whenever arguments
	 * are present.
	 */
	private CalendarDatePickType pickType = CalendarDatePickType.START;
	
	public void setListener(VacationDateSelectionActivity.DateListener listener) {
		dateListener = listener;
	}
	
	public CalendarDatePickType getPickType() {
		return pickType;
	}

	/**
	 * Redraws at once through refreshUi, which uses calendarView. Callers must therefore wait
	 * until onViewCreated has bound the views, because calendarView is null before that.
	 */
	public void setPickType(CalendarDatePickType pickType) {
		this.pickType = pickType;
		refreshUi();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.vacation_date_selection_layout, container, false);
	}

	@Override
	public void onViewCreated(View v, Bundle savedState) {
		super.onViewCreated(v, savedState);
		bindViews();
		refreshUi();
	}

	private void bindViews() {
		Bundle fragmentArgs = getArguments();
		if (fragmentArgs != null) {
			pickType = (CalendarDatePickType) fragmentArgs.getSerializable("VACATION_DATE_TYPE");
			// This is the object later put in the result bundle, so edits made to it during both
			// steps travel back to the caller.
			vacationInfo = (MCEVacationInformation) fragmentArgs.getSerializable("VACATION_INFORMATION");
		}	
	
		descriptionView = (TextView) getView().findViewById(R.id.vacation_date_desc);
		calendarView = (UPSCalendarView) getView().findViewById(R.id.vacation_date_selector);
		
		calendarView.setDisablePastDates(true);
		calendarView.setDisableToday(true);
		
		submitButton = (Button) getView().findViewById(R.id.btnSubmitDate);
        submitButton.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				// A submit with no date selected does nothing.
				if (calendarView.getSelectedDate() != null) {
					
					// A START submit stays on this fragment. The listener switches it to END,
					// which re-runs refreshUi with the new start date already stored.
					if (pickType == CalendarDatePickType.START) {
						vacationInfo.setVacationStartDate(DateTimeUtils.formatDateTime(calendarView.getSelectedDate(), "MM/dd/yyyy"));
						if (dateListener != null) {
							dateListener.onDatePick(pickType);
						}
					} else {
						vacationInfo.setVacationEndDate(DateTimeUtils.formatDateTime(calendarView.getSelectedDate(), "MM/dd/yyyy"));
						
						 Bundle bundle = new Bundle();
			             bundle.putSerializable("VACATION_INFORMATION", vacationInfo);
		            	 Intent intent = new Intent();
		            	 intent.putExtras(bundle);
		            	 // The result carries the same vacation info object, now holding both
		            	 // dates, back to the activity's caller.
		            	 activity.setResult(Activity.RESULT_OK, new Intent().putExtras(bundle));
		            	 
		            	 activity.finish();
					}
					
				}
			}
		});
	}
	
	private void refreshUi() {
		calendarView.setPickType(pickType);
		// The start date, when present, is marked on the calendar in both steps, so the END step
		// shows where the range begins.
		if (vacationInfo != null && !Utils.isNullOrEmpty(vacationInfo.getVacationStartDate())) {
			calendarView.setSelectionStartDate(DateTimeUtils.fromString(activity, vacationInfo.getVacationStartDate(), "MM/dd/yyyy"));
		}
		
		// In the END step, if no end date is set or it equals the start date, the end defaults to
		// the day after the start. Calendar.add rolls over, so a start on the 30th of a 30-day
		// month gives an end on the 1st of the next month.
		if (pickType == CalendarDatePickType.END && !Utils.isNullOrEmpty(vacationInfo.getVacationStartDate())) {
			if (Utils.isNullOrEmpty(vacationInfo.getVacationEndDate()) || vacationInfo.getVacationStartDate().equals(vacationInfo.getVacationEndDate())) {
				Calendar startCal = DateTimeUtils.getCalendarFromString(vacationInfo.getVacationStartDate(), "MM/dd/yyyy");
				startCal.add(Calendar.DAY_OF_MONTH, 1);
				vacationInfo.setVacationEndDate(DateTimeUtils.formatDateTime(startCal, "MM/dd/yyyy"));
			}
		}
		
		// The end date written just above is marked here as well, so entering the END step
		// preselects a one-day range.
		if (!Utils.isNullOrEmpty(vacationInfo.getVacationEndDate())) {
			calendarView.setSelectionEndDate(DateTimeUtils.fromString(activity, vacationInfo.getVacationEndDate(), "MM/dd/yyyy"));
		}
		
		// Looked up on every refresh, then given a background fade at the end of this method.
		final View dateDescContainer = getView().findViewById(R.id.date_desc_container_layout);
		
		String screenData = null;		
		
		if (pickType == CalendarDatePickType.END) {
			descriptionView.setText(R.string.vacation_end_date_desc);
			
			if (!Utils.isNullOrEmpty(vacationInfo.getVacationEndDate())) {
				Calendar endDate = DateTimeUtils.getCalendarFromString(vacationInfo.getVacationEndDate(), "MM/dd/yyyy");
				// A stored end date that is already past uses the no-argument setupCalendar
				// instead of positioning the calendar at that date.
				if (endDate.before(Calendar.getInstance())) {
					calendarView.setupCalendar();
				} else {
					calendarView.setupCalendar(endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH), endDate.get(Calendar.DAY_OF_MONTH));
				}
			} else if (DateTimeUtils.isDateValid(activity, vacationInfo.getVacationStartDate())){					
				// With no end date, a valid start date positions the calendar at the start's year,
				// month and day instead.
				Calendar startDate = CalendarUtils.toCalendar(DateTimeUtils.getCalendarFromString(vacationInfo.getVacationStartDate(), "MM/dd/yyyy").getTime());
				calendarView.setupCalendar(startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH), startDate.get(Calendar.DAY_OF_MONTH));
			} else {
				calendarView.setupCalendar();
			}
			
		} else {
			descriptionView.setText(R.string.vacation_start_date_desc);
			
			if (!Utils.isNullOrEmpty(vacationInfo.getVacationStartDate())) {
				Calendar startDate = DateTimeUtils.getCalendarFromString(vacationInfo.getVacationStartDate(), "MM/dd/yyyy");
				// The START step follows the same rule: a stored start date in the past is not
				// used to position the calendar.
				if (startDate.before(Calendar.getInstance())) {
					calendarView.setupCalendar();
				} else {
					calendarView.setupCalendar(startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH), startDate.get(Calendar.DAY_OF_MONTH));
				}
			} else {
				calendarView.setupCalendar();
			}
			
			// The start step's screen view is logged here on every START refresh. The END step's
			// view is logged by the activity's listener.
			screenData = "settings/vacation/start~Vacations Start Date~view~settings; vacations";
			Utils.trackEvent("onScreenView", screenData, activity, null);
		}
		
		// The fade is applied with a duration argument of 3000 on every refresh, in either step.
		Utils.fadeBackgroundColor(activity, dateDescContainer, R.drawable.background_fade, 3000);
		
	}
}
