/*
 * Stand-in for the Qualtrics digital SDK (com.qualtrics:digital), which no registry serves: the
 * log levels of the stand-in.
 */
package com.qualtrics.digital;

public enum QualtricsLogLevel {
    NONE, INFO, WARNING, ERROR
}
