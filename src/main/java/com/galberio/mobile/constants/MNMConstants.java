/*
 * Gives names to three-digit status code strings such as "000" and "998"; they are text with
 * leading zeros and are not listed in numeric order, so callers must compare them with equals
 * rather than parse them.
 */
package com.galberio.mobile.constants;

public class MNMConstants {

    public static final String OPT_IN_INITIATED = "000";
    public static final String WARNING_ENCOUNTERED = "998";
    public static final String ALREADY_OPT_OUT = "905";
    public static final String NO_PROGRAMS_ASSOCIATED = "907";
    public static final String PROGRAM_TYPE_NOT_ASSOCIATED_WITH_PHONE = "906";
    public static final String  PHONE_OPTED_OUT = "925";
    public static final String ALREADY_OPTED_IN = "920";
    public static final String PROGRAM_NOT_SUPPORTED = "921";
    public static final String LOCALE_NOT_SUPPORTED = "922";
    public static final String PHONE_DEACTIVATED = "927";
    public static final String OPT_IN_ALREADY_INITIATED = "926";
}
