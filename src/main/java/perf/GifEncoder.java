package perf;

import android.util.Log;

import datamatrix.LookAhead;

import datamatrix.Codec;
import datamatrix.EncoderContext;

import com.bumptech.glide.load.engine.Resource;

import flags.Encoder;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceEncoder;

import settings.Config;

import com.bumptech.glide.util.ByteBufferUtil;

public class GifEncoder implements ResourceEncoder, Codec, Encoder {

	public static GifEncoder instance;
	public static final GifEncoder sharedInstance = new GifEncoder();

	@Override
	public EncodeStrategy getEncodeStrategy(Options options) {
		return EncodeStrategy.SOURCE;
	}

	@Override
	public boolean encode(Object o, File file, Options options) {
		GifDrawable drawable = (GifDrawable) ((Resource) o).get();
		boolean success = true;
		try {
			ByteBuffer byteBuffer = drawable.getBuffer().asReadOnlyBuffer();
			ByteBufferUtil.toFile(byteBuffer, file);
		} catch (IOException e) {
			if (Log.isLoggable("GifEncoder", Log.WARN)) {
				Log.w("GifEncoder", "Failed to encode GIF drawable data", e);
			}
			success = false;
		}
		return success;
	}

	public int getSchemeVersion() {
		return 1;
	}

	public int encodeChar(char c, StringBuilder sb2) {
		char encodedChar;
		if (c == ' ') {
			encodedChar = 3;
		} else if (c >= '0' && c <= '9') {
			encodedChar = (char) ((c - '0') + 4);
		} else if (c >= 'A' && c <= 'Z') {
			encodedChar = (char) ((c - 'A') + 14);
		} else {
			// values outside the basic set are written as a shift code followed by the value
			int symIndex;
			if (c < ' ') {
				sb2.append('\0');
				symIndex = c;
			} else if (c >= '!' && c <= '/') {
				sb2.append('\u0001');
				symIndex = c - '!';
			} else if (c >= ':' && c <= '@') {
				sb2.append('\u0001');
				symIndex = c - ':' + 15;
			} else if (c >= '[' && c <= '_') {
				sb2.append('\u0001');
				symIndex = c - '[' + 22;
			} else if (c >= '`' && c <= 127) {
				sb2.append('\u0002');
				symIndex = c - '`';
			} else {
				sb2.append("\u0001\u001e");
				return 2 + encodeChar((char) (c - 128), sb2);
			}
			sb2.append((char) symIndex);
			return 2;
		}
		sb2.append(encodedChar);
		return 1;
	}

	public int backtrackEncode(EncoderContext context, StringBuilder current, StringBuilder target, int lastCharSize) {
		int len = current.length();
		current.delete(len - lastCharSize, len);
		context.pos -= 1;
		char c = context.getCurrentChar();
		context.symbolInfo = null;
		return encodeChar(c, target);
	}

	@Override
	public void encode(EncoderContext context) {
		StringBuilder buffer = new StringBuilder();
		while (context.hasMoreCharacters()) {
			char c = context.getCurrentChar();
			context.pos += 1;
			int cLength = encodeChar(c, buffer);
			int available = context.getCodewordCount();
			int newMinSize = available + (buffer.length() / 3 << 1);

			context.updateSymbolInfo(newMinSize);
			int remaining = context.symbolInfo.getDataCapacity() - newMinSize;
			if (!context.hasMoreCharacters()) {
				// at the end of the input, give back trailing characters that do not fit
				StringBuilder removedFromSB = new StringBuilder();

				if (buffer.length() % 3 == 2 && (remaining < 2 || remaining > 2)) {
					cLength = backtrackEncode(context, buffer, removedFromSB, cLength);
				}
				while (buffer.length() % 3 == 1 &&
						((cLength <= 3 && remaining != 1) ||
								(cLength > 3))) {
					cLength = backtrackEncode(context, buffer, removedFromSB, cLength);
				}

				break;
			}
			// after a complete triple, switch back when another mode is selected
			if (buffer.length() % 3 == 0) {
				if (LookAhead.test(context.msg, context.pos, getSchemeVersion()) != getSchemeVersion()) {
					context.newEncoding = 0;
					break;
				}
			}
		}
		flushBuffer(context, buffer);
	}

	public void flushBuffer(EncoderContext context, StringBuilder buffer) {
		int available = context.getCodewordCount();
		int newMinSize = ((buffer.length() / 3) << 1) + available;
		context.updateSymbolInfo(newMinSize);
		int remaining = context.symbolInfo.getDataCapacity() - newMinSize;
		int size = buffer.length() % 3;
		if (size == 0) {
			while (buffer.length() >= 3) {
				encodeTriple(context, buffer);
			}

			if (remaining > 0 || context.hasMoreCharacters()) {
				context.codewords.append('\u00fe');
			}
		} else if (size == 2) {
			buffer.append((char) 0);
			while (buffer.length() >= 3) {
				encodeTriple(context, buffer);
			}

			if (context.hasMoreCharacters()) {
				context.codewords.append('\u00fe');
			}
		} else if (remaining != 1) {
			throw new IllegalStateException("Unexpected case. Please report!");
		} else {
			while (buffer.length() >= 3) {
				encodeTriple(context, buffer);
			}

			if (context.hasMoreCharacters()) {
				context.codewords.append('\u00fe');
			}
			context.pos -= 1;
		}
		context.newEncoding = 0;
	}

	// packs three buffered values into two codewords
	public static void encodeTriple(EncoderContext context, StringBuilder buffer) {
		char c1 = buffer.charAt(0);
		char c2 = buffer.charAt(1);
		char c3 = buffer.charAt(2);
		int v = (1600 * c1) + (40 * c2) + c3 + 1;
		char cw1 = (char) (v / 256);
		char cw2 = (char) (v % 256);
		context.codewords.append("" + cw1 + cw2);
		buffer.delete(0, 3);
	}

	@Override
	public Object get() {
		PerfLogger logger = PerfLogger.instance;
		return Config.instance.get().value();
	}
}
