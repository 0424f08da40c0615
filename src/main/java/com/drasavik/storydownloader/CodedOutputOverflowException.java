/*
 * IOException raised when writing into a flat byte array runs past its end, wrapping the
 * IndexOutOfBoundsException that signalled it.
 */
package com.drasavik.storydownloader;

import java.io.IOException;

public final class CodedOutputOverflowException extends IOException {
    private static final long serialVersionUID = -6947486886997889499L;

    public CodedOutputOverflowException(final IndexOutOfBoundsException ex) {
        super("CodedOutputStream was writing to a flat byte array and ran out of space.", ex);
    }

    /**
     * The detail string is appended after the fixed message and a colon-space separator.
     */
    public CodedOutputOverflowException(final String s, final IndexOutOfBoundsException ex) {
        super(OutlinedHelpers.concat("CodedOutputStream was writing to a flat byte array and ran out of space.: ", s), ex);
    }
}
