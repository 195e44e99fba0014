/*
 * Live wallpaper service that animates a GIF decoded with android.graphics.Movie. Each LiveEngine
 * redraws through renderFrame, which reloads the GIF chosen by Data's stored index, moves the
 * playback time forward, draws the frame stretched to the surface, and reposts itself on the
 * shared static handler about every 40 ms while visible. Visibility, surface-size and offset
 * changes each trigger an immediate redraw, and hiding or destroying an engine removes its pending
 * callback.
 */
package com.zalnelin;

import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.Handler;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;
import android.util.Log;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.io.InputStream;

public class WallService extends WallpaperService {
	/**
	 * Static, so it binds to the looper of the thread that loads the class and is shared by all
	 * engines; each engine removes only its own runnable.
	 */
	final static Handler handler = new Handler();
	/**
	 * These defaults are used until onSurfaceChanged supplies the real size, and loadMovie
	 * computes the scale from them.
	 */
	int screenWidth = 720;
	int screenHeight = 1280;

	@Override
	public Engine onCreateEngine() {
		// If construction throws, the service stops itself and null is returned to the framework.
		LiveEngine engine = null;
		try {
			engine = new LiveEngine();
		} catch (IOException e) {
			Log.w("LIVE_WALLPAPER", "Error creating WallPaperEngine", e);
			stopSelf();
		}
		return engine;
	}

	class LiveEngine extends Engine {
		private Movie movie;
		long startTime;
		private int duration;
		int frameTime;
		private Runnable frameRunnable;
		float scaleX, scaleY;
		
		public LiveEngine() throws IOException {
			InputStream stream = getResources().openRawResource(R.raw.r1);
			if (stream == null) throw new IOException("Unable to open R.raw.hand");
			try {
				movie = Movie.decodeStream(stream);
				duration = movie.duration();
			} finally {
				stream.close();
			}
			// -1 means playback has not started yet; updateFrameTime uses it to record the start
			// time on the first frame.
			frameTime = -1;
			frameRunnable = new Runnable() {
				@Override
				public void run() {
					renderFrame();
				}
			};
		}

		@Override
		public void onDestroy() {
			super.onDestroy();
			handler.removeCallbacks(frameRunnable);
		}

		@Override
		public void onVisibilityChanged(boolean visible) {
			super.onVisibilityChanged(visible);
			if (visible) renderFrame();
			else handler.removeCallbacks(frameRunnable);
		}

		@Override
		public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
			super.onSurfaceChanged(holder, format, width, height);
			screenWidth = width;
			screenHeight = height;
			// Each axis is scaled on its own to fill the surface; for example, a 360x640 GIF on a
			// 720x1280 screen gives 2.0 for both.
			scaleX = screenWidth / (movie.width() * 1.0f);
			scaleY = screenHeight / (movie.height() * 1.0f);
			renderFrame();
		}

		@Override
		public void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep, int xPixelOffset, int yPixelOffset) {
			super.onOffsetsChanged(xOffset, yOffset, xOffsetStep, yOffsetStep, xPixelOffset, yPixelOffset);
			renderFrame();
		}

		// Decodes the GIF selected in the preferences and recomputes the scale.
		private void loadMovie() {
			InputStream stream = null;
			// Indices 0 through 9 select r1 through r10, and any other value, negative ones
			// included, falls back to r1.
			if (Data.getCoin() == 0)
			{
				stream = getResources().openRawResource(R.raw.r1);
			}
			else if (Data.getCoin() == 1)
			{
				stream = getResources().openRawResource(R.raw.r2);
			}
			else if (Data.getCoin() == 2)
			{
				stream = getResources().openRawResource(R.raw.r3);
			}
			else if (Data.getCoin() == 3)
			{
				stream = getResources().openRawResource(R.raw.r4);
			}
			else if (Data.getCoin() == 4)
			{
				stream = getResources().openRawResource(R.raw.r5);
			}
			else if (Data.getCoin() == 5)
			{
				stream = getResources().openRawResource(R.raw.r6);
			}
			else if (Data.getCoin() == 6)
			{
				stream = getResources().openRawResource(R.raw.r7);
			}
			else if (Data.getCoin() == 7)
			{
				stream = getResources().openRawResource(R.raw.r8);
			}
			else if (Data.getCoin() == 8)
			{
				stream = getResources().openRawResource(R.raw.r9);
			}
			else if (Data.getCoin() == 9)
			{
				stream = getResources().openRawResource(R.raw.r10);
			}		
			else
			{
				stream = getResources().openRawResource(R.raw.r1);
			}
			if (stream != null) {
				try {
					movie = Movie.decodeStream(stream);
					duration = movie.duration();
				} finally {
					try {
						stream.close();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			} else {
				try {
					throw new IOException("Unable to open R.raw.hand");
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The scale is recomputed because the newly decoded GIF may have different dimensions.
			scaleX = screenWidth / (movie.width() * 1.0f);
			 scaleY = screenHeight / (movie.height() * 1.0f);
		}

		void renderFrame() {
			loadMovie();
			updateFrameTime();
			SurfaceHolder holder = getSurfaceHolder();
			Canvas canvas = null;
			try {
				canvas = holder.lockCanvas();
				if (canvas != null) drawMovie(canvas);
			} finally {
				if (canvas != null) holder.unlockCanvasAndPost(canvas);
			}
			// Removing before posting keeps at most one frame pending per engine, even when
			// several callbacks call renderFrame.
			handler.removeCallbacks(frameRunnable);
			// 1000 / 25 is 40 ms in integer math, a target of 25 frames per second.
			if (isVisible()) handler.postDelayed(frameRunnable, 1000 / 25);
		}

		void updateFrameTime() {
			if (frameTime == -1) {
				frameTime = 0;
				startTime = SystemClock.uptimeMillis();
			} else {
				// Elapsed time modulo the GIF duration loops playback; for example, 2500 ms
				// elapsed on a 1000 ms GIF gives a frame time of 500.
				frameTime = (int) ((SystemClock.uptimeMillis() - startTime) % duration);
			}
		}

		void drawMovie(Canvas canvas) {
			// save and restore keep the scale from carrying over into any later drawing on this
			// canvas.
			canvas.save();
			canvas.scale(scaleX, scaleY);
			movie.setTime(frameTime);
			movie.draw(canvas, 0, 0);
			canvas.restore();
		}
	}
}
