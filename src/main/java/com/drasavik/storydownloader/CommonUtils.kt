/*
 * Groups static helpers exposed to Java through @JvmStatic and @JvmField. They cover a
 * single-thread executor, turning an SSLSession or a protocol string into TlsHandshake or
 * HttpProtocol, converting multi-factor enrollments, formatting sizes, checking headers and URIs,
 * and copying collections into arrays. Almost no state is shared. suppressLayoutSupported is read
 * and cleared only by setLayoutSuppressed, and EMPTY_ARRAY is what the untyped toArray returns for
 * empty input. Three accessors read nullable static views and throw
 * UninitializedPropertyAccessException while those views are null.
 */
package com.drasavik.storydownloader

import android.app.Activity
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.firebase_auth_api.zzadi
import com.drasavik.storydownloader.activityy.LanguageActivity
import com.drasavik.storydownloader.activityy.PrivateVideoActivity
import java.io.IOException
import java.security.cert.Certificate
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.SSLSession
import kotlin.math.pow

object CommonUtils {
    @JvmField
    var stringTable: Array<String>? = null

    /**
     * Builds a pool with exactly one thread and an unbounded queue, so tasks run one at a time in
     * submission order. DiscardPolicy therefore only drops tasks the pool rejects, such as tasks
     * submitted after shutdown.
     */
    @JvmStatic
    fun createNamedExecutor(name: String): ExecutorService {
        val count = AtomicLong(1)
        val factory = NamedThreadFactory(name, count)
        val handler = ThreadPoolExecutor.DiscardPolicy()
        // unconfigurableExecutorService hides the ThreadPoolExecutor, so callers cannot cast it
        // back to change the pool size or the queue.
        val executor = Executors.unconfigurableExecutorService(
            ThreadPoolExecutor(
                1,
                1,
                0L,
                TimeUnit.MILLISECONDS,
                LinkedBlockingQueue(),
                factory,
                handler
            )
        )
        val unit = TimeUnit.SECONDS
        // Each call registers one more JVM shutdown hook, which runs ExecutorShutdownTask with
        // this executor and TimeUnit.SECONDS.
        Runtime.getRuntime().addShutdownHook(
            Thread(
                ExecutorShutdownTask(name, executor, unit),
                "Crashlytics Shutdown Hook for $name"
            )
        );
        return executor
    }

    @JvmStatic
    fun generationalId(workSpec: WorkSpec): WorkSpecId {
        return WorkSpecId(workSpec.id, workSpec.generation)
    }

    /**
     * A null cipher suite or protocol throws IllegalStateException. The values
     * TLS_NULL_WITH_NULL_NULL, SSL_NULL_WITH_NULL_NULL and NONE throw IOException, and all of
     * these checks happen before any conversion.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun parseHandshake(session: SSLSession): TlsHandshake {
        val certificates: List<Certificate> = EmptyListHolder.EMPTY
        val str: String = session.cipherSuite ?: run {
            throw IllegalStateException("cipherSuite == null")
        }
        if ("TLS_NULL_WITH_NULL_NULL" == str || "SSL_NULL_WITH_NULL_NULL" == str) {
            throw IOException("cipherSuite == $str")
        }
        val cipherSuite: TlsCipherSuite = TlsCipherSuite.Companion.fromName(str)

        val protocol: String = session.protocol ?: run {
            throw IllegalStateException("tlsVersion == null")
        }
        if ("NONE" == protocol) {
            throw IOException("tlsVersion == NONE")
        }
        val tlsVersion = TlsVersions.fromJavaName(protocol)
        // An unverified peer throws SSLPeerUnverifiedException. That case and a null array both
        // fall back to the empty list instead of failing the parse.
        val peerCertificates: List<Certificate> = try {
            val peer = session.peerCertificates
            if (peer != null) ImmutableLists.immutableListOf(*peer) else certificates
        } catch (ignored: SSLPeerUnverifiedException) {
            certificates
        }
        val localCertificates = session.localCertificates
        // The lambda returns the list computed above, so peer certificates are read from the
        // session once, here, not when the lambda is called.
        return TlsHandshake(
            tlsVersion,
            cipherSuite,
            if (localCertificates != null) ImmutableLists.immutableListOf(*localCertificates) else certificates
        ) { peerCertificates }
    }

    /**
     * Each protocol except HTTP_3 must match its name exactly. HTTP_3 matches by prefix, so any
     * string beginning with its name maps to HTTP_3, and every other string throws IOException.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun parseProtocol(str: String): HttpProtocol {
        return when (str) {
            HttpProtocol.protocolName(HttpProtocol.HTTP_1_0) -> HttpProtocol.HTTP_1_0
            HttpProtocol.protocolName(HttpProtocol.HTTP_1_1) -> HttpProtocol.HTTP_1_1
            HttpProtocol.protocolName(HttpProtocol.H2_PRIOR_KNOWLEDGE) -> HttpProtocol.H2_PRIOR_KNOWLEDGE
            HttpProtocol.protocolName(HttpProtocol.HTTP_2) -> HttpProtocol.HTTP_2
            HttpProtocol.protocolName(HttpProtocol.SPDY_3) -> HttpProtocol.SPDY_3
            HttpProtocol.protocolName(HttpProtocol.QUIC) -> HttpProtocol.QUIC
            else -> if (StringUtils.startsWith(str, HttpProtocol.protocolName(HttpProtocol.HTTP_3), false)) HttpProtocol.HTTP_3 else throw IOException("Unexpected protocol: $str")
        }
    }

    /**
     * Process-wide flag. Once a pre-Q call throws NoSuchMethodError, the flag stays false and
     * later calls on that device do nothing.
     */
    @JvmField
    var suppressLayoutSupported = true

    /**
     * Calls `ViewGroup.suppressLayout(Boolean)`; below API level 29 the call is guarded and
     * skipped once it turned out to be unavailable.
     */
    @JvmStatic
    fun setLayoutSuppressed(viewGroup: ViewGroup, suppressed: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            viewGroup.suppressLayout(suppressed)
        } else if (suppressLayoutSupported) {
            try {
                viewGroup.suppressLayout(suppressed)
            } catch (exception: NoSuchMethodError) {
                // Not available on this device, stop trying
                suppressLayoutSupported = false
            }
        }
    }

    @JvmStatic
    fun checkArgument(exp: Boolean) {
        if (!exp) {
            throw IllegalArgumentException()
        }
    }

    /**
     * It has zero length, so sharing this one instance among callers cannot carry writes from one
     * caller to another.
     */
    @JvmField
    val EMPTY_ARRAY: Array<Any?> = arrayOfNulls<Any>(0)

    /**
     * Picks the unit by the thresholds 1024, 1024² and 1024³ and divides by the matching power.
     * For example, 1536 is below 1048576, so it formats 1536 / 1024.0 = 1.5 with app_size_kib. A
     * null activity yields an empty string.
     */
    @JvmStatic
    fun formatFileSize(size: Long, activity: Activity?): String {
        var str = ""
        if (activity != null) {
            when {
                size < 1024 -> {
                    str = String.format(activity.getString(R.string.app_size_b), size.toDouble())
                }
                size < 1024.0.pow(2.0) -> {
                    str = String.format(
                        activity.getString(R.string.app_size_kib),
                        size / 1024.0
                    )
                }
                size < 1024.0.pow(3.0) -> {
                    str = String.format(
                        activity.getString(R.string.app_size_mib),
                        size / 1024.0.pow(2.0)
                    )
                }
                else -> {
                    str = String.format(
                        activity.getString(R.string.app_size_gib),
                        size / 1024.0.pow(3.0)
                    )
                }
            }
        }
        return str
    }

    /**
     * Null input returns null, and so does an enrollment whose zzf() is empty and whose zzc() is
     * null. zzf() is checked first, so an enrollment with both values becomes PhoneMfaInfo.
     */
    @JvmStatic
    fun convertMfaInfo(enrollment: zzadi?): MfaInfo? {
        if (enrollment == null) {
            return null
        }
        return if (!TextUtils.isEmpty(enrollment.zzf())) {
            //PhoneMultiFactorInfo
            PhoneMfaInfo(
                enrollment.zze(),
                enrollment.zzd(),
                enrollment.zza(),
                com.google.android.gms.common.internal.Preconditions.checkNotEmpty(enrollment.zzf())
            )
        } else if (enrollment.zzc() != null) {
            // TotpMultiFactorInfo
            TotpMfaInfo(
                enrollment.zze(),
                enrollment.zzd(),
                enrollment.zza(),
                com.google.android.gms.common.internal.Preconditions.checkNotNull(
                    enrollment.zzc(),
                    "totpInfo cannot not be null."
                )
            )
        } else null
    }

    /**
     * Null and empty input both give a new empty list. Entries that convert to null are skipped,
     * so the result can be shorter than the input.
     */
    @JvmStatic
    fun convertMfaInfoList(enrollmentList: List<zzadi?>?): ArrayList<MfaInfo> {
        if (enrollmentList != null && !enrollmentList.isEmpty()) {
            val multiFactorInfoList: ArrayList<MfaInfo> = ArrayList()
            for (enrollment in enrollmentList) {
                val multiFactorInfo: MfaInfo? = convertMfaInfo(enrollment)
                if (multiFactorInfo != null) {
                    multiFactorInfoList.add(multiFactorInfo)
                }
            }
            return multiFactorInfoList
        }
        return ArrayList()
    }

    /**
     * Returns true only when str matches none of the eight names under equalsIgnoreCase. For
     * example, "TE" gives false and "Content-Type" gives true.
     */
    @JvmStatic
    fun isNotHopByHopHeader(str: String): Boolean =
        !StringUtils.equalsIgnoreCase("Connection", str) && !StringUtils.equalsIgnoreCase("Keep-Alive", str)
                && !StringUtils.equalsIgnoreCase("Proxy-Authenticate", str)
                && !StringUtils.equalsIgnoreCase("Proxy-Authorization", str)
                && !StringUtils.equalsIgnoreCase("TE", str)
                && !StringUtils.equalsIgnoreCase("Trailers", str)
                && !StringUtils.equalsIgnoreCase("Transfer-Encoding", str)
                && !StringUtils.equalsIgnoreCase("Upgrade", str)


    /**
     * A null uri, another scheme or another authority gives false.
     */
    @JvmStatic fun isMediaContentUri(uri: Uri?): Boolean {
        return uri != null && "content" == uri.scheme && "media" == uri.authority
    }

    /**
     * Reads LanguageActivity.imgRight on every access and throws while that field is null.
     * getRvHistory and rvVideoAlbum follow the same pattern.
     */
    @JvmStatic
    val imgRight: ImageView
        get() = LanguageActivity.imgRight
            ?: throw UninitializedPropertyAccessException("lateinit property imgRight has not been initialized")

    // Copies the elements, growing the result while the iterator yields more than size reported.
    @JvmStatic
    fun Collection<*>.toArray(): Array<Any?> {
        // The reported size only sets the first array's length. An empty collection, or one whose
        // iterator is already exhausted, returns the shared EMPTY_ARRAY.
        val size = this.size
        if (size == 0) {
            return EMPTY_ARRAY
        }
        val iterator = this.iterator()
        if (!iterator.hasNext()) {
            return EMPTY_ARRAY
        }
        var result = arrayOfNulls<Any>(size)
        var i = 0
        // next counts the elements stored so far. Take a collection that reports size 2 but yields
        // three elements: at next = 2 the array grows to (2*3+1) ushr 1 = 3, the third element is
        // stored, and a length-3 array is returned. If the iterator ends early, the array is
        // trimmed to next.
        while (true) {
            val next = i + 1
            result[i] = iterator.next()
            if (next >= result.size) {
                if (!iterator.hasNext()) {
                    return result
                }
                var newSize = (next * 3 + 1) ushr 1
                // The computed size fails to grow only for very large next, once next * 3 + 1
                // wraps. It is then capped at 2147483645, and if next has already reached that
                // cap, OutOfMemoryError is thrown.
                if (newSize <= next) {
                    if (next >= 2147483645) {
                        throw OutOfMemoryError()
                    }
                    newSize = 2147483645
                }
                result = result.copyOf(newSize)
            } else if (!iterator.hasNext()) {
                return result.copyOf(next)
            }
            i = next
        }
    }

    // Fills the given array when it is large enough, otherwise a new array of its component type.
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> Collection<*>.toArray(array: Array<T>): Array<T> {
        val target = array as Array<Any?>
        val size = this.size
        // For empty input the caller's array comes back unchanged apart from slot 0, which is
        // nulled when it exists.
        if (size == 0) {
            if (target.isNotEmpty()) {
                target[0] = null
            }
            return array
        }
        val iterator = this.iterator()
        if (!iterator.hasNext()) {
            if (target.isNotEmpty()) {
                target[0] = null
            }
            return array
        }
        // Reflection creates the new array with the caller's component type, so the returned array
        // has T's runtime array type.
        var result: Array<Any?> = if (size <= target.size) {
            target
        } else {
            java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
        }
        var i = 0
        while (true) {
            val next = i + 1
            result[i] = iterator.next()
            if (next >= result.size) {
                if (!iterator.hasNext()) {
                    return result as Array<T>
                }
                var newSize = (next * 3 + 1) ushr 1
                if (newSize <= next) {
                    if (next >= 2147483645) {
                        throw OutOfMemoryError()
                    }
                    newSize = 2147483645
                }
                // Growing copies into a new array. Once the caller's array overflows, it still
                // holds the elements already written, but a different array is returned.
                result = result.copyOf(newSize)
            } else if (!iterator.hasNext()) {
                // When the iterator ends inside the caller's array, null is written right after
                // the last element and slots beyond it keep their old contents. An array created
                // here is trimmed to next instead.
                if (result === target) {
                    target[next] = null
                    return array
                }
                return result.copyOf(next) as Array<T>
            }
            i = next
        }
    }

    @JvmStatic
    fun getRvHistory(): RecyclerView = HistoryFragment.historyRecyclerView ?: throw UninitializedPropertyAccessException(
            "lateinit property rvHistory has not been initialized"
        )

    @JvmStatic
    val rvVideoAlbum: RecyclerView
        get() = PrivateVideoActivity.videoAlbumList
            ?: throw UninitializedPropertyAccessException("lateinit property rvVideoAlbum has not been initialized")

}
