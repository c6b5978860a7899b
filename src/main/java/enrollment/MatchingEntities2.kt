package enrollment

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.parcelize.Parcelize

/**
 * One e-mail address or phone number enrolled for alerts, as the enrollment service reads and
 * writes it; the edit screens fill it field by field before submitting.
 */
@Parcelize
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class MatchingEntities2(
    @field:JsonProperty("entityType") var entityType: String? = "",
    @field:JsonProperty("entityId") var entityId: String? = "",
    @field:JsonProperty("entityValue") var entityValue: String? = "",
    @field:JsonProperty("entityStatus") var entityStatus: String? = "",
    @field:JsonProperty("entityNumber") var entityNumber: String? = "",
    @field:JsonProperty("countryDialCode") var countryDialCode: String? = "",
    @field:JsonProperty("deliveryMethod") var deliveryMethod: String? = "",
) : Parcelable
