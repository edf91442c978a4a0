package k2;

import coil.transform.Transformation;

/** Coil's Transformation under its shrunk name. */
public interface b_2 extends Transformation {
}
