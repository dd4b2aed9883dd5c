package com.lannorio.chatbuddy;

import android.app.Application;

import rtm.ChatManager;

public class MyApplication extends Application {

    private static MyApplication instance;

    public ChatManager chatManager;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        n7.f.h(this);
        chatManager = new ChatManager(this);
    }
}
