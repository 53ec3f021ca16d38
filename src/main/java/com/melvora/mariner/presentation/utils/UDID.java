/*
 * Reads the OpenUDID through the manager after syncing it with the given context, returning an
 * empty string when it is not initialized.
 */
package com.melvora.mariner.presentation.utils;

import android.content.Context;

public class UDID {
    public static UDID getInstance() {
        return new UDID();
    }

    public String getUDID(Context context) {
        OpenUDID_manager.sync(context);
        return OpenUDID_manager.isInitialized() ? OpenUDID_manager.getOpenUDID() : "";
    }
}
