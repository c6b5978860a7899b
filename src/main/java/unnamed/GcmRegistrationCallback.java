package unnamed;

/** Hears how the device's push registration (GcmRegistrationTask) ended. */
public interface GcmRegistrationCallback {

	void onRegistered(String registrationId);

	void onRegistrationFailed();
}
