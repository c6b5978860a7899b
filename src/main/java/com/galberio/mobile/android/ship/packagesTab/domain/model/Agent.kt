/*
 * Models an agent with a numeric role and an optional address, bound from JSON by Jackson and
 * written to and read from Android Parcels. writeToParcel and AgentParcelCreator must handle the
 * fields in the same order, and the address is delegated to AgentAddress's own parcel format.
 */
package com.galberio.mobile.android.ship.packagesTab.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class Agent(
	@field:JsonProperty("role")
	var role: Int? = null,
	@field:JsonProperty("address")
	var address: AgentAddress? = null
) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		// Each nullable value is preceded by a presence flag (0 = null, 1 = present)
		val role = this.role
		if (role == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(role)
		}
		val address = this.address
		if (address == null) {
			dest.writeInt(0)
			// Returning here leaves only the 0 flag, which createFromParcel reads back as a null
			// address.
			return
		}
		dest.writeInt(1)
		address.writeToParcel(dest, flags)
	}

	class AgentParcelCreator : Parcelable.Creator<Agent> {
		override fun createFromParcel(source: Parcel): Agent{
			// The flag is read first, and the role int is consumed only when the flag is nonzero,
			// mirroring the write side.
			val role = if (source.readInt() == 0) null else source.readInt()
			val address = if (source.readInt() != 0) AgentAddress.CREATOR.createFromParcel(source) else null
			return Agent(role, address)
		}

		override fun newArray(size: Int): Array<Agent?>{
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<Agent> = AgentParcelCreator()
	}
}
