/*
 * This stub shows the three linked levels as platform NumberPicker wheels inside an AlertDialog.
 * PickerView instead draws its own wheel views in a panel it adds to the window. Only the title
 * and the selection listener are taken from the builder.
 */
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for PickerView's OptionsPickerView (not served): a dialog with three linked wheels
 * (number pickers) for the first, second and third level; the second and third follow the choice
 * above them, and OK hands the three chosen indices to the listener.
 */
public class OptionsPickerView<T> {
    private final Builder builder;
    private List<T> options1;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;

    private OptionsPickerView(Builder builder) {
        this.builder = builder;
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
    }

    public void show() {
        final LinearLayout wheels = new LinearLayout(builder.context);
        final NumberPicker wheel1 = new NumberPicker(builder.context);
        final NumberPicker wheel2 = new NumberPicker(builder.context);
        final NumberPicker wheel3 = new NumberPicker(builder.context);
        wheels.addView(wheel1);
        wheels.addView(wheel2);
        wheels.addView(wheel3);
        fill(wheel1, options1);
        fill(wheel2, item(options2, wheel1.getValue()));
        fill(wheel3, item(item(options3, wheel1.getValue()), wheel2.getValue()));
        wheel1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fill(wheel2, item(options2, newVal));
                fill(wheel3, item(item(options3, newVal), 0));
            }
        });
        wheel2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fill(wheel3, item(item(options3, wheel1.getValue()), newVal));
            }
        });
        new AlertDialog.Builder(builder.context)
                .setTitle(builder.title)
                .setView(wheels)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        builder.listener.onOptionsSelect(wheel1.getValue(), wheel2.getValue(), wheel3.getValue(), wheels);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    private static <E> List<E> item(List<List<E>> lists, int index) {
        return lists == null || index >= lists.size() ? Collections.<E>emptyList() : lists.get(index);
    }

    static void fill(NumberPicker wheel, List<?> items) {
        String[] texts = new String[Math.max(1, items == null ? 0 : items.size())];
        for (int i = 0; i < texts.length; i++) {
            Object item = items == null || items.isEmpty() ? "" : items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        wheel.setValue(0);
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private String title;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setTitleText(String title) {
            this.title = title;
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }
}
