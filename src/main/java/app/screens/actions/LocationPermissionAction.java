package app.screens.actions;

import F0.u0_2;

import android.content.Context;

import g.j_2;

import gs.I_2;
import gs.h_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import location.LocationHelper;

import p9.a_2;

/**
 * Starts a background coroutine, then branches on the permission and location checks. Only the
 * first matching branch runs.
 */
public final class LocationPermissionAction implements Function0 {
    public final I_2 scope;
    public final Context context;
    public final a_2 client;
    public final j_2 permissionLauncher;
    public final u0_2 permissionDenied;

    public LocationPermissionAction(I_2 coroutineScope, Context context, a_2 permissionState, j_2 permissionLauncher, u0_2 mutableState2) {
        this.scope = coroutineScope;
        this.context = context;
        this.client = permissionState;
        this.permissionLauncher = permissionLauncher;
        this.permissionDenied = mutableState2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        I_2 coroutineScope = this.scope;
        DefaultSuspendLambda defaultSuspendLambda = new DefaultSuspendLambda(2, null);
        // The launch is not awaited, so the permission checks below run immediately.
        h_2.b(coroutineScope, null, null, defaultSuspendLambda, 3);
        Context context = this.context;
        if (LocationHelper.checkLocationPermission(context)) {
            this.client.b();
        } else if (!LocationHelper.hasLocationPermission(context)) {
            LocationHelper.openAppSettings(context, this.permissionLauncher);
        } else if (!LocationHelper.isLocationEnabled(context)) {
            Boolean bool = Boolean.TRUE;
            this.permissionDenied.setValue(bool);
        }
        return Unit.INSTANCE;
    }
}
