/*
 * Serves three different click callbacks from one class, chosen by kind. The kind decides how
 * target is cast: kind 0 expects a PremiumInfoState, kind 1 a DravoVexViewModel, and any other
 * kind a PickUpAtUPSLocationBaseState. A target of another type causes a ClassCastException. Every
 * branch returns Unit.
 */
package app.premium5;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.accesspoint.PickUpAtUPSLocationBaseState;
import app.miratec.DravoVexViewModel;

import premiumupgrade2.PremiumActionTag;

import premium.enrollment.PremiumInfoState;

public final class ClickHandler implements Function0 {
    public final int kind;
    public final Object target;

    public ClickHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Looks up the callback registered for the back tag.
                Function0<Unit> function = ((PremiumInfoState) this.target).getPremiumTags().getCallbacks().get(PremiumActionTag.PREMIUM_UPGRADE_INFO_BACK_TAG);
                // If no callback is registered for the tag, the click does nothing.
                if (function != null) {
                    function.invoke();
                    break;
                }
                break;
            case 1:
                DravoVexViewModel dravoVexViewModel = (DravoVexViewModel) this.target;
                dravoVexViewModel.updateRecipientName("");
                break;
            default:
                PickUpAtUPSLocationBaseState forceUpdate = (PickUpAtUPSLocationBaseState) this.target;
                // Sets the dialog-visibility state to false, which hides the missing-inputs
                // dialog.
                forceUpdate.getShowMissingInputsDialog().setValue(false);
                break;
        }
        return Unit.INSTANCE;
    }
}
