package it.solvaro.bingo;

import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app in its host: MainApplication, then MainActivity with the deep link given as -Dlink (none: a plain
 * launch); then the JS side calls casinoAppReady, and what JS received is printed.
 * Run: mvn -q test -Dtest=Launch -Dlink=solvaro-bingo://game/42
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void launch() {
        // No -Dlink gives an empty string, which takes the ACTION_MAIN branch instead of parsing
        // an empty URI.
        String link = System.getProperty("link", "");
        Intent intent = link.isEmpty() ? new Intent(Intent.ACTION_MAIN) : new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        Robolectric.buildActivity(MainActivity.class, intent).setup();
        // Ready comes after setup, so a link held at launch is delivered before printing.
        StartTest.reactContext().getNativeModule(DeepLinkingModule.class).casinoAppReady();
        for (String received : DeepLinkTest.jsReceived()) {
            System.out.println("JS received: " + received);
        }
    }
}
