/*
 * Renders one shipment row of the delivery planner and opens that shipment's tracking details when
 * the row is tapped. Each constructor stores the context and calls initView. initView inflates the
 * row layout into this vertical LinearLayout, caches the child views in fields and puts a click
 * listener on the inner row. setViewContent must run before a tap does anything, because the
 * listener acts only when the shipment field is set and is not a dummy. The static applicationData
 * is shared by every row; it supplies the promotion map and the activity that launches the details
 * screen.
 */
package com.galberio.mobile.android.common.planner;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.tracking.details.TrackingDetailsActivity;
import com.galberio.mobile.android.util.UPSMobileApplicationData;
import com.galberio.mobile.webservices.CustomContent.type.PromotionData;
import com.galberio.mobile.webservices.deliveryplanner.type.Shipments;

import java.util.HashMap;
import java.util.Map;

import android.app.ActivityOptions;
import com.galberio.mobile.android.util.Utils;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.galberio.mobile.android.util.DateTimeUtils;

public class PlannerTrackItemView extends LinearLayout {

    private RelativeLayout plannerItemView;

    private ImageView deliveryStatusImage;

    private TextView trackingNumber;

    private TextView fromView;

    private TextView deliveryInfoView;

    private TextView pelvaVikView;

    private TextView timeToDeliverByView;

    private TextView txtAddlText;

    private View blackStoreViewBar;

    private TextView estimatedDeliveryTime;
    private LinearLayout shipperPromotionView;
    private TextView shipperPromotionMessageView;
    /**
     * Cleared to null by initView and replaced by the shipment's promotion in setViewContent; the
     * click listener reads its account number.
     */
    private PromotionData promotionData;

    private Context appContext;

    /**
     * Written by setViewContent from the shipment's own flag and by setDummyShipment.
     */
    private boolean dummyShipment = false;

    /**
     * Stays null until setViewContent runs, and the click listener ignores taps while it is null.
     */
    private Shipments shipment = null;

    /**
     * Static, so one reference is shared by every instance of this view. initView fills it from
     * UPSMobileApplicationData.getInstance() only while it is still null, and because it is public
     * and non-final it can be reassigned from outside.
     */
    public static UPSMobileApplicationData applicationData = null;


    /**
     * Every constructor sets appContext before calling initView, because initView needs that
     * context for the inflater and for the string lookup.
     */
    public PlannerTrackItemView(Context context) {
        super(context);
        this.appContext = context;
        initView();

    }

    public PlannerTrackItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.appContext = context;
        initView();
    }

    public PlannerTrackItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.appContext = context;

        initView();
    }

    /**
     * @return the appContext
     */
    public Context getAppContext() {
        return appContext;
    }

    /**
     * @param appContext
     *            the appContext to set
     */
    public void setAppContext(Context appContext) {
        // Changing the context does not re-inflate anything. It only affects later resource,
        // string and intent lookups in setViewContent and the click listener.
        this.appContext = appContext;
    }

    /**
     * @return the plannerItemView
     */
    public RelativeLayout getPlannerItemView() {
        return plannerItemView;
    }

    /**
     * @param plannerItemView
     *            the plannerItemView to set
     */
    public void setPlannerItemView(RelativeLayout plannerItemView) {
        // These setters only swap the cached references. The inflated layout tree and the click
        // listener attached in initView stay where they were, although onClick reads the
        // plannerItemView field each time it runs.
        this.plannerItemView = plannerItemView;
    }

    public ImageView getDeliveryStatusImage() {
        return deliveryStatusImage;
    }

    public void setDeliveryStatusImage(ImageView deliveryStatusImage) {
        this.deliveryStatusImage = deliveryStatusImage;
    }

    public TextView getTrackingNumber() {
        return trackingNumber;
    }

    public void setTrackingNumber(TextView trackingNumber) {
        this.trackingNumber = trackingNumber;
    }

    public TextView getFromView() {
        return fromView;
    }

    public void setFromView(TextView fromView) {
        this.fromView = fromView;
    }

    public TextView getDeliveryInfoView() {
        return deliveryInfoView;
    }

    public void setDeliveryInfoView(TextView deliveryInfoView) {
        this.deliveryInfoView = deliveryInfoView;
    }

    public TextView getPelvaVikView() {
        return pelvaVikView;
    }

    public void setPelvaVikView(TextView pelvaVikView) {
        this.pelvaVikView = pelvaVikView;
    }

    public TextView getTimeToDeliverByView() {
        return timeToDeliverByView;
    }

    public void setTimeToDeliverByView(TextView timeToDeliverByView) {
        this.timeToDeliverByView = timeToDeliverByView;
    }

    public TextView getTxtAddlText() {
        return txtAddlText;
    }

    public void setTxtAddlText(TextView txtAddlText) {
        this.txtAddlText = txtAddlText;
    }

    public View getBlackStoreViewBar() {
        return blackStoreViewBar;
    }

    public void setBlackStoreViewBar(View blackStoreViewBar) {
        this.blackStoreViewBar = blackStoreViewBar;
    }

    public TextView getEstimatedDeliveryTime() {
        return estimatedDeliveryTime;
    }

    public void setEstimatedDeliveryTime(TextView estimatedDeliveryTime) {
        this.estimatedDeliveryTime = estimatedDeliveryTime;
    }

    public LinearLayout getShipperPromotionView() {
        return shipperPromotionView;
    }

    public void setShipperPromotionView(LinearLayout shipperPromotionView) {
        this.shipperPromotionView = shipperPromotionView;
    }

    public TextView getShipperPromotionMessageView() {
        return shipperPromotionMessageView;
    }

    public void setShipperPromotionMessageView(TextView shipperPromotionMessageView) {
        this.shipperPromotionMessageView = shipperPromotionMessageView;
    }

    public PromotionData getPromotionData() {
        return promotionData;
    }

    public void setPromotionData(PromotionData promotionData) {
        this.promotionData = promotionData;
    }

    /**
     * Inflates with attachToRoot set to true, so the returned view is this object and every
     * findViewById searches this row.
     */
    private void initView() {

        // Vertical orientation stacks the inflated layout as a single column inside this
        // LinearLayout.
        setOrientation(LinearLayout.VERTICAL);

        final LayoutInflater inflater = (LayoutInflater) appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View view = inflater.inflate(R.layout.deliveryplanner_tracking_item, this, true);

        // Lazily fills the shared static reference on first construction; later instances reuse
        // it.
        if (applicationData == null) {
            applicationData = UPSMobileApplicationData.getInstance();
        }

        if (view != null) {

            plannerItemView = (RelativeLayout) view.findViewById(R.id.plannerItemView);
            deliveryStatusImage = (ImageView) view.findViewById(R.id.deliveryStatusImage);
            trackingNumber = (TextView) view.findViewById(R.id.trackingNumber);
            fromView = (TextView) view.findViewById(R.id.fromView);
            deliveryInfoView = (TextView) view.findViewById(R.id.deliveryInfoView);
            pelvaVikView = (TextView) view.findViewById(R.id.pelvaVikView);
            timeToDeliverByView = (TextView) view.findViewById(R.id.timeToDeliverByView);
            txtAddlText = (TextView) view.findViewById(R.id.txtAddlText);
            blackStoreViewBar = view.findViewById(R.id.blackStoreViewBar);
            // The dummy-shipment message comes from an HTML string resource and is set once here.
            // setViewContent only toggles its visibility.
            txtAddlText.setText(Html.fromHtml(appContext.getString(R.string.noDeliveryScheduled)));
            estimatedDeliveryTime = (TextView) view.findViewById(R.id.estimatedDeliveryTime);
            shipperPromotionView = (LinearLayout) view.findViewById(R.id.shipperPromotionView);
            shipperPromotionMessageView = (TextView) view.findViewById(R.id.shipperPromotionMessageView);
            promotionData = null;

            // The listener goes on the inner row, not on this view. Hiding that row for a dummy
            // shipment therefore also removes the tap target.
            plannerItemView.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {

                    // A tap does nothing while no shipment is bound or the bound shipment is a
                    // dummy.
                    if (shipment != null && !shipment.isDummyShipment()) {

                        // Stays null unless both the promotion id and the account number are
                        // non-empty; trackEvent then receives null context data.
                        Map<String, String> trackContextData = null;
                        // store the promotion data for this tracking number
                        if (applicationData != null && applicationData.getPromotionMap() != null) {
                            // put or update the promo map for this tracking
                            // number
                            if (shipment.getPromotionData() != null) {
                                // Keyed by the raw tracking number, so a later tap on the same
                                // number overwrites the earlier entry. This happens only when the
                                // shared map exists and the shipment carries promotion data.
                                applicationData.getPromotionMap().put(shipment.getTrackingNumber(),
                                        shipment.getPromotionData());

                                final String promotionId = shipment.getPromotionData().getPromotionId();
                                final String promoAccountId = promotionData.getAccountNumber();
                                if (!Utils.isNullOrEmpty(promotionId)) {
                                    if (!Utils.isNullOrEmpty(promoAccountId)) {
                                        // The analytics id is the account number, then two
                                        // underscores, then the promotion id; account "A1" with
                                        // promotion "P9" gives "A1__P9".
                                        final String custId = shipment.getPromotionData().getAccountNumber() + "__"
                                                + promotionId;
                                        trackContextData = new HashMap<String, String>();
                                        trackContextData.put("wt.z_acctcustID", custId);
                                    }
                                }
                            }
                        }

                        // log the click
                        Utils.trackEvent("onButtonClick",
                                "planner/package~Delivery Planner - Package click~click~planner",
                                plannerItemView.getContext(), trackContextData);

                        // The tapped row's own top-left corner is the origin of the scale-up
                        // animation. The animation grows from the row's centre, at half its width
                        // and half its height.
                        final int[] appForegroundLocation = new int[2];
                        v.getLocationOnScreen(appForegroundLocation);
                        ActivityOptions trackItemSharedElemScaleUp = ActivityOptions.makeScaleUpAnimation(v,
                                0, 0, v.getWidth() / 2,
                                v.getHeight() / 2);

                        // TRACK_NUMBER carries the raw tracking number, not the description that
                        // may be shown in the row.
                        Bundle bundle = new Bundle();
                        bundle.putString("TRACK_NUMBER", shipment.getTrackingNumber());

                        final Intent trackingItemIntent = new Intent(appContext, TrackingDetailsActivity.class);
                        trackingItemIntent.putExtras(bundle);

                        // On JELLY_BEAN and later, the details activity is started for result
                        // through the application's base activity, with request code 510 and the
                        // scale-up options. On older versions no activity is started here; a local
                        // broadcast "TRACKING_ITEM_VIEW_EVENT" carries the number under the same
                        // key instead.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            // getAppBase() is dereferenced directly, so the shared application
                            // data must already hold a base activity when a row is tapped.
                            applicationData.getAppBase().startActivityForResult(trackingItemIntent,
                                    510,
                                    trackItemSharedElemScaleUp.toBundle());
                        } else {
                            Intent trkNumIntent = new Intent("TRACKING_ITEM_VIEW_EVENT");
                            trkNumIntent.putExtra("TRACK_NUMBER", shipment.getTrackingNumber());
                            LocalBroadcastManager.getInstance(appContext).sendBroadcast(trkNumIntent);

                        }
                    }
                }
            });
        }
    }

    /**
     * set the view content with the record fields
     */
    public void setViewContent(final Shipments shipment) {
        // The shipment, its status and its ship-from address are dereferenced without null checks,
        // so all three must be non-null. The stored shipment is what the click listener reads
        // later.
        this.shipment = shipment;

        // A dummy shipment shows only the "no delivery scheduled" text and hides the row. The same
        // visibility is applied again at the end of this method.
        if (shipment.isDummyShipment()) {
            txtAddlText.setVisibility(View.VISIBLE);
            plannerItemView.setVisibility(View.GONE);
        } else {

            txtAddlText.setVisibility(View.GONE);
            plannerItemView.setVisibility(View.VISIBLE);
        }

        // Despite its name, this is true for every status code other than the exact,
        // case-sensitive "D". The first branch below therefore handles shipments that are not
        // delivered.
        boolean deliveredStatus = !shipment.getStatus().getCode().equals("D");
        boolean pelvaVikStatus = shipment.isReminderShipment();

        // set the status icon
        String iconFileName = Utils.getDrawableFromStatusCode(shipment.getStatus().getCode(), "track_");

        // With a null resource type, the name produced by getDrawableFromStatusCode must include
        // its type (for example "drawable/track_x") to match anything.
        int resId = appContext.getResources().getIdentifier(iconFileName, null, appContext.getPackageName());
        // getIdentifier returns 0 when no resource matches; the icon is then left as it is.
        if (resId != 0) {
            deliveryStatusImage.setImageResource(resId);
        }

        // set the tracking information
        if (!Utils.isNullOrEmpty(shipment.getTrackingNumberDescription())) {
            trackingNumber.setText(shipment.getTrackingNumberDescription());
        } else {
            trackingNumber.setText(shipment.getTrackingNumber());
        }

        // The tag always holds the raw tracking number, even when the visible text is the
        // description.
        trackingNumber.setTag(shipment.getTrackingNumber());

        // setting FromValues
        if (!Utils.isNullOrEmpty(shipment.getShipFromAddress().getAttentionName())) {
            // Shows the "From:" label, a space and the attention name; an empty name hides the
            // whole line.
            fromView.setText(appContext.getResources().getString(R.string.fromColon) + " "
                    + shipment.getShipFromAddress().getAttentionName());
            fromView.setVisibility(VISIBLE);
        } else {
            fromView.setVisibility(GONE);
        }

        // This visibility can be overridden to GONE further down, when no window or commit time
        // applies.
        if (shipment.isEstimatedSDDIndicator()) {

            estimatedDeliveryTime.setVisibility(View.VISIBLE);
        } else {

            estimatedDeliveryTime.setVisibility(View.GONE);
        }

        // Hidden first on every call, so it ends up visible only in the delivered-reminder branch.
        pelvaVikView.setVisibility(View.GONE);
        // Three cases follow: not delivered (status plus a time line), delivered reminder
        // (delivered-to address), and delivered (status only, time line kept invisible).
        if (deliveredStatus) { // not delivered

            // The status text is coloured by its code through getTrackStatusColor. An empty status
            // value hides the line instead.
            if (!Utils.isNullOrEmpty(shipment.getStatus().getValue())) {
                deliveryInfoView.setText(shipment.getStatus().getValue());
                deliveryInfoView.setVisibility(View.VISIBLE);
                deliveryInfoView.setTextColor(appContext.getResources().getColor(
                        Utils.getTrackStatusColor(shipment.getStatus().getCode())));
            } else {
                deliveryInfoView.setVisibility(View.GONE);
            }

            // A committed window (CDW) takes priority over an estimated window (EDW), and both
            // over a commit time. Only the end time is checked for emptiness, so when the
            // indicator is true the window object and its end time must be non-null. Both ends are
            // reformatted from "kk:mm" to "hh:mm a" and joined with " - ".
            if (shipment.isCDWTimeDisplayEligibleIndicator() && !shipment.getCDWTime().getEndTime().equals("")) {
                final String formattedStartTime = DateTimeUtils.formatDateTime(shipment.getCDWTime().getStartTime(),
                        "kk:mm", "hh:mm a");
                final String formattedEndTime = DateTimeUtils.formatDateTime(shipment.getCDWTime().getEndTime(), "kk:mm",
                        "hh:mm a");
                timeToDeliverByView.setText(formattedStartTime + " - " + formattedEndTime);
                timeToDeliverByView.setVisibility(View.VISIBLE);
            } else if (shipment.isEDWTimeDisplayEligibleIndicator() && !shipment.getEDWTime().getEndTime().equals("")) {

                // Same layout as the committed window: start and end reformatted, then joined with
                // " - ".
                String formattedStartTime = DateTimeUtils.formatDateTime(shipment.getEDWTime().getStartTime(), "kk:mm",
                        "hh:mm a");
                String formattedEndTime = DateTimeUtils.formatDateTime(shipment.getEDWTime().getEndTime(), "kk:mm",
                        "hh:mm a");

                String eavTime = formattedStartTime + " - " + formattedEndTime;

                timeToDeliverByView.setText(eavTime);
                timeToDeliverByView.setVisibility(View.VISIBLE);

            } else if (!shipment.isCommitTimeDisplayEligibleIndicator() && !shipment.isEstimatedSDDIndicator()
                    || Utils.isNullOrEmpty(shipment.getCommitTime())) {
                // no delivery window or commit time to show
                timeToDeliverByView.setVisibility(View.GONE);
                // The condition binds as (not commit-eligible AND not SDD) OR commit time empty.
                // This branch therefore runs when neither flag is set, or when there is no commit
                // time. For example, SDD true with commit time "17:00" skips it and shows "by"
                // plus the formatted time. This branch also hides the estimate label made visible
                // above.
                estimatedDeliveryTime.setVisibility(View.GONE);
            } else {
                // get the commit time for the package if eligible for display
                if (shipment.getCommitTime().equals("23:59")) {
                    // Only the exact string "23:59" gets the end-of-day text; any other commit
                    // time is shown as "by" plus the formatted time.
                    timeToDeliverByView.setText(appContext.getString(R.string.endOfDay));
                } else {
                    // get the commit time for the package
                    timeToDeliverByView.setText("by "
                            + DateTimeUtils.formatDateTime(shipment.getCommitTime(), "kk:mm",
                            "hh:mm a"));
                }
                timeToDeliverByView.setVisibility(View.VISIBLE);
            }
        } else if (pelvaVikStatus) { // delivered, reminder shipment

            blackStoreViewBar.setVisibility(View.VISIBLE);

            deliveryInfoView.setVisibility(View.GONE);
            pelvaVikView.setVisibility(View.VISIBLE);

            // The ship-to address must be non-null. It is joined to the "delivered to" label with
            // a <br /> and parsed as HTML, so any markup in the address is interpreted.
            String pelvaVik = appContext.getString(R.string.deliveredTo) + "<br />"
                    + shipment.getShipToAddress().formatEntireAddress();
            pelvaVikView.setText(Html.fromHtml(pelvaVik));

        } else { // delivered

            if (!Utils.isNullOrEmpty(shipment.getStatus().getValue())) {
                deliveryInfoView.setText(shipment.getStatus().getValue());
                deliveryInfoView.setVisibility(View.VISIBLE);
                deliveryInfoView.setTextColor(appContext.getResources().getColor(
                        Utils.getTrackStatusColor(shipment.getStatus().getCode())));
            } else {
                deliveryInfoView.setVisibility(View.GONE);
            }

            // INVISIBLE keeps the time line's space in the layout, whereas GONE would collapse it.
            timeToDeliverByView.setVisibility(View.INVISIBLE);
        }

        // This runs after every branch, so the bar stays visible only for a delivered reminder
        // shipment, as set just above in the store branch.
        blackStoreViewBar.setVisibility(!deliveredStatus && pelvaVikStatus ? View.VISIBLE : View.GONE);

        promotionData = shipment.getPromotionData();
        // The card is hidden when there is no promotion or when all six listed fields are empty.
        // The shipper name is not among them, so a promotion carrying only a shipper name stays
        // hidden.
        if (promotionData == null
                || (Utils.isNullOrEmpty(promotionData.getShipperLogoURL())
                && Utils.isNullOrEmpty(promotionData.getProductURL())
                && Utils.isNullOrEmpty(promotionData.getPromotionTitle())
                && Utils.isNullOrEmpty(promotionData.getPromotionDescription())
                && Utils.isNullOrEmpty(promotionData.getPromotionAction()) && Utils.isNullOrEmpty(promotionData
                .getPromotionPrice()))) {
            shipperPromotionView.setVisibility(View.GONE);
        } else {
            final String shipperName = promotionData.getShipperName();
            String shipperMessage;
            if (Utils.isNullOrEmpty(shipperName)) {
                shipperMessage = appContext.getString(R.string.promoMessage_noName);
            } else {
                // The shipper name fills the format placeholder in promoMessage; an empty name
                // switches to the no-name message.
                shipperMessage = String.format(appContext.getString(R.string.promoMessage), shipperName);
            }
            shipperPromotionMessageView.setText(shipperMessage);
            shipperPromotionView.setVisibility(View.VISIBLE);
        }

        // To show the dummy item tv alert
        dummyShipment = shipment.isDummyShipment();
        // Overwrites any value set through setDummyShipment with the shipment's own flag.
        txtAddlText.setVisibility(dummyShipment ? View.VISIBLE : View.GONE);
    }

    public void setDummyShipment(boolean dummyShipment) {
        // Only stores the flag and changes no view; the next setViewContent replaces it.
        this.dummyShipment = dummyShipment;
    }

}
