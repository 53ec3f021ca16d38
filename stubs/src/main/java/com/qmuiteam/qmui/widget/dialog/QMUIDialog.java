// Stand-in for QMUI 1.x com.qmuiteam.qmui.widget.dialog.QMUIDialog: a Dialog plus its Message,
// CheckBoxMessage, EditText, Menu and Checkable builders (see QMUIDialogBuilder for the layout).
package com.qmuiteam.qmui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class QMUIDialog extends Dialog {

    public QMUIDialog(Context context, int styleRes) {
        super(context, styleRes);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * Text size, colour, line spacing and padding are fixed in this stub. QMUI takes them from its
     * dialog theme attributes.
     */
    private static TextView messageView(Context context, CharSequence message, int pad) {
        TextView text = new TextView(context);
        text.setText(message);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        text.setTextColor(0xFF666666);
        text.setLineSpacing(0f, 1.2f);
        text.setPadding(pad, 0, pad, pad / 2);
        return text;
    }

    /** A title, a scrollable message and the actions. */
    public static class MessageDialogBuilder extends QMUIDialogBuilder<MessageDialogBuilder> {
        private CharSequence mMessage;

        public MessageDialogBuilder(Context context) {
            super(context);
        }

        public MessageDialogBuilder setMessage(CharSequence message) {
            mMessage = message;
            return this;
        }

        @Override
        protected View onCreateContent(QMUIDialog dialog, Context context) {
            ScrollView scroll = new ScrollView(context);
            scroll.addView(messageView(context, mMessage, dp(24)));
            return scroll;
        }
    }

    /** A message followed by a check box whose state is read with isChecked(). */
    public static class CheckBoxMessageDialogBuilder extends QMUIDialogBuilder<CheckBoxMessageDialogBuilder> {
        private CharSequence mMessage;
        private boolean mIsChecked = false;
        private CheckBox mCheckBox;

        public CheckBoxMessageDialogBuilder(Context context) {
            super(context);
        }

        public CheckBoxMessageDialogBuilder setMessage(CharSequence message) {
            mMessage = message;
            return this;
        }

        public CheckBoxMessageDialogBuilder setChecked(boolean checked) {
            mIsChecked = checked;
            if (mCheckBox != null) {
                mCheckBox.setChecked(checked);
            }
            return this;
        }

        public boolean isChecked() {
            return mCheckBox != null ? mCheckBox.isChecked() : mIsChecked;
        }

        @Override
        protected View onCreateContent(QMUIDialog dialog, Context context) {
            mCheckBox = new CheckBox(context);
            mCheckBox.setText(mMessage);
            mCheckBox.setChecked(mIsChecked);
            mCheckBox.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            mCheckBox.setTextColor(0xFF666666);
            ScrollView scroll = new ScrollView(context);
            scroll.setPadding(dp(20), 0, dp(24), dp(12));
            scroll.addView(mCheckBox);
            return scroll;
        }
    }

    /** A single-line input; getEditText() gives the field. */
    public static class EditTextDialogBuilder extends QMUIDialogBuilder<EditTextDialogBuilder> {
        private final EditText mEditText;

        public EditTextDialogBuilder(Context context) {
            super(context);
            mEditText = new EditText(context);
            mEditText.setSingleLine(true);
        }

        public EditTextDialogBuilder setPlaceholder(CharSequence placeholder) {
            mEditText.setHint(placeholder);
            return this;
        }

        public EditTextDialogBuilder setInputType(int inputType) {
            mEditText.setInputType(inputType);
            return this;
        }

        public EditText getEditText() {
            return mEditText;
        }

        @Override
        protected View onCreateContent(QMUIDialog dialog, Context context) {
            if (mEditText.getParent() instanceof ViewGroup) {
                ((ViewGroup) mEditText.getParent()).removeView(mEditText);
            }
            LinearLayout box = new LinearLayout(context);
            box.setPadding(dp(20), 0, dp(20), dp(8));
            box.addView(mEditText, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return box;
        }
    }

    /** Shared list of clickable rows; a click calls the listener with the dialog and the row index. */
    public abstract static class MenuBaseDialogBuilder<T extends QMUIDialogBuilder<T>> extends QMUIDialogBuilder<T> {
        protected final List<CharSequence> mItems = new ArrayList<>();
        protected DialogInterface.OnClickListener mOnClickListener;

        public MenuBaseDialogBuilder(Context context) {
            super(context);
        }

        protected void putItems(CharSequence[] items, DialogInterface.OnClickListener listener) {
            if (items != null) {
                Collections.addAll(mItems, items);
            }
            mOnClickListener = listener;
        }

        protected abstract boolean isRowChecked(int index);

        @Override
        protected View onCreateContent(final QMUIDialog dialog, Context context) {
            LinearLayout list = new LinearLayout(context);
            list.setOrientation(LinearLayout.VERTICAL);
            for (int i = 0; i < mItems.size(); i++) {
                final int index = i;
                CheckedTextView row = new CheckedTextView(context);
                row.setText(mItems.get(i));
                row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                row.setTextColor(0xFF333333);
                row.setGravity(Gravity.CENTER_VERTICAL);
                row.setMinHeight(dp(48));
                row.setPadding(dp(24), 0, dp(24), 0);
                boolean checked = isRowChecked(i);
                row.setChecked(checked);
                if (checked) {
                    row.setTextColor(0xFF1E88E5);
                    row.setTypeface(android.graphics.Typeface.DEFAULT_BOLD);
                }
                row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onRowClicked(index);
                        if (mOnClickListener != null) {
                            mOnClickListener.onClick(dialog, index);
                        }
                    }
                });
                list.addView(row, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            ScrollView scroll = new ScrollView(context);
            scroll.addView(list);
            return scroll;
        }

        protected void onRowClicked(int index) {
        }
    }

    /** A plain menu of rows. */
    public static class MenuDialogBuilder extends MenuBaseDialogBuilder<MenuDialogBuilder> {
        public MenuDialogBuilder(Context context) {
            super(context);
        }

        public MenuDialogBuilder addItems(CharSequence[] items, DialogInterface.OnClickListener listener) {
            putItems(items, listener);
            return this;
        }

        @Override
        protected boolean isRowChecked(int index) {
            return false;
        }
    }

    /** A single-choice list with the row at the checked index marked. */
    public static class CheckableDialogBuilder extends MenuBaseDialogBuilder<CheckableDialogBuilder> {
        private int mCheckedIndex = -1;

        public CheckableDialogBuilder(Context context) {
            super(context);
        }

        public CheckableDialogBuilder setCheckedIndex(int checkedIndex) {
            mCheckedIndex = checkedIndex;
            return this;
        }

        public CheckableDialogBuilder addItems(CharSequence[] items, DialogInterface.OnClickListener listener) {
            putItems(items, listener);
            return this;
        }

        @Override
        protected boolean isRowChecked(int index) {
            return index == mCheckedIndex;
        }

        @Override
        protected void onRowClicked(int index) {
            // Only the stored index moves. Rows already on screen keep the marks they were built
            // with until the content is created again, whereas QMUI's checkable dialog re-marks
            // its rows when one is clicked.
            mCheckedIndex = index;
        }
    }
}
