/*
 * Runs onConsume once for each distinct event, passing the Boolean? carried by FlagState events
 * and ignoring every other kind.
 */
package com.solviria.mdvinyl_android.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

/**
 * 消费一次性事件：event 变化时，若其带有内容则交给 onConsume 处理
 */
@Composable
fun ConsumeEvent(
    event: UiEvent,
    onConsume: (Boolean?) -> Unit,
) {
    LaunchedEffect(event) {
        if (event is FlagState) {
            onConsume(event.value)
        }
    }
}
