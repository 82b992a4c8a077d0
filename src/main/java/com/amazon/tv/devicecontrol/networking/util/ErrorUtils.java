/*
 * Builds an ApiError from a failed Retrofit response by copying its status code and, when present,
 * its error body text.
 */
package com.amazon.tv.devicecontrol.networking.util;

import com.amazon.tv.devicecontrol.util.Logger;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Response;

class ErrorUtils {

  private static final String TAG = "ErrorUtils";

  // Utility class - private constructor
  private ErrorUtils() {
  }

  static ApiError parseError(final Response<?> response) {

    ApiError error = new ApiError();

    // Try-with-resources closes the body after reading; if reading throws IOException, the body
    // stays VOID.
    try (ResponseBody errorBody = response.errorBody()) {

      if (errorBody != null) {
        error.setErrorBody(errorBody.string());
      } else {
        Logger.v(TAG, "Error body is null.");
      }

    } catch (IOException ex) {
      Logger.e(TAG, "Error parsing response", ex);
    }

    // Set outside the try, so the code is recorded even when the body is missing or unreadable.
    error.setErrorCode(response.code());

    return error;
  }

}
