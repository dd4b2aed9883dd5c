/*
 * Shows a bottom sheet of eight coin packs and adds coins to the user's total in Firebase Realtime
 * Database when the billing library reports a finished purchase. All wiring happens in
 * onCreateView: it inflates the cards, builds an IapConnector from three product lists, registers
 * a PurchaseServiceListener, then binds each card to the purchase of one coin product id. When a
 * purchase completes, the listener maps the product id to a coin amount, reads
 * Users/<userId>/<date>/coins once, writes the sum back and logs the new total under purchases. It
 * then shows a dialog whose button asks MainActivity to refresh its coin display and closes the
 * sheet. The date string and user id are captured once per view creation and shared by every
 * callback.
 */
package com.lannorio.chatbuddy.Views;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.lannorio.chatbuddy.R;
import com.lannorio.chatbuddy.Utils.PrefUtilities;
import com.limerse.iap.DataWrappers;
import com.limerse.iap.IapConnector;
import com.limerse.iap.PurchaseServiceListener;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Bottom sheet fragment for buying coin packs; the confirmation dialog casts requireActivity() to
 * MainActivity, so it must be shown from that activity or the button press throws
 * ClassCastException.
 */
public class Billing extends BottomSheetDialogFragment {

    /**
     * Tappable pack cards; card n (1 to 8) is bound at the end of onCreateView to the nth id of
     * consumablesList, from coins_30 up to coins_3700.
     */
    CardView card1, card2, card3, card4, card5, card6, card7, card8;
    /**
     * Point at the root nodes "Users" and "purchases"; they are assigned in onCreateView, and the
     * purchase callbacks that use them are only registered after that assignment.
     */
    private DatabaseReference mFirebaseUserDatabase, mFirebaseUserPurchaseDatabase;

    /**
     * The framework recreates fragments through a no-argument constructor, so any setup belongs in
     * onCreateView rather than here.
     */
    public Billing() {
        // Required empty public constructor
    }

    /**
     * Non-consumable and subscription ids are registered with the connector, but the purchase
     * listener below only credits the coin ids, so buying either of these adds no coins.
     */
    List<String> nonConsumablesList = Collections.singletonList("lifetime");
    List<String> subsList = Collections.singletonList("subscription");
    /**
     * One consumable id per card; every id here also needs a matching equals branch in
     * onProductPurchased, since an id without one is bought but never credited.
     */
    List<String> consumablesList = Arrays.asList("coins_30", "coins_50", "coins_80", "coins_240",
            "coins_370", "coins_750", "coins_1900", "coins_3700");


    /**
     * Builds the sheet's view and sets up billing and database access each time the view is
     * created, so each recreation builds a new connector and listener.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.activity_billing, container, false);

        // Both references are resolved from the default FirebaseDatabase instance; child paths are
        // appended per purchase inside the callbacks.
        mFirebaseUserDatabase = FirebaseDatabase.getInstance().getReference("Users");
        mFirebaseUserPurchaseDatabase = FirebaseDatabase.getInstance().getReference("purchases");

        // Each id must exist in activity_billing; a missing one makes findViewById return null and
        // the setOnClickListener calls at the end of this method throw.
        card1 = view.findViewById(R.id.card1);
        card2 = view.findViewById(R.id.card2);
        card3 = view.findViewById(R.id.card3);
        card4 = view.findViewById(R.id.card4);
        card5 = view.findViewById(R.id.card5);
        card6 = view.findViewById(R.id.card6);
        card7 = view.findViewById(R.id.card7);
        card8 = view.findViewById(R.id.card8);

        // Day-month-year text that becomes a path segment under the user node, so each calendar
        // day gets its own coins value; because it is computed once here, a purchase completed
        // after midnight while the sheet stays open is still credited under the earlier day's key.
        String date = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date());
        // Read from stored preferences; when it is null, every branch of the purchase listener
        // skips the database writes and the dialog, so the purchase goes uncredited.
        String myuserID = PrefUtilities.with(requireContext()).getUserId();

        // The connector gets the context plus the three id lists, and it reports results through
        // the listener added next.
        IapConnector iapConnector = new IapConnector(getContext(), nonConsumablesList, consumablesList, subsList,
                "YOUR_PLAY_LICENSE_KEY",
                true);

        // Registered before the cards are bound, so any purchase started by a card has a listener
        // ready to receive its result.
        iapConnector.addPurchaseListener(new PurchaseServiceListener() {
            // Picks the coin amount from the purchased id: coins_30 gives 30, coins_50 gives 60,
            // coins_80 gives 100, coins_240 gives 310, coins_370 gives 540, coins_750 gives 1100,
            // coins_1900 gives 2900 and coins_3700 gives 6000. An id matching no branch does
            // nothing.
            @Override
            public void onProductPurchased(@NonNull DataWrappers.PurchaseInfo purchaseInfo) {

                // Every branch below repeats the same read, add, write, log and dialog steps and
                // differs only in the added amount.
                if (purchaseInfo.getSku().equals("coins_30")) {
                    // The user id is the first path segment, so without it there is no node to
                    // update and the branch ends here.
                    if (myuserID != null) {
                        // A single-value listener gets the current value once and then detaches,
                        // so later changes to this node do not re-run the credit logic.
                        mFirebaseUserDatabase.child(myuserID).child(date).child("coins").addListenerForSingleValueEvent(new ValueEventListener() {
                            @Override
                            public void onDataChange(@NonNull DataSnapshot snapshot) {
                                // A missing node means no coins are recorded for this user on this
                                // date yet, so the else branch starts the total at the pack amount
                                // instead of adding to it.
                                if (snapshot.exists()) {
                                    // String.valueOf followed by parseInt reads either a numeric
                                    // node or the text written by the else branch, such as "30";
                                    // content that is not an integer throws NumberFormatException
                                    // inside the callback.
                                    int p = Integer.parseInt(String.valueOf(snapshot.getValue()));
                                    // Worked example: a stored 45 becomes 75 and is written back
                                    // as a number.
                                    p = p + 30;
                                    mFirebaseUserDatabase.child(myuserID).child(date).child("coins").setValue(p);
                                    // Logs the new running total, not the pack size, under
                                    // purchases/<date>/<current millis>/<userId>; in the example
                                    // above the logged value is 75.
                                    mFirebaseUserPurchaseDatabase.child(date).child(String.valueOf(System.currentTimeMillis())).child(myuserID).setValue(p);
                                } else {
                                    // First credit of the day: the node is created holding the
                                    // pack amount as text, and the purchase log gets the same
                                    // text.
                                    String p = "30";
                                    mFirebaseUserDatabase.child(myuserID).child(date).child("coins").setValue(p);
                                    mFirebaseUserPurchaseDatabase.child(date).child(String.valueOf(System.currentTimeMillis())).child(myuserID).setValue(p);
                                }
                                // Shown as soon as the writes are issued, without waiting for the
                                // database to confirm them; setCancelable(false) means only the
                                // positive button closes it.
                                new AlertDialog.Builder(getContext())
                                        .setMessage("Coins purchased successfully!")
                                        .setCancelable(false)
                                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                            // Refreshes the coin display in MainActivity first and
                                            // then dismisses the sheet, while requireActivity()
                                            // can still reach the host.
                                            public void onClick(DialogInterface dialog, int which) {
                                                ((MainActivity) requireActivity()).updatecoins();
                                                dismiss();
                                            }
                                        }).show();
                            }

                            @Override
                            public void onCancelled(@NonNull DatabaseError error) {

                            }
                        });
                    }
                } else if (purchaseInfo.getSku().equals("coins_50")) {
                    if (myuserID != null) {
                        // Same read-modify-write as the coins_30 branch, on the same user and date
                        // node.
                        mFirebaseUserDatabase.child(myuserID).child(date).child("coins").addListenerForSingleValueEvent(new ValueEventListener() {
                            @Override
                            public void onDataChange(@NonNull DataSnapshot snapshot) {
                                if (snapshot.exists()) {
                                    int p = Integer.parseInt(String.valueOf(snapshot.getValue()));
                                    // This branch adds 60; for example a stored 100 becomes 160,
                                    // and 160 is both written back and logged.
                                    p = p + 60;
                                    mFirebaseUserDatabase.child(myuserID).child(date).child("coins").setValue(p);
                                    mFirebaseUserPurchaseDatabase.child(date).child(String.valueOf(System.currentTimeMillis())).child(myuserID).setValue(p);
                                } else {
                                    // With no node for today the total starts at 60, stored as
                                    // text.
                                    String p = "60";
                                    mFirebaseUserDatabase.child(myuserID).child(date).child("coins").setValue(p);
                                    mFirebaseUserPurchaseDatabase.child(date).child(String.valueOf(System.currentTimeMillis())).child(myuserID).setValue(p);
                                }
                                // Same confirmation flow as the other branches: refresh coins in
                                // MainActivity, then close the sheet.
                                new AlertDialog.Builder(getContext())
                                        .setMessage("Coins purchased successfully!")
                                        .setCancelable(false)
                                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                ((MainActivity) requireActivity()).updatecoins();
                                                dismiss();
                                            }
                                        }).show();
                            }

                            @Override
                            public void onCancelled(@NonNull DatabaseError error) {

                            }
                        });
                    }
                } else if (purchaseInfo.getSku().equals("coins_80")) {
                    if (myuserID != null) {
                        // Reads the same coins node once before adding this pack's amount.
                        mFirebaseUserDatabase.child(myuserID).child(date).child("coins").addListenerForSingleValueEvent(new ValueEventListener() {
                            @Override
                            public void onDataChange(@NonNull DataSnapshot snapshot) {
                                if (snapshot.exists()) {
                                    int p = Integer.parseInt(String.valueOf(snapshot.getValue()));
                                    // This branch adds 100; a stored 45 becomes 145, which is
                                    // written back and logged.
                                    p = p + 100;
                                    mFirebaseUserDatabase.child(myuserID).child(date).child("coins").setValue(p);
                                    mFirebaseUserPurchaseDatabase.child(date).child(String.valueOf(System.currentTimeMillis())).child(myuserID).setValue(p);
                                } else {
                                    // No coins yet on this date, so the node starts at 100 as
                                    // text.
                                    String p = "100";
                                    mFirebaseUserDatabase.child(myuserID).child(date).child("coins").setValue(p);
                                    mFirebaseUserPurchaseDatabase.child(date).child(String.valueOf(System.currentTimeMillis())).child(myuserID).setValue(p);
                                }
                                new AlertDialog.Builder(getContext())
                                        .setMessage("Coins purchased successfully!")
                                        .setCancelable(false)
                                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                ((MainActivity) requireActivity()).updatecoins();
                                                dismiss();
                                            }
                                        }).show();
                            }

                            @Override
                            public void onCancelled(@NonNull DatabaseError error) {

                            }
                        });
                    }
                } else if (purchaseInfo.getSku().equals("coins_240")) {
                    if (myuserID != null) {
                        // Single read of the coins node for this user and date.
                        mFirebaseUserDatabase.child(myuserID).child(date).child("coins").addListenerForSingleValueEvent(new ValueEventListener() {
                            @Override
                            public void onDataChange(@NonNull DataSnapshot snapshot) {
                                if (snapshot.exists()) {
                                    int p = Integer.parseInt(String.valueOf(snapshot.getValue()));
                                    // This branch adds 310; for example a stored 90 becomes 400.
                                    p = p + 310;
                                    mFirebaseUserDatabase.child(myuserID).child(date).child("coins").setValue(p);
                                    mFirebaseUserPurchaseDatabase.child(date).child(String.valueOf(System.currentTimeMillis())).child(myuserID).setValue(p);
                                } else {
                                    // First purchase of the day starts the total at 310.
                                    String p = "310";
                                    mFirebaseUserDatabase.child(myuserID).child(date).child("coins").setValue(p);
                                    mFirebaseUserPurchaseDatabase.child(date).child(String.valueOf(System.currentTimeMillis())).child(myuserID).setValue(p);
                                }
                                new AlertDialog.Builder(getContext())
                                        .setMessage("Coins purchased successfully!")
                                        .setCancelable(false)
                                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                ((MainActivity) requireActivity()).updatecoins();
                                                dismiss();
                                            }
                                        }).show();
                            }

                            @Override
                            public void onCancelled(@NonNull DatabaseError error) {

                            }
                        });
                    }
                } else if (purchaseInfo.getSku().equals("coins_370")) {
                    if (myuserID != null) {
                        // Single read of the coins node for this user and date.
                        mFirebaseUserDatabase.child(myuserID).child(date).child("coins").addListenerForSingleValueEvent(new ValueEventListener() {
                            @Override
                            public void onDataChange(@NonNull DataSnapshot snapshot) {
                                if (snapshot.exists()) {
                                    int p = Integer.parseInt(String.valueOf(snapshot.getValue()));
                                    // This branch adds 540; a stored 60 becomes 600, and 600 is
                                    // logged under purchases.
                                    p = p + 540;
                                    mFirebaseUserDatabase.child(myuserID).child(date).child("coins").setValue(p);
                                    mFirebaseUserPurchaseDatabase.child(date).child(String.valueOf(System.currentTimeMillis())).child(myuserID).setValue(p);
                                } else {
                                    // With no existing node the total starts at 540 as text.
                                    String p = "540";
                                    mFirebaseUserDatabase.child(myuserID).child(date).child("coins").setValue(p);
                                    mFirebaseUserPurchaseDatabase.child(date).child(String.valueOf(System.currentTimeMillis())).child(myuserID).setValue(p);
                                }
                                new AlertDialog.Builder(getContext())
                                        .setMessage("Coins purchased successfully!")
                                        .setCancelable(false)
                                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                ((MainActivity) requireActivity()).updatecoins();
                                                dismiss();
                                            }
                                        }).show();
                            }

                            @Override
                            public void onCancelled(@NonNull DatabaseError error) {

                            }
                        });
                    }
                } else if (purchaseInfo.getSku().equals("coins_750")) {
                    if (myuserID != null) {
                        // Single read of the coins node for this user and date.
                        mFirebaseUserDatabase.child(myuserID).child(date).child("coins").addListenerForSingleValueEvent(new ValueEventListener() {
                            @Override
                            public void onDataChange(@NonNull DataSnapshot snapshot) {
                                if (snapshot.exists()) {
                                    int p = Integer.parseInt(String.valueOf(snapshot.getValue()));
                                    // This branch adds 1100; a stored 400 becomes 1500.
                                    p = p + 1100;
                                    mFirebaseUserDatabase.child(myuserID).child(date).child("coins").setValue(p);
                                    mFirebaseUserPurchaseDatabase.child(date).child(String.valueOf(System.currentTimeMillis())).child(myuserID).setValue(p);
                                } else {
                                    // No node yet, so 1100 is written as text to both the user
                                    // node and the purchase log.
                                    String p = "1100";
                                    mFirebaseUserDatabase.child(myuserID).child(date).child("coins").setValue(p);
                                    mFirebaseUserPurchaseDatabase.child(date).child(String.valueOf(System.currentTimeMillis())).child(myuserID).setValue(p);
                                }
                                new AlertDialog.Builder(getContext())
                                        .setMessage("Coins purchased successfully!")
                                        .setCancelable(false)
                                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                ((MainActivity) requireActivity()).updatecoins();
                                                dismiss();
                                            }
                                        }).show();
                            }

                            @Override
                            public void onCancelled(@NonNull DatabaseError error) {

                            }
                        });
                    }
                } else if (purchaseInfo.getSku().equals("coins_1900")) {
                    if (myuserID != null) {
                        // Single read of the coins node for this user and date.
                        mFirebaseUserDatabase.child(myuserID).child(date).child("coins").addListenerForSingleValueEvent(new ValueEventListener() {
                            @Override
                            public void onDataChange(@NonNull DataSnapshot snapshot) {
                                if (snapshot.exists()) {
                                    int p = Integer.parseInt(String.valueOf(snapshot.getValue()));
                                    // This branch adds 2900; a stored 100 becomes 3000, written
                                    // back and logged.
                                    p = p + 2900;
                                    mFirebaseUserDatabase.child(myuserID).child(date).child("coins").setValue(p);
                                    mFirebaseUserPurchaseDatabase.child(date).child(String.valueOf(System.currentTimeMillis())).child(myuserID).setValue(p);
                                } else {
                                    // First credit of the day starts the total at 2900.
                                    String p = "2900";
                                    mFirebaseUserDatabase.child(myuserID).child(date).child("coins").setValue(p);
                                    mFirebaseUserPurchaseDatabase.child(date).child(String.valueOf(System.currentTimeMillis())).child(myuserID).setValue(p);
                                }
                                new AlertDialog.Builder(getContext())
                                        .setMessage("Coins purchased successfully!")
                                        .setCancelable(false)
                                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                ((MainActivity) requireActivity()).updatecoins();
                                                dismiss();
                                            }
                                        }).show();
                            }

                            @Override
                            public void onCancelled(@NonNull DatabaseError error) {

                            }
                        });
                    }
                } else if (purchaseInfo.getSku().equals("coins_3700")) {
                    if (myuserID != null) {
                        // Single read of the coins node for this user and date.
                        mFirebaseUserDatabase.child(myuserID).child(date).child("coins").addListenerForSingleValueEvent(new ValueEventListener() {
                            @Override
                            public void onDataChange(@NonNull DataSnapshot snapshot) {
                                if (snapshot.exists()) {
                                    int p = Integer.parseInt(String.valueOf(snapshot.getValue()));
                                    // The largest pack adds 6000; a stored 1500 becomes 7500.
                                    p = p + 6000;
                                    mFirebaseUserDatabase.child(myuserID).child(date).child("coins").setValue(p);
                                    mFirebaseUserPurchaseDatabase.child(date).child(String.valueOf(System.currentTimeMillis())).child(myuserID).setValue(p);
                                } else {
                                    // No node yet, so the day's total starts at 6000 as text.
                                    String p = "6000";
                                    mFirebaseUserDatabase.child(myuserID).child(date).child("coins").setValue(p);
                                    mFirebaseUserPurchaseDatabase.child(date).child(String.valueOf(System.currentTimeMillis())).child(myuserID).setValue(p);
                                }
                                // Same dialog as every branch; the sheet closes only after
                                // updatecoins has run.
                                new AlertDialog.Builder(getContext())
                                        .setMessage("Coins purchased successfully!")
                                        .setCancelable(false)
                                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                ((MainActivity) requireActivity()).updatecoins();
                                                dismiss();
                                            }
                                        }).show();
                            }

                            @Override
                            public void onCancelled(@NonNull DatabaseError error) {

                            }
                        });
                    }
                }
            }

            @Override
            public void onProductRestored(@NonNull DataWrappers.PurchaseInfo purchaseInfo) {
            }

            @Override
            public void onPricesUpdated(@NonNull Map iapKeyPrices) {
            }
        });
        // Each tap only starts the billing flow for that card's id with the hosting activity;
        // coins are added later, when the connector calls onProductPurchased for the finished
        // purchase.
        card1.setOnClickListener(v -> iapConnector.purchase(getLifecycleActivity(), "coins_30"));
        // Second card buys coins_50, which the listener credits as 60 coins.
        card2.setOnClickListener(v -> iapConnector.purchase(getLifecycleActivity(), "coins_50"));
        card3.setOnClickListener(v -> iapConnector.purchase(getLifecycleActivity(), "coins_80"));
        // Fourth card buys coins_240, credited as 310 coins.
        card4.setOnClickListener(v -> iapConnector.purchase(getLifecycleActivity(), "coins_240"));
        card5.setOnClickListener(v -> iapConnector.purchase(getLifecycleActivity(), "coins_370"));
        card6.setOnClickListener(v -> iapConnector.purchase(getLifecycleActivity(), "coins_750"));
        card7.setOnClickListener(v -> iapConnector.purchase(getLifecycleActivity(), "coins_1900"));
        // Eighth card buys coins_3700, credited as 6000 coins.
        card8.setOnClickListener(v -> iapConnector.purchase(getLifecycleActivity(), "coins_3700"));


        // The inflated view is returned with all cards bound; billing results arrive later through
        // the listener registered above.
        return view;
    }
}
