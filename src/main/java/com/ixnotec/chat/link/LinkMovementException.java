/*
 * A checked throwable, since it subclasses Throwable directly, whose message is passed through
 * unchanged. The constants are reason strings, two of which Link maps from a null or "#" href.
 */
package com.ixnotec.chat.link;

/**
 * @hide
 */
public final class LinkMovementException extends Throwable {

    public static final String EMPTY_ATTRIBUTES = "Empty attributes";
    public static final String ELEMENT_IS_NULL = "Element is null";
    public static final String HREF_IS_HASH = "href is #";
    public static final String HREF_IS_NULL = "href is null";
    public static final String NOT_A_VALID_URL = "Not a valid url";

    public LinkMovementException(final String message) {
        super(message);
    }

}
