/*
 * Plays the wallpaper host against WallService.LiveEngine, calling its callbacks directly and
 * reading its scale and frame-time fields. Frames go through the static WallService.handler and
 * run as the main looper's clock advances. So the tests step that clock and check whether
 * frameRunnable is posted.
 */
package com.zalnelin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class WallServiceTest {

	private final WallService.LiveEngine engine =
			(WallService.LiveEngine) Robolectric.setupService(WallService.class).onCreateEngine();

	/** Does the host's part: reports the engine shown or hidden, as the system does. */
	private void setVisible(boolean visible) {
		// Engine.isVisible reads this field, so it is set before the callback, matching the order
		// the host uses.
		ReflectionHelpers.setField(engine, "mReportedVisible", visible);
		engine.onVisibilityChanged(visible);
	}

	private boolean framePosted() {
		return WallService.handler.hasCallbacks(ReflectionHelpers.getField(engine, "frameRunnable"));
	}

	@Test
	public void theChosenGifIsStretchedOverTheSurfaceFromTheNextFrame() {
		engine.onSurfaceChanged(engine.getSurfaceHolder(), 0, 720, 1280);
		// rK is (12 + 4K) x (20 + 4K) pixels; Coin k plays r(k+1), and values outside 0 to 9 play r1.
		assertEquals(720 / 16f, engine.scaleX, 0.001f);
		// Before any choice here the surface shows r1, which is 16 x 24: 720 / 16 = 45 and 1280 /
		// 24 ≈ 53.3.
		assertEquals(1280 / 24f, engine.scaleY, 0.001f);
		// Each row is a coin and the GIF size it should give: 3 plays r4 at 28 x 36, 9 plays r10
		// at 52 x 60, and 12 is out of range and falls back to r1.
		int[][] choices = { { 3, 28, 36 }, { 9, 52, 60 }, { 12, 16, 24 } };
		for (int[] choice : choices) {
			Data.setCoin(choice[0]);
			engine.onOffsetsChanged(0.5f, 0, 0, 0, 0, 0);
			assertEquals(720f / choice[1], engine.scaleX, 0.001f);
			assertEquals(1280f / choice[2], engine.scaleY, 0.001f);
		}
	}

	@Test
	public void frameTimeWrapsAtTheGifDuration() {
		engine.renderFrame();
		assertEquals(0, engine.frameTime);
		// Frame time is elapsed time modulo the GIF's duration, so 2500 ms after the first frame
		// it reads 500.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
		engine.renderFrame();
		assertEquals(500, engine.frameTime);
	}

	@Test
	public void framesArePostedEvery40MsOnlyWhileVisible() {
		setVisible(true);
		assertTrue(framePosted());
		// One millisecond short of the 40 ms period nothing has run; the next millisecond runs the
		// frame, which posts the one after it.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(39));
		assertEquals(0, engine.frameTime);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
		assertEquals(40, engine.frameTime);
		assertTrue(framePosted());

		// Hiding removes the posted frame, and onDestroy removes it even while the engine is
		// visible.
		setVisible(false);
		assertFalse(framePosted());
		setVisible(true);
		engine.onDestroy();
		assertFalse(framePosted());
	}

	/** Counts the raw streams that the engine opens and has not closed. */
	public static class CountingWallService extends WallService {
		int open;

		@Override
		public Resources getResources() {
			Resources real = super.getResources();
			// Every raw stream handed out is wrapped to count up on open and down on close, so
			// open ends at 0 only when everything opened was closed.
			return new Resources(real.getAssets(), real.getDisplayMetrics(), real.getConfiguration()) {
				@Override
				public InputStream openRawResource(int id) {
					open++;
					return new FilterInputStream(real.openRawResource(id)) {
						@Override
						public void close() throws IOException {
							open--;
							super.close();
						}
					};
				}
			};
		}
	}

	@Test
	public void everyFrameClosesTheStreamsItOpens() {
		CountingWallService service = Robolectric.setupService(CountingWallService.class);
		WallService.LiveEngine engine = (WallService.LiveEngine) service.onCreateEngine();
		for (int coin : new int[] { 0, 12 }) {
			Data.setCoin(coin);
			engine.renderFrame();
			assertEquals(0, service.open);
		}
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void aFrameDrawsTheGifOverTheWholeCanvas() {
		Data.setCoin(4);
		engine.onSurfaceChanged(engine.getSurfaceHolder(), 0, 720, 1280);
		Bitmap screen = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
		engine.drawMovie(new Canvas(screen));
		// r5's colour, from corner to corner.
		assertEquals(0xff00e65c, screen.getPixel(0, 0));
		// Both corners match because r5, at 32 x 40, is scaled by 22.5 and 32 to exactly 720 x
		// 1280.
		assertEquals(0xff00e65c, screen.getPixel(719, 1279));
	}
}
