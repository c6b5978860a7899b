package unnamed;

import com.galberio.mobile.webservices.track.response.TrackResponse;

/**
 * A page of the older tracking details screen (name, status, activity, options): the details
 * fragment hands each new track response to its pages and tells them when a load starts or ends.
 */
public interface TrackDetailsPage {
	public void onTrackResponse(TrackResponse track);

	public void onVisibilityChanged(boolean visible);
}
