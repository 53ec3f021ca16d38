/*
 * A bound service that answers every transaction by echoing the caller's int and then the
 * "openudid" string stored in its private preferences.
 */
package com.melvora.mariner.presentation.utils;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;

public class OpenUDID_service extends Service {
    @Override
    public IBinder onBind(Intent paramIntent) {
        return new Binder() {
            @Override
            public boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                SharedPreferences preferences = OpenUDID_service.this.getSharedPreferences("openudid_prefs", Context.MODE_PRIVATE);
                // Each transaction code gets the same reply: the caller's int is written back
                // first.
                reply.writeInt(data.readInt());
                // Writes null when no value has been stored yet.
                reply.writeString(preferences.getString("openudid", null));
                return true;
            }
        };
    }
}
