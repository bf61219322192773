/*
 * A no-argument callback whose invoke does nothing and returns Unit.
 */
package com.solviria.mdvinyl_android.ui.player

internal object VinylPlayerCoreLambda2 : () -> Unit {
    override fun invoke() {
    }
}
