/*
 * Teaches the English alphabet one page per letter: a letter image and a word image, each with its
 * own sound, stepped through with next and back buttons, plus a voice recorder that saves the
 * child's voice to a file and plays it back. Page buttons, replay and image taps all go through
 * onClick, which first counts the click for the interstitial ad and then changes the images or
 * restarts the single shared mediaPlayer at currentIndex. Recording follows Record, then Stop,
 * then Play: a Dexter permission check gates Record, and the buttons' enabled states keep that
 * order while recordingPath carries the file between them. onCreate must set pageCount, the views
 * and the listeners before any click can arrive.
 */
package com.garrelix.androapps.belajarmembacaabcinggris;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.io.IOException;
import java.util.List;

@SuppressLint("NewApi")
public class AlphabetActivity extends Activity implements View.OnClickListener, View.OnTouchListener {

    private LinearLayout adContainer;
    private AdView mAdView;
    private InterstitialAd mInterstitialAd;
    ImageView nextButton = null;
    ImageView replayButton = null;
    ImageView backButton = null;
    ImageView letterImage = null;
    ImageView wordImage = null;

    /**
     * Index into the parallel arrays letterImages, wordImages, letterSounds and wordSounds of
     * alphabetData, so all four must have at least pageCount entries; the button clickability and
     * the bounds checks in the page methods keep it at or between 0 and pageCount - 1.
     */
    private int currentIndex = 0;
    private int pageCount = 0;
    /**
     * The only player for lesson sounds; each new sound releases the previous player first, so at
     * most one lesson sound plays at a time.
     */
    private MediaPlayer mediaPlayer = null;

    AlphabetData alphabetData = new AlphabetData();

    /* Iklan, setiap 30 klik, iklan akan tampil */
    private int adInterval = 30, count = 0;

    /*
     * Iklan, menghitung klik; satu klik sebelum adInterval iklan dimuat,
     * pada adInterval iklan ditampilkan
     */
    private void switchCount() {
        // With adInterval 30, click 29 starts loading the ad and click 30 resets count to 0 and
        // shows it, so the cycle repeats at clicks 59/60, 89/90 and so on.
        count++; // meningkatkan hitungan
        if (count == adInterval - 1) {
            // requests a new ad, it does not show
            mInterstitialAd.loadAd(new AdRequest.Builder().build());
        }
        if (count == adInterval) {
            // this is where we SHOW the ad
            count = 0;
            // If the load started one click earlier has not finished yet, nothing is shown for
            // this cycle, but count has already been reset, so the next try comes 30 clicks later.
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            }
        }

    }

    /*
     * Memperbarui tombol next, jika sudah di slide akhir, maka tombol berubah
     * alpha-nya(mati/tidak bisa diklik)
     */
    @SuppressLint("NewApi")
    private void updateNextButton() {
        // With 5 pages the last index is 4, so at index 4 next is dimmed and stops taking clicks,
        // which keeps goToNextPage from moving past the end.
        if (currentIndex == pageCount - 1) {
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
    @SuppressLint("NewApi")
    private void updateBackButton() {
        if (currentIndex == 0) {
            backButton.setAlpha(0.5f); // Make it half-transparent
            backButton.setClickable(false); // make it unclickable
        } else {
            backButton.setAlpha(1f); // Make it fully opaque
            backButton.setClickable(true); // make it clickable
        }
    }

    /* Melepas pemutar suara sebelumnya sebelum yang baru dibuat */
    private void releasePlayer() {
        // The field is not set to null here; every caller except onDestroy assigns a new player
        // right after, so the released instance is never started again.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }

    /* Memainkan suara huruf yang sedang tampil */
    private void playCurrentSound() {
        releasePlayer();
        mediaPlayer = MediaPlayer.create(this,
                alphabetData.letterSounds[currentIndex]);
        mediaPlayer.start();
    }

    /* Berganti slide ke halaman berikutnya */
    private void goToNextPage() {
        // The index moves first and the buttons follow it; the bounds check below only guards the
        // array reads, so an out-of-range index leaves the images and sound unchanged.
        currentIndex++;

        updateNextButton();
        updateBackButton();

        if (currentIndex >= 0 && currentIndex < pageCount) {
            letterImage.setImageResource(alphabetData.letterImages[currentIndex]);
            wordImage.setImageResource(alphabetData.wordImages[currentIndex]);

            releasePlayer();
            mediaPlayer = MediaPlayer.create(this,
                    alphabetData.letterSounds[currentIndex]);
            mediaPlayer.start();
        }
    }

    /* Berganti slide ke halaman sebelumnya */
    private void goToPreviousPage() {
        currentIndex--;

        updateNextButton();
        updateBackButton();

        if (currentIndex >= 0 && currentIndex < pageCount) {
            letterImage.setImageResource(alphabetData.letterImages[currentIndex]);
            wordImage.setImageResource(alphabetData.wordImages[currentIndex]);

            releasePlayer();
            mediaPlayer = MediaPlayer.create(this,
                    alphabetData.letterSounds[currentIndex]);
            mediaPlayer.start();
        }
    }

    @Override
    public void onClick(View v) {
        // Every click routed here counts toward the ad, including image taps and clicks on views
        // with ids that match no case.
        switchCount(); // iklan, membutuhkan int adInterval dan int count dan
        // fungsi void switchCount() untuk meningkatkan hitungan

        int id = v.getId();
        switch (id) {
            case R.id.button_replay:
                playCurrentSound();
                break;
            case R.id.button_next:
                goToNextPage();
                break;
            case R.id.button_back:
                goToPreviousPage();
                break;
            // Tapping the letter image repeats the letter sound, while tapping the word image
            // plays the word sound from the separate wordSounds array at the same index.
            case R.id.image_view_letter:
                releasePlayer();
                mediaPlayer = MediaPlayer.create(this,
                        alphabetData.letterSounds[currentIndex]);
                mediaPlayer.start();
                break;
            case R.id.image_view_word:
                releasePlayer();
                mediaPlayer = MediaPlayer.create(this,
                        alphabetData.wordSounds[currentIndex]);
                mediaPlayer.start();
                break;
            default:
                break;
        }
    }

    /* variabel untuk rekam suara */
    Button recordButton;
    Button playButton;
    Button stopButton, marketButton;
    ProgressBar progressBar;
    TextView statusText;
    /**
     * Non-null only while a recording is running: it is set in startRecording and set back to null
     * by Stop, by the failure paths and by onDestroy.
     */
    private MediaRecorder recorder;
    String timestamp;

    /**
     * Stays null until the first successful start; Play is enabled only after Stop, so by then it
     * holds the path of the finished file.
     */
    private String recordingPath = null;

    private void startRecording() {
        // Asks for storage and microphone permission together; onSameThread delivers the callbacks
        // on the calling thread, so the UI changes below can touch the views directly.
        Dexter.withActivity(this)
                .withPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        // check if all permissions are granted
                        if (report.areAllPermissionsGranted()) {
                            try {
                                recorder = new MediaRecorder();
                                recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                                recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
                                recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
                                // timestamp is fixed once in onCreate, so every recording made in
                                // this activity instance writes to the same file; for example a
                                // timestamp of "42" gives the external storage root plus
                                // "/rekaman42.3gp".
                                recordingPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/rekaman" + timestamp + ".3gp";
                                recorder.setOutputFile(recordingPath);
                                recorder.prepare();
                                recorder.start();

                            } catch (final IllegalStateException exc) {
                                exc.printStackTrace();
                                Toast.makeText(getApplicationContext(), exc.getMessage(), Toast.LENGTH_SHORT).show();
                                // The half-built recorder is released and dropped, so Stop stays
                                // disabled and never calls stop on a recorder that did not start.
                                recorder.release();
                                recorder = null;
                                return;
                            } catch (IOException exc) {
                                exc.printStackTrace();
                                Toast.makeText(getApplicationContext(), exc.getMessage(), Toast.LENGTH_SHORT).show();
                                recorder.release();
                                recorder = null;
                                return;
                            }

                            // These UI changes run only once the recorder has started; a failed
                            // recorder is released above and Record stays usable.
                            recordButton.setEnabled(false);
                            stopButton.setEnabled(true);
                            progressBar.setVisibility(View.VISIBLE);
                            statusText.setVisibility(View.VISIBLE);
                            Toast.makeText(getApplicationContext(), "Rekaman dimulai - pastikan tekan tombol Stop untuk berhenti merekam sebelum memainkan ulang!", Toast.LENGTH_SHORT).show();

                        }
                        // check for permanent denial of any permission
                        if (report.isAnyPermissionPermanentlyDenied()) {
                            // show alert dialog navigating to Settings
                            showPermissionDialog("Anda harus mengizinkan aplikasi untuk mengakses fungsi Record Audio & External Storage (Pennyimpan) di perangkat anda melalui Settings (Pengaturan)");
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // Continues the system request straight away without showing an
                        // explanation first.
                        token.continuePermissionRequest();
                    }
                }).withErrorListener(new PermissionRequestErrorListener() {
            @Override
            public void onError(DexterError error) {
                Toast.makeText(getApplicationContext(), "Error occurred! ", Toast.LENGTH_SHORT).show();
            }
        })
                .onSameThread()
                .check();
    }

    private void showPermissionDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Need Permissions");
        builder.setMessage(message);
        builder.setPositiveButton("GOTO SETTINGS", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                openAppSettings();
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.show();

    }

    private void openAppSettings() {
        // Opens this app's own details page in system Settings, identified by a "package" URI
        // built from the package name; the result for request code 101 is not handled here.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivityForResult(intent, 101);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this call has to stay above
        // it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_alphabet);

        nextButton = findViewById(R.id.button_next);
        replayButton = findViewById(R.id.button_replay);
        backButton = findViewById(R.id.button_back);

        nextButton.setOnTouchListener(this);
        replayButton.setOnTouchListener(this);
        backButton.setOnTouchListener(this);

        letterImage = findViewById(R.id.image_view_letter);
        wordImage = findViewById(R.id.image_view_word);

        nextButton.setOnClickListener(this);
        replayButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        letterImage.setOnClickListener(this);
        wordImage.setOnClickListener(this);

        // pageCount comes from the letter images alone, and the first page's images are shown
        // before the button states are set.
        pageCount = alphabetData.letterImages.length;
        letterImage.setImageResource(alphabetData.letterImages[currentIndex]);
        wordImage.setImageResource(alphabetData.wordImages[currentIndex]);
        // setOnClickListener above makes each view clickable, so these updates have to run after
        // it or the back button would not start out disabled on the first page.
        updateNextButton();
        updateBackButton();

        mediaPlayer = MediaPlayer.create(this,
                alphabetData.letterSounds[currentIndex]);
        // The first letter's sound plays once the page opens; this player is the one releasePlayer
        // frees on the first later sound.
        mediaPlayer.start(); // baca sekali ketika halaman pertama ditampilkan

        /** Create the layout for the adBanner */
        adContainer = findViewById(R.id.adLayout);

		/* Create an ad. */
        mAdView = new AdView(this);
        // The banner is built in code, placed into the adLayout container and loaded once; the
        // interstitial below is only created here, and switchCount loads it later.
        mAdView.setAdSize(AdSize.BANNER);
        mAdView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        // Add the AdView to the view hierarchy.
        adContainer.addView(mAdView);
        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();
        // Start loading the ad.
        mAdView.loadAd(adRequest);

        // make new interstitial
        mInterstitialAd = new InterstitialAd(this);
        // set interstitial ad unit id
        mInterstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");

        recordButton = findViewById(R.id.record);
        playButton = findViewById(R.id.playRec);
        stopButton = findViewById(R.id.stop);
        marketButton = findViewById(R.id.other_apps);
        progressBar = findViewById(R.id.progressBar);
        statusText = findViewById(R.id.statusText);
        // Starting state: only Record and the market button are usable, and the progress bar and
        // status text are hidden until a recording starts.
        statusText.setVisibility(View.INVISIBLE);
        stopButton.setEnabled(false);
        playButton.setEnabled(false);
        progressBar.setVisibility(View.INVISIBLE);

        // Whole seconds since the epoch as a decimal string, used only as the recording's
        // file-name suffix.
        timestamp = Long.valueOf(System.currentTimeMillis() / 1000).toString(); // intinya itu adalah nama file

        recordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startRecording();
            }
        });

        playButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Each tap creates a separate player for the recorded file, independent of the
                // lesson mediaPlayer, so replaying the recording does not stop or release the
                // lesson sound.
                MediaPlayer m = new MediaPlayer();
                try {
                    m.setDataSource(recordingPath);
                } catch (IOException e1) {
                    e1.printStackTrace();
                    Toast.makeText(getApplicationContext(), e1.getMessage(), Toast.LENGTH_SHORT).show();
                    // On a failure the player is released and the method returns, so start is only
                    // reached after a successful prepare.
                    m.release();
                    return;
                }

                try {
                    m.prepare();
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    m.release();
                    return;
                }
                // The player frees itself when playback ends, because no field keeps a reference
                // to it after this method returns.
                m.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.release();
                    }
                });
                m.start();
                Toast.makeText(getApplicationContext(), "Playing audio",
                        Toast.LENGTH_LONG).show();
            }

        });

        stopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only reachable after a successful start, because the stop button is enabled only
                // at that point; recorder is then set to null so onDestroy does not release it a
                // second time.
                recorder.stop();
                recorder.release();
                recorder = null;
                stopButton.setEnabled(false);
                playButton.setEnabled(true);
                recordButton.setEnabled(true);
                progressBar.setVisibility(View.INVISIBLE);
                statusText.setVisibility(View.INVISIBLE);
                Toast.makeText(getApplicationContext(),
                        "Audio recorded successfully", Toast.LENGTH_LONG)
                        .show();

                // Stop is not routed through onClick, so it counts toward the ad here instead.
                switchCount();
            }
        });

        marketButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a store search for the publisher's apps through a market URI.
                Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:SAMPLEAPPS.EXAMPLE"));
                startActivity(marketIntent);
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the lesson player and any recording still running when the activity ends.
        releasePlayer();
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Dims the pressed button and restores it on release; returning false lets the click
        // listener still receive the click.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                v.setAlpha(0.5f);
                break;

            case MotionEvent.ACTION_UP:
                v.setAlpha(1f);
                break;
        }
        return false;
    }
}
