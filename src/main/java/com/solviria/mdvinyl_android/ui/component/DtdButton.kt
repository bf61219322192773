/*
 * Draws a rounded pill button with a centred semibold 17 sp label in fixed colours that do not
 * follow the app theme; the caller's modifier comes first, so its size and placement wrap the
 * pill.
 */
package com.solviria.mdvinyl_android.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** The playlist promo's call to action: a light pill on the record's dark back. */
@Composable
fun DtdButton(label: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // Clip precedes background and clickable so both the fill and the ripple are rounded, and
    // padding comes last so the 12 dp vertical inset lies inside the tap area; no horizontal
    // padding is added, so the width comes from the caller's modifier or the label.
    Box(
        modifier.clip(CircleShape).background(Color(0xFFFEE6E3)).clickable(onClick = onClick).padding(vertical = 12.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(label, color = Color(0xFF2C2C33), fontSize = 17.sp, lineHeight = 22.sp, fontWeight = FontWeight.SemiBold)
    }
}
