/*
 * Lets the Compose runtime replay a SubmitButton call. The constructor captures every argument of
 * the first call, and invoke passes them back unchanged with the Composer it is given. The boxed
 * Integer overload only unwraps the value and delegates to the int overload. The int that the
 * runtime hands in is never used; only the stored flags reach the callee.
 */
package app.login.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.login2.ForgotPasswordViewModel;

import com.galberio.mobile.android.core.model.InputWrapper;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition lambda for SubmitButton, keeping the original caller's changed flags in
 * changedFlags.
 */
public final class LoginFieldsContent implements Function2<Composer, Integer, Unit> {
    public final Function0<Unit> onClick;
    public final Modifier modifier;
    public final CoroutineScope scope;
    public final ForgotPasswordViewModel stateHolder;
    public final InputWrapper primaryInput;
    public final InputWrapper secondaryInput;
    public final int changedFlags;

    public LoginFieldsContent(Function0<Unit> onClick, Modifier modifier, CoroutineScope scope, ForgotPasswordViewModel stateHolder, InputWrapper primaryInput, InputWrapper secondaryInput, int changedFlags) {
        this.onClick = onClick;
        this.modifier = modifier;
        this.scope = scope;
        this.stateHolder = stateHolder;
        this.primaryInput = primaryInput;
        this.secondaryInput = secondaryInput;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Composer composer, Integer num) {
        invoke(composer, num.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // ORs 1 into the captured flags before updateChangedFlags. For example, captured 6 (0b110)
        // becomes 7 (0b111); in Compose's changed-bits convention the low bit forces the call, so
        // the replay is not skipped.
        ResetPasswordScreens.SubmitButton(this.onClick, this.modifier, this.scope, this.stateHolder, this.primaryInput, this.secondaryInput, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
    }
}
