package com.galberio.mobile.android.backgroundtasks;

import android.os.AsyncTask;

import com.galberio.mobile.android.base.AppBase;
import com.galberio.mobile.android.collectionitems.TrackingItem;
import com.galberio.mobile.constants.AppValues;
import com.galberio.mobile.android.util.Utils;
import com.galberio.mobile.webservices.track.history.parse.ParseTrackHistoryResponse;
import com.galberio.mobile.webservices.track.history.request.TrackHistoryRetrieveRequest;
import com.galberio.mobile.webservices.track.history.response.TrackHistoryResponse;
import com.galberio.mobile.webservices.track.history.type.TrackHistoryData;

import java.util.ArrayList;

/**
 * Loads the user's track history and hands the list of tracking items to the listener, an empty
 * list on any failure.
 */
public class RetrieveTrackHistory extends AsyncTask<Void, Void, Void> {

    /**
     * Use the current application context to make the SOAP request
     */
    private AppBase context = null;

    /**
     * Object for interface implemented from the parent to handle the
     * information returned
     */
    private RetrieveTrackHistoryListener trackListener = null;

    /**
     * Filled in doInBackground and read in onPostExecute; AsyncTask orders those two calls, so no
     * extra locking is used.
     */
    ArrayList<TrackingItem> trackItemList = new ArrayList<TrackingItem>();

    /**
     * The UI context in which the app is running.
     *
     * @param context The UI context in which the app is running
     * @param listener        The listener to handle the data returned
     */
    public RetrieveTrackHistory(AppBase context, RetrieveTrackHistoryListener listener) {
        this.context = context;
        this.trackListener = listener;
    }

    /**
     * Called in the background to perform the web service request.
     *
     * @param params Object array for different parameters that are passed in
     * @return Returns null in all cases
     */
    @Override
    protected Void doInBackground(Void... params) {
        TrackHistoryRetrieveRequest retrieve = new TrackHistoryRetrieveRequest();
        retrieve.getUserData().setLocale(AppValues.localeString);
        retrieve.buildXML();
        try {

            String retrieveResponse = context.sendWebServiceRequest(retrieve, AppValues.wsDomain, "TrackHistory",
                    "http://www.galberio.com/XMLSchema/XOLTWS/TrackHistory/v1.0");

            // A "RETRY" reply only sets the retry flag and leaves the list as it was.
            if (retrieveResponse.equals("RETRY")) {
                context.retryAction = true;
            } else {
                if (!Utils.isNullOrEmpty(retrieveResponse)) {
                    TrackHistoryResponse response = ParseTrackHistoryResponse.parseResponse(retrieveResponse);
                    if (response != null) {
                        // Cleared only once a response has parsed, so a parse failure keeps
                        // earlier contents.
                        trackItemList.clear();
                        if (!response.isFaultResponse()) {

                            // Collected but not passed on anywhere in this method.
                            ArrayList<String> trackingNumbers = new ArrayList<String>();

                            for (TrackHistoryData data : response.getTrackHistoryData()) {

                                TrackingItem item = new TrackingItem();
                                item.setTrackingNumber(data.getInquiryNumber());
                                trackingNumbers.add(data.getInquiryNumber());
                                item.setShipmentNickName(Utils.HtmlToString(data.getInquiryNickname()));
                                item.getStatus().setDescription(Utils.HtmlToString(data.getStatusDescription()));
                                item.getStatus().setCode(data.getStatusCode());
                                item.setLastActivityTime(data.getLastActivityScanTimeStamp());

                                addToTrackingList(item);
                            }

                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Appends the item unless an entry with the same tracking number and nickname, ignoring case,
     * exists. In that case the entry is replaced and moved to the front. Entries with a null
     * number or nickname never match, and a null item is appended as-is.
     */
    public void addToTrackingList(TrackingItem item) {

        if (trackItemList == null) {
            trackItemList = new ArrayList<TrackingItem>();
        }

        boolean reOrder = false;

        if (item != null) {
            if (trackItemList.size() > 0) {
                for (int index = 0; index < trackItemList.size(); index++) {
                    TrackingItem itemInList = trackItemList.get(index);
                    if (itemInList != null && itemInList.getTrackingNumber() != null && itemInList.getShipmentNickName() != null && item.getTrackingNumber() != null
                            && item.getTrackingNumber().equalsIgnoreCase(itemInList.getTrackingNumber()) && item.getShipmentNickName() != null
                            && item.getShipmentNickName().equalsIgnoreCase(itemInList.getShipmentNickName())) {
                        // Removing before adding at 0 keeps a single copy. The break stops the
                        // loop before the shifted indexes can skip or repeat entries.
                        trackItemList.remove(index);
                        trackItemList.add(0, item);
                        reOrder = true;
                        break;
                    }

                }
            }
        }

        if (!reOrder) {
            trackItemList.add(item);
        }

    }

    /**
     * Once the retrieval is done, notify the main thread through the
     * established listener
     *
     * @param result The result from the retrieval
     */
    @Override
    protected void onPostExecute(Void result) {
        if (trackListener != null) {
            trackListener.onTrackHistoryRetrieved(trackItemList);
        }
    }

    /**
     * The classes that use this async task must implement this interface to
     * receive the result from the background tasks
     *
     */
    public interface RetrieveTrackHistoryListener {
        public void onTrackHistoryRetrieved(ArrayList<TrackingItem> trackingItems);
    }

}
