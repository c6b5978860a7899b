/*
 * Replays the alert view model, the syleRix list and a SelectAllTextNotificationsAction into
 * TextNotificationsScreenKt2.SyleRixSection each time Compose invokes it. The stored changed flags
 * are merged with the lowest bit first.
 */
package app.alerts;

import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.ArrayList;

import app.flags.PhoneAlertViewModel;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ItemListContent implements Function2 {
    public final PhoneAlertViewModel viewModel;
    /**
     * The list is assigned directly, not copied, so later changes to it by the creator are visible
     * on the next invocation.
     */
    public final ArrayList syleRix;
    public final SelectAllTextNotificationsAction selectAllAction;

    public final int changedFlags;

    public ItemListContent(PhoneAlertViewModel phoneAlertViewModel, ArrayList syleRix, SelectAllTextNotificationsAction selectAllTextNotificationsAction, int changedFlags) {
        this.viewModel = phoneAlertViewModel;
        this.syleRix = syleRix;
        this.selectAllAction = selectAllTextNotificationsAction;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        ((Integer) changedObject).intValue();
        // For example, changedFlags 0 becomes 1 before updateChangedFlags.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        TextNotificationsScreenKt2.SyleRixSection(this.viewModel, this.syleRix, this.selectAllAction, (Composer) composerObject, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
