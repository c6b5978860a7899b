package unnamed;

/**
 * A screen that follows the sign-in session of the older screens: the session changed, a
 * Facebook session finished opening, or the tracked packages need a refresh. A change of the
 * tracked packages refreshes them.
 */
public interface SessionListener extends DataChangeListener {

	default void onSessionChanged() {
	}

	default void onSessionOpened() {
	}

	default void onTrackingRefresh() {
	}

	@Override
	default void onDataChanged() {
		onTrackingRefresh();
	}
}
