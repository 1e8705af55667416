/*
 * Adapts the IntListener interface to a BitmapLoader and passes each value from downloads and
 * decodes to the loader's reportProgress.
 */
package com.android.navi.imagecache;

import com.android.navi.task.IntListener;

final class LoaderProgressForwarder implements IntListener {
    final BitmapLoader owner;

    LoaderProgressForwarder(BitmapLoader owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(int progress) {
        owner.reportProgress(progress);

    }
}
