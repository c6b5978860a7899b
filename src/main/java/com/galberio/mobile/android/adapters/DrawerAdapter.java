/*
 * Shows one drawer row per DrawerItem, with the item's text and, for an item flagged as logged in
 * with Facebook, the cropped profile picture of AppValues.facebookUser once that user is loaded.
 * Rows are reused through a ViewObject holder stored in each view's tag. A static selected index,
 * starting at -1, is shared by all instances, and getView does not read it.
 */
package com.galberio.mobile.android.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.widget.ProfilePictureView;
import com.galberio.mobile.android.R;
import com.galberio.mobile.android.common.DrawerItem;
import com.galberio.mobile.constants.AppValues;

import java.util.List;

public class DrawerAdapter extends BaseAdapter {

	/**
	 * Static, so it keeps its value across adapter instances; -1 means no index has been set.
	 */
	private static int selectedIndex = -1;
	private List<DrawerItem> drawerItems = null;
	private Context context = null;

	public DrawerAdapter(Context context, List<DrawerItem> drawerItems) {
		this.context = context;
		this.drawerItems = drawerItems;		
	}

	public static int getSelectedIndex() {
		return selectedIndex;
	}

	
	public static void setSelectedIndex(int index) {
		selectedIndex = index;
	}

	@Override
	public int getCount() {
		return this.drawerItems.size();
	}

	@Override
	public DrawerItem getItem(int position) {
		return this.drawerItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Holder for the two row views, stored as the row's tag to avoid repeated lookups.
	 */
	static class ViewObject {
		ProfilePictureView profileViewer = null;
		TextView txtItem = null;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewObject viewObject;

		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.drawer_item_view, parent, false);
			
			viewObject = new ViewObject();

			viewObject.profileViewer = (ProfilePictureView) convertView.findViewById(R.id.imgProfile);			
			viewObject.txtItem = (TextView) convertView.findViewById(R.id.textItem);

			convertView.setTag(viewObject);
		} else {
			viewObject = (ViewObject) convertView.getTag();
		}

		if (viewObject != null) {
			DrawerItem itemObject = getItem(position);

			// The profile picture is shown only when the user info is loaded. It is hidden
			// first, so a recycled view does not keep it visible for other items.
			viewObject.profileViewer.setVisibility(View.GONE);
			if (itemObject.isFacebookLoggedIn()) {
				if(AppValues.facebookUser != null) {
					viewObject.profileViewer.setVisibility(View.VISIBLE);
					viewObject.profileViewer.setCropped(true);				
					viewObject.profileViewer.setProfileId(AppValues.facebookUser.getId());
				}
			}

			// The text is set on every bind, so a reused row always shows its current item.
			viewObject.txtItem.setText(itemObject.getDrawerText());
		}

		return convertView;
	}
}
