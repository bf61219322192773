/*
 * Draws the envelope screen inside a box of EnvelopeComponents.cardWidth by envelopeHeight. The
 * box holds a top image loaded through a Coil image loader, then the envelope cover at full box
 * size, then one bottom-centred item picked from the device's first locale. English, Simplified
 * Chinese and Traditional Chinese each get their own playlist drawable, and every other language
 * gets the dtd_envelop_text string instead. The locale is looked up once and reused, and
 * isTraditionalChinese settles which Chinese variant applies from the script first and the region
 * second.
 */
package app.envelope

import android.content.Context
import android.os.Build

import androidx.compose.animation.core.s1_2
import androidx.compose.runtime.k_2
import androidx.compose.runtime.l_2
import androidx.compose.runtime.q_2
import androidx.compose.runtime.y_2
import androidx.compose.ui.graphics.e0_2
import androidx.compose.ui.m_2
import androidx.compose.ui.node.f
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt

import coil.decode.r_2
import coil.decode.t_2

import com.solviria.mdvinyl_android.domestic.R
import com.solviria.mdvinyl_android.util.UiHelpers

import java.util.ArrayList
import java.util.Locale

/**
 * Implements Function2 so the whole screen is a single (composer, changed) function value; the
 * object itself holds no fields.
 */
object DtdEnvelopeScreen : Function2<l_2, Int, Unit> {
    override fun invoke(composer: l_2, changed: Int): Unit {
        val bottomCenter = androidx.compose.ui.c_2.h
        val composerImpl = composer as q_2
        // The layout is built unless the low two bits of changed equal 2 and D() returns true; in
        // that case only U() runs and nothing below is emitted.
        if ((changed and 3) != 2 || !composerImpl.D()) {
            // 323 by 224, both taken from EnvelopeComponents, so the cover drawn later with the
            // same two values fills the box exactly.
            val sizeModifier = androidx.compose.foundation.layout.d_2.m(m_2.a, EnvelopeComponents.cardWidth, EnvelopeComponents.envelopeHeight)
            val measurePolicy = r.m_2.d(androidx.compose.ui.c_2.a, false)
            val hashCode = composerImpl.T.hashCode()
            val localMap = composerImpl.l()
            val materializedModifier = androidx.compose.ui.a_2.c(composer, sizeModifier)
            val constructor = f.b
            composerImpl.d0()
            if (composerImpl.S) {
                composerImpl.k(constructor)
            } else {
                composerImpl.n0()
            }
            y_2.E(composer, measurePolicy, f.f)
            y_2.E(composer, localMap, f.e)
            val setCompositeKeyHash = f.g
            if (composerImpl.S || composerImpl.O() != hashCode) {
                android.support.v4.media.session.a_2.z(hashCode, composerImpl, hashCode, setCompositeKeyHash)
            }
            y_2.E(composer, materializedModifier, f.d)
            val context = composerImpl.j(AndroidCompositionLocals_androidKt.b) as Context
            // The device language is read once and remembered; it picks the localized playlist artwork.
            composerImpl.a0(1849434622)
            var cached = composerImpl.O()
            if (cached == k_2.a) {
                // Only the first locale in the user's list counts. Its region and script are read
                // only to tell Traditional from Simplified Chinese.
                cached = context.getResources().getConfiguration().getLocales().get(0)
                composerImpl.k0(cached)
            }
            val deviceLocale = cached as Locale
            // getLanguage gives the lowercase ISO code, so the branches compare against "en" for
            // Locale.ENGLISH and "zh" for both Chinese constants.
            val language = deviceLocale.getLanguage()
            composerImpl.p(false)
            val topCenter = androidx.compose.ui.c_2.b
            val boxScope = androidx.compose.foundation.layout.b_2.a
            // Top image area is 175 by 170, anchored with topCenter in the box scope.
            val imageModifier = androidx.compose.foundation.layout.d_2.m(
                androidx.compose.foundation.layout.a_2.q(boxScope.a(m_2.a, topCenter), 0.0f, 20f, 0.0f, 0.0f, 13),
                175f,
                170f
            )
            val imageLoaderBuilder = s1_2(context)
            val interceptors = ArrayList<Any>()
            val mappers = ArrayList<Any>()
            val keyers = ArrayList<Any>()
            val fetchers = ArrayList<Any>()
            val decoders = ArrayList<Any>()
            // Decoder choice depends only on the API level: t_2 on API 28 and later, r_2 below;
            // the interceptor, mapper, keyer and fetcher lists stay empty.
            if (Build.VERSION.SDK_INT >= 28) {
                decoders.add(t_2())
            } else {
                decoders.add(r_2())
            }
            imageLoaderBuilder.c = coil.b_2(coil.util.d_2.e(interceptors), coil.util.d_2.e(mappers), coil.util.d_2.e(keyers), coil.util.d_2.e(fetchers), coil.util.d_2.e(decoders))
            // This loader serves only the term_warm_cozy drawable; the cover and playlist images
            // go through r5.a_2.t instead.
            val imageLoader = imageLoaderBuilder.h()
            coil.compose.t_2.b(R.drawable.term_warm_cozy, imageLoader, imageModifier, null, null, androidx.compose.ui.layout.g_2.a, null, composer, 12582966, 0, 8048)
            // Drawn after the top image and at full box size, so the cover paints over whatever
            // part of that image it overlaps.
            androidx.compose.foundation.h.b(r5.a_2.t(R.drawable.dtd_envelop_cover, 6, composer), null, androidx.compose.foundation.layout.d_2.m(m_2.a, EnvelopeComponents.cardWidth, EnvelopeComponents.envelopeHeight), null, null, 0.0f, null, composer, 432, 120)
            // Branch order matters: both Chinese constants share the language "zh", so Simplified
            // must be tested before Traditional, and the third branch only catches locales that
            // isTraditionalChinese accepts. For example, zh-CN reaches the sc artwork and zh-TW
            // reaches tc. Each branch passes its own key to a0.
            if (language == Locale.ENGLISH.getLanguage()) {
                composerImpl.a0(1886230809)
                androidx.compose.foundation.h.b(r5.a_2.t(R.drawable.curated_playlist_en, 6, composer), null, androidx.compose.foundation.layout.a_2.q(boxScope.a(m_2.a, bottomCenter), 0.0f, 0.0f, 0.0f, 24f, 7), null, null, 0.0f, null, composer, 48, 120)
                composerImpl.p(false)
            } else if (language == Locale.SIMPLIFIED_CHINESE.getLanguage() && !isTraditionalChinese(deviceLocale)) {
                composerImpl.a0(1886645465)
                androidx.compose.foundation.h.b(r5.a_2.t(R.drawable.curated_playlist_sc, 6, composer), null, androidx.compose.foundation.layout.a_2.q(boxScope.a(m_2.a, bottomCenter), 0.0f, 0.0f, 0.0f, 24f, 7), null, null, 0.0f, null, composer, 48, 120)
                composerImpl.p(false)
            } else if (language == Locale.TRADITIONAL_CHINESE.getLanguage()) {
                composerImpl.a0(1887061113)
                androidx.compose.foundation.h.b(r5.a_2.t(R.drawable.curated_playlist_tc, 6, composer), null, androidx.compose.foundation.layout.a_2.q(boxScope.a(m_2.a, bottomCenter), 0.0f, 0.0f, 0.0f, 24f, 7), null, null, 0.0f, null, composer, 48, 120)
                composerImpl.p(false)
            } else {
                // Fallback for every language other than English and Chinese, e.g. fr-FR or ja-JP;
                // the sizes come from UiHelpers.rememberDpToSp on 13 and 17 rather than fixed
                // values.
                composerImpl.a0(1887449171)
                val stringResource = t0.c_2.u(composer, R.string.dtd_envelop_text)
                val rememberDpToSp = UiHelpers.rememberDpToSp(13.0f, composer)
                val rememberDpToSp2 = UiHelpers.rememberDpToSp(17.0f, composer)
                val textColor = e0_2.e(4281084979L)
                androidx.compose.material3.m1_2.b(stringResource, androidx.compose.foundation.layout.a_2.q(boxScope.a(m_2.a, bottomCenter), 0.0f, 0.0f, 0.0f, 24f, 7), textColor, rememberDpToSp, null, null, null, 0L, null, null, rememberDpToSp2, 0, false, 0, 0, null, null, composer, 384, 0, 130032)
                composerImpl.p(false)
            }
            composerImpl.p(true)
        } else {
            composerImpl.U()
        }
        return Unit
    }

    /**
     * Script wins over region whenever it is present, so zh-Hant-CN is Traditional and zh-Hans-HK
     * is Simplified. Only with an empty script does the country decide: zh-TW, zh-HK and zh-MO
     * count as Traditional, while zh-CN or bare zh count as Simplified.
     */
    private fun isTraditionalChinese(locale: Locale): Boolean {
        val script = locale.getScript()
        if (script.isNotEmpty()) return script == "Hant"
        val country = locale.getCountry()
        return country == "TW" || country == "HK" || country == "MO"
    }
}
