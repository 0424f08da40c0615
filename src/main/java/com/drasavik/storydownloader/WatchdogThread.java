package com.drasavik.storydownloader;

public final class WatchdogThread extends Thread {
  public WatchdogThread() {
    super("Okio Watchdog");
    // As a daemon, this thread never keeps the process alive.
    setDaemon(true);
  }

  @Override public final void run() {
    while (true) {
      try {
        TimeoutWatchdogNode timedOut;
        synchronized (TimeoutWatchdogNode.class) {
          // onTimeout runs after the lock is released, so a slow callback does not hold up the
          // queue. A null result just loops and waits again.
          timedOut = TimeoutQueue.awaitTimeout();

          // The head node itself came back: clear it and let this thread stop.
          if (timedOut == TimeoutWatchdogNode.head) {
            TimeoutWatchdogNode.head = null;
            return;
          }
        }

        // Notify the node that timed out.
        if (timedOut != null) timedOut.onTimeout();
      } catch (InterruptedException ignored) {
      }
    }
  }
}
