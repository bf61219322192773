/*
 * Shows the premium purchase popup. Without notification-listener access it starts GuideActivity
 * and finishes; otherwise it fetches offerings for the "from" source, checks the subscription
 * status and observes userInfo through PremiumResultHandler. The content is set up after that
 * branch in both cases. One Ref.BooleanRef, seeded from the "lock" extra, is shared by the scene's
 * last action and the back callback, so both read its current value rather than a copy.
 */
package com.solviria.mdvinyl_android.ui

import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.systemBars
import androidx.lifecycle.Observer
import com.solviria.mdvinyl_android.premium.PremiumManager
import com.solviria.mdvinyl_android.premium.PremiumViewModel
import com.solviria.mdvinyl_android.ui.premium.PremiumPopupScene
import com.solviria.mdvinyl_android.ui.theme.AppTheme
import com.solviria.mdvinyl_android.util.UiEvent
import com.solviria.mdvinyl_android.util.isNotificationListenerEnabled
import kotlin.jvm.internal.Ref

class PremiumActivity : VinylStateActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The finish here does not return, so the code after this if/else still runs.
        if (!isNotificationListenerEnabled(this)) {
            startActivity(Intent(this, GuideActivity::class.java))
            finish()
        } else {
            val viewModel: PremiumViewModel = PremiumViewModel.instance
            viewModel.fetchOfferings(intent.getStringExtra("from") ?: "")
            viewModel.checkSubscriptionStatus(needBlockProcess = false, needCheckCache = true)
            if (!(viewModel.isLoadingState.value as Boolean)) {
                // 购买恢复回调
                PremiumFinishAction(this, 0)
            }
            // Observing with this activity as owner delivers userInfo updates only while the
            // activity's lifecycle is active.
            viewModel.userInfo.observe(this, Observer<UiEvent>(PremiumResultHandler(viewModel, this, 0)))
        }

        enableEdgeToEdge()
        // The lock requested in the intent is honoured only when PremiumManager allows locking;
        // otherwise the screen is always dismissible.
        var isLock = intent.getBooleanExtra("lock", false)
        if (!PremiumManager.INSTANCE.isLockAllowed()) {
            isLock = false
        }

        // The idiomatic scene (ui/premium/PremiumPopupScene.kt); the lowered PremiumContent stays in pending/.
        val dismissedRef = Ref.BooleanRef().apply { element = isLock }
        // The scene receives the inverse of the current lock flag as a plain value, while the
        // action gets the ref itself.
        setContent {
            AppTheme {
                PremiumPopupScene(
                    null, intent.getStringExtra("from"), !dismissedRef.element, WindowInsets.systemBars.asPaddingValues(),
                    PremiumFinishAction(this, 1), PremiumFinishAction(this, dismissedRef)
                )
            }
        }

        // Back closes the screen as cancel does, and only when it is not locked.
        onBackPressedDispatcher.addCallback(this) { if (!dismissedRef.element) PremiumFinishAction(this@PremiumActivity, dismissedRef)() }
    }
}
