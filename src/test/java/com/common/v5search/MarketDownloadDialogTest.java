/*
 * Builds the download dialog activity, checks that its title and content views show the two dialog
 * strings, and checks that cancel finishes it.
 */
package com.common.v5search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.milarix.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MarketDownloadDialogTest {

    @Test
    public void showsTitleAndContentAndCancelCloses() {
        MarketDownloadDialog dialog = Robolectric.buildActivity(MarketDownloadDialog.class).setup().get();
        assertEquals(dialog.getString(R.string.lq_v5search_download_dialog_title),
                ((TextView) dialog.findViewById(R.id.lq_v5search_common_dialog_title_text)).getText().toString());
        assertEquals(dialog.getString(R.string.lq_v5search_download_dialog_content),
                ((TextView) dialog.findViewById(R.id.lq_v5search_common_dialog_content)).getText().toString());
        // Finishing the activity is all that is checked for cancel; no result is read.
        dialog.findViewById(R.id.lq_v5search_dialog_button_cancel).performClick();
        assertTrue(dialog.isFinishing());
    }
}
