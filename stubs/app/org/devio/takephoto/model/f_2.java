// Stand-in for TakePhoto's result (org.devio.takephoto.model.f_2): the chosen images.
package org.devio.takephoto.model;

import java.util.ArrayList;

public class f_2 {

    private final ArrayList<TImage> images;

    public f_2(ArrayList<TImage> images) {
        this.images = images;
    }

    /** The first image, or null if none. */
    public TImage a() {
        return images.isEmpty() ? null : images.get(0);
    }

    public ArrayList<TImage> b() {
        return images;
    }
}
