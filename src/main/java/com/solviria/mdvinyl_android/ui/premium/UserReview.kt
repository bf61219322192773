package com.solviria.mdvinyl_android.ui.premium

/**
 * Holds a review's title, content text and author name, compared by value.
 */
data class UserReview(
    val title: String,
    val content: String,
    val name: String,
)
