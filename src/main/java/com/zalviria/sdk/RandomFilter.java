/*
 * Non-mandatory filter that passes a profile-configured fraction of calls at random.
 */
package com.zalviria.sdk;

public class RandomFilter implements Filter {
    StudyProfile profile;
    private String reason = "";

    @Override
    public boolean isAllowed() {
        int tiEach = this.profile.getTiEach();
        int tiOne = this.profile.getTiOne();
        if(tiEach == tiOne) {
            this.reason = "ti_each == ti_one";
            return true;
        }
        // x is a whole number from 1 to tiEach. With tiEach 4 and tiOne 1, the filter passes only
        // when x is 1, about one call in four.
        double x = Math.floor(Math.random()*this.profile.getTiEach())+1;

        // Set from the verdict, so it is cleared after a pass.
        boolean passed = x<=this.profile.getTiOne();
        this.reason = passed ? "" : "Random filter did not pass.";
        return passed;
    }

    @Override
    public String getReason() {
        return this.reason;
    }

    @Override
    public boolean isMandatory() {
        return false;
    }

    @Override
    public String getName() {
        return "RandomFilter";
    }
}
