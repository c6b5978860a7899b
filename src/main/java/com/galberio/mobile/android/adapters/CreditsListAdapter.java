/*
 * Backs an expandable list of credits: each group is a Credits entry showing a header and body
 * text, and its children are the information strings of its ChildCredit entries. Group and child
 * rows are inflated fresh on each call, so no styling from a recycled row carries over. Ids are
 * positions and are declared stable, and no child can be selected.
 */
package com.galberio.mobile.android.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.collectionitems.ChildCredit;
import com.galberio.mobile.android.collectionitems.Credits;
import com.galberio.mobile.android.util.Utils;

import java.util.ArrayList;

public class CreditsListAdapter extends BaseExpandableListAdapter {

	private Context context = null;
	private LayoutInflater layoutInflater;
	private ArrayList<Credits> credits;

	public CreditsListAdapter(Context applicationContext,
			ArrayList<Credits> credits) {
		this.credits = credits;
		context = applicationContext;
		layoutInflater = (LayoutInflater) LayoutInflater.from(context);
	}

	public String getChild(int groupPosition, int childPosition) {
		// Each element of getChildCredits is cast to ChildCredit; an element of another type fails
		// with ClassCastException.
		return ((ChildCredit) (credits.get(groupPosition).getChildCredits()
				.get(childPosition))).getChildInformation();
	}

	/**
	 * Each child's id is its position within its group.
	 */
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		convertView = layoutInflater.inflate(R.layout.credits_child_item, null);

		TextView childTextView = ((TextView) convertView
				.findViewById(R.id.childText));
		// The first child opens the group: it shows the top divider and uses 16sp text in
		// app_text_color with 10 pixels of padding above and below; later children use 14sp text
		// in the secondary colour with no vertical padding.
		if (childPosition == 0) {
			convertView.findViewById(R.id.childTopDivider).setVisibility(
					View.VISIBLE);
			childTextView.setTextSize(16);
			childTextView.setTextColor(context.getResources().getColor(
					R.color.app_text_color));
			childTextView.setPadding(10, 10, 0, 10);
		} else {
			convertView.findViewById(R.id.childTopDivider).setVisibility(
					View.GONE);
			childTextView.setTextSize(14);
			childTextView.setTextColor(context.getResources().getColor(
					R.color.app_body_text_color_sec));
			childTextView.setPadding(10, 0, 0, 0);
		}
		
		// The bottom divider closes the group, so a group with one child shows both dividers on
		// that child; with three children, child 0 gets the top divider and child 2 the bottom
		// one.
		if (isLastChild) {
			convertView.findViewById(R.id.childBottomDivider).setVisibility(
					View.VISIBLE);
		} else {
			convertView.findViewById(R.id.childBottomDivider).setVisibility(
					View.GONE);
		}

		childTextView.setText(getChild(groupPosition, childPosition));

		return convertView;
	}

	public int getChildrenCount(int groupPosition) {
		return credits.get(groupPosition).getChildCredits().size();
	}

	public Credits getGroup(int groupPosition) {
		return credits.get(groupPosition);
	}

	public int getGroupCount() {
		return credits.size();
	}

	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		convertView = layoutInflater.inflate(R.layout.credits_list_item, null);

		TextView header = (TextView) convertView.findViewById(R.id.creditsHeader);
		TextView text = (TextView) convertView.findViewById(R.id.creditsText);

		// A null or empty header or body hides its TextView instead of leaving blank space.
		if (!Utils.isNullOrEmpty(credits.get(groupPosition).getHeader()))
			header.setText(credits.get(groupPosition).getHeader());
		else {
			header.setVisibility(View.GONE);
		}

		if (!Utils.isNullOrEmpty(credits.get(groupPosition).getBodyText()))
			text.setText(credits.get(groupPosition).getBodyText());
		else {
			text.setVisibility(View.GONE);
		}
		return convertView;
	}

	public boolean hasStableIds() {
		return true;
	}

	public boolean isChildSelectable(int groupPosition, int childPosition) {

		return false;
	}

	public boolean areAllItemsEnabled() {
		return true;
	}
}
