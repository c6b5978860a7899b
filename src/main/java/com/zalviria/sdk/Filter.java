/*
 * Contract for checks that each report pass or fail, a reason, whether they are mandatory, and a
 * name.
 */
package com.zalviria.sdk;

public interface Filter {
    public boolean isAllowed();
    public String getReason();
    public boolean isMandatory();
    public String getName();
}
