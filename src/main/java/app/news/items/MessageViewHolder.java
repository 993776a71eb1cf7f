package app.news.items;

import androidx.recyclerview.widget.RecyclerView;

import app.booking.data.GlideImageLoader;
import app.ui.binding.ViewholderMessageBinding;

/**
 * Holds one news message row and the image loader used to fill it.
 */
public final class MessageViewHolder extends RecyclerView.ViewHolder {
    public final ViewholderMessageBinding binding;
    /**
     * Both fields are final, so every bind through this holder uses the same binding and loader.
     */
    public final GlideImageLoader imageLoader;

    /**
     * Both arguments are stored as given and never reassigned.
     */
    public MessageViewHolder(ViewholderMessageBinding binding, GlideImageLoader imageLoader) {
        // The binding's root view becomes the holder's item view.
        super(binding.rootView);
        this.binding = binding;
        this.imageLoader = imageLoader;
    }
}
