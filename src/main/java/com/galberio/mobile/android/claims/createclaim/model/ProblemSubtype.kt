/*
 * Lists the specific problems a claim can report, covering delivery issues, damage, missing
 * contents and non-delivery.
 */
package com.galberio.mobile.android.claims.createclaim.model

enum class ProblemSubtype {
    MarkedAsDelivered,
    DeliveredToIncorrectAddress,
    DeliveredToNeighborCantRetrieve,
    NotSigned,
    CouldntCollectFromRetailStore,
    SignatureRequiredNotProvided,
    DamagedExterior,
    DamagedContents,
    MissingContents,
    PartialDelivery,
    NotDelivered
}
