package cardstyle

/** How an action card is drawn: FILLED on the theme's container colour. */
enum class CardStyle { FILLED }
