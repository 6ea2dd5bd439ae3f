/*
 * Supplies the IM client with what it asks of the app: timing settings, handshake and heartbeat
 * messages, the two report message types, and where incoming messages go. dispatchMsg converts
 * each protobuf message with MessageConverter and routes it by msgType through
 * MessageHandlerFactory; types with no handler are logged and dropped. Handshake and heartbeat
 * heads both come from head, so each carries a fresh UUID id, a timestamp in seconds and, when
 * known, the user id. One instance serves one user, since userId and token are fixed at
 * construction.
 */
package com.fentavel.kindergarten.im;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.freddy.im.listener.OnEventListener;
import com.freddy.im.protobuf.MessageProtobuf;
import com.fentavel.kindergarten.im.handlers.MessageHandler;
import com.fentavel.kindergarten.im.handlers.MessageHandlerFactory;
import com.fentavel.kindergarten.mvp.model.bean.AppMessage;

import java.util.UUID;

/**
 * The app's side of the IM client for one user: the handshake carries the user id as fromId and
 * the token in extend ({"token":"..."}); received messages go to the handler for their type.
 */
public class ImEventListener implements OnEventListener {

    private static final String TAG = "ImEventListener";

    private final String userId;
    private final String token;

    public ImEventListener(String userId, String token) {
        this.userId = userId;
        this.token = token;
    }

    @Override
    public void dispatchMsg(MessageProtobuf.Msg msg) {
        // Converted before the lookup so handlers work on AppMessage rather than protobuf, and the
        // type is read from the converted head.
        AppMessage message = MessageConverter.fromProto(msg);
        MessageHandler handler = MessageHandlerFactory.getHandler(message.getHead().getMsgType());
        if (handler == null) {
            // With no handler the message is only logged at debug level and otherwise lost.
            Log.d(TAG, "没有处理器，message=" + message);
            return;
        }
        handler.handle(message);
    }

    @Override
    public int getReconnectInterval() {
        // All timing values are written as seconds times 1000, e.g. 3 * 1000 = 3000 between
        // reconnect tries.
        return 3 * 1000;
    }

    @Override
    public int getConnectTimeout() {
        return 10 * 1000;
    }

    @Override
    public int getForegroundHeartbeatInterval() {
        // Heartbeats are spaced twice as far apart in the background (60 * 1000) as in the
        // foreground (30 * 1000).
        return 30 * 1000;
    }

    @Override
    public int getBackgroundHeartbeatInterval() {
        return 60 * 1000;
    }

    @Override
    public MessageProtobuf.Msg getHandshakeMsg() {
        JSONObject extend = new JSONObject();
        // The token is the only key of extend and travels serialised as a JSON string inside the
        // head.
        extend.put("token", token);
        return MessageProtobuf.Msg.newBuilder().setHead(head(MessageType.HANDSHAKE)
                .setExtend(extend.toJSONString())).build();
    }

    @Override
    public MessageProtobuf.Msg getHeartbeatMsg() {
        // Heartbeat is a bare head: type HEARTBEAT with a fresh id and timestamp, no extend and no
        // body.
        return MessageProtobuf.Msg.newBuilder().setHead(head(MessageType.HEARTBEAT)).build();
    }

    private MessageProtobuf.Head.Builder head(MessageType type) {
        // Dividing currentTimeMillis by 1000 gives whole seconds, e.g. 12345 ms becomes 12.
        MessageProtobuf.Head.Builder head = MessageProtobuf.Head.newBuilder()
                .setMsgId(UUID.randomUUID().toString())
                .setMsgType(type.getCode())
                .setTimestamp(System.currentTimeMillis() / 1000);
        // Without a user id the head goes out with no fromId rather than failing.
        if (userId != null) {
            head.setFromId(userId);
        }
        return head;
    }

    @Override
    public int getServerSentReportMsgType() {
        // Report types are taken from MessageType, so the client and the enum stay in step.
        return MessageType.SERVER_MSG_SENT_STATUS_REPORT.getCode();
    }

    @Override
    public int getClientReceivedReportMsgType() {
        return MessageType.CLIENT_MSG_RECEIVED_STATUS_REPORT.getCode();
    }

    @Override
    public int getResendCount() {
        // getResendCount and getResendInterval hand the client 3 and 8 * 1000 as they stand.
        return 3;
    }

    @Override
    public int getResendInterval() {
        return 8 * 1000;
    }
}
