package com.ixnotec;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Broadcasts of the SDK that stay inside the app: receivers registered here get, on the main
 * thread, the intents whose action their filter matches.
 */
public class NuanceBroadcastManager {
    private static NuanceBroadcastManager instance;
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Registration> registrations = new ArrayList<>();

    private static class Registration {
        final BroadcastReceiver receiver;
        final IntentFilter filter;

        Registration(BroadcastReceiver receiver, IntentFilter filter) {
            this.receiver = receiver;
            this.filter = filter;
        }
    }

    private NuanceBroadcastManager(Context context) {
        this.context = context;
    }

    public static synchronized NuanceBroadcastManager getInstance(Context context) {
        if (instance == null) {
            instance = new NuanceBroadcastManager(context.getApplicationContext());
        }
        return instance;
    }

    public void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        synchronized (registrations) {
            registrations.add(new Registration(receiver, filter));
        }
    }

    public void unregisterReceiver(BroadcastReceiver receiver) {
        synchronized (registrations) {
            for (int i = registrations.size() - 1; i >= 0; i--) {
                if (registrations.get(i).receiver == receiver) {
                    registrations.remove(i);
                }
            }
        }
    }

    public void sendBroadcast(final Intent intent) {
        final List<BroadcastReceiver> receivers = new ArrayList<>();
        synchronized (registrations) {
            for (Registration registration : registrations) {
                if (registration.filter.hasAction(intent.getAction())) {
                    receivers.add(registration.receiver);
                }
            }
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (BroadcastReceiver receiver : receivers) {
                    receiver.onReceive(context, intent);
                }
            }
        });
    }
}
