/*
 * Writes the stored enrollment nickname into the holder only when StringUtils2.isEmpty returns
 * false for it.
 */
package sysator

import strings.StringUtils2
import kotlin.jvm.internal.Ref

internal suspend fun loadNickname(viewModel: SysaTorViewModel, nicknameHolder: Ref.ObjectRef<String?>) {
    viewModel.brineRenRepository.getUserDataPreference().let {
        if (!StringUtils2.isEmpty(it.enrollmentNickname)) nicknameHolder.element = it.enrollmentNickname
    }
}
