/*
 * Returns a suspend lambda that passes its single argument on to the operator's d.
 */
package kotlinx.coroutines.flow.internal

internal fun ChannelFlowOperator<*, *>.collectWithContextUndispatched(): suspend (kotlinx.coroutines.flow.f) -> Unit =
    { d(it) }
