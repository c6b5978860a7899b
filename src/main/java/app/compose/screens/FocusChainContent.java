/*
 * Binds a PIN view model, six FocusRequesters and a CoroutineScope, and when invoked with a
 * Composer it re-calls SmsPinScreenKt.pinRow with them in the order given. The requesters keep
 * their constructor order A to F. Swapping two constructor arguments or fields therefore swaps
 * which requester pinRow receives in those positions.
 */
package app.compose.screens;

import androidx.compose.ui.focus.FocusRequester;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import app.addphonenumber.PinVerificationViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FocusChainContent implements Function2 {

    public final PinVerificationViewModel model;
    public final FocusRequester focusA;
    public final FocusRequester focusB;
    public final FocusRequester focusC;
    public final FocusRequester focusD;
    public final FocusRequester focusE;
    public final FocusRequester focusF;
    /**
     * Forwarded as pinRow's last value argument, ahead of the Composer.
     */
    public final CoroutineScope state;

    public  FocusChainContent( PinVerificationViewModel pinVerificationViewModel,  FocusRequester focusDirectionHandler,  FocusRequester focusDirectionHandler2,  FocusRequester focusDirectionHandler3,  FocusRequester focusDirectionHandler4,  FocusRequester focusDirectionHandler5,  FocusRequester focusDirectionHandler6,  CoroutineScope coroutineScope,  int i) {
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
        // The changed-flags input is a fixed constant rather than a stored mask, so every
        // invocation passes pinRow the same normalized value, however the object was built.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1797553);
        SmsPinScreenKt.pinRow(this.model, this.focusA, this.focusB, this.focusC, this.focusD, this.focusE, this.focusF, this.state, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
