/*
 * Callback pair for incoming IM messages: one receives BaseMessage beans, the other AppMessage
 * beans.
 */
package com.fentavel.kindergarten.im;

import com.fentavel.kindergarten.mvp.model.bean.AppMessage;
import com.fentavel.kindergarten.mvp.model.bean.BaseMessage;

public interface MessageListener {

    void onBaseMessage(BaseMessage msg);

    void onAppMessage(AppMessage msg);

}
