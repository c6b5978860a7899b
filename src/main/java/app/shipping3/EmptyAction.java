/*
 * Returns Unit at once, for call sites that need a Function0 but no effect.
 */
package app.shipping3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Empty action - no operation
 */
public final class EmptyAction implements Function0 
{
    @Override
    public final Object invoke() 
    {
        return Unit.INSTANCE;
    }
}
