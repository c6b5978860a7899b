/*
 * Holds seven final values copied field by field from a RecordBuilder; reassigning builder fields
 * afterwards leaves this object unchanged.
 */
package app.collect2;

public final class PlanP
{
    public PlanP(RecordBuilder builder)
    {
        super();
        // A null builder throws NullPointerException here, and any copied field may itself be
        // null.
        this.longValue = builder.longValue;
        this.ownerInfo = builder.ownerInfo;
        this.statusInfo = builder.statusInfo;
        this.firstValue = builder.firstValue;
        this.secondValue = builder.secondValue;
        this.thirdValue = builder.thirdValue;
        this.fourthValue = builder.fourthValue;
    }

    public final Long longValue;
    public final OwnerInfo ownerInfo;
    public final StatusInfo statusInfo;
    public final Integer firstValue;
    public final Integer secondValue;
    public final Integer thirdValue;
    public final Integer fourthValue;
}
