package vinylwidget

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.solviria.mdvinyl_android.domestic.R
import com.solviria.mdvinyl_android.widget.WidgetTheme

/** The shown name of a widget family: Vinyl for CLASSIC, Vibe for VIBE. */
@Composable
fun widgetThemeTitle(theme: WidgetTheme): String =
    stringResource(if (theme == WidgetTheme.CLASSIC) R.string.vinyl else R.string.vibe)
