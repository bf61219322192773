/*
 * Bundles many unrelated one-argument callbacks into one Function1 class and picks the behaviour
 * by the selector fixed at construction. The branches read query rows into a set or a list of
 * WidgetConfig, log a CorruptionException, send playback commands through an r_2 controller, draw
 * a gradient stroke, build an animation transform, read ApplicationInfo fields and produce updated
 * AuthUiState copies. Some branches create new z instances with other selectors and hand them on:
 * 10, 11 and 15 lead to drawing selectors 13, 12 and 16, and 17 uses 18 and 19 for its slide
 * offsets. Branches that use p0 cast it first, so an argument of the wrong type fails with
 * ClassCastException.
 */
package androidx.room

import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.ResolveInfo
import android.util.Log
import androidx.compose.animation.j_2
import androidx.compose.animation.s_2
import androidx.compose.ui.draw.d_2
import androidx.compose.ui.graphics.x_2
import androidx.compose.ui.node.f0_2
import androidx.datastore.core.CorruptionException
import androidx.media3.session.r_2
import androidx.room.util.a_2
import brushes.BrushFactory
import com.solviria.mdvinyl_android.util.FlagState
import com.solviria.mdvinyl_android.util.Idle
import com.solviria.mdvinyl_android.util.UiStyle
import com.solviria.mdvinyl_android.viewmodel.AuthUiState
import database.DbConnection
import database.DbStatement
import drawing.DrawOps
import drawing.StrokeStyle
import log.Logger
import app.widget.data.WidgetConfig

/**
 * Dispatches invoke on selector. The first when handles 0 to 20 and returns from every listed
 * branch, so only values above 20 or negative values reach the second when, whose else handles
 * every selector not listed there.
 */
class z(val selector: Int) : Function1<Any?, Any?> {
    override fun invoke(p0: Any?): Any? {
        when (selector) {
            0 -> {
                // Reads only column 0 of each row as a Long and narrows it with toInt, which keeps
                // the low 32 bits. Collecting into a set drops repeats, so rows 3, 3, 7 give {3,
                // 7}.
                val _stmt = p0 as DbStatement
                val _result = buildSet {
                    while (_stmt.step()) {
                        add(_stmt.getLong(0).toInt())
                    }
                }
                return _result
            }

            1 -> {
                // The finally block closes the statement, so it is released whether the loop
                // finishes or a getter throws.
                val _stmt = (p0 as DbConnection).prepare("SELECT * FROM widget_config")
                try {
                    // Column positions are resolved by name once before the loop, and every row is
                    // then read through these positions.
                    val _cursorIndexOfWidgetId = a_2.f(_stmt, "widgetId")
                    val _cursorIndexOfDisplayControl = a_2.f(_stmt, "displayControl")
                    val _cursorIndexOfDisplayInfo = a_2.f(_stmt, "displayInfo")
                    val _cursorIndexOfTheme = a_2.f(_stmt, "theme")
                    val _cursorIndexOfSize = a_2.f(_stmt, "size")
                    val _cursorIndexOfServices = a_2.f(_stmt, "services")
                    val _cursorIndexOfRecentUserService =
                        a_2.f(_stmt, "recentUserService")
                    val _cursorIndexOfColorTheme = a_2.f(_stmt, "colorTheme")
                    val _result: MutableList<WidgetConfig> = ArrayList()
                    while (_stmt.step()) {
                        val _tmpWidgetId: Int
                        _tmpWidgetId = _stmt.getLong(_cursorIndexOfWidgetId).toInt()
                        val _tmpDisplayControl: Boolean
                        val _tmp: Int
                        // Booleans are stored as integers: 0 maps to false, and any other value,
                        // such as 1 or 2, maps to true.
                        _tmp = _stmt.getLong(_cursorIndexOfDisplayControl).toInt()
                        _tmpDisplayControl = _tmp != 0
                        val _tmpDisplayInfo: Boolean
                        val _tmp_1: Int
                        _tmp_1 = _stmt.getLong(_cursorIndexOfDisplayInfo).toInt()
                        _tmpDisplayInfo = _tmp_1 != 0
                        val _tmpTheme: Int
                        _tmpTheme = _stmt.getLong(_cursorIndexOfTheme).toInt()
                        val _tmpSize: Int
                        _tmpSize = _stmt.getLong(_cursorIndexOfSize).toInt()
                        // Each of the three text columns is null-checked first, so an SQL NULL
                        // becomes a Kotlin null instead of being read with getText.
                        val _tmpServices: String?
                        if (_stmt.isNull(_cursorIndexOfServices)) {
                            _tmpServices = null
                        } else {
                            _tmpServices = _stmt.getText(_cursorIndexOfServices)
                        }
                        val _tmpRecentUserService: String?
                        if (_stmt.isNull(_cursorIndexOfRecentUserService)) {
                            _tmpRecentUserService = null
                        } else {
                            _tmpRecentUserService = _stmt.getText(_cursorIndexOfRecentUserService)
                        }
                        val _tmpColorTheme: String?
                        if (_stmt.isNull(_cursorIndexOfColorTheme)) {
                            _tmpColorTheme = null
                        } else {
                            _tmpColorTheme = _stmt.getText(_cursorIndexOfColorTheme)
                        }
                        // Rows are appended in the order step returns them, and an empty table
                        // yields an empty list rather than null.
                        _result.add(
                            WidgetConfig(
                                _tmpWidgetId,
                                _tmpDisplayControl,
                                _tmpDisplayInfo,
                                _tmpTheme,
                                _tmpSize,
                                _tmpServices,
                                _tmpRecentUserService,
                                _tmpColorTheme,
                            ),
                        )
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }

            2 -> {
                // This branch, like 14, 20, 21 and 25, ignores p0 without casting it, so any
                // argument is accepted.
                return Unit
            }

            3 -> {
                // Only narrows the type, and a value of any other type throws ClassCastException.
                return p0 as coil.compose.h
            }

            4 -> {
                val throwable = p0 as CorruptionException
                // The exception is logged as a warning and not rethrown, and the caller receives
                // the fixed value h.b instead.
                Log.w(
                    "FirebaseSessions",
                    "CorruptionException in session configs DataStore",
                    throwable,
                )
                return com.google.firebase.sessions.settings.h.b
            }

            5 -> {
                val mediaController = p0 as r_2
                // f() runs before the controller c is read, whatever the later check gives. When
                // c.a() returns false, the command is only logged as ignored and e() is not
                // called.
                mediaController.f()
                val controller = mediaController.c
                if (!controller.a()) {
                    Logger.warn(
                        "MediaController",
                        "The controller is not connected. Ignoring seekToNextMediaItem().",
                    )
                } else {
                    controller.e()
                }
                return Unit
            }

            6 -> {
                // Uses the same guarded pattern as selector 5, but the call made is l(), which is
                // paired with the pause() warning.
                val mediaController = p0 as r_2
                mediaController.f()
                val controller = mediaController.c
                if (!controller.a()) {
                    Logger.warn("MediaController", "The controller is not connected. Ignoring pause().")
                } else {
                    controller.l()
                }
                return Unit
            }

            7 -> {
                // Same guarded pattern, where j() is the call paired with the play() warning.
                val mediaController = p0 as r_2
                mediaController.f()
                val controller = mediaController.c
                if (!controller.a()) {
                    Logger.warn("MediaController", "The controller is not connected. Ignoring play().")
                } else {
                    controller.j()
                }
                return Unit
            }

            8 -> {
                // Same guarded pattern, where i() is the call paired with the
                // seekToPreviousMediaItem() warning.
                val mediaController = p0 as r_2
                mediaController.f()
                val controller = mediaController.c
                if (!controller.a()) {
                    Logger.warn(
                        "MediaController",
                        "The controller is not connected. Ignoring seekToPreviousMediaItem().",
                    )
                } else {
                    controller.i()
                }
                return Unit
            }

            9 -> {
                // Returns the value property unchanged.
                return (p0 as UiStyle).value
            }

            10 -> {
                val context = p0 as d_2
                // Wraps drawing selector 13 in a new z, passes it to b and returns whatever b
                // returns. Selectors 11 and 15 do the same with 12 and 16, whose bodies match 13
                // exactly.
                return context.b(z(13))
            }

            11 -> {
                val context = p0 as d_2
                return context.b(z(12))
            }

            12 -> {
                val f0Drawer = p0 as f0_2
                // On each call, a() runs before the brush is built, and c() runs after it but
                // before the stroke width is read from D(1).
                f0Drawer.a()

                // The gradient has three colour stops at fractions 0.25, 0.4 and 0.75, and it is
                // rebuilt on every call because nothing here caches it.
                val brush =
                    BrushFactory.gradient(
                        arrayOf(
                            0.25f to x_2(x_2.c(0.4f, x_2.d)),
                            0.4f to x_2(x_2.g),
                            0.75f to x_2(x_2.c(0.15f, x_2.c)),
                        ),
                        0L,
                        9187343241974906880L,
                    )

                f0Drawer.c()
                val strokePx = f0Drawer.D(1)

                // Draws with the brush, using a StrokeStyle whose width is the strokePx value
                // taken from D(1).
                DrawOps.drawWithBrush(
                    f0Drawer,
                    brush,
                    StrokeStyle(strokePx, 0.0f, 0, 0, 30),
                    110,
                )

                return Unit
            }

            13 -> {
                val f0Drawer = p0 as f0_2
                // Same steps as selector 12, so a change to one drawing branch must be repeated in
                // 12, 13 and 16 to keep them matching.
                f0Drawer.a()

                val brush =
                    BrushFactory.gradient(
                        arrayOf(
                            0.25f to x_2(x_2.c(0.4f, x_2.d)),
                            0.4f to x_2(x_2.g),
                            0.75f to x_2(x_2.c(0.15f, x_2.c)),
                        ),
                        0L,
                        9187343241974906880L,
                    )

                f0Drawer.c()
                val strokePx = f0Drawer.D(1)

                DrawOps.drawWithBrush(
                    f0Drawer,
                    brush,
                    StrokeStyle(strokePx, 0.0f, 0, 0, 30),
                    110,
                )

                return Unit
            }

            14 -> {
                return Unit
            }

            15 -> {
                val context = p0 as d_2
                return context.b(z(16))
            }

            16 -> {
                // Third copy of the drawing steps, reached through selector 15.
                val f0Drawer = p0 as f0_2
                f0Drawer.a()

                val brush =
                    BrushFactory.gradient(
                        arrayOf(
                            0.25f to x_2(x_2.c(0.4f, x_2.d)),
                            0.4f to x_2(x_2.g),
                            0.75f to x_2(x_2.c(0.15f, x_2.c)),
                        ),
                        0L,
                        9187343241974906880L,
                    )

                f0Drawer.c()
                val strokePx = f0Drawer.D(1)

                DrawOps.drawWithBrush(
                    f0Drawer,
                    brush,
                    StrokeStyle(strokePx, 0.0f, 0, 0, 30),
                    110,
                )

                return Unit
            }

            17 -> {
                // Slide in from above / out to below, combined with a fade.
                val enter =
                    androidx.compose.animation.x_2
                        .e(z(18))
                        .a(androidx.compose.animation.x_2.a(null, 3))
                // The exit side uses selector 19, a positive half-height offset, combined with b,
                // the counterpart of the a call used on entry.
                val exit =
                    androidx.compose.animation.x_2
                        .f(z(19))
                        .a(androidx.compose.animation.x_2.b(null, 3))
                val transform = s_2(enter, exit)
                val sizeTransform = androidx.compose.animation.d_2.c(2)
                p0 as j_2
                // The size transform is stored in field d of the transform before it is returned.
                transform.d = sizeTransform
                return transform
            }

            18 -> {
                val fullHeight: Int = p0 as Int
                // The entry offset is minus half the height, and integer division truncates toward
                // zero, so 300 gives -150 and 301 also gives -150.
                return -fullHeight / 2
            }

            19 -> {
                val fullHeight: Int = p0 as Int
                // The exit offset is half the height, rounded down for positive input, so 301
                // gives 150.
                return fullHeight / 2
            }

            20 -> {
                return Unit
            }
        }

        when (selector) {
            21 -> {
                return Unit
            }

            22 -> {
                // A null activityInfo gives null through the safe call instead of throwing.
                val activityInfo: ActivityInfo? = (p0 as ResolveInfo).activityInfo
                return activityInfo?.applicationInfo
            }

            23 -> {
                // Only apps that are not part of the system image.
                val appInfo = p0 as ApplicationInfo
                // Tests the FLAG_SYSTEM bit: flags with that bit set give false, and flags without
                // it give true.
                return (appInfo.flags and ApplicationInfo.FLAG_SYSTEM) == 0
            }

            24 -> {
                // Returns only the package name.
                return (p0 as ApplicationInfo).packageName
            }

            25 -> {
                return Unit
            }

            26 -> {
                // copy keeps every other field of the state and resets only loginResult to Idle.
                return (p0 as AuthUiState).copy(loginResult = Idle)
            }

            27 -> {
                // Resets only resetPasswordResult to Idle and leaves every other field as it was.
                return (p0 as AuthUiState).copy(resetPasswordResult = Idle)
            }

            28 -> {
                // Sets the loading flag without touching either result field.
                return (p0 as AuthUiState).copy(isLoading = true)
            }

            else -> {
                // Reached by selector 29 and by any selector outside 0 to 28. It clears loading
                // and sets loginResult to FlagState(true) in a single copy.
                return (p0 as AuthUiState).copy(isLoading = false, loginResult = FlagState(true))
            }
        }
    }
}
