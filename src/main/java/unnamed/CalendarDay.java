package unnamed;

import android.widget.CheckedTextView;

import java.util.Calendar;

/**
 * One cell of the month grid: its date (day 0 for a blank cell), its view, whether it can be
 * picked, and the cells before and after it in display order.
 */
public class CalendarDay {

	private int day;
	private int month;
	private int year;
	private boolean enabled;
	private CheckedTextView view;
	private CalendarDay previous;
	private CalendarDay next;

	public int getDay() {
		return day;
	}

	public void setDay(int day) {
		this.day = day;
	}

	public int getMonth() {
		return month;
	}

	public void setMonth(int month) {
		this.month = month;
	}

	public int getYear() {
		return year;
	}

	public void setYear(int year) {
		this.year = year;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public CheckedTextView getView() {
		return view;
	}

	public void setView(CheckedTextView view) {
		this.view = view;
	}

	public void setPrevious(CalendarDay previous) {
		this.previous = previous;
	}

	public CalendarDay getNext() {
		return next;
	}

	public void setNext(CalendarDay next) {
		this.next = next;
	}

	/** The cell's date at midnight, or null for a blank cell. */
	public Calendar getCalendar() {
		if (day == 0) {
			return null;
		}
		Calendar calendar = Calendar.getInstance();
		calendar.clear();
		calendar.set(year, month, day);
		return calendar;
	}

	/** True when the date is the cell's day; false for null and for a blank cell. */
	public boolean isSameDay(Calendar date) {
		return date != null && day != 0 && date.get(Calendar.YEAR) == year
				&& date.get(Calendar.MONTH) == month && date.get(Calendar.DAY_OF_MONTH) == day;
	}
}
