package com.google.android.gms.internal.firebase_auth_api;

/**
 * Stand-in for Firebase Auth's obfuscated MFA enrollment record (zzadi; Firebase Auth is not served):
 * uid (zze), display name (zzd), enrollment time (zza), phone (zzf) or TOTP info (zzc).
 */
public class zzadi {
    private final String uid;
    private final String displayName;
    private final long enrolledAt;
    private final String phoneInfo;
    private final Object totpInfo;

    public zzadi(String uid, String displayName, long enrolledAt, String phoneInfo, Object totpInfo) {
        this.uid = uid;
        this.displayName = displayName;
        this.enrolledAt = enrolledAt;
        this.phoneInfo = phoneInfo;
        this.totpInfo = totpInfo;
    }

    public long zza() {
        return enrolledAt;
    }

    public Object zzc() {
        return totpInfo;
    }

    public String zzd() {
        return displayName;
    }

    public String zze() {
        return uid;
    }

    public String zzf() {
        return phoneInfo;
    }
}
