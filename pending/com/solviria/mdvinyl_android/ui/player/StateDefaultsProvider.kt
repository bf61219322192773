/*
 * Returns a value chosen by the index given at construction, mostly initial values for state
 * holders: false flags, a long 0, an int 1 or 0, nulls, a new AppData, haze settings, a random
 * UUID string or a random int. Indices 13 and 14 act instead of supplying a value: they skip the
 * current media session to the next or previous item and return Unit. Index 26 throws, and any
 * index outside 0..28 returns pa.a_2().
 */
package com.solviria.mdvinyl_android.ui.player

import androidx.compose.runtime.y_2
import com.solviria.mdvinyl_android.core.music.MusicManager
import com.solviria.mdvinyl_android.data.AppData
import com.solviria.mdvinyl_android.util.ComposeUtils
import java.util.UUID
import kotlin.random.Random

class StateDefaultsProvider(@JvmField val index: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (index) {
            0 -> return 1.0f
            1 -> return ComposeUtils.wrapDefault(i7.a_2.l())
            2 -> return y_2.x(false)
            3 -> return y_2.x(false)
            4 -> return y_2.x(false)
            5 -> return y_2.v(0L)
            6 -> return y_2.x(false)
            7 -> return y_2.x(false)
            8 -> return y_2.x(false)
            9 -> return y_2.x(1)
            10 -> return y_2.x(null)
            11 -> return y_2.x(false)
            12 -> return y_2.u(0)
            13 -> {
                // With no current session or no controller nothing is skipped, and Unit is still
                // returned.
                MusicManager.currentSession?.controller?.skipToNext()
                return Unit
            }
            14 -> {
                MusicManager.currentSession?.controller?.skipToPrevious()
                return Unit
            }
            15 -> return androidx.room.z(25)
            16 -> return null
            17 -> return AppData()
            18 -> return dev.chrisbanes.haze.s_2(10)
            19 -> {
                val backgroundColor = androidx.compose.ui.graphics.x_2.h_2
                // Tint is the background at 70% of its alpha, unless the color is unspecified
                val tintColor = if (backgroundColor != 16L) {
                    // For example, a background alpha of 1.0 gives a tint alpha of 0.7.
                    androidx.compose.ui.graphics.x_2.c(
                        androidx.compose.ui.graphics.x_2.e(backgroundColor) * 0.7f,
                        backgroundColor
                    )
                } else {
                    backgroundColor
                }
                val tint = dev.chrisbanes.haze.o_2(tintColor)
                val blurRadius = dev.chrisbanes.haze.e_2.a
                val fallbackTint = dev.chrisbanes.haze.o_2.d
                // The style combines the background, a one-item tint list, the blur radius, 0.15
                // and the fallback tint.
                return dev.chrisbanes.haze.m_2(backgroundColor, listOf(tint), blurRadius, 0.15f, fallbackTint)
            }
            20 -> return dev.chrisbanes.haze.s_2(3)
            21 -> return UUID.randomUUID().toString()
            22 -> return null
            // nextInt's bound is exclusive, so results run from 65536 up to 2147418111 + 65536 =
            // 2147483647, which is Int.MAX_VALUE, without overflow.
            23 -> return Random.nextInt(2147418112) + 65536
            24 -> return ab.d_2(1)
            25 -> return null
            // error throws IllegalStateException, so this index never returns a value.
            26 -> error("CompositionLocal LocalSavedStateRegistryOwner not present")
            27 -> return null
            28 -> return null
            else -> return pa.a_2()
        }
    }
}
