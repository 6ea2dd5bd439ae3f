/*
 * Shows up to four picked local image paths as thumbnails with delete buttons, plus a trailing add
 * cell while fewer than four are picked. The path list comes from the caller and is stored as is,
 * so a delete here changes the caller's list too. Item count and view type both follow from the
 * list size. The add cell reports a position-based number to the listener so the host can start
 * picking more.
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
import com.fentavel.kindergarten.utils.image.ImageManager;

import java.util.ArrayList;
import java.util.List;

public class CompactImagePickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These are the only two values getItemViewType returns, so onCreateViewHolder never reaches
     * its null fallback.
     */
    private final int TYPE_IMAGE = 1;
    private final int TYPE_ADD = 2;

    private List<String> paths;
    private IntCallback listener;

    public CompactImagePickerAdapter(ArrayList<String> paths) {
        this.paths = paths;
    }

    public void setListener(IntCallback listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // Below the cap of four, one extra slot holds the add cell: 3 paths give 4 items, while 4
        // or more paths give exactly the path count.
        return paths.size() >= 4 ? paths.size() : paths.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (paths.size() < 4) {
            // The add cell is always the slot just past the last path; with 2 paths, positions 0
            // and 1 are images and 2 is the add cell.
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
                // The path is a local file path, so it is wrapped in a file URI for the view; the
                // raw path is then also handed to the image loader.
                Uri uri = Uri.parse("file://" + path);
                ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
                imageViewHolder.imageView.setImageURI(uri);
                ImageManager.getInstance().loadUrlInView(paths.get(position), imageViewHolder.imageView);
                imageViewHolder.deleteView.setOnClickListener(view -> {
                    // Removing from the shared list and refreshing everything recomputes counts
                    // and types, so the add cell comes back once fewer than four paths remain.
                    paths.remove(position);
                    notifyDataSetChanged();
                });
                break;
            case TYPE_ADD:
                if (listener != null) {
                    holder.itemView.setOnClickListener(view -> {
                        // Here position equals the current path count, so the listener receives
                        // count plus one, e.g. 3 when two images are picked.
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
                return new AddViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_image_compact, parent, false));
            case TYPE_IMAGE:
                return new ImageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_picker_compact, parent, false));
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
