package tw.com.beldelix.customDatePickerView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the app's copy of zyyoona7's WheelView (com.zyyoona7:wheelview), which no registry
 * serves: a NumberPicker showing the data as its values. Selection and its listeners work; the
 * look (divider, text sizes, line spacing) is the platform picker's.
 */
public class WheelView<T> extends NumberPicker {

    public interface OnItemSelectedListener<T> {
        void onItemSelected(WheelView<T> wheelView, T data, int position);
    }

    public interface OnWheelChangedListener {
        void onWheelScroll(int scrollOffset);

        void onWheelItemChanged(int oldPosition, int newPosition);

        void onWheelSelected(int position);

        void onWheelScrollStateChanged(int state);
    }

    private final List<T> data = new ArrayList<>();
    private OnItemSelectedListener<T> itemSelectedListener;
    private OnWheelChangedListener wheelChangedListener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setOnValueChangedListener((picker, oldVal, newVal) -> {
            if (wheelChangedListener != null) {
                wheelChangedListener.onWheelItemChanged(oldVal, newVal);
                wheelChangedListener.onWheelSelected(newVal);
            }
            if (itemSelectedListener != null) itemSelectedListener.onItemSelected(this, data.get(newVal), newVal);
        });
        setOnScrollListener((view, scrollState) -> {
            if (wheelChangedListener != null) wheelChangedListener.onWheelScrollStateChanged(scrollState);
        });
    }

    public void setData(List<T> list) {
        data.clear();
        data.addAll(list);
        String[] values = new String[Math.max(1, data.size())];
        for (int i = 0; i < data.size(); i++) values[i] = String.valueOf(data.get(i));
        if (data.isEmpty()) values[0] = "";
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(values.length - 1);
        setDisplayedValues(values);
        setWrapSelectorWheel(false);
    }

    public void setSelectedItemPosition(int position) {
        setValue(position);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener<T> listener) {
        itemSelectedListener = listener;
    }

    public void setOnWheelChangedListener(OnWheelChangedListener listener) {
        wheelChangedListener = listener;
    }

    public void setShowDivider(boolean showDivider) {
    }

    public void setDividerHeight(float height, boolean isDp) {
    }

    public void setLineSpacing(float lineSpacing, boolean isDp) {
    }

    public void setDividerColor(int color) {
    }

    public void setTextSize(float textSize, boolean isSp) {
    }

    public void setSelectedTextSize(float textSize, boolean isSp) {
    }
}
