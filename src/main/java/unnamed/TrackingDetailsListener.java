package unnamed;

/**
 * The tracking details fragment's loading state as its pages drive it: a loaded page shows the
 * content, a changed one has the details read again.
 */
public interface TrackingDetailsListener {
	public void showContent();

	public void refreshTrackDetails();
}
