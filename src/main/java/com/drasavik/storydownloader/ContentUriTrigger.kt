/*
 * Pairs a content URI with a flag for matching its descendants; equality and hashing use both
 * fields.
 */
package com.drasavik.storydownloader

import android.net.Uri

class ContentUriTrigger(@JvmField val uri: Uri, @JvmField val isTriggeredForDescendants: Boolean) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (javaClass != other?.javaClass) return false

        other as ContentUriTrigger

        if (uri != other.uri) return false
        if (isTriggeredForDescendants != other.isTriggeredForDescendants) return false

        return true
    }

    override fun hashCode(): Int {
        var result = uri.hashCode()
        // 1231 and 1237 are the values Java's Boolean.hashCode returns for true and false.
        result = 31 * result + if (isTriggeredForDescendants) 1231 else 1237
        return result
    }
}
