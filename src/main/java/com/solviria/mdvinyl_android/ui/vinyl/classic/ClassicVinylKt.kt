/*
 * Renders the classic-style player widget in four sizes with Jetpack Compose. Each size takes the
 * same track metadata, playing flag, color theme, optional cover bitmap and flags for showing
 * track text and playback controls. Every size forces left-to-right layout and draws
 * ClassicWidgetBackgroundView first, as the bottom layer of a Box. It then places a VinylRotate
 * record on top, with optional text and a PlayControl. The background picks a drawable for each
 * theme or, for the blur theme, blurs the cover bitmap; textColor maps the theme's darkContent
 * flag to one of two colors, and PlayControl receives that same flag.
 */
package com.solviria.mdvinyl_android.ui.vinyl.classic

import android.graphics.Bitmap

import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import appcontext.ContextHolder
import blur.BlurUtils
import com.google.accompanist.drawablepainter.rememberDrawablePainter
import com.solviria.mdvinyl_android.domestic.R
import com.solviria.mdvinyl_android.ui.vinyl.roundedCornerShape
import com.solviria.mdvinyl_android.ui.vinyl.PlayControl
import com.solviria.mdvinyl_android.ui.vinyl.VinylRotate
import com.solviria.mdvinyl_android.widget.WidgetColorTheme
import com.solviria.mdvinyl_android.widget.WidgetSizeType
import app.media.MetaData

/**
 * Widest layout: the cover art sits on the left at full height and, to its right, the spinning
 * record sits above an optional bottom row of text and controls. Both display flags default to
 * false, which gives the record its largest share of the space.
 */
@Composable
fun ClassicXLargeWidget(
    metaData: MetaData,
    playing: Boolean,
    colorTheme: WidgetColorTheme,
    bitmap: Bitmap? = null,
    displayInfo: Boolean = false,
    displayControl: Boolean = false,
) {
    // Widgets are always laid out left-to-right, whatever the locale
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
        // Fraction of the right column's space the record box may take: 0.79 when the bottom row
        // is empty, 0.696 when text or controls need room below it. With a 200dp-wide column that
        // is about 158dp versus 139dp.
        val infoSize = if (!displayInfo && !displayControl) 0.79f else 0.696f
        // Width drives height through the fixed ratio, so a 314dp-wide widget is 150dp tall.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(2.0933332f)
        ) {
            // Drawn first so every later child sits on top of the themed background.
            ClassicWidgetBackgroundView(colorTheme, bitmap)
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Cover art tile, padded 15dp on three sides; the end side has no padding, so the
                // record column starts right after it.
                Box(
                    modifier = Modifier.padding(start = 15.dp, top = 15.dp, bottom = 15.dp)
                ) {
                    // Falls back to the bundled default cover when no bitmap is given; the blur
                    // background makes the same null check.
                    val painter = if (bitmap == null) {
                        painterResource(R.drawable.ic_vibe_cover_default)
                    } else {
                        // Wraps the given bitmap for this tile; the same bitmap is also handed to
                        // the record and to the background.
                        BitmapPainter(bitmap.asImageBitmap())
                    }
                    // aspectRatio with matchHeightConstraintsFirst sizes the tile from the
                    // available height, so it stays square at the full inner height and its width
                    // follows; FillBounds stretches the artwork into that square.
                    Image(
                        painter = painter,
                        contentDescription = "",
                        modifier = Modifier
                            .aspectRatio(1f, true)
                            .fillMaxSize(),
                        contentScale = ContentScale.FillBounds
                    )
                }
                // Takes the width left after the cover tile; Arrangement.Bottom pushes the record
                // and the bottom row toward the lower edge.
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Bottom,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(Color.Transparent)
                    ) {
                        // Centered square that holds the record, capped at infoSize of the
                        // available space in both directions and then squared off from the height.
                        Box(
                            modifier = Modifier
                                .align(Alignment.Center)
                                .fillMaxSize(infoSize)
                                .aspectRatio(1f, true)
                                .background(Color.Transparent),
                            contentAlignment = Alignment.Center
                        ) {
                            // Only this size passes the title and album to the record, along with
                            // the XLARGE size type.
                            VinylRotate(
                                playing = playing,
                                albumBitmap = bitmap,
                                sizeType = WidgetSizeType.XLARGE,
                                theme = colorTheme,
                                title = metaData.title,
                                subTitle = metaData.album
                            )
                        }
                    }
                    Row(
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        if (displayInfo) {
                            // Weighted 1.3 against the controls' 1, so with both shown the text
                            // gets about 57% of the shared width. It is left-aligned next to the
                            // controls and centered when shown alone.
                            Column(
                                modifier = Modifier
                                    .padding(horizontal = 16.dp)
                                    .weight(1.3f),
                                verticalArrangement = Arrangement.Center,
                                horizontalAlignment = if (displayControl)
                                    Alignment.Start else Alignment.CenterHorizontally
                            ) {
                                // With a title or artist, the album (at half opacity) sits above
                                // the title, and a null album or title is drawn as empty text.
                                // Otherwise only the not-playing string appears.
                                if (metaData.hasTitleOrArtist) {
                                    Text(
                                        text = metaData.album ?: "",
                                        modifier = Modifier.alpha(0.5f),
                                        color = textColor(colorTheme),
                                        fontSize = 12.sp,
                                        overflow = TextOverflow.Ellipsis,
                                        maxLines = 1
                                    )
                                    Text(
                                        text = metaData.title ?: "",
                                        color = textColor(colorTheme),
                                        fontSize = 14.sp,
                                        fontWeight = FontWeight.Medium,
                                        overflow = TextOverflow.Ellipsis,
                                        maxLines = 1
                                    )
                                } else {
                                    Text(
                                        text = stringResource(R.string.not_playing_now),
                                        modifier = Modifier.alpha(0.5f),
                                        color = textColor(colorTheme),
                                        fontSize = 14.sp,
                                        overflow = TextOverflow.Ellipsis,
                                        maxLines = 1
                                    )
                                }
                            }
                        }

                        if (displayControl) {
                            // Takes a weighted share beside the text; when shown alone, it takes
                            // 55% of the width the row offers instead.
                            val controlModifier = if (displayInfo) {
                                Modifier.weight(1f)
                            } else {
                                Modifier.fillMaxWidth(0.55f)
                            }
                            PlayControl(
                                controlModifier,
                                colorTheme.darkContent,
                                playing,
                                metaData.isPlayable
                            )
                            // End spacing that matches the text column's 16dp horizontal padding,
                            // added only when both sit in the row.
                            if (displayInfo) {
                                Spacer(Modifier.width(16.dp))
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Square layout with the record near the top and an optional text-and-control row under it. Both
 * display flags default to false.
 */
@Composable
fun ClassicLargeWidget(
    metaData: MetaData,
    playing: Boolean,
    colorTheme: WidgetColorTheme,
    bitmap: Bitmap? = null,
    displayInfo: Boolean = false,
    displayControl: Boolean = false,
) {
    // Widgets are always laid out left-to-right, whatever the locale
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
        // Record share of the square: 0.8328 with nothing below it, 0.696 otherwise. On a
        // 300dp-wide widget that is up to about 250dp versus 209dp.
        val infoSize = if (!displayInfo && !displayControl) 0.8328f else 0.696f
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1f)
        ) {
            ClassicWidgetBackgroundView(colorTheme, bitmap)
            Box(modifier = Modifier.fillMaxSize()) {
                Row {
                    // Centers the record and the row vertically as one group inside the square.
                    Column(
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // A 20dp top gap keeps the record off the upper edge; the inner box aligns
                        // to TopCenter, so the record starts right below that gap.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 20.dp)
                                .background(Color.Transparent)
                        ) {
                            Box(
                                modifier = Modifier
                                    .align(Alignment.TopCenter)
                                    .fillMaxSize(infoSize)
                                    .aspectRatio(1f)
                                    .background(Color.Transparent),
                                contentAlignment = Alignment.Center
                            ) {
                                // Told through displayCtlOrInfo whether anything is drawn below
                                // it; this is the same condition that picks infoSize.
                                VinylRotate(
                                    playing = playing,
                                    albumBitmap = bitmap,
                                    sizeType = WidgetSizeType.LARGE,
                                    theme = colorTheme,
                                    displayCtlOrInfo = displayInfo || displayControl
                                )
                            }
                        }

                        Row(
                            modifier = Modifier.padding(horizontal = 20.dp),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            if (displayInfo) {
                                // With both flags set, text and controls split the padded row
                                // evenly by weight. The text left-aligns next to the controls and
                                // centers when shown alone.
                                Column(
                                    modifier = Modifier.weight(1f),
                                    verticalArrangement = Arrangement.Center,
                                    horizontalAlignment = if (displayControl)
                                        Alignment.Start else Alignment.CenterHorizontally
                                ) {
                                    // Uses larger text than the extra-large layout (16sp album,
                                    // 20sp title) with a 5dp gap between them; the album is at
                                    // half opacity.
                                    if (metaData.hasTitleOrArtist) {
                                        Text(
                                            text = metaData.album ?: "",
                                            modifier = Modifier.alpha(0.5f),
                                            color = textColor(colorTheme),
                                            fontSize = 16.sp,
                                            overflow = TextOverflow.Ellipsis,
                                            maxLines = 1
                                        )
                                        Spacer(Modifier.height(5.dp))
                                        Text(
                                            text = metaData.title ?: "",
                                            color = textColor(colorTheme),
                                            fontSize = 20.sp,
                                            fontWeight = FontWeight.Medium,
                                            overflow = TextOverflow.Ellipsis,
                                            maxLines = 1
                                        )
                                    } else {
                                        Text(
                                            text = stringResource(R.string.not_playing_now),
                                            modifier = Modifier.alpha(0.5f),
                                            color = textColor(colorTheme),
                                            fontSize = 16.sp,
                                            overflow = TextOverflow.Ellipsis,
                                            maxLines = 1
                                        )
                                    }
                                }
                            }

                            if (displayControl) {
                                // Same sizing rule as the extra-large layout: a weighted share
                                // beside the text, or 55% of the row width when alone. There is no
                                // trailing spacer because the row itself is padded 20dp.
                                PlayControl(
                                    if (displayInfo) Modifier.weight(1f) else Modifier.fillMaxWidth(0.55f),
                                    colorTheme.darkContent,
                                    playing,
                                    metaData.isPlayable
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Wide layout with text on the left and the record on the right. Which left-hand variant is drawn
 * depends only on displayControl; both flags default to true.
 */
@Composable
fun ClassicMediumWidget(
    metaData: MetaData,
    playing: Boolean,
    colorTheme: WidgetColorTheme,
    bitmap: Bitmap? = null,
    displayInfo: Boolean = true,
    displayControl: Boolean = true,
) {
    // Widgets are always laid out left-to-right, whatever the locale
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
        // Ratio of 328 to 155, so a 328dp-wide widget is 155dp tall.
        Box(modifier = Modifier.aspectRatio(328f / 155f)) {
            ClassicWidgetBackgroundView(colorTheme, bitmap)
            Box(
                modifier = Modifier
                    .aspectRatio(328f / 155f)
                    .fillMaxSize(0.9f)
            ) {
                // The left side has weight 1.1 and the record side 1.2, so the text gets about 48%
                // of the row width and the record about 52%.
                Row {
                    if (displayControl) {
                        // Controls variant: the title comes first and may take up to two lines,
                        // then the faded album, with PlayControl below them in the same column.
                        Column(
                            modifier = Modifier
                                .padding(20.dp)
                                .weight(1.1f),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.Start
                        ) {
                            if (metaData.hasTitleOrArtist) {
                                Text(
                                    text = metaData.title ?: "",
                                    color = textColor(colorTheme),
                                    fontSize = 20.sp,
                                    fontWeight = FontWeight.Medium,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 2
                                )
                                Spacer(Modifier.height(5.dp))
                                Text(
                                    text = metaData.album ?: "",
                                    modifier = Modifier.alpha(0.5f),
                                    color = textColor(colorTheme),
                                    fontSize = 16.sp,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1
                                )
                            } else {
                                Text(
                                    text = stringResource(R.string.not_playing_now),
                                    modifier = Modifier.alpha(0.5f),
                                    color = textColor(colorTheme),
                                    fontSize = 16.sp,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1
                                )
                            }

                            // fillMaxHeight lets the controls take whatever height the column has
                            // left after the text above them.
                            PlayControl(
                                Modifier.fillMaxHeight(),
                                colorTheme.darkContent,
                                playing,
                                metaData.isPlayable
                            )
                        }
                    } else {
                        // Variant without controls: a padded box that layers a text slot at the
                        // top-left and the album-and-title block at the bottom-left.
                        Box(
                            modifier = Modifier
                                .fillMaxHeight()
                                .weight(1.1f)
                                .padding(20.dp)
                        ) {
                            // Top-left slot: empty when there is a title or artist, otherwise the
                            // not-playing string. The bottom block still draws whatever album and
                            // title the metadata holds.
                            Text(
                                text = if (metaData.hasTitleOrArtist) "" else stringResource(R.string.not_playing_now),
                                modifier = Modifier.alpha(0.5f),
                                color = textColor(colorTheme),
                                fontSize = 16.sp
                            )

                            // Album first, then title, which reverses the controls variant's
                            // order; the title may wrap to two lines.
                            Column(modifier = Modifier.align(Alignment.BottomStart)) {
                                Text(
                                    text = metaData.album ?: "",
                                    modifier = Modifier.alpha(0.5f),
                                    color = textColor(colorTheme),
                                    fontSize = 16.sp,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1
                                )
                                Spacer(Modifier.height(5.dp))
                                Text(
                                    text = metaData.title ?: "",
                                    color = textColor(colorTheme),
                                    fontSize = 20.sp,
                                    fontWeight = FontWeight.Medium,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 2
                                )
                            }
                        }
                    }

                    // Record area on the right, with uneven padding that keeps the record 14dp
                    // from the end edge and 8dp from the text.
                    Box(
                        modifier = Modifier
                            .weight(1.2f)
                            .padding(start = 8.dp, top = 6.dp, end = 14.dp, bottom = 6.dp)
                            .background(Color.Transparent)
                    ) {
                        // Square sized from the available height (matchHeightConstraintsFirst) and
                        // centered in the record area.
                        Box(
                            modifier = Modifier
                                .align(Alignment.Center)
                                .aspectRatio(1f, true)
                                .fillMaxSize()
                                .background(Color.Transparent),
                            contentAlignment = Alignment.Center
                        ) {
                            VinylRotate(
                                playing = playing,
                                albumBitmap = bitmap,
                                sizeType = WidgetSizeType.MEDIUM,
                                theme = colorTheme
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Fixed 155dp square with the record filling the width and, by default, the track text along the
 * bottom. No play controls are drawn at this size.
 */
@Composable
fun ClassicSmallWidget(
    metaData: MetaData,
    playing: Boolean,
    colorTheme: WidgetColorTheme,
    bitmap: Bitmap? = null,
    displayInfo: Boolean = true,
    displayControl: Boolean = false,
) {
    // Widgets are always laid out left-to-right, whatever the locale
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
        // This size has no outer aspect-ratio box, so it clips itself. The clip applies to all
        // children, so the record shifted upward is also cut at the rounded edges.
        Box(
            modifier = Modifier
                .height(155.dp)
                .width(155.dp)
                .clip(roundedCornerShape)
        ) {
            ClassicWidgetBackgroundView(colorTheme, bitmap)
            Box(modifier = Modifier.fillMaxSize()) {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 4.dp, top = 6.dp, end = 4.dp, bottom = 6.dp)
                    ) {
                        // Square that fills the padded width. The info column below is drawn over
                        // the same area, which is why the record is shifted up when info is shown.
                        Box(
                            modifier = Modifier
                                .align(Alignment.Center)
                                .aspectRatio(1f)
                                .fillMaxSize()
                                .background(Color.Transparent),
                            contentAlignment = Alignment.Center
                        ) {
                            // Shift the record up to leave room for the info text
                            VinylRotate(
                                modifier = Modifier.offset(y = if (displayInfo) (-60).dp else 0.dp),
                                playing = playing,
                                albumBitmap = bitmap,
                                sizeType = WidgetSizeType.SMALL,
                                theme = colorTheme
                            )
                        }

                        // Aligned to the bottom of the same padded box the record fills, with the
                        // text kept 10dp from each side.
                        if (displayInfo) {
                            Column(
                                modifier = Modifier
                                    .align(Alignment.BottomCenter)
                                    .padding(bottom = 6.dp)
                                    .padding(horizontal = 10.dp)
                                    .fillMaxWidth(),
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                // Uses the smallest text sizes (11sp album, 13sp title), centered,
                                // each limited to one line.
                                if (metaData.hasTitleOrArtist) {
                                    Text(
                                        text = metaData.album ?: "",
                                        modifier = Modifier.alpha(0.5f),
                                        color = textColor(colorTheme),
                                        fontSize = 11.sp,
                                        overflow = TextOverflow.Ellipsis,
                                        maxLines = 1
                                    )
                                    Spacer(Modifier.height(5.dp))
                                    Text(
                                        text = metaData.title ?: "",
                                        color = textColor(colorTheme),
                                        fontSize = 13.sp,
                                        fontWeight = FontWeight.Medium,
                                        overflow = TextOverflow.Ellipsis,
                                        maxLines = 1
                                    )
                                } else {
                                    Text(
                                        text = stringResource(R.string.not_playing_now),
                                        modifier = Modifier.alpha(0.5f),
                                        color = textColor(colorTheme),
                                        fontSize = 11.sp,
                                        overflow = TextOverflow.Ellipsis,
                                        maxLines = 1
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Draws the bottom layer for every size. Each drawable theme stretches its resource over the full
 * area and clips it to roundedCornerShape. BLUR uses the cover bitmap, while TRANSPARENT and any
 * other theme draw nothing, leaving an empty Box.
 */
@Composable
fun ClassicWidgetBackgroundView(
    theme: WidgetColorTheme,
    bitmap: Bitmap?
) {
    Box {
        // Context that AppCompatResources uses to load the drawable for each plain theme.
        val context = LocalContext.current
        when (theme) {
            WidgetColorTheme.WHITE ->
                Image(
                    painter = rememberDrawablePainter(
                        AppCompatResources.getDrawable(context, R.drawable.bg_app_widget_white)
                    ),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize().clip(roundedCornerShape),
                    contentScale = ContentScale.FillBounds
                )

            WidgetColorTheme.ORANGE ->
                Image(
                    painter = rememberDrawablePainter(
                        AppCompatResources.getDrawable(context, R.drawable.bg_app_widget_orange)
                    ),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize().clip(roundedCornerShape),
                    contentScale = ContentScale.FillBounds
                )

            WidgetColorTheme.BLACK ->
                Image(
                    painter = rememberDrawablePainter(
                        AppCompatResources.getDrawable(context, R.drawable.bg_app_widget_black)
                    ),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize().clip(roundedCornerShape),
                    contentScale = ContentScale.FillBounds
                )

            WidgetColorTheme.PURE_BLACK ->
                Image(
                    painter = rememberDrawablePainter(
                        AppCompatResources.getDrawable(context, R.drawable.bg_app_widget_pure_black)
                    ),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize().clip(roundedCornerShape),
                    contentScale = ContentScale.FillBounds
                )

            // Blur branch: a solid fill stands in when there is no cover. In both cases the
            // translucent overlay is then drawn on top.
            WidgetColorTheme.BLUR -> {
                if (bitmap == null) {
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .clip(roundedCornerShape)
                            .background(Color(0xFF29292B), roundedCornerShape)
                    ) {}
                } else {
                    // Blurs at the bitmap's own width and height with radius 8, using the context
                    // from ContextHolder rather than the composition's LocalContext.
                    val shot = BlurUtils.blur(
                        ContextHolder.context(),
                        bitmap,
                        BlurUtils.Options().apply {
                            width = bitmap.width
                            height = bitmap.height
                            radius = 8
                        }
                    )
                    // The blurred result is stretched over the whole area with FillBounds and
                    // clipped to the same rounded shape as the other themes.
                    Image(
                        painter = BitmapPainter(shot!!.asImageBitmap()),
                        contentDescription = "",
                        modifier = Modifier.clip(roundedCornerShape).fillMaxSize(),
                        contentScale = ContentScale.FillBounds
                    )
                }

                // Darkening overlay on top of the blurred cover
                Box(
                    modifier = Modifier
                        .fillMaxSize(1f)
                        .background(Color(0x33000000), roundedCornerShape)
                )
            }

            // Draws nothing, so only the widget's foreground layers are painted.
            WidgetColorTheme.TRANSPARENT -> {}

            else -> {}
        }
    }
}

/**
 * Two-color rule for every text in all sizes: dark text when the theme's darkContent flag is set,
 * white otherwise. PlayControl is passed the same flag by each size.
 */
fun textColor(colorTheme: WidgetColorTheme): Color {
    return if (colorTheme.darkContent) Color(0xFF222222) else Color.White
}
