/*
 * Process-wide singleton around one IM client from IMSClientFactory. init parses the JSON host
 * list and creates a client only when none is initialized yet or the user or token changed,
 * closing any previous client. sendMessage forwards only after that, and setAppStatus does nothing
 * until a client exists.
 */
package com.fentavel.kindergarten.im;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.freddy.im.IMSClientFactory;
import com.freddy.im.interf.IMSClientInterface;
import com.freddy.im.protobuf.MessageProtobuf;

import java.util.Objects;
import java.util.Vector;

public class ImClient {

    private static final ImClient instance = new ImClient();
    private IMSClientInterface client;
    /**
     * Volatile because sendMessage and isInitialized read it without taking the init lock.
     */
    private volatile boolean initialized;
    private String userId;
    private String token;

    public static ImClient getInstance() {
        return instance;
    }

    private ImClient() {

    }

    /**
     * Turns a JSON array such as [{"host":"a","port":9000}] into entries like "a 9000". It returns
     * null for null, empty or empty-array input, which init treats as failure.
     */
    private Vector<String> parseServerHosts(String hosts) {
        if (hosts == null || hosts.length() <= 0) {
            return null;
        }
        JSONArray array = JSON.parseArray(hosts);
        if (array == null || array.size() <= 0) {
            return null;
        }
        Vector<String> server = new Vector<>();
        for (int i = 0; i < array.size(); i++) {
            JSONObject obj = JSON.parseObject(array.get(i).toString());
            String host = obj.getString("host") + " " + obj.getInteger("port");
            server.add(host);
        }
        return server;
    }

    public void setAppStatus(int status) {
        if (null == client) {
            return;
        }
        client.setAppStatus(status);
    }

    public void sendMessage(MessageProtobuf.Msg msg) {
        if (initialized) {
            client.sendMsg(msg);
        }
    }

    /**
     * Runs once per user and token: a later login starts a new client. If host parsing fails,
     * initialized stays false, so a later call can retry.
     */
    public synchronized void init(String userId, String token, String imsHosts, int appStatus) {
        // Objects.equals lets a null userId or token be compared without throwing.
        if (!isInitialized() || !Objects.equals(userId, this.userId) || !Objects.equals(token, this.token)) {
            Vector<String> server = parseServerHosts(imsHosts);
            if(server == null || server.size() == 0) {
                System.out.println("init IMLibClientBootstrap error,ims hosts is null");
                return;
            }
            this.userId = userId;
            this.token = token;
            System.out.println("init IMLibClientBootstrap, servers=" + imsHosts);
            // init client
	        if(client != null) {
	            // The old connection is closed before a new client replaces it.
	            client.close();
	        }
	        client = IMSClientFactory.getIMSClient();
	        initialized = true;
	        // The app status is set before client.init starts connecting.
	        setAppStatus(appStatus);
	        client.init(server, new ImEventListener(userId, token), new ConnectStatusListener());
        }
    }

    public boolean isInitialized() {
        return initialized;
    }


}
