/*
 * Supplies drawables for images named in HTML text by opening them from the app's assets and
 * sizing them against the display width. The file dont_remove.png gets fixed 160 by 48 bounds.
 * Every other image is scaled to a share of the screen width, keeping its proportions. On a read
 * error it logs and returns null.
 */
package com.velnolio.exams.activities;

import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.text.Html;

import com.velnolio.exams.utils.Logger;

import java.io.IOException;
import java.io.InputStream;

final class AssetImageGetter implements Html.ImageGetter {

    private BaseActivity activity;

    AssetImageGetter(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Drawable getDrawable(String path) {
        try {
            // The path is opened as given, relative to the assets root, and the stream is closed
            // once the drawable is decoded.
            InputStream inputStream = activity.getAssets().open(path);
            Drawable d = Drawable.createFromStream(inputStream, null);
            inputStream.close();

            if ("dont_remove.png".equals(path)) {
                d.setBounds(0, 0, 160, 48);
            } else {
                int imageWidth = d.getIntrinsicWidth();
                int imageHeight = d.getIntrinsicHeight();

                double screenWidth;
                Point size = new Point();
                activity.getWindowManager().getDefaultDisplay().getSize(size);
                double screenRatio = 1;
                // The quotient is integer division, so 300 by 200 gives 1 and selects 0.65, while
                // 500 by 200 gives 2 and keeps the full width.
                if(d.getIntrinsicWidth() / d.getIntrinsicHeight() < 2) {
                    screenRatio = 0.65;
                }
                // Example: a 1080 px wide display with ratio 0.65 gives 1080 * 0.65 - 50 = 652 px
                // as the target width.
                screenWidth = (double) size.x * screenRatio - 50;

                double multiplier;
                // Smaller images are widened and larger ones narrowed to screenWidth, and the
                // multiplier is the screen-to-image ratio.
                if(screenWidth > imageWidth) {
                    multiplier = (screenWidth / (double) imageWidth);
                    imageWidth = (int) screenWidth;
                } else {
                    multiplier = (screenWidth / (double) imageWidth);
                    imageWidth = (int) screenWidth;
                }

                // The height keeps the image's proportions. Example: 652/300 = 2.17, so a 200 px
                // height becomes 434.
                imageHeight = (int) (d.getIntrinsicHeight() * multiplier);

                d.setBounds(0, 0, imageWidth, imageHeight);
            }

            return d;
        } catch (IOException e) {
            Logger.log("HTML", "", e);
            return null;
        }
    }
}
