/*
 * Reusable Compose building blocks: two styled buttons, a text field wrapper, three divider
 * styles, a top bar with an optional icon, a radio-style toggle and a width helper for
 * BoxWithConstraints layouts. The components hold none of the values they display. Text, checked
 * state and loading come in as parameters, and user actions go back out through callbacks, so the
 * caller owns and updates that state. Colors come from three sources: fixed literals picked by
 * isSystemInDarkTheme, MaterialTheme.colorScheme, and LocalThemeColors. A change of theme only
 * reaches the parts that read the latter two.
 */
package com.solviria.mdvinyl_android.ui.base

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.solviria.mdvinyl_android.domestic.R
import com.solviria.mdvinyl_android.ui.theme.AppTypography
import com.solviria.mdvinyl_android.ui.theme.LocalThemeColors
import com.solviria.mdvinyl_android.util.customClickable
import com.solviria.mdvinyl_android.util.customDropShadow

/**
 * @description： 通用组件合集，勿删勿改
 */

//region Button base component
// DarkEverything风格按钮
@Composable
fun DarkButton(
    modifier: Modifier = Modifier,
    text: String = "",
    shape: RoundedCornerShape = RoundedCornerShape(12.dp),
    borderWidth: Float = 0.5f,
    onClick: () -> Unit,
) {
    // The border is always gray and the gradient colors are fixed literals, so this button looks
    // the same in light and dark theme.
    val borderColor = Color.Gray
    // Modifier order decides the result. Clip comes before clickable so the ripple stays inside
    // the shape. Padding comes after border so the 12dp inset lies inside the outline.
    // clipToBounds comes last and cuts any text that does not fit the fixed 24dp height or the
    // padded width.
    Box(
        modifier = modifier
            .height(24.dp)
            .clip(shape)
            .clickable(onClick = onClick)
            .background(
                brush = Brush.verticalGradient(
                    listOf(
                        Color(0xFF3B3B43),
                        Color(0xFF292932)
                    )
                ),
                shape = shape
            )
            .border(
                width = borderWidth.dp,
                brush = SolidColor(borderColor),
                shape = shape
            )
            .padding(horizontal = 12.dp)
            .clipToBounds()
    ) {
        // With the default empty text, the button shows only its background and border at 24dp
        // high.
        Text(
            text = text,
            modifier = Modifier.align(Alignment.Center),
            color = Color.White,
            fontSize = 14.sp,
        )
    }
}

// ThemeButton风格按钮
@Composable
fun ThemeButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    text: String = "",
    borderWidth: Float = 1f,
    textStyle: TextStyle = AppTypography.button.copy(
        color = MaterialTheme.colorScheme.onPrimary,
        fontWeight = FontWeight.Normal,
    ),
    margin: Float = 0f,
    loading: Boolean = false,
    padding: PaddingValues = PaddingValues(),
    preText: String? = null,
    preTextStyle: TextStyle? = null,
) {
    // The same radius feeds the shadow, the background and the clip, so the shadow corners match
    // the visible button.
    val radius = 28.dp
    // isSystemInDarkTheme is read here and again for the border, so both follow the system setting
    // rather than any app-level theme choice.
    val gradientReset = if (isSystemInDarkTheme()) listOf(
        Color(0xFF8A46E9),
        Color(0xFF7647E0)
    ) else listOf(
        Color(0xFF985CEC),
        Color(0xFF865DE4)
    )
    val borderReset = if (isSystemInDarkTheme()) {
        Color(0xFF532EA1)
    } else {
        Color(0x1A000000)
    }
    // The margin padding comes first, so it lies outside the shadow and the clickable area. The
    // caller's padding comes last and only insets the content. Clip precedes clickable, so the
    // touch ripple is bounded by the rounded shape.
    Row(
        modifier
            .padding(horizontal = margin.dp)
            // color, radius, then three 1.dp values for the custom shadow
            .customDropShadow(Color.White.copy(alpha = 0.4f), radius, 1.dp, 1.dp, 1.dp)
            .background(
                brush = Brush.linearGradient(colors = gradientReset),
                shape = RoundedCornerShape(radius)
            )
            .clip(RoundedCornerShape(radius))
            .border(
                width = borderWidth.dp,
                color = borderReset,  // 边框颜色
                shape = CircleShape
            )
            .clickable { onClick() }
            .padding(padding),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The inner Row keeps preText and the main text together as one group, which the outer Row
        // then centers.
        Row {
            // While loading, both texts are replaced by a 32dp spinner, so the button's size can
            // change between states unless the caller fixes it. onClick stays active during
            // loading.
            if (loading) {
                CircularProgressIndicator(
                    modifier = Modifier.size(32.dp),
                    color = Color.White,
                )
            } else {
                // A null or empty preText shows nothing. Otherwise it is drawn struck through,
                // directly before the main text with no spacing, using preTextStyle or textStyle
                // when preTextStyle is null.
                if(preText != null && preText.isNotEmpty()) {
                    Text(
                        text = preText,
                        style = preTextStyle ?: textStyle,
                        textDecoration = TextDecoration.LineThrough,
                        textAlign = TextAlign.Center
                    )
                }

                Text(
                    text = text,
                    style = textStyle,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}
//endregion

//region TextField base components
// Common text field base component
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CommonTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    textStyle: TextStyle = TextStyle(
        color = LocalThemeColors.current.textSecondary,
        fontSize = 15.sp,
        lineHeight = 18.sp,
    ),
    textColor: androidx.compose.ui.graphics.Color = MaterialTheme.colorScheme.primary,
    placeholderText: String? = null,
    placeholderTextColor: androidx.compose.ui.graphics.Color = LocalThemeColors.current.textTertiary,
    isError: Boolean = false,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean = false,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
    minLines: Int = 1,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    shape: Shape = TextFieldDefaults.shape,
    colors: TextFieldColors = TextFieldDefaults.colors(),
    contentPadding: PaddingValues = PaddingValues(),
) {
    // textColor replaces whatever color textStyle carries and also colors the cursor. The color in
    // textStyle is therefore never shown; its size and line height still apply to both the input
    // and the placeholder. The same value, visualTransformation and interactionSource go to both
    // BasicTextField and DecorationBox, which uses them to show the placeholder only while value
    // is empty and to track focus. container is an empty lambda, so nothing is drawn behind the
    // text. maxLines defaults to 1 only when singleLine is true.
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        enabled = enabled,
        readOnly = readOnly,
        textStyle = textStyle.copy(color = textColor),
        cursorBrush = SolidColor(textColor),
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        interactionSource = interactionSource,
        singleLine = singleLine,
        maxLines = maxLines,
        minLines = minLines,
        modifier = modifier,
        decorationBox =  @Composable { innerTextField ->
            TextFieldDefaults.DecorationBox(
                value = value,
                innerTextField = innerTextField,
                enabled = enabled,
                singleLine = singleLine,
                visualTransformation = visualTransformation,
                interactionSource = interactionSource,
                isError = isError,
                placeholder = {
                    placeholderText?.let { text ->
                        Text(
                            text = text,
                            style = textStyle.copy(color = placeholderTextColor)
                        )
                    }
                },
                shape = shape,
                colors = colors,
                contentPadding = contentPadding,
                container = {},
            )
        }
    )
}
//endregion

//region Dividers
@Composable
fun VerticalLine(modifier: Modifier) {
    // Width is fixed at 2dp while the height must come from the caller's modifier. FillBounds
    // stretches the drawable to that box regardless of its aspect ratio.
    Image(
        painter = painterResource(
            id = R.drawable.ic_line_vertical
        ),
        contentDescription = "",
        modifier = modifier.width(2.dp),
        contentScale = ContentScale.FillBounds
    )
}

/**
 * Fills the full width and, with FillWidth, scales the drawable keeping its aspect ratio, so the
 * line's height follows the drawable's proportions.
 */
@Composable
fun Line() {
    Image(
        painter = painterResource(
            id = R.drawable.ic_line
        ),
        contentDescription = "",
        modifier = Modifier.fillMaxWidth(),
        contentScale = ContentScale.FillWidth
    )
}

/**
 * Unlike Line, this draws a plain color 0.5dp tall. The caller's modifier is applied first, so any
 * padding it carries insets the bar.
 */
@Composable
fun DividerLine(modifier: Modifier = Modifier) {
    // 根据是否暗色模式设置颜色
    val lineColor = if (isSystemInDarkTheme()) {
        Color(0xFF27272E)
    } else {
        Color(0xFFF2F2F2)
    }
    Box(
        modifier = modifier
            .background(lineColor)
            .height(0.5.dp)
            .fillMaxWidth()
    )
}
//endregion

//region Util base components
// IconToolBar
@Composable
fun IconToolBar(
    title: String = "",
    @DrawableRes iconRes: Int = R.drawable.ic_back,
    iconSize: Float = 20f,
    hideIcon: Boolean = false,
    iconTint: androidx.compose.ui.graphics.Color = MaterialTheme.colorScheme.primary,
    backClickable: (() -> Unit)? = null,
) {
    // The bar is 56dp tall. The icon and the title are both aligned CenterStart in this Box, and
    // only the title's 48dp start padding keeps them from overlapping.
    Box(
        modifier = Modifier
            .height(56.dp)
            .padding(start = 8.dp, end = 16.dp)
            .fillMaxWidth()
    ) {
        // Hiding the icon leaves the title at its 48dp offset, so the title sits in the same place
        // either way.
        if (!hideIcon) {
            val backMaxSize = 48.dp
            // This is a 48dp circular touch target around an icon of iconSize, 20dp by default.
            // When backClickable is null, the area is still clickable and shows a ripple but does
            // nothing.
            Box(
                modifier = Modifier
                    .clip(CircleShape)
                    .clickable(onClick = backClickable ?: {})
                    .size(backMaxSize)
                    .fillMaxWidth()
                    .align(Alignment.CenterStart)
            ) {
                Icon(
                    painter = painterResource(id = iconRes),
                    contentDescription = null,
                    modifier = Modifier
                        .size(iconSize.dp)
                        .align(Alignment.Center),
                    tint = iconTint
                )
            }
        }

        // Title
        Text(
            text = title,
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(start = 48.dp),
            style = AppTypography.title.copy(
                color = LocalThemeColors.current.textSecondary,
                fontSize = 20.sp,
                fontWeight = FontWeight.Normal,
            )
        )
    }
}

// Radio Button
@Composable
fun ThemedRatioButton(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
) {
    // No checked state is kept here. A tap reports !checked, so tapping a checked button asks the
    // caller to uncheck it. A caller building a radio group decides itself which item ends up
    // checked.
    val themeColors = LocalThemeColors.current
    val themeColor = themeColors.primary
    val borderColor = themeColors.textTertiary
    val itemSize = 18
    Box(
        modifier = Modifier
            .size(itemSize.dp)
            .clip(CircleShape)
            .customClickable { onCheckedChange(!checked) }
            .border(
                width = 2.dp,
                color = if (checked) themeColor else borderColor,
                shape = CircleShape
            )
    ) {
        // With an 18dp box and a 2dp border, the 8dp dot leaves a 3dp gap to the border's inner
        // edge on each side: (18 − 2·2 − 8) / 2 = 3.
        if (checked) {
            Box(
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(8.dp)
                    .clip(CircleShape)
                    .background(themeColor)
            )
        }
    }
}

// Radio button with label
@Composable
fun ThemedRatioButton(
    checked: Boolean,
    label: String,
    onCheckedChange: (Boolean) -> Unit,
) {
    // Only the circle reacts to taps; the label is plain text. Six dp of spacing separates the
    // two.
    val themeColors = LocalThemeColors.current
    Row (
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(6.dp)
    ) {
        ThemedRatioButton(
            checked = checked,
            onCheckedChange = onCheckedChange
        )
        Text(
            text = label,
            color = themeColors.textPrimary,
            fontSize = 15.sp,
            lineHeight = 18.sp,
        )
    }
}
//endregion

//region Extensions
// 应用可变宽度调整
@Composable
fun BoxWithConstraintsScope.adaptiveWidthModifier(modifier: Modifier): Modifier {
    // Reads maxWidth from the enclosing BoxWithConstraints and returns the caller's modifier with
    // a width fraction added. Branches are tested in order, so exactly 1000dp gets 40% and exactly
    // 600dp gets 60%. For example, 1200dp and 800dp both give 480dp and 500dp gives all 500dp. At
    // the upper boundary the width drops: 999dp gives 599.4dp, but 1000dp gives 400dp.
    return when {
        maxWidth >= 1000.dp -> modifier.fillMaxWidth(0.4f)  // 大于等于1000dp时占40%
        maxWidth < 600.dp -> modifier.fillMaxWidth()          // 小于600dp时占满
        else -> modifier.fillMaxWidth(0.6f)                 // 默认占60%
    }
}
//endregion
