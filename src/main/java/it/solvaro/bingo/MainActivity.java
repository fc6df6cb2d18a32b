package it.solvaro.bingo;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ViewTreeObserver;

import com.adobe.mobile.Config;
import com.facebook.react.ReactActivity;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.util.concurrent.Callable;

public class MainActivity extends ReactActivity {
    @Override
    protected void onResume() {
        super.onResume();

        // Resubmitted on every resume; a failed lookup returns null as the identifier.
        Config.submitAdvertisingIdentifierTask(new Callable<String>() {
            @Override
            public String call() throws Exception {
                Context context = getApplicationContext();
                String idfa = null;

                try {
                    AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);

                    if (adInfo != null) {
                        idfa = adInfo.getId();
                    }
                } catch (Exception e) {
                    Log.e("Error", e.getLocalizedMessage());
                }

                return idfa;
            }
        });

        // Paired with the pause call in onPause so lifecycle sessions match foreground time.
        Config.collectLifecycleData(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Config.pauseCollectingLifecycleData();
    }

    /**
     * Returns the name of the main component registered from JavaScript. This is used to schedule
     * rendering of the component.
     */
    @Override
    protected String getMainComponentName() {
        return "bingo";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.splash);
        // The window size is known only after the first layout, so the splash is scaled there.
        final ViewTreeObserver observer = MainActivity.this.getWindow().getDecorView().getViewTreeObserver();
        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed at once so the background is set a single time, not on every layout
                // pass.
                MainActivity.this.getWindow().getDecorView().getViewTreeObserver().removeGlobalOnLayoutListener(this);

                DisplayMetrics dm = new DisplayMetrics();
                MainActivity.this.getWindowManager().getDefaultDisplay().getMetrics(dm);

                Drawable drawable = new BitmapDrawable(
                        MainActivity.this.getResources(),
                        scaleCenterCrop(icon, dm.heightPixels, dm.widthPixels)
                );

                MainActivity.this.getWindow().setBackgroundDrawable(drawable);
            }
        });

        // Handles a link the app was launched with; later links come through onNewIntent.
        sendDeepLinkingDataToCasino(getIntent());
    }

    @Override
    public void onNewIntent (Intent intent) {
        sendDeepLinkingDataToCasino(intent);
    }

    private void sendDeepLinkingDataToCasino(Intent intent) {
        if (intent == null || intent.getData() == null) {
            return;
        }

        Log.d("", "DeepLink-Bingo: origine: " + intent.getData().toString());

        MainApplication app = (MainApplication) getApplicationContext();

        synchronized (DeepLinkMonitor.getInstance()) {
            // Blocks the calling thread until the package has built its module; a loop guards
            // against spurious wakeups and an ignored interrupt keeps waiting.
            while (app.getDeepLinkingPackage().getModule() == null) {
                try {
                    DeepLinkMonitor.getInstance().wait();
                } catch (InterruptedException e) {
                }
            }

            app.getDeepLinkingPackage().getModule().sendEvent(intent);
        }
    }

    /**
     * Scales to cover the target and crops the overflow evenly on each side. For a 100x200 source
     * into 300x300, scale is 3, the image is 300x600 and top is -150.
     */
    public Bitmap scaleCenterCrop(Bitmap source, int newHeight, int newWidth) {
        int sourceWidth = source.getWidth();
        int sourceHeight = source.getHeight();

        // Compute the scaling factors to fit the new height and width, respectively.
        // To cover the final image, the final scaling will be the bigger
        // of these two.
        float xScale = (float) newWidth / sourceWidth;
        float yScale = (float) newHeight / sourceHeight;
        float scale = Math.max(xScale, yScale);

        // Now get the size of the source bitmap when scaled
        float scaledWidth = scale * sourceWidth;
        float scaledHeight = scale * sourceHeight;

        // Let's find out the upper left coordinates if the scaled bitmap
        // should be centered in the new size give by the parameters
        float left = (newWidth - scaledWidth) / 2;
        float top = (newHeight - scaledHeight) / 2;

        // The target rectangle for the new, scaled version of the source bitmap
        RectF targetRect = new RectF(left, top, left + scaledWidth, top + scaledHeight);

        // Finally, we create a new bitmap of the specified size and draw our new,
        // scaled bitmap onto it.
        Bitmap dest = Bitmap.createBitmap(newWidth, newHeight, source.getConfig());
        Canvas canvas = new Canvas(dest);
        canvas.drawBitmap(source, null, targetRect, null);

        return dest;
    }
}
