/*
 * Banner adapter that shows each RecommendApp as a full-size, centre-cropped image, which Glide
 * loads from the app's image URL. The image views are created in code, and replaceData swaps the
 * whole list in place.
 */
package galbedex.lib.ui.recommendapp;

import android.annotation.SuppressLint;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import galbedex.lib.entity.RecommendApp;

public class ImageAdapter extends BannerAdapter<RecommendApp, ImageHolder> {

    public ImageAdapter(@NonNull List<RecommendApp> datas) {
        super(datas);
    }

    public ImageAdapter(List list, int i) {
        super(list);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void replaceData(@NonNull List<RecommendApp> data) {
        // The base adapter's own list is cleared and refilled rather than replaced, so the adapter
        // keeps its reference. Passing that same list would empty it before addAll runs.
        this.mDatas.clear();
        this.mDatas.addAll(data);
        notifyDataSetChanged();
    }


    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        ViewGroup.LayoutParams p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        imageView.setLayoutParams(p);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ImageHolder(imageView);
    }

    @Override
    public void onBindView(ImageHolder holder, RecommendApp data,
        int position, int size) {
        // Glide binds the request to the image view's context. Calling into() on a recycled holder
        // replaces that view's earlier load, so a stale image never lands on a reused view.
        Glide.with(holder.imageView.getContext())
                .load(data.getImageUrl())
                .apply(new RequestOptions())
                .into(holder.imageView);
    }
}
