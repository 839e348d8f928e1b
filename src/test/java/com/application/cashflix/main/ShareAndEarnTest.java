/*
 * Drives the share-and-earn flow under Robolectric. A task flagged for sharing is stored, and its
 * row button on the main screen opens the share screen. Creating a link must write a document
 * under shareearn_links whose linkUrl points at the configured server. Copying and sharing must
 * then carry that link in fixed message texts.
 */
package com.application.cashflix.main;

import static com.application.cashflix.TestSupport.read;
import static com.application.cashflix.main.MainData.*;
import static org.junit.Assert.*;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.application.cashflix.MainActivity;
import com.application.cashflix.R;
import com.application.cashflix.TestSupport;
import com.application.cashflix.ui.activities.ShareAndEarnActivity;
import com.application.cashflix.usages.model.Offer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShareAndEarnTest {

    @Test
    public void createLinkCopyAndShare() {
        String uid = signIn("s@example.com", "S");
        Offer offer = offer("docA", 7, "Alpha", 1);
        // The flag is set before put, so the stored task already carries it when the main screen
        // loads its rows.
        offer.setShareAndEarn(true);
        put("tasks/docA", offer);
        MainActivity main = startMain();
        tapRow(main.findViewById(R.id.recyclerTasks), 0, R.id.btnShareAndEarn);
        // The share screen is built from the exact intent the main screen started, so it receives
        // whatever extras the row tap attached.
        ShareAndEarnActivity share = Robolectric.buildActivity(ShareAndEarnActivity.class, nextStarted(main)).setup().get();
        TestSupport.waitUntil(() -> true);
        // The key joins the uid and the offer id 7 with no separator; for a uid "abc" it is
        // "shareearn_links/abc7". It must not exist before the create button is tapped.
        assertFalse(read("shareearn_links/" + uid + 7).exists());

        share.findViewById(R.id.btnCreateSharingLink).performClick();
        TestSupport.waitUntil(() -> read("shareearn_links/" + uid + 7).exists());
        String link = (String) read("shareearn_links/" + uid + 7).get("linkUrl");
        // The link itself is the failure message; it must begin with the value of the
        // cashflix.server system property followed by "/s/".
        assertTrue(link, link.startsWith(System.getProperty("cashflix.server") + "/s/"));
        TextView shown = share.findViewById(R.id.textLink);
        TestSupport.waitUntil(() -> link.equals(shown.getText().toString()));

        shown.performClick();
        ClipboardManager clipboard = (ClipboardManager) share.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard text and the later share text are each matched exactly, including the case
        // of every word.
        assertEquals("Download & Register Alpha App using link: " + link,
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        share.findViewById(R.id.btnShareNow).performClick();
        // Share starts a chooser, and the real send intent holding the text travels inside it as
        // EXTRA_INTENT.
        Intent chooser = nextStarted(share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Download & Register Alpha app using link: " + link, send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
