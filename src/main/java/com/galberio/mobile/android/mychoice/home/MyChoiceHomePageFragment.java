/*
 * Runs a home screen with a delivery planner tab and, for MyChoice users, a settings tab, shown as
 * a sliding tab strip over a ViewPager. initViews builds the adapter and tabs for each new view.
 * Broadcasts, session changes and restored state then add or remove the settings tab and choose
 * the selected tab. Each tab fragment reports its screen name through a PageTracker listener, and
 * the current pager position decides which stored name is sent as a screen-view event. Pending
 * call-to-action requests held in applicationData are sent on to login, eligibility checks or
 * other screens.
 */
package com.galberio.mobile.android.mychoice.home;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.UPSFragment;
import com.galberio.mobile.android.calltoaction.CallToActionEnum;
import com.galberio.mobile.android.calltoaction.CallToActionMainActivity;
import com.galberio.mobile.android.collectionitems.TrackingItem;
import com.galberio.mobile.android.common.CallToActionRequest;
import com.galberio.mobile.android.common.MyChoiceAction;
import com.galberio.mobile.android.lib.SlidingTabLayout;
import com.galberio.mobile.android.mychoice.preferences.PreferencesMainFragment;
import com.galberio.mobile.android.planner.MyChoiceFragment;
import com.galberio.mobile.android.tracking.details.TrackingDetailsMainFragment;

import com.galberio.mobile.constants.AppValues;
import com.galberio.mobile.android.util.Utils;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import unnamed.HomePagerAdapter;
import unnamed.HomeScreenCallbacks;
import unnamed.MyChoiceEligibility2;
import unnamed.PageTracker;
import unnamed.ServiceLevelHelper;

public class MyChoiceHomePageFragment extends UPSFragment implements TrackingDetailsMainFragment.TrackingItemListener, HomePagerAdapter.TabListener, HomeScreenCallbacks
{
	/**
	 * Holds the last view passed to onViewCreated; null means no view has arrived yet, which is
	 * how onViewCreated detects the first view.
	 */
	private View rootView = null;
	private ViewPager homePager = null;
	private HomePagerAdapter pagerAdapter = null;
	
	/**
	 * Last screen names reported by the planner and preferences fragments; reportScreenView picks
	 * one of them by the current pager position.
	 */
	private String homeScreenName = null;
	private String preferencesScreenName = null;
	private SlidingTabLayout tabLayout = null;
	/**
	 * Set by the go_home broadcast; onStateRestored treats it as a request to open tab 1 and
	 * clears it once that tab is selected.
	 */
	private boolean showSettingsPending=false;

	/**
	 * Registered in onAttach and unregistered in onDetach, so it can fire before a view or adapter
	 * exists; the MYCHOICE_ACTION extra selects the settings tab when true and the planner tab
	 * otherwise.
	 */
	protected BroadcastReceiver goHomeReceiver = new BroadcastReceiver()
	{
		@Override
		public void onReceive(Context context, Intent intent)
		{
			// The flag is stored before the destroyed and adapter checks, so a request that
			// arrives too early stays true for onStateRestored to act on later.
			showSettingsPending = intent.getBooleanExtra("MYCHOICE_ACTION", false);
			MyChoiceAction pefernece_options = (MyChoiceAction) intent.getSerializableExtra("PREFERENCE_ACTION");
			if (isDestroyedState() || pagerAdapter == null)
				return;

			if(showSettingsPending)
				tabLayout.selectTab(1);
			else
				tabLayout.selectTab(0);
			
			// Reached only after a tab was selected; an early return leaves the flag set.
			showSettingsPending=false;
		}
	};

	@Override
	public void onCreate(Bundle paramtrackingActivity)
	{
		setHasOptionsMenu(true);
		// These two registrations are paired with the unregistrations in onDestroy, while
		// goHomeReceiver follows the attach and detach cycle instead.
		LocalBroadcastManager.getInstance(activity).registerReceiver(sessionReceiver,new IntentFilter("DATA_CHANGED"));
		LocalBroadcastManager.getInstance(activity).registerReceiver(callToActionReceiver, new IntentFilter("CALL_TO_ACTION"));
		
		// Pending refresh and pending screen are cleared both on create and on destroy.
		if(applicationData!=null)
		{
			applicationData.setPendingRefresh(false);
			applicationData.setPendingScreen("");
		}
		super.onCreate(paramtrackingActivity);
	}

	@Override
	public void onAttach(Activity activity)
	{
		LocalBroadcastManager.getInstance(this.activity).registerReceiver(goHomeReceiver, new IntentFilter("go_home"));
		super.onAttach(activity);
	}
	
	@Override
	public void onDetach()
	{
		LocalBroadcastManager.getInstance(activity).unregisterReceiver(goHomeReceiver);
		releasePager();
		super.onDetach();
	}

	@Override
	public void onDestroy()
	{
		LocalBroadcastManager.getInstance(activity).unregisterReceiver(sessionReceiver);
		LocalBroadcastManager.getInstance(activity).unregisterReceiver(callToActionReceiver);
		// After this, the broadcast receiver, the PageTracker listeners and the menu callbacks all
		// see a null adapter and do nothing.
		pagerAdapter = null;
		if(applicationData!=null)
		{
			applicationData.setPendingRefresh(false);
			applicationData.setPendingScreen("");
		}
		super.onDestroy();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		return inflater.inflate(R.layout.home_page_layout, container, false);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		int itemId = item.getItemId();
		if (itemId == R.id.menu_refresh)
		{
			// Refresh only acts when the visible page is the MyChoice planner; the call to super
			// still lets other menu items be handled.
			if(pagerAdapter!=null && pagerAdapter.getCurrentFragment() instanceof MyChoiceFragment)
				pagerAdapter.getMyChoiceFragment().refresh();
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onPrepareOptionsMenu(Menu menu)
	{
		if (pagerAdapter!=null)
		{
			MenuItem refreshMenuItem = menu.findItem(R.id.menu_refresh);
			
			if(refreshMenuItem!=null)
				refreshMenuItem.setVisible(pagerAdapter.getCurrentPosition() == 0);
		}

		super.onPrepareOptionsMenu(menu);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		baseTag = "HOME_PAGE";
		
		// The views and the tabs are built again for each new view, while the call-to-action
		// handling runs only for the first view.
		if (rootView != view)
		{
			// Read before rootView is replaced, so it is true only for the first view this
			// fragment receives.
			boolean firstView = rootView == null;
			rootView = view;

			// initialize views that are part of the view
			initViews();
			if (firstView)
				handleCallToAction();
		}
		
		super.onViewCreated(view, savedInstanceState);
	}
	

	@Override
	public void onResume()
	{
		super.onResume();
		if (AppValues.loggedIn)
		{
			Bundle bundle = getArguments();
			if (bundle != null)
			{
				// Tab 1 is selected only when exactly two tabs exist, that is, when the settings
				// tab was added.
				if (bundle.getBoolean("SHOW_MY_CHOICE_SETTINGS", false) && pagerAdapter.getTabCount() == 2 && tabLayout != null)
				{
					tabLayout.selectTab(1);
				}
			}
		}
		else
		{
			// When logged out, the strip is hidden, the settings tab is dropped and the planner is
			// refreshed, leaving a single planner page.
			tabLayout.setVisibility(View.GONE);
			pagerAdapter.removeTab(getString(R.string.settings));
			pagerAdapter.getMyChoiceFragment().refresh();
		}
	}
	

	/**
	 * Initialize UI elements in View
	 */
	private void initViews()
	{
		homePager = (ViewPager) rootView.findViewById(R.id.home_page_viewer);

		tabLayout = (SlidingTabLayout) getView().findViewById(R.id.tabs);
		tabLayout.setDistributeEvenly(true);
		tabLayout.setSelectedIndicatorColors(getResources().getColor(R.color.orange_shade5));
		if (homePager != null)
		{
			pagerAdapter = new HomePagerAdapter(activity, this, tabLayout);

		}
		// The adapter itself receives page changes from the pager.
		homePager.setOnPageChangeListener(pagerAdapter);

		// Hide the tab strip until a settings tab is added
		tabLayout.setVisibility(View.GONE);

		if (pagerAdapter != null)
		{
			pagerAdapter.clearTabs();
			pagerAdapter.addTab(getString(R.string.delivery_planner), null);
			// Rule for the settings tab: one enrollment with status "01" gives two tabs, one
			// enrollment with another status gives one tab, three enrollments give two tabs
			// whatever their statuses, and an empty list gives one tab.
			if(AppValues.hasMyChoice && AppValues.enrollmentList!=null)
			{
				if(AppValues.enrollmentList.size() == 1)
				{
					if(AppValues.enrollmentList.get(0).getEnrollmentStatusCode().equals("01"))
					{
						pagerAdapter.addTab(getString(R.string.settings), null);
						tabLayout.setVisibility(View.VISIBLE);
					}
				}
				else if(AppValues.enrollmentList.size() >1)
				{
					pagerAdapter.addTab(getString(R.string.settings), null);
					tabLayout.setVisibility(View.VISIBLE);
				}
			}
			homePager.setAdapter(pagerAdapter);
			tabLayout.setViewPager(homePager);
			// Arguments choose the first tab; without arguments, only logged-in MyChoice users get
			// an explicit selection of tab 0.
			Bundle bundle = getArguments();
			if (bundle != null)
			{
				if (bundle.getBoolean("SHOW_MY_CHOICE_SETTINGS", false))
					tabLayout.selectTab(1);
				else
					tabLayout.selectTab(0);
			}else if(AppValues.loggedIn && AppValues.hasMyChoice){
				tabLayout.selectTab(0);
			}
			activity.invalidateOptionsMenu();
			// A screen listener is attached to each tab fragment that exists, so both tabs can
			// report their names.
			attachScreenListener(pagerAdapter.getFragment(0));
			if(pagerAdapter.getTabCount()>1)
				attachScreenListener(pagerAdapter.getFragment(1));
		}
	}
	
	/**
	 * Wraps the fragment in a PageTracker listener; the cast requires each tab fragment to be a
	 * UPSFragment.
	 */
	private void attachScreenListener(final Fragment fragment)
	{
		if(fragment!=null && pagerAdapter!=null)
		{
			((UPSFragment)fragment).setListener(new PageTracker()
			{
				@Override
				public void onScreenName(String screenName)
				{
					if(pagerAdapter != null)
					{
						// The name is stored even when empty, which clears the old one. An event
						// is sent only when the reporting fragment's tab is current: position 1
						// for preferences and position 0 for the others.
						if(fragment instanceof PreferencesMainFragment)
							preferencesScreenName=screenName;
						else
							homeScreenName=screenName;
						if(Utils.isNullOrEmpty(screenName))
							return;
						if(fragment instanceof PreferencesMainFragment)
						{
							if(pagerAdapter.getCurrentPosition()==1)
								Utils.trackEvent("onScreenView", screenName, activity,null);
						}
						else if(pagerAdapter.getCurrentPosition()==0)
							Utils.trackEvent("onScreenView", screenName, activity,null);
					}
				}

				@Override
				public void onScreenShown() {
					// When a fragment becomes visible, the stored name for the current tab is
					// reported.
					reportScreenView();
				}
			});
		}
	}
	

	@Override
	public void onBroadcastIntent(Intent intent)
	{
		// Tab changes are skipped while the activity is paused or there is no adapter, but the
		// menu invalidation and the call-to-action handling below still run.
		if(pagerAdapter != null && !activity.isPaused())
		{
			if (!AppValues.loggedIn)
			{
				tabLayout.setVisibility(View.GONE);
				pagerAdapter.removeTab(getString(R.string.settings));
			}
			else if(AppValues.loggedIn)
			{
				updateSettingsTab();
				tabLayout.setViewPager(homePager);
				if(AppValues.hasMyChoice)
				{
					tabLayout.selectTab(0);
				}
			}
		}
		
		activity.invalidateOptionsMenu();
		if(activity.hasUserSession())
			handleCallToAction();
	}

	/**
	 * Acts only while a single tab exists, so repeated calls never add a second settings tab. It
	 * applies the same enrollment rule as initViews, hooks the new fragment's screen listener and
	 * rebinds the strip to the pager.
	 */
	private void updateSettingsTab()
	{
		if(pagerAdapter.getTabCount() == 1)
		{
			if(applicationData.hasProfile() && AppValues.hasMyChoice && AppValues.enrollmentList!=null) 
			{
				if(AppValues.enrollmentList.size() == 1)
				{
					if(AppValues.enrollmentList.get(0).getEnrollmentStatusCode().equals("01"))
					{
						pagerAdapter.addTab(getString(R.string.settings), null);
						tabLayout.setVisibility(View.VISIBLE);
						attachScreenListener(pagerAdapter.getFragment(1));
					}
				}
				else if(AppValues.enrollmentList.size() >1)
				{
					pagerAdapter.addTab(getString(R.string.settings), null);
					tabLayout.setVisibility(View.VISIBLE);
					attachScreenListener(pagerAdapter.getFragment(1));
				}
				tabLayout.setViewPager(homePager);
			}
		}
	}

	@Override
	public void onTrackingItemSelected(TrackingItem item)
	{
		activity.addTrackingItem(item);
	}

	@Override
	public void onActivityResult(int requestCode, int responseCode, Intent intent)
	{
		// Only a RESULT_OK for request code 2030 is forwarded to the settings fragment; super is
		// called in every case.
		if (requestCode == 2030 && responseCode == activity.RESULT_OK)
		{
			pagerAdapter.getSettingsFragment().onActivityResult(requestCode, responseCode, intent);
		}
		super.onActivityResult(requestCode, responseCode, intent);
	}

	public void reportScreenView() {
		if(pagerAdapter!=null)
		{
			if(pagerAdapter.getCurrentPosition()==0)
			{
				if(!Utils.isNullOrEmpty(homeScreenName))
					Utils.trackEvent("onScreenView", homeScreenName, activity,null);
			}
			else if(pagerAdapter.getCurrentPosition()==1)
			{
				if(!Utils.isNullOrEmpty(preferencesScreenName))
					Utils.trackEvent("onScreenView", preferencesScreenName, activity,null);
			}
		}
	}
	
	@Override
	public void onTabChanged(String title) {
		activity.invalidateOptionsMenu();
		reportScreenView();
	}
	
	@Override
	public void onSessionChanged()
	{
		// A session change reruns the restore logic with the fragment's own arguments.
		onStateRestored(getArguments());
	}
	
	@Override
	public void onStateRestored(Bundle savedState)
	{
		// open the settings tab when it was requested and is available
		if(pagerAdapter!=null)
		{
			if (!AppValues.loggedIn)
			{
				tabLayout.selectTab(0);
			}
			else if(AppValues.loggedIn && AppValues.hasMyChoice)
			{
				updateSettingsTab();
			}
		
			if(savedState!=null)
			{
				if(pagerAdapter.getTabCount()>1)
				{
					// Example: if the arguments lack the key and showSettingsPending is true, the
					// default makes this true; if the key is false but the flag is true, the ||
					// still opens tab 1.
					if (savedState.getBoolean("SHOW_MY_CHOICE_SETTINGS", showSettingsPending)||showSettingsPending)
					{
						if (pagerAdapter.getTabCount() == 2)
						{
							tabLayout.selectTab(1);
							// The settings fragment's listener is attached again after it is
							// selected.
							attachScreenListener(pagerAdapter.getFragment(1));
							showSettingsPending=false;
						}
					}
				}
			}
		}
		
		activity.invalidateOptionsMenu();
	}
	
	@Override
	public void handleCallToAction()
	{
		if (applicationData != null && applicationData.getCallToActionRequest() != null)
		{
			CallToActionRequest request = applicationData.getCallToActionRequest();

			if (request.getCallToActionType() == CallToActionRequest.CallToActionType.PACKAGE)
			{
				// For package requests other than tracking and delivery change: logged-out users
				// are sent to the change-delivery activity or to login, non-MyChoice users to that
				// activity or an eligibility check, and MyChoice members to the service level
				// screen when a reference code exists.
				if (request.getCallToAction() != CallToActionRequest.CallToAction.TRACK_PACKAGE && request.getCallToAction() != CallToActionRequest.CallToAction.DELIVERY_CHANGE)
				{
					if (!AppValues.loggedIn)
					{
						if (request.getCallToAction() == CallToActionRequest.CallToAction.MY_CHOICE_DELIVERY_CHANGE)
						{
							Intent intent = new Intent(activity, CallToActionMainActivity.class);
							intent.putExtra("CALL_TO_ACTION", CallToActionEnum.CHANGE_DELIVERY);
							activity.startActivity(intent);
						}
						else
						{
							activity.startHybridLogin(true, false);
						}
					}
					else if (!AppValues.hasMyChoice)
					{
						if (request.getCallToAction() == CallToActionRequest.CallToAction.MY_CHOICE_DELIVERY_CHANGE)
						{
							Intent intent = new Intent(activity, CallToActionMainActivity.class);
							intent.putExtra("CALL_TO_ACTION", CallToActionEnum.CHANGE_DELIVERY);
							activity.startActivity(intent);
						}
						else
						{
							MyChoiceEligibility2.check(activity, (MyChoiceEligibility2.Callback) null);
						}
					}
					else
					{
						if (!Utils.isNullOrEmpty(request.getReferenceCode()))
							ServiceLevelHelper.open((Context) activity, request.getReferenceCode());
					}

				}
				else if (!AppValues.loggedIn && request.getCallToAction() == CallToActionRequest.CallToAction.DELIVERY_CHANGE)
				{
					// A delivery change from a logged-out user starts login; tracking requests and
					// delivery changes from logged-in users need no action here.
					activity.startHybridLogin(true, false);
				}
			}
			else if (request.getCallToActionType() == CallToActionRequest.CallToActionType.MYCHOICE_MEMBERSHIP)
			{
				// Membership requests open the settings tab only when it exists.
				if (pagerAdapter.getTabCount() == 2 && tabLayout != null)
				{
					tabLayout.selectTab(1);
				}
			}else if(request.getCallToAction()== CallToActionRequest.CallToAction.DELIVERY_PLANNER){
				activity.clearSessionData();
			}
		}
	}
	
	@Override
	public void showTab(String layoutId)
	{
		// Any layout id other than the planner title selects tab 1.
		if (layoutId.equals(getString(R.string.delivery_planner)))
			tabLayout.selectTab(0);
		else
			tabLayout.selectTab(1);
	}
	
	
	public void releasePager()
	{
		// Views and adapter are released only while attached and while the activity is neither
		// finishing nor busy; otherwise the pager keeps its pages.
		if(isAttachedToActivity() && !activity.isFinishing() && !activity.isBusy())
		{
			if (homePager != null)
				homePager.removeAllViews();
	
			if (pagerAdapter != null)
				pagerAdapter.release();
		}
	}
}
