/*
 * Checked Throwable whose message reports a code fulfilled with no content, or is null when the
 * flag bit is clear.
 */
package app.http;

public final class NoContentException extends Throwable {

  public final String message;

  public NoContentException(int code, String response, int code2) {
    super(buildMessage(code, code2));
    this.message = buildMessage(code, code2);
  }

  /**
   * Only bit 2 of code2 counts: code2 = 6 with content 204 gives the text naming (204), while
   * code2 = 1 returns null.
   */
  private static String buildMessage(int content, int code2) {
    String response = null;
    if ((code2 & 2) != 0) {
      response = "The server has successfully fulfilled the request with the code ("
              + content + ") and that there is no additional content to send in the response payload body.";
    }
    return response;
  }

  @Override
  public String getMessage() {
    return this.message;
  }
}
