/*
 * An immutable chat row holding who sent it, the messaging SDK's message, whether the signed-in
 * user sent it, and the colour behind the sender's avatar.
 */
package com.lannorio.chatbuddy.Agora.model;

import io.agora.rtm.RtmMessage;

public class MessageBean {

    private final String account;
    private final RtmMessage message;
    private final boolean beSelf;
    /**
     * An ARGB colour. Own messages pass 0, which the adapter never reads because it hides the
     * avatar for them.
     */
    private final int background;

    public MessageBean(String account, RtmMessage message, boolean beSelf, int background) {
        this.account = account;
        this.message = message;
        this.beSelf = beSelf;
        this.background = background;
    }

    public String getAccount() {
        return account;
    }

    public RtmMessage getMessage() {
        return message;
    }

    public boolean isBeSelf() {
        return beSelf;
    }

    public int getBackground() {
        return background;
    }
}
