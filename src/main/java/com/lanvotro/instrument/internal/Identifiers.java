/*
 * Mutable holder for a session's ECID, cookie, replay link and context identifiers.
 */
package com.lanvotro.instrument.internal;

public final class Identifiers {
    public String ecid;
    public String qmUserIdCookie;
    public String qmSessionIdCookie;
    public String qmSessionReplayLink;
    public String context;

}
