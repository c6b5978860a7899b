/*
 * Lists the error states that messaging can report; the constants carry no other data.
 */
package com.ixnotec.chat.constants;

/**
 * Enum representing error states.
 * 
 */
public enum MessagingErrorState {
    NETOWRK_ERROR,
    AGENT_LEFT,
    SERVICE_NOT_AVAILABLE,
    SERVICE_DENIED,
    AGENT_MSG_FAILED,
    AUTH_TOKEN_FALIED,
    AGENT_LOST_CONNECTION, 
    CONNECTION_LOST
}
