/* Stand-in for the missing native library spacexl-lib (com.obtefen.spacexl.constants.Constants), used in tests and by the start command.
 * Every function hands back the value of its own name from the replacement server's settings file (see settings.h). */
#include "settings.h"

#define STUB(name) JNIEXPORT jstring JNICALL Java_com_obtefen_spacexl_constants_Constants_##name(JNIEnv *env, jobject thiz, jobject context) \
    { (void) thiz; (void) context; return stub_value(env, #name); }

STUB(a0001)
STUB(a1001)
STUB(a1002)
STUB(a1003)
STUB(a1021)
STUB(a1022)
STUB(a1023)
STUB(a1036)
STUB(a2001)
STUB(a3004)
STUB(a3005)
