package mapper

import address.state.AddressStateMapper
import app.address.model.Address
import app.address.model.AddressInput

/** This address as the editable form state (see [AddressStateMapper.fromPayload]). */
fun Address.fromPayload(): AddressInput = AddressStateMapper.fromPayload(this)
