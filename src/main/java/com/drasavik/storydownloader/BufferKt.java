/*
 * Reads from a segmented byte buffer: readLineStrict cuts off one line at a known end index, and
 * selectPrefix matches the bytes at the buffer's start against an Options trie without consuming
 * them. Both take the source as their first argument. selectPrefix walks the source's circular
 * segment list from head, reading each segment's data between pos and limit. HEX_DIGITS is a
 * sixteen-byte table of lowercase hexadecimal digits.
 */
package com.drasavik.storydownloader;

import kotlin.text.Charsets;

public abstract class BufferKt {
   public static final byte[] HEX_DIGITS;

   static {
      byte[] bytes = "0123456789abcdef".getBytes(Charsets.UTF_8);
      Intrinsics.g(bytes, "this as java.lang.String).getBytes(charset)");
      HEX_DIGITS = bytes;
   }

   /**
    * newline is the index of the byte that ends the line; that byte, and a 13 (carriage return)
    * just before it, are skipped but not returned. For "ab\r\n" with newline 3, byte 2 is 13, so
    * "ab" is read and two bytes are skipped. For "ab\n" with newline 2, "ab" is read and one byte
    * is skipped. With newline 0 the check is skipped and an empty string is returned.
    */
   public static final String readLineStrict(BufferedSource source, long newline) {
      Intrinsics.h(source, "<this>");
      String line;
      if (newline > 0L) {
         long beforeNewline = newline - 1L;
         if (source.getByte(beforeNewline) == (byte)13) {
            line = source.readUtf8(beforeNewline);
            source.skip(2L);
            return line;
         }
      }

      line = source.readUtf8(newline);
      source.skip(1L);
      return line;
   }

   /**
    * Returns the index of the option the buffered bytes match, or -1 if none. When selectTruncated
    * is true and the bytes run out before the trie settles, it returns -2 instead. Nothing is
    * consumed. An empty buffer (null head) gives -1, or -2 when selectTruncated is true.
    */
   public static final int selectPrefix(BufferedSource source, Options options, boolean selectTruncated) {
      Intrinsics.h(source, "<this>");
      Intrinsics.h(options, "options");
      Segment head = source.head;
      int truncated = -2;
      if (head == null) {
         return !selectTruncated ? -1 : truncated;
      }
      int pos = head.pos;
      int limit = head.limit;
      byte[] data = head.data;
      Segment segment = head;
      int triePos = 0;
      int prefixIndex = -1;

      navigate:
      while (true) {
         int afterScanOrSelect = triePos + 1;
         int[] trie = options.trie;
         int scanOrSelect = trie[triePos];
         int nodePos = afterScanOrSelect + 1;
         int possiblePrefixIndex = trie[afterScanOrSelect];
         if (possiblePrefixIndex != -1) {
            prefixIndex = possiblePrefixIndex;
         }
         // segment is null once reading has wrapped back to head, meaning every buffered byte
         // matched; the prefix index just recorded is kept and the loop exits to the truncation
         // check.
         if (segment == null) {
            break;
         }
         int nextStep;
         int nextPos;
         if (scanOrSelect < 0) {
            // Scan: every byte in this run must match.
            int trieLimit = scanOrSelect * -1 + nodePos;
            // Example: scanOrSelect -2 with nodePos 2 gives trieLimit 4, so trie[2] and trie[3]
            // are compared with the input and trie[4] is the next step.
            while (true) {
               nextPos = pos + 1;
               int b = data[pos] & 0xff;
               int nextTriePos = nodePos + 1;
               if (b != trie[nodePos]) {
                  return prefixIndex;
               }
               boolean scanComplete = nextTriePos == trieLimit;
               if (nextPos == limit) {
                  Intrinsics.d(segment);
                  segment = segment.next;
                  Intrinsics.d(segment);
                  nextPos = segment.pos;
                  limit = segment.limit;
                  data = segment.data;
                  // Wrapping to head before the run is finished means the input ended mid-scan, so
                  // the match is truncated. At the run's end, a null segment lets the outer loop
                  // still record the next node's prefix index.
                  if (segment == head) {
                     if (!scanComplete) {
                        break navigate;
                     }
                     segment = null;
                  }
               }
               if (scanComplete) {
                  nextStep = trie[nextTriePos];
                  break;
               }
               pos = nextPos;
               nodePos = nextTriePos;
            }
         } else {
            // Select: pick the branch whose byte matches.
            nextPos = pos + 1;
            int b = data[pos] & 0xff;
            // Example: scanOrSelect 3 with nodePos 2 puts the candidate bytes at trie[2..4] and
            // their next steps at trie[5..7], so a match at trie[3] takes trie[6]. Passing the
            // last candidate means no option continues with this byte.
            int selectLimit = nodePos + scanOrSelect;
            while (true) {
               if (nodePos == selectLimit) {
                  return prefixIndex;
               }
               if (b == trie[nodePos]) {
                  nextStep = trie[nodePos + scanOrSelect];
                  if (nextPos == limit) {
                     segment = segment.next;
                     Intrinsics.d(segment);
                     nextPos = segment.pos;
                     limit = segment.limit;
                     data = segment.data;
                     if (segment == head) {
                        segment = null;
                     }
                  }
                  break;
               }
               nodePos++;
            }
         }
         if (nextStep >= 0) {
            return nextStep;
         }
         // A next step of -12 continues at the node at trie position 12.
         triePos = -nextStep;
         pos = nextPos;
      }
      // Reached only when the input ran out, so -2 tells the caller that more bytes could still
      // change the answer.
      if (selectTruncated) {
         return -2;
      }
      return prefixIndex;
   }
}
