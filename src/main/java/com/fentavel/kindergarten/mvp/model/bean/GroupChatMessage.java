package com.fentavel.kindergarten.mvp.model.bean;

/**
 * A message to a chat group; toId is the group id.
 */
public class GroupChatMessage extends BaseMessage {
}
