/*
 * Shows the configuration fragment under a toolbar and hands it the intent extras as its
 * arguments. The menu's list item and the save and erase buttons are forwarded to that fragment.
 * configFragment is only set in onCreate, so these handlers rely on onCreate having run.
 */
package com.galberio.mobile.android.util;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.AppBase;

public class ConfigurationActivity extends AppBase {
	private ConfigurationFragment configFragment = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.fragment_loader_frame_layout);
        initToolbar();

        configFragment = new ConfigurationFragment();
        configFragment.setArguments(getIntent().getExtras());
        addFragment(configFragment, R.id.content_frame, false, true);

        getSupportActionBar().setTitle(getString(R.string.ups_config_header));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.location_results_menu, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// The menu resource is shared with other screens, so only the list item is shown; here it
		// switches between the settings and the locale table.
		menu.findItem(R.id.menu_list).setVisible(true);
		menu.findItem(R.id.menu_maps).setVisible(false);
		menu.findItem(R.id.menu_filter).setVisible(false);
		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.menu_list) {
			configFragment.toggleLocales();
			return true;
		} else {
			return super.onOptionsItemSelected(item);
		}
	}

	/**
	 * The View argument is not used, and the call goes straight to the fragment.
	 */
	public void saveConfig(View v) {
		configFragment.saveConfig();
	}

	public void eraseConfig(View v) {
		configFragment.eraseConfig();
	}

}
