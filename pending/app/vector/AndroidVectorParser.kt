/*
 * Wraps an XML pull parser used to read vector attributes, and gathers in config the union of the
 * changing-configuration flags of every TypedArray read through readFloat. readFloat asks
 * AttrUtils, through the parser, whether the named attribute is present before reading the indexed
 * value. Otherwise it returns the caller's default.
 */
package app.vector

import android.content.res.TypedArray
import android.content.res.XmlResourceParser
import app.graphics.PathBuffer
import app.resources.AttrUtils
import org.xmlpull.v1.XmlPullParser

class AndroidVectorParser(xmlParser: XmlResourceParser) {
    val xmlParser: XmlPullParser = xmlParser

    /**
     * Bitmask that only grows: addConfig ORs bits in and nothing here clears them.
     */
    var config = 0

    val buffer = PathBuffer(18, false).apply { floatData = FloatArray(64) }

    fun readFloat(typedArray: TypedArray, name: String, index: Int, defaultValue: Float): Float {
        val value = if (AttrUtils.hasAttribute(xmlParser, name)) {
            typedArray.getFloat(index, defaultValue)
        } else {
            defaultValue
        }
        // Flags are merged even when the default is returned, so config covers every array
        // consulted.
        addConfig(typedArray.changingConfigurations)
        return value
    }

    fun addConfig(otherConfigs: Int) {
        config = config or otherConfigs
    }

    /**
     * Equality and hashCode use only xmlParser and config; buffer is ignored.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AndroidVectorParser) return false

        if (xmlParser != other.xmlParser) return false
        if (config != other.config) return false

        return true
    }

    override fun hashCode(): Int {
        var result = xmlParser.hashCode()
        result = 31 * result + config.hashCode()
        return result
    }

    override fun toString(): String {
        return "AndroidVectorParser(xmlParser=$xmlParser, config=$config)"
    }
}
