/*
 * Two actions share one Function0, selected by switching_field. Selector 0 runs a fallback only
 * for country codes outside CountryData.countryCodes; any other selector closes the tracing span
 * that matches the details state's entry point, fires a back callback for non-ADL entries, and
 * then pops the navigation back stack.
 */
package app.storelocator.ui;

import app.support.CountryData;
import app.nav.TraceSpan;
import app.hold.HoldErrorReporter;
import app.hold.TealiumTag;
import selrirel.SelriRelDetailsState;

import com.galberio.mobile.android.preferences.alternatedeliverylocation.alternatelocationdetails.data.model.EntryPoint;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.navigation.NavHostController;

import tracing.TraceContext;

public final class ClickAction implements Function0 {
    public final int switching_field;
    public final Object first;
    public final Object second;

    public ClickAction(int i, Object first, Object second) {
        this.switching_field = i;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (this.switching_field) {
            case 0: {
                String code = (String) this.first;
                Function0 function0 = (Function0) this.second;
                // Example: if countryCodes holds the code, nothing happens; for a code not in it,
                // the stored function runs once.
                if (!CountryData.countryCodes.contains(code)) {
                    function0.invoke();
                }
                return Unit.INSTANCE;
            }
            default: {
                SelriRelDetailsState selriRelDetailsState = (SelriRelDetailsState) this.first;
                NavHostController navController2 = (NavHostController) this.second;
                // Only the ADL entry point finishes the shared TraceContext; every other entry
                // point ends the errorSink3 span and looks up the back-tag callback instead.
                if (selriRelDetailsState.getEntryPoint() == EntryPoint.ADL) {
                    TraceContext traceContext = TraceContext.analyticsLoggerHolder.getInstance();
                    if (traceContext != null) {
                        traceContext.finish();
                    }
                } else {
                    TraceSpan traceSpan = HoldErrorReporter.errorSink3;
                    if (traceSpan != null) {
                        traceSpan.end();
                    }
                    // If no callback is registered for SELECT_LOCATION_LIST_BACK_TAG, this step is
                    // skipped.
                    Function0<Unit> function02 = selriRelDetailsState.getDalleNorTealiumUtil().callbacks.get(TealiumTag.SELECT_LOCATION_LIST_BACK_TAG);
                    if (function02 != null) {
                        function02.invoke();
                    }
                }
                // Popping comes after the tracing work in both branches, so the spans are closed
                // before the screen leaves the stack.
                navController2.popBackStack();
                return Unit.INSTANCE;
            }
        }
    }
}
