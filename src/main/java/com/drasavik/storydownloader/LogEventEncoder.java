/*
 * Encodes a session event as five named fields, timestamp as a long and type, app, device and log
 * as objects, through one shared instance.
 */
package com.drasavik.storydownloader;

import java.io.IOException;

public final class LogEventEncoder implements EventEncoder
{

    public static final LogEventEncoder INSTANCE = new LogEventEncoder();
    /**
     * The keys are created once with the class and reused for every event encoded.
     */
    public static final FieldKey TIMESTAMP_KEY = FieldKey.of("timestamp");
    public static final FieldKey TYPE_KEY = FieldKey.of("type");
    public static final FieldKey APP_KEY = FieldKey.of("app");
    public static final FieldKey DEVICE_KEY = FieldKey.of("device");
    public static final FieldKey LOG_KEY = FieldKey.of("log");

    @Override
    public final void encode(Object obj, Object context) throws IOException
    {
        SessionEvent event = (SessionEvent) obj;
        EncodingContext encodingContext = (EncodingContext) context;
        // The argument must be a SessionEvent that is also SessionEventData, otherwise the cast
        // throws ClassCastException.
        SessionEventData eventData = (SessionEventData) event;
        encodingContext.addLong(TIMESTAMP_KEY, eventData.timestamp);
        encodingContext.add(TYPE_KEY, eventData.type);
        encodingContext.add(APP_KEY, eventData.app);
        encodingContext.add(DEVICE_KEY, eventData.device);
        encodingContext.add(LOG_KEY, eventData.log);
    }
}
