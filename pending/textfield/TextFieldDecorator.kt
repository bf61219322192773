/*
 * Turns a set of stored field settings into a three-argument content function. invoke unpacks an
 * inner two-argument lambda, a composer and an integer change mask, then either forwards the
 * settings and the lambda to j1_2.a.b or calls U() on the composer. placeholder, decorationColor
 * and colorValue are bundled into a PlaceholderContent, which ComposableLambdas.rememberLambda
 * wraps before the call.
 */
package textfield

import androidx.compose.material3.h1_2
import androidx.compose.material3.j1_2
import androidx.compose.runtime.l_2
import androidx.compose.runtime.q_2
import androidx.compose.ui.graphics.w0_2
import androidx.compose.ui.text.input.l0_2
import composition.ComposableLambdas
import functions.ContentFunction3
import kotlin.jvm.functions.Function2
import layout.PaddingSpec
import style.DecorationStyle

class TextFieldDecorator(
    val text: String,
    val enabled: Boolean,
    val readOnly: Boolean,
    val visualTransformation: l0_2,
    val interactionSource: androidx.compose.foundation.interaction.l_2,
    val colors: w0_2,
    val shape: h1_2,
    val contentPadding: PaddingSpec,
    val placeholder: String,
    val decorationColor: DecorationStyle,
    val colorValue: Long,
) : ContentFunction3 {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        val inner = p1 as Function2<Any, Any, Unit>
        val composer = p2 as l_2
        val changed = (p3 as Number).toInt()
        var s = changed
        // When neither bit of 6 is set, 4 or 2 is ORed in depending on h(inner); for example,
        // changed 0 with h true gives s 4.
        if ((changed and 6) == 0) s =
            s or (if ((composer as q_2).h(inner)) 4 else 2)
        // The forwarding branch runs unless s masked with 19 equals 18 and D() returns true; s 4
        // masks to 4, so it runs.
        if ((s and 19) != 18 || !(composer as q_2).D()) {
            j1_2.a.b(
                text, inner, enabled, readOnly, visualTransformation, interactionSource,
                false, null, ComposableLambdas.rememberLambda(
                    163334694,
                    PlaceholderContent(placeholder, decorationColor, colorValue),
                    composer
                ), null, null, null, null, null, colors, shape, contentPadding, TextFieldLambdas.container,
                composer, ((s shl 3) and 0x70) or 0x36c00000, 113249286, 6144
            )
        } else (composer as q_2).U()
        return Unit
    }

}
