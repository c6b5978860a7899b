package app.service.contract

import kotlinx.coroutines.flow.Flow as s_2

interface FieldService {
    /**
     * The session is passed explicitly.
     */
    fun saveField(field1: String, userSession: String): s_2<*>
}
