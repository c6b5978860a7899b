package app.rules;

import java.util.function.ToIntFunction;

// Extracts a rule's weight, used to sort rules by weight.
public final class WeightExtractor implements ToIntFunction {
    @Override
    public final int applyAsInt(Object context) {
        // Throws ClassCastException for any element that is not a Rule.
        return ((Rule) context).getWeight();
    }
}
