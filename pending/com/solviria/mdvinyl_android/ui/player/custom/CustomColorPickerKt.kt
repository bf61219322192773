/*
 * Compose building blocks for a vinyl customisation colour tool. The pieces are a titled row of
 * preset colour swatches with a rainbow button that opens a picker, a modal bottom sheet that
 * hosts the tool's content, a pill-shaped swatch list that takes Color or Brush items, and a
 * slider that turns a dragged thumb into a 0..100 opacity. Selection and value come in from the
 * caller as parameters and go back out through onSelect, onClickPickColor and onValueChange. Only
 * the slider keeps state of its own: the thumb offset and a dragging flag.
 */
package com.solviria.mdvinyl_android.ui.player.custom

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import cc.Title

import com.solviria.mdvinyl_android.domestic.R
import com.solviria.mdvinyl_android.ui.player.VinylPlayerState
import com.solviria.mdvinyl_android.util.LocalWindowLayoutInfo
import com.solviria.mdvinyl_android.util.isCompactLayout
import com.solviria.mdvinyl_android.util.noRippleClickable

import kotlin.math.roundToInt

/**
 * Selection is driven by the caller. A tap only calls onSelect, and the indicator appears once the
 * caller passes that colour back as selected. Matching uses Color equality, so if colors holds a
 * duplicate, each matching swatch shows the indicator.
 */
@Composable
fun ColorPaletteRow(
    title: String,
    selected: Color?,
    modifier: Modifier = Modifier,
    colors: List<Color>,
    onClickPickColor: () -> Unit,
    onSelect: (Color) -> Unit
) {
    // The fixed 40dp height matches OpacitySlider and ColorSwatchList, so rows built from these
    // components line up.
    Row(
        modifier = modifier.height(40.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = title,
            fontSize = 15.sp,
            fontWeight = FontWeight(500),
            lineHeight = 18.sp
        )

        // Pushes the swatches to the end of the row, away from the title.
        Spacer(modifier = Modifier.weight(1f))

        // The 12dp spacing applies between every swatch and also before the rainbow button, which
        // is the last child.
        Row(
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {

            // 圆形色块容器
            colors.forEach { colorItem ->
                val isSelected = colorItem == selected
                // The border comes before clip, so the clip affects only the fill drawn after it.
                // The indicator is always composed and only fades its alpha between 0 and 1, so
                // selecting a colour never shifts the layout.
                Box(
                    modifier = Modifier
                        .size(30.dp)
                        .border(1.dp, Color.Black.copy(alpha = 0.1f), CircleShape)
                        .noRippleClickable { onSelect(colorItem) }
                        .clip(CircleShape)
                        .background(colorItem)
                ) {
                    // 选中指示器
                    Image(
                        painter = painterResource(R.drawable.ic_color_picker_indicator_large),
                        contentDescription = null,
                        modifier = Modifier
                            .align(Alignment.Center)
                            .alpha(animateFloatAsState(if (isSelected) 1f else 0f).value)
                            .size(24.dp)
                    )
                }
            }

            // 多彩按钮容器 - 用于打开颜色选择器
            Box(
                modifier = Modifier
                    .size(30.dp)
                    .clip(CircleShape)
                    .noRippleClickable { onClickPickColor() }
            ) {
                // The rainbow image fills the clipped circle. The 22dp centre circle previews the
                // current colour; with nothing selected it shows the first preset, and if colors
                // is also empty it shows black.
                Image(
                    painter = painterResource(R.drawable.img_color_picker_rainbow_bg),
                    contentDescription = null
                )
                // 中心色彩指示圆
                Box(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .size(22.dp)
                        .background(
                            color = selected ?: colors.firstOrNull() ?: Color.Black,
                            shape = CircleShape
                        )
                )
                // 选择指示器 (选中的颜色不在预设颜色中时显示)
                if (selected != null && colors.contains(selected) == false) {
                    // At most one indicator kind is visible at a time. A selected colour found in
                    // colors lights its own swatch, while a selected colour missing from colors
                    // lights this small ring instead. A null selection shows neither.
                    Image(
                        painter = painterResource(R.drawable.ic_color_picker_indicator_small),
                        contentDescription = null,
                        modifier = Modifier
                            .align(Alignment.Center)
                            .size(22.dp)
                    )
                }
            }
        }

    }
}

/**
 * On compact layouts the caller's modifier is used unchanged. On other layouts the sheet is
 * narrowed to a 320dp panel, 60dp from the start edge. The transparent scrim, empty drag handle
 * and zero insets leave the content to draw all of its own chrome.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ColorPaletteDialog(
    onDismissRequest: () -> Unit,
    state: CustomVinylToolState,
    playerState: VinylPlayerState,
    modifier: Modifier = Modifier
) {
    // Keyed on onDismissRequest only. Both the sheet's own dismissal and the content's dismiss
    // path run state.dismiss() before the caller's callback.
    val onDismiss = remember(onDismissRequest) {
        {
            state.dismiss()
            onDismissRequest()
        }
    }
    // The layout info is read once and used for both the compact check and the sheet content, so
    // both decide from the same value.
    val layoutInfo = LocalWindowLayoutInfo.current
    // The sheet has no half-open stop, so it opens straight to full height.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // 非紧凑布局时以固定宽度的面板显示
    val panelModifier = modifier
        .fillMaxWidth()
        .padding(start = 60.dp)
        .wrapContentSize(Alignment.TopStart)
        .width(320.dp)

    // fillMaxWidth followed by wrapContentSize(TopStart) lets the later 320dp width take effect
    // inside the full-width space, pinned to the top-start corner after the 60dp start padding.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = if (isCompactLayout(layoutInfo)) modifier else panelModifier,
        sheetState = sheetState,
        scrimColor = Color.Transparent,
        dragHandle = {},
        contentWindowInsets = { WindowInsets(0, 0, 0, 0) }
    ) {
        // The content gets the wrapped callback, so closing from inside the sheet takes the same
        // dismiss path as closing the sheet itself.
        CustomVinylToolSheetContent(
            state = state,
            onDismiss = onDismiss,
            layoutInfo = layoutInfo,
            playerState = playerState
        )
    }
}

/**
 * Items are untyped, and selection is equals() against selectedItem. Unlike ColorPaletteRow, taps
 * use clickable with its default indication, and the indicator switches instantly instead of
 * animating.
 */
@Composable
fun ColorSwatchList(
    items: List<Any>,
    selectedItem: Any?,
    title: Title,
    onSelect: (Any) -> Unit,
    modifier: Modifier = Modifier
) {
    // Clip comes before background, so the faint white fill takes the circle shape, which on a
    // wide 40dp box gives rounded pill ends.
    val containerModifier = modifier
        .height(40.dp)
        .clip(CircleShape)
        .background(Color.White.copy(alpha = 0.07f))

    BoxWithConstraints(modifier = containerModifier) {
        // fillMaxHeight with vertical centring places each 30dp swatch 5dp from the top and bottom
        // of the 40dp pill.
        Row(
            modifier = Modifier.fillMaxHeight(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // The title is the first child, so it shares the same 12dp spacing as the swatches.
            title.Content()
            items.forEach { item ->
                val isSelected = item == selectedItem
                // Only Brush and Color items are painted. Any other item type shows as a black
                // swatch but can still be selected and passed to onSelect.
                Box(
                    modifier = Modifier
                        .size(30.dp)
                        .clip(CircleShape)
                        .then(
                            when (item) {
                                is Brush -> Modifier.background(item)
                                is Color -> Modifier.background(item)
                                else -> Modifier.background(Color.Black) // 默认
                            }
                        )
                        .border(1.dp, Color.Black.copy(alpha = 0.1f), CircleShape)
                        .clickable { onSelect(item) },
                    contentAlignment = Alignment.Center
                ) {
                    // Setting alpha in a graphics layer hides the indicator without removing it,
                    // so a selection change does not re-measure the row.
                    Image(
                        painter = painterResource(R.drawable.ic_color_picker_indicator_large),
                        contentDescription = null,
                        modifier = Modifier
                            .size(24.dp)
                            .graphicsLayer { alpha = if (isSelected) 1f else 0f }
                    )
                }
            }
        }
    }
}

/**
 * Both value and the reported percentage are on a 0..100 scale. The thumb position lives locally,
 * and value only moves it when no drag is in progress.
 */
@Composable
fun OpacitySlider(
    value: Int,
    title: String,
    enabled: Boolean,
    onValueChange: (Int) -> Unit,
    modifier: Modifier = Modifier
) {
    // Uses the same 40dp title-then-control layout as ColorPaletteRow.
    Row(
        modifier = modifier.height(40.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = title,
            fontSize = 15.sp,
            fontWeight = FontWeight(500),
            lineHeight = 18.sp
        )

        // Pushes the slider to the end of the row.
        Spacer(modifier = Modifier.weight(1f))

        // The Box stacks the track, the thumb and the drag label at the same top-left origin; the
        // thumb and label are then shifted by thumbOffsetX.
        Box {
            // The offset is kept in dp. Drags clamp it to 0..136dp, so it stays independent of
            // screen density.
            var thumbOffsetX by remember { mutableStateOf(0.dp) }
            // The drag callbacks set this flag. It is read by the value effect, to skip syncing,
            // and by the label, for visibility.
            var isDragging by remember { mutableStateOf(false) }

            LaunchedEffect(value) {
                // Runs again whenever value changes, so the thumb follows the caller's value; a
                // drag's own reports leave the thumb where the finger put it.
                // Travel is track width minus thumb width, 164 - 28 = 136dp; value 50 places the
                // thumb at 68dp.
                if (!isDragging) thumbOffsetX = ((164 - 28) * value / 100f).dp
            }

            // 由拇指位置换算出的不透明度百分比，同时回传给调用方
            val opacity = remember {
                derivedStateOf {
                    // Maps the thumb offset back to a percentage of the 136dp travel, e.g. 68dp
                    // gives 50 and 136dp gives 100. onValueChange fires only when this derived
                    // value is recomputed on a read, and the only read is the text shown while
                    // dragging.
                    val percent = (thumbOffsetX.value / (164 - 28) * 100f).roundToInt()
                    onValueChange(percent)
                    percent
                }
            }

            // The track is 164x28dp. These are the same literals used in the travel formulas
            // above, so resizing the track or thumb means changing those formulas too.
            Image(
                painter = painterResource(R.drawable.img_opacity_slider_track),
                contentDescription = null,
                modifier = Modifier
                    .size(width = 164.dp, height = 28.dp)
                    .clip(CircleShape)
            )

            // 拇指层
            Image(
                painter = painterResource(R.drawable.ic_opacity_slider_thumb),
                contentDescription = null,
                modifier = Modifier
                    .size(28.dp)
                    .offset(x = thumbOffsetX)
                    .pointerInput(Unit) {
                        // The key is Unit, so one detector lives as long as the thumb. It still
                        // sees the current offset because it reads state on every event.
                        // dragAmount arrives in pixels and toDp converts it: at density 2.0, a
                        // 20px drag moves the thumb 10dp, which is 10/136*100 ≈ 7 percent.
                        detectHorizontalDragGestures(
                            onDragStart = { isDragging = true },
                            onDragEnd = { isDragging = false },
                            onDragCancel = { isDragging = false }
                        ) { change, dragAmount ->
                            change.consume()
                            // Clamping to 0..136dp keeps the derived percentage within 0..100.
                            thumbOffsetX = (thumbOffsetX + dragAmount.toDp()).coerceIn(0.dp, (164 - 28).dp)
                        }
                    }
            )

            // 拖动时显示当前数值
            AnimatedVisibility(
                visible = isDragging,
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                // Drawn 28dp above the slider row and following the thumb's horizontal offset.
                Text(
                    text = "${opacity.value}",
                    modifier = Modifier.offset(x = thumbOffsetX, y = (-28).dp),
                    color = Color.White,
                    fontSize = 12.sp
                )
            }
        }
    }
}
