package com.drasavik.storydownloader

import android.net.Uri

class ContentUriTrigger(@JvmField val uri: Uri, @JvmField val b: Boolean) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        // Comparing javaClass means a subclass instance is never equal to this class.
        if (javaClass != other?.javaClass) return false

        other as ContentUriTrigger

        if (uri != other.uri) return false
        if (b != other.b) return false

        return true
    }

    override fun hashCode(): Int {
        var result = uri.hashCode()
        // The values 1231 and 1237 match java.lang.Boolean's hash codes for true and false.
        result = 31 * result + if (b) 1231 else 1237
        return result
    }
}
