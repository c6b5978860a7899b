package unnamed;

import android.util.Log;

/** The debug log of the older screens (the addresses and answers of their web calls). */
public final class LogUtils {

	static final String TAG = "UPSMobile";

	private LogUtils() {
	}

	public static void debug(String message) {
		Log.d(TAG, message == null ? "null" : message);
	}
}
