/*
 * Home screen that hosts a ViewPager of tabs through HomePageAdapter: a recent tracks tab, plus a
 * My Choice tab when the shared data says the user is eligible. Local broadcasts registered in
 * onCreate and removed in onDestroy feed tracking item view and delete events, data changes and
 * call-to-action signals into this fragment's handlers. Choosing a tracking number opens
 * TrackingDetailsActivity with request code 510, and its result reloads the track summary. Each
 * tab switch invalidates the options menu, so onPrepareOptionsMenu can reset the action button
 * icon, the refresh item and the action bar from the adapter's current position. The login flags
 * in AppValues decide which tabs exist and which one is shown.
 */
package com.galberio.mobile.android.home;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.core.view.MenuItemCompat;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.app.ActionBar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.adapters.HomePageAdapter;
import com.galberio.mobile.android.backgroundtasks.DeleteTrackingNumber;
import com.galberio.mobile.android.base.UPSFragment;
import com.galberio.mobile.android.calltoaction.CallToActionEnum;
import com.galberio.mobile.android.calltoaction.CallToActionMainActivity;
import com.galberio.mobile.android.collectionitems.TrackingItem;
import com.galberio.mobile.android.common.CallToActionRequest;
import com.galberio.mobile.android.interfaces.OnTrackingItemActionListener;
import com.galberio.mobile.android.planner.MyChoiceFragment;
import com.galberio.mobile.android.tracking.details.TrackingDetailsActivity;
import com.galberio.mobile.android.tracking.details.TrackingDetailsMainFragment;
import com.galberio.mobile.android.util.MyChoiceUtils;
import com.galberio.mobile.android.util.Utils;
import com.galberio.mobile.constants.AppValues;

/**
 * Implements three listener interfaces so the tracking list, the details fragment and the pager
 * adapter can call back into this fragment.
 */
public class HomePageFragment extends UPSFragment implements OnTrackingItemActionListener,
        TrackingDetailsMainFragment.OnPackageTrackedListener, HomePageAdapter.OnHomePageChangedListener {

    /**
     * Set from getView() in onViewCreated and read only by LoadHomePage to find the pager.
     */
    private View homePageLayoutView = null;
    private ViewPager homeViewPager = null;
    /**
     * Null until LoadHomePage finds the pager, so most methods check it before use.
     */
    private HomePageAdapter pageAdapter = null;
    /**
     * The delete callback pops the stack only when this is non-null, and then clears it.
     */
    private TrackingDetailsMainFragment detailsFragment = null;
    private Menu homePageMenu = null;
    /**
     * Action view of the home_page_actions menu item; it stays null until the options menu is
     * created, so onPrepareOptionsMenu and homePageChanged check it first.
     */
    private ImageButton homePageActionButton = null;

    // Local broadcast receivers
    private BroadcastReceiver localTrackEventReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String trackingNumber = intent.getStringExtra("TRACK_NUMBER");
            // A missing DELETE extra defaults to false, so a broadcast that carries only
            // TRACK_NUMBER opens the details page.
            boolean delete = intent.getBooleanExtra("DELETE", false);
            if (delete) {
                onTrackingItemDeleted(trackingNumber);
            } else {
                onTrackingItemSelected(trackingNumber);
            }
        }
    };

    protected BroadcastReceiver callToActionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any exception is printed rather than thrown out of onReceive.
            try {
                handleCallToAction();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    private BroadcastReceiver dataChangedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A DATA_CHANGED broadcast reselects the tab and reloads both pages.
            reloadData();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        // Receivers are registered before super.onCreate, so callingActivity must already be set
        // when this runs.
        LocalBroadcastManager.getInstance(callingActivity).registerReceiver(localTrackEventReceiver,
                new IntentFilter("TRACKING_ITEM_VIEW_EVENT"));
        LocalBroadcastManager.getInstance(callingActivity).registerReceiver(dataChangedReceiver,
                new IntentFilter("DATA_CHANGED"));

        LocalBroadcastManager.getInstance(callingActivity).registerReceiver(callToActionReceiver,
                new IntentFilter("CALL_TO_ACTION"));
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Unregister the broadcast receivers

        LocalBroadcastManager.getInstance(callingActivity).unregisterReceiver(localTrackEventReceiver);
        LocalBroadcastManager.getInstance(callingActivity).unregisterReceiver(dataChangedReceiver);
        LocalBroadcastManager.getInstance(callingActivity).unregisterReceiver(callToActionReceiver);
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.home_page_layout, container, false);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        try {
            inflater.inflate(R.menu.home_page_menu, menu);
            homePageMenu = menu;

            // Runs after inflation, because it looks up the home_page_actions item in the menu
            // just inflated.
            setupHomePageActions(menu);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The button toggles the pager: position 0 moves to the My Choice tab and position 1 moves to
     * recent tracks. Any other position does nothing.
     */
    private void setupHomePageActions(Menu menu) {

        /***
         * Set up the custom home page action button
         */

        MenuItem actionItem = menu.findItem(R.id.home_page_actions);
        if (actionItem != null) {
            homePageActionButton = (ImageButton) MenuItemCompat.getActionView(actionItem);
            if (homePageActionButton != null) {
                homePageActionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Switch the ViewPager
                        if (pageAdapter != null) {
                            if (pageAdapter.getCurrentPosition() == 0) {
                                pageAdapter.showTab(getString(R.string.my_choice_text));
                            } else if (pageAdapter.getCurrentPosition() == 1) {
                                pageAdapter.showTab(getString(R.string.recent_tracks));
                            }
                            // Rebuilding the menu makes onPrepareOptionsMenu pick the icon for the
                            // new position. This only happens on SDK versions above 11.
                            if (Build.VERSION.SDK_INT > 11)
                                callingActivity.invalidateOptionsMenu();
                        }
                    }
                });
            }
        }
    }

    /**
     * Refresh reloads only the page in view: the My Choice page when it is the current item,
     * otherwise the track summary is restarted. The result of super is always returned.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        if (item.getItemId() == R.id.menu_refresh) {
            if (pageAdapter != null) {
                if (pageAdapter.getCurrentItem() instanceof MyChoiceFragment)
                    pageAdapter.getMyChoicePage().reloadData();
                else
                    pageAdapter.getTrackSummary().restart();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        if (homePageActionButton != null) {
            // Users who are not eligible never see the toggle button, whatever the position.
            if (!sharedAppData.isMyChoiceEligible()) {
                // Hide the button if not eligible for My Choice
                MenuItem actionItem = menu.findItem(R.id.home_page_actions);
                actionItem.setVisible(false);
            } else if (pageAdapter != null) {
                int position = pageAdapter.getCurrentPosition();
                // Position 0 (track page) shows the calendar icon, which leads to My Choice;
                // position 1 shows the search icon. Other positions leave the icon unchanged.
                switch (position) {
                    case 0:
                        // Track Page
                        homePageActionButton.setImageDrawable(getResources().getDrawable(R.drawable.calendar_icon));
                        break;
                    case 1:
                        // MC Page
                        homePageActionButton.setImageDrawable(getResources().getDrawable(R.drawable.action_search));
                        break;
                }
            }
        }

        if (pageAdapter != null) {
            // Exceptions here, for example a missing action bar, are printed so that
            // super.onPrepareOptionsMenu still runs.
            try {
                int position = pageAdapter.getCurrentPosition();
                if (position == 0) {
                    // Track Page
                    menu.findItem(R.id.menu_refresh).setVisible(true);
                    callingActivity.getSupportActionBar().setTitle("");
                    callingActivity.getSupportActionBar().setDisplayShowTitleEnabled(false);
                } else {
                    // On the My Choice page, refresh is shown only to logged-in users who have My
                    // Choice.
                    if (AppValues.loggedIn && AppValues.hasMyChoice)
                        menu.findItem(R.id.menu_refresh).setVisible(true);
                    else
                        menu.findItem(R.id.menu_refresh).setVisible(false);
                }

                // Update the action bar for the current page
                if (pageAdapter.getCurrentPosition() == 0) {
                    callingActivity.getSupportActionBar().setTitle("");
                    callingActivity.getSupportActionBar().setDisplayShowTitleEnabled(false);
                } else {
                    // Any non-zero position hands the action bar setup to the My Choice page.
                    pageAdapter.getMyChoicePage().resetActionBar();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        FRAGMENT_ID = "HOME_PAGE";
        // getView() returns the view from onCreateView, which is the same as the view parameter.
        homePageLayoutView = this.getView();

        // Load the custom view pager
        LoadHomePage();
        callingActivity.getSupportActionBar().show();

        // If track number available on arguments, go to details page
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            // A non-empty "Track" argument opens the details page straight after the home page
            // loads.
            String trackingNumber = bundle.getString("Track");

            // Move to the tracking details page
            if (!Utils.isNullOrEmpty(trackingNumber))
                onTrackingItemSelected(trackingNumber);
        }

        // Check for call to action
        handleCallToAction();

        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Runs the same "Track" argument check as onViewCreated, for a bundle that arrives after the
     * view exists.
     */
    public void loadTrackingData(Bundle bundle) {
        if (bundle != null) {
            String trackingNumber = bundle.getString("Track");

            // Move to the tracking details page
            if (!Utils.isNullOrEmpty(trackingNumber))
                onTrackingItemSelected(trackingNumber);
        }
    }

    /**
     * Load Home Page pager and tabs
     */
    private void LoadHomePage() {

        homeViewPager = (ViewPager) homePageLayoutView.findViewById(R.id.home_page_viewer);
        if (homeViewPager != null) {
            // The adapter is created only when the pager view is found, and it receives this
            // fragment as its page-change listener.
            pageAdapter = new HomePageAdapter(callingActivity, homeViewPager, this);
        }

        // The adapter listens to page changes so it can track the current position and report the
        // page name to homePageChanged.
        homeViewPager.setOnPageChangeListener(pageAdapter);

        // Set up the pager tabs
        if (pageAdapter != null) {
            // The adapter is cleared first, so calling this again does not duplicate the tabs.
            pageAdapter.clear();

            // Tracking history tab
            ActionBar.Tab trackTab = callingActivity.getSupportActionBar().newTab();
            pageAdapter.addTab(trackTab, getString(R.string.recent_tracks), null);

            // Check for My Choice eligibilty
            if (sharedAppData.isMyChoiceEligible()) {

                // My Choice Tab
                ActionBar.Tab plannerTab = callingActivity.getSupportActionBar().newTab();
                pageAdapter.addTab(plannerTab, getString(R.string.my_choice_text), null);
            }

            // Check for login status first then select which page to show
            if (AppValues.loggedIn && AppValues.hasMyChoice)
                pageAdapter.showTab(getString(R.string.my_choice_text));
        }

        if (Build.VERSION.SDK_INT > 11) {
            callingActivity.invalidateOptionsMenu();
        }
    }

    @Override
    public void onBackPressed() {
        // Back pops one back-stack entry if there is one; otherwise it finishes the activity.
        if (callingActivity.getSupportFragmentManager().getBackStackEntryCount() > 0) {
            callingActivity.popStack();
        } else {
            // Terminate the activity
            callingActivity.finish();
        }
    }

    /**
     * After a login change the tabs are reconciled. On logout the tracking list is cleared, recent
     * tracks is shown, and the My Choice tab is removed if the user is no longer eligible. On
     * login the My Choice tab is added back.
     */
    @Override
    public void onLoggedIn(Intent callbackIntent) {
        // Clear the list if login session expired
        if (!AppValues.loggedIn) {
            // The list reference is checked for null before clearing, since the activity may not
            // hold one yet.
            if (callingActivity.getTrackingItemList() != null)
                callingActivity.getTrackingItemList().clear();
        }

        // Move to My choice page
        if (pageAdapter != null) {

            // Remove My Choice tab if not logged in
            if (!AppValues.loggedIn) {
                // Select Track Page
                pageAdapter.showTab(getString(R.string.recent_tracks));

                // Remove My choice tab
                if (!sharedAppData.isMyChoiceEligible()) {
                    // Remove My Choice tab
                    pageAdapter.removeTab(getString(R.string.my_choice_text));
                }
            } else if (AppValues.loggedIn) {
                // Add My Choice Tab
                if (pageAdapter.getCount() == 1 && sharedAppData.isMyChoiceEligible()) {
                    ActionBar.Tab plannerTab = callingActivity.getSupportActionBar().newTab();
                    pageAdapter.addTab(plannerTab, getString(R.string.my_choice_text), null);
                }

                // Select which page to display
                if (AppValues.hasMyChoice)
                    // Show My Choice page
                    pageAdapter.showTab(getString(R.string.my_choice_text));
            }
        }

        if (Build.VERSION.SDK_INT > 11) {
            callingActivity.invalidateOptionsMenu();
        }
    }

    @Override
    public void onTrackingItemSelected(String trackingNumber) {

        // Null or empty numbers are ignored. Otherwise the number goes in the TRACK_NUMBER extra,
        // the key that the view-event broadcast also uses.
        if (!Utils.isNullOrEmpty(trackingNumber)) {
            // Create a bundle to pass the tracking number
            Bundle trackingDataBundle = new Bundle();
            trackingDataBundle.putString("TRACK_NUMBER", trackingNumber);

            // Load the tracking data on a new activity
            Intent trackingIntent = new Intent(callingActivity, TrackingDetailsActivity.class);
            trackingIntent.putExtras(trackingDataBundle);

            // Request code 510 is matched in onActivityResult to reload the track summary when the
            // details screen returns.
            callingActivity.startActivityForResult(trackingIntent, 510);
        }
    }

    /**
     * Asks for confirmation first. Yes runs DeleteTrackingNumber with the number; No passes a null
     * listener, so the dialog just closes.
     */
    @Override
    public void onTrackingItemDeleted(final String trackingNumber) {
        AlertDialog.Builder builder = new AlertDialog.Builder(callingActivity);
        builder.setMessage(getString(R.string.remove_text) + " " + trackingNumber + " "
                + getString(R.string.from_recent_list))
                .setPositiveButton(getString(R.string.prompt_yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        DeleteTrackingNumber deleteTrackingNumber = new DeleteTrackingNumber(callingActivity,
                                new DeleteTrackingNumber.onTrackingItemDeleteListener() {

                                    @Override
                                    public void onTrackingNumberDeleted(String trackingNumber) {
                                        // Remove the item from the shared list
                                        callingActivity.removeFromTrackingList(trackingNumber);

                                        // If showing the details of the deleted
                                        // package

                                        if (detailsFragment != null) {
                                            // Pop back to the track summary page
                                            callingActivity.popStack();
                                            // Cleared after popping, so a later delete does not
                                            // pop the stack a second time.
                                            detailsFragment = null;

                                            // Reload the Track Summary page
                                            if (pageAdapter != null && pageAdapter.getTrackSummary() != null)
                                                pageAdapter.getTrackSummary().reloadData();
                                        }
                                    }
                                });
                        // The listener above runs once the task reports the number as deleted;
                        // only then are the shared list and the pages updated.
                        deleteTrackingNumber.execute(trackingNumber);
                    }
                }).setNegativeButton(getString(R.string.prompt_no), null).show();
    }

    /**
     * The shared list is updated before the summary reloads, so the reload already includes the
     * new item.
     */
    @Override
    public void packageTracked(TrackingItem trackingItem) {
        // Save the successfully tracked number
        callingActivity.addToTrackingList(trackingItem);

        // Update the list
        if (pageAdapter != null && pageAdapter.getTrackSummary() != null)
            pageAdapter.getTrackSummary().reloadData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results from the details screen (code 510) trigger a reload, and the result code is
        // ignored.
        if (requestCode == 510 && pageAdapter != null && pageAdapter.getTrackSummary() != null)
            pageAdapter.getTrackSummary().reloadData();

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void homePageChanged(String pageName) {
        if (homePageActionButton != null) {
            // The page name is compared to the recent_tracks string, so any other name, including
            // My Choice, gets the calendar icon.
            if (pageName.equals(getString(R.string.recent_tracks)))// Track
                // Page
                homePageActionButton.setImageDrawable(getResources().getDrawable(R.drawable.action_search));// Search
                // Box
            else
                homePageActionButton.setImageDrawable(getResources().getDrawable(R.drawable.calendar_icon));// MC
            // Button
        }

        if (Build.VERSION.SDK_INT > 11) {
            callingActivity.invalidateOptionsMenu();
        }
    }

    // Reloads everything in the Home Page
    @Override
    public void reloadData() {
        // Logged-out users are sent to recent tracks, and logged-in My Choice users to My Choice.
        // Logged-in users without My Choice keep the current tab. Both pages then reload if
        // present.
        if (pageAdapter != null) {
            // Select the page based on login status
            if (!AppValues.loggedIn) {
                // Select Track Page
                pageAdapter.showTab(getString(R.string.recent_tracks));
            } else if (AppValues.loggedIn && AppValues.hasMyChoice) {
                // Show My Choice page
                pageAdapter.showTab(getString(R.string.my_choice_text));
            }

            // Reload My Choice page
            if (pageAdapter.getMyChoicePage() != null)
                pageAdapter.getMyChoicePage().reloadData(false);

            // Reload track summary page
            if (pageAdapter.getTrackSummary() != null)
                pageAdapter.getTrackSummary().reloadData();
        }

        if (Build.VERSION.SDK_INT > 11) {
            callingActivity.invalidateOptionsMenu();
        }
    }

    // Logic when back button is pressed
    public void goBack() {
        if (AppValues.loggedIn && AppValues.hasMyChoice) {
            callingActivity.finish();
        } else {
            if (pageAdapter.getCurrentPosition() != 0) {
                // Not in the Track Page so move to Track page
                pageAdapter.showTab(getString(R.string.recent_tracks));
            } else {
                // Terminate app
                callingActivity.finish();
            }
        }
    }

    @Override
    public void handleCallToAction() {
        if (sharedAppData != null)
            if (sharedAppData.getCallToAction() != null) {
                CallToActionRequest callToAction = sharedAppData.getCallToAction();
                if (callToAction.getActionType() == CallToActionRequest.CallToActionType.PACKAGE) {
                    // This branch covers every action except TRACK_PACKAGE and DELIVERY_CHANGE,
                    // which are handled in the else branch below.
                    if (callToAction.getActionRequest() != CallToActionRequest.CallToAction.TRACK_PACKAGE
                            && callToAction.getActionRequest() != CallToActionRequest.CallToAction.DELIVERY_CHANGE) {
                        // Logic for other call to actions
                        if (!AppValues.loggedIn) {
                            // Not logged in
                            if (callToAction.getActionRequest() == CallToActionRequest.CallToAction.MY_CHOICE_DELIVERY_CHANGE) {
                                Intent intent = new Intent(callingActivity, CallToActionMainActivity.class);
                                intent.putExtra("CALL_TO_ACTION", CallToActionEnum.CHANGE_DELIVERY);
                                callingActivity.startActivity(intent);
                            } else {
                                callingActivity.login(true, false);
                            }
                        } else {
                            if (!AppValues.hasMyChoice) {
                                // Not My Choice user
                                if (callToAction.getActionRequest() == CallToActionRequest.CallToAction.MY_CHOICE_DELIVERY_CHANGE) {
                                    Intent intent = new Intent(callingActivity, CallToActionMainActivity.class);
                                    intent.putExtra("CALL_TO_ACTION", CallToActionEnum.CHANGE_DELIVERY);
                                    callingActivity.startActivity(intent);
                                } else {
                                    // Proceed to My Choice Enrollment
                                    MyChoiceUtils.startBasicMyChoiceEnrollment(callingActivity, null);
                                }
                            } else {
                                // Logged In and is valid MC user
                                if (!Utils.isNullOrEmpty(callToAction.getTrackingNumber()))
                                    onTrackingItemSelected(callToAction.getTrackingNumber());
                            }
                        }
                    } else {

                        // DELIVERY_CHANGE needs a login first, but TRACK_PACKAGE opens the details
                        // even when logged out, as long as a tracking number is present.
                        if (!AppValues.loggedIn
                                && callToAction.getActionRequest() == CallToActionRequest.CallToAction.DELIVERY_CHANGE) {
                            // Not logged in
                            callingActivity.login(true, false);

                        } else {
                            if (!Utils.isNullOrEmpty(callToAction.getTrackingNumber())) {
                                onTrackingItemSelected(callToAction.getTrackingNumber());
                            }
                        }
                    }
                }
            }
    }
}
