/*
 * A callback that does nothing: invoke returns Unit.INSTANCE for every kind, and the stored kind
 * changes nothing.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpCallback implements Function0 {
    public final /* synthetic */ int kind;

    public NoOpCallback(int ignored) { this.kind = ignored; }

    @Override
    public final Object invoke() { switch (kind) { case 0: { return Unit.INSTANCE; } default: { return Unit.INSTANCE; } } }
}
