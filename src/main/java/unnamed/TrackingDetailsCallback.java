package unnamed;

import com.galberio.mobile.android.base.UPSFragment;
import com.galberio.mobile.android.tracking.details.TrackDetailsPageFragment;

/**
 * The tracking details fragment as its pages see it: a page registers while it exists, asks for the
 * details to be read again, and tells when it is ready or leaves.
 */
public interface TrackingDetailsCallback {
	public void addDetailPage(TrackDetailsPage page);

	public void removeDetailPage(TrackDetailsPage page);

	public void refreshTrackDetails();

	public void scrollPastHeader();

	public void onChildFragmentDetached(UPSFragment fragment);

	public void onPageFragmentReady(TrackDetailsPageFragment fragment);
}
