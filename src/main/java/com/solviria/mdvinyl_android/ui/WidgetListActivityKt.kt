/*
 * Draws the widget gallery screen: a back button, two tappable live previews of the VIBE and
 * CLASSIC widget styles, and guidance below them, plus a premium upsell over the bottom edge for
 * users who are not premium. WidgetListScene places the header and the upsell inside a
 * BoxWithConstraints, and hands that scope to WidgetListScene_Body, which needs it to centre its
 * scrolling column. The body reads the current song, play state and artwork from MusicPlayState
 * for both previews, and passes the chosen WidgetTheme back through onClickPreview. It picks its
 * guidance from two values produced by rememberOnLifecycleResume: whether any widget config is
 * stored, and whether the app ignores battery optimizations. TitleRow and Tips are shared pieces
 * for the preview headers and the icon-plus-text hint rows.
 */
package com.solviria.mdvinyl_android.ui

import android.content.Intent
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solviria.mdvinyl_android.domestic.R
import com.solviria.mdvinyl_android.premium.UserViewModel
import com.solviria.mdvinyl_android.ui.base.DarkButton
import com.solviria.mdvinyl_android.ui.base.Line
import com.solviria.mdvinyl_android.ui.base.ThemeButton
import com.solviria.mdvinyl_android.ui.base.adaptiveWidthModifier
import com.solviria.mdvinyl_android.ui.theme.AppTypography
import com.solviria.mdvinyl_android.ui.theme.LocalThemeColors
import com.solviria.mdvinyl_android.ui.vinyl.classic.ClassicMediumWidget
import com.solviria.mdvinyl_android.ui.vinyl.vibe.VibeMediumWidget
import com.solviria.mdvinyl_android.util.ClickModifiers
import com.solviria.mdvinyl_android.util.rememberOnLifecycleResume
import com.solviria.mdvinyl_android.widget.WidgetColorTheme
import com.solviria.mdvinyl_android.widget.WidgetTheme
import com.solviria.mdvinyl_android.widget.store.WidgetConfigDatabase
import theme.ThemeMode
import vinylwidget.widgetThemeTitle

/**
 * Lays the back button and the body out in a column, then stacks the premium overlay on top of
 * them. Because the overlay children come later in the same Box, they draw over the bottom of the
 * list instead of taking space of their own.
 */
@Composable
fun WidgetListScene(
    stateViewModel: MusicPlayState,
    modifier: Modifier = Modifier,
    highlightType: WidgetTheme? = null,
    onNavigateUp: () -> Unit,
    onNavigateToPreview: (WidgetTheme) -> Unit,
    onNavigateToPremium: () -> Unit,
) {
    BoxWithConstraints(modifier) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            DarkButton(
                text = stringResource(R.string.widgets),
                onClick = { onNavigateUp() },
            )
            // Inside Column the implicit receiver is ColumnScope, and Compose layout scopes are
            // DSL-marked, so the outer BoxWithConstraintsScope cannot be used implicitly. The
            // explicit label is what lets the body call BoxScope's align.
            this@BoxWithConstraints.WidgetListScene_Body(
                stateViewModel,
                highlightType,
                onNavigateToPreview,
            )
        }
        // The upsell shows only when isPremium is false; when it is true, nothing is drawn over
        // the list.
        if(!UserViewModel.instance.isPremium.value) {
            // Fades the list out behind the premium button.
            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .height(96.dp)
                    .background(
                        Brush.verticalGradient(
                            listOf(Color.Transparent, MaterialTheme.colorScheme.background)
                        )
                    ),
            )
            // The button box is aligned to the bottom centre, 32dp up from the edge, so it sits
            // inside the 96dp fade drawn just before it.
            Box (
                adaptiveWidthModifier(
                    Modifier
                        .align(Alignment.BottomCenter)
                        .padding(bottom = 32.dp)
                )
            ){
                ThemeButton(
                    { onNavigateToPremium() },
                    Modifier
                        .fillMaxWidth()
                        .height(56.dp),
                    stringResource(R.string.upgrade_to_premium),
                    textStyle = AppTypography.button.copy(
                        color = MaterialTheme.colorScheme.onPrimary,
                        fontWeight = FontWeight.Medium,
                    ),
                )
            }
        }
    }
}

/**
 * Needs BoxWithConstraintsScope only for align(Alignment.Center) on its scrolling column. Each
 * section is shown or hidden from the two resume-checked flags, and both checks run in every
 * composition of this function.
 */
@Composable
fun BoxWithConstraintsScope.WidgetListScene_Body(
    stateViewModel: MusicPlayState,
    highlightType: WidgetTheme? = null,
    onClickPreview: (WidgetTheme) -> Unit,
){
    val context = LocalContext.current
    val scrollState = rememberScrollState()
    Column (
        adaptiveWidthModifier(
            Modifier
                .align(Alignment.Center)
                .verticalScroll(scrollState)
        ),
        horizontalAlignment = Alignment.CenterHorizontally,
    ){
        // The preview card's background animates over 100ms, linearly, to primary at 5% alpha when
        // highlightType matches this theme, and back to transparent otherwise. With a null
        // highlightType, neither card is tinted.
        WidgetTheme.VIBE.let {
            val backgroundColor by animateColorAsState(
                if (highlightType == it) MaterialTheme.colorScheme.primary.copy(alpha = 0.05f) else Color.Transparent,
                tween(100, easing = LinearEasing),
            )
            // The whole card is one click target that sends this theme to onClickPreview. Passing
            // indication = null removes the ripple. Remembering the interaction source keeps one
            // instance across recompositions.
            Column(
                Modifier
                    .background(backgroundColor)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                    ) { onClickPreview(it) }
                    .padding(horizontal = 16.dp)
                    .padding(bottom = 12.dp)
            ) {
                TitleRow(it)

                Box {
                    // The preview is fed the live song, play state and artwork with the BLUR
                    // colour theme, so it mirrors what is playing now.
                    VibeMediumWidget(
                        stateViewModel.songState.value,
                        stateViewModel.playingState.value,
                        colorTheme = WidgetColorTheme.BLUR,
                        bitmap = stateViewModel.artworkState.value,
                    )
                }
            }
        }
        // Same card structure as VIBE. Only the preview composable and its colour theme, from
        // ThemeMode.defaultWidgetTheme(), differ.
        WidgetTheme.CLASSIC.let {
            val backgroundColor by animateColorAsState(
                if (highlightType == it) MaterialTheme.colorScheme.primary.copy(alpha = 0.05f) else Color.Transparent,
                tween(100, easing = LinearEasing),
            )
            Column(
                Modifier
                    .background(backgroundColor)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                    ) { onClickPreview(it) }
                    .padding(horizontal = 16.dp)
                    .padding(bottom = 12.dp)
            ) {
                TitleRow(it)

                Box {
                    ClassicMediumWidget(
                        stateViewModel.songState.value,
                        stateViewModel.playingState.value,
                        colorTheme = ThemeMode.defaultWidgetTheme(),
                        bitmap = stateViewModel.artworkState.value,
                    )
                }
            }
        }


        Spacer(modifier = Modifier.height(32.dp))
        // True when the app is exempt from battery optimizations, as reported by ClickModifiers
        // for this context.
        val hasIgnoreBatteryOptimizationPermission =
            rememberOnLifecycleResume { ->
                ClickModifiers.isIgnoringBatteryOptimizations(
                    context
                )
            }
        // Counts any stored widget config as an active widget. A null list and an empty list both
        // give false.
        val hasActiveWidget =
            rememberOnLifecycleResume { ->
                val list = WidgetConfigDatabase
                    .getInstance()
                    .getWidgetConfigDao()
                    .getAll()
                !list.isNullOrEmpty()
            }
        // The battery prompt appears only when a widget exists and no exemption is held. A widget
        // with the exemption already granted shows neither this block nor the add-widget guide.
        if (hasActiveWidget && !hasIgnoreBatteryOptimizationPermission) {
            Line()
            Spacer(modifier = Modifier.height(16.dp))
            PermissionOptimizeBlock()
            Spacer(modifier = Modifier.height(4.dp))
        }

        // With no stored widget config, the add-widget guide shows instead, whatever the battery
        // state, so the two blocks never appear together.
        if (!hasActiveWidget){
            Line()
            Spacer(modifier = Modifier.height(16.dp))
            // The two chained horizontal paddings add up to 24dp on each side.
            // PermissionOptimizeBlock uses the same sum, so the two blocks line up.
            Column (modifier = Modifier.padding(horizontal = 16.dp).padding(horizontal = 8.dp)){
                // Not finished adding widget yet.
                Text(
                    text = stringResource(R.string.add_widget_guide_title),
                    color = LocalThemeColors.current.textPrimary,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Start,
                    style = MaterialTheme.typography.headlineSmall
                )
                Spacer(modifier = Modifier.height(32.dp))
                Tips(R.drawable.ic_guide_finger,stringResource(R.string.add_widget_guide_touch))
                Spacer(modifier = Modifier.height(32.dp))
                Tips(R.drawable.ic_guide_add,stringResource(R.string.add_widget_guide_add))
                Spacer(modifier = Modifier.height(32.dp))
                Tips(R.drawable.ic_guide_resize,stringResource(R.string.add_widget_guide_resize))
                Spacer(modifier = Modifier.height(32.dp))
            }
        }
        // Trailing space at the end of the scroll, so the last content can scroll up out from
        // under the bottom overlay.
        Spacer(modifier = Modifier.height(80.dp))
    }
}

/**
 * Puts the theme's title at the start and an arrow at the end of a full-width row, using
 * SpaceBetween. Top alignment keeps the arrow level with the title's first line if the title
 * wraps.
 */
@Composable
fun TitleRow(theme: WidgetTheme) {
    Row(
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 6.dp, vertical = 22.dp)
    ) {
        Text(
            text = widgetThemeTitle(theme),
            style = AppTypography.title.copy(
                color = LocalThemeColors.current.textPrimary,
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold
            )
        )
        Box {
            Image(
                painter = painterResource(R.drawable.ic_arrow_right),
                contentDescription = "",
                // Mirror the arrow in right-to-left layouts.
                modifier = Modifier.size(28.dp)
                    .scale(
                        scaleX = if (LocalLayoutDirection.current == LayoutDirection.Rtl) -1f else 1f,
                        scaleY = 1f
                    ),
            )
        }
    }
}

/**
 * Shows a heading, an info hint, and a text button that starts SettingsPermissionsActivity with an
 * explicit Intent built from the current context.
 */
@Composable
fun PermissionOptimizeBlock(){
    val context = LocalContext.current
    Column (
        Modifier
            .padding(horizontal = 8.dp)
            .padding(horizontal = 16.dp)
    ){
        Text(
            text = stringResource(R.string.permissions_optimize_title),
            color = LocalThemeColors.current.textPrimary,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Start,
            style = MaterialTheme.typography.headlineSmall
        )
        Spacer(modifier = Modifier.height(32.dp))
        Tips(R.drawable.ic_guide_info,stringResource(R.string.permissions_optimize_content))
        // The start padding indents the button under the hint text rather than under its icon. The
        // transparent container makes it read as a link.
        Button(
            {
                context.startActivity(Intent(context, SettingsPermissionsActivity::class.java))
            },
            Modifier
                .padding(
                    start = 38.dp
                ),
            colors = ButtonColors(
                containerColor = Color.Transparent,
                contentColor = LocalThemeColors.current.accent,
                disabledContainerColor = Color.Transparent,
                disabledContentColor = LocalThemeColors.current.accent.copy(alpha = 0.5f)
            )
        ) {
            // An explicit colour on Text takes precedence over the accent content colour set in
            // ButtonColors.
            Text(
                stringResource(R.string.permission_optimize),
                fontSize = 14.sp,
                color = Color.White
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
    }
}

/**
 * Renders a tinted 32dp-wide icon slot, an 18dp gap, then the message. Vertical alignment depends
 * on how the text wrapped. multilineContent starts false, so the first pass centres the icon. When
 * onTextLayout reports lineCount 2 or more, the state flips to true and the recomposition aligns
 * everything to the top, so the icon sits beside the first line. If a later layout gives 1 line,
 * it flips back to centred. rememberSaveable keeps the last value across configuration changes.
 */
@Composable
fun Tips(resIcon: Int,msg:String){
    var multilineContent by rememberSaveable { mutableStateOf(false) }
    Row (
        Modifier.fillMaxWidth(),
        verticalAlignment = if(!multilineContent) Alignment.CenterVertically else Alignment.Top
    ){
        Box (
            Modifier.width(32.dp)
        ){
            val tintColor = LocalThemeColors.current.textPrimary
            // SrcIn keeps only the icon's alpha shape and fills it with textPrimary, so the
            // drawable's own colours are replaced to match the theme.
            val customTintEffect = ColorFilter.tint(tintColor, BlendMode.SrcIn)
            Image(
                painter = painterResource(resIcon),
                contentDescription = "",
                modifier = Modifier.align(Alignment.TopCenter),
                colorFilter = customTintEffect
            )
        }
        Spacer(modifier = Modifier.width(18.dp))
        Text(
            msg,
            color = LocalThemeColors.current.textSecondary,
            textAlign = TextAlign.Start,
            style = MaterialTheme.typography.bodyMedium.copy(fontSize = 14.sp),
            onTextLayout = { layoutResult ->
                multilineContent = layoutResult.lineCount > 1
            }
        )
    }
}
