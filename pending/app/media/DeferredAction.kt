/*
 * Runs one of thirteen deferred operations, chosen by an integer kind, on a single stored value.
 * Each branch casts that value to the type it expects, so a kind paired with the wrong value type
 * throws ClassCastException. Nothing is cached: every call repeats its branch.
 */
package app.media

import android.database.sqlite.SQLiteOpenHelper
import android.graphics.Bitmap

import androidx.compose.animation.core.s0_2

import builders.DescriptorBuilder

import callbacks.IndexedCallback

import com.solviria.mdvinyl_android.util.BitmapUtils

import database.OpenHelperConfig

import descriptors.BuiltDescriptor
import descriptors.ContextBoundDescriptor
import descriptors.Descriptor
import descriptors.PolymorphicKinds
import descriptors.StructureKinds

import encoding.DescriptorHashes
import encoding.SingletonSerializer

import java.util.ArrayList

import nodes.DelegateStateNode
import nodes.StateNode

import polymorphic.PolymorphicHandle

import saveable.SavedValueHolder

import state.StateAttacher
import state.StateOwner

import toggle.ToggleHandler

import types.TypeRef

/** 按 [kind] 选择要执行的操作，[value] 为该操作的对象。 */
class DeferredAction(val value: Any?, val kind: Int) : () -> Any? {
    /**
     * Kinds 0 to 11 have their own branches. Any other number, negative ones included, takes the
     * last branch and casts to DelegateStateNode.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val metaData = value as MetaData
            // This is the same copy-and-downscale step as MetaData.lazyRgbBitmap, but it is
            // recomputed on every call. It yields null when albumBitmap is null or when the copy
            // or the downscale throws.
            runCatching {
                metaData.albumBitmap?.copy(Bitmap.Config.RGB_565, true)
                    ?.let { BitmapUtils.downscaleBitmap(it) }
            }.getOrNull()
        }
        // Returns the value itself, unchanged.
        1 -> value
        2 -> {
            val owner = value as StateOwner
            // The attacher wraps the same owner whose host it is attached to. The result is Unit.
            owner.host().attach(StateAttacher(owner))
            Unit
        }
        // The cast is unchecked, so only the array part is verified here, not its element type.
        3 -> (value as Array<Any?>).iterator()
        4 -> {
            val holder = value as SavedValueHolder
            // A null value throws before the saver is reached. A non-null value is saved, and
            // whatever the saver returns becomes the result.
            holder.saver.save(holder, holder.value ?: throw IllegalArgumentException("Value should be initialized"))
        }
        5 -> {
            val config = value as OpenHelperConfig
            val helper: SQLiteOpenHelper = androidx.sqlite.db.framework.a_2(
                config.context, config.name, IndexedCallback(15), config.callback
            )
            // Write-ahead logging is set on the helper before it is handed back.
            helper.setWriteAheadLoggingEnabled(config.writeAheadLoggingEnabled)
            helper
        }
        6 -> {
            val handler = value as ToggleHandler
            // The callback receives the opposite of the current state, so checked = true calls
            // onCheckedChange(false). The checked field itself is not changed here.
            handler.onCheckedChange.invoke(!handler.checked)
            Unit
        }
        7 -> {
            val handle = value as PolymorphicHandle
            val descriptor: BuiltDescriptor = org.slf4j.helpers.d_2.q(
                "kotlinx.serialization.Polymorphic", PolymorphicKinds.open, emptyArray<Descriptor>(),
                s0_2(handle, 29)
            )
            val context = handle.contextClass
            // Pairs the freshly built descriptor with the handle's context class.
            ContextBoundDescriptor(descriptor, context)
        }
        // Only element 0 is read, so an empty list throws IndexOutOfBoundsException.
        8 -> ((value as ArrayList<*>)[0] as TypeRef).classifier()
        9 -> {
            val descriptor = value as BuiltDescriptor
            // The hash is derived from the descriptor together with its own type parameters.
            DescriptorHashes.compute(descriptor, descriptor.typeParameters)
        }
        10 -> {
            val serializer = value as SingletonSerializer
            // Builds a descriptor named "kotlin.Unit" with object kind and no element descriptors.
            org.slf4j.helpers.d_2.q(
                "kotlin.Unit", StructureKinds.objectKind, emptyArray<Descriptor>(), DescriptorBuilder(serializer, 2)
            )
        }
        11 -> {
            val node = value as StateNode
            // Pending is cleared before the three node calls run. This branch and the last one
            // differ only in the node type they cast to, and both return true.
            node.pending = null
            androidx.compose.ui.node.k_2.o(node)
            androidx.compose.ui.node.k_2.n(node)
            androidx.compose.ui.node.k_2.m(node)
            true
        }
        else -> {
            val node = value as DelegateStateNode
            node.pending = null
            androidx.compose.ui.node.k_2.o(node)
            androidx.compose.ui.node.k_2.n(node)
            androidx.compose.ui.node.k_2.m(node)
            true
        }
    }
}
