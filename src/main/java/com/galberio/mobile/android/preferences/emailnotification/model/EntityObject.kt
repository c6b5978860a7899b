/*
 * Holds one entity record as eight nullable strings: type, id, value, status, verification method,
 * number, dial code and delivery method. Jackson maps it from JSON and skips unknown keys.
 * writeToParcel writes the eight strings in declaration order, and the creator reads them back in
 * that order and passes them to the constructor by position.
 */
package com.galberio.mobile.android.preferences.emailnotification.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Entity Object
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class EntityObject(
    @JsonProperty("entityType")
    val entityType: String? = "",
    @JsonProperty("entityId")
    val entityId: String? = "",
    @JsonProperty("entityValue")
    val entityValue: String? = "",
    @JsonProperty("entityStatus")
    val entityStatus: String? = "",
    @JsonProperty("entityVerficationMethod")
    val entityVerficationMethod: String? = "",
    @JsonProperty("entityNumber")
    val entityNumber: String? = "",
    @JsonProperty("countryDialCode")
    val countryDialCode: String? = "",
    @JsonProperty("deliveryMethod")
    val deliveryMethod: String? = ""
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    class EntityObjectCreator: Parcelable.Creator<EntityObject> {
        override fun createFromParcel(source: Parcel): EntityObject {
            source.let { entityObject ->

                val entityType = entityObject.readString()

                val entityId = entityObject.readString()

                val entityValue = entityObject.readString()

                val entityStatus = entityObject.readString()

                val entityVerficationMethod = entityObject.readString()

                val entityNumber = entityObject.readString()

                val countryDialCode = entityObject.readString()

                val deliveryMethod = entityObject.readString()


                // The arguments are positional, so their order must match both the read order
                // above and the constructor's parameter order.
                return EntityObject(
                    entityType,
                    entityId,
                    entityValue,
                    entityStatus,
                    entityVerficationMethod,
                    entityNumber,
                    countryDialCode,
                    deliveryMethod
                )
            }
        }

        /**
         * Parcel uses this when it reads arrays of this type. Every slot starts as null.
         */
        override fun newArray(size: Int): Array<out EntityObject?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.let { entityObj ->
            entityObj.writeString(entityType)
            entityObj.writeString(entityId)
            entityObj.writeString(entityValue)
            entityObj.writeString(entityStatus)
            entityObj.writeString(entityVerficationMethod)
            entityObj.writeString(entityNumber)
            entityObj.writeString(countryDialCode)
            entityObj.writeString(deliveryMethod)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EntityObject> = EntityObjectCreator()
    }
}
