/*
 * Renders one of three composables chosen by kind, taking its arguments from four untyped slots
 * plus an int. Kind 0 draws the TaldaRel upgrade screen, kind 1 draws tracking content, and any
 * other kind draws a profile clickable item. The first constructor takes kind as an argument and
 * needs a NavController in the first slot. The second constructor fixes kind at 2 and fills the
 * slots for the profile item. The slots are cast on every invoke, so their runtime types must
 * match the chosen kind.
 */
package app.compose.callbacks;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.tracking.details.ButtonRenderers;

import androidx.navigation.NavHostController;
import androidx.navigation.NavController;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.function.noop.TaldaRelUiState;
import app.function.noop.TaldaRelUserEvents;

import app.tracking.dco.TrackingDetailsViewModel;

import app.deleteprofile.ProfileScreenKt;

import com.galberio.mobile.android.tracking.trackingdetails.model.TrackingDetailsModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ContentRenderer implements Function2 {
    public final int kind;
    /**
     * Holds a NavController for kind 0, a NavHostController for kind 1, and a title String for the
     * profile item.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * For kinds 0 and 1 this holds changed flags, which are ORed with 1 before updateChangedFlags.
     * For the profile item it is passed straight to ProfileClickableItem as an ordinary argument.
     */
    public final int intArg;

    public ContentRenderer(int intArg, int kind, NavController first, Object second, Object third, Object fourth) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.intArg = intArg;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                {
                    NavController navRouter = (NavController) this.first;
                    Function3 content = (Function3) this.second;
                    TaldaRelUiState uiState = (TaldaRelUiState) this.third;
                    TaldaRelUserEvents events = (TaldaRelUserEvents) this.fourth;
                    Composer composer = (Composer) obj;
                    // The flags come from intArg with the lowest bit set, so an intArg of 4
                    // becomes 5 before it reaches updateChangedFlags.
                    TaldaRelScreenKt.upgradeScreen(navRouter, content, uiState, events, composer, RecomposeScopeImplKt.updateChangedFlags(this.intArg | 1));
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    NavHostController navRouter = (NavHostController) this.first;
                    String trackingNumber = (String) this.second;
                    TrackingDetailsViewModel viewModel = (TrackingDetailsViewModel) this.third;
                    TrackingDetailsModel model = (TrackingDetailsModel) this.fourth;
                    Composer composer = (Composer) obj;
                    // The call order differs from the slot order: flags come first, then the
                    // navigator, composer, model, view model and tracking number.
                    ButtonRenderers.TrackingContent(RecomposeScopeImplKt.updateChangedFlags(this.intArg | 1), navRouter, composer, model, viewModel, trackingNumber);
                    return Unit.INSTANCE;
                }
            default:
                {
                    String title = (String) this.first;
                    Modifier modifier = (Modifier) this.second;
                    String description = (String) this.third;
                    Function0 onClick = (Function0) this.fourth;
                    Composer composer = (Composer) obj;
                    // Here the flags always start from 1, because intArg goes to the item as a
                    // plain argument.
                    int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                    ProfileScreenKt.ProfileClickableItem(title, modifier, description, this.intArg, onClick, composer, flags);
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Builds the profile-item variant. The title, modifier and description fill the first three
     * slots, and the click callback fills the fourth.
     */
    public ContentRenderer(String first, Modifier second, String third, int intArg, Function0 fourth, int i) {
        this.kind = 2;
        this.first = first;
        this.second = second;
        this.third = third;
        this.intArg = intArg;
        this.fourth = fourth;
    }
}
