/*
 * Stands in for the user selecting a notification: it broadcasts the CLOSED_APP action and then
 * cancels the notification with a fixed id.
 */
package com.zalviria.sdk.coordinator;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class SimulateNotificationSelectBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        context.sendBroadcast(new Intent("com.zalviria.sdk.CLOSED_APP"));

        NotificationManager mNotificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);

        // Cancels the notification posted with this id and no tag; any other notification stays.
        mNotificationManager.cancel(1967364183);
    }

}
