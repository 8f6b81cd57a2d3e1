package photo;

import i5.h_2;
import i5.j;

/**
 * Recomputes edge interception on every drag, so the parent only gets edge swipes while the scale
 * is exactly 1.
 */
public final class EdgeInterceptListener implements h_2 {
   public final j photoView;

   // The parent may take over edge drags only while the photo is not zoomed.
   @Override
   public final void a(float x, float y) {
      j photoView = this.photoView;
      photoView.setAllowParentInterceptOnEdge(photoView.getScale() == 1.0F);
   }

   public EdgeInterceptListener(j photoView) {
      this.photoView = photoView;
   }
}
