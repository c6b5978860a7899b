package app.home;

import android.content.Context;
import app.account3.HomeViewModel;
import com.galberio.mobile.android.tracking.home.model.HomePageTrackItem;
import navigation.HostNavController;
import coroutines.LaunchScope;
import androidx.compose.runtime.Composer;
import runtime.ComposeUtils;
import runtime.MutableState2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Recomposition slot for ShipFromRow. It holds every argument, so a rerun rebuilds the row with
 * exactly the values captured at creation.
 */
public final class HomePageTrackLambda implements Function2 {
    public final String title;
    public final String subtitle;
    public final LaunchScope scope;
    public final Function0 onClick;
    public final HostNavController navigator;
    public final MutableState2 flagState;
    public final HomeViewModel state;
    public final Context context;
    public final Function3 content;
    public final MutableState2 visibleState;
    public final int changedFlags;
    public final HomePageTrackItem trackItem;

    public HomePageTrackLambda(int changedFlags, int i, MutableState2 flagState, MutableState2 visibleState, HostNavController navigator, Context context, HomePageTrackItem trackItem, LaunchScope scope, String title, String subtitle, Function0 onClick, Function3 content, HomeViewModel state) {
        this.title = title;
        this.subtitle = subtitle;
        this.scope = scope;
        this.onClick = onClick;
        this.navigator = navigator;
        this.flagState = flagState;
        this.state = state;
        this.context = context;
        this.content = content;
        this.visibleState = visibleState;
        this.changedFlags = changedFlags;
        this.trackItem = trackItem;
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        Composer c = (Composer) composer;
        ((Integer) i).getClass();
        // Only bit 0 is used as metadata. The captured changedFlags go into ShipFromRow as its
        // first, ordinary argument.
        int metadata = ComposeUtils.updateChangedFlags(1);
        DeliveredContentKt.ShipFromRow(changedFlags, metadata, flagState, visibleState, navigator, context, c, trackItem, this.scope, this.title, subtitle, onClick, content, state);
        return Unit.INSTANCE;
    }
}
