/*
 * Turns a one-argument callback into one of two actions chosen by kind. Kind 0 stores a Boolean
 * into WelviNixSubmitter.booleanState. Any other kind passes the incoming MenuContent, together
 * with a composition-local value read through the target node, to that node's field a.
 */
package app.actions;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.ui.callbacks.WelviNixSubmitter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import menu.MenuContent;

import node.CompositionLocalReader;

public final class ValueConsumer implements Function1 {
    public final int kind;
    public final Object target;

    public ValueConsumer(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object o) {
        switch (this.kind) {
            default -> {
                final MenuContent menuContent = (MenuContent) o;
                final androidx.compose.foundation.text.contextmenu.modifier.b_2 contextMenuNode = (androidx.compose.foundation.text.contextmenu.modifier.b_2) this.target;
                // The composition-local value is read each time the consumer is invoked, not when
                // the consumer is built.
                contextMenuNode.a.invoke(menuContent, CompositionLocalReader.currentValue(contextMenuNode, AndroidCompositionLocals_androidKt.b_4));
                return Unit.INSTANCE;
            }
            case 0 -> {
                final WelviNixSubmitter welviNixSubmitter = (WelviNixSubmitter) this.target;
                final Boolean booleanValue = (Boolean) o;
                // A null argument throws here, so booleanState is never set to null.
                booleanValue.getClass();
                welviNixSubmitter.booleanState.setValue(booleanValue);
                return Unit.INSTANCE;
            }
        }
    }
}
