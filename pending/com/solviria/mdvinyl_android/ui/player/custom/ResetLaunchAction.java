/*
 * Zero-argument action. Each call builds a coroutine block from the design-tool state, a
 * completion callback and the player state, then hands it to d0_2.y together with the stored
 * scope.
 */
package com.solviria.mdvinyl_android.ui.player.custom;

import com.solviria.mdvinyl_android.ui.player.VinylPlayerState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.b0_2;

/**
 * 无参 Lambda，在给定的协程作用域中启动 CustomVinylDesignTool 的协程块。
 */
public final class ResetLaunchAction implements Function0 {
    public final b0_2 scope;
    public final CustomVinylDesignToolState viewModel;
    public final Function0 onComplete;
    public final VinylPlayerState state;

    public ResetLaunchAction(b0_2 scope,
                             CustomVinylDesignToolState viewModel,
                             Function0 onComplete,
                             VinylPlayerState state) {
        this.scope = scope;
        this.viewModel = viewModel;
        this.onComplete = onComplete;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        b0_2 scope = this.scope;
        // A new block is built on every invoke, so two calls produce two separate blocks with the
        // same captured values. The trailing null is fixed.
        CustomVinylDesignToolKt$CustomVinylDesignTool$2$1$1$3$1$1$1 block =
                new CustomVinylDesignToolKt$CustomVinylDesignTool$2$1$1$3$1$1$1(this.viewModel, this.onComplete, this.state, null);
        // The two nulls and the 3 are constant; only the scope and the block vary. invoke returns
        // Unit.a as soon as d0_2.y returns.
        kotlinx.coroutines.d0_2.y(scope, null, null, block, 3);
        return Unit.a;
    }
}
