/*
 * WorkSpecId is a data class, so ids with the same string and generation are equal and hash alike;
 * expedited starts false.
 */
package com.drasavik.storydownloader

// Library internals of WorkManager (androidx.work; not in the build): a work spec's id and
// generation (and whether it is expedited), and the id pair made from them (CommonUtils.generationalId).
open class WorkSpec(@JvmField val id: String, @JvmField val generation: Int) {
    /** Whether the work is expedited. */
    @JvmField
    var expedited: Boolean = false
}

data class WorkSpecId(val workSpecId: String, val generation: Int)
