package com.drasavik.storydownloader

import androidx.core.provider.FontsContractCompat

// androidx.core's font-provider result under the name AppUtils uses.
typealias FontResult = FontsContractCompat.FontFamilyResult
