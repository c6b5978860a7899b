package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.util.UPSMobileApplicationData;
import com.galberio.mobile.webservices.enrollment.response.EnrollmentsResponse;
import com.galberio.mobile.webservices.enrollment.type.EnrollmentSummary;

import java.util.ArrayList;

/**
 * The MyChoice enrollment spinner of the older preferences and planner pages: the signed-in user's
 * enrollments as the application data holds them, by description; with the add entry, position 0
 * adds an enrollment and enrollment i stands at position i + 1.
 */
public class EnrollmentNameAdapter extends BaseAdapter {

	private final Context context;
	private final boolean addEntry;

	public EnrollmentNameAdapter(Context context, boolean addEntry) {
		this.context = context;
		this.addEntry = addEntry;
	}

	private ArrayList<EnrollmentSummary> summaries() {
		EnrollmentsResponse enrollments = UPSMobileApplicationData.getInstance().getEnrollments();
		return enrollments == null ? new ArrayList<EnrollmentSummary>() : enrollments.getEnrollmentSummaries();
	}

	/** The spinner position of the enrollment, or -1 when the user holds no such enrollment. */
	public int getEnrollmentPosition(String enrollmentNumber) {
		ArrayList<EnrollmentSummary> summaries = summaries();
		for (int i = 0; i < summaries.size(); i++) {
			if (summaries.get(i).getEnrollmentNumber().equals(enrollmentNumber)) {
				return addEntry ? i + 1 : i;
			}
		}
		return -1;
	}

	@Override
	public int getCount() {
		return summaries().size() + (addEntry ? 1 : 0);
	}

	@Override
	public Object getItem(int position) {
		return addEntry && position == 0 ? null : summaries().get(addEntry ? position - 1 : position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView != null ? convertView
				: LayoutInflater.from(context).inflate(R.layout.deliveryplanner_enrollment_name_item, parent, false);
		EnrollmentSummary summary = (EnrollmentSummary) getItem(position);
		((TextView) view.findViewById(R.id.mcdpName)).setText(summary == null
				? context.getString(R.string.add_enrollment_button_title) : summary.getEnrollmentDescription());
		return view;
	}
}
