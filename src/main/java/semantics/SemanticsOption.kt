package semantics

/** The values of [SemanticsKeys.optionKey]. */
enum class SemanticsOption {
    Default,
}
