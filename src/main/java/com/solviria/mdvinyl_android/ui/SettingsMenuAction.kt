/*
 * Maps an action number to one settings-screen effect, which runs when invoke is called. The
 * effects are opening web pages through ContextHelper.jump, starting LoginActivity,
 * SettingsPermissionsActivity or RefundRequestActivity, composing feedback and account-deletion
 * emails, sharing the app, and checking or requesting permissions. Most actions return Unit, but
 * actions 17, 18 and any number outside 0 to 21 return a Boolean, which callers must cast from
 * Any. Most strings come from ContextHolder.context(), while activities, toasts and the deletion
 * email body use the context given to the constructor.
 */
package com.solviria.mdvinyl_android.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.PowerManager
import android.widget.Toast
import com.solviria.mdvinyl_android.domestic.R
import com.solviria.mdvinyl_android.premium.PremiumViewModel
import com.solviria.mdvinyl_android.refund.RefundRequestActivity
import com.solviria.mdvinyl_android.util.ActivityResolver
import com.solviria.mdvinyl_android.util.ClickModifiers
import com.solviria.mdvinyl_android.util.ContextHelper
import appcontext.ContextHolder
import email.EmailUtils
import intents.IntentUtils

class SettingsMenuAction(val context: Context, val action: Int) : Function0<Any> {
    /**
     * dummy is ignored: this constructor always yields action 8, which opens the premium screen
     * for the activity found from context.
     */
    constructor(context: Context, dummy: Boolean) : this(context, 8)

    override fun invoke(): Any {
        val context = this.context
        when (action) {
            0 -> {
                ContextHelper.jump(
                    context,
                    "https://vendor.example/terms"
                )
            }

            // If the ClipboardManager lookup returns null, the safe call skips the copy, but the
            // toast below is still shown.
            1 -> {
                (ContextHolder.context().getSystemService(ClipboardManager::class.java))
                    ?.setPrimaryClip(
                        ClipData.newPlainText(
                            null,
                            ContextHolder.context().getString(R.string.feedback_email)
                        )
                    )
                Toast.makeText(
                    context,
                    R.string.delete_account_copy_email_message,
                    Toast.LENGTH_LONG
                ).show()
            }

            2 -> {
                ContextHelper.jump(
                    context,
                    "https://vendor.example/privacy"
                )
            }

            3 -> {
                ContextHelper.jump(
                    context,
                    "https://vendor.example/purchase-notice"
                )
            }

            4 -> {
                // The body is built from the formatted deletion text (with an empty user id when
                // getUserId() returns null), then uid_domestic from prefs, the device model and
                // product, os.version and the SDK level. Each missing value becomes an empty
                // string. The last argument is a SettingsMenuAction with action 1, the
                // clipboard-and-toast branch above.
                EmailUtils.sendEmail(
                    ContextHolder.context().getString(R.string.feedback_email),
                    ContextHolder.context().getString(R.string.delete_account_email_title),
                    context.getString(
                        R.string.delete_account_email_body,
                        PremiumViewModel.instance.getUserId() ?: ""
                    ) + "\n\n* * * * * *\n" + (PremiumViewModel.instance.prefs.getString(
                        "uid_domestic",
                        ""
                    )
                        ?: "") + "\nDevice: " + Build.MODEL + " (" + Build.PRODUCT + ")\nSystem: " + (System.getProperty(
                        "os.version"
                    )
                        ?: "") + "\u3001Android " + Build.VERSION.SDK_INT + "\nApp: MD Vinyl 2.6.8(191)\n",
                    context,
                    SettingsMenuAction(context, 1)
                )
            }

            5 -> {
                context.startActivity(
                    Intent(context, LoginActivity::class.java).apply {
                        // LoginActivity learns which page to open from the open_for extra:
                        // open_for_login here and open_for_register in action 6.
                        putExtra("open_for", "open_for_login")
                    }
                )
            }

            6 -> {
                context.startActivity(
                    Intent(context, LoginActivity::class.java).apply {
                        putExtra("open_for", "open_for_register")
                    }
                )
            }

            7 -> {
                context.startActivity(
                    Intent(
                        context,
                        SettingsPermissionsActivity::class.java
                    )
                )
            }

            8 -> {
                // When no activity is found for context, nothing happens and Unit is returned.
                ActivityResolver.findActivity(context)
                    ?.let { activity ->
                        PremiumLauncher.startPremium(activity, "settings")
                    }
            }

            9 -> {
                // Opens the app details screen for this app's own package name.
                val str = this.context.packageName
                IntentUtils.openAppDetails(context, str)
            }

            10 -> {
                // share_app_text and share_app_link are joined with no separator, so any spacing
                // must come from the strings themselves.
                val intent = Intent("android.intent.action.SEND").apply {
                    type = "text/plain"
                    putExtra(
                        "android.intent.extra.TEXT",
                        ContextHolder.context().getString(R.string.share_app_text) + ContextHolder.context().getString(R.string.share_app_link)
                    )
                }
                context.startActivity(
                    Intent.createChooser(intent, ContextHolder.context().getString(R.string.share_md_vinyl))
                )
            }

            11 -> {
                ContextHelper.jump(
                    context,
                    ContextHolder.context().getString(R.string.frequently_asked_questions)
                )
            }

            12 -> {
                val displayMetrics = context.resources.displayMetrics
                val widthPixels = displayMetrics.widthPixels
                val f = displayMetrics.density

                // Both screen sizes are pixels divided by density. For example, 1080 px wide at
                // density 2.625 reports 411.42856 dp.
                val heightDp = displayMetrics.heightPixels / displayMetrics.density
                // Unlike action 4, this call passes null as its last argument.
                EmailUtils.sendEmail(
                    ContextHolder.context().getString(R.string.feedback_email),
                    "Feedback of MD Vinyl for Android",
                    "* * * * * *\n" + (PremiumViewModel.instance.prefs.getString(
                        "uid_domestic",
                        ""
                    )
                        ?: "") + "\nDevice: " + Build.MODEL + " (" + Build.PRODUCT + ")\nSystem: " + (System.getProperty(
                        "os.version"
                    )
                        ?: "") + "\u3001Android " + Build.VERSION.SDK_INT + "\nScreen width: " + (widthPixels.toFloat() / f) + " dp\nScreen height: " + heightDp + " dp\nApp: MD Vinyl 2.6.8(191)",
                    context,
                    null
                )
            }

            13 -> {
                context.startActivity(
                    Intent(context, RefundRequestActivity::class.java)
                )
            }

            14 -> {
                ContextHelper.jump(
                    context,
                    "https://www.instagram.com/example_app"
                )
            }

            15 -> {
                ContextHelper.jump(
                    context,
                    "https://www.tiktok.com/@exampleapp"
                )
            }

            16 -> {
                ContextHelper.jump(context, "https://beian.miit.gov.cn/")
            }

            17 -> {
                // Returns the Boolean from ClickModifiers.isPermissionGranted instead of Unit.
                return ClickModifiers.isPermissionGranted(context)
            }

            18 -> {
                val pm = context.getSystemService(PowerManager::class.java)
                // A null PowerManager counts as false. The result is true only when the service
                // exists and reports this package as ignoring battery optimizations.
                return if (pm != null && pm.isIgnoringBatteryOptimizations(context.packageName)) {
                    true
                } else {
                    false
                }
            }

            19 -> {
                ClickModifiers.requestPermission(context)
            }

            20 -> {
                ContextHelper.jump(
                    context,
                    ContextHolder.context().getString(R.string.permissions_keep_alive_doc)
                )
            }

            21 -> {
                // Starts the same SettingsPermissionsActivity as action 7.
                context.startActivity(
                    Intent(
                        context,
                        SettingsPermissionsActivity::class.java
                    )
                )
            }

            else -> {
                // Repeats the battery-optimization check of action 18, so every unlisted action
                // number, negative ones included, returns that Boolean.
                val pm2 = context.getSystemService(PowerManager::class.java)
                return if (pm2 != null && pm2.isIgnoringBatteryOptimizations(context.packageName)) {
                    true
                } else {
                    false
                }
            }
        }
        // Reached by every branch that did not return early, so callers get Unit for all actions
        // except 17, 18 and unlisted numbers.
        return Unit
    }
}
