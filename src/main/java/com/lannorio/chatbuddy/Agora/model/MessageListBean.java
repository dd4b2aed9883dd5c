/*
 * Holds one peer's chat history as MessageBean entries. The history is either given whole or built
 * from the messages the session pooled for that peer while no chat screen was listening.
 */
package com.lannorio.chatbuddy.Agora.model;

import java.util.ArrayList;
import java.util.List;

import io.agora.rtm.RtmMessage;
import message.MessageUtil;
import rtm.ChatManager;

/** The messages of one peer's chat. */
public class MessageListBean {

    private final String accountOther;
    /**
     * The first constructor stores the caller's list itself, so later changes to that list show
     * here too.
     */
    private final List<MessageBean> messageBeanList;

    public MessageListBean(String account, List<MessageBean> messageBeanList) {
        this.accountOther = account;
        this.messageBeanList = messageBeanList;
    }

    /** The messages of that peer pooled while its chat was closed. */
    public MessageListBean(String account, ChatManager chatManager) {
        this.accountOther = account;
        this.messageBeanList = new ArrayList<>();
        List<RtmMessage> pooled = chatManager.messagePool.messages.get(account);
        if (pooled != null) {
            // One colour is drawn for the whole batch, so all pooled messages of this peer share
            // it; nextInt(6) gives an index from 0 to 5 into the six-entry table. The pool entry
            // is only read here and is left in place.
            int background = MessageUtil.backgrounds[MessageUtil.random.nextInt(MessageUtil.backgrounds.length)];
            for (RtmMessage message : pooled) {
                messageBeanList.add(new MessageBean(account, message, false, background));
            }
        }
    }

    public String getAccountOther() {
        return accountOther;
    }

    public List<MessageBean> getMessageBeanList() {
        return messageBeanList;
    }
}
