/*
 * Stand-in for the Qualtrics digital SDK (com.qualtrics:digital): receives the outcome of
 * initializing a project, one entry per intercept.
 */
package com.qualtrics.digital;

import java.util.Map;

public interface IQualtricsProjectInitializationCallback {
    void run(Map map);
}
