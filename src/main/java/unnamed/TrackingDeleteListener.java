package unnamed;

/** The screen that removes a tracking number from the recent list when its details ask to. */
public interface TrackingDeleteListener {
	public void onRemoveTracking(String trackingNumber);
}
