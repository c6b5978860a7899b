/*
 * An immutable snapshot of a PlanBuilder's three fields. If the builder's fields are reassigned
 * after construction, the copy does not see it.
 */
package app.collect2;

public final class PlanCopy {
    public final Options2 keyPlan;
    public final PlanU valuePlan;
    public final PlanP options;

    public PlanCopy(PlanBuilder arg) {
        this.keyPlan = arg.keyPlan;
        this.valuePlan = arg.valuePlan;
        this.options = arg.options;
    }
}
