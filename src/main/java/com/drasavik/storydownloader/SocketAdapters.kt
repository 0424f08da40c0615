/*
 * Decides whether a TLS socket is a Conscrypt one and trims the protocol list that ALPN offers.
 */
package com.drasavik.storydownloader

import javax.net.ssl.SSLSocket
import org.conscrypt.Conscrypt

// Library internals of OkHttp 4's Android platform (the build has OkHttp 3): a socket adapter for
// one TLS provider, the factory that matches its sockets, whether Conscrypt is usable, and the
// ALPN protocol names.

interface TlsSocketAdapter {
    fun isSupported(): Boolean

    /** Whether the adapter handles this socket. */
    fun matchesSocket(socket: SSLSocket): Boolean

    /** The protocol negotiated by ALPN, or null. */
    fun getSelectedProtocol(socket: SSLSocket): String?

    /** Sets the TLS extensions (SNI, ALPN) before the handshake. */
    fun configureTlsExtensions(socket: SSLSocket, hostname: String?, protocols: List<String>)
}

class SocketAdapterFactory(private val kind: Int) {
    /**
     * supported is checked first, so Conscrypt.isConscrypt is never called when the Conscrypt
     * classes failed to load.
     */
    fun matchesSocket(socket: SSLSocket): Boolean = ConscryptSupport.supported && Conscrypt.isConscrypt(socket)

    fun create(socket: SSLSocket): TlsSocketAdapter = ConscryptSocketAdapter()
}

object ConscryptSupport {
    @JvmField
    val supported: Boolean = try {
        // Loading the nested Version class without initializing it, and catching any Throwable,
        // turns an absent or broken Conscrypt into false rather than a crash; the value is
        // computed once.
        Class.forName("org.conscrypt.Conscrypt\$Version", false, ConscryptSupport::class.java.classLoader)
        Conscrypt.isAvailable()
    } catch (e: Throwable) {
        false
    }
}

/**
 * names keeps the input order, so [http/1.0, http/1.1, h2] becomes [http/1.1, h2].
 */
object AlpnProtocols {
    /** The protocol names ALPN offers: every one but http/1.0. */
    fun names(protocols: List<String>): List<String> = protocols.filter { it != "http/1.0" }
}
