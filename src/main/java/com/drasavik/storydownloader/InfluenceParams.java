/*
 * Mutable holder of attribution settings: two windows defaulting to 1440, two limits defaulting to
 * 10 and four flags defaulting to false, with a toString for logging.
 */
package com.drasavik.storydownloader;

public final class InfluenceParams {
    public int notificationAttributionWindow = 1440;
    public int notificationLimit = 10;
    public int iamAttributionWindow = 1440;
    public int iamLimit = 10;
    public boolean directEnabled = false;
    public boolean indirectEnabled = false;
    public boolean unattributedEnabled = false;
    public boolean unattributedOnly = false;

    @Override
    public final String toString() {

        StringBuilder sb = new StringBuilder();
        // The printed labels differ from the field names: the two window fields appear as
        // indirectNotificationAttributionWindow and indirectIAMAttributionWindow, and the text
        // ends after unattributedEnabled.
        sb.append("InfluenceParams{indirectNotificationAttributionWindow=");
        sb.append(this.notificationAttributionWindow);
        sb.append(", notificationLimit=");
        sb.append(this.notificationLimit);
        sb.append(", indirectIAMAttributionWindow=");
        sb.append(this.iamAttributionWindow);
        sb.append(", iamLimit=");
        sb.append(this.iamLimit);
        sb.append(", directEnabled=");
        sb.append(this.directEnabled);
        sb.append(", indirectEnabled=");
        sb.append(this.indirectEnabled);
        sb.append(", unattributedEnabled=");
        return Helpers.appendBooleanAndChar(sb, this.unattributedEnabled, '}');
    }
}
