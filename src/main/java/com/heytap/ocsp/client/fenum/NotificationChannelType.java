/*
 * Notification channels, each with a distinct int id from 1 to 3 and a matching lowercase channel
 * id string.
 */
package com.heytap.ocsp.client.fenum;

/**
 * 通知渠道：通知 id 与渠道 id。
 */
public enum NotificationChannelType {
    CHANNEL_CAPTURE(1, "channel_capture"),
    CHANNEL_FLOAT(2, "channel_float"),
    CHANNEL_FRONT_DESK(3, "channel_front_desk");

    public final int id;
    public final String channelId;

    NotificationChannelType(int id, String channelId) {
        this.id = id;
        this.channelId = channelId;
    }
}
