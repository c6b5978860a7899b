/*
 * Stand-in for the Qualtrics digital SDK (com.qualtrics:digital): receives the result of an
 * intercept's targeting.
 */
package com.qualtrics.digital;

public interface IQualtricsCallback {
    void run(TargetingResult result);
}
