package com.rennorio.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * A date (and, with showSpecificTime(true), time) picker dialog limited to start..end, both
 * "yyyy-MM-dd HH:mm". OK hands the picked "yyyy-MM-dd HH:mm" to the ResultHandler.
 */
public class CustomDatePicker {
    private final Context context;
    private final ResultHandler handler;
    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
    private final Date startDate;
    private final Date endDate;
    private boolean showTime = true;

    public CustomDatePicker(Context context, ResultHandler handler, String start, String end) {
        this.context = context;
        this.handler = handler;
        startDate = parse(start, new Date(0));
        endDate = parse(end, new Date());
    }

    /**
     * false shows the date only; the result's time is then 00:00.
     */
    public void showSpecificTime(boolean show) {
        showTime = show;
    }

    /**
     * The platform pickers stop at the range's ends anyway; kept for the callers.
     */
    public void setIsLoop(boolean isLoop) {
    }

    /**
     * Opens the dialog at current ("yyyy-MM-dd HH:mm"; the range's end when it does not parse).
     */
    public void show(String current) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(parse(current, endDate));
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        final DatePicker datePicker = new DatePicker(context);
        datePicker.setMinDate(startDate.getTime());
        datePicker.setMaxDate(endDate.getTime());
        datePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        layout.addView(datePicker);
        final TimePicker timePicker = new TimePicker(context);
        timePicker.setIs24HourView(true);
        // setCurrentHour/Minute: the minSdk (21) has no setHour/setMinute.
        timePicker.setCurrentHour(showTime ? calendar.get(Calendar.HOUR_OF_DAY) : 0);
        timePicker.setCurrentMinute(showTime ? calendar.get(Calendar.MINUTE) : 0);
        if (showTime) {
            layout.addView(timePicker);
        }
        new AlertDialog.Builder(context)
                .setView(layout)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Calendar picked = Calendar.getInstance();
                        picked.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                                timePicker.getCurrentHour(), timePicker.getCurrentMinute(), 0);
                        // The time of the first or last day can still lie outside the range.
                        Date date = picked.getTime();
                        if (date.before(startDate)) {
                            date = startDate;
                        } else if (date.after(endDate)) {
                            date = endDate;
                        }
                        handler.handle(format.format(date));
                    }
                })
                .show();
    }

    private Date parse(String time, Date fallback) {
        try {
            return format.parse(time);
        } catch (ParseException e) {
            return fallback;
        }
    }

    public interface ResultHandler {
        void handle(String time);
    }
}
