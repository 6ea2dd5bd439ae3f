/*
 * Called at the end of every FrameRenderer.setFrameSize, even when the sizes are rejected.
 */
package com.dratelor.ivbaby.video;

/**
 * GLRender 监听
 * 主要是通知有新的数据
 *
 */
public interface RenderListener {

    public void onFrameReady();

}
