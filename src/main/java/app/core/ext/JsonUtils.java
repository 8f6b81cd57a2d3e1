/*
 * Holds one shared Moshi instance, built at class load with Kotlin reflection support, and uses it
 * to turn any object into indented JSON text. It also reads the platform SDK level once and
 * returns a receiver's simple class name.
 */
package app.core.ext;

import android.os.Build;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;
import okio.Buffer;

import java.io.IOException;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class JsonUtils {

    public static final int sdkVersion;
    public static final Moshi moshi;

    static {
        sdkVersion = Build.VERSION.SDK_INT;
        // A null release string makes class initialization fail, so no member here becomes usable.
        Intrinsics.checkNotNull(Build.VERSION.RELEASE);
        // The Moshi instance is built once at class load and shared by every toJson call.
        // Kotlin classes (DataPayload, DatingTagData) are read through kotlin-reflect.
        Moshi.Builder newMoshiBuilder = new Moshi.Builder().add(new KotlinJsonAdapterFactory());
        moshi = newMoshiBuilder.build();
    }

    // Pretty-prints the value as JSON with a four-space indent; returns "" on any failure.
    public static final String toJson(Object any) {
        try {
            // The Object adapter picks the serializer from each value's runtime type.
            JsonAdapter<Object> adapter = moshi.adapter(Object.class);
            Objects.requireNonNull(adapter);
            Buffer buffer = new Buffer();

            try {
                JsonWriter writer = JsonWriter.of(buffer);
                String indentBackup = writer.getIndent();
                if (indentBackup == null) {
                    indentBackup = "";
                }
                writer.setIndent("    ");
                try {
                    adapter.toJson(writer, any);
                } finally {
                    // The previous indent is restored even when writing throws.
                    writer.setIndent(indentBackup);
                }
            } catch (IOException e) {
                // AssertionError is an Error, not an Exception, so the catch below lets it escape
                // toJson instead of returning an empty string.
                throw new AssertionError(e);
            }
            return buffer.readUtf8();
        } catch (Exception e) {
            return "";
        }
    }

    public static final String simpleClassName(Object receiver) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        return receiver.getClass().getSimpleName();
    }
}
