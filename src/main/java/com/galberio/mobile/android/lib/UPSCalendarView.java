/*
 * Shows a one-month grid of selectable days and keeps a start date and an end date for a range
 * pick. The constructors inflate the layout, fill the weekday header and render the current month.
 * renderMonth rebuilds a doubly linked list of CalendarDay cells starting at firstDay, sets each
 * cell's number, enabled state and click listener, then calls refreshSelection. Day clicks write
 * to selectionStartDate or selectionEndDate depending on pickType, and refreshSelection walks the
 * list to check the start day, the end day and the days between them. The back and forward buttons
 * move currentDate by one month and re-render, and the selection is kept across those changes.
 */
package com.galberio.mobile.android.lib;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galberio.mobile.common.types.CalendarDatePickType;

import java.util.ArrayList;
import java.util.Calendar;

import unnamed.CalendarDay;
import unnamed.CalendarUtils;
import unnamed.R;

public class UPSCalendarView extends RelativeLayout implements View.OnClickListener {
	private Context context = null;

	private RelativeLayout layout = null;
	private TextView monthYearView = null;

	private Calendar currentDate = null;
	private ImageButton forwardButton = null;
	private ImageButton backButton = null;
	/**
	 * The cell that the current pickType is editing; refreshSelection and setSelectionEndDate
	 * reassign it when the matching date is on screen, so it points into the list built by the
	 * latest render.
	 */
	private CalendarDay selectedDay = null;

	/**
	 * These flags are read only by renderMonth, so a change takes effect on the next render or
	 * month change.
	 */
	private boolean disablePastDates = false;
	private boolean disableWeekends = false;
	private boolean disableToday = false;

	/**
	 * Head and tail of the cell list; the loop can stop after four, five or six rows, so lastDay
	 * is the final cell actually built.
	 */
	private CalendarDay firstDay = null;
	private CalendarDay lastDay = null;

	/**
	 * The bounds are kept as Calendar values rather than cells, so they outlive re-renders and are
	 * matched back to cells with isSameDay.
	 */
	private Calendar selectionStartDate = null;
	private Calendar selectionEndDate = null;
	private CalendarDatePickType pickType = CalendarDatePickType.START;

	private OnClickListener dayClickListener = new OnClickListener() {
		@Override
		public void onClick(final View theView) {
			final CalendarDay day = (CalendarDay) theView.getTag();
			// A click is ignored when picking END on the start day, when picking START on the
			// current start day, or when picking END on the current end day.
			if (pickType != CalendarDatePickType.END || !day.isSameDay(selectionStartDate)) {
				if (pickType != CalendarDatePickType.START || !day.isSameDay(selectionStartDate)) {
					if (pickType != CalendarDatePickType.END || !day.isSameDay(selectionEndDate)) {
						// Clicking the already selected cell clears the bound being picked;
						// otherwise the old bound is cleared and the clicked day becomes the new
						// one.
						if (day.equals(selectedDay)) {
							selectedDay = null;
							if (pickType == CalendarDatePickType.START) {
								selectionStartDate = null;
							}
							else {
								selectionEndDate = null;
							}
						}
						else {
							if (selectedDay != null) {
								if (pickType == CalendarDatePickType.START) {
									selectionStartDate = null;
								}
								else {
									selectionEndDate = null;
								}
							}
							selectedDay = day;
							if (selectedDay != null) {
								if (pickType == CalendarDatePickType.START) {
									selectionStartDate = selectedDay.getCalendar();
								}
								else {
									selectionEndDate = selectedDay.getCalendar();
								}
							}
						}
						refreshSelection();
					}
				}
			}
		}
	};

	public UPSCalendarView(Context context) {
		super(context);
		this.context = context;
		initViews();
		setupCalendar();
	}

	public UPSCalendarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initViews();
		setupCalendar();
	}

	public UPSCalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.context = context;
		initViews();
		setupCalendar();
	}

	private void initViews() {
		// With attachToRoot true the inflated views become children of this view, and layout
		// refers to this view itself.
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		layout = (RelativeLayout) inflater.inflate(R.layout.calendar_view, this, true);

		monthYearView = (TextView) layout.findViewById(R.id.txtMonthYear);

		backButton = (ImageButton) layout.findViewById(R.id.btnBack);
		backButton.setOnClickListener(this);

		forwardButton = (ImageButton) layout.findViewById(R.id.btnForward);
		forwardButton.setOnClickListener(this);

		populateDayNames();
	}

	private void populateDayNames() {
		try {
			ArrayList<String> dayNames = CalendarUtils.getDayNames(context);
			if (dayNames != null && dayNames.size() > 0) {
				LinearLayout dayNamesRow = (LinearLayout) layout.findViewById(R.id.calendar_day_item_row);
				// Names are written only when the header row has exactly one child per name; a
				// count mismatch or any exception leaves the layout's own text.
				if (dayNamesRow != null && dayNamesRow.getChildCount() == dayNames.size()) {
					for (int i = 0; i < dayNames.size(); i++) {
						System.out.println(dayNames.get(i));
						TextView dayName = (TextView) dayNamesRow.getChildAt(i);
						dayName.setText(dayNames.get(i));
					}
				}
			}
		}
		catch (Exception theException) {
		}
	}

	/**
	 * With no start date the month resets to today; with one, currentDate is kept, so calling this
	 * after setSelectionStartDate does not jump back to today's month.
	 */
	public void setupCalendar() {
		if (selectionStartDate == null) {
			currentDate = Calendar.getInstance();
		}
		renderMonth();
	}

	/**
	 * theMonth is zero-based as in Calendar, so 0 is January.
	 */
	public void setupCalendar(final int theYear, final int theMonth, final int theDayOfMonth) {
		currentDate = Calendar.getInstance();
		currentDate.set(theYear, theMonth, theDayOfMonth);
		renderMonth();
	}

	public void setupCalendar(final Calendar theCalendarDate) {
		// Cloned because month navigation changes currentDate in place, which would otherwise
		// change the caller's Calendar.
		currentDate = (Calendar) theCalendarDate.clone();
		renderMonth();
	}

	private void renderMonth() {
		Calendar todayDate = Calendar.getInstance();
		Calendar firstOfMonthDate = Calendar.getInstance();
		firstOfMonthDate.set(currentDate.get(Calendar.YEAR), currentDate.get(Calendar.MONTH), 1);
		// DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday) and is used directly as the cell of day
		// 1; for a month starting on Wednesday (4), cells 1 to 3 stay blank and cell 4 gets day 1.
		int firstOfMonthDayOfWeek = firstOfMonthDate.get(Calendar.DAY_OF_WEEK);
		Calendar lastDayOfMonth = CalendarUtils.getLastDayOfMonth(firstOfMonthDate.getTime());

		monthYearView.setText(CalendarUtils.getMonthName(currentDate.get(Calendar.MONTH)) + " " + currentDate.get(Calendar.YEAR));

		View calRow1 = layout.findViewById(R.id.calendar_row_1);
		View calRow2 = layout.findViewById(R.id.calendar_row_2);
		View calRow3 = layout.findViewById(R.id.calendar_row_3);
		View calRow4 = layout.findViewById(R.id.calendar_row_4);
		View calRow5 = layout.findViewById(R.id.calendar_row_5);
		View calRow6 = layout.findViewById(R.id.calendar_row_6);

		int currentRow = 1;
		int currentColumn = 1;
		View currentCalRow = calRow1;
		int dayOfMonth = 1;

		lastDay = null;
		// Up to 6 rows of 7 day cells, linked together in display order
		for (int i = 1; i <= 42; i++) {
			// Cell views are found by the resource names calendar_col1 to calendar_col7 inside the
			// current row; an unknown name leaves the cell without a view.
			String colIdName = "calendar_col" + currentColumn;
			CalendarDay calendarDay = new CalendarDay();
			if (i == 1) {
				firstDay = calendarDay;
			}
			if (lastDay != null) {
				calendarDay.setPrevious(lastDay);
				lastDay.setNext(calendarDay);
			}
			lastDay = calendarDay;

			try {
				int resourceId = context.getResources().getIdentifier(colIdName, "id", getContext().getPackageName());
				if (resourceId != 0) {
					calendarDay.setView((CheckedTextView) currentCalRow.findViewById(resourceId));
				}

				// Days are numbered only from the first-of-month cell up to the month's last day,
				// so the leading and trailing cells keep day 0.
				if (i >= firstOfMonthDayOfWeek && dayOfMonth <= lastDayOfMonth.get(Calendar.DAY_OF_MONTH)) {
					calendarDay.setDay(dayOfMonth);
					calendarDay.setMonth(currentDate.get(Calendar.MONTH));
					calendarDay.setYear(currentDate.get(Calendar.YEAR));

					dayOfMonth++;
				}

				// dayDate takes its time of day from a Calendar made after todayDate, so today's
				// cell does not count as earlier than todayDate and stays enabled under
				// disablePastDates; blank cells get a null date.
				Calendar dayDate = Calendar.getInstance();
				if (calendarDay.getDay() != 0) {
					dayDate.set(calendarDay.getYear(), calendarDay.getMonth(), calendarDay.getDay());
				}
				else {
					dayDate = null;
				}

				// A cell is disabled when it is blank, when it is before now under
				// disablePastDates, when it is today under disableToday, or when it is in the
				// first or last column under disableWeekends.
				if (i < firstOfMonthDayOfWeek || calendarDay.getDay() == 0 || (disablePastDates && dayDate != null && dayDate.getTimeInMillis() < todayDate.getTimeInMillis()) || (disableToday && CalendarUtils.isToday(dayDate)) || (disableWeekends && (currentColumn == 1 || currentColumn == 7))) {
					calendarDay.setEnabled(false);
				}
				else {
					calendarDay.setEnabled(true);
				}

				if (calendarDay.getView() != null) {
					if (calendarDay.getDay() != 0) {
						calendarDay.getView().setText(Integer.toString(calendarDay.getDay()));
						calendarDay.getView().setTag(calendarDay);
						if (calendarDay.isEnabled()) {
							// Disabled days are not given a click listener here; a listener set on
							// an earlier render is cleared.
							calendarDay.getView().setOnClickListener(dayClickListener);
						}
						else {
							calendarDay.getView().setOnClickListener(null);
						}
					}
					else {
						calendarDay.getView().setText("");
						calendarDay.getView().setTag(calendarDay);
						calendarDay.getView().setOnClickListener(null);
					}
				}
			}
			catch (Exception e) {
				e.printStackTrace();
			}

			currentColumn++;
			if (currentColumn > 7) {
				// After each full row the loop stops once all days are placed; for example, a
				// 31-day month starting on Saturday fills cells 7 to 37 and needs six rows, while
				// a 28-day February starting on Sunday ends after row 4.
				if (dayOfMonth > lastDayOfMonth.get(Calendar.DAY_OF_MONTH)) {
					break;
				}

				currentRow++;
				currentColumn = 1;
				if (currentRow == 2) {
					currentCalRow = calRow2;
				}
				else if (currentRow == 3) {
					currentCalRow = calRow3;
				}
				else if (currentRow == 4) {
					currentCalRow = calRow4;
				}
				else if (currentRow == 5) {
					currentCalRow = calRow5;
				}
				else if (currentRow == 6) {
					currentCalRow = calRow6;
				}
			}
		}

		// Rows 5 and 6 are shown or hidden to match the last row used; when row 4 is the last,
		// both are hidden.
		if (currentCalRow == calRow6) {
			calRow5.setVisibility(View.VISIBLE);
			calRow6.setVisibility(View.VISIBLE);
		}
		else {
			calRow6.setVisibility(View.GONE);
		}
		if (currentCalRow == calRow5) {
			calRow5.setVisibility(View.VISIBLE);
		}
		if (currentCalRow == calRow4) {
			calRow5.setVisibility(View.GONE);
			calRow6.setVisibility(View.GONE);
		}

		refreshSelection();
	}

	@Override
	public void onClick(final View theView) {
		// Calendar.add rolls the year, so going back from January gives December of the previous
		// year; a click from any other view only re-renders.
		if (theView.getId() == backButton.getId()) {
			currentDate.add(Calendar.MONTH, -1);
		}
		else if (theView.getId() == forwardButton.getId()) {
			currentDate.add(Calendar.MONTH, 1);
		}

		renderMonth();
	}

	/**
	 * Built from the selected cell's fields, so the time of day comes from the moment of the call,
	 * not from the stored bounds.
	 */
	public Calendar getSelectedDate() {
		Calendar calendarDate = null;
		if (selectedDay != null) {
			calendarDate = Calendar.getInstance();
			calendarDate.set(selectedDay.getYear(), selectedDay.getMonth(), selectedDay.getDay());
		}
		return calendarDate;
	}

	public void setDisablePastDates(final boolean theDisablePastDatesFlag) {
		disablePastDates = theDisablePastDatesFlag;
	}

	public void setDisableWeekends(final boolean theDisableWeekendsFlag) {
		disableWeekends = theDisableWeekendsFlag;
	}

	public void setDisableToday(final boolean theDisableToday) {
		disableToday = theDisableToday;
	}

	public Calendar getSelectionStartDate() {
		return selectionStartDate;
	}

	/**
	 * Does not redraw; call setupCalendar or change month to show the new start date.
	 */
	public void setSelectionStartDate(final Calendar startDate) {
		this.selectionStartDate = startDate;
	}

	private void refreshSelection() {
		// Each cell needs a view here, since getView() is called on every cell, enabled or not.
		if (firstDay != null) {
			CalendarDay day = firstDay;
			do {
				if (day.isEnabled()) {
					if (day.isSameDay(selectionStartDate)) {
						day.getView().setChecked(true);
						if (pickType == CalendarDatePickType.START) {
							selectedDay = day;
						}
					}
					else if (selectionStartDate != null && selectionEndDate != null && day.isSameDay(selectionEndDate)) {
						if (selectionStartDate.getTimeInMillis() < selectionEndDate.getTimeInMillis()) {
							day.getView().setChecked(true);
							if (pickType == CalendarDatePickType.END) {
								selectedDay = day;
							}
						}
						else {
							day.getView().setChecked(false);
						}
					}
					else if (selectionEndDate != null && day.getCalendar() != null && selectionStartDate != null) {
						if (day.getCalendar().getTimeInMillis() > selectionStartDate.getTimeInMillis() && day.getCalendar().getTimeInMillis() < selectionEndDate.getTimeInMillis()) {
							day.getView().setChecked(true);
							day.getView().setTypeface(null, Typeface.BOLD);
						}
						else {
							day.getView().setChecked(false);
						}
					}
					else {
						day.getView().setChecked(false);
					}
				}
				else {
					day.getView().setChecked(false);
				}
				// Runs for disabled cells too, so their unchecked state sets their style.
				if (day.getView().isChecked()) {
					day.getView().setTypeface(null, Typeface.BOLD);
				}
				else {
					day.getView().setTypeface(null, Typeface.NORMAL);
				}
				day = day.getNext();
			} while (day != null);
		}
	}

	public Calendar getSelectionEndDate() {
		return selectionEndDate;
	}

	/**
	 * The end date is stored even when it is outside the shown month, but selectedDay and the
	 * redraw change only when a cell matches it.
	 */
	public void setSelectionEndDate(final Calendar endDate) {
		this.selectionEndDate = endDate;
		for (CalendarDay day = firstDay; day != null; day = day.getNext()) {
			if (day.isSameDay(endDate)) {
				selectedDay = day;
				refreshSelection();
				break;
			}
		}
	}

	public CalendarDatePickType getPickType() {
		return pickType;
	}

	/**
	 * Only changes which bound later clicks edit; nothing is redrawn.
	 */
	public void setPickType(final CalendarDatePickType pickType) {
		this.pickType = pickType;
	}
}
