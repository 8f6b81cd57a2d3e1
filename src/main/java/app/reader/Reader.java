/*
 * Declares one conversion from a content string, a BarcodeFormat, two ints and encode hints into a
 * BitMatrix, failing with ReaderException.
 */
package app.reader;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;

import java.util.Map;

public interface Reader {

  BitMatrix decode(String content, BarcodeFormat image, int onlyLineCount,
          int raw, Map<EncodeHintType,?> formatMap) throws ReaderException;
}
