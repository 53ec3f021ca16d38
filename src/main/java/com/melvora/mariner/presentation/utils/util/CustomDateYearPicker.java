package com.melvora.mariner.presentation.utils.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.NumberPicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Year-only picker dialog limited to the years of [begin, end] ("yyyy-MM-dd HH:mm" strings).
 * "确定" hands back "<year>-01-01 00:00", the form callers also pass to show().
 */
public class CustomDateYearPicker {

    public interface ResultHandler {
        void handle(String time);
    }

    private static final String FORMAT = "yyyy-MM-dd HH:mm";

    private final Context context;
    private final ResultHandler handler;
    private final int beginYear;
    private final int endYear;
    private boolean isLoop = true;

    public CustomDateYearPicker(Context context, ResultHandler resultHandler, String begin, String end) {
        this.context = context;
        this.handler = resultHandler;
        int first = year(begin);
        int last = year(end);
        this.beginYear = Math.min(first, last);
        this.endYear = Math.max(first, last);
    }

    public void show(String time) {
        final NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(beginYear);
        picker.setMaxValue(endYear);
        picker.setValue(Math.max(beginYear, Math.min(endYear, year(time))));
        picker.setWrapSelectorWheel(isLoop);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        new AlertDialog.Builder(context)
                .setView(picker)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        handler.handle(picker.getValue() + "-01-01 00:00");
                    }
                })
                .show();
    }

    /**
     * There are no hour or minute columns to show, so the flag has no effect here.
     */
    public void showSpecificTime(boolean show) {
    }

    /**
     * true lets the year wheel wrap from the last year back to the first.
     */
    public void setIsLoop(boolean isLoop) {
        this.isLoop = isLoop;
    }

    /**
     * The year of a "yyyy-MM-dd HH:mm" string; an unparsable one gives the current year.
     */
    private static int year(String time) {
        Calendar calendar = Calendar.getInstance();
        if (time != null) {
            try {
                Date date = new SimpleDateFormat(FORMAT, Locale.CHINA).parse(time);
                if (date != null) {
                    calendar.setTime(date);
                }
            } catch (ParseException ignored) {
                // falls back to the current year
            }
        }
        return calendar.get(Calendar.YEAR);
    }
}
