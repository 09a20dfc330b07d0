/*
 * Holds one message entry filled by Gson from the JSON keys in @SerializedName. Only the message
 * type has a getter.
 */
package com.tz.gg.appproxy.config2;

import app.strings.EncodedStrings;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class MessageConfig implements Serializable {

    @SerializedName(value = "msgId")
    private String messageId;

    @SerializedName(value = "msgType")
    private String messageType;

    @SerializedName(value = "icon1")
    private String primaryIcon;

    @SerializedName(value = "text1")
    private String primaryText;

    @SerializedName(value = "icon2")
    private String secondaryIcon;

    @SerializedName(value = "text2")
    private String secondaryText;

    @SerializedName(value = "btnText")
    private String buttonText;

    @SerializedName(value = "per")
    private String percent;

    @SerializedName(value = "loadingMsg")
    private String loadingMessage;

    @SerializedName(value = "finshMsg")
    private String finishMessage;

    /**
     * Gson builds instances through this no-arg constructor, so keys missing from the JSON keep
     * these defaults: empty strings and a percent of "0". The loading and finish messages get no
     * default and stay null when absent.
     */
    public MessageConfig() {
        this.messageId = "";
        this.messageType = "";
        this.primaryIcon = "";
        this.primaryText = "";
        this.secondaryIcon = "";
        this.secondaryText = "";
        this.buttonText = "";
        this.percent = "0";
    }

    public final String getMessageType() {
        return this.messageType;
    }

    static {
        // Runs once, when the class is first initialized and before any instance is built.
        EncodedStrings.Companion.prepare();
    }
}
