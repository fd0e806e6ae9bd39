// Stand-in for the jaaksi pickerview library's PickerView: a wheel showing the texts it is given.
package org.jaaksi.pickerview.widget;

import android.content.Context;
import android.util.AttributeSet;

import java.util.List;

public class PickerView extends BasePickerView {
    private int visibleItemCount = 3;
    private DefaultCenterDecoration centerDecoration;
    private int outTextSize, centerTextSize, outColor, centerColor;

    public PickerView(Context context) {
        this(context, null);
    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the given texts; the selection is kept where it still fits. */
    public void setItems(List<? extends CharSequence> items) {
        int selected = getValue();
        String[] texts = new String[Math.max(1, items.size())];
        texts[0] = "";
        for (int i = 0; i < items.size(); i++) {
            texts[i] = String.valueOf(items.get(i));
        }
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(texts.length - 1);
        setDisplayedValues(texts);
        setValue(Math.min(selected, texts.length - 1));
    }

    public void setVisibleItemCount(int count) {
        visibleItemCount = count;
    }

    public void setCenterDecoration(DefaultCenterDecoration decoration) {
        centerDecoration = decoration;
        setSelectionDividerHeight((int) Math.ceil(decoration.lineWidth * getResources().getDisplayMetrics().density));
    }

    public void setIsCirculation(boolean circulation) {
        setWrapSelectorWheel(circulation);
    }

    public void P(int outTextSize, int centerTextSize) {
        this.outTextSize = outTextSize;
        this.centerTextSize = centerTextSize;
        setTextSize(centerTextSize * getResources().getDisplayMetrics().scaledDensity);
    }

    public void O(int outColor, int centerColor) {
        this.outColor = outColor;
        this.centerColor = centerColor;
        setTextColor(centerColor);
    }
}
