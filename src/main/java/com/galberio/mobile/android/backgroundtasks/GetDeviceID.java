package com.galberio.mobile.android.backgroundtasks;

import android.os.AsyncTask;

import com.welrovex.mobile.android.FraudForceManager;
import com.galberio.mobile.android.base.AppBase;
import com.galberio.mobile.constants.AppValues;

/**
 * Thread that obtains the device ID in the background. Once it is done the data
 * is stored in application memory and the onRetrieveDeviceID method is called on
 * the listener, if one was given.
 * 
 */
public class GetDeviceID extends AsyncTask<Void, Void, String> {

    private RetriveDeviceIDListener retrieveListener = null;
    private AppBase appContext = null;

    /**
     * Constructor for class
     * 
     * @param context The application context
     */
    public GetDeviceID(AppBase context)
    {
        appContext = context;

    }

    /**
     * Constructor for class
     * 
     * @param context The application context
     * @param listener The listener that will receive the device ID after it is
     *            retrieved
     */
    public GetDeviceID(AppBase context, RetriveDeviceIDListener listener)
    {
        appContext = context;
        retrieveListener = listener;
    }

    @Override
    protected String doInBackground(Void... voids)
    {
        // Runs on the background thread; the result is stored only on the UI thread.
        return FraudForceManager.INSTANCE.getBlackbox(appContext);
    }

    @Override
    protected void onPostExecute(String result)
    {

        // store the device ID in memory
        AppValues.deviceID = result;

        // The listener gets no argument and should read AppValues.deviceID.
        if (retrieveListener != null)
            retrieveListener.onRetrieveDeviceID();
    }

    public interface RetriveDeviceIDListener {

        public void onRetrieveDeviceID();
    }
}
