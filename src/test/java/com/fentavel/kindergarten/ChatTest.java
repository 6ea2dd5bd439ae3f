/*
 * Runs the chat screen against the HTTP API and socket chat server from TestSupport.chatServer. A
 * second IM client, connected as the parent, sends and receives group messages. Tests open the
 * chat through the Message tab, send through its input views and inject replies through the parent
 * client. They then check the adapter's rows, the rendered texts and the server's chatRecords
 * table. tearDown closes the parent client, restarts a chat server a test has stopped, and resets
 * RxJavaPlugins, so each test begins with a live server.
 */
package com.fentavel.kindergarten;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentavel.kindergarten.adapter.ChatMessageAdapter;
import com.fentavel.kindergarten.http.RetrofitServiceManager;
import com.fentavel.kindergarten.im.ConnectStatusListener;
import com.fentavel.kindergarten.im.ImEventListener;
import com.fentavel.kindergarten.im.MessageType;
import com.fentavel.kindergarten.mvp.model.bean.AppMessage;
import com.fentavel.kindergarten.mvp.model.bean.GroupMember;
import com.fentavel.kindergarten.mvp.model.bean.User;
import com.fentavel.kindergarten.mvp.ui.activity.ChatActivity;
import com.fentavel.kindergarten.mvp.ui.activity.MainActivity;
import com.fentavel.kindergarten.mvp.ui.fragment.MessageFragment;
import com.freddy.im.IMSClientFactory;
import com.freddy.im.interf.IMSClientInterface;
import com.freddy.im.listener.IMSConnectStatusCallback;
import com.freddy.im.protobuf.MessageProtobuf;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import stubserver.ApiServer;
import stubserver.Store;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Chat: the teacher of class 11 on the screens, a parent of the class as a second IM client. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChatTest {
    /**
     * Holds the server's store, its files map and its chat server; chat is null while a test has
     * it stopped.
     */
    private ApiServer api;
    private TestScheduler clock;
    private IMSClientInterface parent;
    /**
     * Filled by the parent client's dispatch callback and polled from the test thread. A
     * copy-on-write list lets that iteration run while messages are being added.
     */
    private final List<MessageProtobuf.Msg> parentGot = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        api = TestSupport.chatServer();
        clock = TestSupport.fakeClock();
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.idle(); // ButterKnife re-enables clicks in a posted task
        if (parent != null) parent.close();
        if (api.chat == null) api.startChat(TestSupport.CHAT_PORT);
        RxJavaPlugins.reset();
    }

    private static User login(String phone, int role) {
        // Logs in straight through the service, blocking, and keeps the returned user, whose id
        // and token the IM client needs.
        return RetrofitServiceManager.getService().login(phone, "123456", role).blockingFirst().data;
    }

    /** The teacher starts the app logged in, opens the Message tab and taps her class. */
    private ChatActivity openChat() {
        return openChat("13800000005", 5, 1);
    }

    /** That user starts the app logged in, opens the Message tab, sees her groups and taps the first, 小一班. */
    private ChatActivity openChat(String phone, int role, int groupCount) {
        MainActivity main = TestSupport.start(phone, role, clock);
        ((ViewGroup) main.findViewById(R.id.bottom_bar)).getChildAt(1).performClick();
        RecyclerView groups = null;
        // Finds the MessageFragment's list among the attached fragments. If there is none, groups
        // stays null and the waitFor below throws.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MessageFragment) groups = f.getView().findViewById(R.id.recycler_view);
        }
        RecyclerView list = groups;
        TestSupport.waitFor("chat list", () -> list.getChildCount() > 0);
        // groupCount is how many groups this user belongs to; the teacher sees one and the login
        // with role 4 sees two.
        assertEquals(groupCount, list.getChildCount());
        assertEquals("小一班", ((TextView) list.getChildAt(0).findViewById(R.id.tv_chat_name)).getText().toString());
        list.getChildAt(0).performClick();
        return TestSupport.follow(main, ChatActivity.class);
    }

    private static List<AppMessage> rows(Activity chat) {
        return ((ChatMessageAdapter) ((RecyclerView) chat.findViewById(R.id.r_v_chat)).getAdapter()).getData();
    }

    private static List<String> shown(Activity chat) {
        List<String> texts = new ArrayList<>();
        TestSupport.texts(chat.findViewById(R.id.r_v_chat), texts);
        return texts;
    }

    /** The parent (user 1) logs in over HTTP and connects her own IM client. */
    private void parentConnects() throws Exception {
        User user = login("13800000003", 3);
        CountDownLatch connected = new CountDownLatch(1);
        parent = IMSClientFactory.getIMSClient();
        // The server list holds "host port" strings. The listener is built with the parent's user
        // id and token and records every message dispatched to it.
        parent.init(new Vector<>(java.util.Collections.singletonList("127.0.0.1 " + TestSupport.CHAT_PORT)),
                new ImEventListener(String.valueOf(user.getId()), user.getToken()) {
                    @Override
                    public void dispatchMsg(MessageProtobuf.Msg msg) {
                        parentGot.add(msg);
                    }
                }, new IMSConnectStatusCallback() {
                    public void onConnecting() {
                    }

                    public void onConnected() {
                        connected.countDown();
                    }

                    public void onConnectFailed() {
                    }
                });
        // Fails the test if onConnected has not been called within ten seconds.
        assertTrue(connected.await(10, TimeUnit.SECONDS));
    }

    private MessageProtobuf.Msg parentReceived(int contentType) {
        for (MessageProtobuf.Msg m : parentGot) {
            // Returns the first group-chat message of the given content type. The tests use 101
            // for text and 102 for photos.
            if (m.getHead().getMsgType() == MessageType.GROUP_CHAT.getCode() && m.getHead().getMsgContentType() == contentType) return m;
        }
        return null;
    }

    private void send(ChatActivity chat, String text) {
        ((EditText) chat.findViewById(R.id.et_content)).setText(text);
        View button = chat.findViewById(R.id.btn_send);
        // The send button has to be visible once text is in the box; a click on a hidden button
        // would prove nothing.
        assertEquals(View.VISIBLE, button.getVisibility());
        button.performClick();
    }

    @Test
    public void textsGoBothWaysAndTheSenderSeesTheSentReport() throws Exception {
        ChatActivity chat = openChat();
        parentConnects();
        TestSupport.waitFor("members saved", () -> LitePal.where("userId=?", "1").find(GroupMember.class).size() > 0);
        // connectStatus 3 is the value this test waits for before sending; 4 marks the failed
        // connection in the last test.
        TestSupport.waitFor("connected", () -> ConnectStatusListener.connectStatus == 3);

        send(chat, "明天带水杯");
        // The sent row starts with report 0 and moves to 1 later, so the report must be updated on
        // the shown row.
        assertEquals(0, rows(chat).get(0).getHead().getStatusReport());
        TestSupport.waitFor("sent report", () -> rows(chat).get(0).getHead().getStatusReport() == 1);
        TestSupport.waitFor("parent got it", () -> parentReceived(101) != null);
        assertEquals("明天带水杯", parentReceived(101).getBody());
        assertEquals("3", parentReceived(101).getHead().getFromId());

        parent.sendMsg(MessageProtobuf.Msg.newBuilder().setHead(MessageProtobuf.Head.newBuilder().setMsgId("p1")
                .setMsgType(MessageType.GROUP_CHAT.getCode()).setMsgContentType(101).setFromId("1").setToId("11"))
                .setBody("收到").build());
        TestSupport.waitFor("reply shown", () -> shown(chat).contains("收到"));
        assertTrue(shown(chat).contains("王妈妈"));
        // One record for the teacher's text and one for the reply.
        assertEquals(2, api.store.table("chatRecords").size());
    }

    @Test
    public void aMessageToAnotherOfTheUsersGroupsStaysOutOfThisChat() throws Exception {
        ChatActivity chat = openChat("13800000004", 4, 2);
        parentConnects();
        TestSupport.waitFor("connected", () -> ConnectStatusListener.connectStatus == 3);
        for (String group : new String[]{"12", "11"}) {
            // The message for 12 goes out first on the same connection, so once the message for 11
            // is shown, the one for 12 would already be on screen had the chat let it in.
            parent.sendMsg(MessageProtobuf.Msg.newBuilder().setHead(MessageProtobuf.Head.newBuilder().setMsgId("p" + group)
                    .setMsgType(MessageType.GROUP_CHAT.getCode()).setMsgContentType(101).setFromId("1").setToId(group))
                    .setBody("给" + group + "班").build());
        }
        TestSupport.waitFor("this class's message shown", () -> shown(chat).contains("给11班"));
        assertFalse(shown(chat).contains("给12班"));
    }

    @Test
    public void historyShowsTheNewestPageInOrderAndPullLoadsOlder() {
        for (int i = 1; i <= 35; i++) {
            // Odd i is sent by user 3 and even i by user 1. The first page shows the newest 30, m6
            // to m35, oldest first. The refresh then prepends m1 to m5.
            api.store.insert("chatRecords", Store.map("groupId", 11, "sendUserId", i % 2 == 0 ? 1 : 3,
                    "msgContent", "m" + i, "msgContentType", 101, "msgId", "h" + i));
        }
        ChatActivity chat = openChat();
        TestSupport.waitFor("first page", () -> rows(chat).size() == 30);
        assertEquals("m6", rows(chat).get(0).getBody());
        assertEquals("m35", rows(chat).get(29).getBody());
        SwipeRefreshLayout pull = chat.findViewById(R.id.swipe_refresh);
        assertTrue(pull.isEnabled());

        ((SwipeRefreshLayout.OnRefreshListener) chat).onRefresh();
        TestSupport.waitFor("older page", () -> rows(chat).size() == 35);
        List<String> bodies = new ArrayList<>();
        for (AppMessage m : rows(chat)) bodies.add(m.getBody());
        assertEquals("m1", bodies.get(0));
        assertEquals("m6", bodies.get(5));
        // The older page held fewer than 30 messages, and pulling is switched off after it.
        assertFalse(pull.isEnabled());
    }

    @Test
    public void photoIsUploadedAndReachesMembersAndHistoryAsItsAddress() throws Exception {
        ChatActivity chat = openChat();
        parentConnects();
        TestSupport.waitFor("connected", () -> ConnectStatusListener.connectStatus == 3);
        // Granted before the pick, so the chosen file can be read when the result comes back.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        byte[] picture = api.files.get("photo-401.jpg");
        File photo = new File(chat.getCacheDir(), "class_photo.jpg");
        Files.write(photo.toPath(), picture);

        chat.findViewById(R.id.iv_emo).performClick();
        assertEquals(View.VISIBLE, chat.findViewById(R.id.ll_emotion).getVisibility());
        chat.findViewById(R.id.iv_ad_takePhoto).performClick();
        Intent pick = shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        TestSupport.waitFor("parent got the photo", () -> parentReceived(102) != null);
        // The body members receive is host:port/files/name, with no scheme, while the history row
        // stores only the file name.
        assertEquals("127.0.0.1:" + api.port() + "/files/class_photo.jpg", parentReceived(102).getBody());
        assertArrayEquals(picture, api.files.get("class_photo.jpg"));
        Map<String, Object> stored = api.store.table("chatRecords").get(0);
        assertEquals("class_photo.jpg", stored.get("msgContent"));
        TestSupport.waitFor("sent report", () -> rows(chat).get(0).getHead().getStatusReport() == 1);

        // opened again, the chat shows the photo from its history
        ChatActivity again = Robolectric.buildActivity(ChatActivity.class, chat.getIntent()).setup().get();
        int colour = TestSupport.centre(BitmapFactory.decodeByteArray(picture, 0, picture.length));
        TestSupport.waitFor("the photo loaded", () -> {
            View row = TestSupport.row(again, R.id.r_v_chat, 0);
            Drawable shown = row == null ? null : ((ImageView) row.findViewById(R.id.iv_chat_content_image)).getDrawable();
            return shown instanceof BitmapDrawable && TestSupport.centre(((BitmapDrawable) shown).getBitmap()) == colour;
        });
    }

    @Test
    public void sendingWhileDisconnectedOnlyWarns() {
        api.chat.stop();
        // Cleared so tearDown starts the chat server again for the next test.
        api.chat = null;
        ChatActivity chat = openChat();
        TestSupport.waitFor("connect failed", () -> ConnectStatusListener.connectStatus == 4);

        send(chat, "有人吗");
        assertEquals("与服务器断开链接", TestSupport.lastToast());
        // Sending while disconnected adds no row and stores no record; it only shows the toast.
        assertTrue(rows(chat).isEmpty());
        assertTrue(api.store.table("chatRecords").isEmpty());
    }
}
