/*
 * Re-invokes either a return-to-sender title row or a confirmation screen through one Function2,
 * depending on which constructor built it. Each constructor fixes the mode and spreads its values
 * over the heading, subtitle and body fields. invoke then casts those fields back according to the
 * mode.
 */
package app.ui.delivery;

import com.galberio.mobile.android.claims.adddocuments.model.ObnoVioConfirmationUiState;

import androidx.compose.runtime.Composer;

import obnovio.ObnoVioComposables;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 *
 * This class implements the Function2 interface and provides a unified way to invoke
 * different Composable rendering methods depending on a configured mode.
 */
public final class DualModeTitleFunction implements Function2 {
    public final int mode;
    public final Object heading;
    /**
     * The one typed slot: both constructors put their title String here.
     */
    public final String subtitle;
    public final Object body;

    // Constructor for ObnoVioConfirmationUiState mode
    public DualModeTitleFunction(ObnoVioConfirmationUiState heading, String title, Function3 body, int changedFlags) {
        // Mode 1 sends invoke to the confirmation branch, with heading as the UI state and body as
        // the Function3 content.
        this.mode = 1;
        this.heading = heading;
        this.subtitle = title;
        this.body = body;
    }

    // Constructor for ReturnToSenderScreens mode
    public DualModeTitleFunction(String title, String value, String body, int changedFlags) {
        // Mode 0 stores value in heading and the body String in body, so TitleRow later receives
        // title, value and body in that order.
        this.mode = 0;
        this.subtitle = title;
        this.heading = value;
        this.body = body;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object val, Object val2) {
        // Any mode other than 0 is treated as the confirmation case.
        switch (this.mode) {
            case 0:
                String value = (String) this.heading;
                String value2 = (String) this.body;
                Composer composer = (Composer) val;
                val2.getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                ReturnToSenderScreens.TitleRow(this.subtitle, value, value2, composer, changed);
                return Unit.INSTANCE;
            default:
                // These casts hold because only the ObnoVioConfirmationUiState constructor sets a
                // non-zero mode.
                ObnoVioConfirmationUiState uiState = (ObnoVioConfirmationUiState) this.heading;
                Function3 content = (Function3) this.body;
                Composer composer2 = (Composer) val;
                val2.getClass();
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(1);
                ObnoVioComposables.showConfirmation(uiState, this.subtitle, content, composer2, changed2);
                return Unit.INSTANCE;
        }
    }
}
