/*
 * Turns network failures into localized messages drawn from the application's string resources.
 * getErrorMessage picks a message by exception type and hands HTTP errors to getHttpErrorMessage.
 * That method puts the status code first and adds the server's reason text after it.
 */
package app.util;

import com.heytap.ocsp.client.OCSPApplication;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.network.exception.CustomIOException;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import org.json.JSONException;

import retrofit2.HttpException;

public class ErrorMessages {

  /**
   * Codes outside 300 to 599, such as 200 or 100, fall back to the 5xx message.
   */
  public static String getHttpStatusMessage(int code) {
    if (code >= 500 && code < 600) {
      return OCSPApplication.getInstance().getString(R.string.error_message_http_status_5xx);
    } else if (code >= 400 && code < 500) {
      return OCSPApplication.getInstance().getString(R.string.error_message_http_status_4xx);
    } else if (code >= 300 && code < 400) {
      return OCSPApplication.getInstance().getString(R.string.error_message_http_status_3xx);
    } else return OCSPApplication.getInstance().getString(R.string.error_message_http_status_5xx);
  }

  /**
   * Example: a 404 whose message is "Not Found" gives "404 ", then the 4xx text, a newline, and
   * "Not Found". A code outside 300 to 599 gives only the code, a space and the message.
   */
  public static String getHttpErrorMessage(HttpException e) {
    StringBuilder message = new StringBuilder();
    message.append(e.code()).append(" ");
    if (e.code() >= 500 && e.code() < 600) {
      message.append(OCSPApplication.getInstance().getString(R.string.error_message_http_status_5xx));
      message.append("\n");
      message.append(e.message());
    } else if (e.code() >= 400 && e.code() < 500) {
      message.append(OCSPApplication.getInstance().getString(R.string.error_message_http_status_4xx));
      message.append("\n");
      message.append(e.message());
    } else if (e.code() >= 300 && e.code() < 400) {
      message.append(OCSPApplication.getInstance().getString(R.string.error_message_http_status_3xx));
      message.append("\n");
      message.append(e.message());
    } else message.append(e.message());
    return message.toString();
  }

  public static String getErrorMessage(Throwable e) {
    // The 5xx text is the default, so any throwable not matched below, including null, returns it.
    String message = OCSPApplication.getInstance().getString(R.string.error_message_http_status_5xx);
    // The branches are tested in order and the first match wins.
    if (e instanceof UnknownHostException) {
      message = OCSPApplication.getInstance().getString(R.string.error_message_http_unknown_host);
    } else if (e instanceof CustomIOException) {
      message = OCSPApplication.getInstance().getString(R.string.error_message_http_no_network);
    } else if (e instanceof SocketTimeoutException) {
      message = OCSPApplication.getInstance().getString(R.string.error_message_http_connect_timeout);
    } else if (e instanceof HttpException) {
      message = getHttpErrorMessage((HttpException) e);
    } else if (e instanceof ParseException || e instanceof JSONException) {
      message = OCSPApplication.getInstance().getString(R.string.error_message_http_data_exception);
    }
    return message;
  }
}
