/*
 * Comparator that sorts byte arrays into one fixed order; arrays with equal contents compare as 0.
 */
package com.drasavik.storydownloader;

import java.util.Comparator;

/**
 * Library internal: androidx.core FontProvider's certificate comparator (a private lambda there):
 * shorter arrays first, then the first differing byte.
 */
public class SignatureComparator implements Comparator<byte[]> {
    private final int kind;

    public SignatureComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(byte[] left, byte[] right) {
        if (left.length != right.length) {
            return left.length - right.length;
        }
        for (int i = 0; i < left.length; i++) {
            if (left[i] != right[i]) {
                // Bytes are signed, so 0x80 reads as -128 and sorts before 0x01; for example, {5}
                // against {3} gives 2.
                return left[i] - right[i];
            }
        }
        return 0;
    }
}
