package app.support

/** The repository of the app's stored preferences, under the name most of its callers use. */
typealias PreferenceRepository = SuspendRepository
