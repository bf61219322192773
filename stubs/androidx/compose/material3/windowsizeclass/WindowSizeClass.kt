// Stand-in for androidx.compose.material3:material3-window-size-class, which the registry reached here does not
// serve: the size classes and members that the app reads.
package androidx.compose.material3.windowsizeclass

@JvmInline
value class WindowWidthSizeClass private constructor(private val value: Int) : Comparable<WindowWidthSizeClass> {
    override fun compareTo(other: WindowWidthSizeClass) = value.compareTo(other.value)

    companion object {
        val Compact = WindowWidthSizeClass(0)
        val Medium = WindowWidthSizeClass(1)
        val Expanded = WindowWidthSizeClass(2)
    }
}

@JvmInline
value class WindowHeightSizeClass private constructor(private val value: Int) : Comparable<WindowHeightSizeClass> {
    override fun compareTo(other: WindowHeightSizeClass) = value.compareTo(other.value)

    companion object {
        val Compact = WindowHeightSizeClass(0)
        val Medium = WindowHeightSizeClass(1)
        val Expanded = WindowHeightSizeClass(2)
    }
}

class WindowSizeClass(val widthSizeClass: WindowWidthSizeClass, val heightSizeClass: WindowHeightSizeClass)
