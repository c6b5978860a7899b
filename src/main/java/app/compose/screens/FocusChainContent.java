package app.compose.screens;

import F0.U0_2;

import androidx.compose.runtime.Composer;

import app.addphonenumber.PinVerificationViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for pinRow holding six focus handlers. The constructor's int is dropped.
 */
public final class FocusChainContent implements Function2 {

    public final PinVerificationViewModel model;
    public final androidx.compose.ui.focus.E_2 focusA;
    public final androidx.compose.ui.focus.E_2 focusB;
    public final androidx.compose.ui.focus.E_2 focusC;
    public final androidx.compose.ui.focus.E_2 focusD;
    public final androidx.compose.ui.focus.E_2 focusE;
    public final androidx.compose.ui.focus.E_2 focusF;
    public final gs.I_2 state;

    public  FocusChainContent( PinVerificationViewModel pinVerificationViewModel,  androidx.compose.ui.focus.E_2 focusDirectionHandler,  androidx.compose.ui.focus.E_2 focusDirectionHandler2,  androidx.compose.ui.focus.E_2 focusDirectionHandler3,  androidx.compose.ui.focus.E_2 focusDirectionHandler4,  androidx.compose.ui.focus.E_2 focusDirectionHandler5,  androidx.compose.ui.focus.E_2 focusDirectionHandler6,  gs.I_2 coroutineScope,  int i) {
        this.model = pinVerificationViewModel;
        this.focusA = focusDirectionHandler;
        this.focusB = focusDirectionHandler2;
        this.focusC = focusDirectionHandler3;
        this.focusD = focusDirectionHandler4;
        this.focusE = focusDirectionHandler5;
        this.focusF = focusDirectionHandler6;
        this.state = coroutineScope;
    }

    @Override
    public final Object invoke(Object obj,  Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The mask is a fixed constant, not derived from a stored field, so every re-run passes
        // the same flags.
        int updateChangedFlags = U0_2.a(1797553);
        SmsPinScreenKt.pinRow(this.model, this.focusA, this.focusB, this.focusC, this.focusD, this.focusE, this.focusF, this.state, composer, updateChangedFlags);
        return Unit.a;
    }
}
