/*
 * Static helpers that OR bit flags together and mask a flag word down to selected bits.
 */
package com.drasavik.storydownloader;

public abstract class BitFlags {

    public static int combineFlags(final int first, final int second,
                                   final int third) {
        return first | second | third;
    }

    public static int fromFlag(int flag) {
        return combineFlags(flag, 0, 0);
    }

    public static int lowBits(final int flags) {
        // Keeps only bits 0 to 2; for example 13 (binary 1101) gives 5.
        return flags & 0x7;
    }

    public static int extractBit5(final int flags) {
        return flags & (1 << 5);
    }

}
