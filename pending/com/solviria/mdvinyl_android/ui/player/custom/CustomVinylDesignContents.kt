/*
 * Holds composable lambdas for the vinyl design editor: button label content for discard and
 * cancel, and functions that turn record and label styles into localized names. They read string
 * resources, so they can only run inside composition.
 */
package com.solviria.mdvinyl_android.ui.player.custom

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.solviria.mdvinyl_android.domestic.R
import com.solviria.mdvinyl_android.ui.player.VinylLabelStyle
import com.solviria.mdvinyl_android.ui.player.VinylRecordStyle

internal object CustomVinylDesignContents {
    /**
     * The RowScope receiver lets these lambdas serve directly as button content slots.
     */
    val discardButton: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.custom_vinyl_edit_discard)) }
    val cancelButton: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.cancel)) }
    val recordStyleName: @Composable (VinylRecordStyle) -> String = {
        when (it) {
            VinylRecordStyle.TRANSPARENT -> stringResource(R.string.custom_vinyl_vinyl_clear)
            VinylRecordStyle.SPLASH      -> stringResource(R.string.custom_vinyl_vinyl_splatter)
            VinylRecordStyle.MARBLE      -> stringResource(R.string.custom_vinyl_vinyl_marble)
            else                        -> ""
        }
    }
    val labelStyleName: @Composable (VinylLabelStyle) -> String = {
        when (it) {
            VinylLabelStyle.AUTO  -> stringResource(R.string.custom_vinyl_label_auto)
            VinylLabelStyle.IMAGE -> stringResource(R.string.custom_vinyl_label_image)
            VinylLabelStyle.TEXT  -> stringResource(R.string.custom_vinyl_label_text)
        }
    }
}
