/*
 * Checked reader failure that can be built empty, from a message, or around a cause.
 */
package app.reader;

public final class ReaderException extends Exception {

  public ReaderException() {
    // do nothing
  }

  public ReaderException(String message) {
    super(message);
  }

  public ReaderException(Throwable cause) {
    super(cause);
  }
}
