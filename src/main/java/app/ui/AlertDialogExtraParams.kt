package app.ui

import app.support.AutomationStrings

/**
 * The test tags and extra description default to empty strings; centerAlign defaults to true.
 */
data class AlertDialogExtraParams(
    val title: String,
    val desc: String,
    val positive: String,
    val negative: String,
    val windowText: String,
    val testTagWindow: String = "",
    val testTagTitle: String = "",
    val testTagDesc: String = "",
    val testTagPositive: String = "",
    val testTagNegative: String = "",
    val additionalDesc: String = "",
    val centerAlign: Boolean = true
) {
    /**
     * The same dialog in the words of the screens that call it a dialog model: the message is the
     * description and its content description the window text; the title's text tag tags the
     * title and its heading tag the message, as the screens that name them both show.
     */
    constructor(
        title: String,
        message: String,
        confirmText: String,
        dismissText: String,
        messageContentDescription: String,
        titleTextTag: String,
        titleHeadingTag: String,
        dismissButtonTag: String,
        confirmButtonTag: String
    ) : this(
        title, message, confirmText, dismissText, messageContentDescription,
        testTagTitle = titleTextTag,
        testTagDesc = titleHeadingTag,
        testTagPositive = confirmButtonTag,
        testTagNegative = dismissButtonTag
    )

    /**
     * The home screen's notice ([AppDialogs.showCustomDialog]): the title, the message and the line
     * below it, the one button's text, the window's tag and spoken description, the button's and
     * the close button's descriptions, and the line's tag. The button row's description is not
     * shown apart from the button's.
     */
    constructor(
        dialogTitle: String,
        dialogText: String,
        dialogSubTitle: String,
        declineButtonTxt: String,
        dialogContentDescriptionTxt: String,
        buttonCntDesc: String = "",
        overAllCntDesc: String,
        closeBtnCntDesc: String,
        buttonLayoutCntDesc: String = "",
        subTitleCntDec: String = ""
    ) : this(
        dialogTitle, dialogText, "", declineButtonTxt, overAllCntDesc,
        testTagWindow = dialogContentDescriptionTxt,
        testTagDesc = subTitleCntDec,
        testTagPositive = closeBtnCntDesc,
        testTagNegative = buttonCntDesc.ifEmpty { buttonLayoutCntDesc },
        additionalDesc = dialogSubTitle
    )

    /** A dialog whose body is also its window text; the body tag tags the description. */
    constructor(title: String, description: String, btnPositive: String, btnNegative: String, alertDialogBodyTag: String) :
        this(title, description, btnPositive, btnNegative, description, testTagDesc = alertDialogBodyTag)

    /**
     * The call in the compiled form's order: the default mask first, then every text. Bit 11 of
     * the mask leaves centerAlign at its default; a null testTagDesc or additionalDesc is left empty.
     */
    constructor(
        defaults: Int, title: String, desc: String, positive: String, negative: String, windowText: String,
        testTagWindow: String, testTagTitle: String, testTagDesc: String?, testTagPositive: String,
        testTagNegative: String, additionalDesc: String?
    ) : this(
        title, desc, positive, negative, windowText, testTagWindow, testTagTitle, testTagDesc ?: "", testTagPositive,
        testTagNegative, additionalDesc ?: "", defaults and 2048 != 0
    )

    /**
     * A dialog tagged from a tag common to its parts and a postfix for its buttons: the common
     * tag tags the description, and each button's tag takes the postfix (the negative button's
     * tag is the common tag with it). The description is also the window text.
     */
    constructor(
        title: String, desc: String, positive: String, negative: String, testTagWindow: String, testTagTitle: String,
        testTagPositive: String, commonTag: String, buttonTagPostfix: String, centerAlign: Boolean = true
    ) : this(
        title, desc, positive, negative, desc, testTagWindow, testTagTitle,
        testTagDesc = commonTag,
        testTagPositive = AutomationStrings.appendSuffix(testTagPositive, buttonTagPostfix),
        testTagNegative = AutomationStrings.appendSuffix(commonTag, buttonTagPostfix),
        centerAlign = centerAlign
    )

    companion object {
        /**
         * A dialog tagged on its positive button alone; the message is also the window text. (A
         * constructor of five strings would stand beside the one above on the JVM.)
         */
        @JvmName("withPositiveButtonTag")
        operator fun invoke(
            title: String,
            message: String,
            positiveButtonText: String,
            positiveButtonTestTag: String,
            negativeButtonText: String
        ) = AlertDialogExtraParams(
            title, message, positiveButtonText, negativeButtonText, message, testTagPositive = positiveButtonTestTag
        )
    }
}

/**
 * The dialog as the return-to-sender confirmation builds it, its ten texts in the order of the
 * [AlertDialogExtraParams] fields: title, message, positive and negative buttons, window text,
 * then the window's, title's, message's, positive and negative buttons' test tags.
 */
fun DialogContent(
    title: String, desc: String, positive: String, negative: String, windowText: String, testTagWindow: String,
    testTagTitle: String, testTagDesc: String, testTagPositive: String, testTagNegative: String
) = AlertDialogExtraParams(
    title, desc, positive, negative, windowText, testTagWindow, testTagTitle, testTagDesc, testTagPositive,
    testTagNegative = testTagNegative
)
