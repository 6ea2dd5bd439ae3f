/*
 * Runs the group chat screen for one group id taken from the launching intent. It loads stored
 * history page by page into a RecyclerView, and sends and receives live messages through ImClient,
 * ImSender and MessageBroadcaster. Outgoing text and images are added to the list at once; when a
 * status report with the same message id arrives, that row is updated. Images are picked and
 * compressed with TakePhoto, uploaded with UploadTaskManager, and sent only after the upload
 * returns a key. initData has to run first, because it sets groupId and creates the adapter that
 * every later callback writes into.
 */
package com.fentavel.kindergarten.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.fentavel.kindergarten.R;
import com.fentavel.kindergarten.base.BaseActivity;
import com.fentavel.kindergarten.common.UserManager;
import com.fentavel.kindergarten.event.ChatRecordView;
import com.fentavel.kindergarten.event.MessageBroadcaster;
import com.fentavel.kindergarten.http.Api;
import com.fentavel.kindergarten.im.ConnectStatusListener;
import com.fentavel.kindergarten.im.ImClient;
import com.fentavel.kindergarten.im.ImSender;
import com.fentavel.kindergarten.im.MessageConverter;
import com.fentavel.kindergarten.im.MessageType;
import com.fentavel.kindergarten.module.contract.GroupInfoView;
import com.fentavel.kindergarten.presenter.GroupPresenter;
import com.fentavel.kindergarten.adapter.ChatMessageAdapter;
import com.fentavel.kindergarten.mvp.model.bean.AppMessage;
import com.fentavel.kindergarten.mvp.model.bean.BaseMessage;
import com.fentavel.kindergarten.mvp.model.bean.ChatRecordsBean;
import com.fentavel.kindergarten.mvp.model.bean.GroupBean;
import com.fentavel.kindergarten.mvp.model.bean.GroupChatMessage;
import com.fentavel.kindergarten.mvp.model.bean.SingleMessage;
import com.fentavel.kindergarten.utils.InputBarHelper;
import com.fentavel.kindergarten.utils.MainThreadUtils;
import com.fentavel.kindergarten.utils.UploadTaskManager;
import com.fentavel.kindergarten.widget.RecordButton;
import com.fentavel.kindergarten.widget.StateButton;

import logging.core.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.LubanOptions;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.permission.PermissionManager;
import org.litepal.LitePal;

/**
 * The activity is its own listener for chat records, pull-to-refresh, group info, TakePhoto
 * results and permission invocations, so all these callbacks share the fields below.
 */
public class ChatActivity extends BaseActivity<GroupPresenter> implements ChatRecordView, SwipeRefreshLayout.OnRefreshListener, GroupInfoView, TakePhoto.TakeResultListener, org.devio.takephoto.permission.InvokeListener {
    @BindView(R.id.top_bar)
    QMUITopBar topBar;
    @BindView(R.id.ll_content)
    LinearLayout mLlContent;
    @BindView(R.id.r_v_chat)
    RecyclerView mRvChat;
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.rl_bottom_layout)
    RelativeLayout mRlBottomLayout;
    @BindView(R.id.iv_add)
    ImageView mIvAdd;
    @BindView(R.id.iv_emo)
    ImageView mIvEmo;
    @BindView(R.id.btn_send)
    StateButton mBtnSend;
    @BindView(R.id.iv_audio)
    ImageView mIvAudio;
    @BindView(R.id.btn_audio)
    RecordButton mBtnAudio;
    @BindView(R.id.ll_emotion)
    LinearLayout mLlEmotion;
    @BindView(R.id.ll_add)
    LinearLayout mLlAdd;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefresh;
    /**
     * Holds -1 when the intent lacks the extra; initData closes the screen in that case, so the
     * other methods can rely on a real id.
     */
    private int groupId;
    private InputBarHelper keyboardHelper;
    private String className;
    /**
     * Null until initChat runs; showGroupInfo checks for that, and the other callbacks assume it
     * is set.
     */
    ChatMessageAdapter chatAdapter;
    /**
     * Last history page requested; onRefresh increments it before loading, so the first request
     * asks for page 1.
     */
    private int pageIndex = 0;
    private TakePhoto takePhoto;
    /**
     * Read once when the activity is constructed. It serves as the ImClient login id and as the
     * sender id of every outgoing message.
     */
    String userId = String.valueOf(UserManager.getInstance().getUser().getId());
    /**
     * The same array is used to register in initChat and to unregister in onDestroy, so both calls
     * cover exactly these three topics.
     */
    private static final String[] messageTopics = { "chat_group_message", "chat_single_message", "chat_status_report" };
    /**
     * JSON array with a single server entry on port 10255, passed to ImClient.init.
     */
    String serverUrls = "[{\"host\":\"" + Api.getBaseChatUrl() + "\", \"port\":10255}]";

    @Override
    protected GroupPresenter createPresenter() {
        return new GroupPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fra_group_chat_layout;
    }

    @Override
    public void initView() {
    }

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        // A missing extra yields -1, which the check below treats as invalid.
        groupId = intent.getIntExtra("groupId", -1);
        className = intent.getStringExtra("className");
        if (groupId == -1) {
            showToast("群组信息错误");
            finish();
            // Returning here keeps the chat client, the adapter and the history load from starting
            // for an invalid group.
            return;
        }
        //设置标题
        if (className != null) {
            topBar.setTitle(className);
        } else {
            topBar.setTitle("聊天");
        }
        topBar.addLeftImageButton(R.mipmap.ic_back, R.id.back).setOnClickListener(v -> {
            finish();
        });

        // TakePhoto is created and configured here, before any pick can happen.
        applyCompressConfig(getTakePhoto());
        // initChat must run before onRefresh, because the history callback writes into the adapter
        // that initChat creates.
        initChat();
        // Both branches below make the same two calls: they load the first history page and the
        // member list.
        List<GroupBean> groupBeans = LitePal.where("groupId=?", String.valueOf(groupId)).find(GroupBean.class);
        if (groupBeans == null) {
            Logger.tag("ChatActivity").debug("没有群组信息");
            onRefresh();
            presenter.loadMember(groupId);

        } else {
            onRefresh();
            presenter.loadMember(groupId);

        }

    }

    /**
     * Creates the TakePhoto instance lazily, wrapped by TakePhotoInvocationHandler so that its
     * calls pass through invoke for permission checks. It reapplies Luban compression (at most
     * 1920 by 1080, max size 100000) on every call, so each caller gets a configured instance.
     */
    private TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) org.devio.takephoto.permission.TakePhotoInvocationHandler.of(this).bind(new org.devio.takephoto.app.TakePhotoImpl(this, this));
        }
        LubanOptions.Builder builder = new LubanOptions.Builder();
        builder.setMaxWidth(1920);
        builder.setMaxHeight(1080);
        builder.setMaxSize(100000);
        CompressConfig config = CompressConfig.ofLuban(builder.create());
        takePhoto.onEnableCompress(config, true);
        return takePhoto;
    }

    /**
     * Connects ImClient with the user's id and token and subscribes to the three topics. It then
     * builds the empty list and hooks up pull-to-refresh before wiring the input bar.
     */
    private void initChat() {
        ImClient.getInstance().init(userId, UserManager.getInstance().getUser().getToken(), serverUrls, 1);
        MessageBroadcaster.register(this, messageTopics);
        chatAdapter = new ChatMessageAdapter(this, new ArrayList<>());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRvChat.setLayoutManager(linearLayoutManager);
        mRvChat.setAdapter(chatAdapter);
        mSwipeRefresh.setOnRefreshListener(this);
        initListeners();
    }

    private void initListeners() {
        // InputBarHelper receives every input-area view so it can switch between keyboard, panels
        // and voice mode; all of these views must already be bound when this runs.
        keyboardHelper = InputBarHelper.create(this);
        keyboardHelper.setInputContainer(mLlContent);
        keyboardHelper.setSendButton(mBtnSend);
        keyboardHelper.bindInputText(mEtContent);
        keyboardHelper.setExtraPanel(mRlBottomLayout);
        keyboardHelper.setToolPanel(mLlEmotion);
        keyboardHelper.setRecordPanel(mLlAdd);
        keyboardHelper.bindVoiceToggle(mIvAdd);
        keyboardHelper.bindMoreIcon(mIvEmo);
        keyboardHelper.setRecordButton(mBtnAudio);
        keyboardHelper.bindModeIcon(mIvAudio);

        mRvChat.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            // The list got shorter from below. The scroll is posted so it runs after the new
            // layout, and it is skipped on an empty list, where the last index would be -1.
            if (bottom < oldBottom) {
                mRvChat.post(() -> {
                    if (chatAdapter.getItemCount() > 0) {
                        mRvChat.smoothScrollToPosition(chatAdapter.getItemCount() - 1);
                    }
                });
            }
        });
        // Any touch on the list closes the keyboard and panels and resets the emoji icon;
        // returning false lets the list still scroll.
        mRvChat.setOnTouchListener((v, event) -> {
            keyboardHelper.hideExtraPanel(false);
            keyboardHelper.hideKeyboard();
            mEtContent.clearFocus();
            mIvEmo.setImageResource(R.mipmap.facial_expression);
            return false;
        });

        //设置语音录制完成时回调
        mBtnAudio.setOnFinishedRecordListener((audioPath, time) -> {
            new File(audioPath).exists();
        });

    }

    /**
     * Scrolls to the bottom, then gives each row whose msgId matches the message's statusReport
     * (1 once the server's sent report arrives) and redraws it.
     */
    final void updateMessageStatus(AppMessage message) {
        Logger.tag("ChatActivity").debug("updateMsg");
        // Scrolling happens first so a just-added row is in view.
        mRvChat.scrollToPosition(chatAdapter.getItemCount() - 1);
        // Every row is checked, so all rows sharing a msgId get the same status.
        for (int i = 0; i < chatAdapter.getData().size(); i++) {
            AppMessage item = chatAdapter.getData().get(i);
            if (message.getHead().getMsgId().equals(item.getHead().getMsgId())) {
                item.getHead().setStatusReport(message.getHead().getStatusReport());
                chatAdapter.notifyItemChanged(i);
            }
        }

    }

    /**
     * Fills in the fields shared by text and image messages. The random UUID is what
     * updateMessageStatus later matches on. The timestamp is in seconds, so for example 5,250 ms
     * becomes 5.
     */
    private GroupChatMessage createGroupChatMessage() {
        GroupChatMessage message = new GroupChatMessage();
        //设置消息id
        message.setMsgId(UUID.randomUUID().toString());
        message.setFromId(userId);
        Logger.tag("chatAdapter").debug("msg_sendId--" + userId);
        //设置消息接收方
        message.setToId(String.valueOf(groupId));
        //设置时间戳
        message.setTimestamp(System.currentTimeMillis() / 1000);
        //设置消息类型
        message.setMsgType(MessageType.GROUP_CHAT.getValue());
        return message;
    }

    /**
     * Sends only when connectStatus equals 3 and otherwise just shows a toast. The row first shows
     * the local image path; once the upload succeeds, the same message object is sent with its
     * content replaced by the upload key.
     */
    private void sendImageMsg(String imagePath) {
        Logger.tag("ChatActivity").debug("sendImageMsg");
        if (ConnectStatusListener.connectStatus == 3) {
            GroupChatMessage message = createGroupChatMessage();
            //消息类型
            message.setMsgContentType(MessageType.MessageContentType.IMAGE.getValue());
            message.setContent(imagePath);
            // The row is added before the upload starts, so the image appears immediately.
            chatAdapter.addMessage(MessageConverter.fromBaseMessage(message));
            updateMessageStatus(MessageConverter.fromBaseMessage(message));
            UploadTaskManager.getInstance().upload(MessageConverter.fromBaseMessage(message), (key, info, res) -> {
                Logger.tag("ChatActivity").debug("key==" + key);
                // A failed upload (or token request) sends nothing.
                if (!info.isOK()) {
                    return;
                }
                //设置消息内容
                message.setContent(key);
                // Sent from the upload callback after the content was switched to the key, so the
                // sent message carries the key rather than the local path.
                ImSender.getInstance().send(message);

            });


        } else {
            Logger.tag("ChatActivity").debug("与服务器断开链接");
            showToast("与服务器断开链接");
        }

    }

    /**
     * Uses the same connection check as sendImageMsg. Text needs no upload, so the message is
     * added and sent in one step.
     */
    private void sendTextMsg(String text) {
        if (ConnectStatusListener.connectStatus == 3) {
            BaseMessage message = createGroupChatMessage();
            message.setMsgContentType(MessageType.MessageContentType.TEXT.getValue());
            message.setContent(text);
            // The message is shown locally before send is called; the row is marked sent when
            // the server's status report arrives.
            chatAdapter.addMessage(MessageConverter.fromBaseMessage(message));
            updateMessageStatus(MessageConverter.fromBaseMessage(message));
            ImSender.getInstance().send(message);
        } else {
            showToast("与服务器断开链接");
        }
    }


    @Override
    public void showChatRecords(ChatRecordsBean chatRecordsBean) {
        // Stops the spinner whatever the page holds.
        mSwipeRefresh.setRefreshing(false);
        List<ChatRecordsBean.RecordsBean> list = chatRecordsBean.getList();
        // On the last page pull-to-refresh is turned off, so onRefresh cannot request pages past
        // the end.
        if (!chatRecordsBean.isHasNextPage()) {
            mSwipeRefresh.setEnabled(false);
        }
        List<AppMessage> appMessages = new ArrayList<>();
        for (ChatRecordsBean.RecordsBean item : list) {
            // Only id, sender, content and content type are copied from each record.
            BaseMessage message = new BaseMessage();
            message.setMsgId(String.valueOf(item.getId()));
            message.setFromId(String.valueOf(item.getSendUserId()));
            message.setContent(item.getMsgContent());
            message.setMsgContentType(item.getMsgContentType());
            appMessages.add(MessageConverter.fromBaseMessage(message));
        }
        // The list is reversed and inserted at position 0, so older pages stack above the rows
        // already shown. For example, records [r1, r2, r3] go in as r3, r2, r1 ahead of the
        // current first row.
        Collections.reverse(appMessages);
        chatAdapter.addMessages(0, appMessages);
    }

    @Override
    public void showGroupInfo(GroupBean groupInfo) {
        // Member info may arrive before initChat has created the adapter.
        if (chatAdapter != null) {
            chatAdapter.setGroup(groupInfo);
        }
    }

    /**
     * May be called off the main thread, so adapter work is posted there. Topics not listed below,
     * and group messages to another group, are ignored.
     */
    @Override
    public void onMessageReceived(String topic, int messageId, int status, Object data) {
        Runnable runnable;
        switch (topic) {
            case "chat_group_message":
                GroupChatMessage chatMessage = (GroupChatMessage) data;
                // Group messages for a different group are dropped before anything is posted.
                if (!String.valueOf(groupId).equals(chatMessage.getToId())) {
                    return;
                }
                runnable = () -> {
                    chatAdapter.addMessage(MessageConverter.fromBaseMessage(chatMessage));
                    updateMessageStatus(MessageConverter.fromBaseMessage(chatMessage));
                };
                break;
            case "chat_single_message":
                SingleMessage singleMessage = (SingleMessage) data;
                runnable = new ChatMessageRunnable(this, singleMessage);
                break;
            case "chat_status_report":
                // A status report carries an AppMessage whose msgId and statusReport drive the row
                // update.
                runnable = () -> updateMessageStatus((AppMessage) data);
                break;
            default:
                return;
        }
        // Each call posts at most one runnable, and the adapter changes it makes run on the main
        // thread.
        MainThreadUtils.post(runnable);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // TakePhoto sees the result first, so a picked image reaches takeSuccess.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // TakePhoto restores its saved state before the base class handles creation.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initChat for the same topics.
        MessageBroadcaster.unregister(this, messageTopics);
    }

    @Override
    public void onRefresh() {
        // The call from initData asks for page 1 and each pull asks for the next page, 30 records
        // per page.
        pageIndex++;
        presenter.loadChatRecords(groupId, pageIndex, 30);
    }

    /**
     * Applies the same Luban settings as getTakePhoto to the given instance.
     */
    public void applyCompressConfig(TakePhoto takePhoto) {
        LubanOptions.Builder builder = new LubanOptions.Builder();
        builder.setMaxWidth(1920);
        builder.setMaxHeight(1080);
        builder.setMaxSize(100000);
        CompressConfig config = CompressConfig.ofLuban(builder.create());
        takePhoto.onEnableCompress(config, true);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // pendingImage, saved by invoke when a permission had to be requested, lets TakePhoto
        // resume the action that was waiting.
        PermissionManager.handlePermissionsResult(this, PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults), pendingImage, this);
    }

    /**
     * Set only when invoke returns WAIT.
     */
    private org.devio.takephoto.model.InvokeParam pendingImage;

    @Override
    public PermissionManager.TPermissionType invoke(org.devio.takephoto.model.InvokeParam image) {
        // Checks the permissions that the requested TakePhoto method needs; the proxy from
        // getTakePhoto routes calls here.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(org.devio.takephoto.model.TContextWrap.of(this), image.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.pendingImage = image;
        }
        return type;
    }

    @Override
    public void takeSuccess(TResult result) {
        String iconPath = result.getImage().getOriginalPath();
        Logger.tag("ChatActivity").debug("takeSuccess==" + iconPath);
        // sendImageMsg touches the adapter, so it is run on the UI thread.
        runOnUiThread(() -> sendImageMsg(iconPath));
    }

    /**
     * A failed or cancelled pick does nothing.
     */
    @Override
    public void takeFail(TResult result, String msg) {
    }

    @Override
    public void takeCancel() {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Lets TakePhoto store its state alongside the activity's state.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @OnClick({R.id.btn_send, R.id.iv_ad_takePhoto, R.id.iv_ad_image, R.id.iv_ad_audio, R.id.iv_ad_more})
    public void onViewClicked(View view) {
        // Only the send button and iv_ad_takePhoto act; the other bound ids fall to default and do
        // nothing.
        switch (view.getId()) {
            case R.id.btn_send:
                sendTextMsg(mEtContent.getText().toString());
                // The field is cleared after its text was read, whether or not a message went out.
                mEtContent.setText("");
                break;
            case R.id.iv_ad_takePhoto:
                // Opens the gallery picker; the result comes back through onActivityResult and
                // takeSuccess.
                getTakePhoto().onPickFromGallery();

                keyboardHelper.hideExtraPanel(false);
                break;
            default:
                break;
        }
    }
}
