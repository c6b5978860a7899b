package app.shipping3;

import F0.y1_2;

import kotlin.jvm.functions.Function0;

/**
 * State factory supplier for Boolean false initial value
 */
public final class FalseStateSupplier implements Function0 
{
    /**
     * Each call creates a new state holding Boolean.FALSE; no instance is shared between calls.
     */
    @Override
    public final Object invoke() 
    {
        return y1_2.g(Boolean.FALSE);
    }
}
