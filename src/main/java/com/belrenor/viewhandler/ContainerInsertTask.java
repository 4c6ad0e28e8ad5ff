/*
 * Takes a ContainerHolder's image view off screen by stopping its animation, making it fully
 * transparent and then removing it from the container.
 */
package com.belrenor.viewhandler;

    public final class ContainerInsertTask implements Runnable {
        public final ContainerHolder loadingHolder;

        public ContainerInsertTask(ContainerHolder holder) {
            loadingHolder = holder;
        }

        @Override
        public void run() {
            // Any Throwable from these steps is swallowed, so a failure here never reaches the
            // thread running this task.
            try {
                loadingHolder.imageView.clearAnimation();
                loadingHolder.imageView.setAlpha(0f);
                loadingHolder.container.removeView(loadingHolder.imageView);
            } catch (Throwable e) {
            }
        }
    }
