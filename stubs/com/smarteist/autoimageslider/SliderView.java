/* Stand-in for the autoimageslider library (not served by any registry here): a small working slider. */
package com.smarteist.autoimageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Shows its adapter's pages one at a time: the first when the adapter is set, then, while the
 * view is attached, the next one every three seconds, going round.
 */
public class SliderView extends FrameLayout {

    private static final long CYCLE_MILLIS = 3000L;

    private SliderViewAdapter<SliderViewAdapter.ViewHolder> adapter;
    private SliderViewAdapter.ViewHolder holder;
    private int position;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (adapter.getCount() > 0) showPage((position + 1) % adapter.getCount());
            postDelayed(this, CYCLE_MILLIS);
        }
    };

    public SliderView(Context context) {
        super(context);
    }

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressWarnings("unchecked")
    public void setSliderAdapter(SliderViewAdapter<?> sliderAdapter) {
        adapter = (SliderViewAdapter<SliderViewAdapter.ViewHolder>) sliderAdapter;
        removeAllViews();
        holder = adapter.onCreateViewHolder(this);
        addView(holder.itemView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (adapter.getCount() > 0) showPage(0);
        removeCallbacks(next);
        if (isAttachedToWindow()) postDelayed(next, CYCLE_MILLIS);
    }

    private void showPage(int page) {
        position = page;
        adapter.onBindViewHolder(holder, page);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (adapter != null) postDelayed(next, CYCLE_MILLIS);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
