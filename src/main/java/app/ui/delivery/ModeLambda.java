/*
 * Two-argument callback with three modes: 0 renders the tracking title, 1 acts as a saver that
 * returns the value inside a SaverData, and other modes render the privacy header row. Only mode 1
 * returns something other than Unit.
 */
package app.ui.delivery;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.saveable.SaverScope;

import app.signup3.PrivacyScreens;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import saver.SaverData;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ModeLambda implements Function2 {
    public final /* synthetic */ int mode;

    /**
     * The no-argument constructor picks the saver mode.
     */
    public /* synthetic */ ModeLambda() {
        this.mode = 1;
    }

    public /* synthetic */ ModeLambda(int i, int i2) {
        this.mode = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                AddressCardComposablesKt.ShowTrackingTitle(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                SaverScope saverScope = (SaverScope) obj;
                // The SaverScope is cast but ignored; the result is whatever SaverData.value
                // holds.
                return ((SaverData) obj2).value;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                PrivacyScreens.HeaderRow(composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
