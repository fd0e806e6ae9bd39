// Stand-in for the jaaksi pickerview library's OptionPicker: one wheel per level; each level shows the
// subs of the option chosen in the level before.
package org.jaaksi.pickerview.picker;

import android.content.Context;

import org.jaaksi.pickerview.dataset.OptionDataSet;

import java.util.ArrayList;
import java.util.List;

public class OptionPicker extends BasePicker {
    public interface OnOptionSelectListener {
        void onOptionSelect(OptionPicker picker, int[] selectedPosition, OptionDataSet[] selectedOptions);
    }

    public static class Builder {
        private final Context context;
        private final int hierarchy;
        private final OnOptionSelectListener listener;
        private Interceptor interceptor;

        public Builder(Context context, int hierarchy, OnOptionSelectListener listener) {
            this.context = context;
            this.hierarchy = hierarchy;
            this.listener = listener;
        }

        public Builder b(Interceptor interceptor) {
            this.interceptor = interceptor;
            return this;
        }

        public OptionPicker a() {
            return new OptionPicker(this);
        }
    }

    private final int hierarchy;
    private final OnOptionSelectListener listener;
    private List<? extends OptionDataSet> data = new ArrayList<>();

    private OptionPicker(Builder builder) {
        super(builder.context, builder.interceptor);
        hierarchy = builder.hierarchy;
        listener = builder.listener;
        for (int i = 0; i < hierarchy; i++) {
            final int next = i + 1;
            addPicker(i).setOnValueChangedListener((view, oldVal, newVal) -> fill(next));
        }
    }

    /** The options shown in a column, following the choices of the columns before it. */
    private List<? extends OptionDataSet> options(int column) {
        List<? extends OptionDataSet> items = data;
        for (int i = 0; i < column && items != null; i++) {
            int selected = pickerViews.get(i).getValue();
            items = selected < items.size() ? items.get(selected).getSubs() : null;
        }
        return items != null ? items : new ArrayList<OptionDataSet>();
    }

    private void fill(int from) {
        for (int i = from; i < hierarchy; i++) {
            List<CharSequence> texts = new ArrayList<>();
            for (OptionDataSet option : options(i)) {
                texts.add(option.getCharSequence());
            }
            pickerViews.get(i).setItems(texts);
        }
    }

    public void x(List<? extends OptionDataSet> data) {
        this.data = data != null ? data : new ArrayList<OptionDataSet>();
        fill(0);
    }

    public void z(String... values) {
        for (int i = 0; i < hierarchy && i < values.length; i++) {
            List<? extends OptionDataSet> items = options(i);
            for (int k = 0; k < items.size(); k++) {
                if (items.get(k).getValue().equals(values[i])) {
                    pickerViews.get(i).setValue(k);
                }
            }
            fill(i + 1);
        }
    }

    public int[] t() {
        int[] selected = new int[hierarchy];
        for (int i = 0; i < hierarchy; i++) {
            selected[i] = pickerViews.get(i).getValue();
        }
        return selected;
    }

    @Override
    protected void onSelected() {
        OptionDataSet[] options = new OptionDataSet[hierarchy];
        for (int i = 0; i < hierarchy; i++) {
            List<? extends OptionDataSet> items = options(i);
            int selected = pickerViews.get(i).getValue();
            options[i] = selected < items.size() ? items.get(selected) : null;
        }
        if (listener != null) listener.onOptionSelect(this, t(), options);
    }
}
