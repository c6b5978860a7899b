package flavours

/** The build flavour the app runs as. */
data class AppFlavours(val name: String)
