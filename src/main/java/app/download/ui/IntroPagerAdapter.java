/*
 * Feeds a ViewPager one page per PageInfo, inflating a fresh view for each position and filling in
 * its title, image and page number counted from 1. The inflated view is itself the key object
 * returned by instantiateItem. That is why isViewFromObject compares by identity, and why
 * destroyItem casts the object back to a View and removes it from the container.
 */
package app.download.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.brametor.videodownloader.R;

import java.util.List;

public class IntroPagerAdapter extends PagerAdapter {

    public List<PageInfo> pages;
    public Context context;

    public IntroPagerAdapter(
            Context context,
            List<PageInfo> pages) {
        this.context = context;
        this.pages = pages;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        LayoutInflater layoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the layout parameters from the XML root are not applied. The
        // view is attached to the container further down.
        View viewItem = layoutInflater.inflate(R.layout.viewpage_layout, null);
        ImageView imageView = viewItem.findViewById(R.id.intro_img);
        TextView title = viewItem.findViewById(R.id.tvTitle);
        TextView pageNo = viewItem.findViewById(R.id.tvIntoPageNo);

        title.setText(pages.get(position).title);
        imageView.setImageResource(pages.get(position).iconRes);
        // Page numbers count from 1, so position 0 shows 1.
        pageNo.setText(String.format("%s", position + 1));

        container.addView(viewItem);
        return viewItem;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position,
                            @NonNull Object object) {
        container.removeView((View) object);
    }
}
