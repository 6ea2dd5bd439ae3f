package com.fentavel.kindergarten.mvp.model.bean;

/**
 * A message to one user; toId is that user's id.
 */
public class SingleMessage extends BaseMessage {
}
