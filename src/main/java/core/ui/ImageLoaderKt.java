/*
 * RecyclerView view holder over a view binding that gives item code helpers to load images and
 * attach click handlers through the CoreActivity that hosts the item. Image loads cast the
 * ImageView's context to CoreActivity and hand the work to its ImageLoader. They do nothing when
 * the context is not a CoreActivity or the activity has no loader. Click helpers find the activity
 * from the view and throw if none is found. Static bridges fill defaulted arguments from a bit
 * mask, and the later static methods are alternate names that forward to them.
 */
package core.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import app.core.click.ClickExtensionsKt;
import app.core.click.FindCoreActivityKt;

import org.koin.core.component.KoinComponent;

import kotlin.jvm.functions.Function0;

import image.ImageLoader;

import org.koin.core.Koin;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public class ImageLoaderKt<VB extends ViewBinding> extends RecyclerView.ViewHolder implements KoinComponent {

		/**
		 * Its root view becomes this holder's itemView, set in the constructor.
		 */
		public final VB binding;

		public ImageLoaderKt(VB vb) {
				super(vb.getRoot());
				this.binding = vb;
		}

		@Override
		public Koin getKoin() {
				// Uses KoinComponent's default implementation rather than supplying a Koin of its
				// own.
				return KoinComponent.DefaultImpls.getKoin(this);
		}

		public Integer getAdapterPositionOrNull() {
				// The position is relative to the adapter that bound this holder.
				int adapterPosition = this.getBindingAdapterPosition();
				// A negative value from getBindingAdapterPosition() is returned as null, not passed on.
				return adapterPosition < 0 ? null : Integer.valueOf(adapterPosition);
		}

		public final CoreActivity<?> getOwnerActivity() {
				View view = this.itemView;
				Intrinsics.checkNotNullExpressionValue(view, "itemView");
				// Returned unchecked; onClick$default and collectFlow do their own null checks on
				// the same lookup.
				return FindCoreActivityKt.findCoreActivity(view);
		}

		// default-argument bridge for load(); each set bit of the mask replaces an argument with its default
		public static void loadRes$default(ImageLoaderKt imageLoaderKt, ImageView imageView, int i, int i2, int i3, int i4, boolean z, Integer num, Drawable drawable, Integer num2, Drawable drawable2, int i5, Object obj) {
				// A non-null final argument marks a super call, which this bridge refuses.
				if (obj != null) {
						throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: load");
				}
				// Mask bit 1 is never read, so i always passes through. Bits 2 to 256 pick
				// defaults: three ints become 0, the flag becomes true and four nullable values
				// become null. Example: mask 20 with i3 7 and z false gives i7 0 and z2 true.
				int i6 = (i5 & 2) != 0 ? 0 : i2;
				CoreActivity coreActivity = null;
				int i7 = (i5 & 4) != 0 ? 0 : i3;
				int i8 = (i5 & 8) != 0 ? 0 : i4;
				boolean z2 = (i5 & 16) != 0 ? true : z;
				Integer num3 = (i5 & 32) != 0 ? null : num;
				Drawable drawable3 = (i5 & 64) != 0 ? null : drawable;
				Integer num4 = (i5 & 128) != 0 ? null : num2;
				Drawable drawable4 = (i5 & 256) != 0 ? null : drawable2;
				// Throws on a null holder even though the holder is not used afterwards.
				Objects.requireNonNull(imageLoaderKt);
				Intrinsics.checkNotNullParameter(imageView, "<this>");
				Context context = imageView.getContext();
				// Only a context that is itself a CoreActivity counts; any other context leaves
				// coreActivity null and the load is skipped.
				if (context instanceof CoreActivity) {
						coreActivity = (CoreActivity) context;
				}
				if (coreActivity != null) {
						ImageLoader imageLoader = coreActivity.getImageLoader();
						if (imageLoader != null) {
								ImageLoader.loadResourceId$default(imageLoader, i, imageView, i6, i7, i8, z2, num3, drawable3, num4, drawable4, null, 1024);
						}
				}
		}

		public static void onClick$default(ImageLoaderKt imageLoaderKt, View view, long j, int i, boolean z, Function0 function0, int i2, Object obj) {
				if (obj != null) {
						throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onClick");
				}
				// Defaults are 500 for j, 2 for i and true for z. Example: mask 3 with j 100 and i
				// 0 gives j2 500 and i3 2.
				long j2 = (i2 & 1) != 0 ? 500L : j;
				int i3 = (i2 & 2) != 0 ? 2 : i;
				boolean z2 = (i2 & 4) != 0 ? true : z;
				Objects.requireNonNull(imageLoaderKt);
				Intrinsics.checkNotNullParameter(view, "<this>");
				// A resolved i3 of 0 throws, so passing 0 without mask bit 2 fails.
				if (i3 == 0) throw new NullPointerException("streamType");
				Intrinsics.checkNotNullParameter(function0, "action");
				// Lookup starts from the clicked view; checkNotNull throws when no CoreActivity is
				// found.
				CoreActivity coreActivity = FindCoreActivityKt.findCoreActivity(view);
				Intrinsics.checkNotNull(coreActivity);
				ClickExtensionsKt.applyOnClick(view, coreActivity, j2, i3, z2, function0);
		}

		/**
		 * Returns Unit when a loader exists and null otherwise. Unit is returned even when the
		 * load is skipped because the context is destroyed.
		 */
		public final Unit loadResImage(ImageView imageView, int i) {
				Context context = imageView.getContext();
				CoreActivity coreActivity = (CoreActivity) (context instanceof CoreActivity ? context : null);
				Unit unit = null;
				if (coreActivity != null) {
						ImageLoader imageLoader = coreActivity.getImageLoader();
						if (imageLoader != null) {
								// No request starts once the loader's context is destroyed.
								if (!imageLoader.isContextDestroyed(imageLoader.context)) {
										// Loads the resource id with no transition and with
										// ImageLoader.circleCropOptions applied.
										imageLoader.requestManager.load(Integer.valueOf(i)).transition(com.bumptech.glide.GenericTransitionOptions.withNoTransition()).apply(ImageLoader.circleCropOptions).into(imageView);
								}
								unit = Unit.INSTANCE;
						}
				}
				return unit;
		}

		/**
		 * Returns Unit when a loader is found and null otherwise; the load itself is left to
		 * loadCircle.
		 */
		public final Unit loadUrlImage(ImageView imageView, String str) {
				Context context = imageView.getContext();
				CoreActivity coreActivity = (CoreActivity) (context instanceof CoreActivity ? context : null);
				Unit unit = null;
				if (coreActivity != null) {
						ImageLoader imageLoader = coreActivity.getImageLoader();
						if (imageLoader != null) {
								imageLoader.loadCircle(str, imageView);
								unit = Unit.INSTANCE;
						}
				}
				return unit;
		}

		public static void loadUrl$default(ImageLoaderKt imageLoaderKt, ImageView imageView, String str, int i, int i2, int i3, boolean z, Integer num, Drawable drawable, Integer num2, Drawable drawable2, int i4, Object obj) {
				if (obj != null) {
						throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: load");
				}
				// Same mask bits and defaults as loadRes$default, including the unread bit 1, but
				// for a string source passed to loadString$default.
				int i5 = (i4 & 2) != 0 ? 0 : i;
				CoreActivity coreActivity = null;
				int i6 = (i4 & 4) != 0 ? 0 : i2;
				int i7 = (i4 & 8) != 0 ? 0 : i3;
				boolean z2 = (i4 & 16) != 0 ? true : z;
				Integer num3 = (i4 & 32) != 0 ? null : num;
				Drawable drawable3 = (i4 & 64) != 0 ? null : drawable;
				Integer num4 = (i4 & 128) != 0 ? null : num2;
				Drawable drawable4 = (i4 & 256) != 0 ? null : drawable2;
				Objects.requireNonNull(imageLoaderKt);
				Intrinsics.checkNotNullParameter(imageView, "<this>");
				Context context = imageView.getContext();
				if (context instanceof CoreActivity) {
						coreActivity = (CoreActivity) context;
				}
				if (coreActivity != null) {
						ImageLoader imageLoader = coreActivity.getImageLoader();
						if (imageLoader != null) {
								ImageLoader.loadString$default(imageLoader, str, imageView, i5, i6, i7, z2, num3, drawable3, num4, drawable4, null, 1024);
						}
				}
		}

		/**
		 * Unlike onClick$default it takes no delay, mode or flag; it throws if no CoreActivity is
		 * found from the view.
		 */
		public final void collectFlow(View view, Function0<Unit> function0) {
				CoreActivity coreActivity = FindCoreActivityKt.findCoreActivity(view);
				Intrinsics.checkNotNull(coreActivity);
				ClickExtensionsKt.collectClicks(view, coreActivity, function0);
		}

		// The names the card adapters (DatingCardAdapter, MatchingUserPhotoAdapter) call the
		// bridges above by.
		public static void loadImageRes(ImageLoaderKt imageLoaderKt, ImageView imageView, int i, int i2, int i3, int i4, boolean z, Integer num, Drawable drawable, Integer num2, Drawable drawable2, int i5, Object obj) {
				loadRes$default(imageLoaderKt, imageView, i, i2, i3, i4, z, num, drawable, num2, drawable2, i5, obj);
		}

		// MyDatingCardAdapter's name for loadRes$default.
		public static void loadResourceImage$default(ImageLoaderKt imageLoaderKt, ImageView imageView, int i, int i2, int i3, int i4, boolean z, Integer num, Drawable drawable, Integer num2, Drawable drawable2, int i5, Object obj) {
				loadRes$default(imageLoaderKt, imageView, i, i2, i3, i4, z, num, drawable, num2, drawable2, i5, obj);
		}

		/**
		 * Alias of loadUrl$default; the mask and final argument keep their bridge meaning.
		 */
		public static void loadImage(ImageLoaderKt imageLoaderKt, ImageView imageView, String str, int i, int i2, int i3, boolean z, Integer num, Drawable drawable, Integer num2, Drawable drawable2, int i4, Object obj) {
				loadUrl$default(imageLoaderKt, imageView, str, i, i2, i3, z, num, drawable, num2, drawable2, i4, obj);
		}

		/**
		 * Second alias of loadUrl$default with identical behavior.
		 */
		public static void loadImage$default(ImageLoaderKt imageLoaderKt, ImageView imageView, String str, int i, int i2, int i3, boolean z, Integer num, Drawable drawable, Integer num2, Drawable drawable2, int i4, Object obj) {
				loadUrl$default(imageLoaderKt, imageView, str, i, i2, i3, z, num, drawable, num2, drawable2, i4, obj);
		}

		/**
		 * Alias of onClick$default, with the same defaults and checks.
		 */
		public static void setOnClickListener(ImageLoaderKt imageLoaderKt, View view, long j, int i, boolean z, Function0 function0, int i2, Object obj) {
				onClick$default(imageLoaderKt, view, j, i, z, function0, i2, obj);
		}

		/**
		 * Another alias of onClick$default.
		 */
		public static void setThrottledClickListener$default(ImageLoaderKt imageLoaderKt, View view, long j, int i, boolean z, Function0 function0, int i2, Object obj) {
				onClick$default(imageLoaderKt, view, j, i, z, function0, i2, obj);
		}
}
