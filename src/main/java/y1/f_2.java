package y1;

import coil.ImageLoader;
import coil.request.Disposable;
import coil.request.ImageRequest;

/** Coil's ImageLoader under its shrunk name (u.c_2.o gives the app's one). */
public final class f_2 {
    public final ImageLoader imageLoader;

    public f_2(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    /** enqueue */
    public Disposable a(ImageRequest request) {
        return imageLoader.enqueue(request);
    }
}
