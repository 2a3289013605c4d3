/*
 * Grid of picked photos for a RecyclerView, with an add tile at the end while fewer than
 * maxImgCount photos are held. setImages copies the list and refreshes the grid, and getItemCount
 * adds the extra slot. onBindViewHolder decides whether each position is a photo or the add tile
 * and wires the tap to report the photo's position or IMAGE_ITEM_ADD.
 */
package com.selberen.safehome.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lzy.imagepicker.bean.ImageItem;
import com.selberen.safehome.R;
import com.selberen.safehome.util.glide.GlideImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 选图网格: the chosen photos, then an add tile while fewer than maxImgCount are chosen. A tap on a
 * photo reports its position; a tap on the add tile reports IMAGE_ITEM_ADD.
 */
public class ImagePickerAdapter extends RecyclerView.Adapter<ImagePickerAdapter.ViewHolder> {

    /**
     * -1 is never an adapter position, so a listener can tell the add tile apart from any photo.
     */
    private static final int IMAGE_ITEM_ADD = -1;

    private Context context;
    private int maxImgCount;
    private List<ImageItem> images;
    private OnImageClickListener listener;

    public ImagePickerAdapter(Context context, List<ImageItem> data, int maxImgCount) {
        this.context = context;
        this.maxImgCount = maxImgCount;
        setImages(data);
    }

    /**
     * Copies the list, so the grid shows what was handed in until the next call.
     */
    public void setImages(List<ImageItem> data) {
        images = new ArrayList<>(data);
        notifyDataSetChanged();
    }

    public List<ImageItem> getImages() {
        return images;
    }

    public void setOnImageClickListener(OnImageClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // With 3 photos and a limit of 9 there are 4 cells, the last being the add tile; with 9 of
        // 9 there are 9 cells and no add tile.
        return images.size() < maxImgCount ? images.size() + 1 : images.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_image_picker, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Any position past the photos is the add tile; the value is final so the click listener
        // below can capture it.
        final int clicked = position < images.size() ? position : IMAGE_ITEM_ADD;
        holder.tvAdd.setVisibility(clicked == IMAGE_ITEM_ADD ? View.VISIBLE : View.GONE);
        if (clicked == IMAGE_ITEM_ADD) {
            // A recycled holder may still have a photo load pending, and clearing it keeps that
            // load from replacing the add icon.
            GlideImageLoader.with(context).clear(holder.ivImg);
            holder.ivImg.setImageResource(R.mipmap.ic_add_image);
        } else {
            // Photos are local files, loaded by path.
            GlideImageLoader.with(context).load(new File(images.get(position).path)).centerCrop().into(holder.ivImg);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onImageClick(v, clicked);
            }
        });
    }

    public interface OnImageClickListener {
        void onImageClick(View view, int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImg;
        TextView tvAdd;

        ViewHolder(View view) {
            super(view);
            ivImg = view.findViewById(R.id.iv_img);
            tvAdd = view.findViewById(R.id.tvAdd);
        }
    }
}
