/*
 * Builds a loading ImageView for a given container and manages where it sits. The constructor
 * creates the view and works out a 50dp size, and removeLoading detaches the view and posts
 * follow-up tasks that receive this holder. ContainerInsertTask later clears and removes the same
 * view.
 */
package com.belrenor.viewhandler;

import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.belrenor.prefs.ResourceLookup;

    public final class ContainerHolder {
        public final ImageView imageView;
        public final ViewGroup container;
        public int imageSize;

        public ContainerHolder(ViewGroup container) {
            this.container = container;
            imageView = new ImageView(container.getContext());
            imageView.setId(ResourceLookup.getResourceId(container.getContext(), "myoffer_loading_id", "id"));
            imageView.setImageResource(ResourceLookup.getResourceId(container.getContext(), "myoffer_loading", "drawable"));
            int size = 50;
            // imageSize is 50dp converted to pixels, so at density 3.0 it is 150.
            imageSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, size, container.getResources().getDisplayMetrics());
        }

        /**
         * The view is detached first and the two tasks are only posted, so they run later on the
         * UI thread, one on the container's queue and one on the image view's, not inside this
         * call.
         */
        public void removeLoading() {
            if (imageView != null) {
                container.removeView(imageView);
            }
            container.post(new AddCenteredViewTask(this));
            imageView.post(new RotateAnimationTask(this));
        }
    }
