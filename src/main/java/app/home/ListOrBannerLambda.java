/*
 * Restart block with two targets chosen by kind, which reads three generic fields as different
 * types in each branch. Kind 0 treats them as an ArrayList of banners, a UserDataPreference and a
 * one-argument callback, and draws WhatsNewBannerList. Any other kind treats them as a message
 * string, an Android Context and a three-argument callback, and draws showSnackBarMessage. Both
 * branches pass the Composer from the first argument and a mask built from 1.
 */
package app.home;

import android.content.Context;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import java.io.Serializable;
import java.util.ArrayList;

import androidx.compose.runtime.RecomposeScopeImplKt;
import app.screens.actions.StoreLocatorScreensKt;
import androidx.compose.runtime.Composer;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ListOrBannerLambda implements Function2 {
    public final int kind;
    public final Serializable items;
    public final Object context;
    public final Function callback;

    /**
     * The last int selects the branch. items must be an ArrayList for kind 0 and a String for any
     * other kind, or the casts in invoke throw ClassCastException.
     */
    public ListOrBannerLambda(Serializable serializable, Object obj, Function function, int i, int i2) {
        this.kind = i2;
        this.items = serializable;
        this.context = obj;
        this.callback = function;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object content, Object changedFlags) {
        switch (this.kind) {
            case 0:
                ArrayList items = (ArrayList) this.items;
                UserDataPreference preferences = (UserDataPreference) this.context;
                Function1 onAction = (Function1) this.callback;
                Composer composer = (Composer) content;
                ((Integer) changedFlags).getClass();

                // No mask is captured, so the forwarded mask is derived from 1 alone.
                int i = RecomposeScopeImplKt.updateChangedFlags(1);
                WhatsNewBannerComposables.WhatsNewBannerList(items, preferences, onAction, composer, i);
                return Unit.INSTANCE;
            default:
                String message = (String) this.items;
                Context context = (Context) this.context;
                Function3 onActionPerformed = (Function3) this.callback;
                Composer composer2 = (Composer) content;
                ((Integer) changedFlags).getClass();

                // Same as kind 0: the incoming Integer is only type-checked, and the mask is
                // derived from 1.
                int i2 = RecomposeScopeImplKt.updateChangedFlags(1);
                StoreLocatorScreensKt.showSnackBarMessage(message, context, onActionPerformed, composer2, i2);
                return Unit.INSTANCE;
        }
    }
}
