package h2;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.util.List;

import coil.request.ImageRequest;
import coil.target.Target;
import coil.transform.Transformation;

/**
 * Coil's ImageRequest under its shrunk name: its builder (a_2) with the fields that the shrunk code
 * sets (c the data, d the target, D/E the placeholder, F/G the error image, m the transformations;
 * M, N, O the resolved lifecycle, size and scale, which it resets), built into a request by a().
 */
public final class g_2 {
    private g_2() {
    }

    public static final class a_2 {
        public final Context context;
        public Object c;
        public Target d;
        public Object M;
        public Object N;
        public Object O;
        public int D;
        public Drawable E;
        public int F;
        public Drawable G;
        public List<? extends Transformation> m;

        public a_2(Context context) {
            this.context = context;
        }

        /** build */
        public ImageRequest a() {
            ImageRequest.Builder builder = new ImageRequest.Builder(context).data(c).target(d);
            if (E != null) {
                builder.placeholder(E);
            } else if (D != 0) {
                builder.placeholder(D);
            }
            if (G != null) {
                builder.error(G);
            } else if (F != 0) {
                builder.error(F);
            }
            if (m != null) {
                builder.transformations(new java.util.ArrayList<Transformation>(m));
            }
            return builder.build();
        }
    }
}
