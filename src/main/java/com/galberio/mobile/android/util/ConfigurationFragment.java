/*
 * Lets the user pick the web-service environment and the web-trends flag, keeps them in
 * AppPreferences, and applies them through Utils.applyConfiguration. The radio group's listener is
 * the only code that sets serverMode, which saveConfig later stores. A flipper switches between
 * the settings and a table of the available locales, which is built the first time it is shown.
 */
package com.galberio.mobile.android.util;

import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.UPSFragment;

import java.util.Locale;

import unnamed.AppPreferences;
import com.galberio.mobile.android.util.Utils;

public class ConfigurationFragment extends UPSFragment {
	static String serverModeKey = "com.galberio.mobile.android.config.serverMode";
	static String webTrendsEnabledKey = "com.galberio.mobile.android.config.webtrendsEnabled";

	/**
	 * Never reassigned in this class, so the empty check in populateLocales passes.
	 */
	private String licenseKey = "";
	CheckBox webTrendsCheckbox = null;
	private RadioGroup environmentGroup = null;
	/**
	 * Holds 1, 2 or 3 once the group's listener has run, and saveConfig stores it unchanged.
	 */
	private int serverMode;
	AppPreferences configStore;
	private LinearLayout webTrendsLayout;
	private ViewFlipper configFlipper;
	private TableLayout localeTable;
	private Locale[] availableLocales;
	private TextView codenameView;
	private TextView versionView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
		return inflater.inflate(R.layout.upsmobileconfig, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedState) {
		super.onViewCreated(view, savedState);
		
		configStore = AppPreferences.getInstance(activity);

		webTrendsCheckbox = (CheckBox) (getView().findViewById(R.id.webTrendsCheckbox));
		environmentGroup = (RadioGroup) (getView().findViewById(R.id.environmentGroup));
		webTrendsLayout = (LinearLayout) getView().findViewById(R.id.webTrendsLayout);
		configFlipper = (ViewFlipper) getView().findViewById(R.id.configFlipper);
		localeTable = (TableLayout) getView().findViewById(R.id.localeTextView);
		codenameView = (TextView) getView().findViewById(R.id.androidCodename);
		versionView = (TextView) getView().findViewById(R.id.androidVersion);

		// Registered before the saved choice is checked below, so that the check can go through
		// this listener and set serverMode and the web-trends row's visibility. Any button other
		// than pt and uat counts as mode 1 and hides the row.
		environmentGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				if (checkedId == R.id.radioButton_pt) {
					serverMode = 3;
					webTrendsLayout.setVisibility(View.VISIBLE);
				} else if (checkedId == R.id.radioButton_uat) {
					serverMode = 2;
					webTrendsLayout.setVisibility(View.VISIBLE);
				} else {
					serverMode = 1;
					webTrendsLayout.setVisibility(View.INVISIBLE);
				}
			}

		});

		// A saved 2 checks uat, so the listener sets mode 2 and shows the web-trends row. Any
		// stored value other than 1 or 2 picks pt, for example 3.
		int savedServerMode = configStore.getInt("serverModeKey");
		if (savedServerMode == 1) {
			environmentGroup.check(R.id.radioButton_production);
			webTrendsLayout.setVisibility(View.INVISIBLE);
		} else if (savedServerMode == 2) {
			environmentGroup.check(R.id.radioButton_uat);
		} else {
			environmentGroup.check(R.id.radioButton_pt);
		}

		// The store can only set the checkbox here, never clear it.
		if (configStore.getBoolean("wtEnabledKey")) {
			webTrendsCheckbox.setChecked(true);
		}
	}
	
	public void populateLocales() {
		// Runs once: after Locale.getAvailableLocales fills the array, later toggles skip the
		// build, so rows are not added a second time.
		if (availableLocales == null || availableLocales.length == 0) {
			// populate the available locales into the locale table.
			getResources();
			availableLocales = Locale.getAvailableLocales();
			if (Utils.isNullOrEmpty(licenseKey)) {
				codenameView.setText(Html.fromHtml(String.format(
						getString(R.string.localeConfigCodename),
						Build.VERSION.CODENAME)));
				versionView.setText(Html.fromHtml(String.format(
						getString(R.string.localeConfigVersion),
						Build.VERSION.SDK_INT)));

				// Builds a bold header row, then one row per locale with its display name and
				// language_country, for example en_US.
				TextView nameView = createCell(true);
				TextView titleView = createCell(true);
				nameView.setText(getString(R.string.localeDisplayName));
				titleView.setText(getString(R.string.localeTitle));
				TableRow labelRow = new TableRow(activity);
				labelRow.setGravity(Gravity.CENTER);
				labelRow.addView(nameView);
				labelRow.addView(titleView);
				localeTable.addView(labelRow);
				for (Locale l : availableLocales) {
					TableRow row = new TableRow(activity);
					row.setGravity(Gravity.CENTER);
					nameView = createCell(false);
					titleView = createCell(false);
					nameView.setText(l.getDisplayName());
					titleView.setText(l.getLanguage() + "_" + l.getCountry());
					row.addView(nameView);
					row.addView(titleView);
					localeTable.addView(row);
				}

			}
		}
	}

	/**
	 * Each cell gets the cell_shape background and centered text; bold is used only for the header
	 * cells.
	 */
	private TextView createCell(boolean isBold) {
		TextView titleView;
		titleView = new TextView(activity);
		titleView.setBackgroundResource(R.drawable.cell_shape);

		titleView.setGravity(Gravity.CENTER);
		if (isBold)
			titleView.setTypeface(Typeface.DEFAULT_BOLD);
		return titleView;
	}

	public void toggleLocales() {
		// Child 0 is the settings and child 1 is the locale table, which is filled before it is
		// shown.
		if (configFlipper.getDisplayedChild() == 0) {
			populateLocales();
			configFlipper.setDisplayedChild(1);
		} else {
			configFlipper.setDisplayedChild(0);
		}
	}

	public void saveConfig() {
		configStore.putInt("serverModeKey", serverMode);
		// In mode 1 the stored web-trends value is left as it was, since the listener hides that
		// row in mode 1.
		if (serverMode != 1) {
			configStore.putBoolean("wtEnabledKey",webTrendsCheckbox.isChecked());
		}
		// The stored license key is dropped on every save, and then Utils.applyConfiguration acts
		// on the new values.
		configStore.remove("WSLicenseKey");
		Utils.applyConfiguration(activity);
	}

	public void eraseConfig() {
		// Removes the same keys that saveConfig writes, plus the license key, so later reads get
		// whatever AppPreferences returns for absent keys.
		configStore.remove("serverModeKey");
		configStore.remove("wtEnabledKey");
		configStore.remove("WSLicenseKey");
		Utils.applyConfiguration(activity);
	}
}
