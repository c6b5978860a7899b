/*
 * Writes the stored enrollment number into the holder unless StringUtils2.isEmpty flags it.
 * Otherwise the holder keeps its prior value.
 */
package sysator

import strings.StringUtils2
import kotlin.jvm.internal.Ref

internal suspend fun loadEnrollmentNumber(viewModel: SysaTorViewModel, enrollmentNumberHolder: Ref.ObjectRef<String?>) {
    viewModel.brineRenRepository.getUserDataPreference().let {
        if (!StringUtils2.isEmpty(it.enrollmentNumber)) enrollmentNumberHolder.element = it.enrollmentNumber
    }
}
