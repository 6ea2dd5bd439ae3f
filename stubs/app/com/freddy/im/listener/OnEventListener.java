// Stand-in for the NettyChat IM client's app-side event listener (com.freddy.im.listener.OnEventListener).
package com.freddy.im.listener;

import com.freddy.im.protobuf.MessageProtobuf;

/**
 * What the app supplies to the client: where received messages go, the timings (milliseconds), the
 * handshake and heartbeat messages and the message types of the two status reports.
 */
public interface OnEventListener {

    /** Every received message except handshake replies and heartbeats; called on the reader thread. */
    void dispatchMsg(MessageProtobuf.Msg msg);

    int getReconnectInterval();

    int getConnectTimeout();

    int getForegroundHeartbeatInterval();

    int getBackgroundHeartbeatInterval();

    /** Sent first on every connection; the server's reply of the same type decides acceptance. */
    MessageProtobuf.Msg getHandshakeMsg();

    MessageProtobuf.Msg getHeartbeatMsg();

    int getServerSentReportMsgType();

    int getClientReceivedReportMsgType();

    /** How often a message the server has not reported as sent is sent again. */
    int getResendCount();

    int getResendInterval();
}
