package analytics

import android.os.Bundle

/** One analytics event: its name and its parameters. */
data class AnalyticsEvent(val name: String, val bundle: Bundle?)
