// Stand-in for the device's GIF decoder behind android.graphics.Movie, which Robolectric lacks: a
// Robolectric shadow that decodes with the JDK's javax.imageio GIF reader. Only what WallService calls.
package com.zalnelin.stubs;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Movie;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.metadata.IIOMetadataNode;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@Implements(Movie.class)
public class ShadowMovie {
	private final List<Bitmap> frames = new ArrayList<>();
	/** The time each frame ends at, in ms from the start. */
	private final List<Integer> ends = new ArrayList<>();
	private int width, height, duration, time;

	/** Returns null, as the device does, for a stream that is no readable GIF. */
	@Implementation
	protected static Movie decodeStream(InputStream is) {
		try {
			ImageReader reader = ImageIO.getImageReadersByFormatName("gif").next();
			reader.setInput(ImageIO.createImageInputStream(is));
			Movie movie = ReflectionHelpers.callConstructor(Movie.class, ClassParameter.from(long.class, 1L));
			ShadowMovie shadow = Shadow.extract(movie);
			shadow.width = reader.getWidth(0);
			shadow.height = reader.getHeight(0);
			for (int i = 0; i < reader.getNumImages(true); i++) {
				IIOMetadataNode gce = (IIOMetadataNode) ((IIOMetadataNode) reader.getImageMetadata(i)
						.getAsTree("javax_imageio_gif_image_1.0")).getElementsByTagName("GraphicControlExtension").item(0);
				shadow.duration += gce == null ? 0 : 10 * Integer.parseInt(gce.getAttribute("delayTime"));
				shadow.ends.add(shadow.duration);
				BufferedImage image = reader.read(i);
				int w = image.getWidth(), h = image.getHeight();
				shadow.frames.add(Bitmap.createBitmap(image.getRGB(0, 0, w, h, null, 0, w), w, h, Bitmap.Config.ARGB_8888));
			}
			return movie;
		} catch (IOException e) {
			return null;
		}
	}

	@Implementation
	protected int width() {
		return width;
	}

	@Implementation
	protected int height() {
		return height;
	}

	@Implementation
	protected int duration() {
		return duration;
	}

	@Implementation
	protected boolean setTime(int relativeMilliseconds) {
		time = relativeMilliseconds;
		return true;
	}

	/** Draws the frame on show at the time last set. */
	@Implementation
	protected void draw(Canvas canvas, float x, float y) {
		int i = 0;
		while (i < frames.size() - 1 && time >= ends.get(i)) i++;
		// Draws the frame as read, at its own size at x, y, ignoring its offset and disposal; the
		// device draws the composed full-size frame.
		canvas.drawBitmap(frames.get(i), x, y, null);
	}
}
