/*
 * Supplies pages to an auto-scrolling image slider, where each page shows one tutorial drawable
 * that Glide loads and scales with fitCenter. The page count does not come from the images. The
 * caller sets it through setCount, and getCount reports it back to the slider. The slider then
 * creates holders and binds positions from 0 to count minus one.
 */
package com.jalretia.multi.language.type.fonts.grammar.keyboard.data.main_utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jalretia.multi.language.type.fonts.grammar.keyboard.R;
import com.smarteist.autoimageslider.SliderViewAdapter;

public class LatestSliderAdapter extends SliderViewAdapter<LatestSliderAdapter.SliderAdapterVH> {

    /**
     * Number of pages the slider shows. It starts at 0, so no page is shown until setCount stores
     * a positive value.
     */
    public int mCount;
    public Context context;

    public LatestSliderAdapter(Context context) {
        this.context = context;
    }

    /**
     * Only stores the value, and nothing here asks the slider to refresh.
     */
    public void setCount(int count) {
        this.mCount = count;
    }

    @Override
    public SliderAdapterVH onCreateViewHolder(ViewGroup parent) {

        // Inflated without a parent, so the layout_ attributes on the XML root have no parent to
        // resolve against.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_slider_layout_items, null);
        return new SliderAdapterVH(inflate);
    }

    @Override
    public void onBindViewHolder(SliderAdapterVH viewHolder, final int position) {
        // Positions 0 to 3 map in order to tutorial images 1 to 4, so position 2, for example,
        // loads ic_totorial_3.
        switch (position) {
            case 0:
                Glide.with(viewHolder.itemView)
                        .load(R.drawable.ic_totorial_1)
                        .fitCenter()
                        .into(viewHolder.iv_auto_image_slider);
                break;
            case 1:
                Glide.with(viewHolder.itemView)
                        .load(R.drawable.ic_totorial_2)
                        .fitCenter()
                        .into(viewHolder.iv_auto_image_slider);
                break;
            case 2:
                Glide.with(viewHolder.itemView)
                        .load(R.drawable.ic_totorial_3)
                        .fitCenter()
                        .into(viewHolder.iv_auto_image_slider);
                break;
            case 3:
                Glide.with(viewHolder.itemView)
                        .load(R.drawable.ic_totorial_4)
                        .fitCenter()
                        .into(viewHolder.iv_auto_image_slider);
                break;
            // Any position from 4 up, which is reached only when the count is set above 4, shows
            // the second tutorial image again.
            default:
                Glide.with(viewHolder.itemView)
                        .load(R.drawable.ic_totorial_2)
                        .fitCenter()
                        .into(viewHolder.iv_auto_image_slider);
                break;
        }
    }

    @Override
    public int getCount() {
        return mCount;
    }

    /**
     * Looks up its single ImageView once when it is created, so each bind only starts a Glide load
     * into that view.
     */
    static class SliderAdapterVH extends SliderViewAdapter.ViewHolder {
        ImageView iv_auto_image_slider;

        public SliderAdapterVH(View itemView) {
            super(itemView);
            iv_auto_image_slider = itemView.findViewById(R.id.iv_auto_image_slider);
        }
    }
}
