/*
 * Runs a peer chat or an RTM channel chat screen on top of the Agora RTM client held by the
 * application's ChatManager. onCreate reads the intent. In chat mode it restores this peer's
 * messages from MessageUtil and the session. Otherwise it creates and joins a channel. onDestroy
 * undoes this: it saves the list back or leaves and releases the channel, and in both cases
 * removes the client listener it registered. RTM events are posted to the UI thread as task
 * objects. Images flow from a picker launcher into a crop launcher. A native ad is requested when
 * configured, and the end-chat dialog shows it once nativeAd is set.
 */
package com.lannorio.chatbuddy.Views;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.signature.AndroidResourceSignature;
import com.bumptech.glide.signature.ApplicationVersionSignature;
import com.bumptech.glide.signature.ObjectKey;
import com.canhub.cropper.CropImageContract;
import com.canhub.cropper.CropImageContractOptions;
import com.canhub.cropper.CropImageOptions;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.zzbnv;
import com.google.android.gms.internal.ads.zzbrk;
import com.google.android.gms.internal.ads.zzbzt;
import com.google.firebase.FirebaseApp;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.internal.Util;
import com.lannorio.chatbuddy.Agora.model.MessageBean;
import com.lannorio.chatbuddy.Agora.model.MessageListBean;
import com.lannorio.chatbuddy.MyApplication;
import com.lannorio.chatbuddy.R;

import adapter.MessageAdapter;

import rtm.ChatManager;

import io.agora.rtm.RtmChannel;
import io.agora.rtm.RtmChannelAttribute;
import io.agora.rtm.RtmChannelListener;
import io.agora.rtm.RtmChannelMember;
import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmClientListener;
import io.agora.rtm.RtmMessage;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import message.MessageUtil;

import util.ActivityHelper;
import util.KeyboardHelper;
import util.MessageAdapterCallback;
import util.PermissionHelper;
import util.PreferenceHelper;

import listener.BlockUserClickListener;
import listener.ChannelMessageTask;
import listener.ConnectionStateTask;
import listener.CropResultCallback;
import listener.EndChatClickListener;
import listener.JoinChannelCallback;
import listener.MemberJoinedTask;
import listener.MemberLeftTask;
import listener.NativeAdListener;
import listener.PeerMessageTask;
import listener.ReportUserClickListener;
import listener.SelectChatClickListener;
import listener.SelectImageClickListener;
import listener.ShowRemainingTask;
import listener.ToastTask;

import o4.d3_2;
import o4.e3_2;
import o4.i0_2;
import o4.l_2;
import o4.r_2;


public class ChatActivity extends AppCompatActivity implements MessageAdapterCallback {

    public final String TAG = ChatActivity.class.getSimpleName();
    public MessageAdapter messageAdapter;
    /**
     * Holds MessageBean items, shared with messageAdapter and scanned by getAccountBackground. In
     * chat mode onDestroy hands it back to MessageUtil.
     */
    public ArrayList messages = new ArrayList();
    public RecyclerView messageList;
    public EditText messageEditText;

    /**
     * Replaced in onCreate by the "userId" extra, which makes it null when the extra is absent.
     */
    public String userId = "";
    /**
     * Set only in chat mode; in channel mode it stays empty because the same extra is used as the
     * channel name.
     */
    public String targetName = "";

    public PreferenceHelper prefs;
    public RtmClient rtmClient;
    public RtmChannel rtmChannel;

    public PhotoView bigImageView;

    /**
     * Loads the URI into the full-screen PhotoView with Glide, then swaps the chat view for the
     * image container; close_btn swaps them back. The keyboard is hidden first so it does not
     * cover the image.
     */
    public final void showImage(Uri image) {
        KeyboardHelper.hideKeyboard(this);
        RequestManager requestManager = Glide.with(getApplicationContext());
        Objects.requireNonNull(requestManager);
        // Builds a Drawable request from the RequestManager's own Glide instance and context.
        RequestBuilder requestBuilder = new RequestBuilder<>(requestManager.glide, requestManager, Drawable.class, requestManager.context);
        RequestBuilder request = requestBuilder.load(image);

        // Resource URIs get a signature tied to the app version and night mode
        if (image != null && "android.resource".equals(image.getScheme())) {

            // Resource drawables are decoded against the app theme so themed attributes in them
            // resolve.
            BaseRequestOptions themedOptions = request.theme(requestBuilder.context.getTheme());

            Context context = requestBuilder.context;

            String packageName = context.getPackageName();
            // Version keys are cached per package in a shared map, so the package lookup below
            // runs only on a cache miss.
            Key signature = ApplicationVersionSignature.PACKAGE_NAME_TO_KEY.get(packageName);

            // On a miss the key is built from the installed versionCode, so a new app version gets
            // new cache entries for resource images.
            if (signature == null) {
                PackageInfo packageInfo = null;
                try {
                    packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                } catch (PackageManager.NameNotFoundException e) {
                    Log.e("AppVersionSignature", "Cannot resolve info for" + context.getPackageName(), e);
                }

                String versionCode = "";
                if (packageInfo != null) {
                    versionCode = String.valueOf(packageInfo.versionCode);
                } else {
                    // When package info can't be read, a random UUID is used so that no earlier
                    // cache entry can match.
                    versionCode = UUID.randomUUID().toString();
                }

                ObjectKey versionSignature = new ObjectKey(versionCode);
                // putIfAbsent keeps whichever key was stored first. It returns null only when this
                // call stored the new key, and in that case the new key is used.
                signature = ApplicationVersionSignature.PACKAGE_NAME_TO_KEY.putIfAbsent(packageName, versionSignature);
                if (signature == null) {
                    signature = versionSignature;
                }
            }

            // Resource images loaded in the day and night themes do not share a cache entry.
            int nightMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
            // Mixes the night-mode bits into the key. For example, UI_MODE_NIGHT_YES (0x20) with
            // version 12 gives a different signature than UI_MODE_NIGHT_NO (0x10) with version 12.
            request = (RequestBuilder) themedOptions.signature(new AndroidResourceSignature(nightMode, signature));
        }

        // Non-resource URIs reach this point with no signature and use Glide's default cache key.
        request.into(bigImageView);
        imageContainer.setVisibility(View.VISIBLE);
        chatView.setVisibility(View.GONE);

    }

    /**
     * Launched by openImagePicker; its callback forwards the chosen URI to cropLauncher.
     */
    public ActivityResultLauncher pickLauncher;
    /**
     * Its result is handled by the CropResultCallback created in onCreate.
     */
    public ActivityResultLauncher cropLauncher;

    public ImageView selectionImageButton;
    public ImageView selectionChatButton;

    public View chatView, imageContainer;
    /**
     * Read from the SELECTED preference in onCreate; null when unset.
     */
    public String selectedId;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        prefs = new PreferenceHelper(ChatActivity.this);

        // Both launchers are registered during onCreate, because the activity-result API rejects
        // registration once the activity has started.
        cropLauncher = registerForActivityResult(new CropImageContract(), new CropResultCallback(this, 7));

        pickLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            ActivityResult activityResult = (ActivityResult) result;
            // A cancelled pick returns no data, so nothing is launched; only a non-null content
            // URI goes on to cropping.
            if (activityResult.getData() != null && activityResult.getData().getData() != null) {
                Uri selectedImage = activityResult.getData().getData();
                CropImageOptions cropOptions = new CropImageOptions();
                // The cropper gets the picked URI, with the gallery source on and the camera
                // source off.
                cropOptions.imageSourceIncludeGallery = true;
                cropOptions.imageSourceIncludeCamera = false;
                CropImageContractOptions contractOptions = new CropImageContractOptions(selectedImage, cropOptions);
                cropLauncher.launch(contractOptions);
            }
        });

        // Resolves the FirebaseStorage instance for the default app's bucket, then builds the root
        // reference kept in storageReference.
        FirebaseApp app = FirebaseApp.getInstance();
        app.checkNotDeleted();
        String bucket = app.options.storageBucket;
        FirebaseStorage storage;
        // With no configured bucket, the instance is created without a URL, and the empty-name
        // check below throws if it still has no bucket name.
        if (bucket == null) {
            storage = FirebaseStorage.getInstanceImpl(app, null);
        } else {
            try {
                app.checkNotDeleted();
                storage = FirebaseStorage.getInstanceImpl(app, Util.normalize("gs://" + app.options.storageBucket));
            } catch (UnsupportedEncodingException e) {
                Log.e("FirebaseStorage", "Unable to parse bucket:" + bucket, e);
                throw new IllegalArgumentException("The storage Uri could not be parsed.");
            }
        }
        if (TextUtils.isEmpty(storage.mBucketName)) {
            throw new IllegalStateException("FirebaseApp was not initialized with a bucket name.");
        }
        Uri storageUri = new Uri.Builder().scheme("gs").authority(storage.mBucketName).path("/").build();
        Preconditions.checkNotNull(storageUri, "uri must not be null");
        String bucketName = storage.mBucketName;
        // The URI was built from the same bucket name, so this match holds by construction.
        Preconditions.checkArgument(TextUtils.isEmpty(bucketName) || storageUri.getAuthority().equalsIgnoreCase(bucketName),
                "The supplied bucketname does not match the storage bucket of the current instance.");

        storageReference = new StorageReference(storageUri, storage);

        // The session is app-wide. The listener added here is removed in onDestroy; otherwise the
        // session would keep calling into this activity after it is gone.
        session = MyApplication.getInstance().chatManager;
        rtmClient = session.rtmClient;
        clientListener = new RtmClientListenerImpl();
        session.clientListeners.add(clientListener);

        Intent intent = getIntent();

        // chatMode defaults to true, so an intent without this extra opens a peer chat.
        isChatMode = intent.getBooleanExtra("chatMode", true);
        userId = intent.getStringExtra("userId");
        // The "targetName" extra is the peer name in chat mode and the channel name otherwise.
        String channelName = intent.getStringExtra("targetName");


        selectedId = prefs.getString("SELECTED", null);
        selectionImageButton = findViewById(R.id.selection_img_btn);
        selectionChatButton = findViewById(R.id.selection_chat_btn);
        chatView = findViewById(R.id.chat_view);
        imageContainer = findViewById(R.id.image_view);

        findViewById(R.id.close_btn).setOnClickListener(v -> {
            imageContainer.setVisibility(View.GONE);
            chatView.setVisibility(View.VISIBLE);
        });

        selectionImageButton.setOnClickListener(new SelectImageClickListener(this));

        selectionChatButton.setOnClickListener(new SelectChatClickListener(this));

        if (isChatMode) {
            targetName = channelName;
            // Messages saved for this peer by an earlier ChatActivity are taken out of
            // MessageUtil's list, so onDestroy can add a new entry without leaving a duplicate. An
            // index of -1 means nothing was saved.
            int idx = MessageUtil.findIndex(targetName);
            MessageListBean mb = idx > -1 ? MessageUtil.messageListBeans.remove(idx) : null;
            if (mb != null) {
                messages.addAll(mb.getMessageBeanList());
            }

            // A MessageListBean built from the session supplies more messages for this peer,
            // appended after the saved ones. The peer's entry in session.messagePool is then
            // removed.
            MessageListBean messageListBean = new MessageListBean(targetName, session);
            messages.addAll(messageListBean.getMessageBeanList());

            session.messagePool.messages.remove(targetName);
        } else {
            // A null channel ends the activity. finish() does not stop onCreate, so the setup
            // below still runs.
            rtmChannel = rtmClient.createChannel(channelName, new RtmChannelListenerImpl());
            if (rtmChannel == null) {
                finish();
            } else {
                Log.e("channel", rtmChannel + "");
                // Joining completes asynchronously and reports to JoinChannelCallback.
                rtmChannel.join(new JoinChannelCallback(this));
            }
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(1);
        linearLayoutManager.j1(1);
        // The adapter is created after messages is filled, so restored history shows on the first
        // layout.
        messageAdapter = new MessageAdapter(ChatActivity.this, messages, this);
        messageList = findViewById(R.id.message_list);
        messageList.setLayoutManager(linearLayoutManager);
        messageList.setAdapter(messageAdapter);
        messageEditText = findViewById(R.id.message_edittiext);
        bigImageView = findViewById(R.id.big_image);

        ActivityHelper.setUp(ChatActivity.this);
        ActivityHelper.applySettings(this);

        // The native ad is requested only when the NATIVE_ID preference holds a non-empty ad unit
        // ID.
        String ADMOB_NATIVE_ID = prefs.getString("NATIVE_ID", null);

        if (ADMOB_NATIVE_ID != null && !ADMOB_NATIVE_ID.isEmpty()) {
            o4.p_2 clientApi = r_2.f.b;
            zzbnv adapterCreator = new zzbnv();
            Objects.requireNonNull(clientApi);
            i0_2 adLoaderBuilder = (i0_2) new l_2(clientApi, this, ADMOB_NATIVE_ID, adapterCreator).d(this, false);
            NativeAdListener listener = new NativeAdListener(this);

            try {
                // A failure to attach the listener is logged, and loading continues.
                adLoaderBuilder.zzk(new zzbrk(listener));
            } catch (RemoteException e) {
                zzbzt.zzk("Failed to add google native ad listener", e);
            }

            AdLoader adLoader;
            try {
                // If building the loader fails, the fallback loader from the catch block is used,
                // so loadAd below still runs.
                adLoader = new AdLoader(this, adLoaderBuilder.zze());
            } catch (RemoteException e) {
                zzbzt.zzh("Failed to build AdLoader.", e);
                e3_2 e3 = new e3_2();
                adLoader = new AdLoader(this, new d3_2(e3));
            }

            AdRequest.Builder requestBuilder = new AdRequest.Builder();
            adLoader.loadAd(new AdRequest(requestBuilder));

        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().o();
    }

    /**
     * Kept in a field so onDestroy can remove the same instance from session.clientListeners.
     */
    public RtmClientListenerImpl clientListener;
    public ChatManager session;
    /**
     * true for a peer chat, false for an RTM channel. Set from the intent in onCreate and checked
     * again in onDestroy to decide the cleanup.
     */
    public boolean isChatMode = true;

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // Items from menu_chat are handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.menu_chat, menu);
        return true;
    }

    /**
     * Closes the screen directly, skipping the confirmation that back press shows.
     */
    public void onClickFinish(View view) {
        finish();
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Chat mode hands the current messages back to MessageUtil, so the next ChatActivity for
        // this peer can restore them in onCreate.
        if (isChatMode) {
            // 保存列表
            MessageListBean messageListBean = new MessageListBean(targetName, messages);
            MessageUtil.messageListBeans.add(messageListBean);
        } else if (rtmChannel != null) {
            // Channel mode leaves without a result callback and releases the channel. The null
            // check covers a failed createChannel.
            rtmChannel.leave(null);
            rtmChannel.release();
            rtmChannel = null;
        }

        session.clientListeners.remove(clientListener);
    }

    public static final int DEFAULT_FLAG;

    /**
     * Read by showEndChatDialog; while it is null, that dialog leaves the ad template untouched.
     */
    public NativeAd nativeAd;

    static {
        DEFAULT_FLAG = 0;
    }

    public StorageReference storageReference;


    @Override
    public final void onBackPressed() {
        // Back press never finishes directly; it first asks for confirmation.
        confirmEndChat();
    }

    /**
     * First step of ending a chat: in this non-cancelable dialog, yes dismisses it and opens
     * showEndChatDialog, and no only dismisses it.
     */
    public final void confirmEndChat() {
        AlertDialog.Builder builder = new AlertDialog.Builder(ChatActivity.this);
        View view = getLayoutInflater().inflate(R.layout.sure_to_end_chat_dialog, null);
        builder.setView(view);
        Button yesBtn = view.findViewById(R.id.yesBtn);
        Button noBtn = view.findViewById(R.id.noBtn);

        AlertDialog dialog = builder.create();
        // A transparent window background lets the custom layout's own shape show.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        try {
            // A failure to show is swallowed, and the button listeners below are still attached.
            dialog.show();
        } catch (Exception e) {
        }

        yesBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                showEndChatDialog(ChatActivity.this);
            }
        });

        noBtn.setOnClickListener(new DismissClickListener(dialog));

    }

    /**
     * Second step of ending a chat: a non-cancelable dialog with the native ad when one is set, a
     * progress bar and remaining layout passed to ShowRemainingTask after 500 ms, and the end-chat
     * button.
     */
    public static void showEndChatDialog(ChatActivity chatActivity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(chatActivity);
        View view = chatActivity.getLayoutInflater().inflate(R.layout.endchat_dialog, null);
        builder.setView(view);

        TemplateView myTemplate = null;
        if (chatActivity.nativeAd != null) {
            myTemplate = view.findViewById(R.id.my_template);
            myTemplate.setNativeAd(chatActivity.nativeAd);
            myTemplate.setVisibility(View.VISIBLE);
        }

        ProgressBar progressBar = view.findViewById(R.id.p1);
        View layout = view.findViewById(R.id.remaining_layout);
        TextView btn = view.findViewById(R.id.btnendchat);

        AlertDialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        try {
            dialog.show();
        } catch (Exception e) {
        }

        // new Handler() binds to the calling thread's looper, so this method is expected to run on
        // the UI thread.
        new Handler().postDelayed(new ShowRemainingTask(progressBar, layout), 500);

        btn.setOnClickListener(new EndChatClickListener(chatActivity));

    }

    @Override
    public final void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Request code 1 opens the picker when every result is granted. An empty grantResults
        // array also leaves permissionGranted true and opens it.
        switch (requestCode) {
            case 1:
                boolean permissionGranted = true;
                for (int i : grantResults) {
                    if (i != PackageManager.PERMISSION_GRANTED) {
                        permissionGranted = false;
                        break;
                    }
                }
                if (permissionGranted) {
                    openImagePicker();
                    return;
                } else if (ActivityCompat.shouldShowRequestPermissionRationale(ChatActivity.this, permissions[0])) {
                    PermissionHelper.showRationale(ChatActivity.this);
                } else {
                    androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(ChatActivity.this);
                    builder.P.mMessage = "Please enable the required permissions to continue using the app.";
                    builder.setPositiveButton("Settings", (dialog, which) -> {
                        dialog.dismiss();
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // Builds a URI of the form package:<this app's package>, which the
                        // details-settings screen expects.
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                        startActivity(intent);
                    });
                    builder.show();
                }
            // Case 1 falls through to here after its dialogs; code 100 does nothing.
            case 100: {
                break;
            }
        }
    }

    /**
     * Asks for any image type through ACTION_GET_CONTENT. The result goes through pickLauncher's
     * callback and on to cropping. It is called here after the permission grant.
     */
    public final void openImagePicker() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        pickLauncher.launch(intent);
    }


    /**
     * Registered with the shared session in onCreate. Each handled event is wrapped in a task
     * object and posted with runOnUiThread so the UI is touched only on the main thread.
     */
    public final class RtmClientListenerImpl implements RtmClientListener {

        /**
         * Gives the task classes, which receive this listener, access to the outer activity.
         */
        public final ChatActivity activity = ChatActivity.this;

        @Override
        public void onConnectionStateChanged(final int state, int reason) {
            ChatActivity.this.runOnUiThread(new ConnectionStateTask(this, state));
        }

        @Override
        public void onMessageReceived(final RtmMessage message, final String peerId) {
            // Peer messages reach PeerMessageTask together with the sender's id.
            ChatActivity.this.runOnUiThread(new PeerMessageTask(this, peerId, message, 1));
        }

        /**
         * Token expiry, presence and token-expired events are ignored.
         */
        @Override
        public void onTokenPrivilegeWillExpire() {

        }

        @Override
        public void onPeersOnlineStatusChanged(Map<String, Integer> map) {

        }

        @Override
        public void onTokenExpired() {

        }


    }

    /**
     * Passed to createChannel in channel mode. Message, join and leave events are posted to the UI
     * thread; member-count and attribute updates are ignored.
     */
    public final class RtmChannelListenerImpl implements RtmChannelListener {

        public final ChatActivity activity = ChatActivity.this;

        @Override
        public void onMemberCountUpdated(int i) {

        }

        @Override
        public void onAttributesUpdated(List<RtmChannelAttribute> list) {

        }

        @Override
        public void onMessageReceived(final RtmMessage rtmMessage, final RtmChannelMember fromMember) {
            // Channel messages reach ChannelMessageTask together with the sending member.
            ChatActivity.this.runOnUiThread(new ChannelMessageTask(this, fromMember, rtmMessage, 0));
        }

        @Override
        public void onMemberJoined(RtmChannelMember member) {
            // Only the event itself is forwarded; the joining member is not passed to the task.
            ChatActivity.this.runOnUiThread(new MemberJoinedTask(this, 1));
        }

        @Override
        public void onMemberLeft(RtmChannelMember member) {
            // As with joins, the leaving member is not passed on.
            ChatActivity.this.runOnUiThread(new MemberLeftTask(this, 3));
        }
    }


    /**
     * Returns the background of the first message from this account, so one sender keeps one
     * background. An unknown account gets a new random pick on each call until one of its messages
     * is in the list. A null account throws on equals.
     */
    public static int getAccountBackground(ChatActivity chatActivity, String account) {
        int background;
        for (int i = 0; i < chatActivity.messages.size(); i++) {
            if (account.equals(((MessageBean) chatActivity.messages.get(i)).getAccount())) {
                background = ((MessageBean) chatActivity.messages.get(i)).getBackground();
                return background;
            }
        }
        // Unknown account: pick a random background
        int[] backgrounds = MessageUtil.backgrounds;
        // For example, with 5 backgrounds, nextInt(5) gives an index from 0 to 4.
        background = backgrounds[MessageUtil.random.nextInt(backgrounds.length)];
        return background;
    }

    /**
     * Lets callers on any thread show text through ToastTask on the UI thread.
     */
    public static void runOnUi(ChatActivity chatActivity, String text) {

        chatActivity.runOnUiThread(new ToastTask(chatActivity, text, 1));

    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Report and block each show a non-cancelable confirmation whose yes button passes the
        // dialog to its listener and whose no button only dismisses. closechat reuses the
        // back-press confirmation. super is still called for every item.
        switch (item.getItemId()) {
            case R.id.report:
                AlertDialog.Builder builder = new AlertDialog.Builder(ChatActivity.this);
                View view = getLayoutInflater().inflate(R.layout.report_user_dialog, null);
                builder.setView(view);
                Button yesBtn = view.findViewById(R.id.yesBtn);
                Button noBtn = view.findViewById(R.id.noBtn);

                AlertDialog dialog = builder.create();
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setCancelable(false);
                try {
                    dialog.show();
                } catch (Exception e) {
                }

                yesBtn.setOnClickListener(new ReportUserClickListener(this, dialog));

                noBtn.setOnClickListener(new DismissClickListener(dialog));
                break;
            case R.id.block:

                AlertDialog.Builder builder2 = new AlertDialog.Builder(ChatActivity.this);
                View view2 = getLayoutInflater().inflate(R.layout.block_user_dialog, null);
                builder2.setView(view2);
                Button yesBtn2 = view2.findViewById(R.id.yesBtn);
                Button noBtn2 = view2.findViewById(R.id.noBtn);

                AlertDialog dialog2 = builder2.create();
                dialog2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog2.setCancelable(false);
                try {
                    dialog2.show();
                } catch (Exception e) {
                }

                yesBtn2.setOnClickListener(new BlockUserClickListener(this, dialog2));

                noBtn2.setOnClickListener(new DismissClickListener(dialog2));
                break;
            case R.id.closechat:
                confirmEndChat();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
