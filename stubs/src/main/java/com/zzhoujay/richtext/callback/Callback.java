// Stand-in for RichText com.zzhoujay.richtext.callback.Callback: told when the text has been rendered.
package com.zzhoujay.richtext.callback;

public interface Callback {
    void done(boolean imageLoadDone);
}
