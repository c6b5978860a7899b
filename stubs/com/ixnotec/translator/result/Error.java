// Stand-in for the on-device speech engine of the chat SDK (recognition and synthesis), which no
// registry serves: the engine is never initialised here, so the chat keeps to typed input.
package com.ixnotec.translator.result;

public class Error {
    private final String message;

    public Error(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
