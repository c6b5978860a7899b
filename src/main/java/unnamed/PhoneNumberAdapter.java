package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;

/** The text-message numbers on the member's account, one a row, for picking an alert's number. */
public class PhoneNumberAdapter extends ArrayAdapter<String> {

	public PhoneNumberAdapter(Context context, int resource, String[] phoneNumbers) {
		super(context, resource, phoneNumbers);
	}

	public String getPhoneNumber(int position) {
		return getItem(position);
	}
}
