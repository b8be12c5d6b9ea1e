/*
 * Pager adapter showing one page per drawable resource id in images, each inflated from
 * wallpepar_adapter with its ImageView set to that resource. The page view itself is the key
 * object the pager tracks: it is added to the container on instantiate and removed on destroy.
 */
package app.control;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lorrerex.iluncher.iosluncher.luncher.R;

import androidx.viewpager.widget.PagerAdapter;

public class WallpaperPagerAdapter extends PagerAdapter {

    public Context context;
    public int[] images;
    /**
     * Fetched once from the context's system service and reused for every page.
     */
    public LayoutInflater inflater;

    public WallpaperPagerAdapter(Context context, int images[]) {
        this.context = context;
        this.images = images;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return images.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * The inflated view is both added to container and returned as the page key, which is why
     * isViewFromObject compares by identity.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View itemView = inflater.inflate(R.layout.wallpepar_adapter, container, false);
        ImageView imageView = itemView.findViewById(R.id.imageView);
        imageView.setImageResource(images[position]);

        container.addView(itemView);

        imageView.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                Context clickContext = WallpaperPagerAdapter.this.context;
            }
        });

        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast needs wallpepar_adapter's root to be a RelativeLayout; any other root type
        // throws ClassCastException here.
        container.removeView((RelativeLayout) object);
    }
}
