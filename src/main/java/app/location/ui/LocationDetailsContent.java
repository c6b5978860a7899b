package app.location.ui;

import F0.U0_2;
import F0.u0_2;

import W2.m;

import androidx.compose.runtime.Composer;

import android.location.Location;

import app.findlocation.FindLocationUserEvent;
import app.findlocation.FindLocationUserState;
import app.pickup2.PickUpUpsLocationViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for PickUpMainContent that holds all twelve captured arguments so the call can be
 * repeated unchanged.
 */
public final class LocationDetailsContent implements Function2 {
    public final PickUpUpsLocationViewModel viewModel;
    public final FindLocationUserEvent header;
    public final FindLocationUserState content;
    public final androidx.compose.material3.h0_2 topBar;
    public final androidx.compose.material3.h0_2 bottomBar;
    public final m state;
    public final int mode;
    public final p9.a_2 scope;
    public final u0_2 selected;
    public final u0_2 result;
    public final Location location;
    public final int flags;

    public LocationDetailsContent(PickUpUpsLocationViewModel pickUpUpsLocationViewModel, FindLocationUserEvent findLocationHeader, FindLocationUserState findLocationContent, androidx.compose.material3.h0_2 topBarType, androidx.compose.material3.h0_2 bottomBarType, m navController, int mode, p9.a_2 permissionState, u0_2 mutableState, u0_2 mutableState2, Location location, int flags) {
        this.viewModel = pickUpUpsLocationViewModel;
        this.header = findLocationHeader;
        this.content = findLocationContent;
        this.topBar = topBarType;
        this.bottomBar = bottomBarType;
        this.state = navController;
        this.mode = mode;
        this.scope = permissionState;
        this.selected = mutableState;
        this.result = mutableState2;
        this.location = location;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The low bit marks this call as forced; the remaining bits come from the caller's
        // original changed flags.
        int updateChangedFlags = U0_2.a(this.flags | 1);
        // The argument order must match PickUpMainContent exactly, because several parameters
        // share a type and swapping them would still compile.
        ComposableHelpersKt.PickUpMainContent(this.viewModel, this.header, this.content, this.topBar, this.bottomBar, this.state, this.mode, this.scope, this.selected, this.result, this.location, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
