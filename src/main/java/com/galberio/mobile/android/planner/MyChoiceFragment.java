/*
 * Runs a tab that shows an enrollment upsell page or, for an enrolled user, one of three screens:
 * a shipment planner, a reactivation screen or an activation-request screen. updateContent is the
 * entry point. It is guarded by the loading flag, and it either shows the upsell or gets the
 * enrollment list (cached in applicationData or fetched), fills the spinner and selects a default
 * enrollment. A selection runs updateSelectedEnrollment, which by status code either loads
 * enrollment details (onEnrollmentLoaded, checkEnrollmentStatus) or requests planner data
 * (fetchDeliveryPlanner, processPlannerResponse). Planner data then goes through promotions
 * (resolvePromotions, requestPromotions, applyPromotions) before showDeliveryPlanner. Screens end
 * through showInActionLayout or finishLoading, which clear loading, stop the swipe indicator and
 * set dataReady; broadcasts, the refresh menu item and swipe-to-refresh come back in through
 * onSessionChanged or refreshEnrollments.
 */
package com.galberio.mobile.android.planner;

import android.animation.LayoutTransition;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import androidx.core.view.MenuItemCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.UPSFragment;
import com.galberio.mobile.android.collectionitems.TrackingItem;
import com.galberio.mobile.android.common.DeliveryPlannerData;
import com.galberio.mobile.android.common.EnrollmentType;
import com.galberio.mobile.android.common.WebServiceHandlerFragment;
import com.galberio.mobile.android.enrollment.MyChoiceEnrollmentMainActivity;
import com.galberio.mobile.android.lib.HeaderView;
import com.galberio.mobile.android.lib.UPSSpinner;
import com.galberio.mobile.android.mychoice.MyChoicePageViewType;
import com.galberio.mobile.android.tracking.details.TrackingDetailsMainFragment;
import com.galberio.mobile.android.util.UPSMobileApplicationData;
import com.galberio.mobile.constants.ResponseStatusCode;
import com.galberio.mobile.webservices.CustomContent.parse.ParseCustomContentResponse;
import com.galberio.mobile.webservices.CustomContent.request.CustomContentRequest;
import com.galberio.mobile.webservices.CustomContent.response.CustomContentResponse;
import com.galberio.mobile.webservices.CustomContent.type.CCRequestData;
import com.galberio.mobile.webservices.CustomContent.type.CCRequestGroup;
import com.galberio.mobile.webservices.CustomContent.type.PromotionData;
import com.galberio.mobile.webservices.CustomContent.type.PromotionGroup;
import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.base.WebserviceResponseExt;
import com.galberio.mobile.webservices.common.Address;
import com.galberio.mobile.webservices.common.JsonRequest;
import com.galberio.mobile.webservices.deliveryplanner.request.DeliveryPlannerDataRequest;
import com.galberio.mobile.webservices.deliveryplanner.response.DeliveryPlannerDataResponse;
import com.galberio.mobile.webservices.deliveryplanner.response.DeliveryPlannerDataWebserviceResponseExt;
import com.galberio.mobile.webservices.deliveryplanner.type.Shipments;
import com.galberio.mobile.webservices.enrollment.parse.ParseGetEnrollmentsResponse;
import com.galberio.mobile.webservices.enrollment.request.GetEnrollmentsRequest;
import com.galberio.mobile.webservices.enrollment.response.EnrollmentResponse;
import com.galberio.mobile.webservices.enrollment.response.EnrollmentsResponse;
import com.galberio.mobile.webservices.enrollment.response.MCEnrollmentResponse;
import com.galberio.mobile.webservices.enrollment.response.MCUserEligibilityResponse;
import com.galberio.mobile.webservices.enrollment.type.CompleteEnrollmentInfo;
import com.galberio.mobile.webservices.enrollment.type.EnrollmentSummary;
import com.galberio.mobile.webservices.security.UsernameToken;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.galberio.mobile.android.backgroundtasks.GetEnrollmentEligibility;
import unnamed.EnrollmentCallbacks;
import unnamed.EnrollmentChangeListener;
import unnamed.EnrollmentNameAdapter;
import unnamed.NumberChangeListener;
import unnamed.PageTracker;
import unnamed.PlannerItemsAdapter;
import com.galberio.mobile.android.common.WebServiceRequestObject;
import com.galberio.mobile.android.util.DateTimeUtils;
import com.galberio.mobile.android.util.ErrorUtils;
import unnamed.MyChoiceEligibility2;
import com.galberio.mobile.android.util.MyChoiceUtils;
import com.galberio.mobile.android.util.Utils;
import com.galberio.mobile.constants.AppValues;

/**
 * Acts as the click listener for the upsell and renew-banner buttons and as the callback target
 * for enrollment, reactivation, eligibility and enrollment-number events; the screen state lives
 * in the fields below and is reset partly by onViewCreated and partly by finishLoading.
 */
public class MyChoiceFragment extends UPSFragment implements View.OnClickListener, TrackingDetailsMainFragment.TrackingItemListener, GetEnrollmentEligibility.OnEnrollmentEligiblityRequestListener,
        EnrollmentCallbacks.EnrollmentCallbackListener, NumberChangeListener {

    /**
     * Premium part of the upsell page; showUpsell makes it visible only when AppValues.locale is
     * in the US and hides it otherwise.
     */
    private LinearLayout premiumUpsellSection;

    /**
     * Button on the reactivation screen; showReactivateEnrollment attaches a listener only for
     * status codes "03" or "04", or "02" with the reactivate indicator.
     */
    private Button reactivateButton = null;

    /**
     * Top-level animator: updateContent shows child 0 when a logged-in load starts, and
     * showEnrollmentSpinner, showUpsell and showInActionLayout switch to child 1 once content is
     * placed. It is also handed to queueRequestWithAnimator with the enrollment list request.
     */
    private ViewAnimator pageAnimator = null;
    /**
     * Animator inside plannerView. Child 0 is shown while an enrollment's details or planner data
     * load. Child 1 is shown once showInActionLayout has placed a screen or a planner request
     * fails. Child 2 is set by checkEnrollmentStatus for status "05" just before
     * showActivationRequest moves it on to child 1.
     */
    private ViewAnimator optionsAnimator = null;

    /**
     * Upsell page, inflated once per view hierarchy by showUpsell; onViewCreated clears it so a
     * recreated view gets a fresh copy.
     */
    private View upsellView = null;

    /**
     * Planner container built by inflatePlannerView; it holds the spinner, optionsAnimator,
     * actionLayout and the renew banner.
     */
    private View plannerView = null;

    /**
     * Host of the page body; it holds either upsellView or plannerView, swapped by showUpsell and
     * showEnrollmentSpinner.
     */
    private RelativeLayout pageView = null;

    /**
     * Spinner over AppValues.enrollmentList; its selection listener drives
     * updateSelectedEnrollment.
     */
    private UPSSpinner enrollmentSpinner = null;

    private TextView userIdText = null;

    /**
     * Holds the one current screen inside the planner (delivery planner list, reactivation or
     * activation request), replaced by showInActionLayout.
     */
    private RelativeLayout actionLayout = null;
    private Button joinButton = null;

    private RelativeLayout userIdLayout = null;
    private RelativeLayout addressLayout = null;

    private TextView addressText = null;

    /**
     * Renew banner in plannerView, shown for a status "01", type "02" enrollment near expiry that
     * is renewal-eligible; it is hidden otherwise or by its remove button.
     */
    private RelativeLayout renewUpsellView = null;

    /**
     * May be null if the layout has none, so every use checks it first.
     */
    private SwipeRefreshLayout swipeRefresh = null;

    private TextView manageDeliveriesLink = null;
    private TextView compareOptionsLink = null;
    private TextView upsellFeaturesText = null;


    /**
     * Delivery planner list layout, inflated anew by every showDeliveryPlanner call.
     */
    private View plannerLayout = null;
    private ListView plannerItemsList = null;

    /**
     * Last menu passed to onPrepareOptionsMenu, kept so finishLoading and the logged-out path of
     * updateContent can re-enable the refresh item that onOptionsItemSelected disabled.
     */
    private Menu optionsMenu = null;


    /**
     * Details of the enrollment being shown. They are set by onEnrollmentLoaded, the renew-banner
     * check and the reactivation click, and read by checkEnrollmentStatus, showActivationRequest,
     * showReactivateEnrollment and renewMembership.
     */
    private MCEnrollmentResponse enrollmentResponse = null;

    /**
     * Number of the selected enrollment. It starts empty, which onSessionChanged and
     * refreshEnrollments treat as nothing to store; onEnrollmentNumberChanged compares against it,
     * and the renew and reactivation callbacks persist it.
     */
    private String enrollmentNumber = "";

    /**
     * Enrollment list response last used, either fetched or taken from applicationData's cache.
     */
    private EnrollmentsResponse enrollmentsResponse = null;

    /**
     * Planner response stored by onPlannerDataReceived and turned into plannerData by
     * processPlannerResponse.
     */
    private DeliveryPlannerDataResponse deliveryPlannerResponse = null;
    /**
     * Shipment lists built for display; applyPromotions attaches promotions to them and
     * showDeliveryPlanner hands them to the adapter.
     */
    private DeliveryPlannerData plannerData = null;

    /**
     * True from the start of updateContent until a screen is settled. While it is set,
     * updateContent and onSessionChanged do nothing, so every finishing path has to clear it.
     */
    private boolean loading = false;
    /**
     * Set when a load finishes (finishLoading or the logged-out path of updateContent) and cleared
     * by onSessionChanged after a logged-out pass. onSessionChanged, refreshEnrollments and
     * onEnrollmentNumberChanged act only while it is true.
     */
    private boolean dataReady = false;

    /**
     * Enrollment chosen in the spinner or by selectDefaultEnrollment; the status and type codes of
     * this summary pick the screen, the refresh item's visibility and the renew path.
     */
    private EnrollmentSummary selectedEnrollment = null;

    /**
     * Passed to the enrollment activity by onEnrollmentEligbilityRequestComplete; the join button
     * sets it to false.
     */
    private boolean premiumEnroll = false;

    /**
     * Builds the name-and-address text on the activation-request screen.
     */
    private StringBuilder nameAddressBuilder = null;

    /**
     * Told about spinner selections unless skipNextSelection is set.
     */
    private EnrollmentChangeListener enrollmentListener = null;

    /**
     * Set when the user leaves for another flow (join, manage deliveries, broadcast). onResume
     * then reports the page as shown and clears it when a tracker exists, and showUpsell skips its
     * page view while it is set.
     */
    private boolean returnFromFlow = false;
    /**
     * Set by onEnrollmentNumberChanged so the selection it causes is not reported back to
     * enrollmentListener; the selection listener clears it after one use.
     */
    private boolean skipNextSelection = false;

    /**
     * Created on the first showEnrollmentSpinner call for a view and only notified afterwards;
     * onViewCreated nulls it so a new spinner gets an adapter.
     */
    private EnrollmentNameAdapter enrollmentAdapter = null;

    /**
     * Receives page-shown and page-view events; when it is null nothing is reported.
     */
    private PageTracker pageTracker = null;

    /**
     * Planner data that applicationData cached at the last promotion request; resolvePromotions
     * compares against it to decide whether the cached promotions can be reused.
     */
    private DeliveryPlannerData cachedPlannerData = null;

    /**
     * Which screen is up: UPSELL, ACTIVE, CANCELLED or PIN_PENDING. onEnrollmentNumberChanged
     * reselects only in ACTIVE.
     */
    private MyChoicePageViewType pageViewType = MyChoicePageViewType.NONE;

    /**
     * Plugs in the tracker used by onResume and the show methods.
     */
    @Override
    public void setListener(PageTracker listener) {
        pageTracker = listener;
    }

    /**
     * Reloads on a NICKNAME_CHANGED local broadcast, but only while logged in; onSessionChanged
     * still skips the reload if a load is running, the session flag is off or dataReady is false.
     */
    private BroadcastReceiver nicknameReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (AppValues.loggedIn)
                onSessionChanged();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registered for the fragment's whole life, paired with the unregister in onDestroy, so
        // nickname changes are heard even while no view exists.
        LocalBroadcastManager.getInstance(activity).registerReceiver(nicknameReceiver, new IntentFilter("NICKNAME_CHANGED"));
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(nicknameReceiver);
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // sessionReceiver is registered here and unregistered in onDestroyView, so its lifetime
        // matches the view's.
        LocalBroadcastManager.getInstance(activity).registerReceiver(sessionReceiver, new IntentFilter("DATA_CHANGED"));
        return inflater.inflate(R.layout.mychoice_tab_page, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        activity.getSupportActionBar().show();
        // The old planner, upsell and adapter belong to the previous hierarchy; nulling them makes
        // inflatePlannerView, showUpsell and showEnrollmentSpinner build new ones.
        plannerView = null;
        upsellView = null;
        enrollmentAdapter = null;
        // bindViews must run before the swipeRefresh setup below, since it is what finds
        // swipeRefresh.
        bindViews();

        if (swipeRefresh != null) {
            swipeRefresh.setColorSchemeResources(R.color.blue_shade1, R.color.blue_shade2, R.color.blue_shade1, R.color.blue_shade2);

            swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // A pull passes manual=true. When an enrollment number is known, this clears
                    // loading so the reload is not blocked; updateContent then runs only if
                    // dataReady.
                    refreshEnrollments(true);
                }
            });

            // The end offset is 40dp converted to pixels: on a screen with density 2.0,
            // applyDimension gives 80, so the indicator settles 80 px from the top.
            swipeRefresh.setProgressViewOffset(false, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics()));
        }

        // Without the session flag nothing loads here; a later onSessionChanged has to start it.
        if (applicationData.getSessionFlag()) {
            updateContent();
        }
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();

        // onPageShown fires when this fragment is the activity's current one or a flow has just
        // returned here; returnFromFlow is cleared only when a tracker is present.
        if (activity.getCurrentFragment() instanceof MyChoiceFragment || returnFromFlow) {
            if (pageTracker != null) {
                pageTracker.onPageShown();
                returnFromFlow = false;
            }
        }
    }


    @Override
    public void onDestroyView() {
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(sessionReceiver);

        super.onDestroyView();
    }


    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Kept so later code can reach the refresh item without waiting for the next prepare call.
        optionsMenu = menu;

        if (selectedEnrollment != null) {
            MenuItem iRefresh = menu.findItem(R.id.menu_refresh);
            if (iRefresh != null) {
                // The refresh item shows only when the selected enrollment's status code is "01";
                // with no selection its visibility is left as it was.
                iRefresh.setVisible(selectedEnrollment.getEnrollmentStatusCode().equals("01"));

                // For API levels below 14, 6 is SHOW_AS_ACTION_ALWAYS (2) plus
                // SHOW_AS_ACTION_WITH_TEXT (4). From 14 on, 0 is SHOW_AS_ACTION_NEVER, which
                // places the item in the overflow menu.
                if (Build.VERSION.SDK_INT < 14) {
                    MenuItemCompat.setShowAsAction(iRefresh, 6);
                } else {
                    MenuItemCompat.setShowAsAction(iRefresh, 0);
                }
            }
        }
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        boolean result = true;
        switch (item.getItemId()) {
            case R.id.menu_refresh:
                // Stays disabled until finishLoading or the logged-out path of updateContent
                // enables it again, so repeated taps do not stack reloads.
                item.setEnabled(false);
                onSessionChanged();
                break;

            default:
                result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @Override
    public void onClick(View v) {
        applicationData.setOnline(false);

        boolean allowClick = true;

        // Network state is checked only for the two enroll buttons; the other branches go ahead
        // regardless.
        allowClick = Utils.isNetworkAvailable(activity);


        // These buttons only get the offline toast here; nothing else happens for them in this
        // method.
        if (v.getId() == R.id.enrollRegularButton || v.getId() == R.id.enrollPremiumButton) {
            if (!allowClick) {
                Utils.showToast(activity, R.string.code_9651084, true);
            }
        } else if (v.getId() == R.id.btnJoinMyChoice) {

            // The tracking event is sent only for US locales; the enrollment starts either way.
            if (AppValues.locale.getCountry().equals("US")) {
                Utils.trackEvent("onButtonClick", "register-enroll/learn~Learn about Carrier My Choice US~click~enrollment", activity, null);
            }
            premiumEnroll = false;
            MyChoiceUtils.startBasicMyChoiceEnrollment(activity, null);
            // Marks a flow, so that on return onResume reports the page and showUpsell does not
            // log a second page view.
            returnFromFlow = true;
        } else if (v.getId() == R.id.renewMembershipButton) {
            Utils.trackEvent("onButtonClick", "planner/renew~Delivery Planner - Soon to Expire Selection~click~planner; membership", activity, null);
            renewMembership();
        } else if (v.getId() == R.id.img_remove) {

            // Above API level 11 the banner is hidden at once; older versions fade it out through
            // Utils.fadeOut.
            if (Build.VERSION.SDK_INT > 11) {
                renewUpsellView.setVisibility(View.GONE);
            } else {
                Utils.fadeOut(activity, renewUpsellView);
            }
        } else if (v.getId() == R.id.manage_deliveries_link) {
            // loginOrLogout leaves this screen; returnFromFlow makes onResume report the page on
            // return.
            activity.loginOrLogout();
            returnFromFlow = true;
        } else if (v.getId() == R.id.compare_options_link) {

            // Logged-in users get an eligibility check first and, on success, the enrollment
            // activity opens on its compare screen. Logged-out users go through
            // activity.startEnrollment.
            if (AppValues.loggedIn) {
                new GetEnrollmentEligibility(activity, new GetEnrollmentEligibility.OnEnrollmentEligiblityRequestListener() {
                    @Override
                    public void onEnrollmentEligbilityRequestComplete(MCUserEligibilityResponse response) {
                        activity.dismissProgressDialog();

                        // A pending retry or a destroyed view drops the result. A fault shows its
                        // enrollment error text, and a null response shows ErrorUtils' text for no
                        // details.
                        if (!activity.retryAction) {
                            if (MyChoiceFragment.this.getView() != null) {
                                if (response != null) {
                                    if (!response.isFaultResponse()) {
                                        Intent myChoiceEnroll = new Intent(activity, MyChoiceEnrollmentMainActivity.class);
                                        myChoiceEnroll.putExtra("ELIGIBILITY_RESPONSE", response);
                                        myChoiceEnroll.putExtra("LOAD_COMPARE", true);
                                        startActivity(myChoiceEnroll);
                                    } else if (response.isFaultResponse()) {
                                        Utils.showToast(activity, ErrorUtils.getEnrollmentErrorString(activity, response.getError().getErrorDetails()));
                                    }
                                } else {
                                    Utils.showToast(activity, ErrorUtils.getEnrollmentErrorString(activity, null));
                                }
                            }
                        }
                    }
                }).execute();
            } else {
                activity.startEnrollment(v);
            }
        } else if (v.getId() == R.id.reviewBenefits) {
            // Loads details for enrollmentNumber and opens the enrollment activity in compare and
            // renew mode; a null or unsuccessful response does nothing.
            MyChoiceUtils.getEnrollmentDetails(activity, new WebServiceHandlerFragment.ResponseCallback() {
                @Override
                public void onWebServiceResponse(WebServiceResponse response) {
                    if (response != null && response.isSuccessResponse()) {
                        Intent renewIntent = new Intent(activity, MyChoiceEnrollmentMainActivity.class);
                        renewIntent.putExtra("ENROLL_UPGRADE_INFO", response);
                        renewIntent.putExtra("LOAD_COMPARE", true);
                        renewIntent.putExtra("ENROLL_RENEW", true);
                        startActivity(renewIntent);
                    }
                }
            }, enrollmentNumber, null);
        }
    }

    /**
     * Binds only when a view exists; later code assumes pageAnimator and pageView are set, so this
     * must run from onViewCreated before any updateContent.
     */
    private void bindViews() {
        if (getView() != null) {
            pageAnimator = (ViewAnimator) getView().findViewById(R.id.mychoice_animator);
            pageAnimator.setInAnimation(Utils.getInAnimation(activity));
            pageAnimator.setOutAnimation(Utils.getOutAnimation(activity));

            pageView = (RelativeLayout) getView().findViewById(R.id.mychoice_page_view);
            swipeRefresh = (SwipeRefreshLayout) getView().findViewById(R.id.swipe_container);

            // LayoutTransition animates pageView's child changes; it is installed only above API
            // level 11.
            if (Build.VERSION.SDK_INT > 11)
                pageView.setLayoutTransition(new LayoutTransition());
        }
    }

    /**
     * Starts one load at a time: with no view or a load already running it returns at once. Logged
     * in, it shows either the upsell (no enrollments known) or the enrollment list. Logged out, it
     * shows the upsell and settles the state itself.
     */
    private void updateContent() {
        if (getView() != null && !loading) {
            loading = true;
            if (AppValues.loggedIn) {
                if (pageAnimator != null) {
                    // Child 0 is shown while the enrollment data is fetched.
                    if (pageAnimator.getDisplayedChild() != 0) {
                        pageAnimator.setDisplayedChild(0);
                    }
                }

                // hasMyChoice is set by fetchEnrollments; when it is false no request is made.
                if (!AppValues.hasMyChoice) {
                    showUpsell();
                } else {
                    ensureEnrollments();
                }
            } else {
                showUpsell();

                // showUpsell has already run finishLoading; this path also empties the spinner so
                // no earlier user's enrollments stay listed.
                if (optionsMenu != null) {
                    if (optionsMenu.findItem(R.id.menu_refresh) != null) {
                        optionsMenu.findItem(R.id.menu_refresh).setEnabled(true);
                    }
                }

                loading = false;
                dataReady = true;

                if (enrollmentSpinner != null) {
                    enrollmentSpinner.setAdapter(null);
                }

                if (swipeRefresh != null && swipeRefresh.isRefreshing())
                    swipeRefresh.setRefreshing(false);
            }

            // Makes onPrepareOptionsMenu run again, so the refresh item reflects the new state.
            activity.invalidateOptionsMenu();
        }
    }

    /**
     * Non-forced fetch: reuses the list cached in applicationData when there is one.
     */
    private void ensureEnrollments() {
        fetchEnrollments(false);
    }

    /**
     * Uses the enrollment list cached in applicationData unless refresh is true or nothing is
     * cached. Both paths set AppValues.enrollmentList and AppValues.hasMyChoice before
     * choosing between the spinner and the upsell page.
     */
    private void fetchEnrollments(boolean refresh) {
        if (applicationData.getEnrollmentsResponse() == null || refresh) {
            GetEnrollmentsRequest enrollmentRequest = new GetEnrollmentsRequest();
            enrollmentRequest.getRequest().getRequestOptions().add("00");
            // The country and normalized language of the app locale go into the request.
            enrollmentRequest.getLocale().setCountry(AppValues.getLocale(activity).getCountry());
            enrollmentRequest.getLocale().setLanguage(Utils.normalizeLanguage(AppValues.getLocale(activity).getLanguage()));

            WebServiceRequestObject webRequest = new WebServiceRequestObject(enrollmentRequest, AppValues.wsDomain, "MCEnrollment", "http://www.carrier.example/XMLSchema/XOLTWS/MCEnrollment/v1.0");

            webRequest.setParser(new ParseGetEnrollmentsResponse());
            activity.getWebServiceHandler().queueRequestWithAnimator(webRequest, new WebServiceHandlerFragment.ResponseCallback() {
                @Override
                public void onWebServiceResponse(WebServiceResponse response) {
                    // Login is checked again because the response arrives later. A logout in
                    // between resets loading and reruns updateContent, which then takes the
                    // logged-out path to the upsell.
                    if (AppValues.loggedIn) {
                        if (response != null) {
                            // A fault ends on the upsell with the enrollment error as a toast;
                            // showUpsell clears loading.
                            if (response.isFaultResponse()) {
                                showUpsell();
                                pageAnimator.setDisplayedChild(1);
                                Utils.showToast(activity, ErrorUtils.getEnrollmentErrorString(activity, response.getError().getErrorDetails()));
                            } else if (AppValues.loggedIn) {
                                enrollmentsResponse = (EnrollmentsResponse) response;
                                if (enrollmentsResponse != null) {
                                    if (enrollmentsResponse.getEnrollmentSummaries() != null) {
                                        AppValues.enrollmentList = enrollmentsResponse.getEnrollmentSummaries();

                                        // One summary or more counts as having enrollments: a list
                                        // of two goes to the spinner, an empty list to the upsell.
                                        AppValues.hasMyChoice = enrollmentsResponse.getEnrollmentSummaries().size() > 0;

                                        if (AppValues.hasMyChoice) {
                                            showEnrollmentSpinner();
                                        } else {
                                            showUpsell();
                                            pageAnimator.setDisplayedChild(1);
                                            finishLoading();
                                        }
                                    }
                                }
                            }else {
                                loading = false;
                                updateContent();
                            }
                        } else {
                            // A null response also ends on the upsell, with a no-data toast.
                            showUpsell();
                            pageAnimator.setDisplayedChild(1);
                            Utils.showToast(activity, R.string.no_data_received);
                        }
                    }else {
                        loading = false;
                        updateContent();
                    }
                }
            },pageAnimator);
        } else {
            // Cached path: runs synchronously with the same rules as the response handler above.
            if (AppValues.loggedIn) {
                enrollmentsResponse = applicationData.getEnrollmentsResponse();
                if (enrollmentsResponse != null) {
                    if (enrollmentsResponse.getEnrollmentSummaries() != null) {
                        AppValues.enrollmentList = enrollmentsResponse.getEnrollmentSummaries();

                        AppValues.hasMyChoice = enrollmentsResponse.getEnrollmentSummaries().size() > 0;

                        if (AppValues.hasMyChoice) {
                            showEnrollmentSpinner();
                        } else {
                            showUpsell();
                            pageAnimator.setDisplayedChild(1);
                            finishLoading();
                        }
                    }
                }
            }
            else
            {
                loading = false;
                updateContent();
            }
        }
    }

    /**
     * Stores the details and their number, then routes by status: "03" or "04" go to the
     * reactivation screen and other codes to checkEnrollmentStatus. Any exception, such as a
     * failed cast or a missing field, is only printed, which leaves loading as it was.
     */
    private void onEnrollmentLoaded(EnrollmentResponse response) {
        try {
            enrollmentResponse = (MCEnrollmentResponse) response;
            enrollmentNumber = enrollmentResponse.getEnrollmentInfo().getEnrollmentNumber();

            if (enrollmentResponse != null) {
                if (enrollmentResponse.getEnrollmentInfo().getEnrollmentStatus().getCode().equals("03") ||
                        enrollmentResponse.getEnrollmentInfo().getEnrollmentStatus().getCode().equals("04")) {
                    showReactivateEnrollment();
                    loading = false;
                } else {
                    checkEnrollmentStatus();
                }
            }else {
                loading = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the enrollment picker on pageView. With no enrollments it falls back to the upsell;
     * otherwise it attaches plannerView, sets up the adapter and picks the default entry.
     */
    private void showEnrollmentSpinner() {
        pageAnimator.setDisplayedChild(1);

        if (swipeRefresh != null) {
            swipeRefresh.setEnabled(true);
        }

        ArrayList<String> enrollmentNames = collectEnrollmentDescriptions();

        if (enrollmentNames != null && enrollmentNames.size() > 0) {
            inflatePlannerView();

            if (plannerView != null) {
                // plannerView is attached only when it has no parent. removeAllViewsInLayout drops
                // the upsell or whatever else pageView holds without requesting a layout pass
                // first.
                if (plannerView.getParent() == null) {
                    pageView.removeAllViewsInLayout();
                    pageView.addView(plannerView);
                }

                // The adapter is created on the first call for a view and only refreshed
                // afterwards, so the spinner keeps its adapter across reloads.
                if (enrollmentAdapter == null) {
                    enrollmentAdapter = new EnrollmentNameAdapter(activity, false);
                    enrollmentSpinner.setAdapter(enrollmentAdapter);
                } else {
                    enrollmentAdapter.notifyDataSetChanged();
                }

                // With a single enrollment there is nothing to choose, so the spinner is hidden;
                // with two or more it is shown.
                if (enrollmentNames.size() == 1) {
                    enrollmentSpinner.setVisibility(View.GONE);
                } else {
                    enrollmentSpinner.setVisibility(View.VISIBLE);
                }

                // The screen content follows from the spinner's ItemSelectionListener set in
                // inflatePlannerView, which is the only caller of updateSelectedEnrollment.
                selectDefaultEnrollment();
            }
        } else {
            loading = false;
            showUpsell();
        }
    }

    /**
     * Loads the screen for selectedEnrollment by its status code: "02", "03", "04" and "05" need
     * the enrollment details, while "01" and "06" need the delivery planner. Other codes start
     * nothing. It runs only while the fragment is neither destroyed nor detached, and any
     * exception finishes the activity.
     */
    private void updateSelectedEnrollment() {
        if (!isDestroyedState()) {
            if (isAttachedToActivity()) {
                try {
                    optionsAnimator.setDisplayedChild(0);

                    if (selectedEnrollment != null) {
                        // The header uses one string for status "05" and the delivery planner
                        // title for the other codes.
                        HeaderView pageHeader = ((HeaderView) plannerView.findViewById(R.id.plannerPageHeaderText));
                        if (pageHeader != null) {
                            if (selectedEnrollment.getEnrollmentStatusCode().equals("05")) {
                                pageHeader.setText(getResources().getString(R.string.ups_my_choice));
                            } else {
                                pageHeader.setText(getResources().getString(R.string.delivery_planner));
                            }
                        }

                        enrollmentNumber = selectedEnrollment.getEnrollmentNumber();

                        if (selectedEnrollment.getEnrollmentStatusCode().equals("04") || selectedEnrollment.getEnrollmentStatusCode().equals("03") ||
                                selectedEnrollment.getEnrollmentStatusCode().equals("02") || selectedEnrollment.getEnrollmentStatusCode().equals("05")) {

                            // Details the activity already holds are reused when their number
                            // matches ignoring case, which saves a request; otherwise they are
                            // fetched.
                            if (activity.getEnrollmentResponse() != null && activity.getEnrollmentResponse().getEnrollmentInfo().getEnrollmentNumber().equalsIgnoreCase(selectedEnrollment.getEnrollmentNumber())) {
                                onEnrollmentLoaded(activity.getEnrollmentResponse());
                            } else {
                                MyChoiceUtils.getEnrollmentDetails(activity, new WebServiceHandlerFragment.ResponseCallback() {
                                    @Override
                                    public void onWebServiceResponse(WebServiceResponse response) {
                                        // A null or unsuccessful response stops here without
                                        // showing a screen.
                                        if (response != null && response.isSuccessResponse()) {
                                            onEnrollmentLoaded((EnrollmentResponse) response);
                                        }
                                    }
                                }, selectedEnrollment.getEnrollmentNumber(), optionsAnimator);
                            }
                        } else if (selectedEnrollment.getEnrollmentStatusCode().equals("01") || selectedEnrollment.getEnrollmentStatusCode().equals("06")) {
                            fetchDeliveryPlanner();
                        }
                    } else {
                        // With no selection only loading is cleared, and the screen stays as it
                        // is.
                        loading = false;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    activity.finish();
                }
            }
        }
    }

    /**
     * Chooses the enrollment to show and moves the spinner to it. A stored number from
     * UPSMobileApplicationData wins; with none, the first entry with status "01" is used. When a
     * stored number exists, the status fallback is not tried. Example: entries with statuses "02",
     * "01", "01" and no stored number give index 1; a stored number equal to the third entry's
     * gives index 2.
     */
    private void selectDefaultEnrollment() {


        if (AppValues.enrollmentList != null) {
            int foundIndex = 0;
            String currentNumber = "";

            if (UPSMobileApplicationData.getInstance().isEnrollmentNumberSet() || UPSMobileApplicationData.getInstance().hasStoredEnrollmentNumber()) {
                currentNumber = UPSMobileApplicationData.getInstance().getEnrollmentNumber();
            }

            for (int i = 0; i < AppValues.enrollmentList.size(); i++) {
                EnrollmentSummary summary = AppValues.enrollmentList.get(i);

                if (!Utils.isNullOrEmpty(currentNumber)) {
                    if (summary.getEnrollmentNumber().equals(currentNumber)) {
                        selectedEnrollment = summary;
                        foundIndex = i;
                        break;
                    }
                } else {
                    if (summary.getEnrollmentStatusCode().equals("01")) {
                        selectedEnrollment = summary;
                        foundIndex = i;
                        break;
                    }
                }
            }

            // get(0) needs a non-empty list; showEnrollmentSpinner calls this only after finding
            // at least one name. A selection kept from an earlier call also counts as non-null
            // here.
            if (selectedEnrollment == null) {
                selectedEnrollment = AppValues.enrollmentList.get(0);
                foundIndex = 0;
            }

            enrollmentSpinner.setSelection(foundIndex);
        }
    }

    /**
     * Renews the selected enrollment. Type "01" renews in place through MyChoiceEligibility2;
     * other types open the enrollment activity in renew mode under request code 330, carrying the
     * current details.
     */
    private void renewMembership() {

        if (selectedEnrollment != null) {
            enrollmentNumber = selectedEnrollment.getEnrollmentNumber();

            if (selectedEnrollment.getEnrollmentTypeCode().equals("01")) {
                // Inside this branch the type code is "01", so the ternary passes
                // EnrollmentType.MEMBER.
                MyChoiceEligibility2.renewEnrollment(activity, null, "", selectedEnrollment.getEnrollmentNumber(), selectedEnrollment.getEnrollmentTypeCode().equalsIgnoreCase("01") ? EnrollmentType.MEMBER : EnrollmentType.PREMIUM, new WebServiceHandlerFragment.ResponseCallback() {
                    @Override
                    public void onWebServiceResponse(WebServiceResponse response) {

                        if (response == null) {
                            Utils.showToast(activity, R.string.SYSTEM_UNAVAILABLE, true);
                        } else if (response.isFaultResponse()) {
                            Utils.showToast(activity, ErrorUtils.getEnrollmentErrorString(activity, response.getError().getErrorDetails()), true);
                        } else {
                            // On success the number is stored as the preferred one, so
                            // selectDefaultEnrollment returns to this enrollment afterwards. With
                            // several enrollments only the list is refetched; with one, the whole
                            // app reloads.
                            UPSMobileApplicationData.getInstance().setEnrollmentNumberSet(true);
                            UPSMobileApplicationData.getInstance().setEnrollmentNumber(enrollmentNumber);

                            activity.setEnrollmentResponse((EnrollmentResponse) response);

                            if (AppValues.enrollmentList.size() > 1) {
                                fetchEnrollments(true);
                            } else {
                                Utils.reloadApplication(activity);
                            }
                        }
                    }
                });
            } else {
                Intent renew = new Intent(activity, MyChoiceEnrollmentMainActivity.class);
                renew.putExtra("LOAD_COMPARE", false);
                renew.putExtra("ENROLL_RENEW", true);
                renew.putExtra("ENROLL_UPGRADE_INFO", enrollmentResponse);
                activity.setEnrollmentResponse(enrollmentResponse);
                startActivityForResult(renew, 330);
            }
        }
    }

    /**
     * Picks the screen once details are loaded: "04", or "02" with the reactivate indicator, gets
     * the reactivation screen, and "05" gets the activation-request screen. Other codes leave the
     * current screen and just end loading.
     */
    private void checkEnrollmentStatus() {
        if (enrollmentResponse.getEnrollmentInfo().getEnrollmentStatus().getCode().equals("04") || (enrollmentResponse.getEnrollmentInfo().getEnrollmentStatus().getCode().equals("02") && enrollmentResponse.getEnrollmentInfo().isEligibleForReactivateIndicator())) {
            showReactivateEnrollment();
        } else if (enrollmentResponse.getEnrollmentInfo().getEnrollmentStatus().getCode().equals("05")) {
            optionsAnimator.setDisplayedChild(2);
            showActivationRequest();
        }
        loading = false;
        finishLoading();
    }

    /**
     * Builds plannerData from the response: history and inbound shipments minus those also among
     * the reminders, then every reminder. Example: history T1, T2, inbound T3 and reminder T2 give
     * T1, T3 and one T2. Promotions are looked up next, or the planner is shown directly when the
     * response had no shipments. Exceptions are only printed.
     */
    private void processPlannerResponse() {
        try {

            if (deliveryPlannerResponse != null) {
                plannerData = new DeliveryPlannerData();

                // add history shipments that are not also reminders
                if (deliveryPlannerResponse.getDeliveryPlannerShipmentResponse().getHistoryShipments().getShipments().size() > 0) {
                    // Sorts the response's own list in place, by the natural order of Shipments,
                    // before copying.
                    Collections.sort(deliveryPlannerResponse.getDeliveryPlannerShipmentResponse().getHistoryShipments().getShipments());
                    for (Shipments shipment : deliveryPlannerResponse.getDeliveryPlannerShipmentResponse().getHistoryShipments().getShipments()) {
                        if (plannerData.indexOfTrackingNumber(deliveryPlannerResponse.getDeliveryPlannerShipmentResponse().getReminderShipments().getShipments(), shipment.getTrackingNumber()) < 0)
                            plannerData.addShipment(shipment);
                    }
                }

                // add inbound shipments that are not also reminders
                if (deliveryPlannerResponse.getDeliveryPlannerShipmentResponse().getInboundShipments().getShipments().size() > 0) {
                    Collections.sort(deliveryPlannerResponse.getDeliveryPlannerShipmentResponse().getInboundShipments().getShipments());
                    for (Shipments shipment : deliveryPlannerResponse.getDeliveryPlannerShipmentResponse().getInboundShipments().getShipments()) {
                        if (plannerData.indexOfTrackingNumber(deliveryPlannerResponse.getDeliveryPlannerShipmentResponse().getReminderShipments().getShipments(), shipment.getTrackingNumber()) < 0)
                            plannerData.addShipment(shipment);
                    }
                }

                // Reminders are added whole, so a shipment found in both history and reminders
                // appears once, taken from the reminder list.
                plannerData.addAll(deliveryPlannerResponse.getDeliveryPlannerShipmentResponse().getReminderShipments().getShipments());

                // When no shipment falls on today, a dummy entry dated today in yyyyMMdd form is
                // added, so there is a today entry for showDeliveryPlanner to scroll to.
                if (!plannerData.hasTodayShipments()) {
                    Shipments todayDummy = new Shipments();
                    todayDummy.setDummyShipment("true");
                    todayDummy.setScheduledDeliveryDate(DateTimeUtils.formatDateTime(new Date(), "yyyyMMdd"));

                    plannerData.addShipment(todayDummy);
                }

                // Tests the response lists rather than plannerData, since plannerData now holds at
                // least the dummy; with all three lists empty there is nothing to match promotions
                // to.
                if (deliveryPlannerResponse.getDeliveryPlannerShipmentResponse().getHistoryShipments().getShipments().size() > 0 || deliveryPlannerResponse.getDeliveryPlannerShipmentResponse().getInboundShipments().getShipments().size() > 0 || deliveryPlannerResponse.getDeliveryPlannerShipmentResponse().getReminderShipments().getShipments().size() > 0) {
                    resolvePromotions(plannerData);
                } else
                    showDeliveryPlanner();
            }

            // Runs before any promotion request answers, so loading ends while promotions may
            // still be in flight.
            finishLoading();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reuses the promotion groups cached in applicationData when the cached planner data exists,
     * is not empty and collectTrackingNumbers reports true for it; otherwise it asks the server.
     */
    private void resolvePromotions(DeliveryPlannerData deliveryPlannerData) {
        cachedPlannerData = applicationData.getPlannerData();
        if (cachedPlannerData != null && !cachedPlannerData.isEmpty()) {
            if (deliveryPlannerData.collectTrackingNumbers(cachedPlannerData)) {
                applyPromotions(applicationData.getPromotionGroups());
            } else {
                requestPromotions(deliveryPlannerData);
            }
        } else
            requestPromotions(deliveryPlannerData);
    }

    /**
     * Requests promotions for the shipments, with one request group per list in plannerData and
     * one entry per shipment that has a tracking number. Cached promotions are cleared and the new
     * planner data is cached first, so the next resolvePromotions compares against this data.
     */
    private void requestPromotions(DeliveryPlannerData deliveryPlannerData) {
        CCRequestData requestData;
        CCRequestGroup requestGroup;
        ArrayList<Shipments> shipmentsList;
        ArrayList<CCRequestData> requestDataList;
        ArrayList<CCRequestGroup> requestGroupList;
        applicationData.setPromotionGroups((ArrayList<PromotionGroup>) null);
        applicationData.setPlannerData(deliveryPlannerData);
        CustomContentRequest customContentRequest = new CustomContentRequest();
        customContentRequest.setLocale(AppValues.getLocaleString(activity));
        customContentRequest.setRequestType("04");

        requestGroupList = new ArrayList<CCRequestGroup>();
        for (int index = 0; index < deliveryPlannerData.size(); index++) {
            shipmentsList = deliveryPlannerData.getListAt(index);
            requestGroup = new CCRequestGroup();
            requestDataList = new ArrayList<CCRequestData>();

            for (Shipments shipment : shipmentsList) {
                // Shipments with an empty tracking number, compared ignoring case, get no entry.
                if (!shipment.getTrackingNumber().equalsIgnoreCase("")) {
                    requestData = new CCRequestData();
                    if (shipment.getShipFromAddress() != null)
                        requestData.setShipperName(TextUtils.htmlEncode(shipment.getShipFromAddress().getAttentionName()));
                    requestData.setTrackingNumber(shipment.getTrackingNumber());

                    Address addressFrom = shipment.getShipFromAddress();
                    Address addressTo = shipment.getShipFromAddress();
                    if (addressFrom != null)
                        requestData.setShipFromCountry(addressFrom.getCountry());

                    if (addressTo != null)
                        requestData.setShipToCountry(addressTo.getCountry());
                    if (requestData != null)
                        requestDataList.add(requestData);
                }
            }
            // Lists with no usable shipment add no group. For lists holding A plus an entry
            // without a tracking number, and another holding only such an entry, one group
            // containing A is sent.
            if (requestDataList != null && !requestDataList.isEmpty())
                requestGroup.setCcRequestData(requestDataList);
            if (requestGroup != null && !requestDataList.isEmpty())
                requestGroupList.add(requestGroup);
        }

        customContentRequest.setCCRequestGroups(requestGroupList);
        WebServiceRequestObject webRequest = new WebServiceRequestObject(customContentRequest, AppValues.wsDomain, "CustomContent", "http://www.carrier.example/XMLSchema/XOLTWS/CustomContent/v1.0");

        webRequest.setParser(new ParseCustomContentResponse());
        // The response is handled after processPlannerResponse has already called finishLoading.
        activity.getWebServiceHandler().queueRequest(webRequest, new WebServiceHandlerFragment.ResponseCallback() {
            @Override
            public void onWebServiceResponse(WebServiceResponse response) {
                // A failure still shows the planner, without promotions, and leaves the cleared
                // promotion cache empty.
                if (response == null || response.isFaultResponse()) {
                    showDeliveryPlanner();
                } else {
                    CustomContentResponse customContentResponse = (CustomContentResponse) response;
                    // The groups are cached next to the planner data stored above, for reuse by
                    // resolvePromotions.
                    applicationData.setPromotionGroups(customContentResponse.getPromotionGroupList());
                    applyPromotions(customContentResponse.getPromotionGroupList());
                }
            }
        });
    }

    /**
     * Attaches promotions to plannerData's shipments by tracking number, then shows the planner;
     * with null groups it shows the planner unchanged.
     */
    private void applyPromotions(ArrayList<PromotionGroup> groups) {
        ArrayList<PromotionData> promotionDataList;

        if (groups != null) {
            for (PromotionGroup promotionGroup : groups) {
                promotionDataList = promotionGroup.getPromotionDataList();

                if (promotionDataList != null) {
                    for (PromotionData promotionData : promotionDataList) {
                        String promotionTrackingNumber = promotionData.getTrackingNumber();
                        // attach the promotion to the shipment with the same tracking number in each list
                        for (ArrayList<Shipments> shipmentList : plannerData.values()) {
                            for (Shipments shipment : shipmentList) {
                                // promotionTrackingNumber must not be null, since equals is called
                                // on it. The break stops only the scan of the current list.
                                if (promotionTrackingNumber.equals(shipment.getTrackingNumber())) {
                                    shipment.setPromotionData(promotionData);
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }

        showDeliveryPlanner();
    }

    /**
     * Returns the descriptions in enrollmentList order, which the spinner positions rely on. The
     * result is never null and is empty when the list is null.
     */
    private ArrayList<String> collectEnrollmentDescriptions() {
        ArrayList<String> enrollmentNames = new ArrayList<String>();

        if (AppValues.enrollmentList != null) {
            for (EnrollmentSummary summary : AppValues.enrollmentList) {
                enrollmentNames.add(summary.getEnrollmentDescription());
            }
        }

        return enrollmentNames;
    }

    /**
     * Builds the activation-request screen and shows it in actionLayout. If today is past the
     * expiration date, the expired texts replace the defaults and both detail rows are hidden;
     * otherwise the user ID and the contact's name and address are filled in.
     */
    private void showActivationRequest() {
        // actionLayout only supplies layout parameters; the view is attached later by
        // showInActionLayout.
        View pinScreenView = LayoutInflater.from(activity).inflate(R.layout.mychoice_activation_request, actionLayout, false);

        userIdLayout = (RelativeLayout) pinScreenView.findViewById(R.id.userIDLayout);
        addressLayout = (RelativeLayout) pinScreenView.findViewById(R.id.addressLayout);

        String expirationDate = enrollmentResponse.getEnrollmentInfo().getExpirationDate();
        String currentDate = DateTimeUtils.getCurrentDate();

        // The expired branch is taken when DateTimeUtils reports the current date as later than
        // the expiration date.
        if (DateTimeUtils.compareDateStrings(currentDate, ">", expirationDate)) {
            HeaderView pinHeader = (HeaderView)pinScreenView.findViewById(R.id.acticationBar);
            TextView activationText = (TextView)pinScreenView.findViewById(R.id.activationText);
            pinHeader.setText(R.string.activation_code_expired);
            activationText.setText(R.string.activation_code_expired_text);
            userIdLayout.setVisibility(View.GONE);
            addressLayout.setVisibility(View.GONE);
        } else {
            userIdText = (TextView) pinScreenView.findViewById(R.id.userIdText);
            addressText = (TextView) pinScreenView.findViewById(R.id.address_txt);

            CompleteEnrollmentInfo enrollInfo = new CompleteEnrollmentInfo();

            enrollInfo = enrollmentResponse.getEnrollmentInfo();

            // The user ID row appears only when UsernameToken has a non-empty user name.
            if (!Utils.isNullOrEmpty(UsernameToken.getUserName())) {
                userIdText.setText(UsernameToken.getUserName());

                userIdLayout.setVisibility(View.VISIBLE);
            }


            // The text is first name, optional middle initial, last name and optional suffix,
            // separated by spaces, then the formatted address on a new line. With first F, middle
            // M, last L and suffix S it reads F M L S, followed by the address.
            nameAddressBuilder = new StringBuilder();
            nameAddressBuilder.append(enrollInfo.getPrimaryContactInfo().getFirstName()).append(" ");

            if (!Utils.isNullOrEmpty(enrollInfo.getPrimaryContactInfo().getMiddleInitial())) {
                nameAddressBuilder.append(enrollInfo.getPrimaryContactInfo().getMiddleInitial()).append(" ");
            }

            nameAddressBuilder.append(enrollInfo.getPrimaryContactInfo().getLastName());

            if (!Utils.isNullOrEmpty(enrollInfo.getPrimaryContactInfo().getSuffix())) {
                nameAddressBuilder.append(" ").append(enrollInfo.getPrimaryContactInfo().getSuffix());
            }

            nameAddressBuilder.append("\n" + Utils.formatAddress(enrollInfo.getDeliveryAddress(), false, activity));

            if (!Utils.isNullOrEmpty(nameAddressBuilder.toString())) {
                addressText.setText(nameAddressBuilder.toString());

                addressLayout.setVisibility(View.VISIBLE);
            }
        }

        // finishLoading here and again inside showInActionLayout both end the load.
        finishLoading();
        showInActionLayout(pinScreenView);

        if (pageTracker != null)
            pageTracker.trackPageView("register-enroll/verifyID/mailcode/confirm~PIN Letter Request Confirmation~view~register/enroll");

        pageViewType = MyChoicePageViewType.PIN_PENDING;
    }

    /**
     * The one place that ends a load: it re-enables refresh, stops the swipe indicator, clears
     * loading, refreshes the menu and sets dataReady. Calling it twice leaves the same state.
     */
    private void finishLoading() {
        if (optionsMenu != null) {
            MenuItem iRefresh = optionsMenu.findItem(R.id.menu_refresh);
            if (iRefresh != null) {
                iRefresh.setEnabled(true);
            }
        }

        if (swipeRefresh != null && swipeRefresh.isRefreshing())
            swipeRefresh.setRefreshing(false);

        loading = false;
        activity.invalidateOptionsMenu();
        dataReady = true;
    }

    /**
     * Requests up to 50 shipments for the selected enrollment's address token, over a window from
     * 45 days back to 14 days ahead; that spans 60 calendar days counting today. The answer goes
     * to onPlannerDataReceived, and a logout in between reruns updateContent instead.
     */
    private void fetchDeliveryPlanner() {
        try {
            optionsAnimator.setDisplayedChild(0);
            DeliveryPlannerDataRequest dataRequest = new DeliveryPlannerDataRequest();

            dataRequest.getRequestData().setAddressToken(selectedEnrollment.getAddressToken());
            dataRequest.getRequestData().setClientId("YOUR_CLIENT_ID");
            dataRequest.getRequestData().setDeliveryPlannerRequest("3");
            dataRequest.getRequestData().setLocale(AppValues.localeString);
            dataRequest.getRequestData().setMaxNumberShipments("50");

            Calendar startDate = Calendar.getInstance();
            // Calendar.add carries across month and year boundaries, so 45 days back from early
            // January lands in the previous year.
            startDate.add(Calendar.DAY_OF_YEAR, -45);

            dataRequest.getRequestData().getDateRange().setStartDate(DateTimeUtils.formatDateTime(startDate.getTime(), "yyyyMMdd"));

            Calendar endDate = Calendar.getInstance();
            endDate.add(Calendar.DAY_OF_YEAR, 14);

            dataRequest.getRequestData().getDateRange().setEndDate(DateTimeUtils.formatDateTime(endDate.getTime(), "yyyyMMdd"));

            JsonRequest jsonRequest = new JsonRequest();
            jsonRequest.setWebServiceRequest(dataRequest);

            WebServiceRequestObject webRequest = new WebServiceRequestObject(jsonRequest, AppValues.wsDomain, DeliveryPlannerDataWebserviceResponseExt.class, "", "DeliveryPlanner");

            activity.getWebServiceHandler().queueExtRequest(webRequest, new WebServiceHandlerFragment.ExtResponseCallback() {
                @Override
                public void onResponse(WebserviceResponseExt response) {

                    if (AppValues.loggedIn) {
                        if (response == null) {
                            Utils.showToast(activity, R.string.no_data_received);
                            // On a null or fault response, options child 1 is shown and loading
                            // ends.
                            optionsAnimator.setDisplayedChild(1);
                            finishLoading();
                        } else if (response.isFaultResponse()) {
                            Utils.showToast(activity, ErrorUtils.getEnrollmentErrorString(activity, response.getFault().getDetail().getErrors().getErrorDetails()));
                            optionsAnimator.setDisplayedChild(1);
                            finishLoading();
                        } else {
                            // This local shadows the field of the same name; the field is set in
                            // onPlannerDataReceived from getDpresponse.
                            DeliveryPlannerDataWebserviceResponseExt deliveryPlannerResponse = (DeliveryPlannerDataWebserviceResponseExt) response;

                            if (deliveryPlannerResponse != null) {
                                // A success without getDpresponse makes no further call, so no
                                // screen is shown for it.
                                if (deliveryPlannerResponse.getDpresponse() != null) {
                                    onPlannerDataReceived(deliveryPlannerResponse.getDpresponse());
                                }
                            }
                        }
                    }else {
                        loading = false;
                        updateContent();
                    }
                }
            },null);
        } catch (Exception e) {
            // Exceptions while building or queueing the request are only printed.
            e.printStackTrace();
        }
    }

    /**
     * Builds a new planner list over plannerData, scrolls to today's row and shows it in
     * actionLayout.
     */
    private void showDeliveryPlanner() {
        plannerLayout = LayoutInflater.from(activity).inflate(R.layout.deliveryplanner_layout, actionLayout, false);
        plannerItemsList = (ListView) plannerLayout.findViewById(R.id.plannerItems);

        plannerAdapter = new PlannerItemsAdapter(activity, plannerData);
        plannerItemsList.setAdapter(plannerAdapter);

        // getTodayPosition comes from the adapter; processPlannerResponse makes sure today has an
        // entry.
        int selectionIndex = plannerAdapter.getTodayPosition();

        plannerItemsList.setSelection(selectionIndex);

        plannerItemsList.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // pull-to-refresh only while the list is at its top
                if (swipeRefresh != null)
                    swipeRefresh.setEnabled(firstVisibleItem == 0);
            }
        });

        // The add button, when the layout has one, hands off through a local
        // TRACKING_SUMMARY_VIEW_EVENT broadcast.
        View item = plannerLayout.findViewById(R.id.add_button);
        if (item != null) {
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent("TRACKING_SUMMARY_VIEW_EVENT");
                    LocalBroadcastManager.getInstance(activity).sendBroadcast(i);
                }
            });
        }

        showInActionLayout(plannerLayout);

        if (pageTracker != null)
            pageTracker.trackPageView("planner~Delivery Planner~view~planner");

        pageViewType = MyChoicePageViewType.ACTIVE;
    }

    /**
     * Replaces actionLayout's content with the given screen sized to fill it, brings both
     * animators to child 1 and ends the load. The planner, reactivation and activation-request
     * screens use it.
     */
    private void showInActionLayout(View layout) {
        actionLayout.removeAllViews();
        actionLayout.addView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        if (pageAnimator.getDisplayedChild() != 1)
            pageAnimator.setDisplayedChild(1);

        if (optionsAnimator.getDisplayedChild() != 1)
            optionsAnimator.setDisplayedChild(1);

        finishLoading();
    }

    /**
     * Inflates the planner container once and binds its views. It is returned unattached, and
     * showEnrollmentSpinner adds it to pageView. onViewCreated nulls
     * plannerView so a new view hierarchy gets fresh bindings.
     */
    private View inflatePlannerView() {
        if (plannerView == null) {
            plannerView = LayoutInflater.from(activity).inflate(R.layout.delivery_planner_view, pageView, false);

            if (plannerView != null) {
                enrollmentSpinner = (UPSSpinner) plannerView.findViewById(R.id.enrollmentNameSpinner);

                enrollmentSpinner.setItemSelectionListener(new UPSSpinner.ItemSelectionListener() {
                    @Override
                    public void onItemSelected(int itemPosition) {
                        // itemPosition indexes AppValues.enrollmentList directly. This
                        // assumes the spinner items are in the same order as that list, which
                        // collectEnrollmentDescriptions also walks. Out-of-range positions are
                        // ignored.
                        if (AppValues.enrollmentList != null) {
                            if (AppValues.enrollmentList.size() > itemPosition) {
                                selectedEnrollment = AppValues.enrollmentList.get(itemPosition);

                                // The banner logic runs only when renewUpsellView was found; the
                                // selection itself goes on either way.
                                if (renewUpsellView != null) {
                                    if (selectedEnrollment.getEnrollmentStatusCode().equals("01")) {
                                        // The banner fades in for a type "02" enrollment whose
                                        // expiration date is less than thirty days away. This
                                        // happens before the details are checked, and the check
                                        // below may hide it again.
                                        if (selectedEnrollment.getEnrollmentTypeCode().equals("02") && DateTimeUtils.isLessThanThirtyDays(activity, selectedEnrollment.getExpirationDate())) {
                                            Utils.fadeIn(activity, renewUpsellView);

                                            // Details the activity holds are reused when their
                                            // number matches exactly; otherwise they are fetched.
                                            if (activity.getEnrollmentResponse() != null && activity.getEnrollmentResponse().getEnrollmentInfo().getEnrollmentNumber().equals(selectedEnrollment.getEnrollmentNumber())) {
                                                enrollmentResponse = (MCEnrollmentResponse) activity.getEnrollmentResponse();

                                                // The banner stays visible only if renewal is
                                                // allowed and no renewal expiration date is set yet;
                                                // otherwise a visible banner is hidden.
                                                if (enrollmentResponse.getEnrollmentInfo().isEligibleForRenewalIndicator()
                                                        && Utils.isNullOrEmpty(enrollmentResponse.getEnrollmentInfo().getRenewalExpirationDate())) {
                                                    if (Build.VERSION.SDK_INT > 11)
                                                        renewUpsellView.setVisibility(View.VISIBLE);
                                                    else
                                                        Utils.fadeIn(activity, renewUpsellView);
                                                } else {
                                                    if (renewUpsellView.getVisibility() == View.VISIBLE) {
                                                        if (Build.VERSION.SDK_INT > 11)
                                                            renewUpsellView.setVisibility(View.GONE);
                                                        else
                                                            Utils.fadeOut(activity, renewUpsellView);
                                                    }
                                                }

                                            } else {
                                                // Applies the same test to freshly fetched details;
                                                // a null or fault response leaves the banner as it
                                                // is.
                                                MyChoiceUtils.getEnrollmentDetails(activity, new WebServiceHandlerFragment.ResponseCallback() {
                                                    @Override
                                                    public void onWebServiceResponse(WebServiceResponse response) {
                                                        if (response != null && !response.isFaultResponse()) {
                                                            enrollmentResponse = (MCEnrollmentResponse) response;
                                                            if (enrollmentResponse.getEnrollmentInfo().isEligibleForRenewalIndicator()
                                                                    && Utils.isNullOrEmpty(enrollmentResponse.getEnrollmentInfo().getRenewalExpirationDate())) {
                                                                if (Build.VERSION.SDK_INT > 11)
                                                                    renewUpsellView.setVisibility(View.VISIBLE);
                                                                else
                                                                    Utils.fadeIn(activity, renewUpsellView);
                                                            } else {
                                                                if (renewUpsellView.getVisibility() == View.VISIBLE) {
                                                                    if (Build.VERSION.SDK_INT > 11)
                                                                        renewUpsellView.setVisibility(View.GONE);
                                                                    else
                                                                        Utils.fadeOut(activity, renewUpsellView);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }, selectedEnrollment.getEnrollmentNumber(), optionsAnimator);
                                            }
                                        } else if (renewUpsellView.getVisibility() == View.VISIBLE) {
                                            if (Build.VERSION.SDK_INT > 11)
                                                renewUpsellView.setVisibility(View.GONE);
                                            else
                                                Utils.fadeOut(activity, renewUpsellView);
                                        }
                                    }
                                }

                                // Runs for every in-range selection, whether or not the banner
                                // changed.
                                updateSelectedEnrollment();

                                // skipNextSelection stops one report back to enrollmentListener
                                // and is then cleared, so the next user selection is reported
                                // again.
                                if (enrollmentListener != null && !skipNextSelection) {
                                    enrollmentListener.onEnrollmentChanged(MyChoiceFragment.this, selectedEnrollment.getEnrollmentNumber());
                                }
                                skipNextSelection = false;
                            }
                        }
                    }
                });

                // These views are looked up once per plannerView; the other methods read them from
                // the fields.
                optionsAnimator = (ViewAnimator) plannerView.findViewById(R.id.myChoiceOptionsAnimator);

                actionLayout = (RelativeLayout) plannerView.findViewById(R.id.enrollmentActionLayout);

                renewUpsellView = (RelativeLayout) plannerView.findViewById(R.id.renewUpsellView);

                // Clicks on the banner buttons go to this fragment's onClick.
                renewUpsellView.findViewById(R.id.renewMembershipButton).setOnClickListener(this);
                renewUpsellView.findViewById(R.id.img_remove).setOnClickListener(this);
                renewUpsellView.findViewById(R.id.reviewBenefits).setOnClickListener(this);
            }
        }

        return plannerView;
    }

    /**
     * Builds the reactivation screen. The benefits text is the common list, plus a US-only part
     * when the enrollment's delivery address is in the US. The button renews for status "03" or
     * "04" and reactivates for status "02" with the reactivate indicator; for other codes it gets
     * no listener.
     */
    private void showReactivateEnrollment() {
        View reactivateScreenView = LayoutInflater.from(activity).inflate(R.layout.mychoice_reactivate_enrollment, actionLayout, false);

        TextView premiumBenefits = (TextView) reactivateScreenView.findViewById(R.id.myc_upsell_features);

        // Uses the enrollment's delivery country, not the app locale that showUpsell checks.
        String countryCode = selectedEnrollment.getDeliveryAddress().getCountry();

        StringBuffer featuresBuffer = new StringBuffer();

        featuresBuffer.append(getString(R.string.myc_upsell_features_common));

        if (countryCode.equals("US")) {
            featuresBuffer.append("<br/>" + getString(R.string.myc_upsell_features_us_only));
        }

        premiumBenefits.setText(Html.fromHtml(featuresBuffer.toString()));

        reactivateButton = (Button) reactivateScreenView.findViewById(R.id.btnReactivateEnrollment);

        if (enrollmentResponse.getEnrollmentInfo().getEnrollmentStatus().getCode().equals("04") || enrollmentResponse.getEnrollmentInfo().getEnrollmentStatus().getCode().equals("03")) {
            reactivateButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectedEnrollment != null) {
                        // Type "02" is renewed only after fresh details show renewal allowed,
                        // auto-renewal off and no renewal expiration date; otherwise nothing is
                        // renewed. Other types renew at once.
                        if (selectedEnrollment.getEnrollmentTypeCode().equals("02")) {
                            MyChoiceUtils.getEnrollmentDetails(activity, new WebServiceHandlerFragment.ResponseCallback() {
                                @Override
                                public void onWebServiceResponse(WebServiceResponse response) {
                                    if (response != null && !response.isFaultResponse()) {
                                        enrollmentResponse = (MCEnrollmentResponse) response;

                                        if (enrollmentResponse.getEnrollmentInfo().isEligibleForRenewalIndicator() && !enrollmentResponse.getEnrollmentInfo().isAutoRenewalIndicator()) {
                                            if (Utils.isNullOrEmpty(enrollmentResponse.getEnrollmentInfo().getRenewalExpirationDate())) {
                                                renewMembership();
                                            }
                                        }
                                    }
                                }
                            }, selectedEnrollment.getEnrollmentNumber(), null);
                        } else {
                            renewMembership();
                        }
                    }
                }
            });
        } else if (enrollmentResponse.getEnrollmentInfo().getEnrollmentStatus().getCode().equals("02") && enrollmentResponse.getEnrollmentInfo().isEligibleForReactivateIndicator()) {
            reactivateButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // On success the number is stored as preferred so the reloaded app returns to
                    // it; otherwise MyChoiceEligibility2 shows the error.
                    MyChoiceEligibility2.reactivateEnrollment(activity, enrollmentNumber, new WebServiceHandlerFragment.ResponseCallback() {
                        @Override
                        public void onWebServiceResponse(WebServiceResponse response) {
                            if (response != null && response.isSuccessResponse()) {
                                UPSMobileApplicationData.getInstance().setEnrollmentNumberSet(true);
                                UPSMobileApplicationData.getInstance().setEnrollmentNumber(enrollmentNumber);
                                Utils.showToast(activity, getString(R.string.reactivation_completed));

                                Utils.reloadApplication(activity);
                            } else {
                                MyChoiceEligibility2.showResponseError(activity, response);
                            }
                        }
                    });
                }
            });
        }

        // Pull-to-refresh is off while this screen is up.
        if (swipeRefresh != null) {
            swipeRefresh.setEnabled(false);
        }

        // The page view is logged only for status "02".
        if (enrollmentResponse.getEnrollmentInfo().getEnrollmentStatus().getCode().equals("02")) {
            if (pageTracker != null)
                pageTracker.trackPageView("register-enroll/reactivate~Enrollment Reactivate~view~register/enroll");
        }


        showInActionLayout(reactivateScreenView);
        pageViewType = MyChoicePageViewType.CANCELLED;
    }

    /**
     * Shows the enrollment upsell in pageView, inflating it on first use for the current view. It
     * disables pull-to-refresh, hides the manage-deliveries section for logged-in users, shows the
     * premium section only in US locales, logs a page view when switching the animator, and ends
     * the load.
     */
    private void showUpsell() {
        if (upsellView == null) {
            // Inflated without a parent because it is added to pageView below, and kept for reuse.
            upsellView = LayoutInflater.from(activity).inflate(R.layout.mychoice_enroll_upsell, null, false);

            if (upsellView != null) {


                joinButton = (Button) upsellView.findViewById(R.id.btnJoinMyChoice);
                joinButton.setOnClickListener(this);

                manageDeliveriesLink = (TextView) upsellView.findViewById(R.id.manage_deliveries_link);
                manageDeliveriesLink.setOnClickListener(this);
                premiumUpsellSection = (LinearLayout) upsellView.findViewById(R.id.premium_upsell_section);


                compareOptionsLink = (TextView) upsellView.findViewById(R.id.compare_options_link);
                compareOptionsLink.setOnClickListener(this);

                upsellFeaturesText = (TextView) upsellView.findViewById(R.id.myc_upsell_features);

                StringBuffer featuresBuffer = new StringBuffer();

                featuresBuffer.append(getString(R.string.myc_upsell_features_common));

                if (AppValues.locale.getCountry().equals("US")) {
                    featuresBuffer.append("<br/>" + getString(R.string.myc_upsell_features_us_only));
                }

                upsellFeaturesText.setText(Html.fromHtml(featuresBuffer.toString()));
            }
        }

        if (swipeRefresh != null) {
            swipeRefresh.setEnabled(false);
        }

        // Once hidden, the section is not made visible again for this upsellView; a new view
        // hierarchy inflates a fresh one.
        if (AppValues.loggedIn) {
            upsellView.findViewById(R.id.manage_deliveries_section).setVisibility(View.GONE);
        }

        pageView.removeAllViews();

        if (pageView.getChildCount() > 0) {
            pageView.removeAllViews();
        }

        // addView throws IllegalStateException for a view that already has a parent, hence the
        // getParent check.
        if (pageView.getChildCount() == 0 && upsellView.getParent() == null)
            pageView.addView(upsellView);


        if (AppValues.locale.getCountry().equals("US")) {
            premiumUpsellSection.setVisibility(View.VISIBLE);
        } else {
            premiumUpsellSection.setVisibility(View.GONE);
            // The non-US case also logs a screen-view event every time this runs.
            Utils.trackEvent("onScreenView", "register-enroll/learn~Learn about My Choice OUS~view~enrollment", activity, null);
        }

        if (pageAnimator != null) {
            if (pageAnimator.getDisplayedChild() != 1) {
                pageAnimator.setDisplayedChild(1);


                // Logged only when the animator actually moves to child 1, and not after returning
                // from another flow.
                if (pageTracker != null) {
                    if (!returnFromFlow) {
                        pageTracker.trackPageView("register-enroll/learn~Learn about My Choice~view~register/enroll");
                        returnFromFlow = false;
                    }
                }
            }
        }

        loading = false;
        finishLoading();
        pageViewType = MyChoicePageViewType.UPSELL;
    }

    /**
     * Reloads after a session change when nothing is loading. A known enrollment number is stored
     * as preferred unless one is already set, so the reload selects it again. The reload needs the
     * session flag and dataReady. When logged out, dataReady is cleared after the update, so later
     * onSessionChanged and refreshEnrollments calls do not reload until a load sets it again.
     */
    @Override
    public void onSessionChanged() {

        if (!isDestroyedState() && !loading) {
            if (AppValues.loggedIn) {
                if (!Utils.isNullOrEmpty(enrollmentNumber)) {
                    if (!UPSMobileApplicationData.getInstance().isEnrollmentNumberSet()) {
                        UPSMobileApplicationData.getInstance().setEnrollmentNumberSet(true);
                        UPSMobileApplicationData.getInstance().setEnrollmentNumber(enrollmentNumber);
                    }
                }
            }

            if (applicationData.getSessionFlag()) {
                if (dataReady)
                    updateContent();
            }

            if (!AppValues.loggedIn)
                dataReady = false;
        }
    }

    /**
     * Public refresh entry. A manual refresh with a known enrollment number clears loading and
     * stores the number, so updateContent starts even over an earlier load. updateContent still
     * goes through ensureEnrollments, which uses the cached list when applicationData has one.
     */
    public void refreshEnrollments(boolean manual) {
        if (!Utils.isNullOrEmpty(enrollmentNumber)) {
            if (manual) {
                loading = false;
                UPSMobileApplicationData.getInstance().setEnrollmentNumberSet(true);
                UPSMobileApplicationData.getInstance().setEnrollmentNumber(enrollmentNumber);
            }
        }

        if (dataReady)
            updateContent();
    }

    /**
     * On success, stores the details on the activity and forces a fresh enrollment list; a fault
     * or any other status only shows a toast.
     */
    @Override
    public void onEnrollmentResponse(MCEnrollmentResponse response) {
        if (response == null) {
            Utils.showToast(activity, R.string.no_data_received);
        } else {
            ResponseStatusCode statusCode = response.getResponseStatusCode();
            if (statusCode == ResponseStatusCode.FAULT_RESPONSE) {
                Utils.showToast(activity, ErrorUtils.getEnrollmentErrorString(activity, response.getError().getErrorDetails()));
            } else if (statusCode == ResponseStatusCode.SUCCESSFUL_RESPONSE) {
                activity.setEnrollmentResponse(response);
                fetchEnrollments(true);
            } else {
                Utils.showToast(activity, R.string.SYSTEM_UNAVAILABLE);
            }
        }
    }

    /**
     * Same handling as the compare-link callback in onClick, except that it passes premiumEnroll
     * and starts the activity from the host activity under request code 340, so the result goes
     * there.
     */
    @Override
    public void onEnrollmentEligbilityRequestComplete(MCUserEligibilityResponse response) {
        activity.dismissProgressDialog();

        if (!activity.retryAction) {
            if (getView() != null) {
                if (response != null) {
                    if (!response.isFaultResponse()) {
                        Intent myChoiceEnroll = new Intent(activity, MyChoiceEnrollmentMainActivity.class);
                        myChoiceEnroll.putExtra("ELIGIBILITY_RESPONSE", response);
                        myChoiceEnroll.putExtra("PREMIUM_MC_ENROLL", premiumEnroll);
                        activity.startActivityForResult(myChoiceEnroll, 340);
                    } else if (response.isFaultResponse()) {
                        Utils.showToast(activity, ErrorUtils.getEnrollmentErrorString(activity, response.getError().getErrorDetails()));
                    }
                } else {
                    Utils.showToast(activity, ErrorUtils.getEnrollmentErrorString(activity, null));
                }
            }
        }
    }

    /**
     * Public entry for planner data, ignored once the fragment is destroyed.
     * processPlannerResponse builds the list, then the menu is refreshed.
     */
    public void onPlannerDataReceived(DeliveryPlannerDataResponse dataResponse) {
        if (!isDestroyedState()) {
            deliveryPlannerResponse = dataResponse;
            processPlannerResponse();
            activity.invalidateOptionsMenu();
        }
    }

    /**
     * Dropped when a retry is pending or login was cancelled. Success shows the completion toast
     * and forces a fresh enrollment list; failures show a toast.
     */
    @Override
    public void onReactivationResult(EnrollmentResponse response, EnrollmentsResponse enrollmentListResponse) {

        activity.dismissProgressDialog();
        if (!activity.retryAction && !activity.loginCancelled) {
            if (response == null) {
                Utils.showToast(activity, R.string.SYSTEM_UNAVAILABLE);
            } else {
                ResponseStatusCode statusCode = response.getResponseStatusCode();

                if (statusCode == ResponseStatusCode.FAULT_RESPONSE) {
                    Utils.showToast(activity, response.getError().toString());
                } else if (statusCode == ResponseStatusCode.SUCCESSFUL_RESPONSE) {
                    Utils.showToast(activity, getString(R.string.reactivation_completed));
                    fetchEnrollments(true);
                } else {
                    Utils.showToast(activity, R.string.SYSTEM_UNAVAILABLE);
                }
            }
        }
    }

    @Override
    public void onBroadcastIntent(Intent intent) {
        // A broadcast means the user went elsewhere; onResume reports the page on return.
        returnFromFlow = true;
    }

    @Override
    public void onTrackingItemSelected(TrackingItem item) {
        activity.addTrackingItem(item);
    }

    public void setEnrollmentListener(EnrollmentChangeListener listener) {
        enrollmentListener = listener;
    }

    /**
     * When another component reports a different enrollment number while the planner screen is up,
     * the parent screen is attached and data is ready, the default enrollment is picked again.
     * skipNextSelection keeps that selection from being reported back. selectDefaultEnrollment
     * reads the number stored in UPSMobileApplicationData, not the number passed here.
     */
    @Override
    public void onEnrollmentNumberChanged(String number) {
        if (getParentScreen() != null && getParentScreen().isAttachedToActivity()) {
            if (enrollmentNumber.equals(number) == false) {
                if (dataReady) {
                    if (pageViewType == MyChoicePageViewType.ACTIVE) {
                        skipNextSelection = true;
                        selectDefaultEnrollment();
                    }
                }
            }
        }
    }

    /**
     * Adapter of the current planner list, replaced by every showDeliveryPlanner call.
     */
    private PlannerItemsAdapter plannerAdapter = null;
}
