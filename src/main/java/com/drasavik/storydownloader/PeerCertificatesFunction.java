/*
 * Calls a zero-argument function that supplies peer certificates and returns its result as a List,
 * returning an empty list on SSLPeerUnverifiedException.
 */
package com.drasavik.storydownloader;

import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

public final class PeerCertificatesFunction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

  final kotlin.jvm.functions.Function0 peerCertificatesFn;

  public PeerCertificatesFunction(kotlin.jvm.functions.Function0 peerCertificatesFn) {
    super(0);
    this.peerCertificatesFn = peerCertificatesFn;
  }

  @Override
  public final Object invoke() {
    List certificates;
    try {
      boolean alwaysFalse = false;
      // Java permits catching a checked exception only if the try can throw it; this never-taken
      // branch makes the catch legal.
      if (alwaysFalse) {
        throw ((SSLPeerUnverifiedException) null);
      }
      certificates = (List) this.peerCertificatesFn.invoke();
    } catch (SSLPeerUnverifiedException e) {
      // An unverified peer yields an empty list instead of failing.
      certificates = java.util.Collections.emptyList();
    }
    return certificates;
  }
}
