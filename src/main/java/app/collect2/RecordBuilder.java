/*
 * Mutable source for PlanP: seven public fields, each null until assigned, copied by PlanP's
 * constructor.
 */
package app.collect2;

public final class RecordBuilder
{
    public RecordBuilder()
    {
        super();
    }

    public Long longValue;
    public OwnerInfo ownerInfo;
    public StatusInfo statusInfo;
    public Integer firstValue;
    public Integer secondValue;
    public Integer thirdValue;
    public Integer fourthValue;
}
