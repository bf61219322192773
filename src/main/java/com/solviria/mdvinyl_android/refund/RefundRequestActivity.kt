package com.solviria.mdvinyl_android.refund

import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import com.solviria.mdvinyl_android.domestic.R
import com.solviria.mdvinyl_android.premium.PremiumViewModel
import com.solviria.mdvinyl_android.ui.FinishReceiverActivity

class RefundRequestActivity : FinishReceiverActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val premiumVm = PremiumViewModel.instance
        // Continues only while the pro state is true and a user id is present; a null id counts
        // as blank through orEmpty.
        if (!premiumVm.isProState.value || premiumVm.getUserId().orEmpty().isBlank()) {
            Toast.makeText(this, R.string.refund_request_unavailable, Toast.LENGTH_SHORT).show()
            finish()
            return
        }

        // Runs after the checks, so an early finish never composes any UI.
        enableEdgeToEdge()
        setContent {
            RefundScreen(
                activity = this,
            )
        }
    }
}
