package com.ixnotec.chat.components;

import android.content.Context;

import com.ixnotec.Listener.OnHybridEngageListener;

/**
 * The JavaScript bridge that NuanMessaging adds to a hybrid web view, holding the app's listener.
 */
public class IJSFToCEAPIInterface {
    private final Context context;
    private final OnHybridEngageListener listener;

    public IJSFToCEAPIInterface(Context context, OnHybridEngageListener listener) {
        this.context = context;
        this.listener = listener;
    }
}
