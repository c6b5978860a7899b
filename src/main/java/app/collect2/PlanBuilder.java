/*
 * A mutable holder of key, value and option plans, which PlanCopy's constructor copies.
 */
package app.collect2;

public final class PlanBuilder {
    public Options2 keyPlan;
    public PlanU valuePlan;
    public PlanP options;
}
