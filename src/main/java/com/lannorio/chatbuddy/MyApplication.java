/*
 * Creates the process-wide chat session at startup and exposes the application through a static
 * getter.
 */
package com.lannorio.chatbuddy;

import android.app.Application;

import com.google.firebase.FirebaseApp;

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
        // Set first so that activities created later can use getInstance; it is null before
        // onCreate runs. Firebase is initialised before the ChatManager, and a failure in
        // ChatManager's constructor propagates and stops startup.
        instance = this;
        FirebaseApp.initializeApp(this);
        chatManager = new ChatManager(this);
    }
}
