/*
 * View binding for a row that can come from four layouts. Each constructor records its layout as
 * layoutType and fills the same four fields, and b() uses layoutType to pick the root. For every
 * constructor, b() returns the first, non-null argument: the container field for types 0 and 1,
 * and rootView for types 2 and 3.
 */
package app.layout;

final public class RowBinding implements u1.a_2 {

	@androidx.annotation.NonNull
	public final android.view.View rootView;

	/**
	 * What these three fields hold depends on the constructor. In type 0, titleView is a
	 * FrameLayout and switchView an image view; in type 1, titleView is an ImageView and
	 * switchView a TextView. Check layoutType before casting them.
	 */
	public final android.view.ViewGroup container;
	public final android.view.View titleView;
	public final android.view.View switchView;
	// selects which view b() returns as the root
	public final int layoutType;

	public RowBinding(@androidx.annotation.NonNull android.view.View view, android.widget.FrameLayout frameLayout, android.widget.TextView textView, android.widget.Switch switchView) {
		layoutType = 3;

		this.rootView = view;
		this.container = frameLayout;
		this.titleView = textView;
		this.switchView = switchView;
	}

	public RowBinding(@androidx.annotation.NonNull android.view.View view, android.widget.TextView textView, android.widget.ImageView imageView, android.widget.FrameLayout frameLayout) {
		layoutType = 2;

		this.rootView = view;
		this.titleView = textView;
		this.switchView = imageView;
		this.container = frameLayout;
	}

	public RowBinding(@androidx.annotation.NonNull android.widget.FrameLayout frameLayout, androidx.appcompat.widget.AppCompatImageView imageView,  android.widget.FrameLayout frameLayout2, android.widget.FrameLayout frameLayout3) {
		layoutType = 0;

		this.rootView = frameLayout2;
		this.container = frameLayout;
		this.switchView = imageView;
		this.titleView = frameLayout3;
	}

	public RowBinding(@androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout constraintLayout, androidx.constraintlayout.widget.Guideline guideline, android.widget.ImageView imageView, android.widget.TextView textView) {
		layoutType = 1;

		this.container = constraintLayout;
		this.rootView = guideline;
		this.titleView = imageView;
		this.switchView = textView;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final android.view.View b() {

	  switch ( layoutType ) {
      case 0:
        return (android.widget.FrameLayout) container;

      case 1:
        return (androidx.constraintlayout.widget.ConstraintLayout) container;

      case 2: case 3:
        return rootView;
    }

return rootView;
	  }
}
