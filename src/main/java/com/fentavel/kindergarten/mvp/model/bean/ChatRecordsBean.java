/*
 * One page of chat history: the records plus whether another page follows, which tells a caller
 * when to stop asking getChatRecords for the next pageNum. Both fields have only getters, so a
 * page is never changed after parsing.
 */
package com.fentavel.kindergarten.mvp.model.bean;

import java.util.List;

/**
 * One page of chatRecord/getPagechatRecord.
 */
public class ChatRecordsBean {
    private List<RecordsBean> list;
    private boolean hasNextPage;

    public List<RecordsBean> getList() {
        return list;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    /**
     * One stored message: its id, sender user id, content text and content type code.
     */
    public static class RecordsBean {
        private int id;
        private int sendUserId;
        private String msgContent;
        private int msgContentType;

        public int getId() {
            return id;
        }

        public int getSendUserId() {
            return sendUserId;
        }

        public String getMsgContent() {
            return msgContent;
        }

        public int getMsgContentType() {
            return msgContentType;
        }
    }
}
