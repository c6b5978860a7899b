package unnamed;

import com.galberio.mobile.webservices.DCO.type.SyleRix;

import java.util.ArrayList;

/** Hears the package alerts once their recipients (e-mail, text, voice) are filled in. */
public interface AlertRecipientsListener {

	void onRecipientsSelected(ArrayList<SyleRix> alerts);
}
