/*
 * Adapts TLS sockets created by the Conscrypt provider. It acts only on sockets that Conscrypt
 * recognizes, turning on session tickets and setting the ALPN protocol names before the handshake.
 * It also reads back the protocol that was negotiated.
 */
package com.drasavik.storydownloader

import javax.net.ssl.SSLSocket
import org.conscrypt.Conscrypt

class ConscryptSocketAdapter : TlsSocketAdapter {
    companion object {
        @JvmField
        val factory = SocketAdapterFactory(1)
    }

    override fun isSupported(): Boolean {
        return ConscryptSupport.supported
    }

    override fun matchesSocket(socket: SSLSocket): Boolean {
        return Conscrypt.isConscrypt(socket)
    }

    override fun getSelectedProtocol(socket: SSLSocket): String? {
        // Returns null for any socket that is not a Conscrypt socket.
        return if (matchesSocket(socket)) Conscrypt.getApplicationProtocol(socket) else null
    }

    override fun configureTlsExtensions(socket: SSLSocket, hostname: String?, protocols: List<String>) {
        if (matchesSocket(socket)) {
            Conscrypt.setUseSessionTickets(socket, true)
            Conscrypt.setApplicationProtocols(
                socket,
                AlpnProtocols.names(protocols).toTypedArray()
            )
        }
    }
}
