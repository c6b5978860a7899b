@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.profile3

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.unit.IntSize
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.internal.TripleSerializer

/**
 * 인자 하나를 받는 여러 람다를 하나로 묶은 클래스입니다.
 * kind 값에 따라 동작을 고릅니다.
 * - 0: 측정된 크기의 너비를 상태에 저장
 * - 1: 시맨틱스에 설명 문자열 설정
 * - 그 외: Triple 직렬화용 디스크립터 요소 구성
 */
class MixedActionLambda(
    private val captured: Any,
    private val kind: Int
) : (Any?) -> Unit {
    /**
     * The casts assume that captured and arg match kind. A mismatch throws ClassCastException.
     */
    override fun invoke(arg: Any?) {
        when (kind) {
            // Only the width is kept; the height of the measured IntSize is dropped.
            0 -> {
                (captured as MutableIntState).intValue = (arg as IntSize).width
            }
            1 -> {
                val description = captured as String
                (arg as SemanticsPropertyReceiver).contentDescription = description
            }
            else -> {
                // Any kind other than 0 or 1 is treated as the Triple case.
                val serializer = captured as TripleSerializer<*, *, *>
                val builder = arg as ClassSerialDescriptorBuilder
                // Element names and their order must stay first, second, third, because the
                // serialized form depends on that order.
                builder.element("first", serializer.aSerializer.descriptor)
                builder.element("second", serializer.bSerializer.descriptor)
                builder.element("third", serializer.cSerializer.descriptor)
            }
        }
    }
}
