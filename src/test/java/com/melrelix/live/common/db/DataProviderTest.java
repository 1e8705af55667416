/*
 * Tests DataProvider through the application's ContentResolver, with no server involved. One test
 * inserts, updates, deletes and queries rows on storeStatUri and appCodeUri. The other checks that
 * applyBatch undoes a whole batch when one operation fails, and that an unknown table path is
 * refused.
 */
package com.melrelix.live.common.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataProviderTest {

    private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

    @Test
    public void rowsAreInsertedQueriedUpdatedAndDeletedOnTheManagersUris() {
        ContentValues event = new ContentValues();
        event.put("desc", "2303|app1|detail|1700000000000");
        event.put("resourceId", "app1");
        Uri inserted = resolver.insert(DataProvider.storeStatUri, event);
        // Inserting the same values twice means the update and delete below must each report two
        // rows.
        resolver.insert(DataProvider.storeStatUri, event);
        // The returned URI ends in the new row id, a positive integer, and the URI text serves as
        // the failure message.
        assertTrue(inserted.toString(), inserted.getLastPathSegment().matches("[1-9][0-9]*"));

        ContentValues uploaded = new ContentValues();
        uploaded.put("isUpload", 1);
        // Both rows match resourceId app1, so update reports 2.
        assertEquals(2, resolver.update(DataProvider.storeStatUri, uploaded, "resourceId = ?", new String[] {"app1"}));
        // The delete selects on the flag the update just set, so it removes the same two rows and
        // leaves none.
        assertEquals(2, resolver.delete(DataProvider.storeStatUri, "isUpload = 1", null));
        assertEquals(0, count(DataProvider.storeStatUri));

        ContentValues version = new ContentValues();
        version.put("packageName", "com.example.game");
        version.put("code", 7);
        resolver.insert(DataProvider.appCodeUri, version);
        try (Cursor cursor = resolver.query(DataProvider.appCodeUri, new String[] {"code"}, "packageName = ?",
                new String[] {"com.example.game"}, null)) {
            assertTrue(cursor.moveToFirst());
            assertEquals(7, cursor.getInt(0));
        }
    }

    @Test
    public void aFailingBatchLeavesNoRowAndAnUnknownUriIsRefused() throws Exception {
        ArrayList<ContentProviderOperation> batch = new ArrayList<ContentProviderOperation>();
        batch.add(ContentProviderOperation.newInsert(DataProvider.launcherStatUri).withValue("action", "open").build());
        // The delete expects 5 rows but can find only the one just inserted, so the batch throws
        // OperationApplicationException.
        batch.add(ContentProviderOperation.newDelete(DataProvider.launcherStatUri).withExpectedCount(5).build());
        try {
            // The authority passed here must match the provider's, or the batch never reaches it.
            resolver.applyBatch("com.android.launcher2345.dataprovider", batch);
            throw new AssertionError("the batch should fail on its expected count");
        } catch (android.content.OperationApplicationException expected) {
            // the insert before it is rolled back
        }
        // Zero rows show that the insert earlier in the failed batch was undone.
        assertEquals(0, count(DataProvider.launcherStatUri));

        try {
            // A path under the same authority that names no table must make insert throw
            // IllegalArgumentException.
            resolver.insert(Uri.parse("content://com.android.launcher2345.dataprovider/nothing"), new ContentValues());
            throw new AssertionError("an unknown table should be refused");
        } catch (IllegalArgumentException expected) {
            // no such table
        }
    }

    private int count(Uri uri) {
        try (Cursor cursor = resolver.query(uri, null, null, null, null)) {
            return cursor.getCount();
        }
    }
}
