package com.melvora.mariner.presentation.utils.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.ContextThemeWrapper;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date (and optionally time) picker dialog limited to [begin, end]. All times are
 * "yyyy-MM-dd HH:mm" strings, and "确定" hands the picked time back in that format.
 */
public class CustomDatePicker {

    public interface ResultHandler {
        void handle(String time);
    }

    private static final String FORMAT = "yyyy-MM-dd HH:mm";

    private final Context context;
    private final ResultHandler handler;
    private final Calendar beginTime;
    private final Calendar endTime;
    private boolean showSpecificTime = true;

    public CustomDatePicker(Context context, ResultHandler resultHandler, String begin, String end) {
        this.context = context;
        this.handler = resultHandler;
        this.beginTime = parse(begin);
        this.endTime = parse(end);
    }

    /**
     * Opens the dialog at [time]; an unparsable time opens it at now. Times outside the range are
     * clamped by the picker.
     */
    public void show(String time) {
        final Calendar selected = parse(time);
        // The Holo theme gives the spinner form of the platform pickers.
        Context themed = new ContextThemeWrapper(context, android.R.style.Theme_Holo_Light_Dialog);

        LinearLayout layout = new LinearLayout(themed);
        layout.setOrientation(LinearLayout.VERTICAL);

        final DatePicker datePicker = new DatePicker(themed);
        datePicker.setCalendarViewShown(false);
        if (beginTime.before(endTime)) {
            datePicker.setMinDate(beginTime.getTimeInMillis());
            datePicker.setMaxDate(endTime.getTimeInMillis());
        }
        datePicker.updateDate(selected.get(Calendar.YEAR), selected.get(Calendar.MONTH), selected.get(Calendar.DAY_OF_MONTH));
        layout.addView(datePicker);

        final TimePicker timePicker = new TimePicker(themed);
        timePicker.setIs24HourView(true);
        timePicker.setCurrentHour(selected.get(Calendar.HOUR_OF_DAY));
        timePicker.setCurrentMinute(selected.get(Calendar.MINUTE));
        if (showSpecificTime) {
            layout.addView(timePicker);
        }

        new AlertDialog.Builder(context)
                .setView(layout)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Calendar result = Calendar.getInstance();
                        result.clear();
                        // Without the time spinners the hour and minute of the shown time are kept.
                        int hour = showSpecificTime ? timePicker.getCurrentHour() : selected.get(Calendar.HOUR_OF_DAY);
                        int minute = showSpecificTime ? timePicker.getCurrentMinute() : selected.get(Calendar.MINUTE);
                        result.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(), hour, minute);
                        handler.handle(new SimpleDateFormat(FORMAT, Locale.CHINA).format(result.getTime()));
                    }
                })
                .show();
    }

    /**
     * true adds the hour and minute spinners under the date.
     */
    public void showSpecificTime(boolean show) {
        this.showSpecificTime = show;
    }

    /**
     * The platform date spinners decide wrapping themselves, so the flag has no effect here.
     */
    public void setIsLoop(boolean isLoop) {
    }

    private static Calendar parse(String time) {
        Calendar calendar = Calendar.getInstance();
        if (time == null) {
            return calendar;
        }
        try {
            Date date = new SimpleDateFormat(FORMAT, Locale.CHINA).parse(time);
            if (date != null) {
                calendar.setTime(date);
            }
        } catch (ParseException ignored) {
            // falls back to now
        }
        return calendar;
    }
}
