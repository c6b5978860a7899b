package com.ixnotec.chatui.bubble;

/**
 * The kinds of chat lines; the value is the view type of the transcript's list.
 */
public enum BubbleType {
    AGENT_MESSAGE(1),
    CUSTOMER_MESSAGE(2),
    TYPING_MESSAGE(3),
    SYSTEM_MESSAGE(4),
    AGENT_URL_MESSAGE(5),
    AGENT_CHART_MESSAGE(6),
    VIRTUAL_AGENT_MESSAGE(7),
    VIRTUAL_AGENT_MESSAGE_HEADER(8),
    AGENT_MESSAGE_WITH_HEADER(9),
    CUSTOMER_MESSAGE_WITH_HEADER(10),
    FORM_WIDGET_INLINE_MESSAGE(11),
    QUICK_WIDGET_INLINE_MESSAGE(12),
    CARD_WIDGET_INLINE_MESSAGE(13),
    RECEIPT_WIDGET_INLINE_MESSAGE(14),
    OTHER_WIDGET_INLINE_MESSAGE(15),
    FORM_WIDGET_INLINE_MESSAGE_SPEECH(16),
    QUICK_WIDGET_INLINE_MESSAGE_SPEECH(17),
    CARD_WIDGET_INLINE_MESSAGE_SPEECH(18),
    RECEIPT_WIDGET_INLINE_MESSAGE_SPEECH(19),
    OTHER_WIDGET_INLINE_MESSAGE_SPEECH(20),
    CHAT_HEADER(21),
    TRANSFER_START_MESSAGE(22),
    TRANSFER_CONNECTED_MESSAGE(23);

    private final int value;

    BubbleType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static BubbleType valueOf(int value) {
        for (BubbleType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        throw new IllegalArgumentException("No bubble type " + value);
    }
}
