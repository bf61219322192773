/*
 * Holds the editable Compose state of the custom vinyl design tool and converts between that state
 * and CustomVinyl records. loadFromRecord fills the design fields from a stored record, falling
 * back field by field to theme colors and template defaults, then builds previewRecord. setColor
 * edits single color fields, and saveStyle rebuilds a record from the current fields and stores it
 * through CustomVinylStore. buildRecord is the one conversion step and gives null until a label
 * size, a background color and a supported record style are set, so loadFromRecord must run before
 * saving.
 */
package com.solviria.mdvinyl_android.ui.player.custom

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import com.solviria.mdvinyl_android.data.CustomVinyl
import com.solviria.mdvinyl_android.data.CustomVinylStore
import com.solviria.mdvinyl_android.ui.player.CustomVinylRecordStyle
import com.solviria.mdvinyl_android.ui.player.VinylLabelStyle
import com.solviria.mdvinyl_android.ui.player.VinylRecordSplashStyle
import com.solviria.mdvinyl_android.ui.player.VinylRecordStyle
import com.solviria.mdvinyl_android.ui.player.computeContrastPair
import com.solviria.mdvinyl_android.util.UiHelpers
import kotlin.math.roundToInt
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid

/**
 * Editable state of the custom vinyl design tool.
 */
@OptIn(ExperimentalUuidApi::class)
class CustomVinylDesignToolState {

    /**
     * Picks which color field setColor writes, one constant for each color slot.
     */
    enum class ColorToken { Background, SplatterPattern1, SplatterPattern2, LabelForeground, LabelBackground }

    val backgroundColor = mutableStateOf<Color?>(null)
    /**
     * Stored in the record's backgroundOpacity field; while it is null, buildRecord returns null.
     */
    val labelSizePercent = mutableStateOf<Int?>(null)

    val pendingRecord = mutableStateOf<CustomVinyl?>(null)

    val recordStyle = mutableStateOf<VinylRecordStyle?>(null)
    private val labelStyle = mutableStateOf<VinylLabelStyle?>(null)

    val splatterColor1 = mutableStateOf<Color?>(null)
    val splatterColor2 = mutableStateOf<Color?>(null)
    val labelForegroundColor = mutableStateOf<Color?>(null)
    val labelBackgroundColor = mutableStateOf<Color?>(null)
    val marbleSeed = mutableStateOf<Int?>(null)
    val marbleColors = mutableStateOf(listOf<Color>())
    val marbleColorSet1 = mutableStateOf(listOf<Color>())
    val marbleColorSet2 = mutableStateOf(listOf<Color>())
    val marbleColorSet3 = mutableStateOf(listOf<Color>())

    /**
     * Gives buildRecord its id and createdAt, so an edited record keeps both; when it is null, a
     * new id and the current time are used.
     */
    val currentRecord = mutableStateOf<CustomVinyl?>(null)
    val previewRecord = mutableStateOf<CustomVinyl?>(null)
    val lastError = mutableStateOf<Exception?>(null)

    fun getLabelStyle(): VinylLabelStyle? = labelStyle.value

    fun loadFromRecord(
        template: VinylRecordStyle,
        initialBackground: Color,
        initialForeground: Color,
        initialMaterialPrimary: Color,
        splashStyle: VinylRecordSplashStyle,
        record: CustomVinyl?,
        forceRefresh: Boolean,
    ) {
        // Replaced only when forceRefresh is true; otherwise an earlier loaded record still
        // supplies the id and timestamp when saving.
        if (forceRefresh) currentRecord.value = record

        // A record's stored style is looked up first; with no record, or no match, the template is
        // used, and CLASSIC and RANDOM become TRANSPARENT, one of the three styles buildRecord
        // accepts.
        recordStyle.value = record?.let { CustomVinylRecordStyle.findByValue(it.style) }
            ?: when (template) {
                VinylRecordStyle.CLASSIC, VinylRecordStyle.RANDOM -> VinylRecordStyle.TRANSPARENT
                else -> template
            }

        // Each stored hex string is parsed, and a missing value falls back to the theme color
        // passed in.
        backgroundColor.value = record?.backgroundColor?.let { UiHelpers.parseHexColor(it) } ?: initialBackground
        labelForegroundColor.value = record?.labelForegroundColor?.let { UiHelpers.parseHexColor(it) } ?: initialForeground
        labelBackgroundColor.value = record?.labelBackgroundColor?.let { UiHelpers.parseHexColor(it) } ?: initialBackground

        // The marble palettes are not read from the record; every load resets them to these
        // theme-based triples.
        val defaultTriple = listOf(initialBackground, Color.White, Color.Black)
        marbleColors.value = defaultTriple
        marbleColorSet1.value = listOf(initialForeground, initialMaterialPrimary, initialBackground)
        marbleColorSet2.value = listOf(initialForeground, initialMaterialPrimary, initialBackground)
        marbleColorSet3.value = defaultTriple

        // With no stored colors, STYLE2 swaps the roles: pattern 1 takes the background and
        // pattern 2 the foreground.
        splatterColor1.value = record?.splatterPattern1Color?.let { UiHelpers.parseHexColor(it) } ?: when (splashStyle) {
            VinylRecordSplashStyle.STYLE2 -> initialBackground
            else -> initialForeground
        }
        splatterColor2.value = record?.splatterPattern2Color?.let { UiHelpers.parseHexColor(it) } ?: when (splashStyle) {
            VinylRecordSplashStyle.STYLE1 -> initialBackground
            VinylRecordSplashStyle.STYLE2 -> initialForeground
            VinylRecordSplashStyle.STYLE3 -> initialMaterialPrimary
        }

        // Reads the recordStyle set above, so that step must come first; for example, a
        // TRANSPARENT template with no record gets 85, while SPLASH gets 65 and MARBLE gets 80.
        labelSizePercent.value = record?.backgroundOpacity ?: when (recordStyle.value) {
            VinylRecordStyle.SPLASH -> 65
            VinylRecordStyle.MARBLE -> 80
            else -> 85
        }
        labelStyle.value = record?.resolveLabelStyle() ?: VinylLabelStyle.AUTO
        // The record's marblePatternOpacity serves as the seed; without it the seed is the first
        // contrast value times 100, rounded, so 0.42 gives 42.
        marbleSeed.value = record?.marblePatternOpacity
            ?: (computeContrastPair(initialBackground).first * 100f).roundToInt()
        // Built after every field above is set; it is null if the chosen style is not supported.
        previewRecord.value = buildRecord()
    }

    fun setColor(token: ColorToken, color: Color) {
        when (token) {
            ColorToken.Background          -> backgroundColor.value = color
            ColorToken.SplatterPattern1    -> splatterColor1.value = color
            ColorToken.SplatterPattern2    -> splatterColor2.value = color
            ColorToken.LabelForeground     -> labelForegroundColor.value = color
            ColorToken.LabelBackground     -> labelBackgroundColor.value = color
        }
    }

    /**
     * Returns null, without storing anything, when buildRecord cannot form a record.
     */
    suspend fun saveStyle(): CustomVinyl? {
        val record = buildRecord() ?: return null
        CustomVinylStore.saveCustomVinyl(record)
        return record
    }

    /**
     * Copies every field except id and createdAt, which are new, then stores the copy.
     */
    suspend fun makeDuplicate(record: CustomVinyl): CustomVinyl {
        val duplicate = CustomVinyl(
            id                      = Uuid.random().toHexDashString(),
            version                 = record.version,
            style                   = record.style,
            backgroundOpacity       = record.backgroundOpacity,
            backgroundColor         = record.backgroundColor,
            materialOpacity         = record.materialOpacity,
            splatterPattern2Color   = record.splatterPattern2Color,
            splatterPattern1Color   = record.splatterPattern1Color,
            marblePatternOpacity    = record.marblePatternOpacity,
            labelForegroundColor    = record.labelForegroundColor,
            labelBackgroundColor    = record.labelBackgroundColor,
            labelContent            = record.labelContent,
            createdAt               = System.currentTimeMillis(),
        )
        CustomVinylStore.saveCustomVinyl(duplicate)
        return duplicate
    }

    private fun buildRecord(): CustomVinyl? {
        // A null label size or background ends the build with null.
        val sizePercent = labelSizePercent.value?.let { (it / 100f).coerceIn(0f, 1f) } ?: return null
        val bgColor = backgroundColor.value ?: return null

        // Maps the tool's style to the stored style; any other value, null included, gives no
        // record.
        val style = when (recordStyle.value) {
            VinylRecordStyle.TRANSPARENT -> CustomVinylRecordStyle.TRANSPARENT
            VinylRecordStyle.SPLASH      -> CustomVinylRecordStyle.SPLATTER
            VinylRecordStyle.MARBLE      -> CustomVinylRecordStyle.MARBLE
            else -> return null
        }
        // Reusing the loaded record's id makes the saved record carry the same id as the one being
        // edited.
        val id = currentRecord.value?.id ?: Uuid.random().toHexDashString()

        // Splatter colors are kept only for SPLATTER, the marble seed only for MARBLE, and label
        // colors are dropped for the IMAGE label style. Colors are written as hex strings through
        // colorToHex, version is fixed at 1 and materialOpacity at 0.
        return CustomVinyl(
            id                        = id,
            version                   = 1,
            style                     = style.value,
            backgroundOpacity         = labelSizePercent.value ?: 0,
            backgroundColor           = bgColor.let { UiHelpers.colorToHex(it, true, true) } ?: "",
            materialOpacity           = 0,
            splatterPattern1Color     = if (style == CustomVinylRecordStyle.SPLATTER) splatterColor1.value?.let { UiHelpers.colorToHex(it, true, true) } else null,
            splatterPattern2Color     = if (style == CustomVinylRecordStyle.SPLATTER) splatterColor2.value?.let { UiHelpers.colorToHex(it, true, true) } else null,
            marblePatternOpacity      = if (style == CustomVinylRecordStyle.MARBLE) marbleSeed.value ?: 0 else null,
            labelForegroundColor      = if (getLabelStyle() != VinylLabelStyle.IMAGE) labelForegroundColor.value?.let { UiHelpers.colorToHex(it, true, true) } else null,
            labelBackgroundColor      = if (getLabelStyle() != VinylLabelStyle.IMAGE) labelBackgroundColor.value?.let { UiHelpers.colorToHex(it, true, true) } else null,
            labelContent              = (getLabelStyle() ?: VinylLabelStyle.AUTO).value,
            createdAt                 = currentRecord.value?.createdAt ?: System.currentTimeMillis(),
        )
    }
}
