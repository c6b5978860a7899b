/*
 * Describes a packaging request by shipment type, filter type and a list of agents, bound from
 * JSON and written to and read from Android Parcels. The two strings go first, then an agents
 * block that writeToParcel and the creator must agree on: a presence flag, a count, and each agent
 * in Agent's own parcel format.
 */
package com.galberio.mobile.android.ship.packagesTab.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class PackagingRequestV2(
	@field:JsonProperty("shipmentType")
	var shipmentType: String? = "",
	@field:JsonProperty("filterType")
	var filterType: String? = "",
	@field:JsonProperty("agents")
	var agents: MutableList<Agent>? = null,
) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(this.shipmentType)
		dest.writeString(this.filterType)
		// Presence flag, then the list size followed by each agent
		val agents = this.agents
		if (agents == null) {
			dest.writeInt(0)
			// A null list writes only the 0 flag, while an empty list writes 1 and a size of 0, so
			// the two stay distinct after reading.
			return
		}
		dest.writeInt(1)
		dest.writeInt(agents.size)
		for (agent in agents) {
			agent.writeToParcel(dest, flags)
		}
	}

	class PackagingRequestV2ParcelCreator : Parcelable.Creator<PackagingRequestV2> {
		override fun createFromParcel(source: Parcel): PackagingRequestV2{
			val shipmentType = source.readString()
			val filterType = source.readString()
			val agents: ArrayList<Agent>?
			if (source.readInt() == 0) {
				agents = null
			} else {
				val size = source.readInt()
				agents = ArrayList(size)
				var i = 0
				// Each pass consumes one full agent record; with a size of 3 the loop runs for i =
				// 0, 1 and 2.
				while (i != size) {
					agents.add(Agent.CREATOR.createFromParcel(source))
					i++
				}
			}
			return PackagingRequestV2(shipmentType, filterType, agents)
		}

		override fun newArray(size: Int): Array<PackagingRequestV2?>{
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<PackagingRequestV2> = PackagingRequestV2ParcelCreator()
	}
}
