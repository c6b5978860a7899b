/*
 * Maps the message type strings received from the agent side to enum constants, and getValueOf
 * finds a constant by its string in a map filled once by the static block.
 */
package com.ixnotec.chat.constants;

import java.util.HashMap;
import java.util.Map;

/**
 *
 * List of types of messages received from Agent side for Managed Messaging
 */

public enum MessageTypes {

    TYPE_CHATLINE("chatLine"),
    TYPE_STATECHANGE("stateChange"),
    TYPE_CHATAUTHORIZED("chat.authorized"),
    TYPE_AUTOMATION_REQUEST("chat.automaton_request"),
    TYPE_MEMBER_CONNECTED("chatroom.member_connected"),
    TYPE_COMMAND("command"),
    TYPE_AUTOMATION_CHAT("chat.communication"),
    TYPE_MEMBER_LOST("chatroom.member_lost"),
    TYPE_FILE_UPLOAD("chat.fileUpload"),
    TYPE_CHAT_WEBCALL("chat.webCall"),
    TYPE_CHAT_COMMUNICATION_SYSTEM("chat.communication_system"),
    TYPE_CHAT_COMMUNICATION_QUEUE("chat.communication.queue"),
    TYPE_CHAT_COMMUNICATION_SURVEY("chat.communication.survey"),

    TYPE_NINA_COUCH_TAKEOVER("nina.coach.chat.take.over");

    private static Map map = new HashMap<>();

    public String type;

    private MessageTypes(String type) {
        this.type = type;
    }

    static {
        for (MessageTypes messageTypes : MessageTypes.values()) {
            map.put(messageTypes.type, messageTypes);
        }
    }

    public String getType() {
        return type;
    }

    /**
     * Lookup is exact and case-sensitive: an unknown or null string returns null, so
     * chat.Communication gives null.
     */
    public static MessageTypes getValueOf(String type) {
        return (MessageTypes) map.get(type);
    }
}
