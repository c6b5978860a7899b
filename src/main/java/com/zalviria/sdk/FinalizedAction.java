package com.zalviria.sdk;

/**
 * The state of a finished study, and the one the machine falls back to for an unknown state:
 * it shows nothing, and every action that still arrives is reported as unimplemented.
 */
public final class FinalizedAction extends BaseActionHandler {
}
