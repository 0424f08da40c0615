/*
 * Builds Handlers whose messages are asynchronous, so the looper's sync barriers do not hold them
 * back. On Android P and later it reflectively calls the createAsync factory. Before P it uses the
 * hidden three-argument constructor, or a plain Handler when that constructor is absent.
 */
package com.drasavik.storydownloader

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Constructor

abstract class HandlerCompat {

    companion object {
        @Volatile
        private var choreographer: Choreographer? = null

        init {
            // This wraps a main-looper handler when the companion is first loaded. Any exception
            // is swallowed, and the returned value is not kept here.
            runCatching { MainHandlerWrapper(createHandler(Looper.getMainLooper())) }.getOrNull()
        }

        // Creates an asynchronous handler, falling back to a plain one when the hidden constructor is absent
        @JvmStatic
        fun createHandler(looper: Looper): Handler {
            var invoke: Any? = null
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val method = Handler::class.java.getDeclaredMethod("createAsync",
                    *arrayOf(Looper::class.java))
                invoke = method.invoke(null, *arrayOf(looper))
                invoke as Handler
            } else {
                var constructor: Constructor<Handler>
                try {
                    constructor = Handler::class.java.getDeclaredConstructor(*arrayOf<Class<*>>(
                        Looper::class.java,
                        Handler.Callback::class.java,
                        java.lang.Boolean.TYPE))
                } catch (e: NoSuchMethodException) {
                    return Handler(looper)
                }
                // Passes a null callback and true for the async flag of the hidden constructor.
                invoke = constructor.newInstance(*arrayOf(looper, null, true))
                invoke as Handler
            }
        }
    }
}
