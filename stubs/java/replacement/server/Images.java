// Replacement for the app's backend (used in tests and by the start command): plain generated PNGs for
// the image URLs the content names (company logos, sticker frames), so image loaders get a real picture.
package replacement.server;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import javax.imageio.ImageIO;

final class Images {
    private Images() {}

    /** A 96x96 PNG: a square of one colour taken from the name, with a lighter diagonal stripe. */
    static byte[] png(String name) {
        int rgb = (name.hashCode() & 0x7F7F7F) | 0x404040;
        BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 96; y++)
            for (int x = 0; x < 96; x++) img.setRGB(x, y, Math.abs(x - y) < 8 ? 0xFFFFFF : rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try { ImageIO.write(img, "png", out); } catch (IOException e) { throw new UncheckedIOException(e); }
        return out.toByteArray();
    }
}
