/*
 * Shows a bottom-sheet picker where the user toggles installed apps on and off, split into a
 * media-service group and an "others" group. AppListSelect keeps the incoming AppInfo references
 * in a snapshot list, opens or hides a ModalBottomSheetLayout based on the shared show flag, and
 * passes the list to AppsList. AppsList splits the list by AppList.mediaPackageNames and draws
 * each group as a titled, rounded card of AppListItem rows. Tapping a row flips checked on the
 * AppInfo object itself, so the selection lives in the objects the caller passed in rather than in
 * a returned value. AppInfoItem is a row that only displays an app and cannot be tapped.
 */
package com.solviria.mdvinyl_android.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.solviria.mdvinyl_android.domestic.R
import com.solviria.mdvinyl_android.ui.base.DividerLine
import com.solviria.mdvinyl_android.ui.base.adaptiveWidthModifier
import com.solviria.mdvinyl_android.ui.theme.AppTypography
import com.solviria.mdvinyl_android.ui.theme.LocalThemeColors
import com.solviria.mdvinyl_android.util.AppInfo
import config.AppList

/**
 * Display-only row that never changes app. When app.icon is null the whole icon block, check mark
 * included, is left out and only the name shows. The line flag decides whether a divider is drawn
 * along the bottom.
 */
@Composable
fun AppInfoItem(modifier: Modifier = Modifier, app: AppInfo, displaySelected: Boolean = false, selected: Boolean = false, line: Boolean = true) {
    Box {
        Row(
            modifier = modifier
                .padding(horizontal = 16.dp, vertical = 14.dp)
                .align(Alignment.Center),
        ) {
            if (app.icon != null) {
                Box {
                    Image(
                        bitmap = app.icon!!,
                        contentDescription = "",
                        modifier = Modifier.size(32.dp),
                    )
                    // Both flags must be true, so displaySelected = false hides the mark even for
                    // a selected app. The 10dp/6dp offset pushes the check mark past the
                    // bottom-end corner of the 32dp icon.
                    if (displaySelected && selected) {
                        Icon(
                            imageVector = Icons.Filled.Check,
                            contentDescription = null,
                            modifier = Modifier
                                .align(Alignment.BottomEnd)
                                .offset(x = 10.dp, y = 6.dp),
                            tint = Color.White,
                        )
                    }
                }
            }
            Text(
                text = app.name,
                modifier = Modifier.padding(horizontal = 8.dp, vertical = 8.dp),
                style = AppTypography.bodyMedium.copy(color = LocalThemeColors.current.textPrimary)
            )
        }
        // The divider is aligned to the bottom of the outer Box, so it sits under the row's 14dp
        // vertical padding rather than inside it.
        if (line) {
            DividerLine(modifier = Modifier.align(Alignment.BottomCenter))
        }
    }
}

/**
 * Tappable row whose tap toggles app.checked and shows a small badge over the icon while the app
 * is checked.
 */
@Composable
fun AppListItem(app: AppInfo) {
    // remember seeds this from app.checked only the first time this item is composed. If
    // app.checked is changed somewhere else afterwards, the badge keeps the old value until the
    // item leaves and re-enters composition.
    var checkedState by remember { mutableStateOf(app.checked) }
    Box {
        Row(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 14.dp)
                .align(Alignment.Center)
                .fillMaxWidth()
                .clickable {
                    // The shared object is flipped first and checkedState then copies the new
                    // value, so both agree (false becomes true in each). The write to checkedState
                    // is what makes this row redraw the badge.
                    app.checked = !app.checked
                    checkedState = app.checked
                },
        ) {
            if (app.icon != null) {
                Box {
                    Image(
                        bitmap = app.icon!!,
                        contentDescription = "",
                        modifier = Modifier.size(32.dp)
                    )
                    // The badge is drawn inside the icon Box, so an app with no icon gets no
                    // visible check state even though tapping still toggles it.
                    if (checkedState) {
                        Image(
                            painter = painterResource(R.drawable.ic_app_selected),
                            contentDescription = "",
                            modifier = Modifier
                                .size(16.dp)
                                .align(Alignment.BottomEnd)
                                .offset(x = 2.dp, y = (-2).dp)
                        )
                    }
                }
            }
            Text(
                text = app.name,
                modifier = Modifier.padding(horizontal = 8.dp, vertical = 8.dp),
                style = AppTypography.bodyMedium.copy(color = LocalThemeColors.current.textPrimary)
            )
        }
        // The divider is drawn on every row, including the last row of each card.
        DividerLine(modifier = Modifier.align(Alignment.BottomCenter))
    }
}

/**
 * Entry point for the picker. show is both read, to choose the starting sheet position, and
 * written, when the user dismisses the sheet.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun AppListSelect(show: MutableState<Boolean>, apps: List<AppInfo>) {
    // remember has no key, so the list is built from apps only on first composition and a
    // different apps list passed later is ignored. It holds the same AppInfo references, which is
    // how the row toggles reach the caller's objects.
    val appStates = remember { mutableStateListOf<AppInfo>().apply { addAll(apps) } }
    // true maps to HalfExpanded and false to Hidden. This is only passed as initialValue, which
    // the remembered sheet state uses when it is created, so changing show later does not move an
    // existing sheet.
    val value = if (show.value) ModalBottomSheetValue.HalfExpanded else ModalBottomSheetValue.Hidden
    // Every proposed change is accepted (the lambda returns true). Along the way show is set to
    // false when the sheet is heading to Hidden, for example after a swipe down or a scrim tap,
    // and to true for any expanded position.
    val state = rememberModalBottomSheetState( //可以记住底部弹窗的状态
        initialValue = value,
        confirmValueChange = {
            show.value = it != ModalBottomSheetValue.Hidden
            true
        }
    )
    // The sheet background is transparent because AppsList paints its own background. The main
    // content slot is empty.
    ModalBottomSheetLayout(
        sheetState = state,
        sheetBackgroundColor = Color.Transparent,
        sheetContentColor = MaterialTheme.colorScheme.background,
        sheetContent = {
            AppsList(appStates)
        },
    ) {}
}

/**
 * Lays out the two groups in a single scrollable column. Because AppListItem writes to each
 * AppInfo, the rows edit the objects stored in apps.
 */
@Composable
fun AppsList(apps: SnapshotStateList<AppInfo>){
    // These two passes split apps into media and non-media groups, so each app lands in exactly
    // one group and keeps its order. Example: [A(media), B, C(media)] gives media [A, C] and
    // others [B].
    val mediaServiceApps = apps.filter { AppList.mediaPackageNames.contains(it.packageName) }
    val normalApps = apps.filterNot { AppList.mediaPackageNames.contains(it.packageName) }

    BoxWithConstraints(modifier = Modifier
        .fillMaxWidth()
        .background(MaterialTheme.colorScheme.background)) {
        // adaptiveWidthModifier gets the centre alignment as its base, which keeps the content
        // centred when the sheet is wider than it.
        Box(
            modifier = adaptiveWidthModifier(Modifier.align(Alignment.Center)),
            contentAlignment = Alignment.Center
        ) {
            // One vertical scroll covers both groups, so a long "others" list scrolls together
            // with the media card above it.
            Column(
                Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.colorScheme.background)
                    .verticalScroll(rememberScrollState())
            ) {
                // An empty group draws nothing at all, header included.
                if (mediaServiceApps.isNotEmpty()) {
                    val title = stringResource(R.string.music_service)
                    // Titled section: header text above a rounded, bordered card
                    Column(modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp)) {
                        // The header is drawn only when the string resource is non-empty, so a
                        // blank translation leaves just the card.
                        if (title.isNotEmpty()) {
                            androidx.compose.material.Text(
                                text = title,
                                modifier = Modifier.padding(horizontal = 20.dp, vertical = 10.dp),
                                style = AppTypography.bodyMedium.copy(color = LocalThemeColors.current.textSecondary)
                            )
                        }
                        // Card colours come from isSystemInDarkTheme rather than from the theme
                        // colours. The border is a top-to-bottom gradient. clip is applied last so
                        // that the rows drawn inside, with their ripples and dividers, stay within
                        // the 16dp rounded corners.
                        Box(
                            modifier = Modifier
                                .background(
                                    color = if (isSystemInDarkTheme()) Color(0xFF303038) else Color(0xFFFAFAFA),
                                    shape = RoundedCornerShape(16.dp)
                                )
                                .border(
                                    width = 0.5.dp,
                                    brush = Brush.verticalGradient(
                                        if (isSystemInDarkTheme()) {
                                            listOf(Color(0xFF393942), Color(0xFF232329))
                                        } else {
                                            listOf(Color(0xFFFFFFFF), Color(0xFFEDEDED))
                                        }
                                    ),
                                    shape = RoundedCornerShape(16.dp)
                                )
                                .clip(RoundedCornerShape(16.dp))
                        ) {
                            Column {
                                mediaServiceApps.forEach { app ->
                                    AppListItem(app = app)
                                }
                            }
                        }
                    }
                }
                // Same header-and-card layout as the media group, filled with every app whose
                // package is not in the media list.
                if (normalApps.isNotEmpty()) {
                    val title = stringResource(R.string.Others)
                    Column(modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp)) {
                        if (title.isNotEmpty()) {
                            androidx.compose.material.Text(
                                text = title,
                                modifier = Modifier.padding(horizontal = 20.dp, vertical = 10.dp),
                                style = AppTypography.bodyMedium.copy(color = LocalThemeColors.current.textSecondary)
                            )
                        }
                        Box(
                            modifier = Modifier
                                .background(
                                    color = if (isSystemInDarkTheme()) Color(0xFF303038) else Color(0xFFFAFAFA),
                                    shape = RoundedCornerShape(16.dp)
                                )
                                .border(
                                    width = 0.5.dp,
                                    brush = Brush.verticalGradient(
                                        if (isSystemInDarkTheme()) {
                                            listOf(Color(0xFF393942), Color(0xFF232329))
                                        } else {
                                            listOf(Color(0xFFFFFFFF), Color(0xFFEDEDED))
                                        }
                                    ),
                                    shape = RoundedCornerShape(16.dp)
                                )
                                .clip(RoundedCornerShape(16.dp))
                        ) {
                            Column {
                                normalApps.forEach { app ->
                                    AppListItem(app = app)
                                }
                            }
                        }
                    }
                }
            }
        }

    }
}
