package com.fentavel.kindergarten.im.handlers;

import android.util.Log;

import com.fentavel.kindergarten.event.MessageBroadcaster;
import com.fentavel.kindergarten.im.MessageType;
import com.fentavel.kindergarten.mvp.model.bean.AppMessage;
import com.fentavel.kindergarten.utils.UploadTaskManager;

/**
 * 消息状态报告处理器
 */
public class StatusReportHandler extends AbstractMessageHandler {

    private final static String TAG = "e";

    /**
     * Only an image message whose status report equals 1 removes its upload task, looked up by
     * msgId. Every report is then broadcast under "chat_status_report" for the chat screen.
     */
    @Override
    protected void processMessage(AppMessage message) {
        if (message.getHead().getMsgContentType() == MessageType.MessageContentType.IMAGE.getCode() && message
                .getHead().getStatusReport() == 1) {
            UploadTaskManager.getInstance().remove(
                    message.getHead().getMsgId());
        }
        Log.d(TAG, "收到消息状态报告，message=" + message);
        MessageBroadcaster.broadcast("chat_status_report", 0, message.getHead().getStatusReport(), message);
    }
}
