/*
 * Gives every screen a private "AppData" preferences handle and a progress dialog the user cannot
 * cancel, both created in onCreate, plus helpers for the soft keyboard, connectivity, snackbars,
 * sharing and random ids. Subclasses must run super.onCreate before touching the two protected
 * fields, because both are null until then. Sharing draws the image view into a PNG in the cache
 * directory and hands it out through a FileProvider content URI, falling back to text alone when
 * no picture can be made.
 */
package com.application.cashflix;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.SecureRandom;

/**
 * Shared base of the app's screens: the "AppData" preferences, a progress dialog, the keyboard,
 * the network check, snackbars and sharing.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * 62 symbols; each position of an id is picked uniformly from this string.
     */
    private static final String ALPHA_NUMERIC = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    /**
     * One static generator serves every instance and every call.
     */
    private static final SecureRandom RANDOM = new SecureRandom();

    protected SharedPreferences sharedPreferences;
    protected ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sharedPreferences = getSharedPreferences("AppData", MODE_PRIVATE);
        progressDialog = new ProgressDialog(this);
        // Back presses and outside taps cannot dismiss it, so each show needs a matching
        // hideProgressDialog.
        progressDialog.setCancelable(false);
    }

    public void setProgressMessage(String message) {
        progressDialog.setMessage(message);
    }

    public void showProgressDialog() {
        // Skips showing while the activity is closing, so a late callback does not attach a dialog
        // to a window that is going away.
        if (!isFinishing()) {
            progressDialog.show();
        }
    }

    public void hideProgressDialog() {
        progressDialog.dismiss();
    }

    public void hideKeyboard(View view) {
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public boolean isInternetAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        // With no active network the info is null, which counts as offline.
        return networkInfo != null && networkInfo.isConnected();
    }

    public void showSnackbar(View view, int message) {
        Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show();
    }

    public void showSnackbar(View view, String message) {
        // String.valueOf turns a null message into the text "null" instead of passing null on.
        Snackbar.make(view, String.valueOf(message), Snackbar.LENGTH_SHORT).show();
    }

    /**
     * Shares the text, with the picture the image view shows when it has one, through a chooser.
     */
    public void onShareItem(ImageView imageView, String text, String chooserTitle) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.putExtra(Intent.EXTRA_TEXT, text);
        share.setType("text/plain");
        Uri picture = pictureOf(imageView);
        if (picture != null) {
            share.putExtra(Intent.EXTRA_STREAM, picture);
            share.setType("image/*");
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        startActivity(Intent.createChooser(share, chooserTitle));
    }

    private Uri pictureOf(ImageView imageView) {
        // A view not yet laid out has zero size, and createBitmap rejects zero dimensions, so the
        // share falls back to text only.
        if (imageView == null || imageView.getWidth() == 0 || imageView.getHeight() == 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(imageView.getWidth(), imageView.getHeight(), Bitmap.Config.ARGB_8888);
        imageView.draw(new Canvas(bitmap));
        // Fixed name, so each share overwrites the previous picture.
        File file = new File(getCacheDir(), "share.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            // A failed write also falls back to a text-only share.
            return null;
        }
        // The authority must match a FileProvider declared under the package name plus
        // ".fileprovider".
        return FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
    }

    /**
     * A random alphanumeric id (used as a click's sub id).
     */
    public String getAlphaNumericString() {
        // Sixteen characters from 62 symbols give 62^16 possible ids.
        StringBuilder builder = new StringBuilder(16);
        for (int i = 0; i < 16; i++) {
            builder.append(ALPHA_NUMERIC.charAt(RANDOM.nextInt(ALPHA_NUMERIC.length())));
        }
        return builder.toString();
    }
}
