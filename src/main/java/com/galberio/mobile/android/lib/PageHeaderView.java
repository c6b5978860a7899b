package com.galberio.mobile.android.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * The title bar at the top of the older screens: a header line and, below it, a smaller sub
 * header (a tracking number, for instance) that shows only when it has text.
 */
public class PageHeaderView extends LinearLayout {

	private final HeaderView header;
	private final HeaderView subHeader;

	public PageHeaderView(Context context) {
		this(context, null);
	}

	public PageHeaderView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		header = new HeaderView(context);
		subHeader = new HeaderView(context);
		subHeader.setVisibility(View.GONE);
		addView(header);
		addView(subHeader);
	}

	public void setHeaderText(CharSequence text) {
		header.setText(text);
	}

	public void setSubHeaderTextValue(CharSequence text) {
		subHeader.setText(text);
		subHeader.setVisibility(text == null || text.length() == 0 ? View.GONE : View.VISIBLE);
	}
}
