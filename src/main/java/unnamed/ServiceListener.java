package unnamed;

/** The sign-in service of the older screens and the callback that hears its status. */
public final class ServiceListener {

	private ServiceListener() {
	}

	public interface Callback {

		/** The sign-in status changed for this user. */
		void onStatusChanged(String status, String userId);
	}
}
