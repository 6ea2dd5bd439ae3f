// Stand-in for the NettyChat IM client interface (com.freddy.im.interf.IMSClientInterface).
package com.freddy.im.interf;

import com.freddy.im.listener.IMSConnectStatusCallback;
import com.freddy.im.listener.OnEventListener;
import com.freddy.im.protobuf.MessageProtobuf;

import java.util.Vector;

public interface IMSClientInterface {

    /**
     * Starts connecting in the background. Each server is "host port", tried in order.
     */
    void init(Vector<String> serverUrlList, OnEventListener listener, IMSConnectStatusCallback callback);

    void sendMsg(MessageProtobuf.Msg msg);

    /**
     * A negative status means the app is in the background (longer heartbeat interval); any other
     * value means foreground.
     */
    void setAppStatus(int appStatus);

    /** Disconnects for good and stops reconnecting; the instance is not reused. */
    void close();
}
