/*
 * Stand-in for the IvBaby device SDK's video library (libIvBabyVideo.so), which no registry serves.
 * It implements the natives of com.dratelor.ivbaby.jni.IvBabyVideoJni that the app calls, as a
 * plain stand-in camera:
 * - Connect(serial) returns a handle; GetConnectResult() answers for the last Connect:
 *   0 (connected) for any non-empty serial, except one starting with "offline", which never
 *   connects (-1), so the player's timeout path can be reached.
 * - GetMediaData(handle, buf) writes one solid-colour 64x48 YUV420 frame (planar Y, U, V) into
 *   buf and answers [0] "0", [1] length, [2..4] Y/U/V sizes, [5] width, [6] height, [7] yStride,
 *   [8] uvStride, [9] bufType (1 = buf too small, [1] then says how much is needed),
 *   [10] KB of this frame, [11] KB delivered on this handle. A handle that is not connected
 *   answers [0] "-1" with bufType 0.
 * - Disconnect(handle) frees the handle.
 */
#include <jni.h>
#include <pthread.h>
#include <stdio.h>
#include <string.h>

#define MAX_HANDLES 16
#define FRAME_W 64
#define FRAME_H 48
#define Y_SIZE (FRAME_W * FRAME_H)
#define UV_SIZE (Y_SIZE / 4)
#define FRAME_SIZE (Y_SIZE + 2 * UV_SIZE)

/* a mid blue, RGB(64,128,192) */
#define COLOUR_Y 116
#define COLOUR_U 171
#define COLOUR_V 91

static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;
static int in_use[MAX_HANDLES];
static int online[MAX_HANDLES];
static double delivered_kb[MAX_HANDLES];
static int last_connect_result = -1;
static int next_handle;

JNIEXPORT jint JNICALL
Java_com_dratelor_ivbaby_jni_IvBabyVideoJni_InitVideoSDK(JNIEnv *env, jclass cls,
		jstring ip, jstring port) {
	return 0;
}

JNIEXPORT jint JNICALL
Java_com_dratelor_ivbaby_jni_IvBabyVideoJni_Connect(JNIEnv *env, jclass cls, jstring serial) {
	const char *s = serial ? (*env)->GetStringUTFChars(env, serial, NULL) : NULL;
	int reachable = s != NULL && s[0] != '\0' && strncmp(s, "offline", 7) != 0;
	int handle = -1, i, h;
	if (s)
		(*env)->ReleaseStringUTFChars(env, serial, s);
	pthread_mutex_lock(&lock);
	/* handles go round, so a late Disconnect of an old handle does not end a newer connection */
	for (i = 0; i < MAX_HANDLES; i++) {
		h = (next_handle + i) % MAX_HANDLES;
		if (!in_use[h]) {
			in_use[h] = 1;
			online[h] = reachable;
			delivered_kb[h] = 0;
			handle = h;
			next_handle = h + 1;
			break;
		}
	}
	last_connect_result = (handle >= 0 && reachable) ? 0 : -1;
	pthread_mutex_unlock(&lock);
	return handle;
}

JNIEXPORT jint JNICALL
Java_com_dratelor_ivbaby_jni_IvBabyVideoJni_GetConnectResult(JNIEnv *env, jclass cls) {
	int result;
	pthread_mutex_lock(&lock);
	result = last_connect_result;
	pthread_mutex_unlock(&lock);
	return result;
}

static void put(JNIEnv *env, jobjectArray out, int index, const char *fmt, double value) {
	char text[32];
	jstring str;
	snprintf(text, sizeof text, fmt, value);
	str = (*env)->NewStringUTF(env, text);
	(*env)->SetObjectArrayElement(env, out, index, str);
	(*env)->DeleteLocalRef(env, str);
}

JNIEXPORT jobjectArray JNICALL
Java_com_dratelor_ivbaby_jni_IvBabyVideoJni_GetMediaData(JNIEnv *env, jclass cls,
		jint handle, jbyteArray buf) {
	static jbyte frame[FRAME_SIZE];
	jclass objectClass = (*env)->FindClass(env, "java/lang/Object");
	jobjectArray out = (*env)->NewObjectArray(env, 12, objectClass, NULL);
	int live, fits, delivered;
	double total = 0;

	pthread_mutex_lock(&lock);
	live = handle >= 0 && handle < MAX_HANDLES && in_use[handle] && online[handle];
	fits = buf != NULL && (*env)->GetArrayLength(env, buf) >= FRAME_SIZE;
	delivered = live && fits;
	if (delivered) {
		delivered_kb[handle] += FRAME_SIZE / 1024.0;
		total = delivered_kb[handle];
	}
	pthread_mutex_unlock(&lock);

	if (delivered) {
		memset(frame, COLOUR_Y, Y_SIZE);
		memset(frame + Y_SIZE, COLOUR_U, UV_SIZE);
		memset(frame + Y_SIZE + UV_SIZE, COLOUR_V, UV_SIZE);
		(*env)->SetByteArrayRegion(env, buf, 0, FRAME_SIZE, frame);
	}
	put(env, out, 0, "%.0f", delivered ? 0 : -1);
	put(env, out, 1, "%.0f", live ? FRAME_SIZE : 0);
	put(env, out, 2, "%.0f", delivered ? Y_SIZE : 0);
	put(env, out, 3, "%.0f", delivered ? UV_SIZE : 0);
	put(env, out, 4, "%.0f", delivered ? UV_SIZE : 0);
	put(env, out, 5, "%.0f", live ? FRAME_W : 0);
	put(env, out, 6, "%.0f", live ? FRAME_H : 0);
	put(env, out, 7, "%.0f", live ? FRAME_W : 0);
	put(env, out, 8, "%.0f", live ? FRAME_W / 2 : 0);
	put(env, out, 9, "%.0f", live && !fits ? 1 : 0);
	put(env, out, 10, "%.2f", delivered ? FRAME_SIZE / 1024.0 : -1);
	put(env, out, 11, "%.2f", delivered ? total : -1);
	return out;
}

JNIEXPORT void JNICALL
Java_com_dratelor_ivbaby_jni_IvBabyVideoJni_Disconnect(JNIEnv *env, jclass cls, jint handle) {
	pthread_mutex_lock(&lock);
	if (handle >= 0 && handle < MAX_HANDLES)
		in_use[handle] = 0;
	pthread_mutex_unlock(&lock);
}
