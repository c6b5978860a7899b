package unnamed;

import com.galberio.mobile.android.base.UPSFragment;

/**
 * Told which enrollment a MyChoice page (the preferences' or the planner's enrollment spinner) now
 * shows, so a page beside it can follow.
 */
public interface EnrollmentChangeListener {

	void onEnrollmentChanged(UPSFragment source, String enrollmentNumber);
}
