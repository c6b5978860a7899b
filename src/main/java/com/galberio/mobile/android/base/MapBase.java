package com.galberio.mobile.android.base;

import android.view.ViewGroup;
import android.view.Window;

import com.actionbarsherlock.internal.view.menu.MenuItemWrapper;
import com.actionbarsherlock.internal.view.menu.MenuWrapper;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.google.android.maps.MapView;
import com.galberio.mobile.android.R;

/**
 * Base of the older map screens: a map activity (its map view in the layout's maplayout) with AppBase's
 * web-service members, whose options menu is handled through ActionBarSherlock's menu types.
 */
public abstract class MapBase extends AppBase {
	protected MapView mapView;
	protected ViewGroup mapLayout;

	/** Whether the map shows a route. */
	protected abstract boolean isRouteDisplayed();

	/** Puts the map view into the screen's map layout. */
	protected void setupMapView() {
		mapLayout = (ViewGroup) findViewById(R.id.maplayout);
		mapView = new MapView(this, null);
		mapLayout.addView(mapView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	/** Called before the sign-in that a web call needs; a screen stops its own work here. */
	public void onPreLogin() {
	}

	public MenuInflater getSupportMenuInflater() {
		return new MenuInflater(this);
	}

	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		return onCreateOptionsMenu(new MenuWrapper(menu));
	}

	public boolean onCreateOptionsMenu(Menu menu) {
		return super.onCreateOptionsMenu(((MenuWrapper) menu).unwrap());
	}

	@Override
	public boolean onPrepareOptionsMenu(android.view.Menu menu) {
		return onPrepareOptionsMenu(new MenuWrapper(menu));
	}

	public boolean onPrepareOptionsMenu(Menu menu) {
		return super.onPrepareOptionsMenu(((MenuWrapper) menu).unwrap());
	}

	@Override
	public boolean onOptionsItemSelected(android.view.MenuItem item) {
		return onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, new MenuItemWrapper(item));
	}

	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		return super.onOptionsItemSelected(((MenuItemWrapper) item).unwrap());
	}
}
