package unnamed;

/**
 * Told the name of the screen that a page of a tabbed host shows, so the host can report the
 * screen view of the tab that is visible.
 */
public interface PageTracker {

	void onScreenName(String screenName);

	/** The page came back to the top of its host. */
	void onFragmentResumed();
}
