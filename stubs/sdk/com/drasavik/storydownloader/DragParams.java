package com.drasavik.storydownloader;

/**
 * Stand-in for OneSignal's DraggableRelativeLayout.Params (not served): the in-app message's
 * height, position and drag limits, and what DragDismissLayout derives from them.
 */
public class DragParams {
    public int height;
    public int posY;
    public int maxPosY;
    public int direction;
    public int offScreenY;
    public int dismissY;
    public int dismissVelocity;
}
