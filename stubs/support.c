/* Stand-in for the native library "support": getResource answers a placeholder, not the real text. */
#include <jni.h>
#include <stdio.h>

JNIEXPORT jstring JNICALL Java_ru_rendano_EENative_getResource(JNIEnv *env, jclass cls, jint index) {
    char text[32];
    snprintf(text, sizeof text, "support-%d", index);
    return (*env)->NewStringUTF(env, text);
}
