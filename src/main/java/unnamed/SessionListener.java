package unnamed;

/**
 * A screen that follows the sign-in session of the older screens: the session changed, a
 * Facebook session finished opening, the member's session started anew, or the tracked packages
 * need a refresh. A change of the tracked packages refreshes them.
 */
public interface SessionListener extends DataChangeListener {

	default void onSessionChanged() {
	}

	default void onSessionOpened() {
	}

	/** The member's session (enrollment) started anew, e.g. after a renewal. */
	default void onSessionStart() {
	}

	default void onTrackingRefresh() {
	}

	@Override
	default void onDataChanged() {
		onTrackingRefresh();
	}
}
