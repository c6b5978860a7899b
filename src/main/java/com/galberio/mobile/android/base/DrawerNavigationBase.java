/*
 * Provides the base for activities that show the app's left navigation drawer. onCreate wires the
 * drawer, its toggle and the item click listener, and refreshDrawer rebuilds the items from login,
 * session and social settings. buildDrawerItems fills menuActionIds in step with the items, so a
 * list position maps to an action id. onDrawerItemSelected turns that id into one of several
 * outcomes: returning to an activity already in the shared request list, opening a fragment,
 * starting an activity or starting login. Login and data events come back through
 * onActivityResult, onLoginServiceEvent and onDataChanged, which refresh the drawer or resume a
 * pending ship selection.
 */
package com.galberio.mobile.android.base;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.appcompat.app.ActionBarDrawerToggle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.facebook.Session;
import com.galberio.mobile.android.R;
import com.galberio.mobile.android.UPSMobile;
import com.galberio.mobile.android.common.CallToActionRequest;
import com.galberio.mobile.android.common.MyChoiceAction;
import com.galberio.mobile.android.locator.GlobalLocatorMainActivity;
import com.galberio.mobile.android.locator.StaticLocatorViewActivity;
import com.galberio.mobile.android.quote.QuoteView;
import com.galberio.mobile.android.ship.ShipView;
import com.galberio.mobile.android.social.SocialMainActivity;
import com.galberio.mobile.android.util.UPSMobileApplicationData;

import java.util.ArrayList;

import com.galberio.mobile.android.adapters.DrawerAdapter;
import com.galberio.mobile.android.common.DrawerItem;
import com.galberio.mobile.android.common.AppActivityInfo;
import unnamed.NavigationListener;
import unnamed.MyChoiceEligibility2;
import com.galberio.mobile.android.util.Utils;
import com.galberio.mobile.constants.AppValues;

/*
 * Drawer action ids: -1 greeting, 0 UPS My Choice, 1 track packages, 2 find a location,
 * 3 get a quote, 4 ship a package, 5 share and connect, 6 login/logout.
 */
public abstract class DrawerNavigationBase extends AppBase
        implements NavigationListener
{
    private DrawerLayout drawerLayout=null;
    private ListView drawerList=null;
    private ActionBarDrawerToggle drawerToggle;
    /**
     * Set only when a ship selection has to wait for a login; onActivityResult clears it after
     * request code 421 returns, and retries selection 4 if the result was OK.
     */
    private boolean awaitingShipLogin=false;
    private DrawerAdapter drawerAdapter=null;
    /**
     * Compared against the chosen action id, and if they are equal nothing is opened. The default
     * -1 equals no action id of 0 or more.
     */
    protected int selectedIndex=-1;
    /**
     * Parallel to the drawer items that buildDrawerItems returns, so index i holds the action id
     * of row i. It is null until the first refreshDrawer.
     */
    private ArrayList<Integer> menuActionIds;

    /**
     * One-shot extras for the next activity that onDrawerItemSelected starts; they are cleared as
     * soon as they are copied into that intent.
     */
    public Bundle extras=null;


    @Override
    protected void onCreate(Bundle savedState)
    {
        super.onCreate(savedState);
        setContentView(R.layout.app_main_layout);
        initToolbar();
        drawerLayout=(DrawerLayout)findViewById(R.id.drawer_layout);
        drawerToggle=new ActionBarDrawerToggle(
                this,
                drawerLayout,
                R.string.ups_header_text,
                R.string.ups_header_text)
        {
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
            }
            public void onDrawerOpened(View drawerView)
            {
                super.onDrawerOpened(drawerView);
                // Opening the drawer dismisses the keyboard so it does not cover the drawer rows.
                hideSoftInput();
            }
        };
        drawerList=(ListView)findViewById(R.id.left_drawer);
        drawerList.setOnItemClickListener(new DrawerItemClickListener());
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        // The second call wins, so the drawer starts locked closed and refreshDrawer is what
        // unlocks it.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // UPSMobile skips this, so its drawer stays locked and empty until something calls
        // refreshDrawer, for example onDataChanged or a login event.
        if (!(this instanceof UPSMobile)) refreshDrawer();
        drawerLayout.setDrawerListener(drawerToggle);
        if (getToolbar()!=null)
        {
            getToolbar().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    System.out.println("log:: clicked");
                }
            });
        }
    }




    @Override
    protected void onResume()
    {
        super.onResume();
        // appData comes from AppBase and may still be null here, so the shared singleton is
        // fetched lazily.
        if (appData==null) appData= UPSMobileApplicationData.getInstance();
    }



    public void refreshDrawer()
    {
        // buildDrawerItems reads appData, so it must be set first.
        if (appData==null) appData=UPSMobileApplicationData.getInstance();
        // A new adapter is built on every call. It replaces the rows and also resets menuActionIds
        // to the same order.
        drawerAdapter=new DrawerAdapter(this,buildDrawerItems());
        drawerList.setAdapter(drawerAdapter);
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        // syncState brings the toggle's indicator into line with the drawer's current open or
        // closed state.
        if (drawerToggle!=null) drawerToggle.syncState();
    }





    /**
     * Does nothing here. onDrawerItemSelected calls it only in a UPSMobile for fragment actions 0
     * and 1, so the home activity can handle them in place.
     */
    public void onDrawerItemOpened(int menuId)
    {

    }




    public void onDrawerItemSelected(final int menuActionId)
    {
        // Negative ids, such as the -1 greeting, and the current selection skip to closing the
        // drawer.
        if(!isFinishing())
        {

            if (menuActionId>=0&&menuActionId!=selectedIndex)
            {
                // Action 0 is left out of this search. The list is scanned from the top down, so
                // the newest activity for the action is the one found.
                if(menuActionId>0&&appData.getRequestList()!=null&&appData.getRequestList().size()>0)
                {
                    // An already open screen for this action is brought back by finishing the ones above it
                    int targetIndex=-1;
                    for (int i=appData.getRequestList().size()-1;i>=0;i--)
                    {
                        if (((AppActivityInfo)appData.getRequestList().get(i)).ACTION==menuActionId)
                        {
                            targetIndex=i;
                            break;
                        }
                    }
                    if (targetIndex!=-1)
                    {
                        // The matching screen is already on top, so only the drawer is closed and
                        // nothing is launched.
                        if (appData.getRequestList().size()-1==targetIndex)
                        {
                            onCleanup();
                            return;
                        }
                        else
                        {
                            // Finishes each activity above the match, newest first, and drops one
                            // recent entry per activity. For example, with actions [1, 2, 3] and a
                            // choice of 2, the target index is 1 and only the activity for 3 is
                            // finished. This path returns without the drawer close at the end of
                            // the method.
                            for (int i=appData.getRequestList().size()-1;i>targetIndex;i--)
                            {
                                ((AppActivityInfo)appData.getRequestList().get(i)).activity.finish();
                                removeLastRecentItem();
                            }
                            return;
                        }
                    }
                }
                boolean openAsFragment=false;
                Class targetClass=null;
                switch(menuActionId)
                {
                    case 0:
                    case 1:
                    {
                        // Only sets the flag; the opening itself happens after the switch.
                        openAsFragment=true;
                    }
                    break;
                    case 2:
                    {
                        // The country comes from the app locale. Domestic countries use the static
                        // locator and all others use the global one. If the current activity is
                        // already the right locator, targetClass stays null and nothing starts.
                        if (Utils.isDomesticCountry(this, AppValues.getLocale(this).getCountry()))
                        {
                            if (!(this instanceof StaticLocatorViewActivity))
                            {
                                targetClass= StaticLocatorViewActivity.class;
                            }
                        }
                        else
                        {
                            if (!(this instanceof GlobalLocatorMainActivity))
                            {
                                targetClass=GlobalLocatorMainActivity.class;
                            }
                        }
                    }
                    break;

                    case 3:
                    {
                        if (!(this instanceof QuoteView))
                        {
                            Utils.trackEvent("onScreenView", "quote/initiate~Get a Quote Selection~click~quote", this, null);
                            targetClass = QuoteView.class;
                        }
                    }
                    break;

                    case 4:
					{
                        if (!(this instanceof ShipView))
                        {
                            // Shipping opens when the user is logged in or shipping is offered in
                            // the locale's country. Otherwise the login flow starts, and
                            // onActivityResult resumes selection 4 after a successful result for
                            // request code 421.
                            if (AppValues.loggedIn||Utils.isShipAvailable(this, AppValues.getLocale(this).getCountry()))
                            {
                                Utils.trackEvent("onScreenView", "ship/initiate~Ship a Package Selection~click~ship", this, null);
                                targetClass = ShipView.class;
                            }
                            else
                            {
                                awaitingShipLogin = true;
                                loginOrLogout();
                                return;
                            }
                        }
					}
                    break;

                    case 5:
                    {
                        if (!(this instanceof SocialMainActivity))
                        {
                            targetClass=SocialMainActivity.class;
                        }
                    }
                    break;

                }




				// Action 6 is the last drawer row, which reads login or logout depending on
				// AppValues.loggedIn.
				if(menuActionId == 6)
                {
					loginOrLogout();
				}
                else if (openAsFragment)
                {
                    if (this instanceof UPSMobile)
                    {
                        onDrawerItemOpened(menuActionId);
                    }
                    else
                    {
                        // Outside the home activity, the fragment action is routed through Utils
                        // and this activity then closes itself.
                        Utils.openNavigationTarget(this, menuActionId);
                        finish();
                    }
				}
                else if (targetClass!=null)
                {
                    Intent intent=new Intent(this,targetClass);
                    if (extras!=null)
                    {
                        intent.putExtras(extras);
                        extras=null;
                    }
                    startActivityForResult(intent, 1500);
                }
            }
            // Runs for every id, including the greeting and a repeat of the current selection, as
            // long as the activity is not finishing.
            drawerLayout.closeDrawer(drawerList);
			if(Build.VERSION.SDK_INT>11)invalidateOptionsMenu();
        }
    }




    @Override
    public void onActivityResult(int requestCode,int resultCode,Intent data)
    {
        // Every result is passed to the active Facebook session first, whatever the request code.
        if (Session.getActiveSession()!=null)
        {
            Session.getActiveSession().onActivityResult(this,requestCode,resultCode,data);
        }
        // A result for request code 421 is handled only here. The current fragment and the
        // superclass never see it.
        if (requestCode==421)
        {
            // After a successful login that was started for shipping, continue to the ship screen
            if (resultCode == RESULT_OK)
            {
                if (awaitingShipLogin)
                {
                    awaitingShipLogin = false;
                    onDrawerItemSelected(4);
                }
            }
            else
            {
                awaitingShipLogin = false;
            }
        }
        else if (currentFragment!=null)
        {
            // Other results go to the current fragment instead of AppBase when one is showing.
            currentFragment.onActivityResult(requestCode, resultCode, data);
        }
        else
        {
            super.onActivityResult(requestCode,resultCode,data);
        }
    }




    @Override
    public void onLoginServiceEvent(Intent data)
    {
        super.onLoginServiceEvent(data);
        // Login state changes the greeting, the My Choice row and the login or logout label, so
        // the rows are rebuilt.
        refreshDrawer();
    }




    protected ArrayList<DrawerItem> buildDrawerItems()
    {
        // Replaced, not cleared, on each build, so ids always match the new adapter's positions.
        menuActionIds=new ArrayList<Integer>();
        ArrayList<DrawerItem> result=new ArrayList<DrawerItem>();
        // The greeting row is added only when the user is logged in, a profile is available and a
        // Facebook user is set.
        if (AppValues.loggedIn&&AppValues.profileAvailable&&AppValues.facebookUser!=null)
        {
            result.add(new DrawerItem(getString(R.string.hello_text)+" "+AppValues.facebookUser.getFirstName()+"!", true));
            menuActionIds.add(-1);
        }
        if (appData.getSessionFlag())
        {
            result.add(new DrawerItem(getString(R.string.accessUPSMyChoice)));
            menuActionIds.add(0);
        }
        result.add(new DrawerItem(getString(R.string.trackPackages)));
        menuActionIds.add(1);
        result.add(new DrawerItem(getString(R.string.find_a_location)));
        menuActionIds.add(2);
        // Ship (4) is placed before quote (3), so positions do not follow id order. This is why
        // clicks look the id up in menuActionIds.
        result.add(new DrawerItem(getString(R.string.ship_icon_label)));
        menuActionIds.add(4);
        result.add(new DrawerItem(getString(R.string.quote_icon_label)));
        menuActionIds.add(3);
        if (Utils.isSocialEnabled(this))
        {
            result.add(new DrawerItem(getString(R.string.shareAndConnect)));
            menuActionIds.add(5);
        }
        // The label depends on login state, but both cases map to action 6. The track, location,
        // ship, quote and login rows are always present, so there are at least five rows.
        if (AppValues.loggedIn)
        {
            result.add(new DrawerItem(getString(R.string.logout_button_text)));
        }
        else
        {
            result.add(new DrawerItem(getString(R.string.login_button_text)));
        }
        menuActionIds.add(6);

        return result;
    }








    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        if(keyCode==KeyEvent.KEYCODE_MENU)
        {
            // The menu key also closes the drawer, and the key event still goes on to the
            // superclass.
            drawerLayout.closeDrawer(drawerList);
        }
        return super.onKeyDown(keyCode, event);
    }




    class DrawerItemClickListener implements ListView.OnItemClickListener
    {
        private DrawerItemClickListener() {}

        @Override
        public void onItemClick(AdapterView adapterView, View view, int position, long l)
        {
            // The position indexes menuActionIds, which the same buildDrawerItems call filled for
            // the adapter in use.
            int actionId=menuActionIds.get(position);
            onDrawerItemSelected(actionId);
            // Closes the drawer again, because onDrawerItemSelected can return early without
            // closing it.
            drawerLayout.closeDrawer(drawerList);
        }
    }





    @Override
    protected void onPostCreate(Bundle savedState)
    {
        super.onPostCreate(savedState);
        // Done after onPostCreate, because the toggle can only read the drawer's state once it has
        // been restored.
        if (drawerToggle!=null) drawerToggle.syncState();
    }




    @Override
    public void onConfigurationChanged(Configuration newConfiguration)
    {
        if(AppValues.localeString!=null)
        {
            // The app's chosen locale is put back into the new configuration before super handles
            // it, so a system change does not switch the app's language.
            newConfiguration.locale = AppValues.getLocale(this);
        }
        super.onConfigurationChanged(newConfiguration);
        if (drawerToggle!=null) drawerToggle.onConfigurationChanged(newConfiguration);
    }





    @Override
    public boolean onPrepareOptionsMenu(Menu menu)
    {
        // Preparing the options menu always closes an open drawer; the invalidateOptionsMenu call
        // after a selection triggers this.
        if (drawerLayout.isDrawerOpen(drawerList))
        {
            drawerLayout.closeDrawer(drawerList);
        }
        return super.onPrepareOptionsMenu(menu);
    }




    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // The toggle consumes the home or up press to open or close the drawer.
        if (drawerToggle.onOptionsItemSelected(item))
        {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onBackPressed()
    {
        // Back works in order: it closes an open drawer, then pops the fragment back stack, then
        // removes this activity's recent entry and finishes.
        if (canNavigateBack())
        {
            onCleanup();
        }
        else if (getSupportFragmentManager().getBackStackEntryCount()>0)
        {
            popBackStack();
        }
        else
        {
            removeLastRecentItem();
            finish();
        }
    }



    @Override
    public void onGoHome(int selectedIndex,boolean performLogoff,MyChoiceAction action)
    {
        // The home activity ignores this; any other activity drops its recent entry and finishes.
        if (!(this instanceof UPSMobile))
        {
            removeLastRecentItem();
            finish();
        }
    }



    @Override
	public boolean canNavigateBack()
    {
        // True only while the drawer is open, which makes back close the drawer first.
        return drawerLayout.isDrawerOpen(drawerList);
	}





    @Override
    public void onCleanup()
    {
        if(drawerLayout.isDrawerOpen(drawerList))
        {
            drawerLayout.closeDrawer(drawerList);
        }
    }





    @Override
    public void onActivityReady()
    {
        try
        {
            // The call-to-action stays set in appData here; this method only reads it. Any
            // exception is printed and not passed on.
            if (appData!=null&&appData.getCallToAction()!=null)
            {
                CallToActionRequest request=appData.getCallToAction();
                // A My Choice membership request from a logged-out user with no specific action
                // runs the eligibility check; any other action except the delivery planner starts
                // the hybrid login.
                if(request.getCallToActionType()== CallToActionRequest.CallToActionType.MYCHOICE_MEMBERSHIP)
                {
                    // A logged-in user with a membership request gets nothing from this branch.
                    if(!AppValues.loggedIn)
                    {
                        if(request.getCallToAction()== CallToActionRequest.CallToAction.NONE)
                        {
                            MyChoiceEligibility2.checkEligibility((AppBase)this,(MyChoiceEligibility2.Callback)null);
                        }
                        else if (request.getCallToAction()!= CallToActionRequest.CallToAction.DELIVERY_PLANNER)
                        {
                            startHybridLogin(appData.getSessionFlag(),false);
                        }
                    }
                }
                // This check runs separately from the membership branch above; a delivery planner
                // request starts its login only here.
                if (request.getCallToAction()== CallToActionRequest.CallToAction.DELIVERY_PLANNER)
                {
                    // Logged in: the eligibility check runs only when the delivery planner is not
                    // yet enabled. Logged out: the hybrid login starts with true as its first
                    // argument, instead of the session flag used in the membership branch.
                    if (AppValues.loggedIn)
                    {
                        if (!AppValues.deliveryPlannerEnabled)
                        {
                            MyChoiceEligibility2.checkEligibility((AppBase)this,(MyChoiceEligibility2.Callback)null);
                        }
                    }
                    else
                    {
                        startHybridLogin(true,false);
                    }
                }
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }






    @Override
    public void onDataChanged()
    {
        // Data changes rebuild the drawer so that items depending on the session flag and login
        // state stay current.
        refreshDrawer();
    }


}
