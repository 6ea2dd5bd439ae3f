/*
 * Declares the native video calls that GLFrameSurface drives. Connect returns the handle that
 * GetMediaData and Disconnect take as dwIndex. GetConnectResult is polled until it yields 0 before
 * any frame is read.
 */
package com.dratelor.ivbaby.jni;

public class IvBabyVideoJni {

	public static native int InitVideoSDK(String ip, String port);

	public static native int Connect(String serialNum);

	public static native int GetConnectResult();

	public static native Object[] GetMediaData(int dwIndex, byte[] longBuffer);

	public static native Object[] GetMediaRGBData(int dwIndex, int[] longBuffer);

	public static native void Disconnect(int dwIndex);

	public static native void ConvertYUVtoRGB(byte[] yuvByteData, int iWidth,
			int iHeight, int widthStep, int[] pixelsRGBData, int rgbWidth,
			int rgbHeight, int rgbByteStep, int dwPixelByte);
}
