/*
 * Loads all saved address book entries in detail and hands them to a listener only when the
 * service reports success. doInBackground sends the retrieve request, parses a non-empty reply,
 * and prints and ignores any exception. onPostExecute dismisses the dialog first. It then does
 * nothing while retryAction is set, and calls handleLoginFailure when the session has expired.
 * Otherwise it calls the listener only on a successful status, and shows a no-address toast in
 * every other case.
 */
package com.galberio.mobile.android.backgroundtasks;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.AppBase;
import com.galberio.mobile.android.common.WebServiceAsyncAction;
import com.galberio.mobile.constants.AppValues;
import com.galberio.mobile.android.util.Utils;
import com.galberio.mobile.webservices.addressbook.parse.ParseAddressBookRetrieveResponse;
import com.galberio.mobile.webservices.addressbook.request.AddressBookRetrieveRequest;
import com.galberio.mobile.webservices.addressbook.response.AddressBookRetrieveResponse;
import com.galberio.mobile.constants.ResponseStatusCode;

public class LoadAddressBook extends AsyncTask<Void, Void, Void> {
    private OnAddressBookLoadListener listener;
    private ProgressDialog dialog = null;
    private AddressBookRetrieveResponse responseList = null;
    private AppBase context;

    public interface OnAddressBookLoadListener {
        void onAddressBookLoaded(AddressBookRetrieveResponse response);
    }

    public LoadAddressBook(AppBase context, OnAddressBookLoadListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void onPreExecute() {
        // Writes the current web-service action into the activity's shared field before the
        // request starts.
        context.CURRENT_ASYNC_TASK = WebServiceAsyncAction.ADDRESS_BOOK;
        dialog = context.showProgressDialog(context.getString(R.string.load_address_book));
        dialog.setIndeterminate(true);
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    protected Void doInBackground(Void... params) {

        AddressBookRetrieveRequest request = new AddressBookRetrieveRequest();

        try {
            // The search type "ALL" and indicator "T" are fixed, so every call requests the same
            // search.
            request.getSearchParameter().setSearchType("ALL");
            request.setDetailAddressListIndicator("T");

            String strResponse = context.sendWebServiceRequest(request, AppValues.wsDomain, "AddressBook",
                    "http://www.galberio.com/XMLSchema/XOLTWS/AddressBook/v1.0");

            if (!Utils.isNullOrEmpty(strResponse)) {
                responseList = ParseAddressBookRetrieveResponse.parseResponse(strResponse);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    protected void onPostExecute(Void result) {

        context.dismissProgressDialog();
        // Both flags are read from the activity after the request has run, so their values at that
        // moment decide which branch runs.
        if (!context.retryAction) {
            if (context.sessionExpired) {
                context.handleLoginFailure();
            } else {
                if (responseList != null) {
                    // Every status other than success, including a fault, gets the same toast as a
                    // missing reply. As a result the listener never receives null.
                    ResponseStatusCode code = responseList.getResponseStatusCode();

                    if (code == ResponseStatusCode.SUCCESSFUL_RESPONSE) {
                        listener.onAddressBookLoaded(responseList);
                    } else {
                        Toast.makeText(context, R.string.no_address_found, Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(context, R.string.no_address_found, Toast.LENGTH_LONG).show();
                }
            }
        }
    }

}
