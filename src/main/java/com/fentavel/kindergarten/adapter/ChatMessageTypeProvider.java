package com.fentavel.kindergarten.adapter;

import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.fentavel.kindergarten.im.MessageType;
import com.fentavel.kindergarten.mvp.model.bean.AppMessage;

import logging.core.Logger;

/**
 * Maps a message to a view type. Text is 1 or 2, image 3 or 4 and voice 7 or 8, with the odd value
 * when the current user sent it. Any other content type gives 0.
 */
class ChatMessageTypeProvider extends MultiTypeDelegate<AppMessage> {
    final ChatMessageAdapter adapter;

    ChatMessageTypeProvider(ChatMessageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    protected int getItemType(AppMessage data) {
        boolean isMySend;
        Logger.tag("chatAdapter").debug("userId--" + adapter.userId + "--sendId--" + data.getHead().getFromId());
        // fromId is parsed as an integer, so a non-numeric id throws NumberFormatException. The
        // types must match those registered in ChatMessageAdapter.
        isMySend = Integer.valueOf(data.getHead().getFromId()) == adapter.userId;
        if (MessageType.MessageContentType.TEXT.getValue() == data.getHead().getMsgContentType()) {
            return isMySend ? 1 : 2;
        } else if (MessageType.MessageContentType.IMAGE.getValue() == data.getHead().getMsgContentType()) {
            return isMySend ? 3 : 4;
        } else if (MessageType.MessageContentType.VOICE.getValue() == data.getHead().getMsgContentType()) {
            return isMySend ? 7 : 8;
        }
        return 0;
    }
}
