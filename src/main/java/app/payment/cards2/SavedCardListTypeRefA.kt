/*
 * Keeps the full generic type List<SavedCardModel> for Jackson deserialization.
 */
package app.payment.cards2

import com.fasterxml.jackson.core.type.TypeReference
import com.galberio.mobile.android.payment.card.list.model.SavedCardModel

public class SavedCardListTypeRefA : TypeReference<List<SavedCardModel>>()
