package com.zalviria.sdk.connectivity;

import android.app.Activity;
import android.app.AlertDialog;

import java.util.Observable;

/**
 * Tells its observers each connectivity change that ConnectivityBroadcast reports, as a
 * ConnectivityState. Its offline alert lets the person retry or quit the task.
 */
public class ConnectivityMonitor extends Observable {

    private boolean connected = true;

    public void onConnectivityChanged(boolean connected) {
        this.connected = connected;
        publish(new ConnectivityState(connected, false));
    }

    public void showAlert(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setMessage("No internet connection. Connect and retry, or quit the task.")
                .setCancelable(false)
                .setPositiveButton("Retry", (dialog, which) ->
                        onConnectivityChanged(ConnectivityBroadcast.isConnected(activity)))
                .setNegativeButton("Quit", (dialog, which) ->
                        publish(new ConnectivityState(connected, true)))
                .show();
    }

    private void publish(ConnectivityState state) {
        setChanged();
        notifyObservers(state);
    }

    public static final class ConnectivityState {
        private final boolean connected;
        private final boolean finish;

        public ConnectivityState(boolean connected, boolean finish) {
            this.connected = connected;
            this.finish = finish;
        }

        public boolean isConnected() {
            return connected;
        }

        public boolean shouldFinish() {
            return finish;
        }
    }
}
