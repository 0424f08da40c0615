/*
 * Exposes the canonical class name of ReferenceHolder through two static fields that hold the same
 * string.
 */
package com.drasavik.storydownloader

object ClassNames {
    @JvmField
    val primaryCanonicalName: String = ReferenceHolder::class.java.canonicalName as String

    @JvmField
    val secondaryCanonicalName: String = ReferenceHolder::class.java.canonicalName as String
}
