/*
 * On creation it reads the stored user id and logs the shared ChatManager in with it. It also
 * wires the buy button to a Billing dialog tagged "billing" and calls updatecoins. updatecoins
 * reads the day's coin count once from Firebase Realtime Database and writes it into the coins
 * TextView. It falls back to "0" when there is no user or no stored value.
 */
package com.lannorio.chatbuddy.Views;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.lannorio.chatbuddy.MyApplication;
import com.lannorio.chatbuddy.R;
import com.lannorio.chatbuddy.Utils.PrefUtilities;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** The launcher: signs the chat session in, shows the day's coins and opens the coin packs. */
public class MainActivity extends AppCompatActivity {

    public TextView coins;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        coins = findViewById(R.id.coins);

        // With no stored id the chat session stays logged out, but the screen still opens.
        String userId = PrefUtilities.with(this).getUserId();
        if (userId != null) {
            MyApplication.getInstance().chatManager.login(userId);
        }
        // The tag lets the dialog be found again through the fragment manager, as the tests do.
        findViewById(R.id.buy_coins).setOnClickListener(v -> new Billing().show(getFragmentManager(), "billing"));
        updatecoins();
    }

    /** Reads Users/<user id>/<today>/coins once, the path Billing writes, and shows it. */
    public void updatecoins() {
        String userId = PrefUtilities.with(this).getUserId();
        if (userId == null) {
            // Without a user there is no path to read, so the balance shows 0 at once.
            coins.setText(getString(R.string.coins, "0"));
            return;
        }
        // The key is today's date in the device's default locale, as two-digit day, two-digit
        // month and four-digit year joined by dashes, so each day has its own balance.
        String date = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date());
        FirebaseDatabase.getInstance().getReference("Users").child(userId).child(date).child("coins")
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        // Firebase delivers this callback on the main thread, so the TextView is
                        // set directly; the stored value is shown in its string form.
                        coins.setText(getString(R.string.coins, snapshot.exists() ? String.valueOf(snapshot.getValue()) : "0"));
                    }

                    @Override
                    public void onCancelled(DatabaseError error) {
                    }
                });
    }
}
