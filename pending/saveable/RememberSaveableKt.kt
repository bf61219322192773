/*
 * Remembers a value across compositions. It restores the value from a ValueRegistry under a
 * base-36 key from the composer and wraps it in a StashTask with the saver, registry, key and
 * inputs. Both public entry points forward to rememberSaveableImpl, and rememberSaveableDefault
 * always uses DefaultSaver with a remapped changed mask. rememberSaveableImpl calls composerImpl.O
 * twice, first for the StashTask and then for the DispatchingLambda, and casts each result to the
 * type built for it, so that order matters.
 */
package saveable

import androidx.compose.runtime.k_2
import androidx.compose.runtime.l_2
import androidx.compose.runtime.q_2
import androidx.compose.runtime.y_2
import com.solviria.mdvinyl_android.ui.DispatchingLambda
import com.solviria.mdvinyl_android.ui.LoginAction
import com.solviria.mdvinyl_android.viewmodel.UiStateTransform
import savers.LambdaSaver

val DefaultSaver = LambdaSaver(LoginAction(13), 15, UiStateTransform(19), false)


fun unsaveableMessage(value: Any?) =
    "$value cannot be saved using the current SaveableStateRegistry. The default " +
            "implementation only supports types which can be stored inside the Bundle. " +
            "Please consider implementing a custom Saver for this class and pass it to " +
            "rememberSaveable()."

/**
 * 384 is 0x180, the same bits rememberSaveableDefault always sets, with bits 0x70 clear.
 */
fun rememberSaveable(vararg inputs: Any?, saver: LambdaSaver, init: () -> Any?, composer: l_2): Any? =
    rememberSaveableImpl(
        *inputs,
        saver = saver,
        init = init,
        composer = composer,
        changed = 384,
        defaults = 0,
    )

/**
 * Only bits 0x70 of the caller's mask survive, moved up to 0x1c00; for example, changed = 0x10
 * gives 0x400 or 0x180 = 0x580.
 */
fun rememberSaveableDefault(vararg inputs: Any?, init: () -> Any?, composer: l_2, changed: Int): Any? =
    rememberSaveableImpl(
        *inputs,
        saver = DefaultSaver,
        init = init,
        composer = composer,
        changed = ((changed shl 6) and 0x1c00) or 0x180,
        defaults = 0,
    )

/**
 * Restores the value stored under the current composite key, or creates it with [init],
 * and schedules a side effect whenever the captured values change.
 */
@Suppress("UNCHECKED_CAST")
fun rememberSaveableImpl(
    vararg inputs: Any?,
    saver: Saver<*, out Any>,
    init: () -> Any?,
    composer: l_2,
    changed: Int,
    defaults: Int,
): Any? {
    // A set bit 2 in defaults means the caller left the saver out.
    val actualSaver = (if ((defaults and 2) != 0) DefaultSaver else saver) as Saver<Any?, Any>
    val composerImpl = composer as q_2
    // The key is the base-36 text of T, so a T of 100 gives "2s".
    val compositeKey = composerImpl.T.toString(36)
    val registry = composerImpl.j(LocalSaveableStateRegistry) as ValueRegistry?
    var remembered = composerImpl.O()
    val empty = k_2.a
    if (remembered === empty) {
        // The saver only sees a value when a registry exists and has one for this key. Otherwise,
        // or when i yields null, init() supplies the value.
        val restored = registry?.getFirst(compositeKey)?.let { actualSaver.i(it) }
        val created = StashTask(actualSaver, registry, compositeKey, restored ?: init(), inputs)
        composerImpl.k0(created)
        remembered = created
    }
    val holder = remembered as StashTask
    // the stored value is only used while the inputs are unchanged
    var value: Any? = null
    // Arrays compare element by element, so new but equal inputs still reuse the stored value.
    if (inputs.contentEquals(holder.inputs)) {
        value = holder.value
    }
    if (value == null) {
        value = init()
    }
    // Boolean or does not short-circuit, so every h and f call runs, while the inner && does
    // short-circuit. With changed = 0x180, (changed and 0x70) is 0 and 0 xor 0x30 = 48 > 32, so
    // h(actualSaver) is called and the == 32 test is false.
    val shouldUpdate = composerImpl.h(holder) or
            ((((changed and 0x70) xor 0x30) > 32 && composerImpl.h(actualSaver)) || (changed and 0x30) == 32) or
            composerImpl.h(registry) or composerImpl.f(compositeKey) or composerImpl.h(value) or composerImpl.h(inputs)
    var effect = composerImpl.O()
    // The effect is also built on the first pass, so the cast below never meets the sentinel.
    if (shouldUpdate || effect === empty) {
        effect = DispatchingLambda(holder, actualSaver, registry, compositeKey, value, inputs, 2)
        composerImpl.k0(effect)
    }
    y_2.h(effect as () -> Unit, composerImpl)
    return value
}
