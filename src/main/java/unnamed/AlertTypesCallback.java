package unnamed;

import com.galberio.mobile.webservices.enrollment.type.SyleRix;

import java.util.ArrayList;

/** Told the standing-order alert types that the user checked. */
public interface AlertTypesCallback {

	void onAlertTypesSelected(ArrayList<SyleRix> alerts);
}
