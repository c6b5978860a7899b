package app.support

/** The back-end environments that the app can be switched between. */
enum class DefaultEnvironment {
    PRODUCTION,
    PRODUCT_TEST,
    STAGING,
}

/** The environments of the virtual assistant, chosen apart from the app's own. */
enum class DefaultVAEnvironment {
    PRODUCTION,
    PRODUCT_TEST,
    STAGING,
}
