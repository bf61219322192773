/*
 * Each test runs in runBlocking, and results are read back in three ways: the player state's
 * current record, the row in CustomVinylStore.dao, and the id kept in VinylPlayerState.prefs under
 * custom_vinyl_id. A passing step keeps all three in agreement. The tests cover a saved design
 * surviving a new player state, duplication of a built-in theme and of a custom record, and
 * deletion that waits for confirmation.
 */
package com.solviria.mdvinyl_android.ui.player

import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import com.solviria.mdvinyl_android.data.CustomVinyl
import com.solviria.mdvinyl_android.data.CustomVinylStore
import com.solviria.mdvinyl_android.ui.PlayStateViewModel
import com.solviria.mdvinyl_android.ui.player.custom.CustomVinylDesignToolState
import com.solviria.mdvinyl_android.ui.player.custom.CustomVinylDesignToolState.ColorToken
import com.solviria.mdvinyl_android.ui.player.custom.saveAndDismiss
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The custom vinyl jobs through the designer's state and the player's duplicate, delete and load steps. */
@RunWith(RobolectricTestRunner::class)
class CustomVinylTest {
    /**
     * Builds a player state with two no-op callbacks. The scope matters because the restart test
     * relies on the state loading its saved record inside that scope.
     */
    private fun player(scope: kotlinx.coroutines.CoroutineScope) = VinylPlayerState(scope, {}, {})
    /**
     * Reads the id stored as the selected custom record, or null if none was saved.
     */
    private fun savedId() = VinylPlayerState.prefs.getString("custom_vinyl_id", null)

    @Test
    fun savedDesignIsTheSelectedRecordAfterARestart() = runBlocking {
        // A new splatter design started from a text-label record, then given two colours.
        val textLabel = CustomVinyl("seed", 1, CustomVinylRecordStyle.SPLATTER.value, 65, "#FF000000", 0,
            null, null, null, null, null, VinylLabelStyle.TEXT.value, 1L)
        val design = CustomVinylDesignToolState()
        // The leading arguments describe the theme currently shown, but the saved style comes out
        // as splatter, so the passed record, not SPLASH, is the starting point.
        design.loadFromRecord(VinylRecordStyle.SPLASH, Color.Gray, Color.White, Color.Blue,
            VinylRecordSplashStyle.STYLE1, textLabel, false)
        design.setColor(ColorToken.Background, Color.Red)
        design.setColor(ColorToken.LabelForeground, Color.Yellow)
        var dismissed = false
        saveAndDismiss(design, player(this), { dismissed = true })

        // A new player state loads the saved id in its scope; coroutineScope waits for that load.
        val record = kotlinx.coroutines.coroutineScope { player(this) }.currentRecordValue!!
        assertTrue(dismissed)
        assertEquals(savedId(), record.id)
        assertNotEquals("seed", record.id)
        assertEquals(CustomVinylRecordStyle.SPLATTER.value, record.style)
        // Colours are stored as #AARRGGBB strings, so Color.Red becomes #FFFF0000 and Color.Yellow
        // becomes #FFFFFF00.
        assertEquals("#FFFF0000", record.backgroundColor)
        assertEquals("#FFFFFF00", record.labelForegroundColor)
        assertEquals(VinylLabelStyle.TEXT, record.resolveLabelStyle())
    }

    @Test
    fun duplicatesAThemeAndACustomVinyl() = runBlocking {
        val playerState = player(this)
        val popup = mutableStateOf(true)
        // The colours are packed Compose colour values: an ARGB value shifted left 32 bits, so
        // 0xFF112233 shl 32 reads back as "#FF112233" in the stored record.
        duplicateThemeRecord(VinylRecordStyle.MARBLE, 0xFF112233L shl 32, 0xFFFFFFFFL shl 32, playerState,
            PlayStateViewModel(), 0L, CustomVinylDesignToolState(), popup)
        val theme = playerState.currentRecordValue!!
        assertEquals(theme, CustomVinylStore.dao.getById(theme.id))
        assertEquals(CustomVinylRecordStyle.MARBLE.value, theme.style)
        assertEquals("#FF112233", theme.backgroundColor)
        assertEquals(theme.id, savedId())
        // Duplicating closes the popup by setting its state to false.
        assertFalse(popup.value)
        // The toast is posted to the main looper, so it can only be read after idling.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Duplicated to a new custom vinyl", ShadowToast.getTextOfLatestToast())

        popup.value = true
        duplicateCustomVinyl(theme, CustomVinylDesignToolState(), playerState, popup)
        val copy = playerState.currentRecordValue!!
        assertNotEquals(theme.id, copy.id)
        // The copy must equal its source in every field except id and createdAt, so a field
        // dropped during duplication fails this comparison.
        assertEquals(theme.copy(id = copy.id, createdAt = copy.createdAt), copy)
        assertEquals(copy, CustomVinylStore.dao.getById(copy.id))
        assertEquals(copy.id, savedId())
    }

    @Test
    fun deletesOnlyAfterConfirming() = runBlocking {
        val vinyl = CustomVinyl("to-delete", 1, 0, 85, "#FF00FF00", 0, null, null, null, null, null, 0, 2L)
        CustomVinylStore.saveCustomVinyl(vinyl)
        val popup = mutableStateOf(true)
        val confirm = mutableStateOf<String?>(null)
        // Confirming only records the id in confirm, and the stored row stays until
        // deleteCustomVinyl runs.
        confirmDeleteVinyl(vinyl, popup, confirm)
        assertEquals(vinyl, CustomVinylStore.dao.getById("to-delete"))
        assertEquals("to-delete", confirm.value)

        // Deleting removes the row and sets confirm back to null.
        deleteCustomVinyl(confirm.value!!, confirm)
        assertNull(CustomVinylStore.dao.getById("to-delete"))
        assertNull(confirm.value)
    }
}
