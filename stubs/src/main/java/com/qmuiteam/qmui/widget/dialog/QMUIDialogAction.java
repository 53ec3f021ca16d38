// Stand-in for QMUI 1.x com.qmuiteam.qmui.widget.dialog.QMUIDialogAction: one dialog button; a click
// calls its ActionListener with the dialog and the action's index.
package com.qmuiteam.qmui.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;

public class QMUIDialogAction {
    public static final int ACTION_PROP_POSITIVE = 0;
    public static final int ACTION_PROP_NEUTRAL = 1;
    public static final int ACTION_PROP_NEGATIVE = 2;

    private final CharSequence mText;
    private final int mProp;
    private final ActionListener mListener;

    public QMUIDialogAction(Context context, int iconRes, CharSequence text, int prop, ActionListener listener) {
        mText = text;
        mProp = prop;
        mListener = listener;
    }

    Button buildActionView(final QMUIDialog dialog, final int index) {
        Button button = new Button(dialog.getContext());
        button.setBackgroundColor(Color.TRANSPARENT);
        button.setAllCaps(false);
        button.setText(mText);
        button.setTextColor(mProp == ACTION_PROP_NEGATIVE ? 0xFFFA3A3A : 0xFF1E88E5);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onClick(dialog, index);
                }
            }
        });
        return button;
    }

    public interface ActionListener {
        void onClick(QMUIDialog dialog, int index);
    }
}
