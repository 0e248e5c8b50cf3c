/*
 * This stub shows one platform NumberPicker for each field that setType enables, inside an
 * AlertDialog. PickerView instead draws its own wheel views in a panel it adds to the window. Only
 * the type, the title, the range and the listener are taken from the builder.
 */
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

/**
 * Stand-in for PickerView's TimePickerView (not served): a dialog with one wheel (number picker)
 * for each field that setType shows (year, month, day, hour, minute, second), kept within the
 * range; OK hands the chosen date to the listener.
 */
public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final Builder builder;
    private Calendar date = Calendar.getInstance();

    private TimePickerView(Builder builder) {
        this.builder = builder;
    }

    public void setDate(Calendar date) {
        this.date = (Calendar) date.clone();
    }

    public void show() {
        final LinearLayout view = new LinearLayout(builder.context);
        final NumberPicker[] wheels = new NumberPicker[FIELDS.length];
        for (int i = 0; i < FIELDS.length; i++) {
            if (!builder.type[i]) continue;
            wheels[i] = new NumberPicker(builder.context);
            int offset = FIELDS[i] == Calendar.MONTH ? 1 : 0;
            wheels[i].setMinValue(i == 0 && builder.start != null ? builder.start.get(Calendar.YEAR) : date.getActualMinimum(FIELDS[i]) + offset);
            wheels[i].setMaxValue(i == 0 && builder.end != null ? builder.end.get(Calendar.YEAR) : date.getMaximum(FIELDS[i]) + offset);
            wheels[i].setValue(date.get(FIELDS[i]) + offset);
            view.addView(wheels[i]);
        }
        new AlertDialog.Builder(builder.context)
                .setTitle(builder.title)
                .setView(view)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        builder.listener.onTimeSelect(chosen(wheels), view);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /**
     * The date of the wheels, with the day kept within the chosen month and the date within the
     * range.
     */
    private Date chosen(NumberPicker[] wheels) {
        Calendar chosen = (Calendar) date.clone();
        int day = wheels[2] == null ? date.get(Calendar.DAY_OF_MONTH) : wheels[2].getValue();
        chosen.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < FIELDS.length; i++) {
            if (wheels[i] != null && FIELDS[i] != Calendar.DAY_OF_MONTH) {
                chosen.set(FIELDS[i], wheels[i].getValue() - (FIELDS[i] == Calendar.MONTH ? 1 : 0));
            }
        }
        chosen.set(Calendar.DAY_OF_MONTH, Math.min(day, chosen.getActualMaximum(Calendar.DAY_OF_MONTH)));
        if (builder.start != null && chosen.before(builder.start)) return builder.start.getTime();
        if (builder.end != null && chosen.after(builder.end)) return builder.end.getTime();
        return chosen.getTime();
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private boolean[] type = {true, true, true, true, true, true};
        private String title;
        private Calendar start;
        private Calendar end;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public Builder setTitleText(String title) {
            this.title = title;
            return this;
        }

        public Builder setRangDate(Calendar start, Calendar end) {
            this.start = start;
            this.end = end;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
