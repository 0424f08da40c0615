/*
 * A Firebase exception that carries an error status, which defaults to BAD_CONFIG when the
 * no-argument constructor is used.
 */
package com.drasavik.storydownloader;

import com.google.firebase.FirebaseException;

public final class ErrorCodeException extends FirebaseException
{
    private final ErrorStatus status;

    public ErrorCodeException()
    {
        super();
        this.status = ErrorStatus.BAD_CONFIG;
    }

    public ErrorCodeException(String msg, ErrorStatus status)
    {
        super(msg);
        this.status = status;
    }
}
