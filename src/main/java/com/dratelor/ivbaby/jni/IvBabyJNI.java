/*
 * Declares static native entry points for server address, login, session, account activation,
 * password and heartbeat calls. The bodies live in native code, so the native libraries must be
 * loaded (see LibraryLoader) before the first call, or it fails with UnsatisfiedLinkError.
 */
package com.dratelor.ivbaby.jni;

public class IvBabyJNI {

	public static native void InitSDKSimple();

	public static native void SetSystemType(int stype);

	public static native boolean ConfigServerAddress(String ip, String port);

	public static native boolean SetServerIP(String ip, String port);

	/**
	 * Returns void, so anything this call produces can reach the caller only through the ip and
	 * port arrays it is given.
	 */
	public static native void GetServerIP(byte[] ip, byte[] port);

	public static native void SetServerPushCallBack(
			final CallbackHolder loginCallbackHolder);

	public static native int UserLogin(String uid, String pwd,
			final CallbackHolder loginCallbackHolder);

	public static native void SetSessionId(String sessionId);

	public static native int ActivateAccount(String uid, String pwd);

	public static native int IsUserActivate(String uid);

	public static native int RequestByShortConnect(String serialNumber,
			String state, byte[] responseCallBack);

	public static native int ModifyUserPassword(String uid, String pwd);

	public static native int ResetUserPassword(String uid, String pwd);

	/**
	 * Besides the int result, outString is the only way this call can hand data back.
	 */
	public static native int Passwdencode(String pwd, byte[] outString);

	public static native int UserLogout();

	public static native int Online(String imei, String token);

	public static native void StopHeartBeat();

}
