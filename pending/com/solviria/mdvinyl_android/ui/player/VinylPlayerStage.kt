/*
 * Draws the full player stage inside a constraints scope, in this order: a background that also
 * acts as the haze source, a dark tint for the BLUR theme, a tiled texture, the backdrop, an
 * optional light glow, and a column holding the content body. The background is a blurred bitmap
 * or a fallback drawable for the BLUR theme and a solid color otherwise. In portrait and landscape
 * windows the column also places TrackInfo between spacers, fades it out while the state is
 * loading, and reserves bottom space derived from cover size, scale and bottomInset. The padding,
 * texture bitmap and shader brush are built once and rebuilt only when their keys change.
 */
package com.solviria.mdvinyl_android.ui.player

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.drawable.BitmapDrawable
import android.util.TypedValue
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.unit.LayoutDirection
import com.solviria.mdvinyl_android.domestic.R
import com.solviria.mdvinyl_android.ui.PlayStateViewModel
import com.solviria.mdvinyl_android.ui.player.custom.CustomVinylDesignToolState
import com.solviria.mdvinyl_android.util.PlaybackChecksKt
import com.solviria.mdvinyl_android.util.UiHelpers
import com.solviria.mdvinyl_android.util.WindowSizeClassWrap
import dev.chrisbanes.haze.HazeSourceElement
import dev.chrisbanes.haze.HazeState

/**
 * Gathers the window info, theme, colors, view model and callbacks that the stage passes on to
 * VinylBackdrop, VinylPlayerContentBody and TrackInfo.
 */
class VinylPlayerStage(
    @JvmField val layoutInfo: WindowSizeClassWrap,
    @JvmField val theme: VinylPlayerTheme,
    @JvmField val hazeState: HazeState,
    @JvmField val scale: Float,
    @JvmField val blurBitmap: androidx.compose.runtime.e1_2<Bitmap?>,
    @JvmField val isExpanded: Boolean,
    @JvmField val isStacked: Boolean,
    @JvmField val colorValue: Long,
    @JvmField val bottomInset: Float,
    @JvmField val playStateViewModel: PlayStateViewModel,
    @JvmField val state: VinylPlayerState,
    @JvmField val controller: VinylStyleHolder,
    @JvmField val customConfig: CustomVinylDesignToolState,
    @JvmField val onChange: Function1<*, *>,
    @JvmField val onSettings: Function0<*>,
    @JvmField val onBack: Function0<*>,
    @JvmField val onSeek: Function2<*, *, *>,
    @JvmField val isMenuOpen: androidx.compose.runtime.e1_2<*>,
    @JvmField val showDialog: androidx.compose.runtime.e1_2<*>,
    @JvmField val isOverlayVisible: androidx.compose.runtime.e1_2<*>
) : cc.c_2 {
    /**
     * The scope is tested only when the low two bits of changed are zero. For example, changed 0
     * with f returning true gives flags 4, and 4 and 0x13 is 0, so the body runs. With changed 18,
     * the bits are already set, flags stays 18 and matches 18, so the body is skipped whenever D()
     * is true.
     */
    override fun invoke(scope: Any?, composerArg: Any?, changed: Any?): Any? {
        val constraintsScope = scope as r.s_2
        val composer = composerArg as androidx.compose.runtime.l_2 as androidx.compose.runtime.q_2
        val dirty = (changed as Number).toInt()
        var flags = dirty
        if ((dirty and 6) == 0) {
            flags = dirty or (if (composer.f(constraintsScope)) 4 else 2)
        }
        if ((flags and 0x13) == 18 && composer.D()) {
            composer.U()
        } else {
            val isFoldInner = PlaybackChecksKt.isFoldInnerWindow(layoutInfo)
            composer.a0(5004770)
            val foldChanged = composer.g(isFoldInner)
            var paddingValue = composer.O()
            val empty = androidx.compose.runtime.k_2.a
            if (foldChanged || paddingValue === empty) {
                // Fold inner windows get 64 of horizontal padding and all others 30. The value is
                // rebuilt only when g reports that isFoldInner changed.
                val padding: Float = if (PlaybackChecksKt.isFoldInnerWindow(layoutInfo)) 64f else 30f
                paddingValue = k1.f(padding)
                composer.k0(paddingValue)
            }
            val horizontalPadding = (paddingValue as k1.f).a
            composer.p(false)

            // Background
            composer.a0(-175152139)
            val blurTheme = VinylPlayerTheme.BLUR
            val background: androidx.compose.ui.graphics.painter.c_2
            // Only the BLUR theme uses the blurred bitmap; every other theme paints its own
            // backgroundColor.
            if (theme == blurTheme) {
                val bitmap = blurBitmap.value
                val bitmapPainter: androidx.compose.ui.graphics.painter.c_2? = if (bitmap != null) {
                    androidx.compose.ui.graphics.painter.a_2(androidx.compose.ui.graphics.h(bitmap))
                } else {
                    null
                }
                // While blurBitmap is still null, the bundled blur drawable is shown, so the
                // background is never empty.
                background = bitmapPainter ?: r5.a_2.t(R.drawable.vinyl_player_blur_bg, 6, composer)
            } else {
                // Solid color background
                background = androidx.compose.ui.graphics.painter.b_2(theme.backgroundColor)
            }
            composer.p(false)
            val modifier = androidx.compose.ui.m_2.a
            val fillModifier = androidx.compose.foundation.layout.d_2.d(modifier, 1.0f)
            // The background fills the whole stage and carries HazeSourceElement, so the content
            // drawn behind the haze effect is this painter.
            androidx.compose.foundation.h.b(
                background, null, fillModifier.e(HazeSourceElement(hazeState)), null,
                androidx.compose.ui.layout.g_2.a, 0.0f, null, composer, 25008, 104
            )

            // Dark overlay over the blurred background
            composer.a0(-175135241)
            // A 0.2-alpha tint is drawn over the full area, only for the BLUR theme, on top of the
            // background and under the texture.
            if (theme == blurTheme) {
                r.m_2.a(
                    androidx.compose.foundation.h.f(
                        androidx.compose.foundation.layout.d_2.d(modifier, 1.0f),
                        androidx.compose.ui.graphics.x_2.c(0.2f, androidx.compose.ui.graphics.x_2.c),
                        androidx.compose.ui.graphics.e0_2.a
                    ), composer, 6
                )
            }
            composer.p(false)

            // Texture overlay, reloaded when the resource path changes
            val resources = composer.j(AndroidCompositionLocals_androidKt.c) as Resources
            // A single TypedValue is created on the first pass and reused, so each call only
            // refills it through getValue.
            var typedValueHolder = composer.O()
            if (typedValueHolder === empty) {
                typedValueHolder = TypedValue()
                composer.k0(typedValueHolder)
            }
            val typedValue = typedValueHolder as TypedValue
            resources.getValue(R.drawable.vinyl_player_texture, typedValue, true)
            // The resource's string value is used as the cache key; the not-null assertion throws
            // if the texture resource has no string value.
            val texturePath = typedValue.string!!
            val pathChanged = composer.f(texturePath.toString())
            var textureValue = composer.O()
            // The drawable is decoded into a bitmap only when the path string changes. The cast
            // throws if the resource is not a BitmapDrawable.
            if (pathChanged || textureValue === empty) {
                val drawable = resources.getDrawable(R.drawable.vinyl_player_texture, null)
                val bitmap = (drawable as BitmapDrawable).bitmap
                textureValue = androidx.compose.ui.graphics.h(bitmap)
                composer.k0(textureValue)
            }
            val texture = textureValue as androidx.compose.ui.graphics.h
            composer.a0(5004770)
            val textureChanged = composer.f(texture)
            var brushValue = composer.O()
            // The shader is rebuilt only when the texture bitmap object changes, and it uses the
            // same tile mode on both axes, so one small bitmap can cover the full stage.
            if (textureChanged || brushValue === empty) {
                val bitmap = androidx.compose.ui.graphics.e0_2.k(texture)
                val tileModeX = androidx.compose.ui.graphics.e0_2.A(1)
                val tileModeY = androidx.compose.ui.graphics.e0_2.A(1)
                val shader = BitmapShader(bitmap, tileModeX, tileModeY)
                brushValue = androidx.compose.ui.graphics.u_2(shader)
                composer.k0(brushValue)
            }
            val brush = brushValue as androidx.compose.ui.graphics.u0_2
            composer.p(false)
            // The texture covers the whole stage at theme.textureOpacity, drawn above the tint.
            r.m_2.a(
                androidx.compose.foundation.h.e(
                    androidx.compose.ui.draw.a_2.a(
                        androidx.compose.foundation.layout.d_2.d(modifier, 1.0f),
                        theme.textureOpacity
                    ), brush, null, 6
                ), composer, 0
            )

            val foldInnerWindow = PlaybackChecksKt.isFoldInnerWindow(layoutInfo)
            val coverSize = VinylPlayerDefaults.coverSize
            // Cover dimensions scale linearly; for example, a width of 100 with scale 1.5 gives a
            // coverWidth of 150.
            val coverWidth = k1.h.b(coverSize) * scale
            val coverHeight = k1.h.a(coverSize) * scale
            val layoutDirectionLocal = androidx.compose.ui.platform.j1_2.n
            val direction = LayoutDirection.Ltr
            val backdropDirection = layoutDirectionLocal.a(direction)
            // The backdrop and, later, the content body are both composed with a value built from
            // LayoutDirection.Ltr, not from the surrounding direction.
            androidx.compose.runtime.y_2.a(
                backdropDirection,
                j0.f.d(
                    -1314518088,
                    VinylBackdrop(
                        isExpanded, isStacked, colorValue, constraintsScope, horizontalPadding, bottomInset,
                        foldInnerWindow, playStateViewModel, theme, scale
                    ),
                    composer
                ),
                composer, 56
            )

            val lightColor = theme.lightColor
            composer.a0(-174973102)
            // The glow is added only when the theme defines a lightColor. It is sized from the
            // scope's two dimensions, and the cast of constraintsScope throws if the scope is not
            // that box type.
            lightColor?.let { color ->
                val boxScope = constraintsScope as androidx.compose.foundation.layout.c_2
                val width = boxScope.c()
                val height = boxScope.b()
                VinylPlayerLayers.LightGlow(color, isExpanded, width, height, null, composer, 0)
            }
            composer.p(false)

            // Column holding the player content
            val horizontalAlignment = androidx.compose.ui.c_2.n
            val arrangement = r.i.d
            val columnModifier = androidx.compose.foundation.layout.d_2.d(modifier, 1.0f)
            val songState = playStateViewModel.songState
            val measurePolicy = r.t_2.a(arrangement, horizontalAlignment, composer, 54)
            val compositeKeyHash = composer.T.hashCode()
            val localMap = composer.l()
            val materializedModifier = androidx.compose.ui.a_2.c(composer, columnModifier)
            val constructor = androidx.compose.ui.node.f.b
            composer.d0()
            if (composer.S) {
                composer.k(constructor)
            } else {
                composer.n0()
            }
            androidx.compose.runtime.y_2.E(composer, measurePolicy, androidx.compose.ui.node.f.f)
            androidx.compose.runtime.y_2.E(composer, localMap, androidx.compose.ui.node.f.e)
            val setCompositeKeyHash = androidx.compose.ui.node.f.g
            if (composer.S || composer.O() != compositeKeyHash) {
                android.support.v4.media.session.a_2.z(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            androidx.compose.runtime.y_2.E(composer, materializedModifier, androidx.compose.ui.node.f.d)
            val contentDirection = layoutDirectionLocal.a(direction)
            androidx.compose.runtime.y_2.a(
                contentDirection,
                j0.f.d(
                    1705500846,
                    VinylPlayerContentBody(
                        playStateViewModel,
                        state,
                        theme,
                        controller,
                        hazeState,
                        customConfig,
                        isExpanded,
                        onChange,
                        onSettings,
                        onBack,
                        onSeek,
                        isMenuOpen,
                        showDialog,
                        isOverlayVisible
                    ),
                    composer
                ),
                composer, 56
            )

            // Portrait and landscape windows add TrackInfo; any other window class opens an empty
            // group and adds nothing below the content body.
            if (PlaybackChecksKt.isPortrait(layoutInfo)) {
                composer.a0(-1760889681)
                r.c_2.d(composer, r.w_2.a(modifier))
                // TrackInfo's alpha animates toward 0 while state.isLoading() is true and toward 1
                // otherwise, so the text fades rather than popping in.
                VinylPlayerLayers.TrackInfo(
                    (songState.value as ia.c_2).c,
                    (songState.value as ia.c_2).b,
                    theme,
                    scale,
                    androidx.compose.ui.draw.a_2.a(
                        androidx.compose.foundation.layout.a_2.o(
                            androidx.compose.foundation.layout.d_2.e(modifier, 1.0f), horizontalPadding, 0.0f, 2
                        ),
                        (androidx.compose.animation.core.e_2.b(
                            if (state.isLoading()) 0.0f else 1.0f, null, null, composer, 0, 30
                        ).value as Number).toFloat()
                    ),
                    composer, 0
                )
                r.c_2.d(composer, r.w_2.a(modifier))
                // When colorToHex returns false, the bottom spacer also reserves the cover height.
                // With coverHeight 120 and bottomInset 24, that gives 144 instead of 24.
                if (!UiHelpers.colorToHex(colorValue)) {
                    composer.a0(-1760197792)
                    r.c_2.d(composer, androidx.compose.foundation.layout.d_2.f(modifier, coverHeight + bottomInset))
                    composer.p(false)
                } else {
                    composer.a0(-1760077233)
                    r.c_2.d(composer, androidx.compose.foundation.layout.d_2.f(modifier, bottomInset))
                    composer.p(false)
                }
                composer.p(false)
            } else if (PlaybackChecksKt.isLandscape(layoutInfo)) {
                composer.a0(-1759886025)
                r.c_2.d(composer, r.w_2.a(modifier))
                // In side-by-side mode the end padding keeps the text clear of the cover, for
                // example 3 × (100 + 16) = 348 for a coverWidth of 100. When stacked, the cover
                // height moves into the bottom padding instead, and both values animate between
                // the two layouts.
                val endPadding = androidx.compose.animation.core.e_2.a(
                    if (isStacked) 0f else 3 * (coverWidth + 16), null, null, composer, 0, 14
                )
                val bottomPadding = androidx.compose.animation.core.e_2.a(
                    if (isStacked) bottomInset + coverHeight else bottomInset + 10, null, null, composer, 0, 14
                )
                VinylPlayerLayers.TrackInfo(
                    (songState.value as ia.c_2).c,
                    (songState.value as ia.c_2).b,
                    theme,
                    scale,
                    androidx.compose.ui.draw.a_2.a(
                        androidx.compose.foundation.layout.a_2.q(
                            androidx.compose.foundation.layout.a_2.o(
                                androidx.compose.foundation.layout.d_2.e(modifier, 1.0f), horizontalPadding, 0.0f, 2
                            ),
                            0.0f, 0.0f, (endPadding.value as k1.f).a, (bottomPadding.value as k1.f).a, 3
                        ),
                        (androidx.compose.animation.core.e_2.b(
                            if (state.isLoading()) 0.0f else 1.0f, null, null, composer, 0, 30
                        ).value as Number).toFloat()
                    ),
                    composer, 0
                )
                composer.p(false)
            } else {
                composer.a0(-1758874092)
                composer.p(false)
            }
            // Closes the column with true, unlike the false that pairs with each a0 group above.
            composer.p(true)
        }
        return Unit
    }
}
