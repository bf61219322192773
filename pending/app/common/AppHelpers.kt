/*
 * Gathers static helpers for view animation, Google Play services Task waiting, Compose widgets, a
 * key derived from the package name for stored preferences, recursive file deletion and media
 * metadata parsing; only slideAnimation reads the instance's mode. The task helpers form one path:
 * taskWithResult, whenAllTasks and submitTask return a CompletableTask, awaitTask or
 * awaitTaskTimeout block a worker thread until it finishes, and getTaskResult turns the outcome
 * into a value or an exception. getEncryptedPreference and putEncryptedPreference both go through
 * getPackageKey, which fills the shared cachedPackageKey, and both hold the companion's lock.
 * Every function taking a composer, except adaptiveWidthModifier, tests the caller's change flags
 * to decide whether to skip, emits its nodes, and stores a restart object in the d field of
 * whatever t() returns.
 */
package app.common

import actions.EmptyAction
import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadata
import android.net.Uri
import android.os.Looper
import android.preference.PreferenceManager
import android.text.TextUtils
import android.view.View
import android.view.ViewPropertyAnimator
import androidx.compose.foundation.layout.d_2
import androidx.compose.foundation.text.e1_2
import androidx.compose.foundation.text.f1_2
import androidx.compose.foundation.text.m_2
import androidx.compose.material3.c1_2
import androidx.compose.material3.h1_2
import androidx.compose.material3.j1_2
import androidx.compose.material3.j_2
import androidx.compose.material3.t_2
import androidx.compose.runtime.k_2
import androidx.compose.runtime.l_2
import androidx.compose.runtime.q_2
import androidx.compose.ui.graphics.e0_2
import androidx.compose.ui.graphics.w0_2
import androidx.compose.ui.graphics.x_2
import androidx.compose.ui.graphics.y0_2
import androidx.compose.ui.p_2
import androidx.compose.ui.text.input.k0
import androidx.compose.ui.text.input.l0_2
import androidx.media3.session.legacy.r_2
import apps.AppInstance
import brushes.BrushFactory
import checks.Guards
import codec.TextCodec
import com.google.android.gms.tasks.Task
import com.google.firebase.sessions.s0_2
import com.solviria.mdvinyl_android.domestic.R
import com.solviria.mdvinyl_android.ui.DispatchingLambda
import com.solviria.mdvinyl_android.ui.onboarding.OnboardingBoundLambda
import com.solviria.mdvinyl_android.util.UiHelpers
import components.CheckedLambda
import components.ClickableCardRestart
import components.LoadingButtonRestart
import components.NavigationIconButtonRestart
import components.SwitchLambda
import textfield.TextFieldDecorator
import components.TextFieldRestart
import java.io.File
import java.security.SecureRandom
import java.util.Objects
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import javax.crypto.Cipher
import kotlin.collections.y_2
import lambdas.ComposableLambdas
import layouts.Arrangements
import layouts.Boxes
import layouts.ConstraintsScope
import layouts.Insets
import layouts.RowPolicies
import app.media.MetaData
import paragraph.TextAlignment
import app.core.util.TextOffsetMapper
import resources.IntentUtils
import shapes.CornerShape
import shapes.Shapes
import stats.StatisticsHolder
import tasks.CallableRunner
import tasks.CompletableTask
import tasks.PaletteUtils
import tasks.ServiceHolder
import tasks.StatisticsManager
import theme.AppTypography
import theme.ColorPalette
import theme.ThemeLocals
import tokens.ShapeKey
import typography.StyleSpec
import units.TextUnits

/** Bundles several unrelated operations. */
class AppHelpers(@JvmField val mode: Int) {

  /**
   * Picks axis and sign from mode: 0 moves along Y by distance, 1 moves along X by minus distance,
   * and any other value moves along X by distance. For distance 100 and mode 1 the animator
   * targets translationX -100f. The animator is returned so the caller can configure it further.
   */
  fun slideAnimation(view: View, distance: Int): ViewPropertyAnimator =
    when (mode) {
      0 -> view.animate().translationY(distance.toFloat())
      1 -> view.animate().translationX((-distance).toFloat())
      else -> view.animate().translationX(distance.toFloat())
    }

  companion object {
    /**
     * Every cached package key is padded with 28 zeros and then cut to this length. A name shorter
     * than 24 characters therefore ends in zeros, and a longer name is truncated.
     */
    private const val NEW_KEY_LENGTH = 24
    /**
     * Used in place of the package name when reading the name throws. It is padded and cut exactly
     * like a real name.
     */
    private const val ANDROID_UNKNOWN = ""

    /**
     * Filled by getPackageKey whenever it finds this null or empty, and reused after that. The
     * field is public and mutable, so any assignment changes the key that both preference helpers
     * pass to c_2.
     */
    @JvmField
    var cachedPackageKey: String? = null

    /**
     * Assigned lazily by cookieManager from the app's component registry. isInitialized is checked
     * before every read, because reading a lateinit property before it is assigned throws.
     */
    lateinit var sharedSessionRepository: s0_2

    /**
     * Returns a CompletableTask that already holds result. whenAllTasks uses it with null for a
     * null or empty list.
     */
    @JvmStatic
    fun taskWithResult(result: Any?): CompletableTask = CompletableTask().also { it.setResult(result) }

    /**
     * A null or empty list yields a task that already holds null. Otherwise, one PaletteUtils
     * built from the list size and the returned task is passed, together with
     * StatisticsManager.executor, to e, c and a of every task; for three tasks it is built with 3.
     * The returned task depends on that shared object for its completion.
     */
    @JvmStatic
    fun whenAllTasks(tasks: List<Task<*>?>?): CompletableTask {
      if (tasks.isNullOrEmpty()) return taskWithResult(null)
      // The whole list is checked before the loop, so no task has been given the shared object
      // when the NullPointerException is thrown.
      if (tasks.any { it == null }) throw NullPointerException("null tasks are not accepted")

      val taskResult = CompletableTask()
      val countDownLatch = PaletteUtils(tasks.size, taskResult)
      for (task in tasks) {
        val executor = StatisticsManager.executor
        // The same executor and the same PaletteUtils instance go to all three calls on every
        // task. The !! cannot fail here because null elements were rejected above.
        task!!.e(executor, countDownLatch)
        task.c(executor, countDownLatch)
        task.a(executor, countDownLatch)
      }
      return taskResult
    }

    /**
     * Compares the packed Long values directly, so two colors count as equal only when every bit
     * matches.
     */
    @JvmStatic
    fun areColorsEqual(color1: Long, color2: Long): Boolean =
      color1 == color2

    /**
     * Chooses a fraction from scope.c(): 1000 or more gives 0.4, at least 600 but under 1000 gives
     * 0.6, and anything smaller gives 1. For c() of 800 the result is d_2.e(modifier, 0.6f). The
     * scope is cast to the foundation layout c_2 type, so a scope of any other type throws
     * ClassCastException. a0 with its fixed key and p(false) surround the choice and must stay
     * paired.
     */
    @JvmStatic
    fun adaptiveWidthModifier(scope: ConstraintsScope, modifier: p_2, composer: l_2): p_2 {
      val q = composer as q_2
      q.a0(525865256)
      val updatedModifier = when {
        (scope as androidx.compose.foundation.layout.c_2).c() >= 1000 -> d_2.e(modifier, 0.4f)
        scope.c() >= 600 -> d_2.e(modifier, 0.6f)
        else -> d_2.e(modifier, 1f)
      }
      q.p(false)
      return updatedModifier
    }

    /**
     * Checks success first, then h(), and otherwise wraps task.exception in ExecutionException. A
     * task that is neither successful nor reported by h() always ends in ExecutionException. Both
     * await helpers call this only after i() is true or their latch has been released.
     */
    @JvmStatic
    @Throws(ExecutionException::class)
    fun getTaskResult(task: Task<*>): Any? {
      if (task.isSuccessful) return task.result
      if (task.h()) throw CancellationException("Task is already canceled")
      throw ExecutionException(task.exception)
    }

    /**
     * Blocks the calling thread, with no timeout, until the task finishes. The main thread and any
     * looper thread named GoogleApiHandler are rejected first. If i() already reports true, the
     * outcome is read at once. Otherwise a fresh ServiceHolder is passed to e, c and a, its latch
     * is awaited, and getTaskResult converts the outcome.
     */
    @JvmStatic
    @Throws(InterruptedException::class, ExecutionException::class)
    fun awaitTask(task: CompletableTask): Any? {
      Guards.notMainThread("Must not be called on the main application thread")
      val looper = Looper.myLooper()
      if (looper != null && Objects.equals(looper.thread.name, "GoogleApiHandler"))
        throw IllegalStateException("Must not be called on GoogleApiHandler thread.")

      if (task.i()) {
        return getTaskResult(task)
      }
      // A new ServiceHolder(0) is created for each call, so every wait has its own latch. Its
      // latch field is cast to CountDownLatch, so that field must hold one.
      val h1 = ServiceHolder(0)
      val executor = StatisticsManager.executor
      task.e(executor, h1)
      task.c(executor, h1)
      task.a(executor, h1)
      (h1.latch as CountDownLatch).await()
      return getTaskResult(task)
    }

    /**
     * Formats a message for a half-open range. With 5 and 5 it yields Random range is empty: [5,
     * 5).
     */
    @JvmStatic
    fun describeEmptyRange(from: Number, until: Number): String {
      return "Random range is empty: [$from, $until)."
    }

    /**
     * Emits the text field through m_2.a and wraps the content in a TextFieldDecorator. changed
     * carries the caller's per-parameter flags. From changed1 only bit 0x400, which marks
     * keyboardOptions as omitted, is read. The folded masks decide between keeping every incoming
     * value after U() and recomputing defaults. The values in force at the end are stored in a
     * TextFieldRestart.
     */
    @JvmStatic
    fun textField(
      value: String,
      onValueChange: (String) -> Unit,
      modifier: p_2,
      enabled: Boolean,
      textStyle: StyleSpec,
      textColor: Long,
      placeholderText: String,
      selectionColor: Long,
      keyboardOptions: l0_2,
      interactionSourceLabel: f1_2,
      keyboardActions: e1_2,
      singleLine: Boolean,
      maxLines: Int,
      minLines: Int,
      interactionSource: androidx.compose.foundation.interaction.l_2,
      visualTransformation: w0_2,
      colors: h1_2,
      textFieldShape: Insets,
      composer: l_2,
      changed: Int,
      changed1: Int
    ) {
      composer as q_2
      composer.c0(-1033321823)
      // The flag bits for value come from composer.f: 4 when f returns true and 2 otherwise,
      // unless the caller already set bits within 6. The blocks that follow do the same for the
      // other parameters at their own bit positions.
      var changed2 = if (changed and 6 == 0) (if (composer.f(value)) 4 else 2) or changed else changed
      if (changed and 0x30 == 0) {
        changed2 = changed2 or (if (composer.h(onValueChange)) 32 else 16)
      }
      // Some positions are ORed with constants instead of being tested. Those parameters are never
      // compared and always count as set in these masks.
      var changed3 = (if (changed and 0x180 == 0) changed2 or (if (composer.f(modifier)) 256 else 128) else changed2) or 0x6c00
      if (changed and 0x30000 == 0) {
        changed3 = changed3 or (if (composer.f(textStyle)) 131072 else 65536)
      }
      if (changed and 0x180000 == 0) {
        changed3 = changed3 or 0x80000
      }
      if (changed and 0xc00000 == 0) {
        changed3 = changed3 or (if (composer.f(placeholderText)) 8388608 else 4194304)
      }
      val changed4 = (if (changed and 0x6000000 == 0) changed3 or 0x2000000 else changed3) or 0x30000000
      // When this bit is set, changed5 becomes a constant and keyboardOptions is replaced with
      // k0.a in the default branch below.
      val default = changed1 and 0x400
      var keyboardOptions1: l0_2 = keyboardOptions
      val changed5 = if (default != 0) 3078 else (if (composer.f(keyboardOptions)) 4 else 2) or 0xc00
      val changed6 = changed5 or (if (composer.f(interactionSourceLabel)) 32 else 16) or 0x325b2180
      var enabled1 = enabled
      var textColor1 = textColor
      var selectionColor1 = selectionColor
      var maxLines1 = maxLines
      var minLines1 = minLines
      val keyboardActions1: e1_2
      val interactionSource1: androidx.compose.foundation.interaction.l_2
      val visualTransformation1: w0_2
      val colors1: h1_2
      val textFieldShape1: Insets
      // Both masks must match the fixed pattern and D() must return true. This branch then calls
      // U() and keeps every argument as passed, so no default is applied on this path.
      if ((changed4 and 0x12492493) == 306783378 && (0x12492493 and changed6) == 306783378 && composer.D()) {
        composer.U()
        keyboardActions1 = keyboardActions
        interactionSource1 = interactionSource
        visualTransformation1 = visualTransformation
        colors1 = colors
        textFieldShape1 = textFieldShape
      } else {
        composer.W()
        val changed7: Int
        val changed8: Int
        // With bit 1 of changed set and A() returning false, the arguments are kept as in the skip
        // branch, and only the change masks are trimmed.
        if ((changed and 1) != 0 && !composer.A()) {
          composer.U()
          keyboardActions1 = keyboardActions
          interactionSource1 = interactionSource
          visualTransformation1 = visualTransformation
          colors1 = colors
          textFieldShape1 = textFieldShape
          changed7 = changed4 and 0xf1c7ffff.toInt()
          changed8 = changed6 and 0xf03f1fff.toInt()
        } else {
          // This branch overrides values whatever the arguments were. textColor comes from the
          // material3 l_2 local, and selectionColor comes from the palette outline. maxLines
          // follows singleLine, minLines becomes 1 and enabled becomes true. keyboardActions,
          // visual transformation, colors and padding are also fixed. Only keyboardOptions is
          // replaced conditionally.
          textColor1 = (composer.j(androidx.compose.material3.l_2.a) as j_2).o
          selectionColor1 = (composer.j(ThemeLocals.colors) as ColorPalette).outline
          changed7 = changed4 and 0xf1c7ffff.toInt()
          if (default != 0) {
            keyboardOptions1 = k0.a
          }
          // singleLine true gives 1 and false gives Int.MAX_VALUE, so the maxLines argument has no
          // effect on this path.
          maxLines1 = if (singleLine) 1 else Int.MAX_VALUE
          composer.a0(1849434622)
          // The interaction source is created through a_2.g when O() returns the k_2.a marker;
          // otherwise the value O() returned is reused. a0 and p(false) surround this read and
          // must stay paired.
          val remembered = composer.O()
          interactionSource1 = (if (remembered == k_2.a) android.support.v4.media.session.a_2.g(composer) else remembered)
            as androidx.compose.foundation.interaction.l_2
          composer.p(false)
          visualTransformation1 = c1_2.a(ShapeKey.fieldShape, composer)
          colors1 = j1_2.c(composer)
          val defaultPadding = androidx.compose.foundation.layout.a_2.a()
          keyboardActions1 = e1_2.g
          changed8 = changed6 and 0xf03f1fff.toInt()
          textFieldShape1 = defaultPadding
          enabled1 = true
          minLines1 = 1
        }
        composer.q()
        // textStyle is copied with textColor1 so the text uses the resolved color, and textColor1
        // is also passed to y0_2. The last three arguments pack this call's own flags taken from
        // changed7 and changed8.
        m_2.a(
          value, onValueChange, modifier, false, false,
          StyleSpec.copyWith(textStyle, textColor1, 0L, null, null, 0L, 0L, null, null, 16777214),
          interactionSourceLabel, keyboardActions1, singleLine, maxLines1, minLines1, keyboardOptions1, null,
          interactionSource1, y0_2(textColor1),
          ComposableLambdas.remember(
            -731305378,
            TextFieldDecorator(
              value, enabled1, singleLine, keyboardOptions1, interactionSource1, visualTransformation1, colors1,
              textFieldShape1, placeholderText, textStyle, selectionColor1
            ),
            composer
          ),
          composer,
          (changed7 and 0xe3fe) or ((changed8 shl 15) and 0x380000) or 0x6c00000,
          ((changed8 shl 3) and 0x70) or 0x30c06,
          4104
        )
      }
      // The restart receives the resolved values, not the raw arguments. A restart after the
      // default branch therefore passes back enabled true and the computed maxLines.
      composer.t()?.let {
        it.d = TextFieldRestart(
          value, onValueChange, modifier, enabled1, textStyle, textColor1, placeholderText, selectionColor1,
          keyboardOptions1, interactionSourceLabel, keyboardActions1, singleLine, maxLines1, minLines1,
          interactionSource1, visualTransformation1, colors1, textFieldShape1, changed, changed1
        )
      }
    }

    /**
     * The modifier goes through d_2.f with 24f, is clipped to the shape and made clickable with
     * onClick. It then gets a brush built from two fixed colors, then h.h with elevation1, the
     * x_2.c color and the shape, and then layout a_2.o with 12f. Inside one box, the text is
     * placed with c_2.e at 14 sp. Bit 1 of changed1 marks modifier as omitted.
     */
    @JvmStatic
    fun clickableCard(
      modifier: p_2,
      text: String,
      shape: CornerShape,
      elevation: Float,
      onClick: () -> Unit,
      composer: l_2,
      changed: Int,
      changed1: Int
    ) {
      composer as q_2
      composer.c0(992882080)
      val default = changed1 and 1
      var modifier1 = modifier
      // An omitted modifier sets bits 6, so it never goes through composer.f. Otherwise its bits
      // come from composer.f as usual.
      val changed2 = if (default != 0) {
        changed or 6
      } else if (changed and 6 == 0) {
        (if (composer.f(modifier)) 4 else 2) or changed
      } else {
        changed
      }
      var changed3 = (if (changed and 0x30 == 0) changed2 or (if (composer.f(text)) 32 else 16) else changed2) or 0xc80
      if (changed and 0x6000 == 0) {
        changed3 = changed3 or (if (composer.h(onClick)) 16384 else 8192)
      }
      var elevation1 = elevation
      val shape1: CornerShape
      // The body is skipped only when the masked flags equal 9362 and D() is true. In that case
      // shape and elevation keep the values passed in.
      if ((changed3 and 0x2493) == 9362 && composer.D()) {
        composer.U()
        shape1 = shape
      } else {
        composer.W()
        val emptyModifier = androidx.compose.ui.m_2.a
        val changed4: Int
        if ((changed and 1) != 0 && !composer.A()) {
          composer.U()
          changed4 = changed3 and 0x380.inv()
          shape1 = shape
        } else {
          if (default != 0) {
            modifier1 = emptyModifier
          }
          // In this branch shape is always roundedPercent(12) and elevation always 0.5f, whatever
          // the caller passed. The modifier falls back to the empty one only when its default bit
          // is set.
          shape1 = Shapes.roundedPercent(12)
          changed4 = changed3 and 0x380.inv()
          elevation1 = 0.5f
        }
        composer.q()
        val clickable = androidx.compose.foundation.h.k(
          androidx.compose.ui.draw.a_2.c(d_2.f(modifier1, 24f), shape1), null, onClick, 15
        )
        // Both packed colors are converted here and combined, in list order, by
        // BrushFactory.fromColors.
        val firstColor = e0_2.e(4282071875L)
        val secondColor = e0_2.e(4280887602L)
        val background = androidx.compose.foundation.h.e(
          clickable, BrushFactory.fromColors(y_2.i(x_2(firstColor), x_2(secondColor))), shape1, 4
        )
        val borderColor = x_2.c
        val content = androidx.compose.ui.draw.a_2.d(
          androidx.compose.foundation.layout.a_2.o(
            androidx.compose.foundation.h.h(background, elevation1, y0_2(borderColor), shape1), 12f, 0.0f, 2
          )
        )
        val measurePolicy = Boxes.measurePolicy(androidx.compose.ui.c_2.a, false)
        val hashCode = composer.T.hashCode()
        val localMap = composer.l()
        val materialized = androidx.compose.ui.a_2.c(composer, content)
        val createNode = androidx.compose.ui.node.f.b
        // When S is true, a node is made from createNode through k; otherwise n0() is called. The
        // measure policy, local map and materialized modifier are then written through y_2.E. The
        // hash setter runs only when S is true or O() differs from the hash read before. d0() here
        // pairs with the p(true) after the text.
        composer.d0()
        if (composer.S) {
          composer.k(createNode)
        } else {
          composer.n0()
        }
        androidx.compose.runtime.y_2.E(composer, measurePolicy, androidx.compose.ui.node.f.f)
        androidx.compose.runtime.y_2.E(composer, localMap, androidx.compose.ui.node.f.e)
        val setCompositeKeyHash = androidx.compose.ui.node.f.g
        if (composer.S || composer.O() != hashCode) {
          android.support.v4.media.session.a_2.z(hashCode, composer, hashCode, setCompositeKeyHash)
        }
        androidx.compose.runtime.y_2.E(composer, materialized, androidx.compose.ui.node.f.d)
        val textColor = x_2.d
        val textAlignment = androidx.compose.ui.c_2.e
        // The text's flag argument takes text's bits from changed4 shifted right by 3, so text's
        // change flag still reaches the inner call.
        androidx.compose.material3.m1_2.b(
          text, androidx.compose.foundation.layout.b_2.a.a(emptyModifier, textAlignment), textColor,
          TextUnits.sp(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
          ((changed4 shr 3) and 0xe) or 0xd80, 0, 131056
        )
        composer.p(true)
      }
      composer.t()?.let {
        it.d = ClickableCardRestart(modifier1, text, shape1, elevation1, onClick, changed, changed1)
      }
    }

    /**
     * The high 32 bits hold the x radius and the low 32 bits the y radius, each as raw float bits.
     * Equal halves print the circular form with one number; different halves, such as 4f and 8f,
     * print the elliptical form. NaN never equals itself, so a NaN radius always prints the
     * elliptical form.
     */
    @JvmStatic
    fun cornerRadiusToString(packed: Long): String {
      // shr 32 sign-extends, but toInt keeps only the low 32 bits of the result, so the extension
      // never reaches the float.
      val x = java.lang.Float.intBitsToFloat((packed shr 32).toInt())
      // Masking with 4294967295 keeps only the low 32 bits before the conversion.
      val y = java.lang.Float.intBitsToFloat((packed and 4294967295L).toInt())
      return if (x == y) {
        "CornerRadius.circular(${android.support.v4.media.session.c_2.r(x)})"
      } else {
        "CornerRadius.elliptical(${android.support.v4.media.session.c_2.r(x)}, ${android.support.v4.media.session.c_2.r(y)})"
      }
    }

    /**
     * width is used as the caller's change flags, and bit 1 of height marks modifier as omitted,
     * in which case the empty modifier is used. The box is filled with one of two fixed colors
     * chosen by h.p(composer), then d_2.f with 0.5f and d_2.e with 1.0f are applied. The restart
     * passes width and height back unchanged.
     */
    @JvmStatic
    fun divider(width: Int, height: Int, composer: l_2, modifier: p_2) {
      composer as q_2
      composer.c0(-757613203)
      val default = height and 1
      var modifier1 = modifier
      val changed = if (default != 0) width or 6 else (if (composer.f(modifier)) 4 else 2) or width
      // When changed and 3 equals 2 and D() is true, drawing is skipped entirely.
      if (changed and 3 == 2 && composer.D()) {
        composer.U()
      } else {
        if (default != 0) {
          modifier1 = androidx.compose.ui.m_2.a
        }
        Boxes.box(
          d_2.e(
            d_2.f(
              androidx.compose.foundation.h.f(
                modifier1,
                e0_2.e(if (androidx.compose.foundation.h.p(composer)) 4280756014L else 4294111986L),
                e0_2.a
              ), 0.5f
            ), 1.0f
          ), composer, 0
        )
      }
      composer.t()?.let {
        it.d = androidx.compose.foundation.text.a_2(modifier1, width, height, 4)
      }
    }

    /**
     * Computes the key once and caches it. When cachedPackageKey is null or empty, the application
     * context's package name is read, padded and cut; a.b.c becomes a.b.c followed by 19 zeros,
     * and a 30-character name loses its last 6. A null context or a failing lookup throws inside
     * the try, is passed to r_2.d and replaced by ANDROID_UNKNOWN. This method is not synchronized
     * itself; both preference helpers call it while holding the companion's lock.
     */
    @JvmStatic
    fun getPackageKey(context: Context?): String? {
      if (TextUtils.isEmpty(cachedPackageKey)) {
        val packageKey = try {
          context!!.applicationContext.packageName
        } catch (e: Throwable) {
          r_2.d(e)
          ANDROID_UNKNOWN
        }
        // 28 zeros always exceed 24, so substring never runs past the end, and the key is always
        // exactly 24 characters.
        cachedPackageKey = (packageKey + "0000000000000000000000000000").substring(0, NEW_KEY_LENGTH)
      }
      return cachedPackageKey
    }

    /**
     * Builds a bar: an outer box with d_2.f at 56f, layout a_2.q with 8f and 16f, and d_2.e at
     * 1.0f. It holds an optional 48f clickable circle with the icon, plus a title. changed1 bits
     * 1, 2, 4, 8, 0x10 and 0x20 mark text, iconRes, iconSize, enabled, tint and onClick as
     * omitted. Their defaults are an empty string, ic_back, 20f, false, the material3 local color
     * and null.
     */
    @JvmStatic
    fun navigationIconButton(
      text: String,
      iconRes: Int,
      iconSize: Float,
      enabled: Boolean,
      tint: Long,
      onClick: (() -> Unit)?,
      composer: l_2,
      changed: Int,
      changed1: Int
    ) {
      val contentAlignment = androidx.compose.ui.c_2.d
      composer as q_2
      composer.c0(-539887234)
      val default0 = changed1 and 1
      var changed2 = if (default0 != 0) changed or 6 else if (changed and 6 == 0) (if (composer.f(text)) 4 else 2) or changed else changed
      val default1 = changed1 and 2
      if (default1 != 0) {
        changed2 = changed2 or 0x30
      } else if (changed and 0x30 == 0) {
        changed2 = changed2 or (if (composer.d(iconRes)) 32 else 16)
      }
      val default2 = changed1 and 4
      if (default2 != 0) {
        changed2 = changed2 or 0x180
      } else if (changed and 0x180 == 0) {
        changed2 = changed2 or (if (composer.c(iconSize)) 256 else 128)
      }
      val default3 = changed1 and 8
      if (default3 != 0) {
        changed2 = changed2 or 0xc00
      } else if (changed and 0xc00 == 0) {
        changed2 = changed2 or (if (composer.g(enabled)) 2048 else 1024)
      }
      if (changed and 0x6000 == 0) {
        // When bit 0x10 marks tint as omitted, e(tint) is never consulted and the flag reads 8192.
        // The default branch later clears these bits with 0xe000.inv().
        changed2 = changed2 or (if ((changed1 and 0x10) == 0 && composer.e(tint)) 16384 else 8192)
      }
      val default5 = changed1 and 0x20
      var onClick1 = onClick
      if (default5 != 0) {
        changed2 = changed2 or 0x30000
      } else if (changed and 0x30000 == 0) {
        changed2 = changed2 or (if (composer.h(onClick)) 131072 else 65536)
      }
      var text1 = text
      var iconRes1 = iconRes
      var iconSize1 = iconSize
      var enabled1 = enabled
      var tint1 = tint
      if ((changed2 and 0x12493) == 74898 && composer.D()) {
        composer.U()
      } else {
        composer.W()
        // With bit 1 of changed set and A() returning false, the arguments stay, and only tint's
        // flag bits are cleared if tint was omitted. Below, each default is applied only to a
        // parameter whose default bit is set.
        if ((changed and 1) != 0 && !composer.A()) {
          composer.U()
          if ((changed1 and 0x10) != 0) {
            changed2 = changed2 and 0xe000.inv()
          }
        } else {
          text1 = if (default0 != 0) "" else text
          if (default1 != 0) {
            iconRes1 = R.drawable.ic_back
          }
          iconSize1 = if (default2 != 0) 20f else iconSize
          if (default3 != 0) {
            enabled1 = false
          }
          if ((changed1 and 0x10) != 0) {
            tint1 = (composer.j(androidx.compose.material3.l_2.a) as j_2).o
            changed2 = changed2 and 0xe000.inv()
          }
          if (default5 != 0) {
            onClick1 = null
          }
        }
        composer.q()
        val emptyModifier = androidx.compose.ui.m_2.a
        val barModifier = d_2.e(
          androidx.compose.foundation.layout.a_2.q(d_2.f(emptyModifier, 56f), 8f, 0.0f, 16f, 0.0f, 10), 1.0f
        )
        val boxAlignment = androidx.compose.ui.c_2.a
        val measurePolicy = Boxes.measurePolicy(boxAlignment, false)
        val hashCode = composer.T.hashCode()
        val localMap = composer.l()
        val materialized = androidx.compose.ui.a_2.c(composer, barModifier)
        val createNode = androidx.compose.ui.node.f.b
        composer.d0()
        if (composer.S) {
          composer.k(createNode)
        } else {
          composer.n0()
        }
        val setMeasurePolicy = androidx.compose.ui.node.f.f
        androidx.compose.runtime.y_2.E(composer, measurePolicy, setMeasurePolicy)
        val setLocalMap = androidx.compose.ui.node.f.e
        androidx.compose.runtime.y_2.E(composer, localMap, setLocalMap)
        val setCompositeKeyHash = androidx.compose.ui.node.f.g
        if (composer.S || composer.O() != hashCode) {
          android.support.v4.media.session.a_2.z(hashCode, composer, hashCode, setCompositeKeyHash)
        }
        val setModifier = androidx.compose.ui.node.f.d
        androidx.compose.runtime.y_2.E(composer, materialized, setModifier)
        composer.a0(1330228092)
        val boxScope = androidx.compose.foundation.layout.b_2.a
        // The icon and its click target are emitted only when enabled1 is false. With enabled1
        // true, only the title is drawn.
        if (!enabled1) {
          val clipped = androidx.compose.ui.draw.a_2.c(emptyModifier, Shapes.circle)
          composer.a0(1330232267)
          val onClick2: () -> Unit
          // A null onClick is replaced by an EmptyAction(2) that is created once and stored
          // through k0. The clickable therefore always receives a lambda, and the same instance is
          // reused whenever O() returns it.
          if (onClick1 == null) {
            composer.a0(1849434622)
            var remembered = composer.O()
            if (remembered == k_2.a) {
              remembered = EmptyAction(2)
              composer.k0(remembered)
            }
            @Suppress("UNCHECKED_CAST")
            onClick2 = remembered as () -> Unit
            composer.p(false)
          } else {
            onClick2 = onClick1
          }
          composer.p(false)
          val iconBox = boxScope.a(
            d_2.e(d_2.k(androidx.compose.foundation.h.k(clipped, null, onClick2, 15), 48f), 1.0f), contentAlignment
          )
          val iconPolicy = Boxes.measurePolicy(boxAlignment, false)
          val iconHash = composer.T.hashCode()
          val iconLocalMap = composer.l()
          val iconMaterialized = androidx.compose.ui.a_2.c(composer, iconBox)
          composer.d0()
          if (composer.S) {
            composer.k(createNode)
          } else {
            composer.n0()
          }
          androidx.compose.runtime.y_2.E(composer, iconPolicy, setMeasurePolicy)
          androidx.compose.runtime.y_2.E(composer, iconLocalMap, setLocalMap)
          if (composer.S || composer.O() != iconHash) {
            android.support.v4.media.session.a_2.z(iconHash, composer, iconHash, setCompositeKeyHash)
          }
          androidx.compose.runtime.y_2.E(composer, iconMaterialized, setModifier)
          // Shifting changed2 right by 3 moves iconRes's flag bits to the painter call's first
          // position and tint's bits into 0x1c00 for the t_2.a call.
          val shifted = changed2 shr 3
          t_2.a(
            IntentUtils.painter(iconRes1, shifted and 0xe, composer), null,
            boxScope.a(d_2.k(emptyModifier, iconSize1), androidx.compose.ui.c_2.e), tint1, composer,
            (shifted and 0x1c00) or 0x30, 0
          )
          composer.p(true)
        }
        composer.p(false)
        // The title copies the shared heading style, using the palette's title color, 20 sp and
        // weight t_2.h.
        val titleStyle = StyleSpec.copyWith(
          AppTypography.shared.heading, (composer.j(ThemeLocals.colors) as ColorPalette).title, TextUnits.sp(20),
          androidx.compose.ui.text.font.t_2.h, null, 0L, 0L, null, null, 16777208
        )
        androidx.compose.material3.m1_2.b(
          text1,
          androidx.compose.foundation.layout.a_2.q(boxScope.a(emptyModifier, contentAlignment), 48f, 0.0f, 0.0f, 0.0f, 14),
          0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer,
          changed2 and 0xe, 0, 65532
        )
        composer.p(true)
      }
      // The restart holds the resolved values, so an omitted text comes back as an empty string
      // and an omitted icon as ic_back.
      composer.t()?.let {
        it.d = NavigationIconButtonRestart(text1, iconRes1, iconSize1, enabled1, tint1, onClick1, changed, changed1)
      }
    }

    /**
     * Rejects a null executor through Guards. It then passes a CallableRunner, holding the new
     * task, the constant 2, the callable and false, to executor.execute and returns the task at
     * once. The task's completion depends on that runner, so callers wait with awaitTask or
     * awaitTaskTimeout.
     */
    @JvmStatic
    fun submitTask(callable: Callable<*>, executor: Executor): CompletableTask {
      Guards.notNull(executor, "Executor must not be null")
      val taskResult = CompletableTask()
      executor.execute(
        CallableRunner(
          taskResult,
          2,
          callable, false
        )
      )
      return taskResult
    }

    @JvmStatic
    @Synchronized
    fun getEncryptedPreference(
      context: Context?,
      key: String?,
      defaultValue: String?,
      statisticsHolder: StatisticsHolder?
    ): String? {
      var result: String? = null
      try {
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        // defaultValue goes through the same decoding as a stored value. It is therefore treated
        // as stored text, not as a plain result.
        val encImei = sharedPreferences.getString(key, defaultValue)
        if (!TextUtils.isEmpty(encImei)) {
          val originKey = getPackageKey(context)
          try {
            result = String(
              android.support.v4.media.session.c_2.k(
                originKey,
                key,
                TextCodec.decode(encImei)
              )
            )
          } catch (e: Exception) {
            // reported below as an error record
          }
        }
        // A record is written only when something was stored but no non-empty string came out. A
        // stored value that decodes to an empty string is logged as well.
        if (!TextUtils.isEmpty(encImei) && TextUtils.isEmpty(result)) {
          TextOffsetMapper.logBizRecord(statisticsHolder, "cp", "TriDesEncryptError", "$key")
        }
      } catch (e: Exception) {
        r_2.d(e)
      }
      return result
    }

    /**
     * Performs the same checks and wait as awaitTask, but reads timeout as milliseconds. A wait
     * that runs out throws TimeoutException: with timeout 500, a task still running after half a
     * second raises it. The unit is fixed here, so the null check on it cannot fail.
     */
    @JvmStatic
    @Throws(InterruptedException::class, ExecutionException::class, TimeoutException::class)
    fun awaitTaskTimeout(task: CompletableTask, timeout: Long): Any? {
      val unit = TimeUnit.MILLISECONDS
      Guards.notMainThread("Must not be called on the main application thread")
      val looper = Looper.myLooper()
      if (looper != null && Objects.equals(looper.thread.name, "GoogleApiHandler"))
        throw IllegalStateException("Must not be called on GoogleApiHandler thread.")

      Guards.notNull(task, "Task must not be null")
      Guards.notNull(unit, "TimeUnit must not be null")
      if (task.i()) {
        return getTaskResult(task)
      }
      val h1 = ServiceHolder(0)
      val executor = StatisticsManager.executor
      task.e(executor, h1)
      task.c(executor, h1)
      task.a(executor, h1)
      // await returns false when the time passes before the latch opens. The task itself is left
      // as it is.
      if (!(h1.latch as CountDownLatch).await(timeout, unit)) throw TimeoutException("Timed out waiting for Task")
      return getTaskResult(task)
    }

    /**
     * Converts value to bytes, passes them with the package key and the key to c_2.m, encodes the
     * output with TextCodec.encode, and writes the result under key through apply, which queues
     * the write. If that chain throws, encImei stays null and null is written. A null value makes
     * !! throw there, and because TextUtils.isEmpty(null) is true, no record is logged for it.
     */
    @JvmStatic
    @Synchronized
    fun putEncryptedPreference(context: Context?, key: String?, value: String?, statisticsHolder: StatisticsHolder?) {
      try {
        val originKey = getPackageKey(context)
        var encImei: String? = null
        try {
          encImei = TextCodec.encode(android.support.v4.media.session.c_2.m(originKey, key, value!!.toByteArray()))
        } catch (e: Exception) {
          // reported below as an error record
        }
        if (!TextUtils.isEmpty(value) && TextUtils.isEmpty(encImei)) {
          TextOffsetMapper.logBizRecord(statisticsHolder, "cp", "TriDesDecryptError", "$key")
        }
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, encImei).apply()
      } catch (e: Throwable) {
        r_2.d(e)
      }
    }

    /**
     * Returns a byte array of the cipher's block size. A null or empty packageKey is replaced by
     * the text of a random double. bArr starts as random bytes; byteArray, twice the block size,
     * is filled from the key, and its second half is copied over bArr. With a block size of 8,
     * byteArray holds 16 bytes, and bytes 8 to 15 are returned.
     */
    @JvmStatic
    fun createIv(cipher: Cipher, packageKey: String?): ByteArray {
      var packageKey2 = packageKey
      val secureRandom = SecureRandom()
      val blockSize = cipher.blockSize
      if (TextUtils.isEmpty(packageKey2)) {
        packageKey2 = secureRandom.nextDouble().toString()
      }
      val byteArray = ByteArray(blockSize * 2)
      val bArr = ByteArray(blockSize)
      secureRandom.nextBytes(bArr)
      // The loop starts at 1, so byteArray[0] is never written inside it. The index i % length
      // cycles through the key, so a 3-character key repeats every 3 bytes.
      for (i in 1 until byteArray.size) {
        // Masking the code point with 127 keeps it within 0..127, so the conversion to Byte never
        // turns negative.
        val keyByte = (packageKey2!!.codePointAt(i % packageKey2.length) and 127).toByte()
        byteArray[i] = keyByte
        // From blockSize onward, each position is overwritten with byteArray[0] ANDed with the key
        // byte.
        if (i >= blockSize) {
          byteArray[i] = (byteArray[0].toInt() and keyByte.toInt()).toByte()
        }
      }
      System.arraycopy(byteArray, blockSize, bArr, 0, blockSize)
      return bArr
    }

    /**
     * Draws a two-level row button whose content is either the 32f element from material3 s0_2.a,
     * when enabled1 is true, or the text, when it is false. changed1 bits 0x10, 0x20 and 0x40 mark
     * textStyle, height and enabled as omitted. Their defaults are the shared label style in the
     * material3 local color, 0f and false. In the default branch, width is always 1f and shape is
     * always layout a_2.a().
     */
    @JvmStatic
    fun loadingButton(
      onClick: () -> Unit,
      modifier: p_2,
      text: String,
      width: Float,
      textStyle: StyleSpec,
      height: Float,
      enabled: Boolean,
      shape: Insets,
      composer: l_2,
      changed: Int,
      changed1: Int
    ) {
      composer as q_2
      composer.c0(1541449466)
      var changed2 = if ((changed and 6) == 0) (if (composer.h(onClick)) 4 else 2) or changed else changed
      if (changed and 0x30 == 0) {
        changed2 = changed2 or (if (composer.f(modifier)) 32 else 16)
      }
      var changed3 = (if (changed and 0x180 == 0) changed2 or (if (composer.f(text)) 256 else 128) else changed2) or 0xc00
      var textStyle1 = textStyle
      if (changed and 0x6000 == 0) {
        changed3 = changed3 or (if ((changed1 and 0x10) == 0 && composer.f(textStyle)) 16384 else 8192)
      }
      val default5 = changed1 and 0x20
      if (default5 != 0) {
        changed3 = changed3 or 0x30000
      } else if (changed and 0x30000 == 0) {
        changed3 = changed3 or (if (composer.c(height)) 131072 else 65536)
      }
      val default6 = changed1 and 0x40
      if (default6 != 0) {
        changed3 = changed3 or 0x180000
      } else if (changed and 0x180000 == 0) {
        changed3 = changed3 or (if (composer.g(enabled)) 1048576 else 524288)
      }
      var changed4 = changed3 or 0x36c00000
      var width1 = width
      var height1 = height
      var enabled1 = enabled
      val shape1: Insets
      if ((0x12492493 and changed4) == 306783378 && composer.D()) {
        composer.U()
        shape1 = shape
      } else {
        composer.W()
        if ((changed and 1) != 0 && !composer.A()) {
          composer.U()
          if ((changed1 and 0x10) != 0) {
            changed4 = changed4 and 0xe000.inv()
          }
          shape1 = shape
        } else {
          width1 = 1f
          if ((changed1 and 0x10) != 0) {
            textStyle1 = StyleSpec.copyWith(
              AppTypography.shared.label, (composer.j(androidx.compose.material3.l_2.a) as j_2).b, 0L,
              androidx.compose.ui.text.font.t_2.h, null, 0L, 0L, null, null, 16777210
            )
            changed4 = changed4 and 0xe000.inv()
          }
          if (default5 != 0) {
            height1 = 0f
          }
          if (default6 != 0) {
            enabled1 = false
          }
          shape1 = androidx.compose.foundation.layout.a_2.a()
        }
        composer.q()
        // height1 is the first size argument to layout a_2.o. width1 later goes to h.g together
        // with a color chosen by h.p(composer) and the circle shape.
        val padded = androidx.compose.foundation.layout.a_2.o(modifier, height1, 0.0f, 2)
        val cornerRadius = 28f
        val contentColor = x_2.d
        val edgeColor = x_2.c(0.4f, contentColor)
        val edgeWidth = 1f
        // UiHelpers.withEdge receives x_2.c applied with 0.4f to the content color, the 28f
        // radius, and 1f for each of its three widths.
        val edged = UiHelpers.withEdge(padded, edgeColor, cornerRadius, edgeWidth, edgeWidth, edgeWidth)
        // h.p(composer) picks one of two fixed color pairs for the list given to j0_2. The same
        // check picks the color passed to h.g below.
        val list = if (androidx.compose.foundation.h.p(composer)) {
          y_2.h(x_2(e0_2.e(4287252201L)), x_2(e0_2.e(4285941728L)))
        } else {
          y_2.h(x_2(e0_2.e(4288175340L)), x_2(e0_2.e(4286995940L)))
        }
        val background = androidx.compose.ui.draw.a_2.c(
          androidx.compose.foundation.h.e(
            edged,
            androidx.compose.ui.graphics.j0_2(list, null, 0L, 9187343241974906880L),
            Shapes.rounded(cornerRadius),
            4
          ),
          Shapes.rounded(cornerRadius)
        )
        val bordered = androidx.compose.foundation.h.g(
          width1,
          if (androidx.compose.foundation.h.p(composer)) e0_2.e(4283641505L) else e0_2.c(436207616),
          background,
          Shapes.circle
        )
        composer.a0(5004770)
        // The q0_2 wrapper around onClick is rebuilt when onClick's flag bits equal 4, which the
        // first flag step sets when composer.h(onClick) returns true, or when nothing is stored
        // yet. Otherwise the stored wrapper is reused.
        val invalid = (changed4 and 0xe) == 4
        var remembered = composer.O()
        if (invalid || remembered == k_2.a) {
          remembered = androidx.compose.material.q0_2(13, onClick)
          composer.k0(remembered)
        }
        @Suppress("UNCHECKED_CAST")
        val onClick1 = remembered as () -> Unit
        composer.p(false)
        // Two nested rows follow: the outer uses Arrangements.outer with vertical alignment c_2.k,
        // and the inner uses Arrangements.inner. Each is opened by d0() and closed by one of the
        // two p(true) calls at the end.
        val content = androidx.compose.foundation.layout.a_2.l(
          androidx.compose.foundation.h.k(bordered, null, onClick1, 15), shape1
        )
        val verticalAlignment = androidx.compose.ui.c_2.k
        val rowPolicy = RowPolicies.measurePolicy(Arrangements.outer, verticalAlignment, composer, 54)
        val hashCode = composer.T.hashCode()
        val localMap = composer.l()
        val materialized = androidx.compose.ui.a_2.c(composer, content)
        val createNode = androidx.compose.ui.node.f.b
        composer.d0()
        if (composer.S) {
          composer.k(createNode)
        } else {
          composer.n0()
        }
        val setMeasurePolicy = androidx.compose.ui.node.f.f
        androidx.compose.runtime.y_2.E(composer, rowPolicy, setMeasurePolicy)
        val setLocalMap = androidx.compose.ui.node.f.e
        androidx.compose.runtime.y_2.E(composer, localMap, setLocalMap)
        val setCompositeKeyHash = androidx.compose.ui.node.f.g
        if (composer.S || composer.O() != hashCode) {
          android.support.v4.media.session.a_2.z(hashCode, composer, hashCode, setCompositeKeyHash)
        }
        val setModifier = androidx.compose.ui.node.f.d
        androidx.compose.runtime.y_2.E(composer, materialized, setModifier)
        val innerPolicy = RowPolicies.measurePolicy(Arrangements.inner, androidx.compose.ui.c_2.j, composer, 0)
        val innerHash = composer.T.hashCode()
        val innerLocalMap = composer.l()
        val emptyModifier = androidx.compose.ui.m_2.a
        val innerMaterialized = androidx.compose.ui.a_2.c(composer, emptyModifier)
        composer.d0()
        if (composer.S) {
          composer.k(createNode)
        } else {
          composer.n0()
        }
        androidx.compose.runtime.y_2.E(composer, innerPolicy, setMeasurePolicy)
        androidx.compose.runtime.y_2.E(composer, innerLocalMap, setLocalMap)
        if (composer.S || composer.O() != innerHash) {
          android.support.v4.media.session.a_2.z(innerHash, composer, innerHash, setCompositeKeyHash)
        }
        androidx.compose.runtime.y_2.E(composer, innerMaterialized, setModifier)
        if (enabled1) {
          composer.a0(-4794601)
          androidx.compose.material3.s0_2.a(d_2.k(emptyModifier, 32f), contentColor, 0.0f, 0L, 0, composer, 54, 28)
          composer.p(false)
        } else {
          // This arm opens a0 twice, with an empty inner a0/p(false) pair, and closes the outer
          // one after the text. These calls must stay balanced.
          composer.a0(-4611484)
          composer.a0(-415790331)
          composer.p(false)
          // The text uses TextAlignment(3) and textStyle1. It takes text's flag bits from changed4
          // shr 6 and textStyle's from changed4 shl 6.
          androidx.compose.material3.m1_2.b(
            text, null, 0L, 0L, null, null, null, 0L, null, TextAlignment(3), 0L, 0, false, 0, 0, null,
            textStyle1, composer, (changed4 shr 6) and 0xe, (changed4 shl 6) and 0x380000, 65022
          )
          composer.p(false)
        }
        composer.p(true)
        composer.p(true)
      }
      // The restart stores width1, so after the default branch it always passes 1f back.
      composer.t()?.let {
        it.d = LoadingButtonRestart(onClick, modifier, text, width1, textStyle1, height1, enabled1, shape1, changed, changed1)
      }
    }

    /**
     * isBlank rejects empty and whitespace-only names before the :memory: check. Only other names
     * reach the room r_2 constructor, which receives context, klass and name unchanged.
     */
    @JvmStatic
    fun createdatabase(context: Context, klass: Class<*>, name: String): androidx.room.r_2 {
      return if (name.isBlank()) {
        throw IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder")
      } else if (name == ":memory:") {
        throw IllegalArgumentException("Cannot build a database with the special name ':memory:'. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder")
      } else {
        androidx.room.r_2(context, klass, name)
      }
    }

    /**
     * fontWeight.a is compared against t_2.d, and zero or more counts as bold; only style 1 counts
     * as italic. Bold and italic give 3, bold alone 1, italic alone 2, neither 0. For example,
     * style 1 with a weight below t_2.d returns 2.
     */
    @JvmStatic
    fun resolveFontStyle(fontWeight: androidx.compose.ui.text.font.t_2, style: Int): Int {
      val isBold = fontWeight.a(androidx.compose.ui.text.font.t_2.d) >= 0
      val isItalic = style == 1
      return when {
        isItalic && isBold -> 3
        isBold -> 1
        isItalic -> 2
        else -> 0
      }
    }

    /**
     * Acts only when path names an existing directory; a plain file or a missing path is left
     * untouched. Children are removed depth first, so each directory is empty before its own
     * delete runs. Every delete result is ignored, so one undeletable file leaves its parents in
     * place without any error. A null from listFiles skips the children but still tries to delete
     * the directory.
     */
    @JvmStatic
    fun deleteRecursively(path: String) {
      val filesDir = File(path)
      if (filesDir.exists() && filesDir.isDirectory) {
        filesDir.listFiles()?.forEach { file ->
          if (file.isDirectory) {
            deleteRecursively(file.absolutePath)
          } else {
            file.delete()
          }
        }
        filesDir.delete()
      }
    }

    /**
     * Draws the ic_line_vertical drawable through h.b with an empty description, after d_2.p with
     * 2f, using layout g_2.g. When changed and 3 equals 2 and D() is true, drawing is skipped. The
     * restart stores an OnboardingBoundLambda holding the modifier, changed and 1.
     */
    @JvmStatic
    fun verticalDivider(modifier: p_2, composer: l_2, changed: Int) {
      composer as q_2
      composer.c0(489045990)
      if (changed and 3 == 2 && composer.D()) {
        composer.U()
      } else {
        val modifier2 = d_2.p(modifier, 2f)
        androidx.compose.foundation.h.b(
          IntentUtils.painter(R.drawable.ic_line_vertical, 6, composer),
          "",
          modifier2,
          null,
          androidx.compose.ui.layout.g_2.g,
          0.0f,
          null,
          composer,
          24624,
          104
        )
      }
      composer.t()?.let {
        it.d = OnboardingBoundLambda(modifier, changed, 1)
      }
    }

    /**
     * Draws ic_line the same way, across d_2.e at 1.0f with g_2.d. The skip happens only when
     * changed is exactly 0 and D() is true, since the function has no other parameters whose flags
     * could be set. The restart is DispatchingLambda(changed, 17).
     */
    @JvmStatic
    fun lineDivider(composer: l_2, changed: Int) {
      composer as q_2
      composer.c0(-1356165209)
      if (changed == 0 && composer.D()) {
        composer.U()
      } else {
        val modifier = d_2.e(androidx.compose.ui.m_2.a, 1.0f)
        androidx.compose.foundation.h.b(
          IntentUtils.painter(R.drawable.ic_line, 6, composer),
          "",
          modifier,
          null,
          androidx.compose.ui.layout.g_2.d,
          0.0f,
          null,
          composer,
          25008,
          104
        )
      }
      composer.t()?.let {
        it.d = DispatchingLambda(changed, 17)
      }
    }

    /**
     * Fetches the session object once from AppInstance, after ensureActive, by looking up the
     * sessions o_2 component and reading its o provider. After that, it calls b() whenever the i
     * flag is true. Every exception, including one thrown while fetching, is swallowed. The field
     * then stays unset, so the next call repeats the lookup.
     */
    @JvmStatic
    fun cookieManager() {
      try {
        if (!::sharedSessionRepository.isInitialized) {
          val app = AppInstance.getInstance()
          app.ensureActive()
          sharedSessionRepository =
            (app.components.get(com.google.firebase.sessions.o_2::class.java) as com.google.firebase.sessions.i).o.get() as s0_2
        }
        if (sharedSessionRepository.i) {
          sharedSessionRepository.b()
        }
      } catch (e: Exception) {
        // errors are ignored
      }
    }

    /**
     * Builds a MetaData from standard MediaMetadata keys. Each text field takes the first
     * non-blank value in a fixed fallback order, and one package name gets its own art rules. The
     * last fallbacks for artist and title are used as they are, even if blank. The numeric fields
     * come from getLong, which returns 0 for a missing key.
     */
    @JvmStatic
    fun parseMetaData(mediaMetaData: MediaMetadata, packageName: String?): MetaData {
      // The display icon, or the description's icon when that is absent, is only the last choice.
      // Album art or art replaces it further down.
      var bitmap: Bitmap? = mediaMetaData.getBitmap("android.media.metadata.DISPLAY_ICON")
      if (bitmap == null) {
        bitmap = mediaMetaData.description.iconBitmap
      }
      val albumArt: Bitmap? = mediaMetaData.getBitmap("android.media.metadata.ALBUM_ART")
      val art: Bitmap? = mediaMetaData.getBitmap("android.media.metadata.ART")
      // Artist order is ARTIST, then ALBUM_ARTIST, then DISPLAY_SUBTITLE.
      var artist: String? = mediaMetaData.getString("android.media.metadata.ARTIST")
      if (artist.isNullOrBlank()) {
        artist = null
      }
      if (artist == null) {
        artist = mediaMetaData.getString("android.media.metadata.ALBUM_ARTIST")
        if (artist.isNullOrBlank()) {
          artist = null
        }
        if (artist == null) {
          artist = mediaMetaData.getString("android.media.metadata.DISPLAY_SUBTITLE")
        }
      }
      // Title order is TITLE, then DISPLAY_TITLE.
      var title: String? = mediaMetaData.getString("android.media.metadata.TITLE")
      if (title.isNullOrBlank()) {
        title = null
      }
      if (title == null) {
        title = mediaMetaData.getString("android.media.metadata.DISPLAY_TITLE")
      }
      // Icon URI order is DISPLAY_ICON_URI, then the description's icon URI converted to a string;
      // it stays null if both are absent.
      var iconUri: String? = mediaMetaData.getString("android.media.metadata.DISPLAY_ICON_URI")
      if (iconUri.isNullOrBlank()) {
        iconUri = null
      }
      if (iconUri == null) {
        val descriptionIconUri: Uri? = mediaMetaData.description.iconUri
        iconUri = descriptionIconUri?.toString()
      }
      var albumArtUri: String? = mediaMetaData.getString("android.media.metadata.ALBUM_ART_URI")
      if (albumArtUri.isNullOrBlank()) {
        albumArtUri = null
      }
      var artUri: String? = mediaMetaData.getString("android.media.metadata.ART_URI")
      if (artUri.isNullOrBlank()) {
        artUri = null
      }
      // The HTTPS art extra is kept only for the special-cased package name, and only when it is
      // not blank. For every other package it is dropped.
      var spotifyArtUri: String? = mediaMetaData.getString("com.spotify.music.extra.ART_HTTPS_URI")
      if (packageName != "com.spotify.music" || spotifyArtUri.isNullOrBlank()) {
        spotifyArtUri = null
      }
      // Cover priority is album art URI, then art URI, then the package's extra, then icon URI.
      // With only ART_URI and an icon URI present, coverUri is the ART_URI.
      val coverUri = albumArtUri ?: artUri ?: spotifyArtUri ?: iconUri
      // Bitmap priority is ALBUM_ART, then ART, then the icon chosen above. For the special-cased
      // package, having neither album art nor art clears the bitmap instead of falling back to the
      // icon.
      if (albumArt == null) {
        if (art == null) {
          if (packageName == "com.spotify.music") {
            bitmap = null
          }
        } else {
          bitmap = art
        }
      } else {
        bitmap = albumArt
      }
      val mediaId = mediaMetaData.getString("android.media.metadata.MEDIA_ID")
      val album = mediaMetaData.getString("android.media.metadata.ALBUM")
      val genre = mediaMetaData.getString("android.media.metadata.GENRE")
      val year = mediaMetaData.getLong("android.media.metadata.YEAR")
      val trackNumber = mediaMetaData.getLong("android.media.metadata.TRACK_NUMBER")
      val trackCount = mediaMetaData.getLong("android.media.metadata.NUM_TRACKS")
      val duration = mediaMetaData.getLong("android.media.metadata.DURATION")
      // Prefers that package's extra when it was kept; otherwise uses ART_URI, which may be null.
      val artUri2 = if (packageName == "com.spotify.music" && spotifyArtUri != null) spotifyArtUri else artUri
      // bitmap fills two arguments and art a separate one. The final constant is passed as it is.
      return MetaData(
        mediaId, artist, title, album, genre, year, trackNumber, trackCount, duration, bitmap, bitmap, coverUri,
        art, artUri2, packageName, 164352
      )
    }

    /**
     * Draws an 18f circle with a 2f border, in the palette's accent color when checked and its
     * outline color otherwise. When checked, an 8f accent dot is drawn inside. Taps go through
     * UiHelpers.onTap to a CheckedLambda built from onCheckedChange and checked.
     */
    @JvmStatic
    fun toggleSwitch(checked: Boolean, onCheckedChange: (Boolean) -> Unit, composer: l_2, changed: Int) {
      composer as q_2
      composer.c0(-1708594772)
      var changed2 = if (changed and 6 == 0) (if (composer.g(checked)) 4 else 2) or changed else changed
      if (changed and 0x30 == 0) {
        changed2 = changed2 or (if (composer.h(onCheckedChange)) 32 else 16)
      }
      // When changed2 and 0x13 equals 18 and D() is true, drawing is skipped. Otherwise the whole
      // box is rebuilt.
      if (changed2 and 0x13 == 18 && composer.D()) {
        composer.U()
      } else {
        val colorScheme = composer.j(ThemeLocals.colors) as ColorPalette
        val emptyModifier = androidx.compose.ui.m_2.a
        val modifier = d_2.k(emptyModifier, 18f)
        val shape = Shapes.circle
        val widthModifier = androidx.compose.ui.draw.a_2.c(
          modifier,
          shape
        )
        composer.a0(-1633490746)
        // The lambda is rebuilt when checked's bits equal 4 or onCheckedChange's bits equal 32,
        // which the flag steps set when g or h returns true, or when nothing is stored yet.
        // Reusing a lambda that captured an earlier checked value would pass that earlier state.
        val invalid = ((changed2 and 0xe) == 4) or ((changed2 and 0x70) == 32)
        var remembered = composer.O()
        if (invalid || remembered == k_2.a) {
          remembered = CheckedLambda(onCheckedChange, checked, 0)
          composer.k0(remembered)
        }
        @Suppress("UNCHECKED_CAST")
        val toggle = remembered as () -> Unit
        composer.p(false)
        val cursorHandle = UiHelpers.onTap(widthModifier, toggle)
        val bordered = androidx.compose.foundation.h.g(
          2f, if (checked) colorScheme.accent else colorScheme.outline, cursorHandle, shape
        )
        val measurePolicy = Boxes.measurePolicy(androidx.compose.ui.c_2.a, false)
        val hashCode = composer.T.hashCode()
        val localMap = composer.l()
        val materialized = androidx.compose.ui.a_2.c(composer, bordered)
        val createNode = androidx.compose.ui.node.f.b
        composer.d0()
        if (composer.S) {
          composer.k(createNode)
        } else {
          composer.n0()
        }
        androidx.compose.runtime.y_2.E(composer, measurePolicy, androidx.compose.ui.node.f.f)
        androidx.compose.runtime.y_2.E(composer, localMap, androidx.compose.ui.node.f.e)
        val setCompositeKeyHash = androidx.compose.ui.node.f.g
        if (composer.S || composer.O() != hashCode) {
          android.support.v4.media.session.a_2.z(hashCode, composer, hashCode, setCompositeKeyHash)
        }
        androidx.compose.runtime.y_2.E(composer, materialized, androidx.compose.ui.node.f.d)
        // The dot is emitted between a0 and p(false), so this pair runs whether or not checked is
        // true.
        composer.a0(1180726278)
        if (checked) {
          val dotAlignment = androidx.compose.ui.c_2.e
          Boxes.box(
            androidx.compose.foundation.h.f(
              androidx.compose.ui.draw.a_2.c(
                d_2.k(androidx.compose.foundation.layout.b_2.a.a(emptyModifier, dotAlignment), 8f), shape
              ),
              colorScheme.accent,
              e0_2.a
            ),
            composer,
            0
          )
        }
        composer.p(false)
        composer.p(true)
      }
      // The restart SwitchLambda holds changed, 0, the callback and checked.
      composer.t()?.let {
        it.d = SwitchLambda(changed, 0, onCheckedChange, checked)
      }
    }

  }
}
