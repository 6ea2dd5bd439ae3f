/*
 * Shows up to nine picked image file paths as thumbnails with delete buttons, plus a trailing add
 * cell while fewer than nine are picked. The path list comes from the caller and is used directly,
 * so a delete here changes the caller's list. Count and view type both follow from the list size,
 * and the add cell calls the listener so the host can open a picker.
 */
package com.fentavel.kindergarten.adapter;

import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fentavel.kindergarten.R;
import com.fentavel.kindergarten.utils.IntCallback;

import java.util.ArrayList;
import java.util.List;

public class ImagePickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final int TYPE_IMAGE = 1;
    private final int TYPE_ADD = 2;

    private List<String> paths;
    private IntCallback listener;

    public ImagePickerAdapter(ArrayList<String> paths) {
        this.paths = paths;
    }

    public void setListener(IntCallback listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // Nine is the cap: 8 paths give 9 items, the last being the add cell, while 9 or more give
        // just the paths.
        return paths.size() >= 9 ? paths.size() : paths.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (paths.size() < 9) {
            // Only the slot just past the last path is the add cell; with 9 or more paths every
            // slot is an image.
            return position == paths.size() ? TYPE_ADD : TYPE_IMAGE;
        } else {
            return TYPE_IMAGE;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case TYPE_IMAGE:
                String path = paths.get(position);
                // Paths are local file paths, shown by setting a file URI straight on the view
                // without the image loader.
                Uri uri = Uri.parse("file://" + path);
                ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
                imageViewHolder.imageView.setImageURI(uri);
                imageViewHolder.deleteView.setOnClickListener(view -> {
                    // The whole list is refreshed so that count, types and positions are
                    // recomputed after the removal, bringing back the add cell below nine.
                    paths.remove(position);
                    notifyDataSetChanged();
                });
                break;
            case TYPE_ADD:
                if (listener != null) {
                    holder.itemView.setOnClickListener(view -> {
                        // The add cell sits at position equal to the picked count, so the callback
                        // receives count plus one, e.g. 6 after five picks.
                        listener.onSelected(position + 1);
                    });
                }
                break;
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_ADD:
                // Only the two types returned by getItemViewType arrive here, so the null return
                // below is not reached.
                return new AddViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_image, parent, false));
            case TYPE_IMAGE:
                return new ImageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_picker, parent, false));
        }
        return null;
    }

    class ImageViewHolder extends RecyclerView.ViewHolder {

        private ImageView deleteView;
        private ImageView imageView;

        public ImageViewHolder(View itemView) {
            super(itemView);
            deleteView = itemView.findViewById(R.id.delete);
            imageView = itemView.findViewById(R.id.pic);
        }
    }

    class AddViewHolder extends RecyclerView.ViewHolder {

        public AddViewHolder(View itemView) {
            super(itemView);
        }
    }
}
