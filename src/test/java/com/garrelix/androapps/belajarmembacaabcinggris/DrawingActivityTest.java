/*
 * Checks the tracing screen pixel by pixel. Each test starts DrawingActivity with a type extra and
 * lets the main looper run. It then renders the drawing view into a bitmap and compares single
 * pixels with a template's corner colour or the stroke colours. Native graphics mode is what makes
 * this rendering draw real pixels.
 */
package com.garrelix.androapps.belajarmembacaabcinggris;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawingActivityTest {

	private static DrawingActivity start(String type) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), DrawingActivity.class);
		intent.putExtra("type", type);
		DrawingActivity screen = Robolectric.buildActivity(DrawingActivity.class, intent).setup().get();
		// Runs the work the screen posted while starting, so the drawing view has its size and
		// template before any pixel is read.
		shadowOf(Looper.getMainLooper()).idle();
		return screen;
	}

	private static int pixel(View view, int x, int y) {
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		return bitmap.getPixel(x, y);
	}

	/**
	 * Reads the template's top-left pixel as its background colour. The canvas corner matching it
	 * shows that the template covers the view.
	 */
	private static int templateColour(int drawable) {
		return BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), drawable)
				.getPixel(0, 0);
	}

	private static void touch(View view, int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
	}

	private static void click(DrawingActivity screen, int id) {
		screen.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void strokeStaysOnTheTemplateAndPagesChange() {
		DrawingActivity screen = start(AlphabetData.TYPE_LETTERS);
		View canvas = screen.drawingView;
		assertTrue(canvas.getHeight() > 0);
		int letterA = templateColour(R.drawable.letter_a);
		assertEquals(letterA, pixel(canvas, canvas.getWidth() - 1, canvas.getHeight() - 1));
		View back = screen.findViewById(R.id.button_back);
		assertEquals(0.5f, back.getAlpha(), 0f);

		touch(canvas, MotionEvent.ACTION_DOWN, 50, 100);
		touch(canvas, MotionEvent.ACTION_MOVE, 150, 100);
		// While the finger is down, the point 30 px past the stroke's end at x 150 must already be
		// blue. After the finger lifts, the stroke's middle at x 100 must be green and x 180 must
		// be back to the template.
		assertEquals(Color.BLUE, pixel(canvas, 180, 100));
		touch(canvas, MotionEvent.ACTION_UP, 150, 100);
		assertEquals(Color.GREEN, pixel(canvas, 100, 100));
		assertEquals(letterA, pixel(canvas, 180, 100));

		click(screen, R.id.button_replay);
		// Replay swaps in a new drawing view, so later reads use screen.drawingView, not the old
		// reference, and the stroke at (100, 100) is gone.
		assertNotSame(canvas, screen.drawingView);
		assertEquals(letterA, pixel(screen.drawingView, 100, 100));

		click(screen, R.id.button_next);
		assertEquals(templateColour(R.drawable.letter_b), pixel(screen.drawingView, 100, 100));
		// Back brightens to alpha 1 on any page after A and dims again on A.
		assertEquals(1f, back.getAlpha(), 0f);
		click(screen, R.id.button_back);
		assertEquals(letterA, pixel(screen.drawingView, 100, 100));
		assertEquals(0.5f, back.getAlpha(), 0f);
	}

	@Test
	public void wordsTypeTracesTheWordTemplates() {
		DrawingActivity screen = start(AlphabetData.TYPE_WORDS);
		assertEquals(templateColour(R.drawable.word_a), pixel(screen.drawingView, 100, 100));
	}
}
