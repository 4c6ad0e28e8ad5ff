/*
 * RecyclerView row holder whose entire item view is a single image, exposed through a public field
 * for binding.
 */
package galbedex.lib.ui.recommendapp;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class ImageHolder extends RecyclerView.ViewHolder{
    public ImageView imageView;
    public ImageHolder(@NonNull View itemView) {
        super(itemView);
        // The cast needs the item view itself to be an ImageView, or construction throws
        // ClassCastException.
        imageView = (ImageView) itemView;
    }
}
