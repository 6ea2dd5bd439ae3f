// Stand-in for the NettyChat IM client implementation (com.freddy.im): a plain TCP client speaking JSON lines.
package com.freddy.im;

import com.freddy.im.interf.IMSClientInterface;
import com.freddy.im.listener.IMSConnectStatusCallback;
import com.freddy.im.listener.OnEventListener;
import com.freddy.im.protobuf.MessageProtobuf;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Wire format, shared with the chat server stand-in:
 * <ul>
 * <li>TCP, UTF-8, one JSON object per line ("\n"), the same shape both ways:
 * {"head":{"msgId":"..","msgType":3001,"msgContentType":101,"fromId":"7","toId":"2",
 * "timestamp":1700000000,"statusReport":0,"extend":".."},"body":".."}. A missing key reads as "" or 0;
 * a line that is not such an object is skipped.</li>
 * <li>Handshake: on every connection the client first sends the listener's handshake message (the
 * app's carries the user id in head.fromId and {"token":".."} in head.extend). The server answers
 * with one message of the same msgType whose head.extend is {"status":1} to accept; any other
 * extend refuses, and the client then reports failed and stops. The client reports connected only
 * after the acceptance, and sends nothing else before it.</li>
 * <li>Heartbeat: the listener's heartbeat message every foreground interval, or background interval
 * while the app status is negative. The server need not answer; heartbeats it sends are ignored.</li>
 * <li>Sent report: the server answers each message the client sends (other than handshake,
 * heartbeat and reports) with a message of msgType getServerSentReportMsgType(), head.msgId = the
 * sent message's msgId, head.msgContentType = its content type, head.statusReport = 1. Until that
 * arrives the client sends the message again every getResendInterval() ms, at most
 * getResendCount() times.</li>
 * <li>Received report: for every other message the server pushes, the client answers with a message
 * of msgType getClientReceivedReportMsgType(), head.fromId = the handshake's fromId, head.toId = the
 * pushed message's fromId, head.extend = {"msgId":"<the pushed message's msgId>"}.</li>
 * <li>Every received message except handshake replies and heartbeats, sent reports included, goes to
 * listener.dispatchMsg on the reader thread.</li>
 * <li>A dropped connection is reported as failed and retried after getReconnectInterval(); after
 * MAX_FAILED_ATTEMPTS failed attempts in a row, or close(), the client stops.</li>
 * </ul>
 */
class SocketIMSClient implements IMSClientInterface {

    static final int MAX_FAILED_ATTEMPTS = 10;

    private final Gson gson = new Gson();
    private final Map<String, Pending> pending = new ConcurrentHashMap<>();
    private Vector<String> servers;
    private OnEventListener listener;
    private IMSConnectStatusCallback callback;
    private int handshakeType;
    private int heartbeatType;
    private volatile boolean closed;
    private volatile boolean refused;
    private volatile int appStatus;
    private volatile Socket socket;
    /** Set only while connected, after the handshake was accepted. */
    private volatile Writer writer;
    /** Writes, heartbeats and resends. */
    private ScheduledExecutorService worker;
    /** Connects, then reads. */
    private Thread reader;

    private static class Pending {
        final MessageProtobuf.Msg msg;
        int sends;
        long lastSent;

        Pending(MessageProtobuf.Msg msg) {
            this.msg = msg;
        }
    }

    @Override
    public synchronized void init(Vector<String> serverUrlList, OnEventListener listener, IMSConnectStatusCallback callback) {
        // A repeated init, or an init after close, does nothing here, where NettyChat's client
        // closes itself and starts over.
        if (reader != null || closed) {
            return;
        }
        this.servers = new Vector<>(serverUrlList);
        this.listener = listener;
        this.callback = callback;
        handshakeType = listener.getHandshakeMsg().getHead().getMsgType();
        heartbeatType = listener.getHeartbeatMsg().getHead().getMsgType();
        worker = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread t = new Thread(r, "ims-worker");
            t.setDaemon(true);
            return t;
        });
        schedule(this::heartbeat, listener.getForegroundHeartbeatInterval());
        schedule(this::resend, listener.getResendInterval());
        reader = new Thread(this::connectLoop, "ims-reader");
        reader.setDaemon(true);
        reader.start();
    }

    @Override
    public void sendMsg(MessageProtobuf.Msg msg) {
        if (closed || worker == null) {
            return;
        }
        int type = msg.getHead().getMsgType();
        String msgId = msg.getHead().getMsgId();
        boolean needsReport = type != handshakeType && type != heartbeatType
                && type != listener.getServerSentReportMsgType() && type != listener.getClientReceivedReportMsgType();
        if (needsReport && !msgId.isEmpty()) {
            Pending p = new Pending(msg);
            pending.put(msgId, p);
            schedule(() -> send(p), 0);
        } else {
            schedule(() -> write(msg), 0);
        }
    }

    @Override
    public void setAppStatus(int appStatus) {
        this.appStatus = appStatus;
    }

    @Override
    public void close() {
        closed = true;
        writer = null;
        closeQuietly(socket);
        if (reader != null) {
            reader.interrupt();
        }
        if (worker != null) {
            worker.shutdownNow();
        }
        pending.clear();
    }

    private void connectLoop() {
        int failures = 0;
        while (!closed && !refused && failures < MAX_FAILED_ATTEMPTS) {
            callback.onConnecting();
            BufferedReader in = connect();
            if (in != null) {
                failures = 0;
                callback.onConnected();
                for (Pending p : pending.values()) {
                    schedule(() -> send(p), 0);
                }
                read(in);
                writer = null;
                closeQuietly(socket);
            } else {
                failures++;
            }
            if (closed) {
                return;
            }
            callback.onConnectFailed();
            if (refused) {
                return;
            }
            try {
                Thread.sleep(listener.getReconnectInterval());
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /** Tries each server in order; returns the reader of the first that accepts the handshake. */
    private BufferedReader connect() {
        for (String server : servers) {
            if (closed || refused) {
                return null;
            }
            Socket s = new Socket();
            socket = s;
            try {
                String[] hostPort = server.trim().split("\\s+");
                int timeout = listener.getConnectTimeout();
                s.connect(new InetSocketAddress(hostPort[0], Integer.parseInt(hostPort[1])), timeout);
                s.setSoTimeout(timeout);
                Writer w = new BufferedWriter(new OutputStreamWriter(s.getOutputStream(), StandardCharsets.UTF_8));
                BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
                writeLine(w, listener.getHandshakeMsg());
                String line;
                while (!closed && (line = in.readLine()) != null) {
                    MessageProtobuf.Msg reply = parse(line);
                    if (reply != null && reply.getHead().getMsgType() == handshakeType) {
                        if (accepted(reply.getHead().getExtend())) {
                            s.setSoTimeout(0);
                            writer = w;
                            return in;
                        }
                        refused = true;
                        System.out.println("IMS handshake refused by " + server);
                        break;
                    }
                }
            } catch (IOException | RuntimeException e) {
                System.out.println("IMS connect to " + server + " failed: " + e);
            }
            closeQuietly(s);
        }
        return null;
    }

    private void read(BufferedReader in) {
        try {
            String line;
            while (!closed && (line = in.readLine()) != null) {
                MessageProtobuf.Msg msg = parse(line);
                if (msg != null) {
                    received(msg);
                }
            }
        } catch (IOException e) {
            System.out.println("IMS connection lost: " + e);
        }
    }

    private void received(MessageProtobuf.Msg msg) {
        MessageProtobuf.Head head = msg.getHead();
        int type = head.getMsgType();
        if (type == handshakeType || type == heartbeatType) {
            return;
        }
        if (type == listener.getServerSentReportMsgType()) {
            if (head.getStatusReport() == 1) {
                pending.remove(head.getMsgId());
            }
        } else if (type != listener.getClientReceivedReportMsgType()) {
            JsonObject extend = new JsonObject();
            extend.addProperty("msgId", head.getMsgId());
            MessageProtobuf.Msg report = MessageProtobuf.Msg.newBuilder().setHead(MessageProtobuf.Head.newBuilder()
                    .setMsgId(UUID.randomUUID().toString())
                    .setMsgType(listener.getClientReceivedReportMsgType())
                    .setFromId(listener.getHandshakeMsg().getHead().getFromId())
                    .setToId(head.getFromId())
                    .setTimestamp(System.currentTimeMillis())
                    .setExtend(extend.toString())).build();
            schedule(() -> write(report), 0);
        }
        try {
            listener.dispatchMsg(msg);
        } catch (RuntimeException e) {
            System.out.println("IMS dispatchMsg failed: " + e);
        }
    }

    private void heartbeat() {
        write(listener.getHeartbeatMsg());
        schedule(this::heartbeat, appStatus < 0 ? listener.getBackgroundHeartbeatInterval()
                : listener.getForegroundHeartbeatInterval());
    }

    /** Sends again, or gives up on, each message whose sent report is overdue. */
    private void resend() {
        long now = System.currentTimeMillis();
        for (Iterator<Pending> it = pending.values().iterator(); it.hasNext(); ) {
            Pending p = it.next();
            if (p.sends == 0 || now - p.lastSent < listener.getResendInterval()) {
                continue;
            }
            if (p.sends > listener.getResendCount()) {
                it.remove();
            } else {
                send(p);
            }
        }
        schedule(this::resend, listener.getResendInterval());
    }

    private void send(Pending p) {
        if (pending.containsKey(p.msg.getHead().getMsgId()) && write(p.msg)) {
            p.sends++;
            p.lastSent = System.currentTimeMillis();
        }
    }

    /** Runs on the worker thread; false while not connected. */
    private boolean write(MessageProtobuf.Msg msg) {
        Writer w = writer;
        if (w == null) {
            return false;
        }
        try {
            writeLine(w, msg);
            return true;
        } catch (IOException e) {
            closeQuietly(socket);
            return false;
        }
    }

    private void writeLine(Writer w, MessageProtobuf.Msg msg) throws IOException {
        synchronized (w) {
            w.write(gson.toJson(msg));
            w.write('\n');
            w.flush();
        }
    }

    private MessageProtobuf.Msg parse(String line) {
        try {
            return gson.fromJson(line, MessageProtobuf.Msg.class);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static boolean accepted(String extend) {
        try {
            JsonObject o = JsonParser.parseString(extend).getAsJsonObject();
            return o.has("status") && o.get("status").getAsInt() == 1;
        } catch (RuntimeException e) {
            return false;
        }
    }

    private void schedule(Runnable task, long delayMs) {
        if (closed) {
            return;
        }
        try {
            worker.schedule(task, delayMs, TimeUnit.MILLISECONDS);
        } catch (RejectedExecutionException ignored) {
            // closed meanwhile
        }
    }

    private static void closeQuietly(Socket s) {
        if (s != null) {
            try {
                s.close();
            } catch (IOException ignored) {
            }
        }
    }
}
