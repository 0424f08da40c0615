package com.drasavik.storydownloader;

import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

public final class PeerCertificatesFunction extends cw0 implements lg0 {

  final lg0 peerCertificatesFn;

  public PeerCertificatesFunction(lg0 peerCertificatesFn) {
    super(0);
    this.peerCertificatesFn = peerCertificatesFn;
  }

  @Override
  public final Object invoke() {
    List certificates;
    try {
      boolean alwaysFalse = false;
      // This throw never runs; it keeps the catch of this checked exception legal Java.
      if (alwaysFalse) {
        throw ((SSLPeerUnverifiedException) null);
      }
      certificates = (List) this.peerCertificatesFn.invoke();
    } catch (SSLPeerUnverifiedException e) {
      // An unverified peer yields k50.c instead of failing.
      certificates = k50.c;
    }
    return certificates;
  }
}
