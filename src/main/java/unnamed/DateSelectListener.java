package unnamed;

/** Told the date that the user picked in a date dialog, formatted as the dialog's caller asked. */
public interface DateSelectListener {

	void onDateSelected(String date);
}
