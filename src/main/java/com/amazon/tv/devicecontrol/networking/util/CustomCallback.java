/*
 * Splits Retrofit's two callbacks into three: a 2xx response goes to onSuccess, any other response
 * is turned into an ApiError for onFail, and a transport failure or exception goes to onError.
 */
package com.amazon.tv.devicecontrol.networking.util;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class CustomCallback<T> implements Callback<T> {

  public abstract void onSuccess(final Call<T> call, final Response<T> response);

  public abstract void onFail(final Call<T> call, final Response<T> response, final ApiError error);

  public abstract void onError(final Call<T> call, final Throwable throwable);

  /**
   * Final, so subclasses cannot skip the split.
   */
  @Override
  public final void onResponse(final Call<T> call, final Response<T> response) {

    if (response.isSuccessful()) {
      onSuccess(call, response);
    } else {
      // Parsing reads and closes the error body, so onFail should use error.getErrorBody rather
      // than reading response.errorBody again.
      ApiError error = ErrorUtils.parseError(response);
      onFail(call, response, error);
    }

  }

  @Override
  public final void onFailure(final Call<T> call, final Throwable throwable) {
    onError(call, throwable);
  }
}
