package account

/**
 * The membership plan chosen at sign-up: the basic or the premium tier, or none picked yet.
 */
enum class AccountType {
    BASIC,
    PREMIUM,
    NONE
}
