/*
 * Builds a tappable text strip in code and lays it over the bottom of the activity's content
 * frame; tapping it starts a view intent for the store search.
 */
package com.garrelix.androapps.belajarmembacaabcinggris;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/* Spanduk promosi di bawah layar; ketukannya membuka halaman aplikasi lain di toko */
public class PromoBanner {

	private final Activity activity;

	public PromoBanner(Activity activity) {
		this.activity = activity;
	}

	public void show() {
		TextView banner = new TextView(activity);
		banner.setText("Aplikasi lainnya");
		banner.setTextColor(Color.WHITE);
		banner.setBackgroundColor(0xFFAD1457);
		banner.setGravity(Gravity.CENTER);
		// These padding values are pixels, not dp.
		banner.setPadding(0, 24, 0, 24);
		banner.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				activity.startActivity(new Intent(Intent.ACTION_VIEW,
						Uri.parse("market://search?q=pub:SAMPLEAPPS.EXAMPLE")));
			}
		});
		((ViewGroup) activity.findViewById(android.R.id.content)).addView(banner,
				new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
	}
}
