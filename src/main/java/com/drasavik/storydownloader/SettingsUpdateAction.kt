/*
 * Applies new peer settings to a connection. While holding the writer lock and then the connection
 * lock, it merges them over the old settings, stores the result and queues a notify task, then
 * writes the settings out. Afterwards each captured stream's send window is moved by the change in
 * initial window size.
 */
package com.drasavik.storydownloader

import java.io.IOException
import kotlin.jvm.internal.Ref

class SettingsUpdateAction(private val controller: SettingsController, private val settings: PeerSettings) : KotlinLambda(0), Function0<Any> {
    /**
     * clearPrevious is false, so the new settings are merged over the old ones instead of
     * replacing them.
     */
    private val clearPrevious: Boolean = false

    override fun invoke(): Any {
        val settings: PeerSettings = this.settings
        val settingsToSend = Ref.ObjectRef<PeerSettings>()
        var streamsToNotify: Array<Stream>? = null
        var delta = 0L
        val conn = controller.connection
        // Holding the writer lock across both the update and the write keeps the recorded and the
        // sent settings in step.
        synchronized(conn.writer) {
            synchronized(conn) {
                val old: PeerSettings = conn.peerSettings
                if (!clearPrevious) {
                    val merged = PeerSettings()
                    // Slots 0 to 9 are copied from the old settings first and then from the new
                    // ones. A slot set in both takes the new value, and a slot set only in the old
                    // settings keeps it.
                    for (i in 0..9) {
                        if (old.isSet(i)) {
                            merged.set(i, old.get(i))
                        }
                    }
                    for (i in 0..9) {
                        if (settings.isSet(i)) {
                            merged.set(i, settings.get(i))
                        }
                    }
                    settingsToSend.element = merged
                }
                else {
                    settingsToSend.element = settings
                }
                // For example, an old window of 65535 and a new one of 100000 give a delta of
                // 34465. Streams are captured only when delta is nonzero and the connection has
                // streams.
                delta = (settingsToSend.element as PeerSettings).getInitialWindowSize().toLong() - old.getInitialWindowSize()
                streamsToNotify =
                    if (delta == 0L || conn.streams.isEmpty()) null else conn.streams.values.toTypedArray()
                conn.peerSettings = settingsToSend.element as PeerSettings
                Tasks.execute(
                    conn.executor,
                    conn.name + " onSettings",
                    SettingsNotifyTask(conn, settingsToSend)
                )
            }
            // A write failure goes to handleError, and the new settings stay recorded either way.
            try {
                conn.writer.settings(settingsToSend.element as PeerSettings)
            }
            catch (e: IOException) {
                conn.handleError(e)
            }
        }
        // Window changes are applied after both connection locks are released, each under that
        // stream's own lock. A negative delta shrinks the windows without waking anyone.
        val streams = streamsToNotify
        if (streams != null) {
            for (stream in streams) {
                synchronized(stream) {
                    stream.writeWindowSize += delta
                    // wake writers waiting for window space
                    if (delta > 0L) {
                        (stream as java.lang.Object).notifyAll()
                    }
                }
            }
        }
        return Unit
    }
}
