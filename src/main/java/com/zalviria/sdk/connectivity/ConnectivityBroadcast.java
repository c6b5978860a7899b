/*
 * Watches network connectivity through the CONNECTIVITY_ACTION system broadcast and reports it to
 * a ConnectivityMonitor. The constructor reads the current state and reports it right away, so a
 * listener gets an initial value even if no broadcast ever arrives. After that onReceive re-reads
 * the state on each broadcast and calls the listener only when the boolean flips. The static
 * register and unregister helpers pair the receiver with a Context.
 */
package com.zalviria.sdk.connectivity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

public class ConnectivityBroadcast extends BroadcastReceiver {

    /**
     * Last state reported to the listener; it drives the change check in onReceive.
     */
    private boolean connected;

    private final ConnectivityMonitor listener;

    public ConnectivityBroadcast(ConnectivityMonitor listener, Context context) {
        super();

        this.listener = listener;
        this.connected = isConnected(context);
        // Fires even though nothing has changed yet, handing the listener its starting value.
        this.listener.onConnectivityChanged(connected);
    }

    public static BroadcastReceiver register(Context context, ConnectivityMonitor listener) {
        BroadcastReceiver receiver = new ConnectivityBroadcast(listener, context);

        context.registerReceiver(
                receiver,
                new IntentFilter(
                        ConnectivityManager.CONNECTIVITY_ACTION
                )
        );

        return receiver;
    }

    /**
     * Builds one line of text from the intent's action, component and every extra key with its
     * value, or " no extras" when the bundle is null.
     */
    private String describeIntent(Intent intent) {
        StringBuilder sb = new StringBuilder();

        sb.append("action: ").append(intent).append(intent.getAction())
                .append(" component: ").append(intent.getComponent())
                .append(" ");

        Bundle extras = intent.getExtras();

        if (extras != null) {
            for (String key : extras.keySet()) {
                sb.append("key [").append(key).append("]: ")
                        .append(extras.get(key));
            }

        } else {
            sb.append(" no extras");
        }

        return sb.toString();
    }

    public static void unregister(Context context, BroadcastReceiver receiver) {
        context.unregisterReceiver(receiver);
    }

    public static boolean isConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();

        // With no active network the result is false, so "no network" and "network not connected"
        // are reported the same way.
        return activeNetwork != null && activeNetwork.isConnected();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equalsIgnoreCase(ConnectivityManager.CONNECTIVITY_ACTION)) {
            describeIntent(intent);

            boolean connected = isConnected(context);

            // Duplicate broadcasts are dropped: if the last report was true and the device is
            // still connected, the listener is not called.
            if (this.connected != connected) {
                this.connected = connected;
                listener.onConnectivityChanged(connected);
            }

        }
    }
}
