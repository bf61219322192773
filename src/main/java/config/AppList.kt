package config

/** Music services listed first when a widget's players are chosen. */
object AppList {
    val mediaPackageNames = setOf(
        "com.netease.cloudmusic", "com.tencent.qqmusic", "com.kugou.android", "cn.kuwo.player",
        "com.spotify.music", "com.apple.android.music", "com.google.android.apps.youtube.music",
    )
}
