package app.home.tabs

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

// 不设置任何语义属性的 semantics 块
internal val EmptySemantics: SemanticsPropertyReceiver.() -> Unit = {}
