package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The values that the older screens keep between runs (the remembered sign-in, tokens, the last
 * version seen, flags), in the shared preferences file that the rest of the app reads and writes,
 * "upsmobile_preferences". A missing string reads as "", a missing number as 0 and a missing flag
 * as false, unless the caller gives its own default.
 */
public final class AppPreferences {

	private static AppPreferences instance;

	private final SharedPreferences preferences;

	private AppPreferences(Context context) {
		preferences = context.getSharedPreferences("upsmobile_preferences", Context.MODE_PRIVATE);
	}

	/** One store for the process, on the application's context. */
	public static synchronized AppPreferences getInstance(Context context) {
		if (instance == null) {
			instance = new AppPreferences(context.getApplicationContext());
		}
		return instance;
	}

	public String getString(String key) {
		return getString(key, "");
	}

	public String getString(String key, String defaultValue) {
		return preferences.getString(key, defaultValue);
	}

	public void putString(String key, String value) {
		preferences.edit().putString(key, value).apply();
	}

	public boolean getBoolean(String key) {
		return getBoolean(key, false);
	}

	public boolean getBoolean(String key, boolean defaultValue) {
		return preferences.getBoolean(key, defaultValue);
	}

	public void putBoolean(String key, boolean value) {
		preferences.edit().putBoolean(key, value).apply();
	}

	public int getInt(String key) {
		return getInt(key, 0);
	}

	public int getInt(String key, int defaultValue) {
		return preferences.getInt(key, defaultValue);
	}

	public void putInt(String key, int value) {
		preferences.edit().putInt(key, value).apply();
	}

	public void putLong(String key, long value) {
		preferences.edit().putLong(key, value).apply();
	}

	/** Removes each of the keys; keys that are not stored are passed over. */
	public void remove(String... keys) {
		SharedPreferences.Editor editor = preferences.edit();
		for (String key : keys) {
			editor.remove(key);
		}
		editor.apply();
	}
}
