package com.solviria.mdvinyl_android.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** The app theme that the screens read: colours by light/dark mode, fixed colours, text styles, fonts. */
data class ThemeColors(
    val primary: Color,
    val secondary: Color,
    val accent: Color,
    val highlight: Color,
    val onSurface: Color,
    val textPrimary: Color,
    val textSecondary: Color,
    val textTertiary: Color,
) {
    companion object {
        val Light = ThemeColors(
            primary = Color(0xFF1E1E1E), secondary = Color(0xFF666666), accent = Color(0xFFFF6A3D),
            highlight = Color(0xFFFFC043), onSurface = Color(0xFF1E1E1E), textPrimary = Color(0xFF111111),
            textSecondary = Color(0xFF666666), textTertiary = Color(0xFF999999),
        )
        val Dark = ThemeColors(
            primary = Color(0xFFF2F2F2), secondary = Color(0xFFB0B0B0), accent = Color(0xFFFF6A3D),
            highlight = Color(0xFFFFC043), onSurface = Color(0xFFF2F2F2), textPrimary = Color(0xFFFFFFFF),
            textSecondary = Color(0xFFB0B0B0), textTertiary = Color(0xFF777777),
        )
    }
}

val LocalThemeColors = staticCompositionLocalOf { ThemeColors.Light }

/** Colours that stay the same in light and dark mode. */
object AppColors {
    val Primary = Color(0xFFFF6A3D)
    val accent = Color(0xFFFF6A3D)
    val actionText = Color(0xFFFF6A3D)
    val buttonText = Color.White
    val textHint = Color(0xFF999999)
}

object AppTypography {
    val bodyLarge = TextStyle(fontSize = 17.sp, lineHeight = 22.sp)
    val bodyMedium = TextStyle(fontSize = 15.sp, lineHeight = 20.sp)
    val bodySmall = TextStyle(fontSize = 13.sp, lineHeight = 16.sp)
    val button = TextStyle(fontSize = 17.sp, fontWeight = FontWeight.Medium)
    val title = TextStyle(fontSize = 22.sp, fontWeight = FontWeight.Bold)
}

object Fonts {
    val numberFontFamily: FontFamily = FontFamily.Monospace
    val text: FontFamily = FontFamily.Default
}

@Composable
fun AppTheme(darkTheme: Boolean = isSystemInDarkTheme(), content: @Composable () -> Unit) {
    CompositionLocalProvider(LocalThemeColors provides if (darkTheme) ThemeColors.Dark else ThemeColors.Light) {
        MaterialTheme(colorScheme = if (darkTheme) darkColorScheme() else lightColorScheme(), content = content)
    }
}
