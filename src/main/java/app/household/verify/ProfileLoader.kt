package app.household.verify

/** The names' suffixes that the household editor offers: the suffix service's flow. */
typealias ProfileLoader = app.lordara.FlowProvider
