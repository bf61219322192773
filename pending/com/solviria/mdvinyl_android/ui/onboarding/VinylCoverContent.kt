/*
 * Draws one of two composable bodies, chosen by kind, which the constructor sets. The
 * (windowSizeClass, scale) constructor gives kind 0, and the (scale, metaData) constructor gives
 * kind 1. Kind 0 places PlayerView in a weighted modifier, shifted by an amount picked from the
 * window size class and handed the same scale for both of its float arguments. Any other kind
 * emits a row that holds the shadowed cover art and a box that holds VinylRenderer, both sized
 * from scale and fed from the same MetaData. invoke expects a Composer and an Int change mask as
 * its two arguments.
 */
package com.solviria.mdvinyl_android.ui.onboarding

import android.graphics.Bitmap
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.y_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexElement
import androidx.compose.ui.graphics.e0_2
import androidx.compose.ui.graphics.x_2
import androidx.compose.ui.platform.v1_2
import app.media.MetaData
import com.solviria.mdvinyl_android.domestic.R
import com.solviria.mdvinyl_android.ui.vinyl.VinylRenderer
import com.solviria.mdvinyl_android.util.ShadowModifier
import com.solviria.mdvinyl_android.util.WindowSizeClassWrap
import com.solviria.mdvinyl_android.util.dropShadow
import com.solviria.mdvinyl_android.util.isNotStopped
import com.solviria.mdvinyl_android.util.isReversing
import com.solviria.mdvinyl_android.widget.WidgetColorTheme
import com.solviria.mdvinyl_android.widget.WidgetSizeType

/**
 * Composable content; [kind] 0 draws the offset, scaled player view,
 * [kind] 1 draws the cover art next to the vinyl.
 */
class VinylCoverContent : Function2<Any?, Any?, Any?> {
    /**
     * Selects the branch in invoke: 0 takes the player-view path, and any other value takes the
     * cover-and-vinyl path.
     */
    val kind: Int
    val scale: Float
    /**
     * Holds a WindowSizeClassWrap for kind 0 and a nullable MetaData for kind 1; invoke casts it
     * by kind, so only the constructor pairing keeps those casts from throwing.
     */
    val source: Any?

    constructor(scale: Float, metaData: MetaData?) {
        // metaData may be null here, which later yields the placeholder cover, a null subtitle and
        // a null title.
        kind = 1
        this.scale = scale
        this.source = metaData
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                val windowSizeClass = source as WindowSizeClassWrap
                // U() runs in place of the body only when the low two bits of the mask equal 2 and
                // D() returns true; a mask of 0 always draws the body.
                if ((changed and 3) == 2 && (composer as ComposerImpl).D()) {
                    (composer as ComposerImpl).U()
                } else {
                    if (!(1.0f > 0.0)) {
                        s.a_2.a("invalid weight; must be greater than zero")
                    }
                    // The offset is negated and isReversing is tested first, so it wins when both
                    // checks hold: isReversing gives -17, else isNotStopped gives -7, otherwise
                    // -85.
                    val modifier = androidx.compose.foundation.layout.a_2.k(
                        LayoutWeightElement(1.0f, true),
                        -(if (isReversing(windowSizeClass)) 17 else if (isNotStopped(windowSizeClass)) 7 else 85).toFloat(),
                        0.0f,
                        2
                    )
                    PlayerView(androidx.compose.ui.draw.a_2.j(modifier, scale, scale), composer, 0)
                }
                return Unit
            }
            else -> {
                val composer = p1 as Composer
                // Same mask test as kind 0: low two bits equal to 2 plus D() true means U() is
                // called and nothing is emitted.
                if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).D()) {
                    (composer as ComposerImpl).U()
                } else {
                    val arrangement = r.i.g(-78f)
                    val verticalAlignment = androidx.compose.ui.c_2.k
                    val metaData = source as MetaData?
                    val rowPolicy = r.g1_2.a(arrangement, verticalAlignment, composer, 54)
                    val impl = composer as ComposerImpl
                    val keyHash = impl.T.hashCode()
                    val localMap = impl.l()
                    val modifier = Modifier
                    val materialized = androidx.compose.ui.a_2.c(composer, modifier)
                    val factory = androidx.compose.ui.node.f.b
                    // Emit the row layout node
                    impl.d0()
                    // k(factory) runs when S is true and n0() runs otherwise; the four y_2.E
                    // setters below run in either case.
                    if (impl.S) {
                        impl.k(factory)
                    } else {
                        impl.n0()
                    }
                    val setMeasurePolicy = androidx.compose.ui.node.f.f
                    y_2.E(composer, rowPolicy, setMeasurePolicy)
                    val setLocals = androidx.compose.ui.node.f.e
                    y_2.E(composer, localMap, setLocals)
                    val setKeyHash = androidx.compose.ui.node.f.g
                    // The key hash is written only on the S path or when O() differs from keyHash,
                    // so an unchanged hash is not written again.
                    if (impl.S || impl.O() != keyHash) {
                        android.support.v4.media.session.a_2.z(keyHash, impl, keyHash, setKeyHash)
                    }
                    val setModifier = androidx.compose.ui.node.f.d
                    y_2.E(composer, materialized, setModifier)

                    // Cover art with an outer drop shadow and an inner shadow
                    val element = ZIndexElement(1.0f)
                    val shadowColor = x_2.c(0.25f, x_2.d)
                    val spread = 1f
                    val blur = 2.5f
                    // Both offsets are -spread, that is -1 and -1, with blur 2.5 and spread 1; the
                    // inner shadow below reuses blur and uses 2 on both axes.
                    val dropShadowed = dropShadow(element, shadowColor, blur, spread, -spread, -spread)
                    val innerColor = x_2.c(0.4f, x_2.c)
                    val offset = 2f
                    val shadowModifier = ShadowModifier(3, offset, offset, blur, innerColor)
                    val shadowed = androidx.compose.ui.draw.a_2.c(
                        androidx.compose.ui.a_2.a(dropShadowed, v1_2.a, shadowModifier),
                        u.e_2.a(blur)
                    )
                    // Cover side is 160 * scale, for example 80 at scale 0.5; the vinyl box below
                    // uses 155 * scale, which is 77.5 at the same scale.
                    val coverModifier = androidx.compose.foundation.layout.d_2.k(shadowed, 160 * scale)
                    // The painter choice sits between a0(136176792) and p(false); both branches
                    // stay inside that pair.
                    impl.a0(136176792)
                    val s1: String? = null
                    val cover: Bitmap? = metaData?.artwork
                    // With no MetaData or no artwork, the ic_vibe_cover_placeholder drawable is
                    // used; otherwise the artwork bitmap is wrapped directly.
                    val painter = if (cover == null) {
                        r5.a_2.t(R.drawable.ic_vibe_cover_placeholder, 6, composer)
                    } else {
                        androidx.compose.ui.graphics.painter.a_2(androidx.compose.ui.graphics.h(cover))
                    }
                    impl.p(false)
                    androidx.compose.foundation.h.b(
                        painter, "", coverModifier, null, androidx.compose.ui.layout.g_2.a, 0.0f, null,
                        composer, 24624, 104
                    )

                    // Box holding the vinyl
                    val vinylModifier = androidx.compose.foundation.h.f(
                        androidx.compose.foundation.layout.a_2.f(
                            androidx.compose.foundation.layout.d_2.k(modifier, 155 * scale), 1.0f, true
                        ),
                        x_2.g,
                        e0_2.a
                    )
                    val boxPolicy = r.m_2.d(androidx.compose.ui.c_2.e, false)
                    val boxKeyHash = impl.T.hashCode()
                    val boxLocalMap = impl.l()
                    val boxMaterialized = androidx.compose.ui.a_2.c(composer, vinylModifier)
                    impl.d0()
                    if (impl.S) {
                        impl.k(factory)
                    } else {
                        impl.n0()
                    }
                    y_2.E(composer, boxPolicy, setMeasurePolicy)
                    y_2.E(composer, boxLocalMap, setLocals)
                    if (impl.S || impl.O() != boxKeyHash) {
                        android.support.v4.media.session.a_2.z(boxKeyHash, impl, boxKeyHash, setKeyHash)
                    }
                    y_2.E(composer, boxMaterialized, setModifier)
                    val theme = WidgetColorTheme.BLACK
                    val bitmap: Bitmap? = metaData?.artwork
                    val type = WidgetSizeType.XLARGE
                    // Subtitle prefers artist and falls back to album; it is null when both are
                    // null or when metaData is null.
                    val subtitle = metaData?.artist ?: metaData?.album
                    // Title is metaData.title when metaData is present, otherwise s1, which is
                    // always null.
                    VinylRenderer(
                        null, true, bitmap, type, theme, false, subtitle,
                        if (metaData != null) metaData.title else s1, composer, 27696, 33
                    )
                    // These two p(true) calls pair with the two d0() calls in reverse order, box
                    // first and then row.
                    impl.p(true)
                    impl.p(true)
                }
                return Unit
            }
        }
    }

    /**
     * Kind 0, built by WelcomeBoxContent with the scale it derived from the same window size
     * class.
     */
    constructor(windowSizeClass: WindowSizeClassWrap, scale: Float) {
        kind = 0
        this.source = windowSizeClass
        this.scale = scale
    }
}
