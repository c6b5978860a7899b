package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.galberio.mobile.android.util.DateTimeUtils;
import com.galberio.mobile.constants.AppValues;

import java.util.ArrayList;

/**
 * The vacation settings' reschedule date spinner: each service date (MM/dd/yyyy) shown as its
 * weekday and the date in the locale's format, as the settings label shows the chosen one.
 */
public class RescheduleDateAdapter extends ArrayAdapter<String> {
	private final ArrayList<String> dates;

	public RescheduleDateAdapter(Context context, int resource, ArrayList<String> dates) {
		super(context, resource);
		this.dates = dates;
		for (String date : dates) {
			add(DateTimeUtils.formatDateTime(date, "MM/dd/yyyy", "EEEE") + ", "
					+ DateTimeUtils.formatDateTime(date, "MM/dd/yyyy", DateTimeUtils.getCurrentDateFormat(AppValues.localeString)));
		}
	}

	/** The service's date (MM/dd/yyyy) shown at the position. */
	public String getDateValue(int position) {
		return dates.get(position);
	}
}
