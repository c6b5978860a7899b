/*
 * A configurable month calendar view that supports picking either a single day or a date range.
 * CalendarBuilder turns MM/dd/yyyy strings into Calendars, and the private constructor inflates
 * the layout, wires the controls and calls init, which copies the builder's values. refresh lays
 * out a GuideDate for each cell of the displayed month, with leading blank cells, and flags each
 * cell as out of bounds, selected, today, weekend or part of the range. CalendarAdapter turns
 * those flags into colours and backgrounds. Month buttons shift currentDate, and isOutOfRange
 * undoes a step that leaves the start/end bounds. Grid taps pass a chain of filters and then
 * either drive the range state machine or report a single day through the listeners.
 */
package com.ixnotec.richengine.render.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnotec.chat.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class CalendarView extends LinearLayout
{
	/**
	 * Only used as markers compared for equality in isOutOfRange; any two distinct values would
	 * work.
	 */
	private static final int PREVIOUS_MONTH = 131;
	
	private static final int NEXT_MONTH = 132;	

    // internal components
    private ImageView btnPrev;
    private ImageView btnNext;
    private TextView txtDate;
    private TextView txtSaturday;
    private TextView txtSunday;
    private GuideGrid grid;
    
    // last navigation action and the currently highlighted day view
    private int currentAction;
    private View currentSelected;
    
    // format of the month header
    private String dateFormat = DEFAULT_DATE_FORMAT;
    
    /**
     * Field initialisers run after super(context), so getContext() is already usable here.
     */
    private final int DISABLE_COLOR = this.getContext().getResources().getColor(R.color.out_of_range);
    
    // current displayed month
    private Calendar currentDate = Calendar.getInstance();
    /**
     * Captured once when the view is created; GuideDate compares every cell against this instant
     * to set isTodayDate.
     */
    private Calendar today = Calendar.getInstance();
    
    // selected date which should be passed from calendar screen
    private Calendar selectedDate;
    
    /**
     * Bounds of the dates that can be picked
     */
    private Calendar startDate;
    private Calendar endDate;
    
    // calendar item click listener
    private CalendarItemClickListener calendarItemClickListener;

	// calendar range item click listener
    private CalendarRangeItemClickListener calendarRangeItemClickListener;
    
    private static final String DEFAULT_DATE_FORMAT = "MMMM yyyy";

    /**
     * Copied from the builder, where disableWeekend stores its argument unchanged, so passing
     * false is what blocks weekend taps and greys the weekend headers.
     */
    private boolean areWeekendAllowed;
    
    /**
     * When true, every tap is ignored and every cell is drawn in the out-of-range colour.
     */
    private boolean forceDisable;
	
	private boolean hasRangeSelect;
	private Calendar rangeStartDate;
	private Calendar rangEndDate;
	
	/**
	 * Range state machine: neither flag set means the next tap starts a range, only the start flag
	 * set means the next tap may close it, and both set means the next tap starts over.
	 */
	private boolean isStartRangeSelected;
	private boolean isEndRangeSelected;

	/**
	 * Reused holders handed to the range listener on every broadcast; broadcastRange refreshes
	 * them in place from rangeStartDate and rangEndDate.
	 */
	private GuideDate rangeStartGuideDate;
	private GuideDate rangeEndGuideDate;
	
    /**
     * Kept so that reset() can re-run init and reapply the builder's original values.
     */
    private CalendarBuilder calendarBuilder;
        
	public interface CalendarRangeItemClickListener {
		
		/**
		 * Called when the selected range changes.
		 */
		void onRangeUpdate(GuideDate fromDate, GuideDate toDate);
	}

	public interface CalendarItemClickListener {
		
		void onDayClicked(final GuideDate guideDate);
	}
	
	
	public static class CalendarBuilder {

        private Calendar startDate;
        private Calendar endDate;
        private Calendar selectedDate;

        /**
         * Pattern shared by every date setter. SimpleDateFormat is lenient by default, so for
         * example month 13 rolls over into January of the following year instead of failing.
         */
        private String rangeDateFormat = "MM/dd/yyyy";

        private boolean areWeekendAllowed = true;
        private boolean disable;
        
        private boolean hasRangeSelect;
		private Calendar rangeStartDate;
		private Calendar rangEndDate;
        
		/**
		 * @param startDate String formatted with MM/dd/yyyy format. e.g 12/29/1987
		 * @return builder
		 */
        public CalendarBuilder startDate(final String startDate) {
        	
			// An empty or null string leaves any earlier value untouched, whereas an unparsable
			// one stores null from parseDate and clears it.
			if(TextUtils.isEmpty(startDate)) {
				
				return this;
			}
            this.startDate = parseDate(startDate);
            
            return this;
        }

		/**
		 * @param endDate String formatted with MM/dd/yyyy format. e.g 12/29/1987
		 * @return builder
		 */
        public CalendarBuilder endDate(final String endDate) {
        	
			if(TextUtils.isEmpty(endDate)) {
				
				return this;
			}
            this.endDate = parseDate(endDate);
            
            return this;
        }

		/**
		 * @param selectedDate String formatted with MM/dd/yyyy format. e.g 12/29/1987
		 * @return builder
		 */
        public CalendarBuilder selectedDate(final String selectedDate) {
        	
			if(TextUtils.isEmpty(selectedDate)) {
				
				return this;
			}
            this.selectedDate = parseDate(selectedDate);
            
            return this;
        }

        public CalendarBuilder disableWeekend(final boolean areWeekendAllowed) {
        	
            this.areWeekendAllowed = areWeekendAllowed;
            
            return this;
        }

        public CalendarBuilder disable(final boolean isDisable) {
        	
            this.disable = isDisable;
            
            return this;
        }

        public CalendarBuilder rangeSelect(final boolean hasRangeSelect) {
        	
        	this.hasRangeSelect = hasRangeSelect;
        	
        	return this;
        }

		/**
		 * @param rangeStartDate String formatted with MM/dd/yyyy format. e.g 12/29/1987
		 * @return builder
		 */
        public CalendarBuilder rangeStartDate(final String rangeStartDate) {
        	
			if(TextUtils.isEmpty(rangeStartDate)) {
				
				return this;
			}
        	this.rangeStartDate = parseDate(rangeStartDate);
        	
        	return this;
        }
        
		/**
		 * @param rangeEndDate String formatted with MM/dd/yyyy format. e.g 12/29/1987
		 * @return builder
		 */
        public CalendarBuilder rangeEndDate(final String rangeEndDate) {
			
			if(TextUtils.isEmpty(rangeEndDate)) {
				
				return this;
			}
        	this.rangEndDate = parseDate(rangeEndDate);
        	
        	return this;
        }
		
        public CalendarView build(final Context context) {
        	
            return new CalendarView(context, this);
        }
        
		private final Calendar parseDate(final String dateString) {

			// A new formatter is created per call, because SimpleDateFormat instances hold mutable
			// state.
			DateFormat format = new SimpleDateFormat(rangeDateFormat);
			try {

				Date date = format.parse(dateString);
				// The result uses the default time zone and locale, and its time is the parsed
				// midnight.
				Calendar calendar = new GregorianCalendar();

				calendar.setTime(date);
				
				return calendar;
				
			} catch (ParseException e) {
				// The failure is only printed; the caller receives null, which acts the same as an
				// unset date.
				e.printStackTrace();
			}
			
			return null;
		}
    }
	
	/**
	 * Private so that instances come only from CalendarBuilder.build. Inflation must come first
	 * because assignUiElements looks up the inflated children, and init comes last because refresh
	 * needs the grid and header views.
	 */
	private CalendarView(final Context context, final CalendarBuilder builder) {
		
		super(context);
        this.calendarBuilder = builder;
		
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.control_calendar, this);

		assignUiElements();
		assignClickHandlers();

		init();
	}

	/**
	 * Also the body of reset(). It does not touch currentAction or the range progress flags, so a
	 * reset keeps the previous navigation action and tap state.
	 */
	private void init() {
		
		this.startDate = calendarBuilder.startDate;
		this.endDate = calendarBuilder.endDate;
		this.selectedDate = calendarBuilder.selectedDate;
		this.areWeekendAllowed = calendarBuilder.areWeekendAllowed;
		this.forceDisable = calendarBuilder.disable;
        
		this.hasRangeSelect = calendarBuilder.hasRangeSelect;
		this.rangeStartDate = calendarBuilder.rangeStartDate;
		this.rangEndDate = calendarBuilder.rangEndDate;		
		
		// When a builder range date is null, the holder is created without a date.
		this.rangeStartGuideDate = new GuideDate(rangeStartDate);
		this.rangeEndGuideDate = new GuideDate(rangEndDate);
		
        updateCurrentDate();
        refresh();
	}
	
	/**
	 * A selected date wins. Otherwise the view jumps back to the end date's month if the shown
	 * month lies past it. In any other case currentDate keeps its value, which is the creation
	 * time on the first call.
	 */
	private void updateCurrentDate() {
		
		if (this.selectedDate != null) {
			
            this.currentDate = (Calendar) selectedDate.clone();
        } else if (isEndDateBeforeCurrentDate()) {
        	
            this.currentDate = (Calendar) endDate.clone();
        }
	}

    /**
     * Compares year and month only. With the current month at March 2024, an end date of 2
     * February 2024 gives true, and an end date of 1 March 2024 gives false.
     */
    private boolean isEndDateBeforeCurrentDate() {
    	
        if (endDate != null) {
        	
            final int currentDateMonth = currentDate.get(Calendar.MONTH);
            final int currentDateYear = currentDate.get(Calendar.YEAR);
            final int endDateMonth = endDate.get(Calendar.MONTH);
            final int endDateYear = endDate.get(Calendar.YEAR);
            if (currentDateYear > endDateYear) {
            	
                return true;
            } else if (currentDateYear == endDateYear && currentDateMonth > endDateMonth) {
            	
                return true;
            }
        }
        
        return false;
    }

    private void assignUiElements()
	{
		btnPrev = (ImageView) findViewById(R.id.calendar_prev_button);

		btnNext = (ImageView) findViewById(R.id.calendar_next_button);
		txtDate = (TextView) findViewById(R.id.calendar_date_display);
		txtSaturday = (TextView) findViewById(R.id.sat);
		txtSunday = (TextView) findViewById(R.id.sun);

		grid = (GuideGrid) findViewById(R.id.calendar_grid);
		grid.setExpanded(true);
	}

	private void assignClickHandlers() {

		// add one month and refresh UI
		this.btnNext.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				
				currentAction = NEXT_MONTH;
				// The step may be undone: refresh asks isOutOfRange, which moves the month back if
				// it passes endDate.
				currentDate.add(Calendar.MONTH, 1);
				refresh();
			}
		});

		// subtract one month and refresh UI
		this.btnPrev.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {

				currentAction = PREVIOUS_MONTH;
				currentDate.add(Calendar.MONTH, -1);
				refresh();
			}
		});

		// select a date
		this.grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				
				// Range mode goes on even without a range listener, because only the listener call
				// in broadcastRange needs one.
				if(calendarItemClickListener == null && hasRangeSelect == false) {
					
					return;
				}

				if(forceDisable) {
					
					return;
				}
				
				// is passed out of range date?
				if(((GuideDate) parent.getItemAtPosition(position)).isDateInRange == false) {
					
					return;
				}

				// is it weekend and weekend disabled?
				if(areWeekendAllowed == false && ((GuideDate) parent.getItemAtPosition(position)).isWeekend == true) {
					
					return;
				}
				
				// is it a blank cell with no date?
				if(((GuideDate) parent.getItemAtPosition(position)).getDate() == null) {
					
					return;
				}
				
				GuideDate _date;
				
				// In range mode the single-day listener and the selection highlight are skipped
				// entirely.
				if(hasRangeSelect) {
					
					onRangeSelection(parent, position);
					broadcastRange();
					
					return;
				}
				
				// is it should be selected for single date selection?
				if (calendarItemClickListener != null) {
					
					_date = ((GuideDate) parent.getItemAtPosition(position));
					// Stores the cell's own copy of the calendar, so refresh marks this day as
					// selected whenever its month is shown again.
					selectedDate = _date.calendar;
					
					calendarItemClickListener.onDayClicked(_date);
					
					// currentSelected may also have been set by the adapter while drawing the
					// selected cell, so the old highlight is cleared whichever path set it.
					if (currentSelected != null) {
						
						currentSelected.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.bg_calendar_item));
					}
					
					v.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.bg_calendar_item_selected));
					currentSelected = v;
				}
			}
		});
	}
	
	/**
	 * Throw listener when any range has selected or update
	 */
	public void broadcastRange() {

		if (hasRangeSelect == false || calendarRangeItemClickListener == null) {
			
			return;
		}

		// A null end date empties the end holder's calendar and date, so the listener sees an open
		// range while only a start has been chosen.
		rangeStartGuideDate.refresh(rangeStartDate);
		rangeEndGuideDate.refresh(rangEndDate);
		
		calendarRangeItemClickListener.onRangeUpdate(rangeStartGuideDate, rangeEndGuideDate);
	}

	/**
	 * Applies a tapped date to the start or end of the range.
	 */
	public void onRangeSelection(final AdapterView<?> parent, final int position) {

		// The builder's initial range does not set these flags, so the first tap always starts a
		// new range and drops the configured end.
		if (this.isStartRangeSelected == false && this.isEndRangeSelected == false) {

			onRangeStartDateSelected(parent, position);

		} else if (this.isStartRangeSelected == true && this.isEndRangeSelected == false) {

			GuideDate _date = (GuideDate) parent.getItemAtPosition(position);

			// Calendar.after compares full instants, so a tap on or before the start makes a new
			// start instead. For example, with the start on 10 March, tapping 5 March moves the
			// start and leaves no end.
			if (_date.calendar.after(rangeStartDate) == true) {

				rangEndDate = _date.calendar;
				this.isEndRangeSelected = true;
				refresh();

			} else {

				onRangeStartDateSelected(parent, position);
			}
			
		} else if(this.isStartRangeSelected == true && this.isEndRangeSelected == true) {

			isStartRangeSelected = false;
			isEndRangeSelected = false;
			
			// With both flags cleared, this recursion lands in the first branch once, so the
			// tapped day becomes the new start.
			onRangeSelection(parent, position);
		}
	}
	
	public void onRangeStartDateSelected(AdapterView<?> parent, int position) {
		
		GuideDate _date = ((GuideDate) parent.getItemAtPosition(position));

		rangeStartDate = _date.calendar;
		rangEndDate = null;
		// Clears the end holder at once, even when no broadcast follows.
		rangeEndGuideDate.refresh(rangEndDate);
		
		this.isStartRangeSelected = true;
		refresh();
	}

	
	public void disable() {
		
		this.forceDisable = true;
		// Re-rendering is needed because the adapter reads forceDisable to grey every cell.
		refresh();
	}

	public void enable() {
		
		this.forceDisable = false;
		refresh();
	}

	private void refresh()
	{
		ArrayList<GuideDate> _calendarList = new ArrayList<GuideDate>();
		// Works on a copy so that stepping through the days does not move the displayed month.
		Calendar monthCalendar = (Calendar) currentDate.clone();
		final int currentMonth = currentDate.get(Calendar.MONTH);

		// On an undone navigation step the method returns before rebuilding, and the grid keeps
		// showing the month that was already drawn.
		if(isOutOfRange(currentMonth)) {
			
			return;
		}

		monthCalendar.set(Calendar.DAY_OF_MONTH, 1);

		// DAY_OF_WEEK runs from Sunday=1 to Saturday=7, so a month starting on a Wednesday (4)
		// gets three blank cells, which puts Sunday in the first column.
		final int FIRST_DAY_OF_WEEK = monthCalendar.get(Calendar.DAY_OF_WEEK);

		for (int i = FIRST_DAY_OF_WEEK - 1; i > 0; i--) {
			
			_calendarList.add(new GuideDate(null));
		}
		
		while (monthCalendar.get(Calendar.MONTH) == currentMonth) {
			
			if (currentMonth == monthCalendar.get(Calendar.MONTH)) {
				
				GuideDate _date = new GuideDate(monthCalendar);
				int monthValue = monthCalendar.get(Calendar.MONTH);
				int yearValue = monthCalendar.get(Calendar.YEAR);
				int dayValue = monthCalendar.get(Calendar.DAY_OF_MONTH);
				
				// if the supplied date is prior to startDate then disable the range
				if (startDate != null && monthCalendar.before(startDate) && _date.sameDate(startDate) == false) {
					
					_date.isDateInRange = false;
				}
				
				// if the supplied date is future to endDate then disable the range
				if (endDate != null && monthCalendar.after(endDate) && _date.sameDate(endDate) == false) {
					
					_date.isDateInRange = false;
				}
				
				// determine the selected date to populate
				if(selectedDate != null && selectedDate.get(Calendar.MONTH) == monthValue && selectedDate.get(Calendar.YEAR) == yearValue && selectedDate.get(Calendar.DAY_OF_MONTH) == dayValue) {
					
					_date.isSelectedDate = true;
				}
				
				if(hasRangeSelect) {
					
					if(rangeStartDate != null && _date.sameDate(rangeStartDate)) {
						
						_date.isRangeStartDate = true;						
						
					} else if(rangEndDate != null && _date.sameDate(rangEndDate)) {
						
						_date.isRangeEndDate = true;
						
					} else {

						// Calendar.after and before return false for a null argument, so no day is
						// marked in between until both ends exist; both ends are excluded.
						if(_date.isInRange(rangeStartDate, rangEndDate)) {
							
							_date.isDateInSelectedRange = true;
						}
					}
				}
				
				_calendarList.add(_date);
				
			} else {
				
				_calendarList.add(new GuideDate(null));
			}
			
			monthCalendar.add(Calendar.DAY_OF_MONTH, 1);
		}
		
		CalendarAdapter _adapter = new CalendarAdapter(getContext(), _calendarList);
		
		// A new adapter is built on every refresh, so every cell is restyled from the freshly
		// computed flags.
		grid.setAdapter(_adapter);

		SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
		
		// With the default pattern and an English locale this gives, for example, "March 2024".
		txtDate.setText(sdf.format(currentDate.getTime()));
		
		// set saturday and sunday color
		if (areWeekendAllowed == false) {
			
			txtSaturday.setTextColor(DISABLE_COLOR);
			txtSunday.setTextColor(DISABLE_COLOR);
		}
	}
	
	/**
	 * if the user tries to navigate out of range then undo
	 * the last month step of the current-date.
	 * @param currentMonth
	 */
	private boolean isOutOfRange(final int currentMonth) {
		
		// is the start-date set and previous button has clicked
		if (currentAction == PREVIOUS_MONTH && startDate != null) {
			
			if (currentDate.get(Calendar.YEAR) < startDate.get(Calendar.YEAR)) {
				
				currentDate.add(Calendar.MONTH, 1);
				return true;
				
			} else if (currentDate.get(Calendar.YEAR) == startDate.get(Calendar.YEAR) && currentMonth < startDate.get(Calendar.MONTH)) {
				
				currentDate.add(Calendar.MONTH, 1);
				return true;
			}
		}

		// is the end-date set and next button has clicked
		if (currentAction == NEXT_MONTH && endDate != null) {
			
			if (currentDate.get(Calendar.YEAR) > endDate.get(Calendar.YEAR)) {
				
				currentDate.add(Calendar.MONTH, -1);
				return true;
				
			} else if (currentDate.get(Calendar.YEAR) == endDate.get(Calendar.YEAR) && currentMonth > endDate.get(Calendar.MONTH)) {
				
				currentDate.add(Calendar.MONTH, -1);
				return true;
			}
		}
		
		return false;
	}

	public void setCalendarItemClickListener(CalendarItemClickListener calendarItemClickListener) {
		
		this.calendarItemClickListener = calendarItemClickListener;
	}

	public void setCalendarRangeItemClickListener(CalendarRangeItemClickListener calendarRangeItemClickListener) {
		
		this.calendarRangeItemClickListener = calendarRangeItemClickListener;
		// Fires at once, so a new listener immediately receives the builder's initial range when
		// range mode is on.
		broadcastRange();
    }

	public void reset() {
		
		init();
	}

	/**
	 * A non-static inner class, because it reads the enclosing view's today field when flagging
	 * the current day.
	 */
	public class GuideDate  {

		private Date date;
		private Calendar calendar;
		private boolean isTodayDate;
		private boolean isSelectedDate;
		private boolean isDateInRange = true;
		private boolean isWeekend;

		// is date strictly between the start and end of the range
		public boolean isDateInSelectedRange;

		// is date the start of the range
		private boolean isRangeStartDate;

		// is date the end of the range
		public boolean isRangeEndDate;

		public GuideDate(Calendar calendar) {
			
			refresh(calendar);
		}

		/**
		 * Called again by broadcastRange on the reusable range holders; with null only the
		 * calendar and date are cleared, and the other flags keep their values.
		 */
		private void refresh(Calendar calendar) {
			
			if (calendar != null) {
				
				// Keeps a clone, because refresh keeps advancing the same monthCalendar after
				// building each cell.
				this.calendar = (Calendar) calendar.clone();
				this.date = calendar.getTime();
				
				// Compares the calendar day only, ignoring the time part.
				if (calendar.get(Calendar.YEAR) == today.get(Calendar.YEAR) && calendar.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR)) {
					
					this.isTodayDate = true;
				}

				if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY || calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
					
					this.isWeekend = true;
				}

			} else {
				
				this.calendar = null;
				this.date = null;
			}
		}

		public Date getDate() {
			
			return this.date;
		}

		/**
		 * Compares year, month and day only; both this cell and the argument must hold a date.
		 */
		public boolean sameDate(Calendar calendar) {
			
			final int thisDateMonth = this.calendar.get(Calendar.MONTH);
			final int thisDateDay = this.calendar.get(Calendar.DAY_OF_MONTH);
			final int thisDateYear = this.calendar.get(Calendar.YEAR);
			final int startDateMonth = calendar.get(Calendar.MONTH);
			final int startDateDay = calendar.get(Calendar.DAY_OF_MONTH);
			final int startDateYear = calendar.get(Calendar.YEAR);

			if(thisDateMonth == startDateMonth && thisDateDay == startDateDay && thisDateYear == startDateYear) {
				
				return true;
			}
			
			return false;
		}

		public boolean isInRange(Calendar startDate, Calendar endDate) {

			// Strict on both ends, and false whenever either bound is null.
			if(this.calendar.after(startDate) && this.calendar.before(endDate)) {
				
				return true;
			}
			
			return false;
		}
	}

	/**
	 * custom date item adapter
	 * 
	 */
	private class CalendarAdapter extends ArrayAdapter<GuideDate> {
		
		private LayoutInflater inflater;
		private final int LIGHT_BACKGROUND_COLOR = Color.parseColor("#f3f3f3");
		private final int DARK_BACKGROUND_COLOR = Color.parseColor("#d8d8d8");
		
		public CalendarAdapter(Context context, ArrayList<GuideDate> dates) {

			super(context, R.layout.control_calendar_day, dates);
			
			this.inflater = LayoutInflater.from(context);
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			
			// Recycled views are reused as they come in; only missing views are inflated.
			if (convertView == null) {
				
				convertView = this.inflater.inflate(R.layout.control_calendar_day, parent, false);
			}

			GuideDate date = (GuideDate) getItem(position);
			
			if (date.getDate() == null) {
				
				((TextView) convertView).setText(" ");
				return convertView;
			}
			
			if(date.isDateInRange == false) {
				
				((TextView) convertView).setTextColor(getResources().getColor(R.color.out_of_range));
			}
			
			// Records the view so that a later single-day tap can clear this highlight.
			if (date.isSelectedDate) {

				currentSelected = convertView;
				convertView.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.bg_calendar_item_selected));
			}
			
			if ((areWeekendAllowed == false) && date.isWeekend) {
				
				((TextView) convertView).setTextColor(getResources().getColor(R.color.out_of_range));
			}
			
			if (forceDisable) {
				
				((TextView) convertView).setTextColor(getResources().getColor(R.color.out_of_range));
			}
			
			// Checked after the selected-date styling, so range backgrounds replace it; the checks
			// run in order, and each later background or text colour overrides the earlier ones.
			if(date.isRangeStartDate) {
				
				convertView.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.bg_calendar_range_start_date));
				updateItemBackgroundColor(convertView, DARK_BACKGROUND_COLOR);
			}

			if(date.isRangeEndDate) {
				
				convertView.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.bg_calendar_range_end_date));
				updateItemBackgroundColor(convertView, DARK_BACKGROUND_COLOR);
			}
			
			if(date.isDateInSelectedRange) {
				
				convertView.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.bg_calendar_range_date));
			}
			
			// Today on a range endpoint keeps the endpoint drawable and only lightens its fill
			// layer; in every case the text takes the today colour.
			if (date.isTodayDate) {
				
				if(date.isRangeStartDate || date.isRangeEndDate){
					
					updateItemBackgroundColor(convertView, LIGHT_BACKGROUND_COLOR);
				} else {
					
					convertView.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.bg_calendar_item_today));
				}
				
				((TextView) convertView).setTextColor(getResources().getColor(R.color.today));
			} 
			
			((TextView) convertView).setText(String.valueOf(date.getDate().getDate()));

			return convertView;
		}
		
		/**
		 * The background must be a LayerDrawable containing a GradientDrawable with the id
		 * item_background_color; only that layer's fill changes, and a view with no background is
		 * left as it is.
		 */
		public void updateItemBackgroundColor(View itemView, final int backgroundColor) {
			
			LayerDrawable bgDrawable = (LayerDrawable) itemView.getBackground();
			if (bgDrawable != null) {
			
				final GradientDrawable shape = (GradientDrawable) bgDrawable.findDrawableByLayerId(R.id.item_background_color);
				shape.setColor(backgroundColor);
			}
		}
	}
}
