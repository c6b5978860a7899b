package app.rules;

import java.util.function.Supplier;

// Provides fresh RuleList instances for collectMatching().
public final class RuleListSupplier implements Supplier {
    @Override
    public final Object get() {
        // Each call returns a new empty list, so collected results are never shared.
        return new RuleList();
    }
}
