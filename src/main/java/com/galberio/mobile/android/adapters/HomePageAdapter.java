/*
 * Drives a ViewPager from action-bar tabs and keeps the pager, the tabs and the recorded position
 * in step. Each tab's tag holds the same TabInfo stored in mTabs, so a tab can be mapped back to
 * its pager index by identity. getItem lazily builds one planner and one summary fragment, chosen
 * by matching the tab's action against string resources, and reuses them until removeTab drops the
 * matching one. Page selection and showTab report an action to the home page fragment, which also
 * receives item actions from the summary page.
 */
package com.galberio.mobile.android.adapters;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.app.ActionBar;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.AppBase;
import com.galberio.mobile.android.base.UPSFragment;
import com.galberio.mobile.android.collectionitems.TabInfo;
import com.galberio.mobile.android.home.HomePageFragment;
import com.galberio.mobile.android.interfaces.OnTrackingItemActionListener;
import com.galberio.mobile.android.interfaces.RequestPageChangeCallback;
import com.galberio.mobile.android.planner.MyChoiceFragment;
import com.galberio.mobile.android.tracking.TrackSummaryFragment;

import java.util.ArrayList;

public class HomePageAdapter extends FragmentStatePagerAdapter implements
		ActionBar.TabListener, ViewPager.OnPageChangeListener,
		RequestPageChangeCallback {
	private AppBase mContext;
	private ActionBar mActionBar;
	private ViewPager mViewPager;
	private ArrayList<TabInfo> mTabs = new ArrayList<TabInfo>();
	/**
	 * Updated by onPageSelected, onTabSelected and showTab; adding or removing tabs leaves it
	 * unchanged.
	 */
	private int currentPosition = 0;
	private TrackSummaryFragment summaryPage = null;
	private MyChoiceFragment plannerPage = null;
	private OnHomePageChangedListener pageChangeListener = null;
	private OnTrackingItemActionListener actionListener;
	private HomePageFragment homePageFragment = null;

	public interface OnHomePageChangedListener {
		public void homePageChanged(String action);
	}

	/**
	 * Binds this adapter to the pager right away, so addTab can be called directly after
	 * construction.
	 */
	public HomePageAdapter(AppBase activity, ViewPager pager,
			HomePageFragment homePage) {
		super(activity.getSupportFragmentManager());
		mContext = activity;
		mActionBar = activity.getSupportActionBar();
		mViewPager = pager;
		mViewPager.setAdapter(this);
		mViewPager.setOnPageChangeListener(this);
		homePageFragment = homePage;
		actionListener = homePageFragment;
		pageChangeListener = homePageFragment;
	}

	public int getCurrentPosition() {
		return currentPosition;
	}

	/**
	 * The tag and the list entry are the same object, which onTabSelected relies on to find the
	 * index.
	 */
	public void addTab(ActionBar.Tab tab, String clss, Bundle args) {
		TabInfo info = new TabInfo(clss, args);
		tab.setTag(info);
		tab.setTabListener(this);
		mTabs.add(info);
		mActionBar.addTab(tab);
		notifyDataSetChanged();
	}

	/**
	 * Inserts into the list and the action bar at the same index so both stay aligned; index must
	 * lie within 0..size.
	 */
	public void addTab(ActionBar.Tab tab, String clss, Bundle args, int index) {
		TabInfo info = new TabInfo(clss, args);
		tab.setTag(info);
		tab.setTabListener(this);
		mTabs.add(index, info);
		mActionBar.addTab(tab, index);
		notifyDataSetChanged();
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		try {
			mViewPager.setCurrentItem(position);
			mContext.setCurrentFragment((UPSFragment) getItem(position));
			currentPosition = position;
			if (pageChangeListener != null) {
				// Reports a neighbouring tab's action rather than the selected one: position 0
				// reports tab 1, position 2 reports tab 1. With a single tab the lookup at index 1
				// throws and is caught below.
				if (position == 0) {
					pageChangeListener.homePageChanged(mTabs.get(position + 1).action);

				} else {
					pageChangeListener.homePageChanged(mTabs.get(position - 1).action);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// clear focus in recent tracking when its page is selected.
		if (position == 1) {
			if (summaryPage != null) {
				summaryPage.clearFocus();
			}
		}
	}

	@Override
	public Fragment getItem(int position) {

		// Throws for an out-of-range position; a tab matching neither string yields null.
		TabInfo info = mTabs.get(position);
		if (info != null) {
			if (info.action.equals(mContext.getString(R.string.my_choice_text))) {
				if (plannerPage == null) {
					plannerPage = new MyChoiceFragment();
				}
				return plannerPage;
			} else if (info.action.equals(mContext
					.getString(R.string.recent_tracks))) {
				if (summaryPage == null) {
					summaryPage = new TrackSummaryFragment();
					summaryPage.setOnTrackingItemListener(actionListener);
					// Lets the summary page switch tabs through requestPage.
					summaryPage.setRequestPageChangeCallback(this);
				}
				return summaryPage;
			}
		}
		return null;
	}

	public UPSFragment getCurrentItem() {
		return (UPSFragment) getItem(currentPosition);
	}

	@Override
	public int getCount() {
		return mTabs.size();
	}

	@Override
	public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
		try {
			Object tag = tab.getTag();
			for (int i = 0; i < mTabs.size(); i++) {
				// Reference comparison, so only the exact TabInfo set in addTab matches.
				if (mTabs.get(i) == tag) {
					mViewPager.setCurrentItem(i);
					mActionBar.setSelectedNavigationItem(i);
					mContext.setCurrentFragment((UPSFragment) getItem(i));
					currentPosition = i;
					break;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {
	}

	@Override
	public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {
	}

	public TrackSummaryFragment getTrackSummary() {
		return summaryPage;
	}

	public MyChoiceFragment getMyChoicePage() {
		return plannerPage;
	}

	/**
	 * Does nothing when the action bar has no tabs; cached fragments and currentPosition are kept.
	 */
	public void clear() {
		if (mActionBar != null && mActionBar.getTabCount() > 0) {
			mTabs.clear();
			mActionBar.removeAllTabs();
			mViewPager.removeAllViews();
			mTabs.clear();
			notifyDataSetChanged();
		}
	}

	/**
	 * Removes only the first tab whose action equals name exactly; dropping the cached fragment
	 * makes the next getItem build a new one.
	 */
	public void removeTab(String name) {
		for (int i = 0; i < mTabs.size(); i++) {
			if (mTabs.get(i).action.equals(name)) {
				mActionBar.removeTabAt(i);
				mTabs.remove(i);
				if (name.equals(mContext
						.getString(R.string.my_choice_text))) {
					plannerPage = null;
				} else if (name.equals(mContext
						.getString(R.string.recent_tracks))) {
					summaryPage = null;
				}
				notifyDataSetChanged();
				break;
			}
		}
	}

	@Override
	public int getItemPosition(Object object) {
		// Every page counts as changed on notifyDataSetChanged, so the pager rebuilds its pages
		// after tabs are added or removed.
		return POSITION_NONE;
	}

	/**
	 * Matches ignoring case but reports name as passed. If the page changes, the pager runs
	 * onPageSelected inside setCurrentItem, before the report here.
	 */
	public void showTab(String name) {
		for (int i = 0; i < mTabs.size(); i++) {
			if (mTabs.get(i).action.equalsIgnoreCase(name)) {
				mViewPager.setCurrentItem(i);
				currentPosition = i;
				if (pageChangeListener != null) {
					pageChangeListener.homePageChanged(name);
				}
				break;
			}
		}
	}

	@Override
	public void requestPage(String pageName) {
		showTab(pageName);
	}
}
