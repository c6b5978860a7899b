/*
 * Shows the full tracking details for one tracking number and rebuilds them on each refresh. A
 * load sends one tracking request and stores the response on the host activity. It then resolves a
 * nickname, saves the item to history or the local database, and takes promotion content from the
 * application cache or requests it. populateFragments then either builds the child pages or pushes
 * the new response into the pages already registered in detailPages. The loading flag and the
 * options menu's enabled state mark a load in progress, and the view animator switches between
 * child 0 (loading) and child 1 (content). Reloads come from the refresh menu item, the swipe
 * gesture, the auth-success broadcast, session changes and several activity results.
 */
package com.galberio.mobile.android.tracking.details;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import androidx.core.view.MenuItemCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewAnimator;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.UPSFragment;
import com.galberio.mobile.android.calltoaction.CallToActionEnum;
import com.galberio.mobile.android.collectionitems.TrackingItem;
import com.galberio.mobile.android.common.CallToActionRequest;
import com.galberio.mobile.android.common.WebServiceHandlerFragment;
import com.galberio.mobile.android.lib.UPSScrollView;
import com.galberio.mobile.webservices.CustomContent.parse.ParseCustomContentResponse;
import com.galberio.mobile.webservices.CustomContent.request.CustomContentRequest;
import com.galberio.mobile.webservices.CustomContent.response.CustomContentResponse;
import com.galberio.mobile.webservices.CustomContent.type.CCRequestData;
import com.galberio.mobile.webservices.CustomContent.type.CCRequestGroup;
import com.galberio.mobile.webservices.CustomContent.type.PromotionData;
import com.galberio.mobile.webservices.CustomContent.type.PromotionGroup;
import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.base.WebserviceResponseExt;
import com.galberio.mobile.webservices.common.CodeDescription;
import com.galberio.mobile.webservices.common.JsonRequest;
import com.galberio.mobile.webservices.common.error.ErrorDetail;
import com.galberio.mobile.webservices.common.error.Errors;
import com.galberio.mobile.webservices.track.request.Track30Request;
import com.galberio.mobile.webservices.track.response.TrackPackage;
import com.galberio.mobile.webservices.track.response.TrackResponse;
import com.galberio.mobile.webservices.track.response.TrackResponseExt;
import com.galberio.mobile.webservices.track.response.TrackShipment;
import com.galberio.mobile.webservices.track.response.type.TrackAddress;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import com.galberio.mobile.constants.AppValues;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.galberio.mobile.android.backgroundtasks.SaveToDb;
import com.galberio.mobile.android.util.TrackingUtils;
import com.galberio.mobile.android.util.Utils;
import unnamed.DisplayUtils;
import com.galberio.mobile.android.util.ErrorUtils;
import unnamed.FragmentBuilder;
import unnamed.MyChoiceEligibility2;
import com.galberio.mobile.android.backgroundtasks.RetrieveTrackProfileData;
import unnamed.ServiceLevelHelper;
import unnamed.TrackDetailsPage;
import unnamed.TrackingDeleteListener;
import unnamed.TrackingDetailsCallback;
import unnamed.TrackingDetailsListener;
import com.galberio.mobile.android.backgroundtasks.SaveToTrackHistory;
import com.galberio.mobile.android.common.WebServiceRequestObject;

public class TrackingDetailsMainFragment extends UPSFragment implements
        TrackingDetailsCallback, RetrieveTrackProfileData.OnRetrieveTrackProfileDataListener, TrackingDetailsListener {

    /**
     * Callback given the saved TrackingItem once the history task or the database task finishes
     * for this shipment.
     */
    public interface TrackingItemListener {
        public void onTrackingItemSelected(TrackingItem item);
    }

    /**
     * Static, so every instance shares it; newInstance overwrites it, and onDestroy clears it only
     * when it still refers to this fragment's activity.
     */
    private static TrackingItemListener itemListener = null;
    /**
     * Receives the tracking number when the delete menu item is chosen; shared across instances in
     * the same way as itemListener.
     */
    private static TrackingDeleteListener deleteListener = null;

    private Bundle arguments = null;
    private View rootView = null;
    /**
     * Read from the saved state when there is one, otherwise from the arguments under
     * "TRACK_NUMBER"; it stays empty when the arguments are missing.
     */
    private String trackNumber = "";
    /**
     * Filled lazily in showTrackResponse from the activity's items, a profile lookup or the local
     * database, then passed to the children and the save tasks.
     */
    private String nickName = "";
    /**
     * Non-null once the first build in populateFragments has run; that method uses its null check
     * to choose between building the pages and updating them.
     */
    private NickNameFragment nickNameFragment = null;
    private DeliveryStatusFragment deliveryStatusFragment = null;
    private MyChoiceOptionsFragment myChoiceOptionsFragment = null;
    private SurePostUpgradeFragment surePostUpgradeFragment = null;
    private PackageActivityFragment packageActivityFragment = null;
    private RequestWelviNixFragment requestWelviNixFragment = null;

    /**
     * Kept from onCreateOptionsMenu so refresh and delete can be disabled while a request is in
     * flight and enabled again at the end of populateFragments.
     */
    private Menu optionsMenu = null;

    /**
     * Child 0 is the loading view and child 1 the content; showLoading and showContent switch
     * between them.
     */
    private ViewAnimator detailsAnimator = null;
    /**
     * Child pages reported through addDetailPage; each load notifies them of visibility changes
     * and hands them new responses.
     */
    private ArrayList<TrackDetailsPage> detailPages = new ArrayList<TrackDetailsPage>();
    /**
     * True from view creation or any reload until populateFragments finishes; onCreateOptionsMenu
     * reads it so a menu created mid-load starts with refresh and delete disabled.
     */
    private boolean loading = false;
    private SwipeRefreshLayout swipeRefresh = null;

    /**
     * Last track response seen by this fragment, set in showTrackResponse or from an activity
     * result; handleCallToAction and the SurePost branch of populateFragments read it.
     */
    private TrackResponse trackResponse = null;
    private UPSScrollView scrollView = null;

    /**
     * Promotion for the current shipment, kept across state saves; showTrackResponse resets it to
     * null before each lookup.
     */
    private PromotionData promotionData = null;
    private PromotionFragment promotionFragment = null;
    /**
     * Set to true by the first hasPromotionData call and never reset; until then onResume sends no
     * screen-view event.
     */
    private boolean hasPromotion = false;
    /**
     * Result of hasPromotionData; decides whether the first build adds a PromotionFragment and
     * whether onResume adds the ad parameter.
     */
    private boolean showPromotion = false;

    /**
     * Stores both listeners in the static fields and returns a fragment with no arguments; the
     * caller must set arguments holding "TRACK_NUMBER", or onViewCreated pops the back stack.
     */
    public static TrackingDetailsMainFragment newInstance(TrackingItemListener listener, TrackingDeleteListener deleteListener) {
        itemListener = listener;
        TrackingDetailsMainFragment.deleteListener = deleteListener;
        return new TrackingDetailsMainFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Set before any menu exists so that onCreateOptionsMenu disables refresh and delete
        // during the first load.
        loading = true;
        return inflater.inflate(R.layout.tracking_detail_page, container, false);
    }

    @Override
    public void addDetailPage(TrackDetailsPage page) {
        // A null page is ignored; duplicates are not checked, so a page added twice is in the list
        // twice and gets every update twice.
        if (page == null) {
            return;
        }
        detailPages.add(page);
    }

    @Override
    public void removeDetailPage(TrackDetailsPage page) {
        // Removes only the first entry that equals the page, compared with equals rather than
        // identity.
        for (int i = 0; i < detailPages.size(); i++) {
            if (page.equals(detailPages.get(i))) {
                detailPages.remove(i);
                break;
            }
        }
    }

    @Override
    public void refreshTrackDetails() {
        // Reloads the current number as a one-element array, the same call the swipe listener and
        // the first load make.
        String[] trackingNumbers = new String[] { trackNumber };
        loadTrackDetails(trackingNumbers);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Delete is handled only while this fragment is the activity's current fragment; the event
        // is consumed even when no delete listener is set.
        if (activity.getCurrentFragment() instanceof TrackingDetailsMainFragment &&
                item.getItemId() == R.id.menu_delete) {

            if (deleteListener != null) {
                deleteListener.onRemoveTracking(trackNumber);
            }
            return true;
        }
        else if (item.getItemId() == R.id.menu_refresh) {
            // Both items stay disabled until populateFragments enables them again; any exception
            // from the lookup is only logged.
            try {
                if (optionsMenu != null) {
                    optionsMenu.findItem(R.id.menu_refresh).setEnabled(false);
                    optionsMenu.findItem(R.id.menu_delete).setEnabled(false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Set before the reload so a menu rebuilt during the request also starts disabled.
            loading = true;
            refreshTrackDetails();
            return true;
        }
        else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        MenuItem refresh = menu.findItem(R.id.menu_refresh);
        if (refresh != null) {
            // show-as-action flags for the refresh item
            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                MenuItemCompat.setShowAsAction(refresh, 6);
            }
            else {
                MenuItemCompat.setShowAsAction(refresh, 0);
            }
        }

        // The base class still prepares the menu after the refresh item's show-as-action flag is
        // set.
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // get arguments
        arguments = getArguments();

        // if no arguments, this object is no longer needed
        if (arguments == null) {
            // Without arguments there is no number to track, so the fragment removes itself from
            // the back stack.
            activity.getSupportFragmentManager().popBackStack();
        } else if (savedInstanceState != null) {
            // Saved state wins over the arguments, so the number and promotion survive a
            // configuration change.
            trackNumber = savedInstanceState.getString("TRACK_NUMBER");
            promotionData = (PromotionData) savedInstanceState.getSerializable("PROMOTION_DATA");
        } else {
            trackNumber = arguments.getString("TRACK_NUMBER");
        }

        scrollView = (UPSScrollView) this.getView().findViewById(R.id.trackDetailsScroll);

        swipeRefresh = (SwipeRefreshLayout) this.getView().findViewById(R.id.swipe_container);

        if (swipeRefresh != null) {
            // Four colours cycle in the spinner, alternating two shades.
            swipeRefresh.setColorSchemeResources(R.color.blue_shade1, R.color.blue_shade2, R.color.blue_shade1,
                    R.color.blue_shade2);

            // A swipe shows the refresh spinner and runs the same load as the menu item;
            // showContent stops the spinner once the content is shown.
            swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

                @Override
                public void onRefresh() {
                    loading = true;

                    swipeRefresh.setRefreshing(true);
                    String[] trackingNumbers = new String[] { trackNumber };
                    loadTrackDetails(trackingNumbers);
                }
            });


            if (scrollView != null) {
                // The swipe gesture is enabled only when the scroll view reports the top, so
                // pulling down in the middle of the page scrolls instead of reloading.
                scrollView.setScrollViewListener(new UPSScrollView.ScrollViewListener() {

                    @Override
                    public void onScrollDown() {
                        swipeRefresh.setEnabled(false);
                    }

                    @Override
                    public void onScrollUp() {
                        swipeRefresh.setEnabled(false);
                    }

                    @Override
                    public void onScrollToTop() {
                        swipeRefresh.setEnabled(true);
                    }

                    @Override
                    public void onScrollToBottom() {
                        swipeRefresh.setEnabled(false);
                    }
                });
            }
        }


        // The base class's onViewCreated runs only after the swipe and scroll listeners are
        // attached.
        super.onViewCreated(view, savedInstanceState);


        rootView = this.getView();

        detailsAnimator = (ViewAnimator) rootView.findViewById(R.id.detailsAnimator);

        if (detailsAnimator != null) {
            // The loading view is shown before the request goes out.
            detailsAnimator.setDisplayedChild(0);
        }

        // Every view creation starts a fresh load, including after a state restore, because the
        // response itself is not saved in the bundle.
        String[] trackingNumbers = new String[] { trackNumber };
        loadTrackDetails(trackingNumbers);

        // Asks for onCreateOptionsMenu, where the menu is inflated and stored in optionsMenu.
        setHasOptionsMenu(true);

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // These keys must match the ones read back in onViewCreated.
        outState.putString("TRACK_NUMBER", trackNumber);
        outState.putSerializable("PROMOTION_DATA", promotionData);
    }

    @Override
    public void onResume() {
        super.onResume();

        // No event is sent until hasPromotionData has run, which happens after the promotion
        // lookup; requestCustomContent and showTrackResponse call onResume directly at that point
        // so the view is still recorded.
        if (hasPromotion) {
            Map<String, String> params = null;

            if (showPromotion) {
                String promoId = promotionData.getPromotionId();
                String acctInfo = promotionData.getAccountNumber();

                if (!Utils.isNullOrEmpty(promoId) && !Utils.isNullOrEmpty(acctInfo)) {
                    params = new HashMap<String, String>();
                    // The ad parameter joins the account and the promotion id with two
                    // underscores, so account "A1" and promotion "P9" give "A1__P9"; if either is
                    // empty the event has no parameters.
                    params.put("wt.ad", acctInfo + "__" + promoId);
                }
            }

            Utils.trackEvent("onScreenView", "track/details~Tracking Details~view~track", activity,
                    params);
        }
    }

    /**
     * Builds a custom-content request with one group holding one data item for this tracking
     * number, then takes the first promotion of the first group from the reply. The result, or an
     * empty PromotionData when nothing usable came back, is cached in the application's promotion
     * map under the tracking number, so the next load for that number skips this request.
     */
    private void requestCustomContent(String trackingNumber) {
        if (Utils.isNullOrEmpty(trackingNumber)) {
            activity.finish();
        }
        // The shipment comes from the response stored on the activity, so this must run after
        // showTrackResponse has set it there.
        TrackShipment shipment = activity.getTrackResponse().getShipment(trackingNumber);

        CustomContentRequest request = new CustomContentRequest();

        CCRequestData requestData = new CCRequestData();
        requestData.setTrackingNumber(trackingNumber);

        if (shipment != null) {
            // Countries from the address types "01" and "02" go into the ship-from and ship-to
            // fields; a missing address leaves that field unset.
            TrackAddress shipperAddress = shipment.getAddressByType("01");
            TrackAddress shipToAddress = shipment.getAddressByType("02");
            if (shipperAddress != null) {
                requestData.setShipFromCountry(shipperAddress.getCountry());
            }
            if (shipToAddress != null) {
                requestData.setShipToCountry(shipToAddress.getCountry());
            }
        }

        ArrayList<CCRequestData> requestDataList = new ArrayList<CCRequestData>();
        requestDataList.add(requestData);

        CCRequestGroup requestGroup = new CCRequestGroup();
        requestGroup.setCcRequestData(requestDataList);

        ArrayList<CCRequestGroup> requestGroups = new ArrayList<CCRequestGroup>();
        requestGroups.add(requestGroup);

        request.setLocale(AppValues.getLocaleString(activity));
        request.setRequestType("04");
        request.setCCRequestGroups(requestGroups);

        WebServiceRequestObject cusContRequest = new WebServiceRequestObject(request, AppValues.wsDomain, "CustomContent",
                "http://schemas.example/XMLSchema/XOLTWS/CustomContent/v1.0");

        cusContRequest.setParser(new ParseCustomContentResponse());

        activity.getWebServiceHandler().queueRequest(cusContRequest, new WebServiceHandlerFragment.ResponseCallback() {

            @Override
            public void onWebServiceResponse(WebServiceResponse response) {
                // A null or fault reply leaves promotionData as it was, which is null after the
                // reset in showTrackResponse.
                if ((response != null) && (!response.isFaultResponse())) {
                    ArrayList<PromotionGroup> promotionGroups = ((CustomContentResponse) response)
                            .getPromotionGroupList();
                    if (promotionGroups != null && !promotionGroups.isEmpty()) {
                        PromotionGroup group = promotionGroups.get(0);
                        if (group != null) {
                            ArrayList<PromotionData> promotionDataList = group.getPromotionDataList();
                            if (promotionDataList != null && promotionDataList.size() > 0) {
                                promotionData = promotionDataList.get(0);
                            }
                        }
                    }
                }

                if (applicationData != null) {
                    // An empty object is cached in place of null so the map holds the key and the
                    // next load takes the cached branch instead of asking again.
                    promotionData = promotionData == null ? new PromotionData() : promotionData;
                    applicationData.getPromotionMap().put(trackingNumber, promotionData);

                    // The flag and the view event are updated only when application data exists,
                    // since that is where the promotion is cached.
                    showPromotion = hasPromotionData();

                    // Called directly so the screen-view event goes out now that the promotion is
                    // known.
                    onResume();
                }
                // The pages are built even when the request failed or there is no application
                // data, so the details never wait on promotion content.
                populateFragments();
            }
        });
    }

    /**
     * Sets hasPromotion as a side effect, whatever the result; returns true when any of the seven
     * text fields, from the logo URL to the price, is non-empty.
     */
    private boolean hasPromotionData() {
        hasPromotion = true;
        return (promotionData != null
                && (!Utils.isNullOrEmpty(promotionData.getShipperLogoURL())
                || !Utils.isNullOrEmpty(promotionData.getProductURL())
                || !Utils.isNullOrEmpty(promotionData.getPromotionURL())
                || !Utils.isNullOrEmpty(promotionData.getPromotionTitle())
                || !Utils.isNullOrEmpty(promotionData.getPromotionDescription())
                || !Utils.isNullOrEmpty(promotionData.getPromotionAction())
                || !Utils.isNullOrEmpty(promotionData.getPromotionPrice())));
    }

    /**
     * Only the first number in the array is requested. The method shows the loading view, hides
     * the pages, disables the menu, queues one tracking request and handles the reply in a
     * callback. A fault or null reply shows a toast and finishes the activity; a good reply goes
     * to showTrackResponse.
     */
    public void loadTrackDetails(String... trackingNumbers) {

        if (detailsAnimator != null) {
            detailsAnimator.setDisplayedChild(0);
        }


        // A null or empty array, or an empty first number, finishes the host activity.
        if (trackingNumbers == null || trackingNumbers.length == 0) {
            activity.finish();
        }

        final String requestNumber = trackingNumbers[0];

        if (Utils.isNullOrEmpty(requestNumber)) {
            activity.finish();
        }

        showLoading();
        // Each page is told it is hidden while loading; the callback shows them again for every
        // reply that arrives before the activity starts finishing.
        setFragmentsLoading(true);

        try {
            if (optionsMenu != null) {
                optionsMenu.findItem(R.id.menu_refresh).setEnabled(false);
                optionsMenu.findItem(R.id.menu_delete).setEnabled(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        final ArrayList<TrackResponse> trackResponses = new ArrayList<TrackResponse>();

        try {

            Track30Request request = new Track30Request();

            // The request option changes when myChoiceEnabled is set, and a MyChoice sub-request
            // is then filled with a return type and the locale.
            String requestOption = "1";

            if (AppValues.myChoiceEnabled) {
                requestOption = "7";
                request.getMyChoiceRequest().setReturnMyChoiceType("2");
                request.getMyChoiceRequest().setUPSLocale(AppValues.getLocaleString(activity));
            }

            request.getRequest().getRequestOptions().add(requestOption);
            request.getRequest().setSubVersion("1507");
            request.setTrackingOption("02");
            // setUPSLocale is called twice; the later call, using the activity's locale, decides
            // the value sent.
            request.setUPSLocale(AppValues.localeString);
            request.setLockerBarcodeIndicator(true);
            request.setMailInnovationIndicator(true);
            request.setDCRDataRequestIndicator(true);
            request.setUPSLocale(AppValues.getLocaleString(activity));

            String encodedNumber = "";
            try {
                // htmlEncode escapes markup characters, so an input such as "1Z<A" is sent as
                // "1Z&lt;A"; if encoding throws, the empty result finishes the activity.
                encodedNumber = TextUtils.htmlEncode(requestNumber);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (Utils.isNullOrEmpty(encodedNumber)) {
                activity.finish();
            } else {
                // Clearing first keeps exactly one inquiry number in the request.
                request.getInquiryNumbers().clear();
                request.getInquiryNumbers().add(encodedNumber);

                JsonRequest jsonRequest = new JsonRequest();
                jsonRequest.setWebServiceRequest(request);

                WebServiceRequestObject trackRequest = new WebServiceRequestObject(jsonRequest, AppValues.wsDomain,
                        TrackResponseExt.class, "", "TrackPrivileged");

                activity.getWebServiceHandler().queueRequest(trackRequest, new WebServiceHandlerFragment.ExtResponseCallback() {

                    @Override
                    public void onResponse(WebserviceResponseExt response) {

                        // A reply that arrives after the activity began finishing is ignored,
                        // including the visibility reset at the end.
                        if (!activity.isFinishing()) {

                            if (response != null) {

                                if (response.isFaultResponse()) {
                                    ErrorDetail errorDetail = (ErrorDetail) response.getFault().getDetail()
                                            .getErrors().getErrorDetails().get(0);

                                    // For an authenticated user, the five listed primary error
                                    // codes open the "action unavailable" screen; any other code
                                    // shows a toast with the mapped tracking error, and a fault
                                    // without a primary code shows the generic tracking error.
                                    // Every fault path then finishes the activity.
                                    if (errorDetail != null && errorDetail.getPrimaryErrorCode() != null) {
                                        if (activity.isAuthenticated()
                                                && (errorDetail.getPrimaryErrorCode().getCode().equals("154030")
                                                || errorDetail.getPrimaryErrorCode().getCode().equals("151062")
                                                || errorDetail.getPrimaryErrorCode().getCode().equals("151044")
                                                || errorDetail.getPrimaryErrorCode().getCode().equals("151045") || errorDetail
                                                .getPrimaryErrorCode().getCode().equals("151019"))) {
                                            activity.openCallToAction(CallToActionEnum.ACTION_UNAVAILABLE);
                                        } else {
                                            Utils.showToast(
                                                    activity,
                                                    ErrorUtils.getTrackingError(activity, response
                                                            .getFault().getDetail().getErrors()));
                                        }
                                    } else {
                                        Utils.showToast(activity,
                                                ErrorUtils.getTrackingError((Context) activity, (Errors) null));
                                    }

                                    activity.finish();
                                } else {
                                    // The response is wrapped in a list even when it holds no
                                    // track response, and showTrackResponse shows "details
                                    // unavailable" for the empty list.
                                    TrackResponseExt trackResponseExt = (TrackResponseExt) response;
                                    if (trackResponseExt.getTrackResponse() != null) {
                                        trackResponses.add(trackResponseExt.getTrackResponse());
                                    }

                                    showTrackResponse(trackResponses);
                                    // The search is recorded as successful only on this non-fault
                                    // path.
                                    Utils.recordTrackingSearch(activity, requestNumber, true);
                                }
                            } else {
                                Utils.showToast(activity, ErrorUtils.getTrackingError((Context) activity, (Errors) null));
                                activity.finish();
                            }

                            // Pages are made visible again after any reply that reaches this
                            // point, fault or not.
                            setFragmentsLoading(false);
                        }
                    }
                }, detailsAnimator);
            }
        } catch (Exception exception) {
            // Any exception while building or queuing the request finishes the activity.
            exception.printStackTrace();
            activity.finish();
        }
    }

    @Override
    public void onDestroyView() {
        // The child views go away with this view, so the registrations are dropped.
        if (detailPages != null && detailPages.size() > 0) {
            detailPages.clear();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Drops the shared listeners when they still refer to this fragment's activity.
        if (itemListener == (Object) activity) {
            itemListener = null;
        }
        if (deleteListener == (Object) activity) {
            deleteListener = null;
        }
        super.onDestroy();
    }

    /**
     * Stores the first response both here and on the activity, then works out the nickname: first
     * from the activity's tracking items, else from a profile lookup when myChoiceEnabled, else
     * from the local database. It then saves the item and either reuses the cached promotion or
     * requests one, and both routes end in populateFragments.
     */
    public void showTrackResponse(ArrayList<TrackResponse> returnList) {
        if (returnList != null && returnList.size() > 0) {
            trackResponse = returnList.get(0);

            if (returnList.get(0) != null) {
                activity.setTrackResponse(returnList.get(0));

                final TrackResponse returnResponse = activity.getTrackResponse();

                if (returnResponse != null) {

                    if (Utils.isNullOrEmpty(nickName)) {
                        if (activity.getTrackingItems() != null && activity.getTrackingItems().size() > 0) {
                            for (TrackingItem item : activity.getTrackingItems()) {
                                // Item numbers are compared exactly, without case folding, while
                                // the save tasks below get the upper-cased number.
                                if (item.getTrackingNumber().equals(trackNumber)) {
                                    nickName = item.getReference();
                                    break;
                                }
                            }
                        } else if (AppValues.myChoiceEnabled) {
                            // The lookup runs in the background; when it finishes, the nickname is
                            // set and populateFragments runs again, taking the update branch if
                            // the pages were already built.
                            new RetrieveTrackProfileData(activity, new RetrieveTrackProfileData.OnRetrieveTrackProfileDataListener() {
                                @Override
                                public void onRetrieveTrackProfileDataRequestComplete(String nickName) {
                                    TrackingDetailsMainFragment.this.nickName = nickName;

                                    populateFragments();
                                }
                            }).execute(trackNumber);
                        } else {
                            TrackingItem item = TrackingUtils.getTrackingItemFromDatabase(activity, trackNumber);
                            if (item != null) {
                                nickName = item.getReference();
                            }
                        }
                    }

                    if (AppValues.myChoiceEnabled) {
                        // With myChoiceEnabled the response goes to track history; otherwise
                        // submitDeliveryStatus saves the status to the local database. Both tasks
                        // report the saved item to itemListener.
                        SaveToTrackHistory itemUpdateTask = new SaveToTrackHistory(activity, new SaveToTrackHistory.SaveToHistoryListener() {
                            @Override
                            public void OnSavedToHistory(TrackingItem item) {
                                if (itemListener != null) {
                                    itemListener.onTrackingItemSelected(item);
                                }
                            }
                        });

                        // The nickname passed here may still be empty while a profile lookup is
                        // pending.
                        itemUpdateTask.execute(returnResponse, trackNumber.toUpperCase(), nickName);
                    } else {
                        submitDeliveryStatus();
                    }

                    // Cleared so a promotion from an earlier load is not reused for this shipment.
                    promotionData = null;

                    // A response with no shipments finishes the activity and shows "details
                    // unavailable".
                    if (returnResponse.getShipments().size() == 0) {
                        activity.finish();
                        Utils.showToast(activity, R.string.details_unavailable);
                    } else {
                        TrackShipment shipment = (TrackShipment) returnResponse.getShipments().get(0);

                        String promoTrack;

                        // The promotion key is the lead package's number for shipment type "01"
                        // and the inquiry number for any other type; the promotion map uses this
                        // key, not trackNumber.
                        if (shipment.getShipmentType().getCode().equalsIgnoreCase("01")) {
                            promoTrack = shipment.getPackageForLeadTracking().getTrackingNumber();
                        } else {
                            promoTrack = shipment.getInquiryNumber().getValue();
                        }

                        // A cached promotion, which may be the empty placeholder, skips the
                        // custom-content request.
                        if (applicationData != null && applicationData.getPromotionMap().containsKey(promoTrack)) {
                            promotionData = (PromotionData) applicationData.getPromotionMap().get(promoTrack);
                            showPromotion = hasPromotionData();
                            onResume();

                            populateFragments();
                        } else {
                            requestCustomContent(promoTrack);
                        }
                    }
                }
            }
        } else {
            Utils.showToast(activity, R.string.details_unavailable);
        }

    }

    /**
     * Saves the current status to the local database using the shipment stored on the activity.
     * Types "01" and "03" use the lead package's status and its delivered-or-voided date, and type
     * "02" uses the shipment's own. Any other type gets an empty status but matches neither save
     * branch, so nothing is written.
     */
    private void submitDeliveryStatus() {
        TrackShipment shipment = activity.getTrackResponse().getShipment(trackNumber);

        CodeDescription status = null;
        TrackPackage trackPackage = null;

        if (shipment != null) {
            if (shipment.getShipmentType().getCode().equals("01")
                    || shipment.getShipmentType().getCode().equals("03")) {
                // types 01 and 03 take the status from the lead package

                trackPackage = shipment.getPackageForLeadTracking();
                // trackPackage is kept because its delivered-or-voided date is needed for the save
                // below.
                status = trackPackage.getCurrentStatus();

            } else if (shipment.getShipmentType().getCode().equals("02")) {
                status = shipment.getCurrentStatus();
            } else {
                status = new CodeDescription();
            }

            SaveToDb statusTask = new SaveToDb(activity, new SaveToDb.SaveToDbListener() {
                @Override
                public void onSaveToLocalDatabase(TrackingItem item) {
                    if (itemListener != null) {
                        itemListener.onTrackingItemSelected(item);
                    }
                }
            });

            // A shipment or package with no current status is not saved.
            if (status != null) {
                if (shipment.getShipmentType().getCode().equals("01")
                        || shipment.getShipmentType().getCode().equals("03")) {
                    // The number is saved upper-cased, with the nickname known at this moment.
                    statusTask.execute(trackNumber.toUpperCase(), status.getDescription(), status.getCode(),
                            trackPackage.getDeliveredOrVoidedDate(), nickName);
                } else if (shipment.getShipmentType().getCode().equals("02")) {
                    statusTask.execute(trackNumber.toUpperCase(), status.getDescription(), status.getCode(),
                            shipment.getDeliveredOrVoidedDate(), nickName);
                }
            }
        }
    }

    /**
     * Unlike the listener built in showTrackResponse, this callback only stores the nickname and
     * does not rebuild the pages.
     */
    @Override
    public void onRetrieveTrackProfileDataRequestComplete(String nickName) {
        this.nickName = nickName;
    }

    /**
     * Works in two modes, chosen by whether nickNameFragment exists. The first build adds an
     * optional promotion, the nickname, status and activity pages, then at most one action page
     * picked from the feature flags and the response. Later passes push the response into the
     * registered pages, drop an upgrade page that no longer applies and add action pages that now
     * apply. Every pass ends by re-enabling the menu and clearing loading.
     */
    private void populateFragments() {
        // Set to false whenever an action page is added, and onPageFinishLoading is then skipped
        // at the end of this pass.
        boolean hideProgressIndicator = true;

        FragmentBuilder.Builder builder;

        // One bundle is shared by every page created in this pass.
        Bundle dataBundle = new Bundle();
        dataBundle.putString("trackingNumber", trackNumber);
        dataBundle.putSerializable("trackResponse", activity.getTrackResponse());
        dataBundle.putString("NickName", nickName);

        if (nickNameFragment == null) {

            // NO FRAGMENTS CREATED YET

            if (showPromotion) {
                // The promotion page is created only on the first build, and the scroll bar is
                // turned off when it is shown.
                dataBundle.putSerializable("BUNDLE_DATA", promotionData);

                promotionFragment = new PromotionFragment();
                promotionFragment.setArguments(dataBundle);

                activity.addFragment(promotionFragment, R.id.promotionView, true, false);

                scrollView.setVerticalScrollBarEnabled(false);
            }

            // Each page is built with this fragment as both callback and listener.
            builder = new FragmentBuilder.Builder();
            nickNameFragment = (NickNameFragment) builder
                    .setCallback(this)
                    .setListener(this)
                    .setFragmentClass(NickNameFragment.class)
                    .build();
            nickNameFragment.setArguments(dataBundle);

            activity.addFragment(nickNameFragment, R.id.packageNameView, true, false);

            builder = new FragmentBuilder.Builder();
            deliveryStatusFragment = (DeliveryStatusFragment) builder
                    .setCallback(this)
                    .setListener(this)
                    .setFragmentClass(DeliveryStatusFragment.class)
                    .build();
            deliveryStatusFragment.setArguments(dataBundle);

            activity.addFragment(deliveryStatusFragment, R.id.deliveryStatusView, true, false);

            builder = new FragmentBuilder.Builder();
            packageActivityFragment = (PackageActivityFragment) builder
                    .setCallback(this)
                    .setListener(this)
                    .setFragmentClass(PackageActivityFragment.class)
                    .build();

            packageActivityFragment.setArguments(dataBundle);
            activity.addFragment(packageActivityFragment, R.id.packageActivityView, true, false);

            // With surePostEnabled and a MyChoice part in the response, an unauthorized user gets
            // the call-to-action check and plain content. Otherwise an upgrade page is added when
            // the shipment is eligible and has intercept charges, a MyChoice options page when
            // there is an enrollment number and the service level is not excluded, or plain
            // content.
            if (AppValues.surePostEnabled && activity.getTrackResponse().getMyChoiceResponse()!= null) {
                if(!activity.getTrackResponse().getMyChoiceResponse().getMyChoiceEligibility().isUserAuthorizedForThePackage()) {
                    if(activity.isAuthenticated()) {
                        handleCallToAction();
                    }
                    showContent();
                }
                else if(TrackingUtils.surePostUpgradeEligible(activity.getTrackResponse()) && trackResponse.getMyChoiceResponse().getChargesInfo().getInterceptChargeDetails().size() > 0) {
                    builder = new FragmentBuilder.Builder();
                    surePostUpgradeFragment = (SurePostUpgradeFragment) builder.setCallback(this)
                            .setListener(this)
                            .setFragmentClass(SurePostUpgradeFragment.class).build();
                    surePostUpgradeFragment.setArguments(dataBundle);
                    activity.addFragment(surePostUpgradeFragment, R.id.surePostUpgradeView, true, false);
                    hideProgressIndicator = false;
                }
                else if(!Utils.isNullOrEmpty(activity.getTrackResponse().getMyChoiceResponse().getEnrollmentOptions().getEnrollmentNumber())
                        && !ServiceLevelHelper.isExcludedServiceLevel(((TrackShipment) activity.getTrackResponse().getShipments().get(0)).getServiceLevel().getBusServiceLevelCode())){
                    builder = new FragmentBuilder.Builder();
                    myChoiceOptionsFragment = (MyChoiceOptionsFragment) builder.setCallback(this)
                            .setListener(this)
                            .setFragmentClass(MyChoiceOptionsFragment.class).build();
                    myChoiceOptionsFragment.setArguments(dataBundle);
                    activity.addFragment(myChoiceOptionsFragment, R.id.myChoiceOptionsView, true, false);
                    hideProgressIndicator = false;
                }
                else {
                    showContent();
                }
            } else if (!applicationData.getSessionFlag() && !activity.isAuthenticated() && !AppValues.myChoiceEnabled) {
                // Without a session flag, authentication or myChoiceEnabled, only the base pages
                // are shown.
                showContent();
            } else {
                // Otherwise shipment type "01" also gets the request page in the MyChoice options
                // slot; content is shown either way.
                if(((TrackShipment) activity.getTrackResponse().getShipments().get(0)).getShipmentType().getCode().equals("01")) {
                    builder = new FragmentBuilder.Builder();
                    requestWelviNixFragment = (RequestWelviNixFragment) builder.setCallback(this)
                            .setListener(this).setFragmentClass(RequestWelviNixFragment.class).build();
                    requestWelviNixFragment.setArguments(dataBundle);
                    activity.addFragment(requestWelviNixFragment, R.id.myChoiceOptionsView, true, false);
                    hideProgressIndicator = false;
                }
                showContent();
            }



        } else {

            // FRAGMENTS ALREADY CREATED - ONLY NEED TO UPDATE THEM
            boolean showFragments = false;

            // The loop runs backwards because entries may be removed while it runs.
            for (int i = detailPages.size() - 1; i >= 0; i--) {
                TrackDetailsPage page = detailPages.get(i);

                if (page instanceof SurePostUpgradeFragment) {
                    try {
                        if(!TrackingUtils.surePostUpgradeEligible(activity.getTrackResponse())) {
                            // An upgrade page that is no longer eligible is taken out of the list,
                            // its container is hidden and the fragment is removed; continue keeps
                            // it from getting the new response.
                            detailPages.remove(page);

                            this.getView().findViewById(R.id.surePostUpgradeView).setVisibility(View.GONE);
                            activity.getSupportFragmentManager().beginTransaction().remove((UPSFragment)page).commit();

                            showFragments = true;
                            continue;
                        }

                    } catch (Exception ex) {
                        // A failure during the eligibility check finishes the activity.
                        activity.finish();
                    }

                }

                // Every page still registered receives the response the activity now holds.
                page.onTrackResponse(activity.getTrackResponse());
            }
            // SurePost upgrade was removed: show the MyChoice options instead
            if (showFragments && !Utils.isNullOrEmpty(activity.getTrackResponse().getMyChoiceResponse().getEnrollmentOptions().getEnrollmentNumber())) {

                // The MyChoice options page reuses the myChoiceOptionsView container.
                builder = new FragmentBuilder.Builder();
                myChoiceOptionsFragment = (MyChoiceOptionsFragment) builder.setCallback(this)
                        .setListener(this)
                        .setFragmentClass(MyChoiceOptionsFragment.class).build();
                myChoiceOptionsFragment.setArguments(dataBundle);
                activity.addFragment(myChoiceOptionsFragment, R.id.myChoiceOptionsView, true, false);
                hideProgressIndicator = false;
            }

            try {
                // With both features on, an upgrade page is added when none exists and the
                // shipment is eligible. Failing that, a MyChoice options page is added when there
                // is neither page and there is an enrollment number. Otherwise the call-to-action
                // check runs and a request page still occupying the slot is removed.
                if (AppValues.myChoiceEnabled && AppValues.surePostEnabled) {
                    if(surePostUpgradeFragment == null && activity.getTrackResponse().getMyChoiceResponse() != null && TrackingUtils.surePostUpgradeEligible(activity.getTrackResponse())) {
                        builder = new FragmentBuilder.Builder();
                        surePostUpgradeFragment = (SurePostUpgradeFragment) builder.setCallback(this)
                                .setListener(this)
                                .setFragmentClass(SurePostUpgradeFragment.class).build();
                        surePostUpgradeFragment.setArguments(dataBundle);
                        activity.addFragment(surePostUpgradeFragment, R.id.surePostUpgradeView, true, false);
                    } else if(myChoiceOptionsFragment == null && surePostUpgradeFragment == null && activity.getTrackResponse().getMyChoiceResponse() != null && !Utils.isNullOrEmpty(activity.getTrackResponse().getMyChoiceResponse().getEnrollmentOptions().getEnrollmentNumber())) {
                        builder = new FragmentBuilder.Builder();
                        myChoiceOptionsFragment = (MyChoiceOptionsFragment) builder.setCallback(this)
                                .setListener(this)
                                .setFragmentClass(MyChoiceOptionsFragment.class).build();
                        myChoiceOptionsFragment.setArguments(dataBundle);
                        activity.addFragment(myChoiceOptionsFragment, R.id.myChoiceOptionsView, true, false);
                    }
                    else {
                        if(activity.isAuthenticated()) {
                            handleCallToAction();
                        }
                        // remove the request delivery change fragment if it is still shown
                        if(requestWelviNixFragment != null && activity.getSupportFragmentManager().findFragmentById(R.id.myChoiceOptionsView) instanceof RequestWelviNixFragment) {

                            // The slot is cleared only when the fragment in it really is the
                            // request page.
                            this.getView().findViewById(R.id.myChoiceOptionsView).setVisibility(View.GONE);
                            activity.getSupportFragmentManager().beginTransaction().remove(requestWelviNixFragment).commit();
                            detailPages.remove(requestWelviNixFragment);
                        }
                        showContent();
                    }
                }
                else if (AppValues.myChoiceEnabled && !AppValues.surePostEnabled && applicationData.getSessionFlag()) {

                    // With only MyChoice on and a session flag, type "01" gets the request page
                    // once; later passes just show the content.
                    if(((TrackShipment) activity.getTrackResponse().getShipments().get(0)).getShipmentType().getCode().equals("01")) {

                        if(requestWelviNixFragment != null) {
                            showContent();
                        }
                        else {
                            builder = new FragmentBuilder.Builder();
                            requestWelviNixFragment = (RequestWelviNixFragment) builder.setCallback(this)
                                    .setListener(this)
                                    .setFragmentClass(RequestWelviNixFragment.class).build();
                            requestWelviNixFragment.setArguments(dataBundle);
                            activity.addFragment(requestWelviNixFragment, R.id.myChoiceOptionsView, true, false);
                            hideProgressIndicator = false;
                            showContent();

                            hideProgressIndicator = false;
                        }
                    }
                    else {
                        showContent();
                    }
                }

                else {
                    showContent();
                }

            } catch (Exception e) {
                // Exceptions here are only logged, so the menu is still re-enabled and loading
                // cleared below.
                e.printStackTrace();
            }

        }

        // The activity's progress indicator is stopped only when no action page was added in this
        // pass.
        if (hideProgressIndicator) {
            activity.onPageFinishLoading();
        }

        try {
            if (optionsMenu != null) {
                optionsMenu.findItem(R.id.menu_refresh).setEnabled(true);
                optionsMenu.findItem(R.id.menu_delete).setEnabled(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Cleared last, so a menu created after this point starts enabled.
        loading = false;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.track_details_menu, menu);

        optionsMenu = menu;

        try {
            if (optionsMenu != null && loading) {
                optionsMenu.findItem(R.id.menu_refresh).setEnabled(false);
                optionsMenu.findItem(R.id.menu_delete).setEnabled(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Switches to child 0, the loading view.
     */
    public void showLoading() {
        detailsAnimator.setDisplayedChild(0);
    }

    @Override
    public void showContent() {
        // The check avoids switching the animator again when the content is already shown.
        if (detailsAnimator.getDisplayedChild() != 1) {
            detailsAnimator.setDisplayedChild(1);
        }
        // Stops the spinner started by a swipe refresh.
        if (swipeRefresh != null && swipeRefresh.isRefreshing()) {
            swipeRefresh.setRefreshing(false);
        }
    }

    /**
     * Request code 2030 without data is forwarded to the first MyChoice or upgrade page; with a
     * "trackResponse" extra, that response is pushed to every page without a network reload;
     * otherwise a successful auth result reloads. Code 2000 reloads when myChoiceEnabled. Any
     * other code is handled only with RESULT_OK.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 2030) {

            if (data == null) {
                for (TrackDetailsPage page : detailPages) {
                    if ((page instanceof MyChoiceOptionsFragment)
                            || (page instanceof SurePostUpgradeFragment)) {
                        ((TrackDetailsPageFragment) page).onActivityResult(requestCode, resultCode, data);
                        break;
                    }
                }
            } else if (data.getSerializableExtra("trackResponse") != null) {

                // Only this fragment's field is replaced; the response stored on the activity is
                // left as it was.
                trackResponse = (TrackResponse) data.getSerializableExtra("trackResponse");

                for (TrackDetailsPage page : detailPages) {
                    page.onTrackResponse(trackResponse);
                }
            } else {
                if (resultCode == Activity.RESULT_OK && data.getBooleanExtra("AUTH_SUCCESS", false)) {
                    onSessionChanged();
                }
            }

        } else if (requestCode == 2000) {
            if (AppValues.myChoiceEnabled) {
                onSessionChanged();
            }
        } else if (resultCode == Activity.RESULT_OK) {
            // Each listed code marks a completed delivery change: the pages are told about it and
            // the details reload so they show the new state.
            if (requestCode == 100
                    || requestCode == 110
                    || requestCode == 120
                    || requestCode == 130
                    || requestCode == 140
                    || requestCode == 150
                    || requestCode == 160
                    || requestCode == 170
                    || requestCode == 260
                    || requestCode == 220
                    || requestCode == 222
                    || requestCode == 221
                    || requestCode == 223
                    || requestCode == 180) {

                // Code 140 reloads like the others but shows no toast and sends no conversion
                // event.
                if (requestCode != 140) {
                    Utils.showToast(activity, R.string.packageDeliveryOptionsUpdated);
                    Utils.trackEvent("onConversionEvent",
                            "track/dco/surepost/confirm~DCO Confirmation - Surepost Upgrade Confirmation~conversion~track~3606",
                            activity, null);
                }

                for (TrackDetailsPage page : detailPages) {
                    if (page instanceof MyChoiceOptionsFragment) {
                        ((MyChoiceOptionsFragment) page).queueHighlight(requestCode);
                    }

                    if (page instanceof RequestWelviNixFragment) {
                        ((RequestWelviNixFragment) page).onDcrResult(requestCode, data);
                    }
                }

                // The reload runs after the pages have been notified.
                refreshTrackDetails();
            } else if (requestCode == 210) {
                // Code 210 goes to every MyChoice options page and does not reload.
                for (TrackDetailsPage page : detailPages) {
                    if (page instanceof MyChoiceOptionsFragment) {
                        ((MyChoiceOptionsFragment) page).onActivityResult(requestCode, resultCode, data);
                    }
                }
            }
        }
        // The base class sees every result, handled here or not.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBroadcastIntent(Intent intent) {
        // Broadcasts reload the details only when myChoiceEnabled is set.
        if (AppValues.myChoiceEnabled) {
            refreshTrackDetails();
        }
    }

    @Override
    public void onSessionChanged() {
        refreshTrackDetails();
    }

    @Override
    public void handleCallToAction() {
        // Opens the restricted-action screen only when every condition holds. The user is
        // authenticated and a package call to action is pending with one of the seven listed
        // actions. surePostEnabled is on, a response is present, and the response says the user is
        // not authorized for the package.
        if ((activity.isAuthenticated())
                && applicationData != null
                && (applicationData.getCallToAction() != null)
                && (applicationData.getCallToAction().getCallToActionType() == CallToActionRequest.CallToActionType.PACKAGE)
                && (applicationData.getCallToAction().getCallToAction() == CallToActionRequest.CallToAction.DELIVERY_ALERTS
                || applicationData.getCallToAction().getCallToAction() == CallToActionRequest.CallToAction.MY_CHOICE_DELIVERY_CHANGE
                || applicationData.getCallToAction().getCallToAction() == CallToActionRequest.CallToAction.HOLD_AT_UPS
                || applicationData.getCallToAction().getCallToAction() == CallToActionRequest.CallToAction.LEAVE_AT
                || applicationData.getCallToAction().getCallToAction() == CallToActionRequest.CallToAction.RESCHEDULE
                || applicationData.getCallToAction().getCallToAction() == CallToActionRequest.CallToAction.SHIPMENT_RELEASE
                || applicationData.getCallToAction().getCallToAction() == CallToActionRequest.CallToAction.UPGRADE_SUREPOST)
                && (AppValues.surePostEnabled)
                && (trackResponse != null)
                && (!trackResponse.getMyChoiceResponse().getMyChoiceEligibility().isUserAuthorizedForThePackage())) {

            activity.openCallToAction(CallToActionEnum.RESTRICTED_ACTION);
        }
    }

    @Override
    public void scrollPastHeader() {
        if (this.getView() != null && scrollView != null) {
            // Posting defers the scroll until the view's queued work has run, so it applies to the
            // laid-out content.
            scrollView.post(new Runnable() {
                @Override
                public void run() {
                    // Scrolls down by the amount DisplayUtils.dpToPx returns for 30.
                    scrollView.scrollBy(0, DisplayUtils.dpToPx(activity, 30));
                }
            });
        }
    }

    @Override
    public void onChildFragmentDetached(UPSFragment fragment) {
        // When the request page detaches, its slot in the activity is cleared.
        if (fragment instanceof RequestWelviNixFragment) {
            activity.clearFragment(R.id.myChoiceOptionsView);
        }
    }

    /**
     * The parameter shadows the loading field; each page is told the opposite, so loading=true
     * hides every page.
     */
    private void setFragmentsLoading(boolean loading) {
        for (TrackDetailsPage page : detailPages) {
            page.onVisibilityChanged(!loading);
        }
    }

    @Override
    public void onPageFragmentReady(TrackDetailsPageFragment fragment) {
        // Move focus to the MyChoice view after a short delay.
        if (fragment instanceof MyChoiceOptionsFragment
                || fragment instanceof SurePostUpgradeFragment
                || fragment instanceof RequestWelviNixFragment) {

            // The view is looked up now, and focus moves 300 ms later on the thread that created
            // the Handler.
            final View myChoiceView = this.getView().findViewById(R.id.myChoiceOptionsView);

            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    myChoiceView.requestFocus();
                }
            }, 300);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        // Listens for local "USER_AUTH_SUCCESS" broadcasts until onDetach unregisters the same
        // receiver; each one reloads the details through onSessionChanged.
        LocalBroadcastManager.getInstance(this.activity).registerReceiver(refreshReceiver,
                new IntentFilter("USER_AUTH_SUCCESS"));
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(refreshReceiver);
        super.onDetach();
    }

    /**
     * Exceptions thrown by the reload are only logged, so the broadcast delivery itself does not
     * fail.
     */
    protected BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                onSessionChanged();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
}
