package app.drawable;

import android.graphics.drawable.Drawable;

/** Builds a drawable from the settings made on it. */
public interface DrawableBuilder {
    Drawable build();
}
