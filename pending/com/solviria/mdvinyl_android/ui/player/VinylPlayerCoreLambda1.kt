/*
 * Accepts one d_2 value and ignores it, so invoking it has no effect.
 */
package com.solviria.mdvinyl_android.ui.player

import a0.d_2

internal object VinylPlayerCoreLambda1 : (d_2) -> Unit {
    override fun invoke(offset: d_2) {
    }
}
