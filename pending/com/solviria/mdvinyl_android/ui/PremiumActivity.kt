package com.solviria.mdvinyl_android.ui

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.lifecycle.Observer
import com.solviria.mdvinyl_android.premium.PremiumManager
import com.solviria.mdvinyl_android.premium.PremiumViewModel
import com.solviria.mdvinyl_android.util.UiHelpers
import common.addBackPressCallback

class PremiumActivity : VinylStateActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!UiHelpers.isNotificationListenerEnabled(this)) {
            startActivity(Intent(this, GuideActivity::class.java))
            // finish() does not end onCreate, so the edge-to-edge, setContent and back-press steps
            // below still run on this path.
            finish()
        } else {
            val viewModel: PremiumViewModel = PremiumViewModel.instance
            // A missing "from" extra is passed as an empty string.
            viewModel.loadOfferings(intent.getStringExtra("from") ?: "")
            viewModel.initialize()
            // This runs after initialize(), so the finish action fires at once when loading is
            // already false.
            if (!(viewModel.isLoadingState.value as Boolean)) {
                // 购买恢复回调
                PremiumFinishAction(this, 0)
            }
            viewModel.purchaseState.observe(this, Observer(PremiumStatusHandler(viewModel, this, 0)))
        }

        enableEdgeToEdge()
        var isLock = intent.getBooleanExtra("lock", false)
        // The "lock" extra is honoured only when PremiumManager allows it. Otherwise the screen
        // always opens unlocked.
        if (!PremiumManager.isLockAllowed()) {
            isLock = false
        }

        setContent {
            PremiumContent(isLock = isLock)
        }

        addBackPressCallback(onBackPressedDispatcher, this, ActivityBackAction(this, 5))
    }
}
