package app.reader;

import ed.b_2;

import java.util.Map;

public interface Reader {

  /**
   * Decodes the content using the given format, counts and options, and throws ReaderException
   * when decoding fails.
   */
  b_2 decode(String content, Format image, int onlyLineCount,
          int raw, Map<OptionKey,?> formatMap) throws ReaderException;
}
