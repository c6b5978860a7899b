package com.ixnotec.chat.link;

import androidx.core.util.Supplier;

/**
 * A condition on a link element and the result it gives when the condition holds.
 */
class Rule<T> {
    final Supplier<Boolean> condition;
    final Supplier<T> process;

    Rule(Supplier<Boolean> condition, Supplier<T> process) {
        this.condition = condition;
        this.process = process;
    }
}
