/*
 * Renders a now-playing media widget in three sizes as Compose UI: a fixed 155 dp square, a wide
 * card with a 328:155 aspect ratio, and a full-width square. Each size forces left-to-right
 * layout, then stacks the shared background composable under its own cover, text and play-control
 * content. The background reads only the cover bitmap and the color theme; the text reads artist,
 * title, hasTitleOrArtist and isPlayable from MetaData. When the bitmap is null, a bundled default
 * drawable stands in for the cover, and a localized not-playing string replaces the artist and
 * title when hasTitleOrArtist is false.
 */
package com.solviria.mdvinyl_android.ui.vinyl.vibe

import android.graphics.Bitmap

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.solviria.mdvinyl_android.domestic.R
import com.solviria.mdvinyl_android.ui.vinyl.PlayControl
import com.solviria.mdvinyl_android.ui.vinyl.roundedCornerShape
import com.solviria.mdvinyl_android.widget.WidgetColorTheme

import appcontext.ContextHolder
import app.media.MetaData
import blur.BlurUtils

/**
 * Small square widget. The cover shrinks to leave room for two text lines when displayInfo is
 * true; there is no play-control branch. A null artist or title is shown as an empty string, so a
 * track with only one of them still renders one blank line.
 */
@Composable
fun VibeSmallWidget(
    metaData: MetaData,
    playing: Boolean,
    colorTheme: WidgetColorTheme,
    bitmap: Bitmap? = null,
    displayInfo: Boolean = false,
    displayControl: Boolean = false,
) {
    // Pinning Ltr stops Compose from mirroring Column and Row placement under right-to-left
    // locales, so the cover and text keep the same corners in every language.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
        // The 155 dp box minus 15 dp padding on each side leaves a 125 dp content area, which
        // bounds the cover and text sizes chosen below.
        Box(
            modifier = Modifier
                .height(155.dp)
                .width(155.dp)
                .clip(roundedCornerShape)
        ) {

            // Background
            VibeWidgetBackgroundView(bitmap = bitmap, theme = colorTheme)

            // Content
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(15.dp)
                    .background(Color.Transparent)
            ) {

                // Cover
                Image(
                    painter = if (bitmap != null) BitmapPainter(bitmap.asImageBitmap()) else painterResource(R.drawable.ic_vibe_cover_default),
                    contentDescription = "",
                    modifier = Modifier
                        .size(if (displayInfo) 81.dp else 122.dp),
                    contentScale = ContentScale.Crop
                )

                // With info shown, the cover is 81 dp, then 5 dp padding, a 12 sp artist line, a 5
                // dp spacer and a 14 sp title line, which fits the 125 dp area. Without info, the
                // 122 dp cover fills it nearly alone.
                if (displayInfo) {
                    Column(
                        modifier = Modifier
                            .padding(top = 5.dp)
                            .fillMaxWidth()
                    ) {
                        // The artist comes first, dimmed to half opacity, and the bold title sits
                        // under it; this is the reverse of the medium widget's control layout.
                        if (metaData.hasTitleOrArtist) {
                            Text(
                                text = metaData.artist ?: "",
                                color = Color.White,
                                fontSize = 11.sp,
                                lineHeight = 12.sp,
                                modifier = Modifier.alpha(0.5f),
                                maxLines = 1,
                                overflow = TextOverflow.Ellipsis
                            )
                            // The fixed 5 dp gap matches the gap used in the medium and large
                            // widgets.
                            Spacer(
                                modifier = Modifier
                                    .height(5.dp)
                            )
                            Text(
                                text = metaData.title ?: "",
                                color = Color.White,
                                fontSize = 13.sp,
                                fontWeight = FontWeight.Bold,
                                lineHeight = 14.sp,
                                maxLines = 1,
                                overflow = TextOverflow.Ellipsis
                            )
                        } else {
                            // When MetaData has neither title nor artist, a single dimmed resource
                            // string takes the place of both lines.
                            val notPlayingNow = stringResource(R.string.not_playing_now)
                            Text(
                                text = notPlayingNow,
                                color = Color.White,
                                fontSize = 11.sp,
                                lineHeight = 12.sp,
                                modifier = Modifier.alpha(0.5f),
                                maxLines = 1,
                                overflow = TextOverflow.Ellipsis
                            )
                        }
                    }
                }
            }
        }

    }

}

/**
 * Wide widget with a text area on the left and a content slot on the right. The default slot draws
 * the cover from the same bitmap parameter, since a Kotlin default value can refer to an earlier
 * parameter. Its BoxScope receiver lets it call align(CenterEnd), and aspectRatio(1f, true) sizes
 * the square from the height first, so the cover is as tall as the card minus its 15 dp padding.
 */
@Composable
fun VibeMediumWidget(
    metaData: MetaData,
    playing: Boolean,
    colorTheme: WidgetColorTheme,
    bitmap: Bitmap? = null,
    displayInfo: Boolean = true,
    displayControl: Boolean = true,
    content: @Composable BoxScope.() -> Unit = {
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .padding(15.dp)
                .aspectRatio(1f, true)
                .fillMaxSize()
                .background(Color.Transparent)
        ) {
            // Cover
            Image(
                painter = if (bitmap != null) BitmapPainter(bitmap.asImageBitmap()) else painterResource(R.drawable.ic_vibe_cover_default),
                contentDescription = "",
                modifier = Modifier
                    .fillMaxSize(),
                contentScale = ContentScale.Crop
            )
        }
    },
) {
    // Left-to-right is forced here too, so the text column stays left of the content slot.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
        // Height follows width through the 328/155 ratio (about 2.12). For example, a 328 dp wide
        // card is 155 dp tall, the same height as the small widget.
        Box(
            modifier = Modifier
                .aspectRatio(328f / 155f)
        ) {
            // Box draws its children in order, so the background must come first to sit behind the
            // row.
            VibeWidgetBackgroundView(bitmap = bitmap, theme = colorTheme)
            Box(
                modifier = Modifier
                    .fillMaxSize()
            ) {
                // The weights 1.1 and 1.2 split the width about 47.8% / 52.2% between the text
                // area and the content slot; both branches below use 1.1 so the split does not
                // change with displayControl.
                Row {
                    if (displayControl) {
                        Column(
                            verticalArrangement = Arrangement.Center,
                            modifier = Modifier
                                .padding(20.dp)
                                .weight(1.1f)
                        ) {
                            // With controls shown, the title comes first (bold, up to two lines)
                            // and the dimmed artist sits below it.
                            if (metaData.hasTitleOrArtist) {
                                Text(
                                    text = metaData.title ?: "",
                                    color = Color.White,
                                    fontSize = 20.sp,
                                    fontWeight = FontWeight.Bold,
                                    maxLines = 2,
                                    overflow = TextOverflow.Ellipsis
                                )
                                Spacer(
                                    modifier = Modifier
                                        .height(5.dp)
                                )
                                Text(
                                    text = metaData.artist ?: "",
                                    color = Color.White,
                                    fontSize = 16.sp,
                                    modifier = Modifier.alpha(0.5f),
                                    maxLines = 1,
                                    overflow = TextOverflow.Ellipsis
                                )
                            } else {
                                val notPlayingNow = stringResource(R.string.not_playing_now)
                                Text(
                                    text = notPlayingNow,
                                    color = Color.White,
                                    fontSize = 16.sp,
                                    modifier = Modifier.alpha(0.5f),
                                    maxLines = 1,
                                    overflow = TextOverflow.Ellipsis
                                )
                            }

                            // PlayControl receives a full-height modifier, a false flag, the
                            // playing state and metaData.isPlayable, in that positional order.
                            PlayControl(
                                Modifier.fillMaxHeight(),
                                false,
                                playing,
                                metaData.isPlayable
                            )
                        }
                    } else {
                        // Without controls, text is pinned to two corners of a full-height box
                        // instead of being centered.
                        Box(
                            modifier = Modifier
                                .fillMaxHeight()
                                .weight(1.1f)
                                .padding(20.dp)
                        ) {
                            // The top-left text is empty whenever a title or artist exists, so the
                            // not-playing message appears only when both are missing. In that case
                            // the bottom lines below render empty, so the two never overlap
                            // visibly.
                            Text(
                                text = if (metaData.hasTitleOrArtist) "" else stringResource(R.string.not_playing_now),
                                color = Color.White,
                                fontSize = 16.sp,
                                modifier = Modifier.alpha(0.5f)
                            )

                            // Aligned bottom-start, the artist sits above the title here, the
                            // opposite of the order in the control branch.
                            Column(
                                modifier = Modifier.align(Alignment.BottomStart)
                            ) {
                                Text(
                                    text = metaData.artist ?: "",
                                    color = Color.White,
                                    fontSize = 16.sp,
                                    modifier = Modifier.alpha(0.5f),
                                    maxLines = 1,
                                    overflow = TextOverflow.Ellipsis
                                )
                                Spacer(
                                    modifier = Modifier
                                        .height(5.dp)
                                )
                                Text(
                                    text = metaData.title ?: "",
                                    color = Color.White,
                                    fontSize = 20.sp,
                                    fontWeight = FontWeight.Bold,
                                    maxLines = 2,
                                    overflow = TextOverflow.Ellipsis
                                )
                            }
                        }
                    }

                    // The slot's weight is given out only after the left side takes its share, so
                    // a custom content lambda always receives about 52% of the width.
                    Box(
                        modifier = Modifier
                            .weight(1.2f)
                    ) {
                        // content runs inside this Box's scope, so any align modifier it uses is
                        // relative to the weighted slot, not to the whole card.
                        content()
                    }
                }
            }
        }
    }
}

/**
 * Square widget with a large cover on top and an optional row of info and controls underneath.
 */
@Composable
fun VibeLargeWidget(
    metaData: MetaData,
    playing: Boolean,
    colorTheme: WidgetColorTheme,
    bitmap: Bitmap? = null,
    displayInfo: Boolean = false,
    displayControl: Boolean = false,
) {
    // For example, on a 300 dp wide widget the cover is at most about 250 dp square when both
    // flags are false (0.8328 × 300), and about 209 dp otherwise (0.696 × 300).
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
        // The cover takes more room when neither info nor control is shown
        val coverFraction = if (!displayInfo && !displayControl) 0.8328f else 0.696f
        // fillMaxWidth plus aspectRatio(1f) makes the widget exactly as tall as it is wide.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1f)
        ) {
            VibeWidgetBackgroundView(bitmap = bitmap, theme = colorTheme)

            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier
                    .fillMaxSize()
            ) {
                // The full-width wrapper adds 20 dp above the cover and lets the inner box center
                // it horizontally through TopCenter alignment.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 20.dp)
                        .background(Color.Transparent)
                ) {
                    // fillMaxSize(coverFraction) limits the cover to that fraction of the
                    // available space, and aspectRatio(1f) then keeps it square within that limit.
                    Box(
                        contentAlignment = Alignment.Center,
                        modifier = Modifier
                            .align(Alignment.TopCenter)
                            .fillMaxSize(coverFraction)
                            .aspectRatio(1f)
                            .background(Color.Transparent)
                    ) {
                        Image(
                            painter = if (bitmap != null) BitmapPainter(bitmap.asImageBitmap()) else painterResource(
                                R.drawable.ic_vibe_cover_default
                            ),
                            contentDescription = "",
                            modifier = Modifier
                                .fillMaxSize(),
                            contentScale = ContentScale.Crop
                        )
                    }
                }

                // The row is padded 20 dp on each side; SpaceEvenly only spreads children when no
                // weight takes up the free space, as in the control-only case.
                Row(
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier
                        .padding(horizontal = 20.dp)
                ) {
                    if (displayInfo) {
                        // Text aligns to the start when controls share the row and is centered
                        // when it is alone; weight(1f) gives it half the row next to a weighted
                        // PlayControl.
                        Column(
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = if (displayControl) Alignment.Start else Alignment.CenterHorizontally,
                            modifier = Modifier
                                .weight(1f),
                        ) {
                            // Artist above title, each on one line, as in the small widget.
                            if (metaData.hasTitleOrArtist) {
                                Text(
                                    text = metaData.artist ?: "",
                                    color = Color.White,
                                    fontSize = 16.sp,
                                    modifier = Modifier.alpha(0.5f),
                                    maxLines = 1,
                                    overflow = TextOverflow.Ellipsis
                                )

                                Spacer(
                                    modifier = Modifier
                                        .height(5.dp)
                                )

                                Text(
                                    text = metaData.title ?: "",
                                    color = Color.White,
                                    fontSize = 20.sp,
                                    fontWeight = FontWeight.Bold,
                                    maxLines = 1,
                                    overflow = TextOverflow.Ellipsis
                                )
                            } else {
                                val notPlayingNow = stringResource(R.string.not_playing_now)
                                Text(
                                    text = notPlayingNow,
                                    color = Color.White,
                                    fontSize = 16.sp,
                                    modifier = Modifier.alpha(0.5f),
                                    maxLines = 1,
                                    overflow = TextOverflow.Ellipsis
                                )
                            }
                        }
                    }

                    if (displayControl) {
                        // With info shown, PlayControl takes the other weighted half of the row;
                        // alone, it is 55% of the row width, which SpaceEvenly then centers.
                        PlayControl(
                            if (displayInfo) Modifier.weight(1f) else Modifier.fillMaxWidth(0.55f),
                            false,
                            playing,
                            metaData.isPlayable
                        )
                    }
                }
            }
        }
    }
}

/**
 * Shared backdrop for all three sizes. TRANSPARENT draws nothing. Any other theme draws a base
 * layer, either a solid dark fill or a blurred cover, and then a black overlay at alpha 0x33 (51
 * of 255, about 20%) to dim it so the white text stays readable.
 */
@Composable
fun VibeWidgetBackgroundView(
    bitmap: Bitmap?,
    theme: WidgetColorTheme,
) {
    // Apart from the TRANSPARENT check, the theme value does not affect drawing: every other theme
    // gets the same dark fill or blurred cover.
    if (theme != WidgetColorTheme.TRANSPARENT) {

        Box {
            // With no cover bitmap, a solid dark color fills the widget, clipped to the same
            // rounded shape as the widget bounds.
            if (bitmap == null) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .clip(roundedCornerShape)
                        .background(
                            Color(0xFF29292B),
                            roundedCornerShape
                        )
                )
            } else {
                // The blur runs inside composition, so it is redone each time this composable
                // recomposes with a bitmap. ContextHolder supplies the context instead of the
                // composition.
                val context = ContextHolder.context()
                val blurred = BlurUtils.blur(
                    context,
                    bitmap,
                    BlurUtils.Options().apply {
                        // The output size is set to the source's own width and height, with a blur
                        // radius of 8.
                        width = bitmap.width
                        height = bitmap.height
                        radius = 8
                    }
                )

                // The !! assertion means a null result from BlurUtils.blur throws during
                // composition rather than falling back to the dark fill.
                Image(
                    painter = BitmapPainter(blurred!!.asImageBitmap()),
                    contentDescription = "",
                    modifier = Modifier
                        .clip(roundedCornerShape)
                        .fillMaxSize(),
                    contentScale = ContentScale.Crop
                )
            }

            // Dimming overlay
            Box(
                modifier = Modifier
                    .fillMaxSize(1f)
                    .background(
                        Color(0x33000000),
                        roundedCornerShape
                    )
            )
        }

    }
}
