/* Stand-in for the missing native libraries' shared logic (included by spacexl-lib.c and desla-lib.c), used in tests and by the start command.
 * Each JNI function returns the value its own name has in the settings file named by the Java system property
 * "stubs.settings" (or the STUBS_SETTINGS environment variable), with "{port}" replaced by the system property
 * "stubs.port" when set, else by the file's "port" line. A missing file or key gives "". Nothing is decoded or cached. */
#ifndef STUBS_SETTINGS_H
#define STUBS_SETTINGS_H

#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

/* System.getProperty(key) as a malloc'd C string, or NULL. */
static inline char *stub_property(JNIEnv *env, const char *key) {
    char *out = NULL;
    jclass sys = (*env)->FindClass(env, "java/lang/System");
    if (sys == NULL) { (*env)->ExceptionClear(env); return NULL; }
    jmethodID get = (*env)->GetStaticMethodID(env, sys, "getProperty", "(Ljava/lang/String;)Ljava/lang/String;");
    jstring jkey = (*env)->NewStringUTF(env, key);
    jstring val = get && jkey ? (jstring) (*env)->CallStaticObjectMethod(env, sys, get, jkey) : NULL;
    if ((*env)->ExceptionCheck(env)) { (*env)->ExceptionClear(env); val = NULL; }
    if (val != NULL) {
        const char *chars = (*env)->GetStringUTFChars(env, val, NULL);
        if (chars != NULL) { out = strdup(chars); (*env)->ReleaseStringUTFChars(env, val, chars); }
        (*env)->DeleteLocalRef(env, val);
    }
    if (jkey) (*env)->DeleteLocalRef(env, jkey);
    (*env)->DeleteLocalRef(env, sys);
    return out;
}

static inline char *stub_trim(char *s) {
    while (*s == ' ' || *s == '\t') s++;
    size_t n = strlen(s);
    while (n > 0 && (s[n - 1] == '\n' || s[n - 1] == '\r' || s[n - 1] == ' ' || s[n - 1] == '\t')) s[--n] = '\0';
    return s;
}

/* Looks up name in the settings file (plain "key=value" lines, '#' or '!' comments) and expands {port}. */
static inline jstring stub_value(JNIEnv *env, const char *name) {
    char *path = stub_property(env, "stubs.settings");
    if (path == NULL && getenv("STUBS_SETTINGS") != NULL) path = strdup(getenv("STUBS_SETTINGS"));
    char *value = NULL, *port = NULL;
    FILE *f = path ? fopen(path, "r") : NULL;
    if (f != NULL) {
        char line[8192];
        while (fgets(line, sizeof line, f) != NULL) {
            char *p = stub_trim(line);
            char *eq = strchr(p, '=');
            if (*p == '#' || *p == '!' || eq == NULL) continue;
            *eq = '\0';
            char *key = stub_trim(p), *val = stub_trim(eq + 1);
            if (strcmp(key, name) == 0) { free(value); value = strdup(val); }
            if (strcmp(key, "port") == 0) { free(port); port = strdup(val); }
        }
        fclose(f);
    }
    free(path);
    char *sysport = stub_property(env, "stubs.port");
    if (sysport != NULL && *sysport != '\0') { free(port); port = sysport; } else free(sysport);
    if (value == NULL) value = strdup("");
    if (port == NULL) port = strdup("");
    /* expand every {port} */
    size_t count = 0;
    for (char *q = strstr(value, "{port}"); q != NULL; q = strstr(q + 6, "{port}")) count++;
    char *out = malloc(strlen(value) + count * strlen(port) + 1), *w = out;
    for (char *r = value; *r != '\0';) {
        if (strncmp(r, "{port}", 6) == 0) { strcpy(w, port); w += strlen(port); r += 6; }
        else *w++ = *r++;
    }
    *w = '\0';
    jstring result = (*env)->NewStringUTF(env, out);
    free(out); free(value); free(port);
    return result;
}

#endif
