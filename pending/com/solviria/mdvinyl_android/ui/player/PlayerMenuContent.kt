/*
 * Builds the three entries of the player's dropdown menu: a style entry, a design-tool entry and a
 * remove entry, the last one drawn in the error color. Each entry's click action is a handler
 * object built inside remember, so the same object is reused across recompositions until one of
 * its listed keys changes. All three handlers receive expandedState. The remove handler also
 * receives playingState, and the two lower entries share one coroutine scope from this
 * composition.
 */
package com.solviria.mdvinyl_android.ui.player

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MenuItemColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import com.solviria.mdvinyl_android.data.CustomVinyl
import com.solviria.mdvinyl_android.ui.PlayStateViewModel
import com.solviria.mdvinyl_android.ui.player.custom.CustomVinylDesignToolState

/**
 * The two MutableState fields are handed on as the same objects, so any write a click handler
 * makes to them is seen by whoever else reads those states.
 */
class PlayerMenuContent(
    val menuState: CustomVinylDesignToolState,
    val layoutState: VinylPlayerStyleProvider,
    val menuWidth: Long,
    val menuHeight: Long,
    val menuOffset: Long,
    val viewModel: PlayStateViewModel,
    val track: CustomVinyl,
    val vinylState: VinylPlayerState,
    val expandedState: MutableState<Boolean>,
    val playingState: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        // This scope is tied to the composition, so work a handler launches in it is cancelled
        // once this content leaves the composition.
        val coroutineScope = rememberCoroutineScope()
        DropdownMenuItem(
            text = VinylPlayerComposables.styleItemText,
            onClick = remember(menuState, layoutState, menuWidth, menuHeight, menuOffset, viewModel, track, vinylState) {
                StyleMenuClick(
                    menuState,
                    layoutState,
                    menuWidth,
                    menuHeight,
                    menuOffset,
                    viewModel,
                    track,
                    vinylState,
                    expandedState
                )
            },
            leadingIcon = VinylPlayerComposables.styleItemIcon
        )
        DropdownMenuItem(
            text = VinylPlayerComposables.designToolItemText,
            onClick = remember(coroutineScope, menuState, track, vinylState) {
                DesignToolMenuClick(coroutineScope, menuState, track, vinylState, expandedState)
            },
            leadingIcon = VinylPlayerComposables.designToolItemIcon
        )
        // The last entry is drawn entirely in the error color.
        val errorColors = MenuItemColors(
            textColor = MaterialTheme.colorScheme.error,
            leadingIconColor = MaterialTheme.colorScheme.error,
            trailingIconColor = MaterialTheme.colorScheme.error,
            disabledTextColor = MaterialTheme.colorScheme.error,
            disabledLeadingIconColor = MaterialTheme.colorScheme.error,
            disabledTrailingIconColor = MaterialTheme.colorScheme.error
        )
        // This handler is keyed only on the scope and the track, and receives both the expanded
        // and playing states.
        DropdownMenuItem(
            text = VinylPlayerComposables.removeItemText,
            onClick = remember(coroutineScope, track) {
                RemoveMenuClick(coroutineScope, track, expandedState, playingState)
            },
            leadingIcon = VinylPlayerComposables.removeItemIcon,
            colors = errorColors
        )
    }
}
