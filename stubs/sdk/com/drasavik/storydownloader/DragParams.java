package com.drasavik.storydownloader;

/**
 * Stand-in for OneSignal's DraggableRelativeLayout.Params: the in-app message's
 * height, position and drag limits, and what DragDismissLayout derives from them.
 * Served OneSignal 5.1.20 and 4.8.12, tried, hold no class under the obfuscated names called here.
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
