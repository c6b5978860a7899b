package accountlite

/**
 * What the account-lite page reported when it returned to the app: a shipper account opened, an
 * address enrolled (a profile), or only the e-mail enrolled. The banner web view stores the name
 * of the result in the saved state of the entry it returns to.
 */
enum class AccountLiteResult {
    SHIPPER_ACCOUNT, ADDRESS_ENROLLED, EMAIL_ENROLLED
}
