package com.ixnotec.chat.link;

/**
 * @hide
 */
public  enum ActionType {
    /**
     * DIALOG action type
     */
    DIALOG,

    /**
     * BROWSE action type
     */
    BROWSE,

    /**
     * DATA_PASS action type
     */
    DATA_PASS,

    /**
     * TEL_HREF action type
     */
    TEL_HREF,

    /**
     * MESSAGE_TEXT action type
     */
    MESSAGE_TEXT,

    /**
     * MESSAGE_TEXT_WITH_DATA action type
     */
    MESSAGE_TEXT_WITH_DATA,

    /**
     * MESSAGE_TEXT_WITH_DATA_AND_DATAPASS action type
     */
    MESSAGE_TEXT_WITH_DATA_AND_DATAPASS,

    /**
     * MESSAGE_DATA action type
     */
    MESSAGE_DATA,

    /**
     * MESSAGE_DATA_WITH_DATAPASS action type
     */
    MESSAGE_DATA_WITH_DATAPASS,

    /**
     * MESSAGE_TEXT_WITH_DATAPASS action type
     */
    MESSAGE_TEXT_WITH_DATAPASS,

    /**
     * MAILTO_HREF action type
     */
    MAILTO_HREF
}
