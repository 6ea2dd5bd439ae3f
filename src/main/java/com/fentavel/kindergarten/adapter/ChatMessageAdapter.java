/*
 * Renders a chat conversation with one layout per message kind and side. ChatMessageTypeProvider
 * picks a type from the sender and content kind, and the constructor maps types 1 to 10 to left
 * and right layouts. Each bind fills the sender name and avatar from the group given through
 * setGroup, then the text or image, and registers a click on a voice message's read-status icon.
 * New messages come in through addMessages, which also tells the list which range was inserted.
 */
package com.fentavel.kindergarten.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.fentavel.kindergarten.R;
import com.fentavel.kindergarten.common.UserManager;
import com.fentavel.kindergarten.im.MessageType;
import com.fentavel.kindergarten.mvp.model.bean.AppMessage;
import com.fentavel.kindergarten.mvp.model.bean.GroupBean;
import com.fentavel.kindergarten.mvp.model.bean.GroupMember;
import com.fentavel.kindergarten.utils.image.ImageManager;

import java.io.File;
import java.util.Collections;
import java.util.List;

public class ChatMessageAdapter extends BaseQuickAdapter<AppMessage, BaseViewHolder> {

    /**
     * Read once when the adapter is built; the type provider compares each sender id with it to
     * choose the right-hand layouts.
     */
    int userId = UserManager.getInstance().getUser().getId();
    /**
     * Null until setGroup is called. While null, names and avatars stay as the layout or a
     * recycled view left them.
     */
    GroupBean group;

    public ChatMessageAdapter(Context context, List<AppMessage> data) {
        super(data);
        setMultiTypeDelegate(new ChatMessageTypeProvider(this));
        MultiTypeDelegate<AppMessage> mMultiTypeDelegate = getMultiTypeDelegate();
        mMultiTypeDelegate.registerItemType(1, R.layout.item_chat_content_right);
        mMultiTypeDelegate.registerItemType(2, R.layout.item_chat_content_left);
        mMultiTypeDelegate.registerItemType(3, R.layout.item_chat_image_right);
        mMultiTypeDelegate.registerItemType(4, R.layout.item_chat_image_left);

        mMultiTypeDelegate.registerItemType(5, R.layout.item_chat_loaction_right);
        mMultiTypeDelegate.registerItemType(6, R.layout.item_chat_location_left);

        mMultiTypeDelegate.registerItemType(7, R.layout.item_chat_record_right);
        mMultiTypeDelegate.registerItemType(8, R.layout.item_chat_record_left);
        mMultiTypeDelegate.registerItemType(9, R.layout.item_chat_announce_right);
        mMultiTypeDelegate.registerItemType(10, R.layout.item_chat_announce_left);
    }

    private void bindMessageContent(BaseViewHolder holder, AppMessage data) {
        String fromId;
        if (group != null) {
            List<GroupMember> peerMembers = group.getMembers();
            fromId = data.getHead().getFromId();
            // Member ids are numbers compared as text with the sender id, so "12" matches only
            // member 12, and every matching member sets the views.
            for (GroupMember peerMember : peerMembers) {
                if (String.valueOf(peerMember.getUserId()).equals(fromId)) {
                    if (!TextUtils.isEmpty(peerMember.getName()))
                        holder.setText(R.id.tv_nickname, peerMember.getName());
                    String url = "http://" + peerMember.getUrl();
                    ImageManager.getInstance().loadUrl(url, R.mipmap.img_default_header, holder.getView(R.id.iv_header));
                }
            }
        }
        int msgType = data.getHead().getMsgContentType();
        if (msgType == MessageType.MessageContentType.TEXT.getValue()) {
            holder.setText(R.id.tv_content, data.getBody());
        } else if (msgType == MessageType.MessageContentType.IMAGE.getValue() && !data.getBody().isEmpty()) {
            // The body is a local path for messages still on this device, otherwise a remote address
            File file = new File(data.getBody());
            if (file.exists()) {
                ImageManager.getInstance().loadFile(file, holder.getView(R.id.iv_chat_content_image), R.mipmap.img_default_load);
            } else {
                String url = "http://" + data.getBody();
                ImageManager.getInstance().loadUrlInView(url, holder.getView(R.id.iv_chat_content_image));
            }
        }
    }

    private void bindVoiceIndicator(BaseViewHolder holder, AppMessage data) {
        if (data.getHead().getMsgContentType() == MessageType.MessageContentType.VOICE.getValue()) {
            // Only voice messages register this child click, which reaches the adapter's
            // item-child-click listener.
            holder.addOnClickListener(R.id.iv_voice_read_status);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, AppMessage item) {
        bindMessageContent(helper, item);
        bindVoiceIndicator(helper, item);
    }

    public void setGroup(GroupBean peer) {
        this.group = peer;
    }

    /** Appends one message at the end of the list. */
    public void addMessage(AppMessage message) {
        addMessages(getData().size(), Collections.singletonList(message));
    }

    /** Inserts messages at index, in their order; an earlier page goes in at 0. */
    public void addMessages(int index, List<AppMessage> messages) {
        // Writes into the adapter's own list, then notifies just that range so the rows around it
        // keep their state; an index past the size throws.
        getData().addAll(index, messages);
        notifyItemRangeInserted(index, messages.size());
    }
}
