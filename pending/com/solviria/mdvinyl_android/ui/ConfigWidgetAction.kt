/*
 * Runs one of three zero-argument actions for ConfigWidgetActivity, chosen by classId. One
 * rebuilds the label and option list from the enabled styles. The other two save the configuration
 * or finish the activity, depending on how the activity was launched.
 */
package com.solviria.mdvinyl_android.ui

import com.solviria.mdvinyl_android.util.UiStyle

class ConfigWidgetAction(val activity: ConfigWidgetActivity, val classId: Int) : Function0<Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (classId) {
            0 -> {
                val vm = this.activity.configWidgetViewModel
                val colorOptions = vm.colorOptions
                val sizeOptions = vm.sizeOptions
                // Enabled entries of colorOptions are gathered here in list order, in a separate
                // list. Clearing sizeOptions later therefore leaves the entries being added back
                // untouched.
                val selected = ArrayList<UiStyle>()

                val it = colorOptions.listIterator()
                while (it.hasNext()) {
                    val style = it.next() as UiStyle
                    if (style.isEnabled) {
                        selected.add(style)
                    }
                }

                vm.label = selected.joinToString(",", transform = androidx.room.z(9) as (UiStyle) -> CharSequence)

                vm.loadingState.value = false

                sizeOptions.clear()
                sizeOptions.addAll(selected)
            }
            1 -> {
                val activity = this.activity
                // A missing "source" extra gives null, which fails this check, so the activity
                // finishes without saving.
                if (activity.intent.getStringExtra("source") == "preview") {
                    activity.configWidgetViewModel.saveConfig(activity)
                } else {
                    activity.finish()
                }
            }
            else -> {
                val activity = this.activity
                // Any classId other than 0 or 1 saves without checking the extra.
                activity.configWidgetViewModel.saveConfig(activity)
            }
        }
    }
}
