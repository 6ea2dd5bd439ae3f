/*
 * Parses the "single;total" bit-rate string that GLFrameSurface builds from native values and
 * passes both floats to the surface's flow-rate listener, on the thread whose looper this handler
 * was created with.
 */
package com.dratelor.ivbaby.video;

import android.os.Handler;
import android.os.Message;

class FlowRateHandler extends Handler {
        final GLFrameSurface surface;

        FlowRateHandler(GLFrameSurface surface) {
                super();
                this.surface = surface;
        }

        @Override
        public void handleMessage(Message msg) {
                super.handleMessage(msg);
                try {
                        // msg.obj is a String such as "12.5;340.0", which gives singleEth 12.5 and
                        // totalEth 340.0. A part that does not parse is dropped by the
                        // NumberFormatException catch, without notifying the listener.
                        String objs = msg.obj.toString().trim();
                        String[] objArray = objs.split(";");
                        float singleEth = Float.valueOf(objArray[0]);
                        float totalEth = Float.valueOf(objArray[1]);
                        if (null != surface.flowRateListener) {
                                surface.flowRateListener.onFlowRate(singleEth, totalEth);
                        }
                } catch (NumberFormatException e) {
                }
        }
}
