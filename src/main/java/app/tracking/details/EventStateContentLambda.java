/*
 * Packages thirteen values for TrackingMoreOptionsKt.MoreOptionsList and renders that list when
 * Compose invokes it with a Composer and an Integer. invoke reads every field into a local, then
 * passes them on in constructor order and appends the Composer and the normalised flags. The
 * MutableState, the Function1 selection callback and the CoroutineScope are handed over as
 * references, so the list shares the caller's state holder, callback and scope.
 */
package app.tracking.details;

import androidx.compose.runtime.Composer;

import app.tracking.dco.TrackingDetailsViewModel;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;
import com.galberio.mobile.android.tracking.trackingdetails.model.EventStateHolder;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class EventStateContentLambda implements Function2 {
    public final TrackingDetailsViewModel viewModel;
    public final MutableState state;
    public final boolean isExpanded;
    /**
     * Selection callback from the caller; this class stores it and passes it on but never calls
     * it.
     */
    public final Function1 onSelect;
    public final boolean isEnabled;
    public final boolean isVisible;
    /**
     * isEnabled, isVisible and isEditable sit side by side in both the constructor and the call,
     * so swapping any two would compile without complaint; keep both orders in step.
     */
    public final boolean isEditable;
    public final String title;
    public final EventStateHolder eventStateHolder;
    public final CoroutineScope coroutineScope;
    public final UserDataPreference userDataPreference;
    /**
     * title and message are both Strings at separate positions in the call, so exchanging them
     * would also compile.
     */
    public final String message;
    public final boolean isSelected;

    /**
     * changedFlags is accepted but not kept; invoke always passes 1 to updateChangedFlags instead.
     */
    public EventStateContentLambda(TrackingDetailsViewModel viewModel, MutableState state, boolean isExpanded, Function1 onSelect, boolean isEnabled, boolean isVisible, boolean isEditable, String title, EventStateHolder eventStateHolder, CoroutineScope coroutineScope, UserDataPreference userDataPreference, String message, boolean isSelected, int changedFlags) {

        this.viewModel = viewModel;
        this.state = state;
        this.isExpanded = isExpanded;
        this.onSelect = onSelect;
        this.isEnabled = isEnabled;
        this.isVisible = isVisible;
        this.isEditable = isEditable;
        this.title = title;
        this.eventStateHolder = eventStateHolder;
        this.coroutineScope = coroutineScope;
        this.userDataPreference = userDataPreference;
        this.message = message;
        this.isSelected = isSelected;
    }

    /**
     * Each invocation rebuilds the same argument list from final fields, so repeated calls render
     * identical inputs. The Integer argument must be non-null because it is unboxed, though its
     * value is ignored.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        TrackingDetailsViewModel viewModel = this.viewModel;
        MutableState state = this.state;
        boolean isExpanded = this.isExpanded;
        Function1 onSelect = this.onSelect;
        boolean isEnabled = this.isEnabled;
        boolean isVisible = this.isVisible;
        boolean isEditable = this.isEditable;
        String title = this.title;
        EventStateHolder eventStateHolder = this.eventStateHolder;
        CoroutineScope coroutineScope = this.coroutineScope;
        UserDataPreference userDataPreference = this.userDataPreference;
        String message = this.message;
        boolean isSelected = this.isSelected;


        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);

        TrackingMoreOptionsKt.MoreOptionsList(viewModel, state, isExpanded, onSelect, isEnabled, isVisible, isEditable, title, eventStateHolder, coroutineScope, userDataPreference, message, isSelected, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
