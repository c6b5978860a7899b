/*
 * The constructor used picks the behaviour. The int constructor sets kind 0, which renders
 * DeliveryAlertContent.emptyAlertsMessage with the Composer and a mask of 1 through
 * updateChangedFlags. The no-argument constructor sets kind 1, which takes a SaverScope and a
 * SaveableValue and returns the value field of the latter.
 */
package app.sylerix;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.saveable.SaverScope;

import androidx.compose.runtime.RecomposeScopeImplKt;
import app.saveable.SaveableValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SwitchedFunction2 implements Function2 {
    private final int kind;

    public SwitchedFunction2() {
        this.kind = 1;
    }

    public SwitchedFunction2(int unused) {
        this.kind = 0;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                DeliveryAlertContent.emptyAlertsMessage(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            default: {
                SaverScope scope = (SaverScope) p1;
                return ((SaveableValue) p2).value;
            }
        }
    }
}
