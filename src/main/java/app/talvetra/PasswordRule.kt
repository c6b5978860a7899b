package app.talvetra

/**
 * Immutable value for one row of the rule list; a state change is made by building a new instance,
 * so the snapshot list sees a replaced element and recomposes.
 */
data class PasswordRule(val instruction: String, val state: RuleState, val contentDescription: String, val testTag: String) {
    constructor(instruction: String, contentDescription: String, testTag: String) :
            this(instruction, RuleState.DEFAULT, contentDescription, testTag)

    override fun toString(): String =
        "Rule(instruction=$instruction, state=$state, contentDescription=$contentDescription, testTag=$testTag)"

    companion object {
        /**
         * Factory method to construct a rule with a new state
         * @param rule Starting point for creation of new rule object
         * @param state New state to be imparted on new rule object
         * @return New rule object with state set to [state]
         */
        fun withState(rule: PasswordRule, state: RuleState): PasswordRule {
            // Copies every field but the state, so instruction, description and test tag stay
            // fixed for the row's lifetime.
            return PasswordRule(rule.instruction, state, rule.contentDescription, rule.testTag)
        }
    }

    /** The same rule in [state], called on the rule itself. */
    fun withState(state: RuleState): PasswordRule = withState(this, state)
}
