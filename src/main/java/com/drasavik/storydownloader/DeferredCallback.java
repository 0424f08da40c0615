/*
 * Packages a completion report as a Runnable so it can run later, calling the owner's
 * onWorkCompleted with the item and a flag that is always false.
 */
package com.drasavik.storydownloader;

public final class DeferredCallback implements Runnable {
    public final WorkCompletionListener owner;
    public final WorkSpecId item;
    public final boolean notifyFlag;

    public DeferredCallback(WorkCompletionListener owner, WorkSpecId item) {
        this.notifyFlag = false;
        this.owner = owner;
        this.item = item;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.owner.onWorkCompleted(this.item, this.notifyFlag);
    }
}
