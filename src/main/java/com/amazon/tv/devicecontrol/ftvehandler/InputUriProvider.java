/*
 * Contract for resolving a TV input name to a content Uri.
 */
package com.amazon.tv.devicecontrol.ftvehandler;

import android.net.Uri;

public interface InputUriProvider {
    Uri getTvInputUri(String tvInputName);
}
