package photo;

import com.github.chrisbanes.photoview.OnViewDragListener;
import com.github.chrisbanes.photoview.PhotoView;

/**
 * Recomputes edge interception on every drag, so the parent only gets edge swipes while the scale
 * is exactly 1.
 */
public final class EdgeInterceptListener implements OnViewDragListener {
   public final PhotoView photoView;

   // The parent may take over edge drags only while the photo is not zoomed.
   @Override
   public final void onDrag(float x, float y) {
      PhotoView photoView = this.photoView;
      photoView.setAllowParentInterceptOnEdge(photoView.getScale() == 1.0F);
   }

   public EdgeInterceptListener(PhotoView photoView) {
      this.photoView = photoView;
   }
}
