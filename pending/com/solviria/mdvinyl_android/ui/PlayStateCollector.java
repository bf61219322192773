/*
 * Stores each list emitted by the flow into the view model's recentItems state, replacing the
 * previous list. It returns Unit without suspending.
 */
package com.solviria.mdvinyl_android.ui;

import androidx.compose.runtime.m2_2;

import coroutines.Continuation;

import java.util.List;

import kotlin.Unit;
import kotlinx.coroutines.flow.FlowCollector;

// 把收集到的列表写入 PlayStateViewModel 的状态。
public final class PlayStateCollector implements FlowCollector {

    public final PlayStateViewModel viewModel;

    public PlayStateCollector(PlayStateViewModel playStateViewModel) {
        this.viewModel = playStateViewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // A value that is not a List, or a recentItems that is not an m2_2, fails with
        // ClassCastException.
        PlayStateViewModel playStateViewModel = this.viewModel;
        ((m2_2) playStateViewModel.recentItems).setValue((List) value);
        return Unit.INSTANCE;
    }
}
