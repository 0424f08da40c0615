/*
 * Collects unrelated helpers: building and validating HTTP header names and values, looking up
 * fonts from a signature-checked content provider, drawing a random int from a closed range,
 * checking whether a buffer looks like UTF-8 text, finding and opening an in-app message preview
 * from notification JSON, and showing the rate-us dialog. Most helpers keep no state.
 * showRateUsDialog stores its SharedPreferences in ratingPreferences, so that field cannot be read
 * before the dialog has been built once. queryFontProvider sorts both certificate lists with
 * signatureComparator before isEqualCerts compares them element by element.
 */
package com.drasavik.storydownloader

import android.app.Activity
import android.app.Dialog
import android.content.ContentUris
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.drasavik.storydownloader.ADs.aproClass.VidAppOpenManagerClass
import com.whinc.widget.ratingbar.RatingBar
import java.io.Closeable
import java.io.EOFException
import java.util.Arrays
import java.util.Collections
import androidx.core.content.ContentResolverCompat
import androidx.core.content.res.FontResourcesParserCompat
import androidx.core.provider.FontRequest
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object AppUtils {
    @JvmField
    var defaultRating: Float = 3.5f
    /**
     * Assigned only in showRateUsDialog; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var ratingPreferences: SharedPreferences
    @JvmField
    val signatureComparator: SignatureComparator = SignatureComparator(0)

    /**
     * Appends two consecutive entries, name then trimmed value, so namesAndValues holds
     * alternating names and values. No validation is done here; checkHeaderName and
     * checkHeaderValue are separate calls.
     */
    fun addHeader(builder: HeadersBuilder, name: String, value: String) {
        builder.namesAndValues.add(name)
        builder.namesAndValues.add(value.trim().toString())
    }

    @Throws(PackageManager.NameNotFoundException::class)
    fun queryFontProvider(context: Context, request: FontRequest?): FontResult {
        var cursor: Cursor? = null
        val pm = context.getPackageManager()
        val res = context.getResources()
        val providerAuthority = request!!.providerAuthority
        val info =
            pm.resolveContentProvider(providerAuthority!!, 0)
        if (info == null) {
            throw PackageManager.NameNotFoundException("No package found for authority: " + providerAuthority)
        }
        val pkgInfo: PackageInfo?
        if (info.packageName == request.providerPackage) {
            // Without GET_SIGNATURES the signatures array is not filled in.
            pkgInfo = pm.getPackageInfo(info.packageName, PackageManager.GET_SIGNATURES)
            val cert: MutableList<ByteArray?> =
                ArrayList<ByteArray?>()
            val signatures = pkgInfo!!.signatures
            for (i in signatures.indices) {
                cert.add(signatures[i].toByteArray())
            }

            // Without this sort, the same signatures listed in a different order would fail the
            // element-wise comparison.
            Collections.sort(cert, signatureComparator)
            val certificateSets: MutableList<MutableList<ByteArray?>?>?
            if (request.certificates != null) {
                certificateSets = request.certificates
            } else {
                certificateSets =
                    FontResourcesParserCompat.readCerts(res, 0)
            }
            // The first set whose sorted contents equal the provider's sorted signatures wins.
            // Each set is copied into a new ArrayList before sorting, so the request's own lists
            // are not reordered.
            for (i in certificateSets!!.indices) {
                val array: MutableList<ByteArray?> =
                    ArrayList<ByteArray?>(certificateSets.get(i)!!)
                Collections.sort(array, signatureComparator)
                if (isEqualCerts(cert, array)) {
                    var result: MutableList<UriFontInfo?> =
                        ArrayList<UriFontInfo?>()
                    val baseContentUri =
                        Uri.Builder().scheme("content").authority(providerAuthority)
                            .build()
                    val verifiedContentUri =
                        Uri.Builder().scheme("content").authority(providerAuthority)
                            .appendPath("file")
                            .build()
                    try {
                        // Selects rows whose query column equals request.query. Any of the
                        // requested columns may be absent, which getColumnIndex reports as -1 and
                        // the loop below handles.
                        cursor =
                            ContentResolverCompat.query(
                                context.getContentResolver(), baseContentUri, arrayOf<String?>(
                                    "_id", "file_id", "font_ttc_index",
                                    "font_variation_settings", "font_weight",
                                    "font_italic", "result_code"
                                ),
                                "query = ?", arrayOf<String?>(request.query), null, null
                            )
                        // A null or empty cursor leaves result as the empty list created above, so
                        // the caller still gets code 0, but with zero fonts.
                        if (cursor != null && cursor.getCount() > 0) {
                            val resultCodeColumnIndex =
                                cursor.getColumnIndex("result_code")
                            result = ArrayList<UriFontInfo?>()
                            val idColumnIndex = cursor.getColumnIndex("_id")
                            val fileIdColumnIndex = cursor.getColumnIndex("file_id")
                            val ttcIndexColumnIndex =
                                cursor.getColumnIndex("font_ttc_index")
                            val weightColumnIndex = cursor.getColumnIndex("font_weight")
                            val italicColumnIndex = cursor.getColumnIndex("font_italic")
                            while (cursor.moveToNext()) {
                                val resultCode: Int
                                // Optional columns that are missing fall back to defaults: result
                                // code 0, ttc index 0, weight 400 and italic false.
                                if (resultCodeColumnIndex != -1) {
                                    resultCode = cursor.getInt(resultCodeColumnIndex)
                                } else {
                                    resultCode = 0
                                }
                                val ttcIndex: Int
                                if (ttcIndexColumnIndex != -1) {
                                    ttcIndex = cursor.getInt(ttcIndexColumnIndex)
                                } else {
                                    ttcIndex = 0
                                }
                                val uri: Uri?
                                if (fileIdColumnIndex == -1) {
                                    val id = cursor.getLong(idColumnIndex)
                                    uri = ContentUris.withAppendedId(baseContentUri, id)
                                } else {
                                    val id = cursor.getLong(fileIdColumnIndex)
                                    uri = ContentUris.withAppendedId(verifiedContentUri, id)
                                }
                                val weight: Int
                                if (weightColumnIndex != -1) {
                                    weight = cursor.getInt(weightColumnIndex)
                                } else {
                                    weight = 400
                                }
                                val italic = italicColumnIndex != -1 &&
                                    cursor.getInt(italicColumnIndex) == 1
                                result.add(
                                    UriFontInfo(
                                        uri,
                                        ttcIndex, weight, italic, resultCode
                                    )
                                )
                            }
                        }
                    } finally {
                        // The finally block closes the cursor even when reading a row throws, and
                        // before the result is returned.
                        if (cursor != null) {
                            cursor.close()
                        }
                    }
                    return FontResult(
                        0,
                        result.toTypedArray<UriFontInfo?>()
                    )
                }
            }
            // No certificate set matched the provider's signatures
            return FontResult(1, null)
        } else {
            throw PackageManager.NameNotFoundException(
                "Found content provider " + providerAuthority +
                    ", but package was not " + request.providerPackage
            )
        }
    }


    /**
     * Compares two lists that are already sorted, by the byte content of each position. Lists of
     * different size never match, and two empty lists do match.
     */
    private fun isEqualCerts(
        cert1: MutableList<ByteArray?>,
        cert2: MutableList<ByteArray?>
    ): Boolean {
        if (cert1.size != cert2.size) {
            return false
        }
        for (i in cert1.indices) {
            if (!Arrays.equals(cert1.get(i), cert2.get(i))) {
                return false
            }
        }
        return true
    }

    /**
     * Accepts only characters from '!' (0x21) up to 0x7e. Space, control characters and non-ASCII
     * characters throw, and so does an empty name. For example, "X Y" fails with "Unexpected char
     * 0x20 at 1 in header name: X Y".
     */
    fun checkHeaderName(name: String) {
        if (name.length <= 0) throw IllegalArgumentException("name is empty")
        for (i in name.indices) {
            val element = name[i]
            if ((element < '!' || element.code >= 127)) {
                // Codes below 0x10 are padded to two hex digits, so a newline is reported as 0x0a.
                val hex = element.code.toString(16)
                throw IllegalArgumentException(
                    "Unexpected char 0x" + (if (hex.length < 2) "0$hex" else hex) +
                        " at " + i + " in header name: " + name
                )
            }
        }
    }

    /**
     * Same check as checkHeaderName, except that space and tab are also allowed, and an empty
     * value passes. When RangeChecks.isSensitiveHeader(name) is true, the value itself is left out
     * of the error message.
     */
    fun checkHeaderValue(
        value: String,
        name: String
    ) {
        for (i in value.indices) {
            val element = value[i]
            if ((element != '\t' && (element < ' ' || element.code >= 127))) {
                val hex = element.code.toString(16)
                throw IllegalArgumentException(
                    "Unexpected char 0x" + (if (hex.length < 2) "0$hex" else hex) +
                        " at " + i + " in " + name + " value" +
                        (if (RangeChecks.isSensitiveHeader(name)) "" else ": $value")
                )
            }
        }
    }

    @JvmStatic
    fun getPreviewId(json: JSONObject?): String? {
        var str: String? = null
        try {
            val payload: JSONObject = com.onesignal.d.p(json)

            // Check for additional data
            if (payload.has("a")) {
                val additional: JSONObject? = payload.optJSONObject("a")

                if (additional != null && additional.has("os_in_app_message_preview_id")) str = additional.optString(
                    "os_in_app_message_preview_id"
                )
            }
        } catch (ex: JSONException) {
        }
        return str
    }

    @JvmStatic
    fun nextIntInRange(
        random: SerializableWrapper,
        range: IntRange
    ): Int {
        if ((range.isEmpty())) {
            // An empty range such as 5..4 has no value to return, so it throws instead.
            return throw IllegalArgumentException("Cannot get random in empty range: " + range)
        }
        val end = (if ((range.last < Int.MAX_VALUE)) random.nextInt(
            range.first,
            range.last + 1
        ) else if ((range.first > Int.MIN_VALUE)) random.nextInt(
            range.first - 1,
            range.last
        ) + 1 else random.nextInt())
        return end
    }

    @JvmStatic
    fun openNotificationPreview(
        activity: Activity,
        jsonData: JSONObject?
    ): Boolean {
        val id = getPreviewId(jsonData)

        if (id != null) {
            com.onesignal.w.F(activity, JSONArray().put(jsonData))
            com.onesignal.w.n().Y(id)
            return true
        }
        return false
    }

    /**
     * Works on a copy of at most the first 64 bytes, so source itself is not consumed, and reads
     * at most 16 code points. Any ISO control character that is not whitespace, such as 0x00,
     * makes the result false. An empty buffer gives true. A multi-byte code point cut off at the
     * copy's end raises EOFException, which gives false.
     */
    fun isProbablyUtf8(source: okio.Buffer): Boolean {
        try {
            val prefix = okio.Buffer()
            val byteCount =
                if (source.size() < 64L)
                    source.size()
                else
                    64L
            source.copyTo(prefix, 0L, byteCount)
            for (i in 0..15) {
                if ((prefix.exhausted())) {
                    break
                }
                val codePoint = prefix.readUtf8CodePoint()
                if ((Character.isISOControl(codePoint) &&
                        !Character.isWhitespace(
                            codePoint
                        ))
                ) {
                    return false
                }
            }
            return true
        } catch (_: EOFException) {
            return false
        }
    }

    @JvmStatic
    fun showRateUsDialog(context: Context) {
        val dialog = Dialog(context as Activity)
        dialog.setContentView(R.layout.dialog_rate_us)
        dialog.getWindow()!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.getWindow()!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        dialog.getWindow()!!.getAttributes().windowAnimations = R.style.Exi_diolog_theme1
        val shp: SharedPreferences = context.getSharedPreferences("rate_pref_vid", Context.MODE_PRIVATE)
        // From here on, ratingPreferences points at the rate_pref_vid preferences that later code
        // reads.
        this.ratingPreferences = shp
        val prefsEditor: SharedPreferences.Editor = shp.edit()
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(false)
        try {
            // The dialog is not shown for a finishing activity. Any exception from show is
            // swallowed, and the views and listeners are still set up afterwards.
            if (!context.isFinishing()) {
                dialog.show()
                AppSettings.dialogState = 1
                VidAppOpenManagerClass.isShowingAppAd = true
            }
        } catch (e: Exception) {
        }
        dialog.getWindow()!!.setGravity(Gravity.BOTTOM)
        val ic_share = dialog.findViewById<View>(R.id.ic_share) as TextView
        val btnRateNow = dialog.findViewById<View>(R.id.btn_ratenow) as TextView
        val rateTitle = dialog.findViewById<View>(R.id.rate_tiltt) as TextView
        val rateMsg = dialog.findViewById<View>(R.id.dialog_title_msg) as TextView
        val linCancle = dialog.findViewById<View>(R.id.lin_cancle) as ImageView
        val ivLogo = dialog.findViewById<View>(R.id.iv_logo) as ImageView
        val rateBar = dialog.findViewById<View>(R.id.rate_bar) as RatingBar
        ViewUtils.applyTouchEffect(ic_share)
        ViewUtils.applyTouchEffect(btnRateNow)
        ViewUtils.applyTouchEffect(linCancle)
        rateTitle.setText(context.getResources().getString(R.string.str_r_5))
        rateMsg.setText(context.getResources().getString(R.string.str_r_5_msg))
        ivLogo.setImageResource(R.drawable.r_5)

        // RatingChangeListener receives the same title, message and logo views that are set above,
        // so it can replace them when the rating changes.
        rateBar.setOnRatingChangeListener(
            RatingChangeListener(
                rateTitle,
                context,
                rateMsg,
                ivLogo
            )
        )
        linCancle.setOnClickListener(DialogCancelClickListener(dialog, 0))
        ic_share.setOnClickListener(MultiClickListener(1, context, dialog))
        dialog.setOnCancelListener(DialogCancelListener2(dialog, 0))
        val value: Int = ratingPreferences.getInt("rating_vid_pf", 0)

        val isUserFromCountry: Boolean = AppSettings.hasConsent
        // ClickDispatcher receives the rate_pref_vid editor along with the context and the dialog.
        btnRateNow.setOnClickListener(
            ClickDispatcher(prefsEditor, context, dialog, 0)
        )
    }

    /**
     * Closes `this` by calling [Closeable.close] unless it is `null`.
     * If [Closeable.close] throws an exception and [cause] is not `null`, the
     * exception is added to the suppressed exceptions of [cause].
     * @param [cause] an exception that was thrown. This may be null.
     */
    fun Closeable?.closeWithSuppressed(cause: Throwable?) {
        if ((this == null)) {
            // Do nothing
        } else if ((cause == null)) {
            close()
        } else {
            // The close failure is only attached as a suppressed exception, so the original cause
            // stays the one that propagates.
            try {
                close()
            } catch (closeException: Throwable) {
                cause.addSuppressed(closeException)
            }
        }
    }
}
