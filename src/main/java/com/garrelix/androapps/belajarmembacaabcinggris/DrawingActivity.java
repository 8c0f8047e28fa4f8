/*
 * Lets a child trace letters or words with a finger over a template image, one page at a time. The
 * intent extra "type" chooses between the letter and word trace arrays, and pageIndex picks the
 * template, which DrawingView scales into an offscreen bitmap where each finished stroke is
 * stored. Next, back and replay all rebuild DrawingView in place, so changing pages or clearing
 * means discarding the old view and letting the new one load the template for the current
 * pageIndex when it first gets its size. The activity's paint is shared with the inner view for
 * both the live stroke and the stored strokes.
 */
package com.garrelix.androapps.belajarmembacaabcinggris;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

@SuppressLint("NewApi")
public class DrawingActivity extends Activity implements View.OnClickListener,
		View.OnTouchListener {

	DrawingView drawingView;
	/**
	 * Green, round-jointed, 16-pixel-wide stroke style used by DrawingView both for the stroke in
	 * progress and for strokes stored into the bitmap; it is set in onCreate before any touch or
	 * draw can happen.
	 */
	private Paint paint;

	private String drawingType = "";
	/**
	 * A boxed Integer, but each comparison below is against an int, so it is unboxed and compared
	 * by value.
	 */
	private Integer pageIndex = 0;
	private int pageCount = 0;

	ImageView nextButton = null;
	ImageView clearButton = null;
	ImageView prevButton = null;

	View placeholderView = null;
	ViewGroup parentView = null;
	/**
	 * Layout rules taken from the placeholder view and reused for every new DrawingView, so each
	 * replacement keeps the placeholder's position in the RelativeLayout.
	 */
	RelativeLayout.LayoutParams layoutParams = null;

	private LinearLayout adContainer;
	private AdView mAdView;
	private InterstitialAd mInterstitialAd;

	/*
	 * Memperbarui tombol next, jika sudah di slide akhir, maka tombol berubah
	 * alpha-nya(mati/tidak bisa diklik)
	 */
	private void updateNextButton() {
		if (pageIndex == pageCount - 1) {
			nextButton.setAlpha(0.5f); // Make it half-transparent
			nextButton.setClickable(false); // make it unclickable
		} else {
			nextButton.setAlpha(1f); // Make it fully opaque
			nextButton.setClickable(true); // make it clickable
		}
	}

	/*
	 * Memperbarui tombol back, jika sudah di slide paling awal, maka tombol
	 * berubah alpha-nya(mati/tidak bisa diklik)
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	private void updatePrevButton() {
		if (pageIndex == 0) {
			prevButton.setAlpha(0.5f); // Make it half-transparent
			prevButton.setClickable(false); // make it unclickable
		} else {
			prevButton.setAlpha(1f); // Make it fully opaque
			prevButton.setClickable(true); // make it clickable
		}
	}

	/* Mengganti view gambar dengan yang baru untuk halaman saat ini */
	private void reloadDrawingView() {
		// Buttons are updated for the new pageIndex first; then the view at the same child index
		// is swapped for a fresh one, which clears all strokes and loads the template for
		// pageIndex in its onSizeChanged.
		updateNextButton();
		updatePrevButton();

		int index = parentView.indexOfChild(drawingView);
		drawingView.release();
		drawingView = null;
		parentView.removeViewAt(index);
		drawingView = new DrawingView(this);
		drawingView.setLayoutParams(layoutParams);
		parentView.addView(drawingView, index);
	}

	@Override
	public void onClick(View v) {

		int id = v.getId();
		switch (id) {
		case R.id.button_next:
			pageIndex++;
			reloadDrawingView();
			break;
		// Replay keeps the same page and only rebuilds the view, which erases the child's strokes.
		case R.id.button_replay:
			reloadDrawingView();
			break;
		case R.id.button_back:
			pageIndex--;
			reloadDrawingView();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.activity_drawing);
		// Reads the mode that MainActivity passes; it decides both pageCount here and which trace
		// array onSizeChanged reads from.
		drawingType = this.getIntent().getExtras().getString("type");

		/** Utama **/
		nextButton = findViewById(R.id.button_next);
		clearButton = findViewById(R.id.button_replay);
		prevButton = findViewById(R.id.button_back);

		nextButton.setOnClickListener(this);
		nextButton.setOnTouchListener(this);
		prevButton.setOnClickListener(this);
		prevButton.setOnTouchListener(this);
		clearButton.setOnClickListener(this);
		clearButton.setOnTouchListener(this);

		placeholderView = findViewById(R.id.placeholder_view);
		layoutParams = (RelativeLayout.LayoutParams) placeholderView.getLayoutParams();

		drawingView = new DrawingView(this);
		drawingView.setLayoutParams(layoutParams);
		parentView = (ViewGroup) placeholderView.getParent();
		// The placeholder from the layout is replaced by the drawing view at the same child index,
		// so sibling order and the relative positioning stay as they were.
		int index = parentView.indexOfChild(placeholderView);
		parentView.removeView(placeholderView);
		parentView.addView(drawingView, index);

		/** Sampai sini **/

		if (drawingType.equals(AlphabetData.TYPE_LETTERS)) {
			pageCount = AlphabetData.letterTraces.length;
		} else {
			pageCount = AlphabetData.wordTraces.length;
		}
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setDither(true);
		paint.setColor(Color.GREEN);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeJoin(Paint.Join.ROUND);
		paint.setStrokeCap(Paint.Cap.ROUND);
		paint.setStrokeWidth(16);

		/* Iklan */
		adContainer = findViewById(R.id.adLayout);

		mAdView = new AdView(this);
		mAdView.setAdSize(AdSize.BANNER);
		mAdView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
		adContainer.addView(mAdView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
		// Only the back button's state is set at start; the next button's state first changes
		// after the first navigation click.
		updatePrevButton();
	}

	public class DrawingView extends View {

		/**
		 * Offscreen bitmap the same size as the view: it holds the scaled template plus every
		 * finished stroke, and onDraw copies it to the screen.
		 */
		private Bitmap canvasBitmap;
		private Canvas drawCanvas;
		private Path currentPath;
		private Paint bitmapPaint;
		private Paint cursorPaint;

		private float lastX;
		private float lastY;
		/**
		 * Moves shorter than 4 pixels on both axes are ignored, which cuts down on tiny path
		 * segments from finger jitter.
		 */
		private static final float TOUCH_TOLERANCE = 4;
		private Bitmap templateBitmap;
		/**
		 * A 30-pixel-radius blue circle that follows the finger while it moves and is cleared when
		 * the finger lifts.
		 */
		private Path cursorPath;

		public DrawingView(Context context) {
			super(context);
			currentPath = new Path();
			bitmapPaint = new Paint(Paint.DITHER_FLAG);
			cursorPath = new Path();

			cursorPaint = new Paint();
			cursorPaint.setAntiAlias(true);
			cursorPaint.setColor(Color.BLUE);
			cursorPaint.setStyle(Paint.Style.STROKE);
			cursorPaint.setStrokeJoin(Paint.Join.MITER);
			cursorPaint.setStrokeWidth(4f);
		}

		private void touchMove(float x, float y) {
			float dx = Math.abs(x - lastX);
			float dy = Math.abs(y - lastY);

			if (dx >= TOUCH_TOLERANCE || dy >= TOUCH_TOLERANCE) {

				// The curve uses the last point as its control point and ends at the midpoint
				// between it and the new point, which smooths the line; for example lastX 10 and x
				// 16 give dx 6, which is accepted, and the curve ends at x 13.
				currentPath.quadTo(lastX, lastY, (x + lastX) / 2,
						(y + lastY) / 2);

				lastX = x;
				lastY = y;

				cursorPath.reset();
				cursorPath
						.addCircle(lastX, lastY, 30, Path.Direction.CW);
			}
		}

		private void touchStart(float x, float y) {
			currentPath.reset();
			currentPath.moveTo(x, y);
			lastX = x;
			lastY = y;
		}

		private void touchUp() {
			// Extends the path to the last accepted point, then paints it into the bitmap so it
			// stays visible, and resets the path so it is not drawn twice.
			currentPath.lineTo(lastX, lastY);

			cursorPath.reset();
			drawCanvas.drawPath(currentPath, paint);
			currentPath.reset();
		}

		/**
		 * Drops the references to both bitmaps and asks the VM to collect garbage before the view
		 * is removed.
		 */
		public void release() {
			templateBitmap = null;
			canvasBitmap = null;

			System.gc();
		}

		@Override
		protected void onDraw(Canvas canvas) {
			super.onDraw(canvas);
			// Draws in layers: the stored bitmap first, then the stroke in progress, then the
			// cursor circle on top; canvasBitmap is set in onSizeChanged, which runs before the
			// first draw.
			canvas.drawBitmap(canvasBitmap, 0, 0, bitmapPaint);
			canvas.drawPath(currentPath, paint);
			canvas.drawPath(cursorPath, cursorPaint);
		}

		@Override
		protected void onSizeChanged(int w, int h, int oldw, int oldh) {
			super.onSizeChanged(w, h, oldw, oldh);
			// A view size change replaces the bitmap with a new one, so any strokes drawn before
			// it are lost.
			canvasBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
			drawCanvas = new Canvas(canvasBitmap);

			if (drawingType.equals(AlphabetData.TYPE_LETTERS)) {
				templateBitmap = BitmapFactory.decodeResource(getResources(),
						AlphabetData.letterTraces[pageIndex]);
			} else {
				templateBitmap = BitmapFactory.decodeResource(getResources(),
						AlphabetData.wordTraces[pageIndex]);
			}
			// The whole template is stretched to fill the whole view, without keeping its aspect
			// ratio.
			drawCanvas.drawBitmap(templateBitmap, new Rect(0, 0,
					templateBitmap.getWidth(), templateBitmap.getHeight()),
					new Rect(0, 0, drawCanvas.getWidth(), drawCanvas
							.getHeight()), bitmapPaint);
		}

		@Override
		public boolean onTouchEvent(MotionEvent event) {
			float x = event.getX();
			float y = event.getY();

			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				touchStart(x, y);
				invalidate();
				break;
			case MotionEvent.ACTION_MOVE:
				touchMove(x, y);
				invalidate();
				break;
			case MotionEvent.ACTION_UP:
				touchUp();
				invalidate();
				break;
			}
			// Returning true claims the gesture, so the move and up events that follow also reach
			// this view.
			return true;
		}

	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		int id = v.getId();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			switch (id) {
			case R.id.button_next:
			case R.id.button_replay:
			case R.id.button_back:
				v.setAlpha(0.5f); // Make it half-transparent
				break;
			}

			break;

		case MotionEvent.ACTION_UP:
			switch (id) {
			case R.id.button_next:
			case R.id.button_replay:
			case R.id.button_back:
				v.setAlpha(1f); // Make it fully opaque
				break;
			}

			break;
		}
		// Returning false lets the click listener run after the alpha feedback.
		return false;
	}
}
