package com.cybedor.konka.widget.wheel;

import java.util.ArrayList;
import java.util.List;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

/**
 * Vertical wheel picker over the items of a NumericWheelAdapter, each shown with a label
 * (e.g. "05 mo"). Item indexes are 0-based; setData takes the selected position counted from 1.
 */
public class WheelView extends NumberPicker {

    private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();

    public WheelView(Context context) {
        super(context);
        init();
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Items are picked by scrolling only, never typed in.
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setOnValueChangedListener(new OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                for (OnWheelChangedListener listener : changingListeners) {
                    // Listeners run in the order they were added.
                    listener.onChanged(WheelView.this, oldVal, newVal);
                }
            }
        });
    }

    /**
     * Replaces the items; position 1 selects the first item, and on a cyclic wheel positions past
     * either end wrap around.
     */
    public void setData(boolean cyclic, int position, String label, NumericWheelAdapter adapter) {
        int count = adapter.getCount();
        String[] items = new String[count];
        for (int i = 0; i < count; i++) {
            // For example, item "05" with label "mo" shows as "05 mo".
            items[i] = adapter.getItem(i) + " " + label;
        }
        // Cleared first so an older displayed array is never used with the new range.
        setDisplayedValues(null);
        setMinValue(0);
        // Needs at least one item; for an empty adapter NumberPicker rejects a max of -1.
        setMaxValue(count - 1);
        setDisplayedValues(items);
        setWrapSelectorWheel(cyclic);
        // Converts the 1-based position to an index. NumberPicker.setValue does not call the
        // change listener, so setData notifies no one.
        setValue(position - 1);
    }

    public int getCurrentItem() {
        return getValue();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }
}
