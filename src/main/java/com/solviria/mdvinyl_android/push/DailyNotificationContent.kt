/*
 * Enumerates the six daily reminder variants. Each one pairs a title string resource with a text
 * string resource and carries an id from 1 to 6, which equals the suffix of both resource names.
 */
package com.solviria.mdvinyl_android.push

import com.solviria.mdvinyl_android.domestic.R

/** The daily reminder's title and text pairs (strings daily_notification_title_N / _content_N); id is N. */
enum class DailyNotificationContent(val id: Int, val titleRes: Int, val contentRes: Int) {
    /**
     * The number lives in the id, not in the ordinal: A has ordinal 0 and id 1.
     */
    A(1, R.string.daily_notification_title_1, R.string.daily_notification_content_1),
    B(2, R.string.daily_notification_title_2, R.string.daily_notification_content_2),
    C(3, R.string.daily_notification_title_3, R.string.daily_notification_content_3),
    D(4, R.string.daily_notification_title_4, R.string.daily_notification_content_4),
    E(5, R.string.daily_notification_title_5, R.string.daily_notification_content_5),
    F(6, R.string.daily_notification_title_6, R.string.daily_notification_content_6)
}
