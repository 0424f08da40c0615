/*
 * Stateless singleton that parses a point from JSON by delegating to JsonUtils.jsonToPoint with
 * the given scale.
 */
package com.drasavik.storydownloader;

public final class ValueParserImpl implements ValueParser {

    public static final ValueParserImpl INSTANCE = new ValueParserImpl();

    @Override
    public final Object parse(JsonReader reader, float scale) throws JsonReadException {
        return JsonUtils.jsonToPoint(reader, scale);
    }
}
