/*
 * Writes HTTP/2 PING and SETTINGS frames to a sink: a 9-byte header, then the payload, then a
 * flush. Every public method is synchronized on the writer, so frames written from different
 * threads do not mix their bytes.
 */
package com.drasavik.storydownloader;

import java.io.IOException;

import okio.BufferedSink;

/**
 * Library internal: OkHttp's Http2Writer for the frames the project's copies send: PING (type 6)
 * and SETTINGS (type 4), on stream 0.
 */
public class FrameWriter {
    private final BufferedSink sink;

    public FrameWriter(BufferedSink sink) {
        this.sink = sink;
    }

    public synchronized void ping(int payload1, int payload2, boolean ack) throws IOException {
        writePing(payload1, payload2, ack);
    }

    public synchronized void writePing(int payload1, int payload2, boolean ack) throws IOException {
        // A PING carries exactly 8 payload bytes, the two ints; flag 1 marks an acknowledgement.
        frameHeader(8, 6, ack ? 1 : 0);
        sink.writeInt(payload1);
        sink.writeInt(payload2);
        sink.flush();
    }

    public synchronized void settings(PeerSettings settings) throws IOException {
        // The set settings are counted first, because the header, which holds the length, must be
        // written before any entry.
        int count = 0;
        for (int i = 0; i < 10; i++) {
            if (settings.isSet(i)) {
                count++;
            }
        }
        // Each entry is a 2-byte id and a 4-byte value, so three set settings give a length of 18.
        frameHeader(count * 6, 4, 0);
        for (int i = 0; i < 10; i++) {
            if (settings.isSet(i)) {
                // Index 4 is written as identifier 3 and index 7 as identifier 4; every other
                // index is written as its own number.
                sink.writeShort(i == 4 ? 3 : i == 7 ? 4 : i);
                sink.writeInt(settings.get(i));
            }
        }
        sink.flush();
    }

    private void frameHeader(int length, int type, int flags) throws IOException {
        // The length takes 24 bits, most significant byte first, so 18 is written as 0, 0, 18.
        sink.writeByte((length >>> 16) & 0xff);
        sink.writeByte((length >>> 8) & 0xff);
        sink.writeByte(length & 0xff);
        sink.writeByte(type);
        sink.writeByte(flags);
        // Stream id 0 marks these as connection-level frames.
        sink.writeInt(0);
    }
}
