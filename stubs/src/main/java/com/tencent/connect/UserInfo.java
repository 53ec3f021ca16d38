// Stand-in for the QQ SDK com.tencent.connect.UserInfo: asks for the signed-in user's profile. With no
// QQ service in this build it reports an error to the listener.
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

public class UserInfo {
    public UserInfo(Context context, QQToken token) {
    }

    public void getUserInfo(final IUiListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(new UiError(Tencent.ERROR_NOT_AVAILABLE, "QQ服务不可用", "QQ服务不可用，无法获取用户信息"));
            }
        });
    }
}
