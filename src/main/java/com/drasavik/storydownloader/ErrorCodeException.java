package com.drasavik.storydownloader;

public final class ErrorCodeException extends BaseAppException
{
    private final ErrorStatus status;

    /**
     * Without arguments, the status defaults to BAD_CONFIG.
     */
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
