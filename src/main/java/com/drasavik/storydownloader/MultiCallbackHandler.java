/*
 * Gathers unrelated callbacks behind one class that keeps no instance fields: a Retrofit callback
 * that decrypts and applies a downloaded ads configuration, a DNS resolver, a color parser for
 * JSON numbers, Firebase and Glide factories, log helpers and a push-token completion handler. All
 * state it touches lives in static fields of other classes, such as AdsConfig and com.onesignal.w.
 * For the Retrofit path, onResponse handles a 200 answer, and a 200 body that cannot be read or
 * decrypted falls through to onFailure. That failure is then logged and cancelled exactly like a
 * network failure.
 */
package com.drasavik.storydownloader;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.iid.FirebaseInstanceId;
import com.onesignal.OSSubscriptionState;
import com.yandex.metrica.YandexMetrica;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONException;
import org.json.JSONObject;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.UnitModelLoader;

import okhttp3.Dns;
import okhttp3.internal.platform.Platform;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class MultiCallbackHandler implements ValueParser, ValueWrapper, Dns, ConstantsHolder2, Defaults, ModelLoaderFactory, Callback, ComponentFactory, HttpMessageLogger {

    /**
     * The prebuilt instances share no state because the class has no instance fields, so they
     * differ only by identity; instanceD is built in its field initializer and the rest in the
     * static block.
     */
    public static final MultiCallbackHandler instanceQ;
    public static final MultiCallbackHandler instanceP;
    public static final MultiCallbackHandler instanceO;
    public static final MultiCallbackHandler instanceN;
    public static final MultiCallbackHandler instanceM;
    public static final MultiCallbackHandler instanceL;
    public static final MultiCallbackHandler instanceK;
    public static final MultiCallbackHandler instanceJ;
    public static final MultiCallbackHandler instanceI;
    public static final MultiCallbackHandler instanceH;
    public static final MultiCallbackHandler instanceG;
    public static final MultiCallbackHandler instanceF;
    public static final MultiCallbackHandler instanceE;

    public static final MultiCallbackHandler instanceD = new MultiCallbackHandler();
    public static final MultiCallbackHandler instanceC;

    /**
     * Each static log helper forwards the message to com.onesignal.w.b with its own LogLevel
     * constant; only the two-argument logError passes a cause, and the others pass null.
     */
    public static void logVerbose(String s) {
        com.onesignal.w.b(LogLevel.VERBOSE, s, null);
    }

    public void logInfo(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        // Goes through OkHttp's platform logger at INFO with no throwable, not through the static
        // helpers.
        Platform platform = Platform.get();
        platform.log(Platform.INFO, message, (Throwable) null);
    }

    public static void logWarn(String s) {
        com.onesignal.w.b(LogLevel.WARN, s, null);
    }

    public static void logDebug(String s) {
        com.onesignal.w.b(LogLevel.DEBUG, s, null);
    }

    public static void logError(String s) {
        com.onesignal.w.b(LogLevel.ERROR, s, null);
    }

    public static void logError(String s, Exception e) {
        com.onesignal.w.b(LogLevel.ERROR, s, e);
    }

    @Override
    public final void onFailure(Call call, Throwable t) {

        // Reached on a network failure and also from onResponse when a 200 body cannot be read.
        // The second event name embeds AdsConfig.loadTimeStamp, so a value of 3 logs
        // VidAdsData_data_load_fail_time_3.
        AdsConfig.cancelSplashTimer();
        Helpers.logAnalyticsEvent(MyApplication.firebaseAnalytics, "VidAdsData_data_load_fail", "VidAdsData_data_load_fail");
        Bundle bundleGenerated = new Bundle();
        MyApplication.firebaseAnalytics.logEvent("VidAdsData_data_load_fail_time_" + AdsConfig.loadTimeStamp, bundleGenerated);
        YandexMetrica.reportEvent("VidAdsData_data_load_fail_time_" + AdsConfig.loadTimeStamp);

        call.cancel();
    }

    @Override
    public final void onResponse(Call  call, Response  response) {

        // Only status 200 counts as success; any other code, including another 2xx such as 204,
        // takes the not-found branch.
        if (response.code() == 200) {

            Helpers.logAnalyticsEvent(MyApplication.firebaseAnalytics, "VidAdsData_loaddata_success", "VidAdsData_loaddata_success");
            // Set before parsing, so it stays true even when the body later fails to parse and
            // onFailure runs.
            AdsConfig.isDialogShowing = true;
            okhttp3.ResponseBody configBody = (okhttp3.ResponseBody) response.body();
            try {
                // string() reads the whole body once. The text must be a JSON object whose
                // "response" field goes through ExceptionUtils.decrypt, and the result is handed
                // to AdsConfig.parseAdsConfig.
                String resResponseString = configBody.string();
                AdsConfig.parseAdsConfig(ExceptionUtils.decrypt(new JSONObject(resResponseString).getString("response")));
                return ;

            } catch (IOException | JSONException | InvalidKeySpecException | NoSuchAlgorithmException |
                     BadPaddingException | InvalidKeyException | InvalidAlgorithmParameterException |
                     NoSuchPaddingException | IllegalBlockSizeException e) {
                e.printStackTrace();
                // An answer that cannot be read counts as a failed load.
                onFailure(call, e);
            }
        } else {

            // Unlike onFailure, this branch does not cancel the call.
            AdsConfig.cancelSplashTimer();
            Helpers.logAnalyticsEvent(MyApplication.firebaseAnalytics, "VidAdsData_data_notfound", "VidAdsData_data_notfound");
            Bundle bundleGenerated = new Bundle();
            MyApplication.firebaseAnalytics.logEvent("VidAdsData_datanot_found_time_" + AdsConfig.loadTimeStamp, bundleGenerated);
            YandexMetrica.reportEvent("VidAdsData_datanot_found_time_" + AdsConfig.loadTimeStamp);

        }
    }

    /**
     * Removes every key one at a time through a single editor, then applies the batch once;
     * apply() updates memory at once, writes to disk in the background and reports no errors.
     */
    public static void clearPreferences(SharedPreferences preferences) {
        SharedPreferences.Editor sharedpreferenceseditor = preferences.edit();
        for (String object: preferences.getAll().keySet()) {
            sharedpreferenceseditor.remove(object);
        }
        sharedpreferenceseditor.apply();
    }

    public static final SharedPreferences getBrowserSignInSessionPrefs(Context context, String browserHandlerClassName) {
        String prefsNameFormat = "com.google.firebase.auth.internal.browserSignInSessionStore.%s";
        // Each handler class name gets its own private file; for "X" the name ends in
        // "browserSignInSessionStore.X".
        String prefsFileName = String.format(prefsNameFormat, browserHandlerClassName);
        return context.getSharedPreferences(prefsFileName, Context.MODE_PRIVATE);
    }

    @Override
    public Object create(ComponentContainer componentContainer) {
        // Each call fetches FirebaseInstanceId from the container and wraps it in a new
        // InstanceIdComponent, passing 0 as the second argument.
        return new InstanceIdComponent((FirebaseInstanceId)componentContainer.get(FirebaseInstanceId.class), 0);
    }

    @Override
    public ModelLoader build(MultiModelLoaderFactory registry) {
        // The registry is ignored, and every model maps to the shared UnitModelLoader instance.
        return UnitModelLoader.getInstance();
    }

    @Override
    public void teardown() {
    }

    @Override
    public Object parse(JsonReader reader, float scale) throws ParseException {
        // An opening token of 1 means the components sit inside an array, which is entered here
        // and closed after reading; otherwise they are read as bare numbers.
        int token = reader.peek();
        boolean isArray = token == 1;
        if (isArray) {
            reader.beginArray();
        }

        double red = reader.nextDouble();
        double green = reader.nextDouble();
        double blue = reader.nextDouble();
        double alpha = 1.0d;
        // A fourth component is read only when the next token is 7; otherwise alpha stays 1.0.
        if (reader.peek() == 7) {
            alpha = reader.nextDouble();
        }
        if (isArray) {
            reader.endArray();

        }
        // Components given in the 0..1 range are scaled up to 0..255
        if (red <= 1.0d && green <= 1.0d && blue <= 1.0d) {
            // For [1, 0.5, 0], the components become 255, 127.5 and 0, and alpha 1.0 becomes 255.
            // The int casts then truncate this to argb(255, 255, 127, 0).
            red *= 255.0d;
            green *= 255.0d;
            blue *= 255.0d;
            if (alpha <= 1.0d) {
                alpha *= 255.0d;
            }
        }
        return Integer.valueOf(Color.argb((int) alpha, (int) red, (int) green, (int) blue));
    }



    public List<InetAddress> lookup(String hostname) {
        try {
            Intrinsics.checkNotNullParameter(hostname, "hostname");
            try {
                // A NullPointerException from the system resolver becomes an UnknownHostException
                // that keeps it as the cause. The outer catch rethrows that through sneakyThrow,
                // even though lookup declares no checked exception.
                InetAddress[] allByName = InetAddress.getAllByName(hostname);
                Intrinsics.checkNotNullExpressionValue(allByName, "getAllByName(hostname)");
                // Arrays.asList gives a fixed-size list backed by the returned array.
                return java.util.Arrays.asList(allByName);
            } catch (NullPointerException e) {
                UnknownHostException unknownHost = new UnknownHostException("Broken system behaviour for dns lookup of ".concat(hostname));
                unknownHost.initCause(e);
                throw unknownHost;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }


    /**
     * Records the outcome of push-token registration; a status below 1 counts as a failure, and
     * subscribableStatus is overwritten only under the conditions below.
     */
    public static void onRegisterTokenCompleted(int status, String id) {
        String message = "registerForPushToken completed with id: " + id + " status: " + status;

        com.onesignal.w.r_6.getClass();
        logDebug(message);

        boolean failed = status < 1;
        if (failed) {

            // A failure replaces subscribableStatus only when no registration id is stored and the
            // current value is 1 or below -6. For example, status -3 over 1 gives -3, but over -2
            // it leaves -2.
            if (ServiceRegistry.getInstance().getRegistrationId() == null && (com.onesignal.w.subscribableStatus == 1 || com.onesignal.w.subscribableStatus < -6)) {

                com.onesignal.w.subscribableStatus = status;
            }
        } else if (com.onesignal.w.subscribableStatus < -6) {
            com.onesignal.w.subscribableStatus = status;
        }

        com.onesignal.w.H = id;
        com.onesignal.w.J = true;

        Context context = com.onesignal.w.b;
        OSSubscriptionState subscription = com.onesignal.w.k(context);

        // A null id leaves the subscription's stored value as it is. A non-null id is compared
        // before it is stored, so subscription.c.c runs only when the value changed.
        if (id == null) {

            subscription.getClass();
        } else {
            boolean changed = !id.equals(subscription.e);
            subscription.e = id;

            if (changed)
                subscription.c.c(subscription);
        }
        com.onesignal.w.d();
    }

    public MultiCallbackHandler() {
    }

    public MultiCallbackHandler(ConstraintWidget constraintWidget, LinearSystem linearSystem) {
        new WeakReference(constraintWidget);
        LinearSystem.getObjectVariableValue(constraintWidget.mLeft);
        LinearSystem.getObjectVariableValue(constraintWidget.mTop);
        LinearSystem.getObjectVariableValue(constraintWidget.mRight);
        LinearSystem.getObjectVariableValue(constraintWidget.mBottom);
        LinearSystem.getObjectVariableValue(constraintWidget.mBaseline);
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased and never checked, so the original throwable propagates
        // unchanged; the RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }

    static {

        instanceC = new MultiCallbackHandler();
        instanceE = new MultiCallbackHandler();
        instanceF = new MultiCallbackHandler();
        instanceG = new MultiCallbackHandler();
        instanceH = new MultiCallbackHandler();
        instanceI = new MultiCallbackHandler();
        instanceJ = new MultiCallbackHandler();
        instanceK = new MultiCallbackHandler();
        instanceL = new MultiCallbackHandler();
        instanceM = new MultiCallbackHandler();
        instanceN = new MultiCallbackHandler();
        instanceO = new MultiCallbackHandler();
        instanceP = new MultiCallbackHandler();
        instanceQ = new MultiCallbackHandler(
        );
    }
}
