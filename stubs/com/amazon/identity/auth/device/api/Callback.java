// Stand-in for the sign-in library's callback: a result bundle or an error bundle.
package com.amazon.identity.auth.device.api;

import android.os.Bundle;

public interface Callback {
    void onSuccess(Bundle bundle);

    void onError(Bundle errorBundle);
}
