/*
 * Small value types and lookups that map Java TLS names onto okhttp3's CipherSuite and TlsVersion,
 * plus the HTTP protocol identifier strings.
 */
package com.drasavik.storydownloader

import java.security.cert.Certificate

// Library internals of OkHttp 4 (the build has OkHttp 3) that CommonUtils' handshake and protocol
// parsers build: a TLS handshake, its cipher suite and version, and the HTTP protocols.

class TlsHandshake(
    val tlsVersion: okhttp3.TlsVersion?,
    val cipherSuite: TlsCipherSuite,
    val localCertificates: List<Certificate>,
    peerCertificatesFn: () -> List<Certificate>
) {
    /**
     * The peer list is computed on first read and then cached, so the supplier runs at most once.
     */
    val peerCertificates: List<Certificate> by lazy(peerCertificatesFn)
}

class TlsCipherSuite(val javaName: String) {
    companion object {
        /**
         * The name is normalized through okhttp3's CipherSuite.forJavaName, so the stored name is
         * the one okhttp3 reports for that suite.
         */
        fun fromName(javaName: String): TlsCipherSuite = TlsCipherSuite(okhttp3.CipherSuite.forJavaName(javaName).javaName())
    }
}

object TlsVersions {
    fun fromJavaName(javaName: String): okhttp3.TlsVersion = okhttp3.TlsVersion.forJavaName(javaName)
}

object EmptyListHolder {
    @JvmField
    val EMPTY: List<Certificate> = emptyList()
}

object ImmutableLists {
    @JvmStatic
    fun <T> immutableListOf(vararg elements: T): List<T> = java.util.Collections.unmodifiableList(elements.toList())
}

enum class HttpProtocol(private val protocol: String) {
    HTTP_1_0("http/1.0"), HTTP_1_1("http/1.1"), SPDY_3("spdy/3.1"), HTTP_2("h2"),
    H2_PRIOR_KNOWLEDGE("h2_prior_knowledge"), QUIC("quic"), HTTP_3("h3");

    companion object {
        @JvmStatic
        fun protocolName(protocol: HttpProtocol): String = protocol.protocol
    }
}
