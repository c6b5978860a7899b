package alerttype

import sms.PhoneCodeLists

/** The alert types that take no e-mail destination: the same codes as [PhoneCodeLists.codesGroupThree]. */
object AlertTypes {
    val noEmailTypes get() = PhoneCodeLists.codesGroupThree
}
