/*
 * Models second factors as one base type holding the shared id, name and enrollment time, with two
 * subclasses that add a phone number or TOTP data.
 */
package com.drasavik.storydownloader

// Library internals of Firebase Auth (not served): the enrolled second factors CommonUtils
// converts an enrollment into, by phone or by TOTP.
abstract class MfaInfo(val uid: String?, val displayName: String?, val enrollmentTimestamp: Long)

class PhoneMfaInfo(uid: String?, displayName: String?, enrollmentTimestamp: Long, val phoneNumber: String) :
    MfaInfo(uid, displayName, enrollmentTimestamp)

/**
 * totpInfo is typed Any, so callers must cast it before use.
 */
class TotpMfaInfo(uid: String?, displayName: String?, enrollmentTimestamp: Long, val totpInfo: Any) :
    MfaInfo(uid, displayName, enrollmentTimestamp)
