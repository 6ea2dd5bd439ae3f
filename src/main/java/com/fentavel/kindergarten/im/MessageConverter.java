/*
 * Translates IM messages between the app's bean form (an AppMessage with a Head and a string body)
 * and the protobuf Msg. toMsgBuilder goes from bean to protobuf and fromProto goes back.
 * fromBaseMessage and convert lift a flat BaseMessage or SingleMessage into an AppMessage.
 */
package com.fentavel.kindergarten.im;

import com.freddy.im.protobuf.MessageProtobuf;
import com.fentavel.kindergarten.mvp.model.bean.AppMessage;
import com.fentavel.kindergarten.mvp.model.bean.BaseMessage;
import com.fentavel.kindergarten.mvp.model.bean.Head;
import com.fentavel.kindergarten.mvp.model.bean.SingleMessage;
import com.fentavel.kindergarten.utils.StringUtils;

public class MessageConverter {

    /**
     * Returns the builder rather than a built message, so callers can still change it. Optional
     * string fields are set only when non-empty and the timestamp only when non-zero, so skipped
     * fields keep protobuf defaults.
     */
    public static MessageProtobuf.Msg.Builder toMsgBuilder(AppMessage message) {
        MessageProtobuf.Msg.Builder builder = MessageProtobuf.Msg.newBuilder();
        MessageProtobuf.Head.Builder headerBuilder = MessageProtobuf.Head.newBuilder();// Head
        headerBuilder.setMsgType(message.getHead().getMsgType());
        headerBuilder.setStatusReport(message.getHead().getStatusReport());
        headerBuilder.setMsgContentType(message.getHead().getMsgContentType());
        if (!StringUtils.isEmpty(message.getHead().getMsgId())) {
            headerBuilder.setMsgId(message.getHead().getMsgId());
        }
        if (!StringUtils.isEmpty(message.getHead().getFromId())) {
            headerBuilder.setFromId(message.getHead().getFromId());
        }
        if (!StringUtils.isEmpty(message.getHead().getToId())) {
            headerBuilder.setToId(message.getHead().getToId());
        }
        if (message.getHead().getTimestamp() != 0) {
            headerBuilder.setTimestamp(message.getHead().getTimestamp());
        }
        if (!StringUtils.isEmpty(message.getHead().getExtend())) {
            headerBuilder.setExtend(message.getHead().getExtend());
        }
        if (!StringUtils.isEmpty(message.getBody())) {
            builder.setBody(message.getBody());
        }
        builder.setHead(headerBuilder);
        return builder;
    }

    /**
     * Copies every head field unconditionally, so fields absent on the wire come back as protobuf
     * defaults: empty strings and a zero timestamp rather than null.
     */
    public static AppMessage fromProto(MessageProtobuf.Msg msg) {
        AppMessage message = new AppMessage();
        Head header = new Head();
        MessageProtobuf.Head protoHeader = msg.getHead();
        header.setMsgType(protoHeader.getMsgType());
        header.setStatusReport(protoHeader.getStatusReport());
        header.setMsgContentType(protoHeader.getMsgContentType());
        header.setMsgId(protoHeader.getMsgId());
        header.setFromId(protoHeader.getFromId());
        header.setToId(protoHeader.getToId());
        header.setTimestamp(protoHeader.getTimestamp());
        header.setExtend(protoHeader.getExtend());
        message.setHead(header);
        message.setBody(msg.getBody());
        return message;
    }

    /**
     * Content becomes the body; statusReport is never set here, so it keeps whatever default Head
     * gives it.
     */
    public static AppMessage fromBaseMessage(BaseMessage base) {
        AppMessage msg = new AppMessage();
        Head head = new Head();
        head.setMsgId(base.getMsgId());
        head.setMsgType(base.getMsgType());
        head.setMsgContentType(base.getMsgContentType());
        head.setFromId(base.getFromId());
        head.setToId(base.getToId());
        head.setExtend(base.getExtend());
        head.setTimestamp(base.getTimestamp());
        msg.setHead(head);
        msg.setBody(base.getContent());

        return msg;
    }

    /**
     * A SingleMessage goes through the BaseMessage mapping, so only the fields BaseMessage exposes
     * are copied.
     */
    public static AppMessage convert(SingleMessage message) {
        return fromBaseMessage(message);
    }

}
