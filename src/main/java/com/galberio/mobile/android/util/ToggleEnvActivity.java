/*
 * A screen-less activity that copies configuration extras from its launching intent into the
 * "upsmobile_config_preferences" file of the com.galberio.mobile.android package, then finishes at
 * once. Server mode 0 removes every stored key; modes 1 to 3 store the mode, web-trends flag and
 * URL, and locale; any other mode leaves the file unchanged.
 */
package com.galberio.mobile.android.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Toggle UAT/Production Envs
 * 
 */
public class ToggleEnvActivity extends Activity {
	
	/**
	 * Intent extra names this activity reads; senders must use exactly these keys.
	 */
	private static String SERVER_MODE = "com.galberio.mobile.android.config.serverMode";
	private static String WEBTRENDS_ENABLED = "com.galberio.mobile.android.config.webtrendsEnabled";
	private static String WEBTRENDS_URL = "com.galberio.mobile.android.config.webtrendsURL";
	private static String CUSTOM_LOCALE = "com.galberio.mobile.android.config.locale";

	/**
	 * Preferences of the target package, assigned only if its context can be created.
	 */
	SharedPreferences configSettings;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			Context ctx = this.createPackageContext("com.galberio.mobile.android", Context.CONTEXT_INCLUDE_CODE);
			configSettings = ctx.getSharedPreferences("upsmobile_config_preferences", Context.MODE_PRIVATE);
			
			Intent configIntent = this.getIntent();
			
			// Missing extras default to web trends enabled and server mode 0, so an intent without
			// extras clears the configuration.
			boolean webTrendsEnabled = configIntent.getBooleanExtra(WEBTRENDS_ENABLED, true);
			String webTrendsURL = configIntent.getStringExtra(WEBTRENDS_URL);
			int serverMode = configIntent.getIntExtra(SERVER_MODE, 0);
			String customLocale = configIntent.getStringExtra(CUSTOM_LOCALE);			
			
			if (serverMode == 0) {
				configSettings.edit().remove("upsmobile_config_key").commit();
				configSettings.edit().remove("serverModeKey").commit();
				configSettings.edit().remove("customLocale").commit();
				configSettings.edit().remove("wtEnabledKey").commit();
				configSettings.edit().remove("wtURLKey").commit();

			} else if (serverMode == 1 || serverMode == 2 || serverMode == 3) {
				configSettings.edit().putInt("upsmobile_config_key", 82807).commit();
				configSettings.edit().putInt("serverModeKey", serverMode).commit();
				configSettings.edit().putBoolean("wtEnabledKey", webTrendsEnabled).commit();
				configSettings.edit().putString("wtURLKey", webTrendsURL).commit();
				configSettings.edit().putString("wtURLKey", webTrendsURL).commit();
				
				// An empty locale or en_US removes the override instead of storing it.
				if (Utils.isNullOrEmpty(customLocale) || customLocale.equals("en_US"))
					configSettings.edit().remove("customLocale").commit();
				else
					configSettings.edit().putString("customLocale", customLocale).commit();
			}
		} catch (PackageManager.NameNotFoundException e) {
		}
		
		// Finishes in every case, including when the package is not found and nothing was written.
		finish();
	}
}
