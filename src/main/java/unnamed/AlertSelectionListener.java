package unnamed;

import com.galberio.mobile.webservices.DCO.type.SyleRix;

import java.util.ArrayList;

/** Told the package alerts, with their media, that the user chose. */
public interface AlertSelectionListener {

	void onAlertsSelected(ArrayList<SyleRix> alerts);
}
