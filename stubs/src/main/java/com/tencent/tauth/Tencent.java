// Stand-in for the QQ SDK com.tencent.tauth.Tencent: the QQ sign-in service. QQ is not available in
// this build (no SDK, no network), so login reports an error to the listener; the token and openid
// setters and isSessionValid work on the kept QQToken.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;

public class Tencent {
    public static final int ERROR_NOT_AVAILABLE = -6;

    private final QQToken mToken = new QQToken();

    private Tencent() {
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public int login(Activity activity, String scope, final IUiListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onError(new UiError(ERROR_NOT_AVAILABLE, "QQ登录不可用", "QQ登录不可用：未安装QQ"));
                }
            });
        }
        return ERROR_NOT_AVAILABLE;
    }

    /** No QQ screen is ever started, so no result belongs to it. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    public boolean isSessionValid() {
        return mToken.isSessionValid();
    }

    public QQToken getQQToken() {
        return mToken;
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        mToken.setAccessToken(accessToken, expiresIn);
    }

    public String getOpenId() {
        return mToken.getOpenId();
    }

    public void setOpenId(String openId) {
        mToken.setOpenId(openId);
    }
}
