/*
 * Bridges Android lifecycle resumes into Compose. DisposableLifecycleEffect attaches an observer
 * to the current LifecycleOwner and calls the latest onResume on each ON_RESUME, then detaches it
 * through LifecycleObserverDisposable. rememberOnLifecycleResume builds on this by rerunning block
 * on resume.
 */
package com.solviria.mdvinyl_android.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * 页面Resume时触发回调
 * @param onResume 回调函数
 */
@Composable
fun DisposableLifecycleEffect(
    onResume: () -> Unit,
) {
    // 1. 获取当前的生命周期持有者
    val lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current
    // 2. 使用 rememberUpdatedState 确保始终调用最新传入的 onResume
    val currentOnResumeEffect by rememberUpdatedState(onResume)
    // The effect is keyed on the owner, so a new owner replaces the observer. An observer added to
    // an already resumed lifecycle receives ON_RESUME at once.
    DisposableEffect(lifecycleOwner) {
        // 定义一个观察者，在 ON_RESUME 时调用最新的 onResume
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                currentOnResumeEffect()
            }
        }
        // 3. 把观察者注册到生命周期上
        lifecycleOwner.lifecycle.addObserver(observer)
        // 4. 离开组合时移除观察者
        LifecycleObserverDisposable(lifecycleOwner, observer)
    }
}

/**
 * 页面Resume时重新执行block并返回最新结果
 * @param block 计算函数
 * @return block 的最新结果
 */
@Composable
fun <T> rememberOnLifecycleResume(
    block: () -> T,
): T {
    // 未使用remember，每次重组都会重新执行block
    var state by mutableStateOf(block())

    // Each ON_RESUME reruns block and writes its result into state.
    DisposableLifecycleEffect {
        state = block()
    }
    return remember(state) { state }
}
