/*
 * A scroll-wheel picker over a WheelAdapter. Dragging builds a pixel offset, and each half item
 * crossed steps currentItem through setCurrentItem, which notifies listeners only on a real
 * change. Releasing zeroes the offset, so the wheel rests on the current item. onDraw paints the
 * center drawable, then rows around the center shifted by the offset; itemAt wraps indexes in
 * cyclic mode and skips them otherwise.
 */
package com.synevex.guangchun.ui.views.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器：上下拖动换项，松手停在最近一项；选中项画在中间一行，setDrawable 的背景垫在它下面。
 */
public class WheelView extends View {
    private WheelAdapter adapter;
    private boolean cyclic;
    private int visibleItems = 5;
    /**
     * Index into the adapter; it starts at 0 and changes only through setCurrentItem.
     */
    private int currentItem;
    private int valueTextSize;
    private int valueColor = 0xFF333333;
    private int leftOffset;
    private Drawable centerDrawable;
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float lastY;
    // 拖动中未满一项的偏移，向下为正
    private float offset;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Defaults to 16sp in pixels; it drives both the text and the measured size.
        valueTextSize = (int) (16 * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        // The measured width depends on the adapter's maximum length, so a new layout pass is
        // needed.
        requestLayout();
        invalidate();
    }

    public boolean isCyclic() {
        return cyclic;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public int getVisibleItems() {
        return visibleItems;
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        requestLayout();
    }

    public int getValueTextSize() {
        return valueTextSize;
    }

    public void setValueTextSize(int size) {
        valueTextSize = size;
        requestLayout();
    }

    public int getValueColor() {
        return valueColor;
    }

    public void setValueColor(int color) {
        valueColor = color;
        invalidate();
    }

    public int getLeftOffset() {
        return leftOffset;
    }

    public void setLeftOffset(int offset) {
        leftOffset = offset;
        invalidate();
    }

    public void setDrawable(int resId) {
        centerDrawable = getContext().getDrawable(resId);
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        setCurrentItem(index, false);
    }

    /**
     * Out-of-range indexes wrap round when cyclic and are ignored otherwise; animated is not used.
     */
    public void setCurrentItem(int index, boolean animated) {
        int count = adapter == null ? 0 : adapter.getItemsCount();
        if (count == 0) return;
        if (index < 0 || index >= count) {
            if (!cyclic) return;
            // Wraps both ways; with 10 items, -1 becomes 9 and 12 becomes 2.
            index = (index % count + count) % count;
        }
        // Listeners hear the old and new index only when the index actually changes; the redraw
        // happens regardless.
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            for (OnWheelChangedListener l : changingListeners) l.onChanged(this, old, index);
        }
        invalidate();
    }

    private String itemAt(int index) {
        int count = adapter.getItemsCount();
        // The adapter must be set; callers check this first. Out-of-range indexes on a non-cyclic
        // wheel give null, and that row is skipped.
        if (cyclic && count > 0) index = (index % count + count) % count;
        return index >= 0 && index < count ? adapter.getItem(index) : null;
    }

    private int itemHeight() {
        // Integer division of the view height; e.g. 500px over 5 items gives 100px rows.
        return getHeight() / Math.max(visibleItems, 1);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int len = adapter == null ? 2 : adapter.getMaximumLength();
        // Width allows about len+2 characters at two thirds of the text size, and height gives
        // each item twice the text size; e.g. text 48px and len 2 give 128 x 480 for 5 items.
        setMeasuredDimension(resolveSize((len + 2) * valueTextSize * 2 / 3, widthMeasureSpec),
                resolveSize(visibleItems * valueTextSize * 2, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int h = itemHeight();
        // The height is 0 before layout, and nothing can be placed.
        if (adapter == null || h == 0) return;
        float center = getHeight() / 2f;
        if (centerDrawable != null) {
            centerDrawable.setBounds(0, (int) center - h / 2, getWidth(), (int) center + h / 2);
            centerDrawable.draw(canvas);
        }
        paint.setTextSize(valueTextSize);
        // ascent is negative, so this offset puts the text's vertical middle on the row's y.
        float baseline = -(paint.descent() + paint.ascent()) / 2;
        // One extra row beyond each visible edge covers rows sliding in while offset is nonzero;
        // e.g. 5 visible items draw i = -3..3.
        for (int i = -visibleItems / 2 - 1; i <= visibleItems / 2 + 1; i++) {
            String text = itemAt(currentItem + i);
            if (text == null) continue;
            // setColor also resets alpha, undoing the dimming left from the previous row.
            paint.setColor(valueColor);
            // 非选中项淡一些
            if (i != 0) paint.setAlpha(110);
            // Row i is centered at center + i*h, shifted by the drag offset.
            canvas.drawText(text, getWidth() / 2f + leftOffset, center + i * h + offset + baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int h = itemHeight();
        if (adapter == null || h == 0) return false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Dragging down is positive and brings earlier items into the middle; e.g. with h
                // 100, an offset of 130 steps back one item and leaves 30.
                offset += event.getY() - lastY;
                lastY = event.getY();
                // 每拖过半项就换一项；到头（不循环）时不再拖动
                while (offset > h / 2f && step(-1)) offset -= h;
                while (offset < -h / 2f && step(1)) offset += h;
                // When a step fails at a non-cyclic end, the offset is held at half an item
                // instead of growing.
                offset = Math.max(-h / 2f, Math.min(h / 2f, offset));
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The release snaps straight to the current item, with no animation.
                offset = 0;
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Returns whether the index changed; it is false at a non-cyclic end or with an empty adapter,
     * which ends the loops in onTouchEvent.
     */
    private boolean step(int delta) {
        int old = currentItem;
        setCurrentItem(currentItem + delta, false);
        return old != currentItem;
    }
}
