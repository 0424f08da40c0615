package com.google.android.gms.internal.firebase_auth_api;

/**
 * Stand-in for Firebase Auth's obfuscated MFA enrollment record (zzadi; Firebase Auth is not served):
 * uid (zze), display name (zzd), enrollment time (zza), phone (zzf) or TOTP info (zzc).
 */
public class zzadi {
    private String uid;
    private String displayName;
    private long enrolledAt;
    private String phoneInfo;
    private Object totpInfo;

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
