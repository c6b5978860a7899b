/*
 * Holds the eight inputs of VerifyEmailScreenKt.HandleVerifyPinStates so the composable can be
 * called again later with a fresh Composer and the same values. Each field is final, set once in
 * the constructor and passed through unchanged on every call.
 */
package app.signup3;

import android.content.Context;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;

import app.emailverification.EmailVerificationViewModel;
import app.emailverification.SubcategoriesViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposeContentLambdaQ implements Function2 {
    public final String source;
    public final EmailVerificationViewModel viewModelState;
    /**
     * Holds a SubcategoriesViewModel, not a CoroutineScope; it fills the third parameter of
     * HandleVerifyPinStates.
     */
    public final SubcategoriesViewModel coroutineScope;
    public final SheetState colors;
    public final String title;
    public final Context context;
    public final Function3 content;
    public final Function0 onDismiss;

    public ComposeContentLambdaQ(String source, EmailVerificationViewModel emailVerificationViewModel, SubcategoriesViewModel subcategoriesViewModel, SheetState colors, String title, Context context, Function3 content, Function0 onDismiss, int i) {
        this.source = source;
        this.viewModelState = emailVerificationViewModel;
        this.coroutineScope = subcategoriesViewModel;
        this.colors = colors;
        this.title = title;
        this.context = context;
        this.content = content;
        this.onDismiss = onDismiss;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        ((Number) changed).intValue();
        // Arguments go in constructor order followed by the composer. The changed value above is
        // only unboxed and a constant is given to updateChangedFlags. Reordering either list would
        // hand values to the wrong parameters.
        VerifyEmailScreenKt.HandleVerifyPinStates(this.source, this.viewModelState, this.coroutineScope, this.colors, this.title, this.context, this.content, this.onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
