/*
 * Compose content callback that holds two untyped values, a kind number and a flags value. Kind 0
 * renders the email screen description. Any other kind renders login content. Both branches pass
 * the Composer and the stored flags with the lowest bit set.
 */
package app.callbacks2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import android.content.Context;

import androidx.compose.runtime.Composer;

import com.galberio.mobile.android.util.SourceScreenName;

import membership.emailedit.EmailEditViewModel;

import app.shipping3.LoginComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableTwoWayLambda implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final int flags;

    /**
     * Unlike the sibling switch callbacks, the first int is kept as flags and the second selects
     * the branch.
     */
    public ComposableTwoWayLambda(Object obj, int i, int i2, Object obj2) {
        this.kind = i2;
        this.first = obj;
        this.second = obj2;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // For kind 0, first must be an EmailEditViewModel and second a SourceScreenName. For any
        // other kind, first must be a String and second a Context.
        switch (this.kind) {
            case 0:
                EmailEditViewModel emailEditViewModel = (EmailEditViewModel) this.first;
                SourceScreenName sourceScreenName = (SourceScreenName) this.second;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Stored flags of 0 are sent as updateChangedFlags(1), and 2 as
                // updateChangedFlags(3).
                EmailEnrollmentScreenKt.renderDescription(emailEditViewModel, sourceScreenName, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            default:
                String str = (String) this.first;
                Context context = (Context) this.second;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                LoginComposables.showLoginContent(str, context, composer2, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
        }
    }
}
