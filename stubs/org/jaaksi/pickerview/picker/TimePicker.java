// Stand-in for the jaaksi pickerview library's TimePicker: year, month and day wheels (the type's bits
// 1, 2 and 4) within the date range; confirm reports the chosen date.
package org.jaaksi.pickerview.picker;

import android.content.Context;

import org.jaaksi.pickerview.widget.PickerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TimePicker extends BasePicker {
    public interface OnTimeSelectListener {
        void onTimeSelect(TimePicker picker, Date date);
    }

    public static class DefaultFormatter {
        public CharSequence format(TimePicker picker, int type, int position, int num) {
            return type == 1 ? String.valueOf(num) : String.format("%02d", num);
        }
    }

    public static class Builder {
        private final Context context;
        private final int type;
        private final OnTimeSelectListener listener;
        private long start, end = System.currentTimeMillis();
        private Interceptor interceptor;
        private DefaultFormatter formatter = new DefaultFormatter();

        public Builder(Context context, int type, OnTimeSelectListener listener) {
            this.context = context;
            this.type = type;
            this.listener = listener;
        }

        public Builder d(long start, long end) {
            this.start = start;
            this.end = end;
            return this;
        }

        public Builder c(Interceptor interceptor) {
            this.interceptor = interceptor;
            return this;
        }

        public Builder b(DefaultFormatter formatter) {
            this.formatter = formatter;
            return this;
        }

        public TimePicker a() {
            return new TimePicker(this);
        }
    }

    private final OnTimeSelectListener listener;
    private final DefaultFormatter formatter;
    private final Calendar start = Calendar.getInstance(), end = Calendar.getInstance(), selected = Calendar.getInstance();
    private PickerView year, month, day;

    private TimePicker(Builder builder) {
        super(builder.context, builder.interceptor);
        listener = builder.listener;
        formatter = builder.formatter;
        start.setTimeInMillis(builder.start);
        end.setTimeInMillis(builder.end);
        selected.setTimeInMillis(builder.end);
        if ((builder.type & 1) != 0) year = addPicker(1);
        if ((builder.type & 2) != 0) month = addPicker(2);
        if ((builder.type & 4) != 0) day = addPicker(4);
        for (PickerView view : pickerViews) {
            view.setOnValueChangedListener((v, oldVal, newVal) -> {
                int dayOfMonth = selected.get(Calendar.DAY_OF_MONTH);
                selected.set(Calendar.DAY_OF_MONTH, 1);
                if (v == year) selected.set(Calendar.YEAR, start.get(Calendar.YEAR) + newVal);
                if (v == month) selected.set(Calendar.MONTH, newVal);
                selected.set(Calendar.DAY_OF_MONTH, v == day ? newVal + 1
                        : Math.min(dayOfMonth, selected.getActualMaximum(Calendar.DAY_OF_MONTH)));
                fill();
            });
        }
        fill();
    }

    private void fill(PickerView view, int type, int first, int count, int value) {
        if (view == null) return;
        List<CharSequence> texts = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            texts.add(formatter.format(this, type, i, first + i));
        }
        view.setItems(texts);
        view.setValue(value - first);
    }

    private void fill() {
        int firstYear = start.get(Calendar.YEAR);
        fill(year, 1, firstYear, end.get(Calendar.YEAR) - firstYear + 1, selected.get(Calendar.YEAR));
        fill(month, 2, 1, 12, selected.get(Calendar.MONTH) + 1);
        fill(day, 4, 1, selected.getActualMaximum(Calendar.DAY_OF_MONTH), selected.get(Calendar.DAY_OF_MONTH));
    }

    public void F(long millis) {
        selected.setTimeInMillis(Math.max(start.getTimeInMillis(), Math.min(end.getTimeInMillis(), millis)));
        fill();
    }

    @Override
    protected void onSelected() {
        if (listener != null) listener.onTimeSelect(this, selected.getTime());
    }
}
