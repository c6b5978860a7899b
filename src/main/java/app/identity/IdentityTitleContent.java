/*
 * Captures an AddPhoneNumberState, a Context, a Function3 content slot, a NavHostController, title
 * and subtitle strings, a PhoneNumberViewModel and two MutableState holders. It renders
 * AddPhoneNumberScreenKt.ScreenContent with them when invoked with a Composer, then returns Unit.
 * The MutableState fields are passed as holders and not read here, so the composable sees whatever
 * values they hold when it reads them.
 */
package app.identity;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

import android.content.Context;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import phoneverify.PhoneNumberViewModel;

import phone.enrollment.AddPhoneNumberState;

import androidx.navigation.NavHostController;

public final class IdentityTitleContent implements Function2 {
    public final AddPhoneNumberState config;
    public final Context context;
    public final Function3 content;
    public final NavHostController navigator;
    public final String title;
    public final PhoneNumberViewModel state;
    public final String subtitle;
    /**
     * Passed to ScreenContent unchanged, together with trailingIcon; invoke never calls getValue
     * or setValue on either holder.
     */
    public final MutableState leadingIcon;
    public final MutableState trailingIcon;

    /**
     * Arguments map to fields in order. The AddPhoneNumberState is stored as config and the
     * PhoneNumberViewModel as state, and the final int is not stored.
     */
    public IdentityTitleContent(AddPhoneNumberState addPhoneNumberState, Context context, Function3 content, NavHostController navController, String title, PhoneNumberViewModel phoneNumberViewModel, String subtitle, MutableState leadingIcon, MutableState trailingIcon, int i) {
        this.config = addPhoneNumberState;
        this.context = context;
        this.content = content;
        this.navigator = navController;
        this.title = title;
        this.state = phoneNumberViewModel;
        this.subtitle = subtitle;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
    }

    @Override
    public Object invoke(Object composerObj, Object changed) {
        Composer composer = (Composer) composerObj;
        ((Integer) changed).intValue();
        AddPhoneNumberState addPhoneNumberState = this.config;
        Context context = this.context;
        Function3 content = this.content;
        NavHostController navController = this.navigator;
        String title = this.title;
        PhoneNumberViewModel phoneNumberViewModel = this.state;
        String subtitle = this.subtitle;
        MutableState leadingIcon = this.leadingIcon;
        // The argument order follows the constructor and ends with the Composer and
        // updateChangedFlags(1), which sets only the lowest changed bit.
        AddPhoneNumberScreenKt.ScreenContent(
                addPhoneNumberState,
                context,
                content,
                navController,
                title,
                phoneNumberViewModel,
                subtitle,
                leadingIcon,
                this.trailingIcon,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
