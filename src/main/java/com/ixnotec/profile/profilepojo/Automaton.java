package com.ixnotec.profile.profilepojo;

/**
 * An automaton (scripted flow) that ran in an engagement; the profile keeps the list of them.
 */
public class Automaton {
}
