/*
 * Implements a data sink in one of two modes, chosen by the constructor used. Mode 0 forwards
 * writes to a CompressionSinkHolder's sink and gives callers a TimeoutWrapper around that sink's
 * timeout. Mode 1 feeds each source segment through a Deflater and pushes the compressed output
 * into a BufferedDataSink. In mode 1, write, flush and close all route output through deflate.
 * Close marks the sink closed, so later mode 0 writes throw and flushes are skipped.
 */
package com.drasavik.storydownloader;

import java.io.IOException;
import java.util.zip.Deflater;

public final class CompressingSink implements DataSink {
  public final Object target;
  public boolean closed;
  public final Object wrapped;
  /**
   * 0 means forward to the holder's sink. Any other value, and the Deflater constructor sets 1,
   * means compress.
   */
  public final int type;

  public CompressingSink(CompressionSinkHolder compressionSinkHolder) {
    type = 0;
    // The wrapper lets close later switch its delegate to Timeout.NONE without changing the sink's
    // own timeout object.
    this.target = new TimeoutWrapper(compressionSinkHolder.sink.timeout());
    this.wrapped = compressionSinkHolder;
  }
  public CompressingSink(StreamSource streamSource, Deflater deflater) {
    type = 1;
    this.target = streamSource;
    this.wrapped = deflater;
  }
  @Override public void write(SegmentBuffer source, long byteCount) {
    switch (type) {
      case 0:
        if (closed) throw new IllegalStateException("closed");
        RangeChecks.checkOffsetAndCount(source.size, 0L, byteCount);
        ((CompressionSinkHolder) wrapped).sink.write(source, byteCount);
        return;
      default:
        AttributeTables.checkOffsetAndCount(source.size, 0L, byteCount);

        while (byteCount > 0) {

          // Copy bytes from the head segment.
          BufferSegment head = source.head;
          // Takes no more than the head segment holds. For example, byteCount 10000 with 3000
          // readable bytes deflates 3000 on this pass and loops for the other 7000.
          int sized = (int) Math.min(byteCount, head.limit - head.pos);
          ((Deflater) wrapped).setInput(head.data, head.pos, sized);

          // Deflate those bytes into sink.
          deflate(false);

          // Mark those bytes as read.
          source.size -= sized;
          head.pos += sized;

          // A fully read head segment is unlinked and returned to the pool, so the next pass reads
          // the following segment.
          if (head.pos == head.limit) {
            source.head = head.pop();
            SegmentPool.recycle(head);
          }

          byteCount -= sized;
        }
        return;
    }
  }

  /**
   * Writes compressed output into the tail segment of the target's buffer and emits complete
   * segments after each non-empty result. It returns only when the deflater produces nothing and
   * reports needsInput; a zero result without needsInput loops again.
   */
  public final void deflate(boolean syncFlush) {
    Object deflaterSink = target;
    SegmentBuffer buffer = ((BufferedDataSink) deflaterSink).buffer();
    while (true) {
      BufferSegment s = buffer.writableSegment(1);

      int deflated;
      if (syncFlush) {
        // SYNC_FLUSH makes the deflater push out all pending output, so data flushed so far can be
        // decoded.
        deflated = ((Deflater) wrapped).deflate(s.data, s.limit, BufferSegment.SIZE - s.limit, Deflater.SYNC_FLUSH);
      } else {
        deflated = ((Deflater) wrapped).deflate(s.data, s.limit, BufferSegment.SIZE - s.limit);
      }

      if (deflated > 0) {
        s.limit += deflated;
        buffer.size += deflated;
        ((BufferedDataSink) deflaterSink).emitCompleteSegments();
      } else if (((Deflater) wrapped).needsInput()) {
        // If the segment got no bytes, it is popped off as the buffer head and recycled, so no
        // empty segment is left behind.
        if (s.pos == s.limit) {
          buffer.head = s.pop();
          SegmentPool.recycle(s);
        }
        return;
      }
    }
  }

  @Override public void flush() throws IOException {
    if (type == 0) {
      // A mode 0 flush after close does nothing rather than reaching the holder's sink.
      if (!closed) ((CompressionSinkHolder) wrapped).sink.flush();
    }
    else {
      deflate(true);
      ((BufferedDataSink) target).flush();
    }
  }

  @Override public Timeout timeout() {
    if (type == 0) return (Timeout) target;
    else return ((BufferedDataSink) target).timeout();
  }

  @Override public void close() {
    if (type == 0) {
      if (closed) return;
      closed = true;
      CompressionSinkHolder holder = (CompressionSinkHolder) wrapped;
      TimeoutWrapper wrapper = (TimeoutWrapper) target;
      // The wrapper is detached and the original timeout's deadline and timeout are cleared. The
      // holder's state is then set to 3 without closing the holder's sink.
      Timeout original = wrapper.delegate;
      wrapper.delegate = Timeout.NONE;
      original.clearDeadline();
      original.clearTimeout();
      holder.state = 3;
      return;
    }
    if (closed) return;

    // Each of the three cleanup steps runs even when an earlier one throws. Only the first
    // Throwable is kept, and it is rethrown after closed is set.
    Throwable thrown = null;
    try {
      ((Deflater) wrapped).finish();
      // finish followed by one last deflate writes the remaining compressed output before end
      // releases the deflater.
      deflate(false);
    } catch (Throwable e) {
      thrown = e;
    }

    try {
      ((Deflater) wrapped).end();
    } catch (Throwable e) {
      if (thrown == null) thrown = e;
    }

    try {
      ((BufferedDataSink) target).close();
    } catch (Throwable e) {
      if (thrown == null) thrown = e;
    }

    closed = true;

    if (thrown != null) {
      // This rethrows checked exceptions too, even though close declares none.
      throw sneakyThrow(thrown);
    }

  }

  @Override public String toString() {
    if (type != 1) return super.toString();
    else return "DeflaterSink(" + target + ")";
  }

  // Rethrows the given throwable unchanged without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
