/*
 * Static hooks that each take an AnalyticsListener, the event's EventTime and some event-specific
 * values. Every method returns at once without reading any argument or calling the listener. No
 * body dereferences its parameters, so null arguments are accepted and a call has no effect on the
 * listener or the player. The methods share no state and need no particular call order.
 */
package com.drasavik.storydownloader;

import android.view.Surface;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

import java.io.IOException;

public abstract class AnalyticsCallbacks {

    /**
     * Only the listener and the event time are taken, and neither is read, so the call completes
     * with no effect.
     */
    public static void onNoArgsA(AnalyticsListener listener, AnalyticsListener.EventTime eventTime) {}

    public static void onNoArgsB(AnalyticsListener listener, AnalyticsListener.EventTime eventTime) {}

    /**
     * The boolean is accepted but ignored, so true and false behave the same.
     */
    public static void onBooleanChanged(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, boolean state) {}

    public static void onIntChanged(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, int value) {}

    public static void onIntEventB(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, int eventType) {}

    /**
     * An int state and two longs are accepted, but none is read, so negative or extreme values
     * cause no error.
     */
    public static void onLongPairC(AnalyticsListener listener, AnalyticsListener.EventTime eventTime,
                                   int state, long value, long duration) {}

    /**
     * Has the same signature as onLongPairC and is equally empty, so the two have the same effect.
     */
    public static void onLongPairD(AnalyticsListener listener, AnalyticsListener.EventTime eventTime,
                                   int state, long value, long duration) {}

    public static void onNoArgsD(AnalyticsListener listener, AnalyticsListener.EventTime eventTime) {}

    public static void onNoArgsE(AnalyticsListener listener, AnalyticsListener.EventTime eventTime) {}

    /**
     * The DecoderCounters object is not read, so its counts are neither copied nor reset here.
     */
    public static void onCountersE(AnalyticsListener listener, AnalyticsListener.EventTime eventTime,
                                   int elapsed, DecoderCounters counters) {}

    public static void onCountersF(AnalyticsListener listener, AnalyticsListener.EventTime eventTime,
                                   int elapsed, DecoderCounters counters) {}

    public static void onNoArgsF(AnalyticsListener listener, AnalyticsListener.EventTime eventTime) {}

    public static void onNoArgsG(AnalyticsListener listener, AnalyticsListener.EventTime eventTime) {}

    /**
     * Neither dropCount nor format is examined, so a null format is accepted.
     */
    public static void onFormatChanged(AnalyticsListener listener, AnalyticsListener.EventTime eventTime,
                                       int dropCount, Format format) {}

    public static void onIntSet(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, int eventType) {}

    public static void onNoArgsH(AnalyticsListener listener, AnalyticsListener.EventTime eventTime) {}

    /**
     * The message string is never read, so null or empty messages need no handling.
     */
    public static void onStringLong(AnalyticsListener listener, AnalyticsListener.EventTime eventTime,
                                    int state, String message, long details) {}

    public static void onNoArgsI(AnalyticsListener listener, AnalyticsListener.EventTime eventTime) {}

    public static void onNoArgsJ(AnalyticsListener listener, AnalyticsListener.EventTime eventTime) {}

    /**
     * The surface is not touched and no reference to it is kept.
     */
    public static void onSurfaceChanged(AnalyticsListener listener, AnalyticsListener.EventTime eventTime,
                                        Surface surface) {}

    /**
     * The ExoPlaybackException is neither logged nor rethrown, so this call does not change how
     * the error propagates.
     */
    public static void onPlayerError(AnalyticsListener listener, AnalyticsListener.EventTime eventTime,
                                     ExoPlaybackException error) {}

    public static void onBooleanQ(AnalyticsListener listener, AnalyticsListener.EventTime eventTime,
                                  boolean isBuffering) {}

    public static void onBooleanV(AnalyticsListener listener, AnalyticsListener.EventTime eventTime,
                                  boolean isLoading) {}

    /**
     * None of the metadata entries is read.
     */
    public static void onMetadataChanged(AnalyticsListener listener, AnalyticsListener.EventTime eventTime,
                                         Metadata metadata) {}

    /**
     * The playback parameters object is accepted but none of its values is read.
     */
    public static void onPlaybackParametersChanged(AnalyticsListener listener, AnalyticsListener.EventTime eventTime,
                                                   PlaybackParameters playbackParameters) {}

    /**
     * All four load hooks, for started, completed, error and canceled loads, ignore their
     * LoadEventInfo and MediaLoadData.
     */
    public static void onLoadStartedR(AnalyticsListener listener, AnalyticsListener.EventTime eventTime,
                                      LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {}

    public static void onLoadCompletedS(AnalyticsListener listener, AnalyticsListener.EventTime eventTime,
                                        LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {}

    /**
     * The IOException and the userInvolved flag are also ignored, so a load error reported here
     * has no effect.
     */
    public static void onLoadErrorT(AnalyticsListener listener, AnalyticsListener.EventTime eventTime,
                                    LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData,
                                    IOException exception, boolean userInvolved) {}

    public static void onLoadCanceledU(AnalyticsListener listener, AnalyticsListener.EventTime eventTime,
                                       LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {}

    /**
     * Has the same signature as onMediaLoadData, and both ignore the MediaLoadData.
     */
    public static void onMediaLoadI(AnalyticsListener listener, AnalyticsListener.EventTime eventTime,
                                    MediaLoadData mediaLoadData) {}

    public static void onMediaLoadData(AnalyticsListener listener, AnalyticsListener.EventTime eventTime,
                                       MediaLoadData mediaLoadData) {}

    public static void onIntCounted(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, int count) {}

    public static void onNoArgsC(AnalyticsListener listener, AnalyticsListener.EventTime eventTime) {}

    /**
     * Width and height are not validated, so zero or negative sizes are accepted.
     */
    public static void onIntPairChanged(AnalyticsListener listener, AnalyticsListener.EventTime eventTime,
                                        int width, int height) {}

    public static void onAudioAttributesChanged(AnalyticsListener listener, AnalyticsListener.EventTime eventTime,
                                                AudioAttributes audioAttributes) {}

    /**
     * The boolean and the int are both ignored, so no combination of them is checked.
     */
    public static void onBooleanIntChanged(AnalyticsListener listener, AnalyticsListener.EventTime eventTime,
                                           boolean isPlaying, int state) {}

    public static void onIntUpdated(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, int state) {}

    /**
     * Neither count nor elapsedMs is used in any arithmetic, so large values cannot overflow here.
     */
    public static void onIntLongEvent(AnalyticsListener listener, AnalyticsListener.EventTime eventTime,
                                      int count, long elapsedMs) {}

    /**
     * The volume is not clamped or checked, so any float, including NaN, is accepted.
     */
    public static void onFloatChanged(AnalyticsListener listener, AnalyticsListener.EventTime eventTime,
                                      float volume) {}

    /**
     * None of the four size and rotation values is used, so a zero height never reaches a
     * division.
     */
    public static void onVideoSizeInfo(AnalyticsListener listener, AnalyticsListener.EventTime eventTime,
                                       int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {}

    /**
     * The track groups and selections are not iterated, so their contents and length do not
     * matter.
     */
    public static void onTracksChanged(AnalyticsListener listener, AnalyticsListener.EventTime eventTime,
                                       TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {}

    /**
     * The exception is not rethrown, so the caller continues normally after the call.
     */
    public static void onExceptionOccurred(AnalyticsListener listener, AnalyticsListener.EventTime eventTime,
                                           Exception exception) {}
}
