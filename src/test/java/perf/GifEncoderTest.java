/*
 * Exercises two jobs of the shared GifEncoder instance. It packs C40 character triples into
 * codewords on an EncoderContext, and its encodeChar writes shift and index values. It also writes
 * a Glide GIF resource to a file. The GIF part parses a fixed byte array into a header, builds a
 * decoder and drawable around it, and expects the file to hold exactly those source bytes.
 */
package perf;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import androidx.test.core.app.ApplicationProvider;

import com.bumptech.glide.gifdecoder.GifHeader;
import com.bumptech.glide.gifdecoder.GifHeaderParser;
import com.bumptech.glide.gifdecoder.StandardGifDecoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.bumptech.glide.load.resource.UnitTransformation;
import com.bumptech.glide.load.resource.gif.GifBitmapProvider;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.gif.GifDrawableResource;

import datamatrix.EncoderContext;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GifEncoderTest {

    private static final byte[] ONE_PIXEL_GIF = {
        'G', 'I', 'F', '8', '9', 'a', 1, 0, 1, 0, (byte) 0x80, 0, 0, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF,
        0, 0, 0, 0x21, (byte) 0xF9, 4, 1, 0, 0, 0, 0, 0x2C, 0, 0, 0, 0, 1, 0, 1, 0, 0, 2, 2, 0x44, 1, 0, 0x3B
    };

    @Test
    public void encodesC40TriplesAndWritesGifData() throws Exception {
        // A=14, I=22, M=26: 1600*14 + 40*22 + 26 + 1 = 23307 = 91*256 + 11. Six codewords fit a
        // 14x14 symbol (8), so the unlatch 254 follows.
        EncoderContext context = new EncoderContext("AIMAIMAIM");
        GifEncoder.sharedInstance.encode(context);
        assertArrayEquals(new int[] {91, 11, 91, 11, 91, 11, 254}, context.codewords.chars().toArray());
        // After the unlatch, the context's next encoding is 0.
        assertEquals(0, context.newEncoding);

        // Lower case takes shift 3 (2) and its index: a -> 2, 1 ; space -> 3.
        StringBuilder values = new StringBuilder();
        // encodeChar returns how many values it appended: two for the shifted 'a', one for the
        // space.
        assertEquals(2, GifEncoder.sharedInstance.encodeChar('a', values));
        assertEquals(1, GifEncoder.sharedInstance.encodeChar(' ', values));
        assertArrayEquals(new int[] {2, 1, 3}, values.chars().toArray());
        // The perf logger's logger field must be the same object as GifEncoder.instance.
        assertEquals(PerfLogger.getInstance().logger, GifEncoder.instance);

        // The GIF resource is stored as its source bytes.
        GifHeader header = new GifHeaderParser().setData(ONE_PIXEL_GIF).parseHeader();
        // The decoder and drawable only wrap the bytes: a pool adapter, a unit transformation and
        // a 1x1 first frame.
        StandardGifDecoder decoder = new StandardGifDecoder(
                new GifBitmapProvider(new BitmapPoolAdapter()), header, ByteBuffer.wrap(ONE_PIXEL_GIF));
        GifDrawable drawable = new GifDrawable(ApplicationProvider.getApplicationContext(), decoder,
                UnitTransformation.get(), 1, 1, Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        File file = File.createTempFile("gif", ".gif");
        // encode returns true on success, and the file must then match the input array byte for
        // byte.
        assertTrue(GifEncoder.sharedInstance.encode(new GifDrawableResource(drawable), file, new Options()));
        assertArrayEquals(ONE_PIXEL_GIF, Files.readAllBytes(file.toPath()));
        // The temp file is removed once its contents have been compared.
        file.delete();
    }
}
