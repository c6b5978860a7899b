/*
 * ScrollView that turns changes in scroll offset into top, bottom and direction callbacks for one
 * registered listener.
 */
package com.galberio.mobile.android.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

public class UPSScrollView extends ScrollView {
	public interface ScrollViewListener {
		void onScrollDown();
		void onScrollToBottom();
		void onScrollUp();
		void onScrollToTop();
	}

	private ScrollViewListener scrollListener = null;

	private Context context = null;
	/**
	 * Set the first time the bottom is reached and not cleared anywhere in this class, so
	 * onScrollUp stops firing after that.
	 */
	private boolean bottomReached = false;

	public UPSScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
	}

	public UPSScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public UPSScrollView(Context context) {
		super(context);
		this.context = context;
	}

	public void setScrollViewListener(ScrollViewListener scrollListener) {
		this.scrollListener = scrollListener;
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt){
		super.onScrollChanged(l, t, oldl, oldt);

		// t is the new vertical offset. A change of more than 10 pixels selects onScrollDown when
		// the offset falls or onScrollUp when it rises, and smaller moves report no direction.
		if (t == 0 && scrollListener != null) {
			scrollListener.onScrollToTop();
		}

		if (oldt - t > 10 && scrollListener != null) {
			scrollListener.onScrollDown();
		}
		if (oldt - t < -10 && !bottomReached && scrollListener != null) {
			scrollListener.onScrollUp();
		}

		// Bottom means the last child's bottom edge meets the visible bottom: a child bottom of
		// 2000, a height of 800 and a scrollY of 1200 give a diff of 0. The view needs at least
		// one child here.
		View view = (View) getChildAt(getChildCount()-1);
		int diff = (view.getBottom() - (getHeight() + getScrollY()));
		if (diff == 0 && scrollListener != null) {
			scrollListener.onScrollToBottom();
			bottomReached = true;
		}
	}
}
